/*
 * Central table of fixed values the app reads by name: server roots for release and for testing,
 * endpoint paths that begin with a slash, local directory paths under a hidden "/.duoc" folder,
 * bare string keys and type tags, and int codes. Only the two login tags are copied from the
 * ShareSDK platform classes; every other value is a literal written out here, so related values
 * such as the directory paths must each be edited separately.
 */
package cn.cyvobex.android_reminder.constant;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

/**
 * Holds only public static final fields; the String and int fields set from literals are
 * compile-time constants that Java copies into the classes using them, so a changed value takes
 * effect only once those classes are rebuilt.
 */
public class Constants {

    /**
     * 定义全局变量
     */
    public static final String BASE_URL = "http://app1.reminder.example"; // 发布的时候用这个
    /**
     * Each release host or bucket here has a DEBUG_ twin near the end of the class, and the pairs
     * are kept in step by hand.
     */
    public static final String IMG_BASE_URL = "http://cdn-app.example"; //发布的时候用这个

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Android package names of other apps rather than endpoint paths, which is why they carry no
     * leading slash.
     */
    public static final String ALIPASS_PACKAGE_NAME = "com.eg.android.AlipayGphone";
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_NAME_WEIXIN = "com.tencent.mm";
    public static final String PUSH_URL = "/reg_token";
    public static final String SAVE_KEY = "/get-uppic-sign";
    public static final String ALI_ORDER_URL = "/app-pay/alipay_get_buyinfo";
    /**
     * Unlike the other paths this one ends in "/", so a further segment is appended after it;
     * adding another slash there would double it.
     */
    public static final String LIFE_STYLE_URL = "/app-square/";
    public static final String USER_CREATED_STYLES = "/app-user/get-created-styles";
    public static final String FRONTEND_SHARE = "/app-user/frontend-share";
    public static final String FOLLOW_PREV = "/app-style/follow-prev";
    /**
     * FOLLOW and COMMON_FOLLOW hold the same path, as do USER_CREATED_STYLES and CREATED_STYLES;
     * each is its own literal, so changing one leaves its twin untouched.
     */
    public static final String FOLLOW = "/app-style/follow";
    public static final String COMMON_FOLLOW = "/app-style/follow";

    public static final String CANCEL_FOLLOW = "/app-style/cancel-follow";
    public static final String CREATED_STYLES = "/app-user/get-created-styles";
    public static final String GET_FOLLOWING = "/app-user/get-following"; //查自己关注的方式
    public static final String LIFE_STYLE_DETAIL_URL = "/app-style/detail-v2";
    public static final String FEEDBACK = "/app-user/feedback"; //反馈
    public static final String HELP_URL = "/get-help";
    public static final String PRICE_URL = "/app-pay/price";

    public static final String EDIT_OR_CREATE_TASK = "/app-ugc/edit-style-newtask"; //新建编辑任务
    public static final String DELETE_TASK = "/app-ugc/edit-style-rmtask"; //删除任务
    public static final String GET_INFO = "/app-user/get-info";
    public static final String USER_DETAIL = "/app-user/detail";
    public static final String TASKLIST_URL = "/app-tasklist/sync"; //同步代办任务
    public static final String HABITS_LIST = "/app-user/get-created-habits";  // 随手贴
    public static final String STUFFS_LIST = "/app-user/get-created-stuffs"; // 物品贴

    public static final String NOTIFY_CALLBACK = "/app-notify/callback";  //消息回调

    public static final String LOGIN_OPEN = "/app-user/open-login";
    public static final String LOGOUT = "/app-user/logout";
    public static final String LOGIN_DUOC = "/app-user/local-login";
    public static final String INFO = "/app-utils/info";
    public static final String RELIEVE_FRIEND = "/app-friends/del";  // 解绑
    public static final String FRIEND_SEARCH = "/app-friends/search"; // 好友搜索
    public static final String FRIEND_ADD = "/app-friends/add"; // 添加好友
    public static final String GET_FRIEND_URL = "/app-friends/get";
    public static final String CHANGE_USER_INFO = "/app-user/change-info";

    public static final String GET_COMMENT_NUM = "/app-forum/comment/get_num";
    public static final String ADD_COMMENT = "/app-forum/comment/add";
    public static final String DEL_COMMENT = "/app-forum/comment/del";
    public static final String ADD_ACCOUNT = "/app-user/oauth/add";
    public static final String DEL_ACCOUNT = "/app-user/oauth/del";

    public static final String ADD_OPEN_ID_FRIEND = "/app-friends/add-ex";
    public static final String CHECK_OPENID = "/app-friends/check-openid";

    public static final String NOTI_CLEAR = "/app-notify/clear";  //系统推送消息清除

    public static final String HR_INFO_URL = "/app-utils/hr_info";

    public static final String AJAX_GET_HABITS = "/app-ugc/ajax-get-habits";
    public static final String AJAX_GET_STUFFS = "/app-ugc/ajax-get-stuffs";
    public static final String STYLE_COMMIT = "/app-ugc/edit-style-commit"; //编辑生活方式 提交编辑

    public static final String EDIT_STYLE = "/app-ugc/start-edit-style"; //编辑生活方式 - 开始编辑
    public static final String EDIT_STYLE_META = "/app-ugc/edit-style-meta";

    public static final String START_NEW_STYLE = "/app-ugc/start-new-style"; //编辑生活方式 - 创建新的生活方式

    public static final String STUFF_DETAIL = "/app-stuff/detail";//物品帖子详细
    public static final String COMMIT_SCORE = "/app-stuff/app_stuff_user_score";//评论的分数
    public static final String COMMENT_LIST = "/app-forum/comment/get";
    public static final String SYSTEM_NOTI = "/app-notify/get";  //系统通知
    public static final String PRIVACY_URL = "/app-style/privacy";  //隐私状态修改
    /**
     * A local directory rather than an endpoint, even though it starts with "/" like the paths
     * around it; it repeats the "/.duoc" prefix of DUOC_DIR as text instead of being built from
     * it.
     */
    public static final String ERROR_LOG = "/.duoc/log/error"; //崩溃日志的存放路径

    public static final String CLASSIFY_URL = "/app-style/category/get-all"; //分类接口

    public static final String STUFF_GALLERY_URL = "/app-stuff/avatar_gallery";
    public static final String HABIT_GALLERY_URL = "/app-habit/avatar_gallery";
    public static final String STUFF_EDIT_URL = "/app-stuff/edit";
    public static final String HABIT_EDIT_URL = "/app-habit/edit";
    /**
     * USER_INFO, SETTING_CONFIG, SHARE_CONFIG, SHARE_ALERT_FLAG and BAIDU_PUSH_INFO are bare names
     * with no slash, unlike the endpoint paths mixed in around them.
     */
    public static final String USER_INFO = "user_info";
    /**
     * The QZone and Sina Weibo tags take whatever NAME the ShareSDK platform classes define, while
     * DUOC_LOGIN is a literal set here.
     */
    public static final String QZONE_LOGIN = QZone.NAME;
    public static final String SINA_LOGIN = SinaWeibo.NAME;
    public static final String DUOC_LOGIN = "duoc";
    public static final String HABIT_DETAIL = "/app-habit/detail";//随手贴详细
    public static final String ALL_RECOMM_STUFFS = "/app-habit/all_recomm_stuffs"; //获取随手贴下所有的推荐物品贴
    public static final String SETTING_CONFIG = "setting_config";
    public static final String SHARE_CONFIG = "share_config"; //分享提示配置信息
    public static final String SHARE_ALERT_FLAG = "share_alert_flag"; //分享提示弹出标志
    /**
     * Share result codes occupy 10101–10103, apart from the 100xx codes further down.
     */
    public static final int SHARE_SUCCESS = 10101; //分享成功 时候的标志码
    public static final int SHARE_FAIL = 10102; //分享失败 时候的标志码
    public static final int SHARE_CANAEL = 10103; //分享取消 时候的标志码


    public static final String READONLY = "READONLY";
    public static final String INTERACT = "INTERACT";


    public static final String CANCLE_OR_GOOD = "/app-forum/comment/good";//点赞

    /**
     * Lowercase type tags; TASK_HABIT and TASK_PAPER further down are different strings with a
     * "task_" prefix, so values from the two sets never compare equal.
     */
    public static final String HABIT = "habit";
    public static final String STUFF = "stuff";
    public static final String USER = "user";
    public static final String STYLE = "style";
    public static final String PAPER = "paper";
    public static final String MESSAGE = "message";

    // 获取图片的返回码
    public static final int GET_PIC = 10000;
    public static final int GET_JSON_SUCESS = 10010;// 解析json成功
    public static final int UPDATA_INFO_CODE = 10001;
    public static final int AUTHOR_SUCCESS = 10016;
    public static final int AUTHOR_ERROR = 10017;
    public static final int AUTHOR_CANCEL = 10018;
    public static final int AUTHOR_COUNT_DEL = 10019;


    /**
     * 请求返回码
     */

    public static final int LOGIN_ERROR_CODE = 20001;
    public static final int HTTP_ERROR_CODE = 20002;
    public static final int REQUEST_AJAX_CODE = 30001;
    public static final int HOME_REALIZE_PAGE = 10011;
    public static final int HOME_SQUARE_PAGE = 10012;
    public static final int HOME_PERSONAL_PAGE = 10013;
    public static final int HOME_FRIEND_PAGE = 10014;
    public static final int HOME_CREAT_PAGE = 10015;
    public static final int UPLOAD_PIC_SUCCESS = 400003;
    public static final int UPLOAD_PIC_FAIL = 400004;


    /**
     * Prefixed with the app's package name so the strings stay distinct from any used by other
     * apps.
     */
    public static final String RECEIVE_RELOGIN = "cn.cyvobex.android_reminder.relogin";
    public static final String RECEIVE_NEW_NOTI = "cn.cyvobex.android_reminder.new_noti";


    /**
     * Directory and file name are stored apart and neither carries the slash between them, so a
     * full path needs a separator added when they are joined.
     */
    public static final String NOTI_SOUND = "/.duoc/sound";
    public static final String NOTI_SOUND_NAME = "notifiction_audio.wav";
    public static final String DUOC_DIR = "/.duoc";
    //图片缓存目录
    public static final String SD_CARD_BITMAP_CACHE_DIR = "/.duoc/cache/pic";
    public static final String BITMAP_TEMP_DIR = "/.duoc/cache/bitmap";
    public static final String SCREEN_BITMAP_DIR = "/.duoc/cache/screen";
    /**
     * Uses the same host as IMG_BASE_URL but is written out in full, so changing IMG_BASE_URL
     * leaves this address unchanged.
     */
    public static final String APP_ICON_SITE = "http://cdn-app.example/default/ic_launcher_new.png";
    public static final String WEB_SITE = "http://www.reminder.example";

    public static final String NOTIFICTION_ID = "notifiaction_id";


    //随手贴跳转类型
    public static final String TASK_HABIT = "task_habit";  //随手贴跳转类型
    public static final String TASK_PAPER = "task_paper";  //纸制备忘录跳转类型
    /**
     * The stored word "deleted" differs from the field name, so compare against the constant
     * rather than the word "delete".
     */
    public static final String TASK_DELETE = "deleted";  //隐藏状体
    public static final String TASK_DONE = "done";  //完成状态值标示
    public static final String TASK_UNDO = "undo";
    public static final String UPYUN_BUCKET = "app-bucket";
    public static final String DEBUG_UPYUN_BUCKET = "test-bucket";
    public static final String DEBUG_IMG_BASE_URL = "http://test-cdn.example"; //测试的时候用这个

    public static final String DEBUG_BASE_URL = "http://www.reminder.example:5253"; // 测试的时候用这个


    public static final String BAIDU_PUSH_INFO = "baidu_push_info";
}

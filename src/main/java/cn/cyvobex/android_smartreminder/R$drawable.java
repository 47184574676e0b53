package cn.cyvobex.android_smartreminder;

/**
 * Table of drawable resource IDs, one int constant per drawable name. Each field is a static final
 * int with a constant initializer, so Java inlines the literal into every class that reads it.
 * Changing a value here does not update callers that were already compiled. The numbers must match
 * the resource table packaged with the app, because calls such as Resources.getDrawable(int) look
 * the drawable up by this ID alone. No entry is 0, so callers can keep 0 as a "no drawable" marker
 * without clashing with a real ID.
 */
public final class R$drawable {
    /**
     * IDs follow the Android resource format 0xPPTTEEEE: package byte, type byte, then a 16-bit
     * entry index. Every constant here shares the prefix 0x7f02, so only the last four hex digits
     * tell entries apart. For example, 0x7f020000 has entry index 0 and 0x7f02000a has entry index
     * 10. The 416 constants in this class fill indices 0x0000 through 0x019f exactly once each,
     * with no gaps and no duplicates. A new drawable must take an index outside that range, or it
     * will alias an existing one.
     */
    public static final int action_bg = 0x7f020000;
    public static final int action_overflow_panel = 0x7f020001;
    public static final int actonbar_edit_selected = 0x7f020002;
    public static final int add_tag = 0x7f020003;
    public static final int artwork = 0x7f020004;
    public static final int auth_follow_cb_chd = 0x7f020005;
    public static final int auth_follow_cb_unc = 0x7f020006;
    public static final int auth_title_back = 0x7f020007;
    public static final int back_arrow = 0x7f020008;
    public static final int bg_edit_normal = 0x7f020009;
    public static final int bg_edit_normal2 = 0x7f02000a;
    public static final int bg_edit_selected = 0x7f02000b;
    public static final int bg_edit_selected2 = 0x7f02000c;
    public static final int bigimg_actionbar_shape = 0x7f02000d;
    public static final int bigimg_bottom_shape = 0x7f02000e;
    public static final int blank_selector = 0x7f02000f;
    public static final int btn_back_nor = 0x7f020010;
    public static final int btn_cancel_back = 0x7f020011;
    public static final int btn_style_alert_dialog_background = 0x7f020012;
    public static final int btn_style_alert_dialog_button = 0x7f020013;
    public static final int btn_style_alert_dialog_button_normal = 0x7f020014;
    public static final int btn_style_alert_dialog_button_pressed = 0x7f020015;
    public static final int btn_style_alert_dialog_cancel = 0x7f020016;
    public static final int btn_style_alert_dialog_cancel_normal = 0x7f020017;
    public static final int btn_style_alert_dialog_special = 0x7f020018;
    public static final int btn_style_alert_dialog_special_normal = 0x7f020019;
    public static final int btn_style_alert_dialog_special_pressed = 0x7f02001a;
    public static final int btn_style_one = 0x7f02001b;
    public static final int btn_style_one_disabled = 0x7f02001c;
    public static final int btn_style_one_focused = 0x7f02001d;
    public static final int btn_style_one_normal = 0x7f02001e;
    public static final int btn_style_one_pressed = 0x7f02001f;
    public static final int button_friends_add_tencent = 0x7f020020;
    public static final int button_friends_add_weibo = 0x7f020021;
    public static final int button_friends_search = 0x7f020022;
    public static final int button_friends_tencent = 0x7f020023;
    public static final int button_friends_weibo = 0x7f020024;
    public static final int button_login = 0x7f020025;
    public static final int button_login_qq = 0x7f020026;
    public static final int button_login_weibo = 0x7f020027;
    public static final int button_selector_cancel = 0x7f020028;
    public static final int button_selector_ok = 0x7f020029;
    public static final int camara = 0x7f02002a;
    public static final int camera_img_un_selected = 0x7f02002b;
    public static final int cancel_f = 0x7f02002c;
    public static final int cancel_n = 0x7f02002d;
    public static final int check_bg = 0x7f02002e;
    public static final int checkbox_checked = 0x7f02002f;
    public static final int checkbox_del_stuff_selector = 0x7f020030;
    public static final int checkbox_invite_pay_selector = 0x7f020031;
    public static final int checkbox_normal = 0x7f020032;
    public static final int checkbox_share_disable_selector = 0x7f020033;
    public static final int checkbox_share_selector = 0x7f020034;
    public static final int checkbox_text_selector = 0x7f020035;
    public static final int checkbox_time_flag_selector = 0x7f020036;
    public static final int checked_bg = 0x7f020037;
    public static final int checked_timeflag = 0x7f020038;
    public static final int confirm = 0x7f020039;
    public static final int contact_friend = 0x7f02003a;
    public static final int creation = 0x7f02003b;
    public static final int creation_date_checkbox_disable_selector = 0x7f02003c;
    public static final int creation_date_checkbox_selector = 0x7f02003d;
    public static final int creation_date_range_bg = 0x7f02003e;
    public static final int creation_date_range_checked_bg = 0x7f02003f;
    public static final int creation_date_range_disable_bg = 0x7f020040;
    public static final int creation_date_range_disable_checked_bg = 0x7f020041;
    public static final int creation_things_bg = 0x7f020042;
    public static final int delete_habit = 0x7f020043;
    public static final int delete_stuff_nornal = 0x7f020044;
    public static final int delete_stuff_pressed = 0x7f020045;
    public static final int dialog_bg_click = 0x7f020046;
    public static final int dialog_bg_normal = 0x7f020047;
    public static final int dialog_button_colorlist = 0x7f020048;
    public static final int dialog_button_submit = 0x7f020049;
    public static final int dialog_cut_line = 0x7f02004a;
    public static final int dialog_panel = 0x7f02004b;
    public static final int dialog_split_h = 0x7f02004c;
    public static final int dialog_split_v = 0x7f02004d;
    public static final int div = 0x7f02004e;
    public static final int drawer_shadow = 0x7f02004f;
    public static final int duoc_friend_search = 0x7f020050;
    public static final int duoc_logo = 0x7f020051;
    /**
     * This ID sits at the top of the range (0x019f = 415), not between its alphabetical
     * neighbours. The next line, 0x7f020052, is where the ordered run resumes. Code must not
     * assume that a higher ID means a later name, or that subtracting two IDs gives a distance in
     * this list.
     */
    public static final int edit_cursor = 0x7f02019f;
    /**
     * Back in the ascending run: entry 0x0052 = 82 follows duoc_logo at 0x0051 = 81.
     */
    public static final int edit_cursor_line = 0x7f020052;
    public static final int edit_text_selector = 0x7f020053;
    public static final int edit_text_selector2 = 0x7f020054;
    public static final int edittext_back = 0x7f020055;
    public static final int explore = 0x7f020056;
    public static final int found_nothing = 0x7f020057;
    public static final int friends = 0x7f020058;
    public static final int friends_add_search = 0x7f020059;
    public static final int friends_add_tencent = 0x7f02005a;
    public static final int friends_add_weibo = 0x7f02005b;
    public static final int gray_point = 0x7f02005c;
    public static final int grid_selector = 0x7f02005d;
    public static final int habit_img_shape = 0x7f02005e;
    public static final int ic_action_action_search = 0x7f02005f;
    public static final int ic_action_add_friends = 0x7f020060;
    public static final int ic_action_bell = 0x7f020061;
    public static final int ic_action_bell_empty = 0x7f020062;
    public static final int ic_action_clear_notice = 0x7f020063;
    public static final int ic_action_confirm_follow_cancel = 0x7f020064;
    public static final int ic_action_confirm_folow_accept = 0x7f020065;
    public static final int ic_action_content_discard = 0x7f020066;
    public static final int ic_action_content_edit = 0x7f020067;
    public static final int ic_action_feedback_send_now = 0x7f020068;
    public static final int ic_action_giveup_follow_accept = 0x7f020069;
    public static final int ic_action_giveup_follow_cancel = 0x7f02006a;
    public static final int ic_action_ic_action_navigation_bell = 0x7f02006b;
    public static final int ic_action_invite_accept = 0x7f02006c;
    public static final int ic_action_navigation_accept = 0x7f02006d;
    public static final int ic_action_navigation_accept_light = 0x7f02006e;
    public static final int ic_action_navigation_cancel = 0x7f02006f;
    public static final int ic_action_navigation_collapse = 0x7f020070;
    public static final int ic_action_navigation_expand = 0x7f020071;
    public static final int ic_action_navigation_refresh = 0x7f020072;
    public static final int ic_action_overflow = 0x7f020073;
    public static final int ic_action_pic_cancel = 0x7f020074;
    public static final int ic_action_private = 0x7f020075;
    public static final int ic_action_progress_spinner = 0x7f020076;
    public static final int ic_action_public = 0x7f020077;
    public static final int ic_action_rating_select_important = 0x7f020078;
    public static final int ic_action_rating_select_not_important = 0x7f020079;
    public static final int ic_action_refresh = 0x7f02007a;
    public static final int ic_action_search = 0x7f02007b;
    public static final int ic_action_social_add_person = 0x7f02007c;
    public static final int ic_action_social_share = 0x7f02007d;
    public static final int ic_action_triangle = 0x7f02007e;
    public static final int ic_checkbox_checked = 0x7f02007f;
    public static final int ic_checkbox_unchecked = 0x7f020080;
    public static final int ic_comments = 0x7f020081;
    public static final int ic_comments_like = 0x7f020082;
    public static final int ic_comments_like_inaction = 0x7f020083;
    public static final int ic_comments_send_now = 0x7f020084;
    public static final int ic_content_camera = 0x7f020085;
    public static final int ic_content_comment = 0x7f020086;
    public static final int ic_content_created_habit = 0x7f020087;
    public static final int ic_content_created_stuff = 0x7f020088;
    public static final int ic_content_created_style = 0x7f020089;
    public static final int ic_content_discard_holo = 0x7f02008a;
    public static final int ic_content_friend = 0x7f02008b;
    public static final int ic_content_myrate_light = 0x7f02008c;
    public static final int ic_content_myrate_normal = 0x7f02008d;
    public static final int ic_content_remove = 0x7f02008e;
    public static final int ic_content_swipe = 0x7f02008f;
    public static final int ic_content_things = 0x7f020090;
    public static final int ic_creation_checkbox_checked = 0x7f020091;
    public static final int ic_creation_checkbox_checked_disable = 0x7f020092;
    public static final int ic_creation_checkbox_unchecked = 0x7f020093;
    public static final int ic_creation_checkbox_unchecked_disable = 0x7f020094;
    public static final int ic_creation_device_access_camera = 0x7f020095;
    public static final int ic_creation_navigation_accept = 0x7f020096;
    public static final int ic_creation_navigation_cancel = 0x7f020097;
    public static final int ic_creation_navigation_collapse = 0x7f020098;
    public static final int ic_creation_navigation_expand = 0x7f020099;
    public static final int ic_creation_spinner_triangle = 0x7f02009a;
    public static final int ic_creation_step_one = 0x7f02009b;
    public static final int ic_creation_step_three = 0x7f02009c;
    public static final int ic_creation_step_three_disable = 0x7f02009d;
    public static final int ic_creation_step_two = 0x7f02009e;
    public static final int ic_creation_step_two_disable = 0x7f02009f;
    public static final int ic_creation_switch_off = 0x7f0200a0;
    public static final int ic_creation_switch_on = 0x7f0200a1;
    public static final int ic_creation_tag_new = 0x7f0200a2;
    public static final int ic_creation_tag_remove = 0x7f0200a3;
    public static final int ic_creation_things_dele = 0x7f0200a4;
    public static final int ic_creation_things_dele_inaction = 0x7f0200a5;
    public static final int ic_creation_things_discard = 0x7f0200a6;
    public static final int ic_creation_things_discard_disable = 0x7f0200a7;
    public static final int ic_creation_things_new = 0x7f0200a8;
    public static final int ic_creation_things_remove = 0x7f0200a9;
    public static final int ic_drawer = 0x7f0200aa;
    public static final int ic_drawer_creation = 0x7f0200ab;
    public static final int ic_drawer_email = 0x7f0200ac;
    public static final int ic_drawer_explore = 0x7f0200ad;
    public static final int ic_drawer_friends = 0x7f0200ae;
    public static final int ic_drawer_profile = 0x7f0200af;
    public static final int ic_drawer_qq = 0x7f0200b0;
    public static final int ic_drawer_task = 0x7f0200b1;
    public static final int ic_drawer_weibo = 0x7f0200b2;
    public static final int ic_feedback_progress_spinner_medium = 0x7f0200b3;
    public static final int ic_friend_action_search = 0x7f0200b4;
    public static final int ic_friends_add = 0x7f0200b5;
    public static final int ic_friends_add_contact = 0x7f0200b6;
    public static final int ic_friends_add_search = 0x7f0200b7;
    public static final int ic_friends_add_search_results = 0x7f0200b8;
    public static final int ic_friends_add_searching = 0x7f0200b9;
    public static final int ic_friends_add_tencent = 0x7f0200ba;
    public static final int ic_friends_add_weibo = 0x7f0200bb;
    public static final int ic_friends_invite = 0x7f0200bc;
    public static final int ic_friends_search = 0x7f0200bd;
    public static final int ic_friends_search_results = 0x7f0200be;
    public static final int ic_good_light = 0x7f0200bf;
    public static final int ic_good_normal = 0x7f0200c0;
    public static final int ic_help_navigation_collapse = 0x7f0200c1;
    public static final int ic_help_navigation_expand = 0x7f0200c2;
    public static final int ic_launcher = 0x7f0200c3;
    public static final int ic_launcher_new = 0x7f0200c4;
    public static final int ic_lifestyle_follow_accept = 0x7f0200c5;
    public static final int ic_lifestyle_follow_cancel = 0x7f0200c6;
    public static final int ic_lifestyle_invite = 0x7f0200c7;
    public static final int ic_lifestyle_invite_disable = 0x7f0200c8;
    public static final int ic_lifestyle_unfollow_accept = 0x7f0200c9;
    public static final int ic_lifestyle_unfollow_cancel = 0x7f0200ca;
    public static final int ic_login_logo = 0x7f0200cb;
    public static final int ic_login_qq = 0x7f0200cc;
    public static final int ic_login_weibo = 0x7f0200cd;
    public static final int ic_logo = 0x7f0200ce;
    public static final int ic_menu = 0x7f0200cf;
    public static final int ic_navigation_accept = 0x7f0200d0;
    public static final int ic_navigation_cancel = 0x7f0200d1;
    public static final int ic_navigation_previous_item = 0x7f0200d2;
    public static final int ic_profile_friends = 0x7f0200d3;
    public static final int ic_profile_habits = 0x7f0200d4;
    public static final int ic_profile_lifestyles = 0x7f0200d5;
    public static final int ic_profile_things = 0x7f0200d6;
    public static final int ic_pulltorefresh_arrow = 0x7f0200d7;
    public static final int ic_rating_important = 0x7f0200d8;
    public static final int ic_rating_important_light = 0x7f0200d9;
    public static final int ic_rating_not_important = 0x7f0200da;
    public static final int ic_rating_not_important_normal = 0x7f0200db;
    public static final int ic_search = 0x7f0200dc;
    public static final int ic_social_send_now = 0x7f0200dd;
    public static final int ic_stuff_delete = 0x7f0200de;
    public static final int ic_stuff_tag_line = 0x7f0200df;
    public static final int ic_stuff_tag_point = 0x7f0200e0;
    public static final int ic_task_accept = 0x7f0200e1;
    public static final int ic_task_camera = 0x7f0200e2;
    public static final int ic_task_camera_disable = 0x7f0200e3;
    public static final int ic_task_cancel = 0x7f0200e4;
    public static final int ic_task_checkbox_empty = 0x7f0200e5;
    public static final int ic_task_content_discard = 0x7f0200e6;
    public static final int ic_task_cursor = 0x7f0200e7;
    public static final int ic_task_photo_dele = 0x7f0200e8;
    public static final int ic_task_social_share = 0x7f0200e9;
    public static final int ic_task_social_share_circle = 0x7f0200ea;
    public static final int ic_task_social_share_circle_disable = 0x7f0200eb;
    public static final int ic_task_social_share_disable = 0x7f0200ec;
    public static final int ic_task_social_share_douban = 0x7f0200ed;
    public static final int ic_task_social_share_douban_disable = 0x7f0200ee;
    public static final int ic_task_social_share_qq = 0x7f0200ef;
    public static final int ic_task_social_share_qq_disable = 0x7f0200f0;
    public static final int ic_task_social_share_qzone = 0x7f0200f1;
    public static final int ic_task_social_share_qzone_disable = 0x7f0200f2;
    public static final int ic_task_social_share_renren = 0x7f0200f3;
    public static final int ic_task_social_share_renren_disable = 0x7f0200f4;
    public static final int ic_task_social_share_tencent = 0x7f0200f5;
    public static final int ic_task_social_share_tencent_disable = 0x7f0200f6;
    public static final int ic_task_social_share_weibo = 0x7f0200f7;
    public static final int ic_task_social_share_weibo_disable = 0x7f0200f8;
    public static final int ic_task_social_share_weixin = 0x7f0200f9;
    public static final int ic_task_social_share_weixin_disable = 0x7f0200fa;
    public static final int ic_task_text_edit = 0x7f0200fb;
    public static final int ic_task_text_edit_disable = 0x7f0200fc;
    public static final int ic_task_things_noti = 0x7f0200fd;
    public static final int ic_things_comments = 0x7f0200fe;
    public static final int ic_things_half_point = 0x7f0200ff;
    public static final int ic_things_point = 0x7f020100;
    public static final int ic_things_point_none = 0x7f020101;
    public static final int ic_things_preview_half_point = 0x7f020102;
    public static final int ic_things_preview_point = 0x7f020103;
    public static final int ic_things_preview_point_none = 0x7f020104;
    public static final int ic_things_rated = 0x7f020105;
    public static final int ic_things_rated_inaction = 0x7f020106;
    public static final int ic_things_rating = 0x7f020107;
    public static final int ic_things_rating_inaction = 0x7f020108;
    public static final int ic_time_label_seperator = 0x7f020109;
    public static final int ic_time_label_seperator2 = 0x7f02010a;
    public static final int icon_navigation_logo = 0x7f02010b;
    public static final int img_cancel = 0x7f02010c;
    public static final int ios_ic_back_arrow = 0x7f02010d;
    public static final int ios_ic_drawer = 0x7f02010e;
    public static final int ios_ic_drawer_inaction = 0x7f02010f;
    public static final int line = 0x7f020110;
    public static final int list_div = 0x7f020111;
    public static final int login_bg = 0x7f020112;
    public static final int login_bg2 = 0x7f020113;
    public static final int login_duoc = 0x7f020114;
    public static final int login_duoc_selector = 0x7f020115;
    public static final int login_qq_selector = 0x7f020116;
    public static final int login_sina_selector = 0x7f020117;
    public static final int logo_douban = 0x7f020118;
    public static final int logo_dropbox = 0x7f020119;
    public static final int logo_email = 0x7f02011a;
    public static final int logo_evernote = 0x7f02011b;
    public static final int logo_facebook = 0x7f02011c;
    public static final int logo_flickr = 0x7f02011d;
    public static final int logo_foursquare = 0x7f02011e;
    public static final int logo_googleplus = 0x7f02011f;
    public static final int logo_instagram = 0x7f020120;
    public static final int logo_kaixin = 0x7f020121;
    public static final int logo_linkedin = 0x7f020122;
    public static final int logo_neteasemicroblog = 0x7f020123;
    public static final int logo_pinterest = 0x7f020124;
    public static final int logo_qq = 0x7f020125;
    public static final int logo_qzone = 0x7f020126;
    public static final int logo_renren = 0x7f020127;
    public static final int logo_shortmessage = 0x7f020128;
    public static final int logo_sinaweibo = 0x7f020129;
    public static final int logo_sohumicroblog = 0x7f02012a;
    public static final int logo_sohusuishenkan = 0x7f02012b;
    public static final int logo_tencentweibo = 0x7f02012c;
    public static final int logo_tumblr = 0x7f02012d;
    public static final int logo_twitter = 0x7f02012e;
    public static final int logo_vkontakte = 0x7f02012f;
    public static final int logo_wechat = 0x7f020130;
    public static final int logo_wechatmoments = 0x7f020131;
    public static final int logo_youdao = 0x7f020132;
    public static final int mm_trans = 0x7f020133;
    public static final int new_regist_poppic_default = 0x7f020134;
    public static final int nothing_notes = 0x7f020135;
    public static final int o_btn = 0x7f020136;
    public static final int ok_btn = 0x7f020137;
    public static final int ok_f = 0x7f020138;
    public static final int ok_n = 0x7f020139;
    public static final int pin = 0x7f02013a;
    public static final int placeholder_avatar = 0x7f02013b;
    public static final int placeholder_habit = 0x7f02013c;
    public static final int placeholder_lifestyle = 0x7f02013d;
    public static final int placeholder_things = 0x7f02013e;
    public static final int popup_bg = 0x7f02013f;
    public static final int portrait_round_nor = 0x7f020140;
    public static final int press_actionbar_selector = 0x7f020141;
    public static final int press_selector = 0x7f020142;
    public static final int profile = 0x7f020143;
    public static final int progress_bar = 0x7f020144;
    public static final int progress_bar_circle_medium = 0x7f020145;
    public static final int progress_bar_circle_small = 0x7f020146;
    public static final int progress_spinner_medium = 0x7f020147;
    public static final int progress_spinner_small = 0x7f020148;
    public static final int pull_to_refresh_header_background = 0x7f020149;
    public static final int qq_login = 0x7f02014a;
    public static final int rating_half_important = 0x7f02014b;
    public static final int rating_important = 0x7f02014c;
    public static final int rating_not_important = 0x7f02014d;
    public static final int ratingbar_avg_drawable = 0x7f02014e;
    public static final int ratingbar_drawable = 0x7f02014f;
    public static final int ratingbar_drawable_small = 0x7f020150;
    public static final int ratingbar_my_rate_drawable = 0x7f020151;
    public static final int rect_bold_corner = 0x7f020152;
    public static final int rect_corner = 0x7f020153;
    public static final int red_x = 0x7f020154;
    public static final int refresh = 0x7f020155;
    public static final int refresh_button = 0x7f020156;
    public static final int refresh_push = 0x7f020157;
    public static final int round_corner = 0x7f020158;
    public static final int round_corner_selector = 0x7f020159;
    public static final int round_left_corner = 0x7f02015a;
    public static final int round_right_corner = 0x7f02015b;
    public static final int search_icon_selector = 0x7f02015c;
    public static final int setting_bg_shape = 0x7f02015d;
    public static final int shade_blank = 0x7f02015e;
    public static final int share_douban_selector = 0x7f02015f;
    public static final int share_img_un_selected = 0x7f020160;
    public static final int share_qq_selector = 0x7f020161;
    public static final int share_qzone_selector = 0x7f020162;
    public static final int share_renren_selector = 0x7f020163;
    public static final int share_sina_selector = 0x7f020164;
    public static final int share_tb_back = 0x7f020165;
    public static final int share_tencent_selector = 0x7f020166;
    public static final int share_vp_back = 0x7f020167;
    public static final int share_wechart_selector = 0x7f020168;
    public static final int share_wechartq_selector = 0x7f020169;
    public static final int shattered = 0x7f02016a;
    public static final int sina_friend = 0x7f02016b;
    public static final int sina_login = 0x7f02016c;
    public static final int skin_image_btn_title_scan_default = 0x7f02016d;
    public static final int splash = 0x7f02016e;
    public static final int ssdk_auth_title_back = 0x7f02016f;
    public static final int ssdk_back_arr = 0x7f020170;
    public static final int ssdk_logo = 0x7f020171;
    public static final int ssdk_title_div = 0x7f020172;
    public static final int step1_highlight = 0x7f020173;
    public static final int step1_selector = 0x7f020174;
    public static final int step2_highlight = 0x7f020175;
    public static final int step2_normal = 0x7f020176;
    public static final int step2_selector = 0x7f020177;
    public static final int step3_highlight = 0x7f020178;
    public static final int step3_normal = 0x7f020179;
    public static final int step3_selector = 0x7f02017a;
    /**
     * This ID and the next one are also out of sequence. step_line_light has 0x019e and
     * step_line_normal has 0x019c, yet the neighbouring step3_selector and step_line_selector use
     * 0x017a and 0x017b. Within this pair the alphabetically earlier name has the higher index.
     * Any lookup that walks IDs in order will meet these two long after the other step_*
     * drawables.
     */
    public static final int step_line_light = 0x7f02019e;
    public static final int step_line_normal = 0x7f02019c;
    /**
     * Back in sequence: 0x017b = 379 directly follows step3_selector at 0x017a = 378.
     */
    public static final int step_line_selector = 0x7f02017b;
    public static final int stuff = 0x7f02017c;
    public static final int stuff_del = 0x7f02017d;
    public static final int switch_off = 0x7f02017e;
    public static final int switch_on = 0x7f02017f;
    public static final int tab_red = 0x7f020180;
    public static final int task = 0x7f020181;
    public static final int task_things_bg = 0x7f020182;
    public static final int task_things_border = 0x7f020183;
    public static final int task_things_noti_bg = 0x7f020184;
    public static final int tencent_friend = 0x7f020185;
    public static final int time_checked = 0x7f020186;
    public static final int time_flag_checked = 0x7f020187;
    public static final int time_flag_normal = 0x7f020188;
    public static final int time_normal = 0x7f020189;
    public static final int title = 0x7f02018a;
    public static final int title_back = 0x7f02018b;
    public static final int title_background = 0x7f02018c;
    /**
     * Out of sequence like the other high entries: 0x019d = 413 falls between title_background
     * (0x018c) and title_shadow (0x018d) by name only.
     */
    public static final int title_drawable = 0x7f02019d;
    /**
     * Resumes the run at 0x018d = 397, right after title_background at 0x018c.
     */
    public static final int title_shadow = 0x7f02018d;
    public static final int toggle_button_selector = 0x7f02018e;
    public static final int translucence = 0x7f02018f;
    /**
     * Another high-range entry (0x019a = 410). Its alphabetical neighbours translucence (0x018f)
     * and update_personal_info_selector (0x0190) are adjacent to each other in index, so nothing
     * in the ordered run was skipped to make room for it.
     */
    public static final int transparent_background = 0x7f02019a;
    public static final int update_personal_info_selector = 0x7f020190;
    public static final int vpi__tab_indicator = 0x7f020191;
    public static final int vpi__tab_selected_focused_holo = 0x7f020192;
    public static final int vpi__tab_selected_holo = 0x7f020193;
    public static final int vpi__tab_selected_pressed_holo = 0x7f020194;
    public static final int vpi__tab_unselected_focused_holo = 0x7f020195;
    public static final int vpi__tab_unselected_holo = 0x7f020196;
    public static final int vpi__tab_unselected_pressed_holo = 0x7f020197;
    /**
     * High-range entry 0x019b = 411, listed before white_blank_btn_selector (0x0198) and
     * white_point (0x0199) even though its index is larger than both. Together with edit_cursor,
     * step_line_light, step_line_normal, title_drawable and transparent_background, this accounts
     * for all six indices 0x019a to 0x019f. The ordered run itself therefore ends at white_point,
     * 0x0199 = 409.
     */
    public static final int white = 0x7f02019b;
    /**
     * Last two entries of the ordered run: 0x0198 = 408 and 0x0199 = 409. With the six high-range
     * entries above, the largest index in use is 0x019f, so the next free one is 0x01a0.
     */
    public static final int white_blank_btn_selector = 0x7f020198;
    public static final int white_point = 0x7f020199;
}

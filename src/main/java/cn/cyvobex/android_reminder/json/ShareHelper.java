/*
 * Builds and sends shares to WeChat, WeChat Moments and QQ through ShareSDK, and opens the one-key
 * share panel for other cases. Share texts come from templates in the cached info, filled by
 * placeholder replacement. Each direct share first checks that the target app is installed, then
 * picks either a local image path or a normalized image URL. showShareTip and ToastRepeatTask
 * together show a one-time tip three times, about 2 seconds apart.
 */
package cn.cyvobex.android_reminder.json;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import cn.cyvobex.android_reminder.DuoCApp;
import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.constant.Constants;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.onekeyshare.OneKeyShareBuilder;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ShareHelper {
	public static final String TAG = ShareHelper.class.getName();

	/**
	 * Fills $style_name$ and $task_name$ in the cached finish-task template; replace swaps every
	 * occurrence.
	 */
	public static String getFinishTaskText(String style, String task) {
		return JsonCacheDao
				.getInfo()
				.getTasks()
				.getFinish_task_template()
				.replace("$style_name$", style)
				.replace("$task_name$", task);
	}

	/**
	 * Fills $title$, $goal$, $total_days$ and $id$ in the cached create-style template; the
	 * numbers become strings by concatenation.
	 */
	public static String getCreateStyleText(String title, String goal,
			int totalDays, int id) {
		return JsonCacheDao
				.getInfo()
				.getTasks()
				.getCreate_style_template()
				.replace("$title$", title).replace("$goal$", goal)
				.replace("$total_days$", "" + totalDays)
				.replace("$id$", "" + id);
	}

	public static void initWechat(Context context) {
		com.b.a.b.a.b_2.a(context, Constants.WECHAT_APP_ID).a(Constants.WECHAT_APP_ID);
	}

	public static void showShareTip(String platformName) {
		SharedPreferences shareDialog = DuoCApp.getInstance()
				.getSharedPreferences(Constants.SHARE_ALERT_FLAG, Context.MODE_PRIVATE);
		boolean shouldShowDialog = shareDialog.getBoolean(platformName, true);//利用key-value 保证提醒框只弹出一次
		if (shouldShowDialog) {
			// The flag is written before the platform is checked, so a platform that has no tip
			// also has its flag set to false.
			DuoCApp.getInstance()
					.getSharedPreferences(Constants.SHARE_ALERT_FLAG, Context.MODE_PRIVATE).edit()
					.putBoolean(platformName, false).commit();

			String tip = "";
			// Only QQ, Wechat and WechatMoments have a tip, and names match case-insensitively;
			// any other platform returns with no toast.
			if (platformName.equalsIgnoreCase(QQ.NAME)) {
				tip = "$platName$分享后必须点\n“返回提醒助手”按钮\n才能完成任务并获得积分！".replace("$platName$", "QQ");
			} else if (platformName.equalsIgnoreCase(Wechat.NAME)) {
				tip = "$platName$分享后必须点\n“返回提醒助手”按钮\n才能完成任务并获得积分！".replace("$platName$", "微信");
			} else if (platformName.equalsIgnoreCase(WechatMoments.NAME)) {
				tip = "$platName$分享后必须点\n“返回提醒助手”按钮\n才能完成任务并获得积分！".replace("$platName$", "朋友圈");
			} else {
				return;
			}

			Toast toast = Toast.makeText(DuoCApp.getInstance(), tip,
					Toast.LENGTH_LONG);
			toast.setText(tip);
			toast.setGravity(Gravity.CENTER, 0, 0);
			// Starting at 0, the toast is shown at counts 0, 1 and 2, about 2 seconds apart.
			showToastRepeatedly(toast, 0);
		}
	}

	public static void shareToWechat(String text, String url, String pic,
			int type, PlatformActionListener listener) {
		// Without WeChat installed, a toast is shown and no share is attempted; the listener is
		// never called on this path.
		if (!PackageUtil.isPackageInstalled(Constants.PACKAGE_NAME_WEIXIN)) {
			ToastUtil.showToastText("尚未安装微信");
			return;
		}
		Wechat.ShareParams share = new Wechat.ShareParams();
		share.setTitle(DuoCApp.getInstance().getResources()
				.getString(R.string.share_title));
		share.setText(text);
		share.setShareType(type);
		share.setUrl(url);
		// A path under external storage is used as a local image only if the file exists; any
		// other non-empty string is normalized and used as an image URL.
		if (isValidImagePath(pic)) {
			if (isLocalPath(pic)) {
				share.setImagePath(pic);
			} else {
				share.setImageUrl(UrlNormalizer.normalize(pic));
			}
		}
		Platform plat = ShareSDK.getPlatform(DuoCApp.getInstance(), Wechat.NAME);
		plat.setPlatformActionListener(listener);
		plat.share(share);
	}

	/**
	 * @param shareContent
	 * @param url
	 *            分享链接
	 * @param cardPic
	 *            分享图片链接或路径
	 * @param listener
	 */
	public static void shareToQQ(String shareContent, String url,
			String cardPic, PlatformActionListener listener) {
		if (!PackageUtil.isPackageInstalled(Constants.PACKAGE_NAME_QQ)) {
			ToastUtil.showToastText("尚未安装手机QQ");
			return;
		}
		// Every space is removed from the content; for example, "a b c" becomes "abc".
		shareContent = shareContent.replaceAll(" ", "");
		QQ.ShareParams share = new QQ.ShareParams();
		share.title = DuoCApp.getInstance().getResources()
				.getString(R.string.share_title);
		share.text = shareContent;
		// QQ shares carry the link as titleUrl rather than url.
		share.titleUrl = url;
		if (isValidImagePath(cardPic)) {
			if (isLocalPath(cardPic)) {
				share.imagePath = cardPic;
			} else {
				share.imageUrl = UrlNormalizer.normalize(cardPic);
			}
		}
		Platform plat = ShareSDK.getPlatform(DuoCApp.getInstance(), QQ.NAME);
		plat.setPlatformActionListener(listener);
		plat.share(share);
	}

	public static void shareToMoments(String text, String url, String pic,
			int type, PlatformActionListener listener) {
		if (!PackageUtil.isPackageInstalled(Constants.PACKAGE_NAME_WEIXIN)) {
			ToastUtil.showToastText("尚未安装微信");
			return;
		}
		WechatMoments.ShareParams share = new WechatMoments.ShareParams();
		share.setTitle(DuoCApp.getInstance().getResources()
				.getString(R.string.share_title));
		share.setText(text);
		share.setShareType(type);
		share.setUrl(url);

		if (isValidImagePath(pic)) {
			if(isLocalPath(pic)) {
				share.setImagePath(pic);
			} else  {
				share.setImageUrl(UrlNormalizer.normalize(pic));
			}
		}
		Platform plat = ShareSDK.getPlatform(DuoCApp.getInstance(),
				WechatMoments.NAME);
		plat.setPlatformActionListener(listener);
		plat.share(share);
	}

	/**
	 * Unlike the direct shares, this makes no install check and does not test that a local image
	 * file exists.
	 */
	public static void showOneKeyShare(String platform, String text, String pic,
			PlatformActionListener shareListener) {
		OneKeyShareBuilder oks = new OneKeyShareBuilder();
		oks.setTitle(DuoCApp
				.getInstance()
				.getResources()
				.getString(R.string.umeng_share_title));
		oks.setTitleUrl(Constants.WEB_SITE);
		oks.setText(text);
		// The comment is the text with the literal word comment appended.
		oks.setComment(text + "comment");
		if (!TextUtils.isEmpty(pic)) {
			if (isLocalPath(pic)) {
				oks.setImagePath(pic);
			} else {
				oks.setImageUrl(UrlNormalizer.normalize(pic));
			}
		}
		oks.setUrl(Constants.WEB_SITE);
		oks.setSite(DuoCApp.getInstance().getResources().getString(R.string.share_title));
		oks.setSiteUrl(Constants.WEB_SITE);
		oks.disableSSOWhenAuthorize();

		// A null platform leaves the builder's platform unset.
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.setCallback(shareListener);
		oks.show(DuoCApp.getInstance());
	}

	// 强制提醒3条
	static void showToastRepeatedly(Toast toast, int showTime) {
		// Each call shows the toast and schedules the next call with showTime+1 after 2000 ms. At
		// 3 the task runs but does nothing, which ends the chain.
		if (showTime <= 2) {
			toast.show();
			// The scheduler is shut down at once, so its thread ends after its one task.
			ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
			timer.schedule(new ToastRepeatTask(toast, showTime), 2000, TimeUnit.MILLISECONDS);
			timer.shutdown();
		}

	}

	private static boolean isValidImagePath(String pic) {
		if (!TextUtils.isEmpty(pic)) {
			// Paths under external storage must exist on disk, or the image is skipped.
			if (pic.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
				File file = new File(pic);
				if (file.exists()) {
					return true;
				}
			} else {
				return true;
			}
		}
		return false;
	}

	private static boolean isLocalPath(String pic) {
		// Any string outside the external storage path, whether or not it is a URL, counts as
		// remote.
		return pic.startsWith(Environment.getExternalStorageDirectory()
				.getAbsolutePath());
	}
}

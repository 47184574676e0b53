/*
 * Builds a share for a public life style and opens the share popup. Nothing happens while
 * activity.style is still null, and a private style gets only a toast. Title, content and a
 * screenshot file name go together to showSharePopup.
 */
package cn.cyvobex.android_reminder.ui;

import android.graphics.Bitmap;
import android.view.View;

import cn.cyvobex.android_reminder.R;
import cn.cyvobex.android_reminder.database.JsonCacheDao;
import cn.cyvobex.android_reminder.json.BitmapSaver;

final class ShareClickListener implements View.OnClickListener {
    final LifeStyleDetailActivity activity;

    ShareClickListener(LifeStyleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.style == null) {
            return;
        }
        if (!activity.isPrivacy) {
            String shareTemplate = JsonCacheDao.getInfo().getStyle()
                    .getShare_template();
            // Placeholders in the cached share template are replaced literally: with name Run and
            // duration 30, "$name$ for $duration$ days" becomes "Run for 30 days".
            String shareTitle = shareTemplate
                    .replace("$name$", activity.style.getName())
                    .replace("$goal$", activity.style.getGoal())
                    .replace("$duration$",
                            activity.style.getDuration() + "")
                    .replace("$id$", activity.style.getId() + "");
            String shareContent = activity.getResources().getString(
                    R.string.share_content_detail);
            shareContent = shareContent.replace("$id$", activity.style.getId()
                    + "");
            // Turning the drawing cache off and on again discards the old snapshot, so
            // getDrawingCache captures the list frame as it is now. It is saved as a JPEG under
            // the screen cache folder, and the returned file name is what gets shared.
            activity.listFrame.setDrawingCacheEnabled(false);
            activity.listFrame.setDrawingCacheEnabled(true);
            String imageFolder = "/.duoc/cache/screen";
            String filename = BitmapSaver
                    .saveBitmap(activity.listFrame.getDrawingCache(),
                            imageFolder, Bitmap.CompressFormat.JPEG);
            LifeStyleDetailActivity.showSharePopup(activity, v,
                    shareContent, filename, shareTitle);
        } else {
            // 私有生活方式不能分享
            LifeStyleDetailActivity.showToast("私有生活方式不能分享");
        }
    }
}

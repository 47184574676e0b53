/*
 * Sends a prepared share to the option tapped in the share popup, using the title, content and
 * picture path fixed when the popup was built.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;
import android.widget.AdapterView;

import cn.cyvobex.android_reminder.json.ShareHelper;

final class ShareOptionClickListener implements AdapterView.OnItemClickListener {
    final LifeStyleDetailActivity activity;
    private final String shareTitle, shareContent, sharePicPath;

    ShareOptionClickListener(LifeStyleDetailActivity activity,
            String shareTitle, String shareContent, String sharePicPath) {
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.sharePicPath = sharePicPath;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // Positions 0, 1 and 2 go to shareToWechat, shareToMoments and shareToQQ, so the popup's
        // item order must match. The first two also pass 2, forwarded as is. Any other position
        // shares nothing.
        switch (position) {
        case 0:
            ShareHelper.shareToWechat(shareTitle, shareContent, sharePicPath, 2,
                    activity);
            break;
        case 1:
            ShareHelper.shareToMoments(shareTitle, shareContent, sharePicPath, 2,
                    activity);
            break;
        case 2:
            ShareHelper.shareToQQ(shareTitle, shareContent, sharePicPath,
                    activity);
            break;
        default:
            break;
        }
        // The popup is dismissed after every tap, including unmatched positions.
        activity.sharePopup.dismiss();

    }
}

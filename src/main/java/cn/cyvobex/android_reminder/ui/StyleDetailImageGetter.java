/*
 * An Html.ImageGetter for the life-style detail text: it turns each image source into a drawable
 * resource of the activity and sizes it to its intrinsic dimensions.
 */
package cn.cyvobex.android_reminder.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class StyleDetailImageGetter implements Html.ImageGetter {
    final LifeStyleDetailActivity activity;

    StyleDetailImageGetter(LifeStyleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Drawable getDrawable(String source) {
        // Each img source must be a decimal drawable resource id. Other text throws
        // NumberFormatException.
        int id = Integer.parseInt(source);
        // The drawable is looked up through the activity's resources, so the id must exist in this
        // app.
        Drawable drawable = activity.getResources().getDrawable(id);
        // Without bounds the drawable would draw at zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        return drawable;
    }
}

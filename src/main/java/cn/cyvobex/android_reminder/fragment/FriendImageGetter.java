/*
 * Supplies inline images for Html text by reading each image source string as a drawable resource
 * id and loading it through the friend fragment's resources.
 */
package cn.cyvobex.android_reminder.fragment;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * 将资源ID解析为图片的ImageGetter
 */
final class FriendImageGetter implements Html.ImageGetter {
    final HomeFriendFragment fragment;

    FriendImageGetter(HomeFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Drawable getDrawable(String source) {
        // source为图片的ID
        int rId = Integer.parseInt(source);
        Drawable drawable = fragment.getResources().getDrawable(rId);
        // The drawable gets bounds at its own intrinsic size so it takes up space in the text.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

}

/*
 * Image getter for Html text where each img source is a drawable resource id written in decimal; a
 * source that is not a number makes parseInt throw NumberFormatException.
 */
package cn.cyvobex.android_reminder.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class ResourceImageGetter implements Html.ImageGetter
{
  final FindContactFriend owner;

  ResourceImageGetter(FindContactFriend findContactFriend)
  {
    this.owner = findContactFriend;
  }

  @Override
  public final Drawable getDrawable(String source)
  {
    int id = Integer.parseInt(source);
    Drawable d = owner.getResources().getDrawable(id);
    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

    return d;
  }
}

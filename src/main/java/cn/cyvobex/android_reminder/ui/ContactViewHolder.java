/*
 * Holds a contact row's avatar, name and call button views so ContactFriendAdapter can reuse a row
 * without looking them up again.
 */
package cn.cyvobex.android_reminder.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ContactViewHolder
{
  ImageView avatarView;
  TextView nameView;
  Button callButton;
  final ContactFriendAdapter owner;

  ContactViewHolder(ContactFriendAdapter contactFriendAdapter)
  {
    this.owner = contactFriendAdapter;
  }
}

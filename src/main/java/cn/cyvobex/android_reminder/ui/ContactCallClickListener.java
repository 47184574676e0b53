/*
 * Click handler for one contact row's call button: at click time it reads the "tel_number" value
 * of the filtered contact at its position and passes it to sendInvite.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;

final class ContactCallClickListener implements View.OnClickListener
{
  final ContactFriendAdapter adapter;
  private final int position;

  ContactCallClickListener(ContactFriendAdapter contactFriendAdapter, int position)
  {
    this.adapter = contactFriendAdapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v)
  {
    String number = (adapter.owner.filteredContacts.get(position)).get("tel_number");
    adapter.owner.sendInvite(number);
  }
}

/*
 * List adapter over the owner's filteredContacts, where each entry is a map whose "name" value
 * fills a row; rows are reused through a ContactViewHolder kept in the view tag.
 */
package cn.cyvobex.android_reminder.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyvobex.android_reminder.R;

final class ContactFriendAdapter extends BaseAdapter
{
  final FindContactFriend owner;

  ContactFriendAdapter(FindContactFriend findContactFriend)
  {
    this.owner = findContactFriend;
  }

  @Override
  public final int getCount()
  {
    return owner.filteredContacts.size();
  }

  @Override
  public final Object getItem(int pos)
  {
    return owner.filteredContacts.get(pos);
  }

  @Override
  public final long getItemId(int pos)
  {
    return pos;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent)
  {
    ContactViewHolder holder;
    // A row is inflated only when there is no recycled view; its children are looked up once and
    // stored in the holder tag.
    if (view == null)
    {
      holder = new ContactViewHolder(this);
      view = owner.getLayoutInflater().inflate(R.layout.item_find_friend_contact, null);
      holder.avatarView = view.findViewById(R.id.avatar_view);
      holder.callButton = view.findViewById(R.id.call_button);
      holder.nameView = view.findViewById(R.id.name_view);
      view.setTag(holder);
    }
    else
    {
      holder = (ContactViewHolder)view.getTag();
    }
    // The avatar is always hidden, and each bind sets a fresh listener, so a recycled button calls
    // the number for its current position.
    holder.avatarView.setVisibility(View.GONE);
    holder.nameView.setText((owner.filteredContacts.get(position)).get("name"));
    holder.callButton.setOnClickListener(new ContactCallClickListener(this, position));
    return view;
  }
}

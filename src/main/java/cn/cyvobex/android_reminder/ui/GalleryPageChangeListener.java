/*
 * When a gallery page is selected, shows that entry's admin avatar and name in the owner's views;
 * scroll events are ignored.
 */
package cn.cyvobex.android_reminder.ui;

import android.support.v4.view.ViewPager;

final class GalleryPageChangeListener implements ViewPager.OnPageChangeListener
{
  final GalleryActivity owner;

  GalleryPageChangeListener(GalleryActivity galleryActivity)
  {
    this.owner = galleryActivity;
  }

  @Override
  public final void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public final void onPageSelected(int position)
  {
    // position indexes owner.items directly, so items must line up with the pager's pages.
    owner.loadImage(owner.avatarView, owner.items.get(position).getAdmin_avatar());
    owner.nameView.setText(owner.items.get(position).getAdmin_name());
  }
}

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
  public final void onPageScrollStateChanged(int stateVal)
  {
  }

  @Override
  public final void onPageScrolled(int offsetVal, float percent, int offsetPixel)
  {
  }

  @Override
  public final void onPageSelected(int pageVal)
  {
    // The page index is used directly into owner.items, so pages and items must stay in the same
    // order and count.
    owner.loadImage(owner.avatarView, owner.items.get(pageVal).getAdmin_avatar());
    owner.nameView.setText(owner.items.get(pageVal).getAdmin_name());
  }
}

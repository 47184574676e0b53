/*
 * Gson type token for ArrayList<GalleryEntry>, letting a JSON array be read into a typed list
 * despite generic erasure.
 */
package cn.cyvobex.android_reminder.ui;

import cn.cyvobex.android_reminder.entry.GalleryEntry;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class GalleryEntryListToken extends TypeToken<ArrayList<GalleryEntry>>
{
  final GalleryActivity owner;

  GalleryEntryListToken(GalleryActivity galleryActivity)
  {
    this.owner = galleryActivity;
  }
}

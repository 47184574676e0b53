package cn.cyvobex.android_reminder.imageloader.cache.disk.naming;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/**
 * Names each image file in the disk cache by the MD5 of its url.
 */
public class FileNameGenerator extends Md5FileNameGenerator {
}

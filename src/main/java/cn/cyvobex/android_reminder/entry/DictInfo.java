package cn.cyvobex.android_reminder.entry;

/**
 * @description 名字和头像
 */
public class DictInfo {

}

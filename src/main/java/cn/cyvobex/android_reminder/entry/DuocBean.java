package cn.cyvobex.android_reminder.entry;

/**
 * @description 实体类的公共父类
 */
public class DuocBean {

}

package cn.cyvobex.android_reminder.widget;

/**
 * Empty public interface with no methods declared.
 */
public interface RecycleListener {
}

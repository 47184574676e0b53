package cn.cyvobex.android_reminder.entry;

/**
 * 用户微博内容: the latest status of a Sina Weibo user (SinaUser.statuses). Nothing reads its
 * members yet.
 */
public class SinaStatuses {
}

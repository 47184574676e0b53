package cn.cyvobex.android_reminder.http;

/**
 * An empty final class with no fields or methods.
 */
public final class RequestTags {
}

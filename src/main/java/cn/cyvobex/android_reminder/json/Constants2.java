/*
 * Declares an empty final class with no members.
 */
package cn.cyvobex.android_reminder.json;

public final class Constants2 {
}

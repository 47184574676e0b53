/*
 * Holds the lazily created CrashHandler singleton; the JVM initialises INSTANCE exactly once, on
 * its first access from getInstance.
 */
package cn.cyvobex.android_reminder.crash;

final class CrashHandlerHolder {
    static final CrashHandler INSTANCE = new CrashHandler();
}

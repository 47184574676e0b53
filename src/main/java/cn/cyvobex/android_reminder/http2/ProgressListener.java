/*
 * Receives the total, the bytes so far, and true only on the final call.
 */
package cn.cyvobex.android_reminder.http2;

public interface ProgressListener {
    public void onProgress(long total,long current,boolean update);
}

package cn.cyvobex.android_reminder.http;

public interface ProgressListener {
    public void onProgress(long total,long current,boolean update);
}

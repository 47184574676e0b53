/*
 * Base callback with empty hooks that a caller overrides as needed; any hook left alone does
 * nothing.
 */
package cn.cyvobex.android_reminder.http.core.handler;

/**
 * Callback of one request of FinalHttpClient; HttpRequestTask calls it on the main thread.
 */
public abstract class HttpCallback<T> {
    /**
     * Nothing in this class sets progress or rate, so their getters return false and 1000 unless a
     * subclass overrides them.
     */
    private boolean progress = false;
    private int rate = 1000;

    public int getRate() {
        return rate;
    }

    public boolean isProgress() {
        return progress;
    }

    public void onStart() {
    }

    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable error, int statusCode, String msg) {
    }
}

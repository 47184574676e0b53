/*
 * Creates the worker threads of FinalHttpClient's pool. Threads are named "FinalHttp #1", "#2" and
 * so on from a shared counter, and run one step below normal priority.
 */
package cn.cyvobex.android_reminder.http;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class HttpThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "FinalHttp #" + threadCounter.getAndIncrement());
        thread.setPriority(Thread.NORM_PRIORITY - 1);
        return thread;
    }
}

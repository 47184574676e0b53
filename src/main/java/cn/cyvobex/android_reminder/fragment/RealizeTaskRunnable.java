/*
 * Parses a task response off the calling thread, saves the tasks to TaskDatabase, then posts
 * RealizeDelayRunnable to the fragment's handler.
 */
package cn.cyvobex.android_reminder.fragment;

import cn.cyvobex.android_reminder.database.TaskDatabase;
import cn.cyvobex.android_reminder.entry.Task;
import cn.cyvobex.android_reminder.json.ResponseParser;

/**
 * 任务解析子线程
 * @see RealizeLoadCallback
 */
final class RealizeTaskRunnable implements Runnable {
    final HomeRealizeFragment fragment;

    RealizeTaskRunnable(HomeRealizeFragment fragment, String json) {
        this.fragment = fragment;
        this.json = json;
    }

    private final String json;

    @Override
    public void run() {
        // 解析数据
        Task result = ResponseParser.parseTask(json);
        // An unparsable response or one with no task list saves nothing and posts nothing.
        if (result == null || result.getTask() == null)
            return;
        TaskDatabase.saveTasks(result.getTask());

        // The delayed message is queued only after the save completes.
        fragment.messageHandler.post(new RealizeDelayRunnable(this));
    }
}

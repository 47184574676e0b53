/*
 * Installs itself as the process-wide default handler for uncaught exceptions. On a crash it
 * writes the stack trace to a timestamped text file under the external storage directory, then
 * kills the process. The single instance comes from CrashHandlerHolder, whose static field is
 * created when that holder class is first loaded, that is on the first getInstance call. init must
 * have been called before a crash, or the handler is never installed.
 */
package cn.cyvobex.android_reminder.crash;

import android.content.Context;
import android.os.Environment;
import android.os.Process;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录错误日志.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * 初始化时传入的Context.
     */
    private Context context;

    CrashHandler() {
    }

    /**
     * 局部静态类，可以解决线程安全问题
     *
     * @return CrashHandler的实例
     */
    public static CrashHandler getInstance() {
        // The holder class keeps creation lazy and lets the class loader guarantee a single
        // instance.
        return CrashHandlerHolder.INSTANCE;
    }

    /**
     * Create a file to record error log
     */
    private static File createLogFile() {
        // The name has minute precision, so crashes in the same minute map to the same file; the
        // append mode in uncaughtException keeps both traces.
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat sdfDate = new SimpleDateFormat(
                "yyyy_MM_dd_HH_mm");

        String date = sdfDate.format(now);

        String dirPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath()
                + "/.reminder/log/error";

        File dir = new File(dirPath);
        if (!dir.exists()) {
            // If the directory cannot be made, createNewFile throws IOException, which is only
            // printed; the FileWriter in uncaughtException may then fail too and end in its own
            // catch.
            dir.mkdirs();
        }
        File file = new File(dirPath, date + ".txt");
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    public void init(Context context) {
        Thread.setDefaultUncaughtExceptionHandler(this);

        this.context = context;
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     *
     * @param t 发生异常的线程
     * @param e 具体的异常
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The trace goes to standard error as well as to the log file.
        e.printStackTrace();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The trace is rendered into memory first so it can be written as a single string.
        e.printStackTrace(new PrintStream(baos));

        try {
            // The true flag opens the file in append mode.
            FileWriter fw = new FileWriter(createLogFile(), true);
            fw.write(baos.toString());
            fw.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                baos.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        // 结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
        Process.killProcess(Process.myPid());
        // Reached only if killProcess has not already ended the process.
        System.exit(0);
    }

}

/*
 * A single instance is installed as the default uncaught handler by init, which keeps the handler
 * it replaces; a crash then goes to logcat, then to the file, then to that earlier handler. init
 * must run before any crash, since uncaughtException reads context.
 */
package vc.cn.activity;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * 全局异常处理: an uncaught exception is logged and written to crash.log in the app's files dir,
 * then handed to the handler that was there before (which ends the process).
 */
public class CustomException implements Thread.UncaughtExceptionHandler {
    private static final CustomException instance = new CustomException();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    private CustomException() {
    }

    public static CustomException getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // Guards a second init: otherwise the instance would store itself as the earlier handler
        // and call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CustomException", "uncaught exception in " + thread.getName(), ex);
        try {
            // Append mode keeps earlier crashes; each entry is the time in epoch milliseconds, the
            // thread name, then the stack trace.
            PrintWriter out = new PrintWriter(new FileWriter(new File(context.getFilesDir(), "crash.log"), true));
            out.println(System.currentTimeMillis() + " " + thread.getName());
            ex.printStackTrace(out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no earlier handler, nothing more is done here.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}

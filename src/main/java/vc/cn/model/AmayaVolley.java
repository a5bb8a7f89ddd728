package vc.cn.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small request queue: AmayaRequests run on a few worker threads through HttpRequest, and
 * their listeners hear the result on the main thread.
 */
public class AmayaVolley {
    private static final int THREADS = 4;
    private static ExecutorService executor;
    private static Handler mainHandler;

    /**
     * Starts the queue (XApplication calls it at start-up; submit starts it too if needed).
     */
    public static synchronized void init(Context context) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(THREADS);
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static synchronized void submit(final AmayaRequest<?> request) {
        init(null);
        final Handler handler = mainHandler;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                handler.post(request.perform());
            }
        });
    }
}

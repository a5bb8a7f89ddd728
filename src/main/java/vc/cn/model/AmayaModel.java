/*
 * Base for the model singletons, giving all of them one EventBus for publishing results and one
 * cached thread pool for background work. Plain requests are handed to AmayaVolley, while file
 * uploads run AmayaPost.formUploadFile on the pool with the server host prepended to the relative
 * url.
 */
package vc.cn.model;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AmayaModel {
    private static EventBus eventBus = EventBus.getDefault();
    /**
     * A cached pool creates threads as needed and reuses idle ones, so the number of concurrent
     * uploads is not capped.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();

    public static void submit(Runnable runnable) {
        executor.submit(runnable);
    }

    public void post(Object event) {
        eventBus.post(event);
    }

    public void postSticky(Object event) {
        eventBus.postSticky(event);
    }

    public void submit(AmayaRequest request) {
        AmayaVolley.submit(request);
    }

    /**
     * Sets the multipart file field name to "images".
     */
    public void submit(final String url, HashMap<String, String> filePathMap, HashMap<String, String> paramsMap, final IUploadListener listener) {
        submit(url, "images", filePathMap, paramsMap, listener);
    }

    public void submit(final String url, final String fileKey, final HashMap<String, String> filePathMap, final HashMap<String, String> paramsMap, final IUploadListener listener) {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                AmayaPost.formUploadFile(AmayaUrls.getBaseServerUrl() + url, fileKey, paramsMap, filePathMap, listener);
            }
        };
        // Returns at once; the upload's result reaches the caller only through the listener.
        submit(runnable);
    }
}

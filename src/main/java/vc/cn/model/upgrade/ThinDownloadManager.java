/*
 * Runs DownloadRequests on a fixed thread pool and records each one's state under its id while it
 * is queued or running. Each job marks itself running, streams the HTTP body into the destination
 * file, and removes its state entry whatever the outcome. Progress, completion and failure are
 * posted to the request's listener on the main thread unless the request was cancelled. A 206
 * answer appends to the existing file, so a Range header resumes a partial download.
 */
package vc.cn.model.upgrade;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs DownloadRequests on a pool of threads over HttpURLConnection and reports to their
 * listeners on the main thread.
 */
public class ThinDownloadManager {
    private static final int STATUS_PENDING = 1;
    private static final int STATUS_RUNNING = 8;
    /**
     * query's answer for an id that is not queued or running.
     */
    public static final int STATUS_NOT_FOUND = 64;

    private final ExecutorService executor;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared by the caller's thread (add, query) and the worker threads (setState). Every access
     * goes through a synchronized method on this object.
     */
    private final Map<Integer, Integer> states = new HashMap<>();
    private int nextId;

    public ThinDownloadManager(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize);
    }

    public synchronized int query(int downloadId) {
        Integer state = states.get(downloadId);
        return state == null ? STATUS_NOT_FOUND : state;
    }

    /**
     * Queues the request under its own id and returns that id.
     */
    public synchronized int add(final DownloadRequest request) {
        // Id 0 means unassigned. The loop skips 0 and any id still in states, so a wrapped counter
        // cannot hand out 0 or a live id. For example, with nextId at 2 and 3 still in use, the
        // request gets 4. A request that already has a nonzero id keeps it.
        if (request.downloadId == 0) {
            do {
                request.downloadId = ++nextId;
            } while (request.downloadId == 0 || states.containsKey(request.downloadId));
        }
        states.put(request.downloadId, STATUS_PENDING);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The state moves from pending to running only once a pool thread picks the job
                // up, so query can tell waiting jobs from active ones.
                setState(request.downloadId, STATUS_RUNNING);
                try {
                    download(request);
                } finally {
                    // Cleared in finally, so after success, failure, cancellation or an exception
                    // query returns STATUS_NOT_FOUND for this id.
                    setState(request.downloadId, null);
                }
            }
        });
        return request.downloadId;
    }

    private synchronized void setState(int id, Integer state) {
        if (state == null) {
            states.remove(id);
        } else {
            states.put(id, state);
        }
    }

    private void download(final DownloadRequest r) {
        HttpURLConnection conn = null;
        try {
            File file = new File(r.destinationURI.getPath());
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            conn = (HttpURLConnection) new URL(r.uri.toString()).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            for (Map.Entry<String, String> h : r.headers.entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            int code = conn.getResponseCode();
            if (code == 416) {
                // The range starts at the end of the file: it is complete already.
                complete(r);
                return;
            }
            // Any other status, such as 404 or a 3xx not followed by HttpURLConnection, is
            // reported with that status code as errorCode.
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                fail(r, code, "HTTP " + code);
                return;
            }
            // A 206 continues the existing file, so the count starts at its current length. total
            // is that length plus the body length; for example, 1024 bytes on disk and a 3072-byte
            // body give 4096. An unknown content length makes total -1.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            long done = append ? file.length() : 0;
            long length = conn.getContentLength();
            final long total = length < 0 ? -1 : done + length;
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file, append);
            int lastProgress = -1;
            try {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) != -1; ) {
                    // Cancellation is checked once per 8 KB chunk. Returning here posts neither
                    // complete nor fail, and the finally blocks still close both streams and
                    // disconnect.
                    if (r.cancelled) {
                        return;
                    }
                    out.write(b, 0, n);
                    done += n;
                    // A progress callback is posted only when the whole percent changes. For
                    // example, with total 4096, done going from 1024 to 2048 moves progress from
                    // 25 to 50. With an unknown total, progress stays 0 and is posted only for the
                    // first chunk.
                    final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        final long downloaded = done;
                        post(r, new Runnable() {
                            @Override
                            public void run() {
                                r.listener.onProgress(r.downloadId, total, downloaded, progress);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            complete(r);
        } catch (Exception e) {
            // Errors in opening, reading or writing all end here as errorCode -1, with the
            // exception message as text, which may be "null".
            fail(r, -1, String.valueOf(e.getMessage()));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void complete(final DownloadRequest r) {
        post(r, new Runnable() {
            @Override
            public void run() {
                r.listener.onDownloadComplete(r.downloadId);
            }
        });
    }

    private void fail(final DownloadRequest r, final int code, final String message) {
        post(r, new Runnable() {
            @Override
            public void run() {
                r.listener.onDownloadFailed(r.downloadId, code, message);
            }
        });
    }

    /**
     * Delivers on the main thread, unless the request was cancelled or has no listener.
     */
    private void post(final DownloadRequest r, final Runnable callback) {
        if (r.listener == null || r.cancelled) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again on the main thread, so a cancel that lands after posting but
                // before delivery still drops the callback.
                if (!r.cancelled) {
                    callback.run();
                }
            }
        });
    }
}

package vc.cn.model.upgrade;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * One download of an http(s) uri into a local file, run by ThinDownloadManager.
 */
public class DownloadRequest {

    public enum Priority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    final Uri uri;
    int downloadId;
    Priority priority = Priority.NORMAL;
    Uri destinationURI;
    final Map<String, String> headers = new HashMap<>();
    DownloadStatusListener listener;
    volatile boolean cancelled;

    public DownloadRequest(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            throw new IllegalArgumentException("Can only download HTTP/HTTPS URIs: " + uri);
        }
        this.uri = uri;
    }

    void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    /**
     * The file to write; a plain path or a file:// uri.
     */
    public void setDestinationURI(Uri destinationURI) {
        this.destinationURI = destinationURI;
    }

    /**
     * E.g. "RANGE", "bytes=1024-" resumes: a 206 answer is appended to the file.
     */
    public void addCustomHeader(String key, String value) {
        headers.put(key, value);
    }

    public void setDownloadListener(DownloadStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Stops the download; no further callback comes.
     */
    public void cancel() {
        cancelled = true;
    }
}

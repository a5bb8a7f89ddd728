/*
 * Checks for a new app version and holds download and notification state. Of its methods, only
 * checkVersion does any work. It builds an AmayaRequest to the server base URL with three true
 * flags, parses the body with fastjson and hands the request to AmayaVolley. The isChecking flag
 * drops any call made while a check is still pending.
 */
package vc.cn.model;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.json.JSONException;

import vc.cn.model.upgrade.ThinDownloadManager;

public class DownloadModel extends AmayaModel {
    private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;
    private static DownloadModel downloadModel = new DownloadModel();
    /**
     * The download manager is created together with the instance, whether or not anything is ever
     * downloaded.
     */
    private ThinDownloadManager downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
    private NotificationManager wjqNM;
    private boolean isChecking;
    private boolean isDownloading;
    private RemoteViews wjqRV;
    private int lastProgress = -1;
    private Intent installIntent;
    private int downloadId;
    private Uri destinationUri;
    private Intent notificationIntent;
    private int max;

    private DownloadModel() {

    }

    public static DownloadModel instance() {
        return downloadModel;
    }

    public void release() {

    }

    public void checkVersion(final boolean fromAbout) {
        // The guard is a plain boolean read and set without locking, so it keeps checks apart only
        // when they come from one thread.
        if (isChecking) {
            return;
        }
        isChecking = true;
        AmayaRequest<JSONObject> request = new AmayaRequest<>(true, true, true, AmayaUrls.getBaseServerUrl(),
                new IAmayaListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Both callbacks clear the flag first so that a later check can run; a
                        // non-null response posts nothing here.
                        isChecking = false;
                        if (response == null) {
                            // A null parsed response counts as a failure and reuses the error
                            // event with code 924.
                            post(new AmayaEvent.VersionCheckError(fromAbout, 924, "error occured"));
                        }
                    }

                    @Override
                    public void onErrorResponse(int code, String message) {
                        isChecking = false;
                        post(new AmayaEvent.VersionCheckError(fromAbout, code, message));
                    }

                    @Override
                    public JSONObject parseData(String json) throws JSONException {
                        return JSON.parseObject(json);
                    }
                });
        submit(request);
    }


}

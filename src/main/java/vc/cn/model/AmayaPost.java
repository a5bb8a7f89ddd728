package vc.cn.model;

import java.util.HashMap;

import vc.cn.util.HttpRequest;
import vc.cn.util.StringUtils;

/**
 * Blocking multipart upload (HttpRequest.ImageOrFilePost); call it off the main thread.
 */
public class AmayaPost {

    /**
     * Posts the fields and the files (name to local path) under fileKey. The listener hears the
     * body on this thread, or code 925 when no answer came.
     */
    public static void formUploadFile(String url, String fileKey, HashMap<String, String> paramsMap,
                                      HashMap<String, String> filePathMap, IUploadListener listener) {
        String body = HttpRequest.ImageOrFilePost(url, paramsMap, filePathMap, fileKey, null);
        if (listener == null) {
            return;
        }
        if (StringUtils.isEmpty(body)) {
            listener.uploadError(AmayaRequest.ERROR_EMPTY, "no response");
        } else {
            listener.uploadOk(body);
        }
    }
}

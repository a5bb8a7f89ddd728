package vc.cn.model;

import java.util.HashMap;
import java.util.Map;

import vc.cn.util.HttpRequest;
import vc.cn.util.StringUtils;
import vc.cn.util.TQueue;

/**
 * One request for AmayaVolley. The url follows the getDataFromApi convention: "METHOD-path"
 * relative to the server, or a full url that may carry the method prefix; with no prefix it is a
 * GET. The body goes to the listener's parseData, then to onResponse; a failure goes to
 * onErrorResponse with 925 (no answer) or 924 (parseData threw).
 */
public class AmayaRequest<T> {
    public static final int ERROR_PARSE = 924;
    public static final int ERROR_EMPTY = 925;
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    private final boolean withCredentials;
    private final String url;
    private final IAmayaListener<T> listener;

    /**
     * withCredentials adds current_user and auth_token (to the query of a GET or DELETE, as form
     * fields otherwise). What the other two flags meant is not visible in the callers; they are
     * not used.
     */
    public AmayaRequest(boolean withCredentials, boolean flag2, boolean flag3, String url, IAmayaListener<T> listener) {
        this.withCredentials = withCredentials;
        this.url = url;
        this.listener = listener;
    }

    /**
     * Runs the request (on a worker thread) and returns the delivery of its result for the main
     * thread.
     */
    Runnable perform() {
        String method = "GET";
        String target = url;
        String path = url.replace(AmayaUrls.getBaseServerUrl(), "").replace(AmayaUrls.getBaseSsoUrl(), "");
        for (String m : METHODS) {
            if (path.startsWith(m + "-")) {
                method = m;
                target = url.startsWith("http") ? url.replace(m + "-", "") : AmayaUrls.getBaseServerUrl() + path.substring(m.length() + 1);
            }
        }
        String body;
        if ("GET".equals(method) || "DELETE".equals(method)) {
            if (withCredentials) {
                target += (target.contains("?") ? "&" : "?") + "current_user=" + TQueue.getInstance().getMyId()
                        + "&auth_token=" + VCAPI.getOneToken();
            }
            body = "GET".equals(method) ? HttpRequest.doGet(target) : HttpRequest.doDelete(target, "");
        } else {
            Map<String, String> fields = new HashMap<>();
            if (withCredentials) {
                fields.put("current_user", TQueue.getInstance().getMyId());
                fields.put("auth_token", VCAPI.getOneToken());
            }
            body = HttpRequest.sendMultiRequestBody(target, method, fields, null);
        }
        if (StringUtils.isEmpty(body)) {
            return error(ERROR_EMPTY, "no response");
        }
        try {
            final T data = listener.parseData(body);
            return new Runnable() {
                @Override
                public void run() {
                    listener.onResponse(data);
                }
            };
        } catch (Exception e) {
            return error(ERROR_PARSE, String.valueOf(e.getMessage()));
        }
    }

    private Runnable error(final int code, final String message) {
        return new Runnable() {
            @Override
            public void run() {
                listener.onErrorResponse(code, message);
            }
        };
    }
}

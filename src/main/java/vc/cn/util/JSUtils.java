package vc.cn.util;

import java.util.HashMap;

/**
 * Reads the messages web pages send through the JS bridge. A message is either a parameter list
 * "key=value[&key=value…]" (e.g. "startup=12", "reward=3"), whose keys hold no "/" or "?", or
 * else a url: a name such as "complete_startup_at_pc" or a path relative to the server.
 */
public class JSUtils {

    private static boolean isParams(String data) {
        int eq = data.indexOf('=');
        if (eq <= 0) {
            return false;
        }
        String key = data.substring(0, eq);
        return key.indexOf('/') < 0 && key.indexOf('?') < 0;
    }

    /**
     * The url of a url message; "" for a parameter message.
     */
    public static String getUrlFromMessage(String data) {
        if (data == null) {
            return "";
        }
        data = data.trim();
        return isParams(data) ? "" : data;
    }

    /**
     * The keys and values of a parameter message; empty for a url message.
     */
    public static HashMap<String, String> getParamsFromMessage(String data) {
        HashMap<String, String> params = new HashMap<>();
        if (data == null || !isParams(data.trim())) {
            return params;
        }
        for (String pair : data.trim().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return params;
    }
}

package vc.cn.util;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Saves a Map<Integer,String> as JSON text. It has its own preferences file, apart from
 * AmayaSPUtil, which stores plain strings under the same keys.
 */
public class SPUtils {
    private static final String NAME = "amaya_maps";

    public static void saveMaps(Context context, String key, Map<Integer, String> maps) {
        JSONObject json = new JSONObject();
        try {
            if (maps != null) {
                for (Map.Entry<Integer, String> e : maps.entrySet()) {
                    json.put(String.valueOf(e.getKey()), e.getValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, json.toString()).commit();
    }

    /**
     * Nothing stored gives an empty map the caller may fill.
     */
    public static Map<Integer, String> getMaps(Context context, String key) {
        Map<Integer, String> maps = new HashMap<>();
        String text = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
        if (text == null) {
            return maps;
        }
        try {
            JSONObject json = new JSONObject(text);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                maps.put(Integer.valueOf(k), json.getString(k));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maps;
    }
}

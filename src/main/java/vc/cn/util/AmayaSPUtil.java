package vc.cn.util;

import android.content.Context;
import android.content.SharedPreferences;

import vc.cn.activity.XApplication;

/**
 * SharedPreferences wrapper with no Context argument: it uses the context XApplication sets in
 * onCreate, so it works only after that. SPUtils keeps its maps in another file, because both
 * use the keys "industry", "round" and "district".
 */
public class AmayaSPUtil {
    private static final String NAME = "amaya";

    private static SharedPreferences sp() {
        return XApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        sp().edit().putString(key, value).commit();
    }

    public static void save(String key, boolean value) {
        sp().edit().putBoolean(key, value).commit();
    }

    public static void save(String key, int value) {
        sp().edit().putInt(key, value).commit();
    }

    public static void save(String key, long value) {
        sp().edit().putLong(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }
}

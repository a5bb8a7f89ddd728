package vc.cn.util;

import android.util.DisplayMetrics;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import vc.cn.activity.XApplication;

public class Tools {

    /**
     * Replaces null entries with "" in the given array itself and returns that same array; a null
     * array becomes an empty one.
     */
    public static String[] ValidString(String[] array) {
        if (array == null) {
            array = new String[0];
        } else {
            for (int i = 0; i < array.length; i++) {
                array[i] = (array[i] == null) ? "" : array[i];
            }
        }
        return array;
    }

    /**
     * judge array content whether contains the item
     *
     * @param obj  array
     * @param item item
     * @return true or false
     */
    public static boolean contains(Object[] obj, Object item) {
        // Compares by toString(), so the Integer 5 matches the String "5". A null item or a null
        // array gives false.
        boolean status = false;
        if (obj != null) {
            for (int i = 0; i < obj.length; i++) {
                if (item != null && item.toString().equals(obj[i].toString())) {
                    status = true;
                }
            }
        }
        return status;
    }

    /**
     * format string to specify format.
     *
     * @param src    the string.
     * @param format specify format.
     * @return formatted string.
     */
    public static String stringFormat(String src, String format) {
        // If src is not an int, it is returned unchanged. "42" with "000000" gives "000042".
        String resultStr = src;
        try {
            // like：  new java.text.DecimalFormat("000000000")
            DecimalFormat formatter = new DecimalFormat(format);
            resultStr = formatter.format(Integer.parseInt(src));
        } catch (NumberFormatException e) {
        }
        return resultStr;
    }

    /**
     * 判断字符串是否为空
     *
     * @param str 字符串
     * @return 如果字符串为null或者空格串，则返回true，否则返回false
     */
    public static boolean isNullorWhiteSpace(String str) {
        boolean flag = true;
        if (str != null && !str.trim().equals("")) {
            flag = false;
        }
        return flag;
    }

    /**
     * generate unique id
     *
     * @return uuid
     */
    public synchronized static String getKey() {
        UUID uuid = java.util.UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * generate UUID file name by extension name
     *
     * @param extension - extension name
     * @return UUID file name
     */
    public static String genUUIDFileName(String extension) {

        String uuidStr = getKey();
        StringBuilder fileName = new StringBuilder(uuidStr);
        fileName.append(".").append(extension);
        return fileName.toString();
    }

    /**
     * generate new file name.
     *
     * @return format: "yyyyMMddHHmmssSSS"
     */
    public static String getFileName() {

        // Two calls within the same millisecond produce the same name.
        Date dt = new Date(System.currentTimeMillis());
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return fmt.format(dt);
    }

    /**
     * get phone screen width.
     *
     * @return phone screen width.
     */
    public static int getScreenWidth() {
        DisplayMetrics displayMetrics =
                XApplication.getInstance().getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * get phone screen height.
     *
     * @return phone screen height.
     */
    public static int getScreenHeight() {
        DisplayMetrics displayMetrics =
                XApplication.getInstance().getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }
    /**
     * Rounds the width up to 480, 720 or 1080, so 600 becomes "720". Widths above 1080 are
     * returned unchanged.
     */
    public static String getScreenWidthForLoadAppImg() {
        int w = getScreenWidth();
        Log.d("tin1screenWbefore", w+"");
        if(w <= 480) {
            w = 480;
        }else if(w <= 720) {
            w = 720;
        }else if(w <= 1080) {
            w = 1080;
        }
        Log.d("tin1screenWafter", w+"");
        return w+"";
    }

    /**
     * Compares the dot-separated parts as integers, so "1.10" is newer than "1.9". Equal strings
     * give false. If all common parts match but the strings differ, as in "1.2" and "1.2.1", the
     * result is true only when the online version has more parts. A non-numeric part throws
     * NumberFormatException.
     */
    public static boolean isAppNewVersion(String localVersion, String onlineVersion) {
        boolean b = false;
        if (!localVersion.equals(onlineVersion)) {
            String[] local_a = localVersion.split("\\.");
            String[] online_a = onlineVersion.split("\\.");
            int len = local_a.length < online_a.length ? local_a.length : online_a.length;
            for (int i = 0; i < len; i++) {
                if (Integer.parseInt(online_a[i]) > Integer.parseInt(local_a[i])) {
                    return true;
                }
                if (Integer.parseInt(online_a[i]) < Integer.parseInt(local_a[i])) {
                    return false;
                }
            }
            b = online_a.length > local_a.length;
        }
        return b;
    }
}

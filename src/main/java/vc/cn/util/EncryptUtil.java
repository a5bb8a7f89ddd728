package vc.cn.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 of UTF-8 text, as the API expects for form and query values.
 */
public class EncryptUtil {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * One line with no line breaks, so the value can sit in a url. null gives "".
     */
    public static String encryptBASE64(String str) {
        if (str == null) {
            return "";
        }
        return Base64.encodeToString(str.getBytes(UTF8), Base64.NO_WRAP);
    }

    /**
     * Line breaks are skipped. null, "" or text that is not Base64 gives "".
     */
    public static String decryptBASE64(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        try {
            return new String(Base64.decode(str, Base64.DEFAULT), UTF8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}

/*
 * Reads a bundled text asset fully into memory and returns it as one string, with an empty string
 * on any failure.
 */
package vc.cn.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import vc.cn.activity.XApplication;

public class FileUtil {

    /**
     * The About-Us text from the asset "aboutus.txt" (UTF-8); "" if it cannot be read.
     */
    public static String aboutUs() {
        try {
            InputStream in = XApplication.getContext().getAssets().open("aboutus.txt");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) != -1; ) {
                    out.write(b, 0, n);
                }
            } finally {
                in.close();
            }
            // The text is decoded only once all bytes are in, so a multi-byte UTF-8 character
            // split across two 4096-byte reads stays whole.
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

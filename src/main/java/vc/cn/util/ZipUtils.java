package vc.cn.util;

import java.io.IOException;

public class ZipUtils {

    /**
     * Zips the file at srcPath into zipPath. A failure is only logged.
     */
    public static void createZip(String srcPath, String zipPath) {
        try {
            new ZipControl().writeByApacheZipOutputStream(new String[]{srcPath}, zipPath, "");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Streams each listed file into a new zip at zipPath. It creates missing parent folders and
 * replaces any file already at that path. Each file is copied in 8 KB chunks into an entry named
 * after its base name. The streams are closed in finally blocks, so an exception still releases
 * them before it reaches the caller.
 */
package vc.cn.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs files into one zip for upload.
 */
public class ZipControl {

    /**
     * Writes each file (by its name, no folders) into zipPath, with the archive comment given.
     */
    public void writeByApacheZipOutputStream(String[] files, String zipPath, String comment) throws IOException {
        File zip = new File(zipPath);
        if (zip.getParentFile() != null) {
            zip.getParentFile().mkdirs();
        }
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        try {
            out.setComment(comment);
            for (String path : files) {
                File file = new File(path);
                // Two paths with the same file name give a duplicate entry name, which
                // ZipOutputStream rejects with a ZipException.
                out.putNextEntry(new ZipEntry(file.getName()));
                InputStream in = new FileInputStream(file);
                try {
                    byte[] b = new byte[8192];
                    // read returns -1 only at end of file; n bytes are written per chunk, so the
                    // last partial chunk is copied exactly.
                    for (int n; (n = in.read(b)) != -1; ) {
                        out.write(b, 0, n);
                    }
                } finally {
                    in.close();
                }
                out.closeEntry();
            }
        } finally {
            out.close();
        }
    }
}

/*
 * Every request goes through open(), which sets the method, timeouts and no caching. send() writes
 * an optional JSON body, while multipart() streams the text parts, then the file parts, then the
 * closing boundary. Both finish in read(), which picks the error or normal stream by status code.
 * Every path disconnects the connection in finally. getImgFromServer is the one method that
 * decodes bytes into a Bitmap instead of text.
 */
package vc.cn.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.UUID;

/**
 * Blocking HTTP client on HttpURLConnection; call it off the main thread. Every method returns
 * the response body as text, also for HTTP error statuses, and "" when the request could not be
 * made. None throws.
 */
public class HttpRequest {
    /**
     * Timeouts are in milliseconds, 15 s to connect and 30 s between reads. An expiry throws,
     * which the text methods turn into "" and getImgFromServer into null.
     */
    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;
    /**
     * This type is sent only when a non-empty body is actually written.
     */
    private static final String JSON = "application/json; charset=utf-8";

    public static String doGet(String url) {
        return send("GET", url, null, null);
    }

    public static String doPost(String url, String json) {
        return send("POST", url, json, JSON);
    }

    public static String doPut(String url, String json) {
        return send("PUT", url, json, JSON);
    }

    /**
     * An empty body sends none.
     */
    public static String doDelete(String url, String json) {
        return send("DELETE", url, json, JSON);
    }

    /**
     * Multipart POST of the text fields and files (field name to local path). files may be null.
     * Each file part is named fileField, or its key in files when fileField is null. headers (may
     * be null) are added to the request.
     */
    public static String ImageOrFilePost(String url, Map<String, String> textMap, Map<String, String> files,
                                         String fileField, Map<String, String> headers) {
        // false means a field name ending in "[]" is still sent as a single part with its whole
        // value.
        return multipart("POST", url, textMap, files, fileField, false, headers);
    }

    public static String ImageOrFilePut(String url, Map<String, String> textMap, Map<String, String> files,
                                        String fileField, Map<String, String> headers) {
        return multipart("PUT", url, textMap, files, fileField, false, headers);
    }

    /**
     * Like ImageOrFilePost, but a field whose name ends in "[]" carries a list: its value is split
     * on "," and each non-empty item goes as its own part, e.g. ",YQ==,Yg==" gives two parts.
     */
    public static String ImageOrFileOrArrayPost(String url, Map<String, String> textMap, Map<String, String> files,
                                                String fileField) {
        // No extra headers are sent on this path.
        return multipart("POST", url, textMap, files, fileField, true, null);
    }

    public static String sendMultiRequestBody(String url, String method, Map<String, String> textMap,
                                              Map<String, String> files) {
        // The caller chooses the method, and each file part is named by its key in files.
        return multipart(method, url, textMap, files, null, false, null);
    }

    /**
     * null when the image cannot be fetched or decoded.
     */
    public static Bitmap getImgFromServer(String url) {
        HttpURLConnection conn = null;
        try {
            // Any failure, including the exception getInputStream throws for an error status, ends
            // in the catch and returns null.
            conn = open("GET", url);
            InputStream in = conn.getInputStream();
            try {
                // decodeStream yields null when the bytes are not a decodable image, and that null
                // is returned as is.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static HttpURLConnection open(String method, String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        conn.setUseCaches(false);
        // This is an ordinary extra header; the bodies get their UTF-8 encoding from the explicit
        // getBytes("UTF-8") calls.
        conn.setRequestProperty("Charset", "UTF-8");
        return conn;
    }

    private static String send(String method, String url, String body, String contentType) {
        HttpURLConnection conn = null;
        try {
            conn = open(method, url);
            // A null or empty body skips setDoOutput and Content-Type. doGet always passes null
            // here.
            if (body != null && body.length() > 0) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                // Closing the stream completes the body before read() asks for the response.
                out.close();
            }
            return read(conn);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String multipart(String method, String url, Map<String, String> textMap, Map<String, String> files,
                                    String fileField, boolean arrays, Map<String, String> headers) {
        // The boundary is "----amaya" plus the 32 hex digits of a random UUID with its dashes
        // removed, which makes a clash with part content unlikely.
        String boundary = "----amaya" + UUID.randomUUID().toString().replace("-", "");
        HttpURLConnection conn = null;
        try {
            conn = open(method, url);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            if (textMap != null) {
                for (Map.Entry<String, String> e : textMap.entrySet()) {
                    String name = e.getKey(), value = e.getValue();
                    // Null values are skipped. All text parts are written before any file part.
                    if (value == null) {
                        continue;
                    }
                    if (arrays && name.endsWith("[]")) {
                        // split drops trailing empty items, and the length check drops the rest,
                        // so "a,,b," gives the two parts a and b.
                        for (String item : value.split(",")) {
                            if (item.length() > 0) {
                                textPart(out, boundary, name, item);
                            }
                        }
                    } else {
                        textPart(out, boundary, name, value);
                    }
                }
            }
            if (files != null) {
                for (Map.Entry<String, String> e : files.entrySet()) {
                    if (e.getValue() == null) {
                        continue;
                    }
                    File file = new File(e.getValue());
                    // The type is guessed from the extension, so "x.png" gives image/png. An
                    // unknown extension falls back to application/zip for ".zip" and
                    // application/octet-stream otherwise.
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    if (type == null) {
                        type = file.getName().endsWith(".zip") ? "application/zip" : "application/octet-stream";
                    }
                    // filename carries only the file's own name, not its local path.
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\""
                            + (fileField != null ? fileField : e.getKey()) + "\"; filename=\"" + file.getName()
                            + "\"\r\nContent-Type: " + type + "\r\n\r\n").getBytes("UTF-8"));
                    // A missing or unreadable file throws here, and the whole call returns "".
                    InputStream in = new FileInputStream(file);
                    try {
                        copy(in, out);
                    } finally {
                        in.close();
                    }
                    out.write("\r\n".getBytes("UTF-8"));
                }
            }
            // The closing delimiter is the boundary with two trailing dashes, which ends the
            // multipart body.
            out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
            out.close();
            // The response is read only after the body stream is closed.
            return read(conn);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void textPart(DataOutputStream out, String boundary, String name, String value) throws IOException {
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name
                + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + value + "\r\n").getBytes("UTF-8"));
    }

    private static String read(HttpURLConnection conn) throws IOException {
        // getResponseCode completes the exchange. For a status of 400 or more the error stream is
        // read, because getInputStream would throw there.
        int status = conn.getResponseCode();
        InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
        // getErrorStream can be null when the error response has no body, which yields "".
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            copy(in, buf);
        } finally {
            in.close();
        }
        // The text is decoded once at the end, so multi-byte characters that cross buffer reads
        // are not split.
        return buf.toString("UTF-8");
    }

    /**
     * Package-private helper that leaves both streams open; each caller closes them itself.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) != -1; ) {
            out.write(b, 0, n);
        }
    }
}

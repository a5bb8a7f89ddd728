package vc.cn.util;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import vc.cn.bean.LoginResultBean;

/**
 * Disk cache of Serializable objects, one file per key under the app's cache dir ("ACache").
 * The static helpers keep the signed-in user as serialized text.
 */
public class ACache {
    /**
     * Not "user": that key is read with getAsObject as a LoginResultBean.
     */
    private static final String KEY_USER_RESULT = "user_result";
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        try {
            FileOutputStream out = new FileOutputStream(file(key));
            try {
                out.write(toBytes(value));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * null when the key is missing or its file cannot be read back.
     */
    public Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(f));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    private static byte[] toBytes(Serializable value) throws java.io.IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(buf);
        out.writeObject(value);
        out.close();
        return buf.toByteArray();
    }

    /**
     * Base64 of the serialized bean; null gives "".
     */
    public static String serialize(LoginResultBean bean) {
        if (bean == null) {
            return "";
        }
        try {
            return Base64.encodeToString(toBytes(bean), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * null for "", null or text that does not hold a LoginResultBean.
     */
    public static LoginResultBean deSerialization(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            try {
                return (LoginResultBean) in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveUserResult(Context context, String text) {
        get(context).put(KEY_USER_RESULT, text == null ? "" : text);
    }

    /**
     * "" when nothing was saved.
     */
    public static String getUserRusult(Context context) {
        Object text = get(context).getAsObject(KEY_USER_RESULT);
        return text instanceof String ? (String) text : "";
    }
}

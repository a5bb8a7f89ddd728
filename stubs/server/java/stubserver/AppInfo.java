// Stand-in for the app's backend server: the Android update check (against the version in the data file; the
// "apk" is a small file this server serves), the rating prompt, the splash image and publishing from a PC page.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static stubserver.StubServer.*;

class AppInfo {
    /** Compares dotted versions ("3.1.0" < "3.10"); missing parts count as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int num(String s) { try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; } }

    static void register(StubServer s) throws IOException {
        Store st = s.store;
        JSONObject app = st.data.getJSONObject("app"), android = app.getJSONObject("android");
        String splash = st.picture(app.getString("splash"));
        String apk = st.saveFile(("Stand-in package of version " + android.getString("version")).getBytes(StandardCharsets.UTF_8),
                "application/vnd.android.package-archive");
        s.on("GET", "api/v4/app_loading_images", r -> {
            JSONObject d = new JSONObject();
            d.put("image", splash);
            return ok(d);
        });
        s.on("GET", "api/v4/app/check_android_update", r -> {
            JSONObject d = new JSONObject(true);
            d.put("need_upgrade", compare(r.s("version").trim(), android.getString("version")) < 0);
            d.put("lastest_version", android.get("version"));
            d.put("title", android.get("title")); d.put("message", android.get("message"));
            d.put("url", apk); d.put("force", android.getBooleanValue("force"));
            return ok(d);
        });
        s.on("GET", "api/v4/app/check_app_evaluation", r -> {
            JSONObject d = new JSONObject();
            d.put("need_evaluate", app.getBooleanValue("need_evaluate"));
            return ok(d);
        });
        s.on("POST", "publish_from_app", r -> {
            JSONObject u = st.users.get(r.num("user_id", 0)), su = st.startups.get(r.num("startup_id", 0));
            if (u == null || !u.getString("phone").equals(r.s("phone").trim())) return err(FAILED, "用户信息不符");
            if (su == null || su.getIntValue("user_id") != Store.idOf(u)) return err(FAILED, "项目不存在");
            if (r.s("token").trim().isEmpty()) return err(FAILED, "二维码无效");
            return ok(null);
        });
    }
}

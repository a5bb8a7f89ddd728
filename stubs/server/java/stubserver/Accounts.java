// Stand-in for the app's backend server: accounts (SMS codes, register, sign-in, auth tokens, password,
// phone binding, device token). SMS codes are printed on the console in place of an SMS gateway.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import javax.crypto.Cipher;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import static stubserver.StubServer.*;

class Accounts {
    private static PrivateKey key;

    /** The private half of the project's RSA pair (PKCS#8, Base64 text) from the class path. */
    private static synchronized PrivateKey key() throws Exception {
        if (key == null) {
            try (InputStream in = Accounts.class.getResourceAsStream("/rsa_private_key.txt")) {
                String text = new String(in.readAllBytes(), StandardCharsets.US_ASCII).replaceAll("-----[^-]+-----|\\s", "");
                key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(text)));
            }
        }
        return key;
    }

    /** Encrypts with the private key (the app decrypts with its public half); Base64 text. */
    static String encrypt(String text) throws Exception {
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, key());
        return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Decrypts what the app encrypted with the public key; null if it is not such a text. */
    static String decrypt(String b64) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, key());
            return new String(c.doFinal(Base64.getMimeDecoder().decode(b64.replace(' ', '+').trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static JSONObject sendCode(Store st, String phone) throws Exception {
        String code = String.valueOf(st.smsCode());
        st.smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        JSONObject d = new JSONObject();
        d.put("verify_code", encrypt(code));
        return ok(d);
    }

    private static boolean codeOk(Store st, Req r, String phone) {
        String code = st.smsCodes.get(phone);
        return code != null && code.equals(r.s("verify_code").trim());
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.on("POST", "api/users/send_verify_phone_code", r -> {
            String phone = r.s("phone").trim();
            if (phone.isEmpty()) return err(FAILED, "请输入手机号");
            JSONObject owner = st.userByLogin(phone);
            if (owner != null && owner != r.user) return err(ACCOUNT_EXISTS, "账号已存在");
            return sendCode(st, phone);
        });
        s.on("POST", "api/users/verify_code_for_password", r -> {
            String phone = r.s("phone").trim();
            return st.userByLogin(phone) == null ? err(NO_ACCOUNT, "用户不存在") : sendCode(st, phone);
        });
        s.on("PUT", "api/users/update_password", r -> {
            String phone = r.s("phone").trim(), password = decrypt(r.raw("password") == null ? "" : r.raw("password"));
            JSONObject u = st.userByLogin(phone);
            if (u == null) return err(NO_ACCOUNT, "用户不存在");
            if (!codeOk(st, r, phone)) return err(FAILED, "验证码错误");
            if (password == null || password.isEmpty()) return err(FAILED, "密码无效");
            u.put("password", password);
            st.smsCodes.remove(phone);
            return ok(null);
        });
        s.on("POST", "api/v4/users", r -> {
            String phone = r.s("user[phone]").trim(), email = r.s("user[email]").trim();
            String password = decrypt(r.raw("user[password]") == null ? "" : r.raw("user[password]"));
            if (st.userByLogin(phone) != null) return err(ACCOUNT_EXISTS, "账号已存在");
            if (!email.isEmpty() && st.userByLogin(email) != null) return err(EMAIL_TAKEN, "邮箱已被注册");
            if (!codeOk(st, r, phone)) return err(FAILED, "验证码错误");
            if (password == null || password.isEmpty()) return err(FAILED, "密码无效");
            JSONObject u = st.newUser(st.nextId("user"));
            u.put("phone", phone); u.put("password", password); u.put("email", email);
            u.put("name", r.s("user[name]").trim()); u.put("company", r.s("user[company]").trim()); u.put("title", r.s("user[title]").trim());
            u.put("avatar", st.saveImage(r.file("file")));
            u.put("phone_verified_at", now());
            st.users.put(u.getIntValue("id"), u);
            st.smsCodes.remove(phone);
            JSONObject d = new JSONObject();
            d.put("id", u.getIntValue("id"));
            return ok(d);
        });
        s.on("POST", "api/users/sign_in", r -> {
            JSONObject u = st.userByLogin(r.s("user[login]").trim());
            if (u == null) return err(NO_ACCOUNT, "账号不存在");
            String password = decrypt(r.raw("user[password]") == null ? "" : r.raw("user[password]"));
            if (password == null || !password.equals(u.getString("password"))) return err(WRONG_PASSWORD, "密码错误");
            String sso = st.token();
            st.ssoTokens.put(sso, u.getIntValue("id"));
            JSONObject d = new JSONObject(true);
            d.put("uid", String.valueOf(u.getIntValue("id")));
            d.put("sso_auth_token", sso);
            return ok(d);
        });
        s.on("POST", "api/v4/users/verify_auth_token", r -> {
            Integer id = st.ssoTokens.remove(r.s("sso_auth_token").trim());
            if (id == null || !String.valueOf(id).equals(r.s("uid").trim())) return err(WRONG_PASSWORD, "登录验证失败，请重新登录");
            JSONObject u = st.users.get(id);
            u.put("webview_token", st.token());
            r.user = u;
            JSONObject d = st.userView(u, u);
            d.put("auth_tokens", st.issueTokens(id));
            return ok(d);
        });
        s.on("POST", "api/v4/users/regenerate_auth_tokens", r -> {
            JSONObject d = new JSONObject();
            d.put("auth_tokens", st.issueTokens(r.meId()));
            return ok(d);
        });
        s.on("POST", "api/v4/users/verify_phone_code", r -> {
            JSONObject me = r.me();
            String phone = r.s("phone").trim();
            if (!codeOk(st, r, phone)) return err(FAILED, "验证码错误");
            JSONObject owner = st.userByLogin(phone);
            if (owner != null && owner != me) return err(ACCOUNT_EXISTS, "该手机号已被其他账号使用");
            me.put("phone", phone); me.put("phone_verified_at", now());
            st.smsCodes.remove(phone);
            return ok(null);
        });
        s.on("POST", "api/v4/user_android_devices", r -> {
            r.me().put("device_token", r.s("device_token").trim());
            return ok(null);
        });
    }
}

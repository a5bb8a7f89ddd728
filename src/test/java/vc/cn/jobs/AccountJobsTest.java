/*
 * Robolectric tests that walk account flows end to end through the Start harness. launch starts
 * the app, and does runs one scripted step (tap, type, swipe, pick, open, back, row or idle) and
 * returns the screen as text. Each test searches that text for activity headers, back-stack lines,
 * view texts and toasts. A backend started once for the class answers the app's requests, and
 * verification codes are read from what it prints, captured by a tee on standard out. Accounts
 * needed in advance are made over plain HTTP, and preferences and the token table are checked
 * directly.
 */
package vc.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vc.cn.R;
import vc.cn.tools.Start;
import vc.cn.bean.Token;
import vc.cn.database.dao.TokenDao;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.RSAUtils;

/** The account jobs: guide, sign-in, register, password, phone binding, guest, logout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {
    /** The console as the stand-in server writes it: the SMS codes are read from there. */
    static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    /**
     * Runs once per class: starts the backend, then replaces System.out with a stream that copies
     * each byte to the old stream and to console, locked on console so a read in smsCode never
     * overlaps a write.
     */
    @BeforeClass public static void backend() throws Exception {
        Start.backend();
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override public void write(int b) { out.write(b); synchronized (console) { console.write(b); } }
            @Override public void write(byte[] b, int off, int len) { out.write(b, off, len); synchronized (console) { console.write(b, off, len); } }
        }, true));
    }

    /**
     * A phone has one application for the process; Robolectric makes one per test, and the ActivitySkipHelper
     * singleton would keep starting the login screen from the first test's.
     */
    @Before public void oneApplication() throws Exception {
        // Before every test, reflection points the private mContext of the ActivitySkipHelper
        // singleton at this test's application.
        java.lang.reflect.Field f = ActivitySkipHelper.class.getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(ActivitySkipHelper.getInstance(), RuntimeEnvironment.getApplication());
    }

    /** The last SMS code the stand-in server printed for the phone. */
    static String smsCode(String phone) {
        String text;
        synchronized (console) { text = console.toString(); }
        // The loop keeps the last match, so a resent code replaces an earlier one; the result is
        // null if nothing was printed for that phone.
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(text);
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** A picture file, as the gallery or the camera would give one (pick FILE). */
    static String picture(String name) throws Exception {
        // Writes a 60 by 60 transparent PNG into the cache directory and returns its path for a
        // pick step.
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** The app started on its first run, past the guide: PreLoginActivity. */
    static Start pastGuide() throws Exception {
        Start phone = Start.launch();
        // Three swipes reach the last guide page, where the start button appears.
        for (int i = 0; i < 3; i++) phone.does("swipe WelcomePage");
        phone.does("tap iv_btn");
        return phone;
    }

    /** An account of our own made on the stand-in server as another phone would (password 123456). */
    static void newAccount(String phone, String email) throws Exception {
        // Asks for a code, then registers with the code read from the console; fields are Base64
        // encoded, the password is encrypted with RSAUtils, and the name is the phone.
        post("api/users/send_verify_phone_code", "phone=" + b64(phone));
        post("api/v4/users", "user[phone]=" + b64(phone) + "&user[email]=" + b64(email) + "&user[name]=" + b64(phone)
                + "&verify_code=" + b64(smsCode(phone)) + "&user[password]=" + RSAUtils.encrypt("123456"));
    }

    /**
     * Standard Base64 of the UTF-8 bytes, whose output can hold +, / and = padding.
     */
    static String b64(String s) {
        return java.util.Base64.getEncoder().encodeToString(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static void post(String path, String form) throws Exception {
        StringBuilder body = new StringBuilder();
        // Splits on & and then only at the first =, so a Base64 value ending in == keeps its
        // padding; URL-encoding then carries + / = intact, and values must not contain &.
        for (String kv : form.split("&")) {
            int eq = kv.indexOf('=');
            body.append(body.length() > 0 ? "&" : "").append(URLEncoder.encode(kv.substring(0, eq), "UTF-8"))
                    .append('=').append(URLEncoder.encode(kv.substring(eq + 1), "UTF-8"));
        }
        // The path is appended to baseUrl as given; setDoOutput with a written body makes this a
        // POST.
        HttpURLConnection c = (HttpURLConnection) new URL(Start.backend().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        // getInputStream throws on an error status, failing the test; otherwise the reply must
        // contain 10000 and is used as the assertion message.
        try (InputStream in = c.getInputStream()) { String r = new String(in.readAllBytes(), "UTF-8"); assertTrue(r, r.contains("10000")); }
    }

    /** Signs in on the LoginActivity as a person does; answers the screen after. */
    static String signIn(Start phone, String login, String password) throws Exception {
        phone.does("open LoginActivity");
        phone.does("type phone_num " + login);
        phone.does("type password " + password);
        // Joins the dump after the tap with the one after idle, so toasts raised by the tap and
        // the screen reached after pending work are both searchable.
        return phone.does("tap tv_login") + phone.does("idle");
    }

    @Test public void firstRunShowsTheGuideThenPreLogin() throws Exception {
        Start phone = Start.launch();
        String s = phone.does("idle");
        // The first launch shows the welcome screen without the start button.
        assertTrue(s, s.contains("WelcomeActivity") && !s.contains("#iv_btn"));
        // the default channel's pictures (the manifest's UMENG_CHANNEL is not xiaomi or huawei)
        ImageView first = (ImageView) phone.view("tv_pic");
        // The first page's picture must come from bg_welcome1.
        assertEquals(R.drawable.bg_welcome1, shadowOf(first.getDrawable()).getCreatedFromResId());
        phone.does("swipe WelcomePage");
        phone.does("swipe WelcomePage");
        s = phone.does("swipe WelcomePage");
        assertTrue(s, s.contains("#iv_btn"));
        s = phone.does("tap iv_btn");
        // The guide's button leaves PreLoginActivity alone on the stack, with guest entry offered.
        assertTrue(s, s.contains("stack: PreLoginActivity\n") && s.contains("#tv_guest"));
        // the same version starts again: no guide
        Start again = Start.launch();
        s = again.does("idle");
        assertTrue(s, s.contains("== vc.cn.activity.PreLoginActivity"));
    }

    @Test public void signInWithPhoneOrEmailThenAgainByItself() throws Exception {
        Start phone = pastGuide();
        phone.does("tap tv_login");
        phone.does("type phone_num 15500009999");
        phone.does("type password 123456");
        phone.does("tap tv_login");
        String s = phone.does("idle");
        // An unregistered phone brings up LoginDialog saying the phone does not exist, and not the
        // generic CustomDialog.
        assertTrue(s, s.contains("LoginDialog") && s.contains("手机号不存在") && !s.contains("CustomDialog"));
        s = phone.does("tap ensure");
        // Confirming goes to registration with the phone carried over.
        assertTrue(s, s.contains("== vc.cn.activity.RegisterActivity") && s.contains("\"15500009999\""));
        phone.does("back");
        phone.does("type phone_num 13800000001");
        phone.does("type password 654321");
        s = phone.does("tap tv_login") + phone.does("idle");
        // A wrong password stays on LoginActivity with a wrong-password toast.
        assertTrue(s, s.contains("== vc.cn.activity.LoginActivity") && s.contains("toast: \"密码错误\""));
        phone.does("type password 123456");
        phone.does("tap tv_login");
        s = phone.does("idle");
        // A successful sign-in clears the stack to MainActivity and saves the account id in
        // preferences.
        assertTrue(s, s.contains("== vc.cn.activity.MainActivity   stack: MainActivity\n"));
        assertEquals("101", AmayaSPUtil.getString("id", ""));
        // the last account is filled in; an e-mail works as well
        s = phone.does("open LoginActivity");
        assertTrue(s, s.contains("#phone_num \"13800000001\""));
        s = signIn(phone, "wang.fang@example.com", "123456");
        assertTrue(s, s.contains("== vc.cn.activity.MainActivity"));
        // The e-mail sign-in switches the saved id to that account's.
        assertEquals("103", AmayaSPUtil.getString("id", ""));
        // the next start signs in by itself and goes to the main screen
        s = Start.launch().does("idle");
        assertTrue(s, s.contains("== vc.cn.activity.MainActivity"));
    }

    /**
     * Register with an SMS code, complete the profile, signed in; then change the name on the profile (also the
     * test of one account from SMS code to register, sign-in and a profile change through VCAPI and the screens).
     */
    @Test public void registerWithSmsCodeThenCompleteAndChangeTheProfile() throws Exception {
        Start phone = pastGuide();
        phone.does("tap tv_register");
        phone.does("type phone_num 13800000001");
        String s = phone.does("tap get_verify_code") + phone.does("idle");
        // A phone already registered gets an account-exists toast instead of a code.
        assertTrue(s, s.contains("toast: \"账号已存在\""));
        phone.does("type phone_num 15500000011");
        phone.does("tap get_verify_code");
        s = phone.does("idle");
        assertTrue(s, s.matches("(?s).*#get_verify_code \"\\d+s\".*")); // the countdown
        phone.does("type password 123456");
        phone.does("type verify_code 000000");
        s = phone.does("tap tv_regist");
        assertTrue(s, s.contains("toast: \"验证码错误\""));
        phone.does("type verify_code " + smsCode("15500000011"));
        // The agreement box starts checked, so this tap clears it, and registration is refused
        // until the next tap checks it again.
        phone.does("tap rb_button");
        s = phone.does("tap tv_regist");
        assertTrue(s, s.contains("toast: \"请同意用户协议\""));
        phone.does("tap rb_button");
        s = phone.does("tap tv_regist");
        assertTrue(s, s.contains("== vc.cn.activity.SignUpActivity"));

        phone.does("tap \"完成\"");
        phone.does("idle");
        // Finishing with an empty profile stays on SignUpActivity.
        assertTrue(phone.does("show"), phone.does("show").contains("== vc.cn.activity.SignUpActivity"));
        // the avatar: a photo from the camera, then cropped
        phone.does("tap avatar");
        phone.does("tap from_camera");
        String photo = picture("photo");
        // The first pick answers the camera, and the second answers the crop screen opened after
        // idle.
        phone.does("pick " + photo);
        phone.does("idle");
        phone.does("pick " + photo);
        // Name, company, title and e-mail complete the profile; the e-mail is later used to sign
        // in.
        phone.does("type name 新用户甲");
        phone.does("type company 甲公司");
        phone.does("type title 创始人");
        phone.does("type email acct11@example.com");
        phone.does("tap \"完成\"");
        phone.does("idle");
        s = phone.does("idle");
        assertTrue(s, s.contains("== vc.cn.activity.MainActivity   stack: MainActivity\n"));
        // The new account's id, read from preferences, opens its profile below.
        String id = AmayaSPUtil.getString("id", "");

        // the profile: change the name
        phone.does("open PersonalInfoActivity userId:int=" + id);
        s = phone.does("idle");
        assertTrue(s, s.contains("#tv_name \"新用户甲\""));
        s = phone.does("tap rl_name");
        assertTrue(s, s.contains("#et_editname \"新用户甲\""));
        phone.does("type et_editname 新用户乙");
        phone.does("tap \"保存\"");
        phone.does("idle");
        s = phone.does("idle");
        assertTrue(s, s.contains("== vc.cn.activity.PersonalInfoActivity") && s.contains("#tv_name \"新用户乙\""));
        // the server keeps it: signed in again, the profile shows the new name
        signIn(phone, "acct11@example.com", "123456");
        phone.does("open PersonalInfoActivity userId:int=" + id);
        s = phone.does("idle");
        assertTrue(s, s.contains("#tv_name \"新用户乙\"") && s.contains("\"15500000011\""));
    }

    @Test public void resetThenChangeThePassword() throws Exception {
        // The account is made over HTTP, so the test starts from a known password.
        newAccount("15500000041", "acct41@example.com");
        Start phone = pastGuide();
        phone.does("tap tv_login");
        phone.does("type phone_num 15500000041");
        String s = phone.does("tap forget_password");
        // The phone typed on the login screen is carried to the reset screen.
        assertTrue(s, s.contains("== vc.cn.activity.ForgetPassword") && s.contains("#et_phone_num \"15500000041\""));
        phone.does("tap get_verify_code");
        phone.does("idle");
        phone.does("type verify_code " + smsCode("15500000041"));
        phone.does("type new_password 123");
        phone.does("tap \"完成\"");
        phone.does("idle");
        // A three-character new password leaves the reset screen open.
        assertTrue(phone.does("show"), phone.does("show").contains("== vc.cn.activity.ForgetPassword"));
        phone.does("type new_password abcdef1");
        phone.does("tap \"完成\"");
        phone.does("idle");
        s = phone.does("show");
        // A successful reset returns to login with the phone filled in.
        assertTrue(s, s.contains("== vc.cn.activity.LoginActivity") && s.contains("#phone_num \"15500000041\""));
        s = signIn(phone, "15500000041", "123456");
        assertTrue(s, s.contains("toast: \"密码错误\""));
        s = signIn(phone, "15500000041", "abcdef1");
        assertTrue(s, s.contains("== vc.cn.activity.MainActivity"));

        // change it from the settings: the phone is the account's, shown not typed
        phone.does("open SettingActivity");
        s = phone.does("tap rl_modify_pwd");
        assertTrue(s, s.contains("== vc.cn.activity.ForgetPassword") && s.contains("#tv_phone_num \"15500000041\""));
        phone.does("tap get_verify_code");
        phone.does("idle");
        phone.does("type verify_code " + smsCode("15500000041"));
        phone.does("type new_password qwerty2");
        phone.does("tap \"完成\"");
        phone.does("idle");
        s = phone.does("show");
        assertTrue(s, s.contains("== vc.cn.activity.LoginActivity"));
        // The previous password now fails, by e-mail as well.
        assertTrue(signIn(phone, "acct41@example.com", "abcdef1").contains("toast: \"密码错误\""));
        s = signIn(phone, "acct41@example.com", "qwerty2");
        assertTrue(s, s.contains("== vc.cn.activity.MainActivity"));
    }

    @Test public void bindAnotherPhoneFromTheProfile() throws Exception {
        newAccount("15500000051", "acct51@example.com");
        Start phone = pastGuide();
        signIn(phone, "acct51@example.com", "123456");
        phone.does("open PersonalInfoActivity userId:int=" + AmayaSPUtil.getString("id", ""));
        phone.does("idle");
        String s = phone.does("tap rl_phone");
        // The binding screen shows the account's current phone.
        assertTrue(s, s.contains("== vc.cn.activity.BindingPhoneActivity") && s.contains("\"15500000051\""));
        phone.does("type phone_num 13800000002");
        s = phone.does("tap get_verify_code") + phone.does("idle");
        // A phone held by another account is refused with an account-exists toast.
        assertTrue(s, s.contains("toast: \"账号已存在\""));
        phone.does("type phone_num 15500000052");
        phone.does("tap get_verify_code");
        phone.does("idle");
        phone.does("type verify_code 000000");
        s = phone.does("tap tv_binding");
        assertTrue(s, s.contains("toast: \"验证码错误\""));
        phone.does("type verify_code " + smsCode("15500000052"));
        phone.does("tap tv_binding");
        s = phone.does("idle");
        // Binding returns to the profile showing the new phone, which then signs in with the same
        // password.
        assertTrue(s, s.contains("== vc.cn.activity.PersonalInfoActivity") && s.contains("\"15500000052\""));
        s = signIn(phone, "15500000052", "123456");
        assertTrue(s, s.contains("== vc.cn.activity.MainActivity"));
    }

    @Test public void guestBrowsesAndIsSentToSignIn() throws Exception {
        Start phone = pastGuide();
        phone.does("tap tv_guest");
        String s = phone.does("idle");
        // Guest entry lands on MainActivity alone, showing the home content.
        assertTrue(s, s.contains("== vc.cn.activity.MainActivity   stack: MainActivity\n") && s.contains("表单云"));
        phone.does("tap common_dialog_left"); // not now: the upgrade offer
        // Tabs and rows that need an account send the guest to LoginActivity.
        s = phone.does("tap amaya_tab_streets"); // messages
        assertTrue(s, s.contains("== vc.cn.activity.LoginActivity"));
        phone.does("back");
        s = phone.does("row pull_refresh_list 2"); // a startup: ProgramDetailsTestActivity is in touristfilter.txt
        assertTrue(s, s.contains("== vc.cn.activity.LoginActivity"));
        phone.does("type phone_num 13800000001");
        phone.does("type password 123456");
        phone.does("tap tv_login");
        s = phone.does("idle"); // back where the guest was
        assertTrue(s, s.contains("== vc.cn.activity.MainActivity   stack: MainActivity\n"));
        s = phone.does("row pull_refresh_list 2");
        // After signing in, the same row opens its details screen instead.
        assertTrue(s, s.contains("== vc.cn.activity.ProgramDetailsTestActivity"));
    }

    @Test public void logOutAndForcedLogout() throws Exception {
        newAccount("15500000071", "acct71@example.com");
        Start phone = pastGuide();
        signIn(phone, "15500000071", "123456");
        phone.does("open SettingActivity");
        String s = phone.does("tap tv_out");
        // Logging out first asks for confirmation, and cancel keeps the settings screen.
        assertTrue(s, s.contains("#ensure"));
        s = phone.does("tap cancel");
        assertTrue(s, s.contains("== vc.cn.activity.SettingActivity") && !s.contains("#ensure"));
        phone.does("tap tv_out");
        phone.does("tap ensure");
        s = phone.does("idle");
        assertTrue(s, s.contains("== vc.cn.activity.PreLoginActivity"));
        // Logout empties the token table and sets the isSuccess preference to false.
        assertTrue(new TokenDao(phone.top()).queryAll().isEmpty());
        assertTrue(!AmayaSPUtil.getBoolean("isSuccess", true));

        // signed in again; the server no longer takes this device's tokens (as after a sign-in elsewhere)
        phone.does("tap tv_login");
        phone.does("type phone_num 15500000071");
        phone.does("type password 123456");
        phone.does("tap tv_login");
        // The fresh sign-in stores new tokens, which are altered below.
        assertTrue(phone.does("idle").contains("== vc.cn.activity.MainActivity   stack: MainActivity\n"));
        TokenDao tokens = new TokenDao(phone.top());
        // Prefixing every stored token makes the backend reject them, as it would reject tokens
        // replaced by a sign-in elsewhere.
        for (Token t : tokens.queryAll()) { t.setOne_token("gone" + t.getOne_token()); tokens.update(t); }
        phone.does("open SettingActivity");
        phone.does("back"); // the main screen in front again reloads "mine" (FragmentMine.onResume)
        s = phone.does("idle");
        // The rejected request brings up the expired-login dialog, whose positive button leads
        // back to PreLoginActivity.
        assertTrue(s, s.contains("登录已失效，请重新登录"));
        phone.does("tap android:button1");
        s = phone.does("idle");
        assertTrue(s, s.contains("== vc.cn.activity.PreLoginActivity"));
    }
}

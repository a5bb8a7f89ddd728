/*
 * Robolectric tests that sign in with phone numbers from the backend's data and then drive the
 * profile, investor certification, wallet, ranking, settings, upgrade, push and splash flows
 * through text commands to Start. Each call to `does` returns a text dump of the front screen. The
 * assertions search that dump for view ids, quoted texts, toasts and dialog sections. Some checks
 * also read or change the backend's store directly, or reach private listener fields by
 * reflection. Start.backend runs before any test of the class, and closeScreens runs after each
 * one, so screens left from a finished test cannot answer events in the next.
 */
package vc.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import vc.cn.R;
import vc.cn.activity.SplashActivity;
import vc.cn.tools.Start;

/**
 * The qualifiers fix a 360 by 640 dp screen at xhdpi density, so layouts and drag distances
 * measure the same in every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileJobsTest {
    /**
     * Runs once before the tests of this class, so the backend is in place before the first screen
     * is launched.
     */
    @BeforeClass public static void backend() throws Exception { Start.backend(); }

    /** The screens of a test end with it, as they would when the app closes: they stop hearing the event bus (the rating check answers all). */
    @After public void closeScreens() throws Exception {
        // The keys of EventBus's private typesBySubscriber map are its registered subscribers, and
        // reflection is used to read them.
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        // The keys are copied into a list first because unregister removes entries from this same
        // map, and iterating the live key set while removing would throw
        // ConcurrentModificationException.
        for (Object o : new java.util.ArrayList<>(((java.util.Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            // Only activities and support fragments are unregistered; subscribers of any other
            // type stay registered.
            if (o instanceof Activity || o instanceof android.support.v4.app.Fragment) EventBus.getDefault().unregister(o);
        }
    }

    /** Signs in through the login screen, then answers the prompts the start shows (rating, upgrade). */
    private static Start signIn(String phone) throws Exception {
        // Each call starts a new launch, and the login screen is opened by name.
        Start p = Start.launch();
        p.does("open LoginActivity");
        p.does("type phone_num " + phone);
        p.does("type password 123456");
        p.does("tap tv_login");
        // The dump taken after idle is the one scanned for dialogs opened after the login.
        String s = p.does("idle");
        // There are at most five passes, and each looks only at the last dialog section of the
        // dump. An EvaluateDialog is passed with iv_next, a dialog holding common_dialog_left is
        // closed with that button, and any other dialog with back. Example: a dump with an upgrade
        // dialog followed by a rating dialog takes iv_next first, and then common_dialog_left on
        // the next dump.
        for (int i = 0; i < 5 && s.contains("-- dialog"); i++) {
            String front = s.substring(s.lastIndexOf("-- dialog"));
            s = p.does(front.contains("EvaluateDialog") ? "tap iv_next" : front.contains("common_dialog_left") ? "tap common_dialog_left" : "back");
        }
        return p;
    }

    @Test public void editProfile() throws Exception {
        // The first assertion checks that the profile of user 101 from the backend's data is
        // loaded, including its education and work rows.
        Start p = signIn("13800000001");
        p.does("open PersonalInfoActivity userId:int=101");
        String s = p.does("idle");
        assertTrue(s, s.contains("\"李明\"") && s.contains("北京大学-计算机") && s.contains("云表格"));
        p.does("tap rl_name");
        // Typing with no text leaves the name empty, so the save must be refused with the
        // validation toast.
        p.does("type et_editname");
        s = p.does("tap \"保存\"");
        assertTrue(s, s.contains("toast: \"请输入真实姓名\""));
        p.does("type et_editname 李明远");
        p.does("tap \"保存\"");
        s = p.does("idle");
        // After a valid save the dump must start with the info screen again, which means the
        // editor closed, and it must show the new name.
        assertTrue(s, s.startsWith("== vc.cn.activity.PersonalInfoActivity") && s.contains("#tv_name \"李明远\""));

        p.does("tap rl_sex");
        // The drag moves the wheel one row, and rl_selected confirms the row in the middle.
        p.does("drag wheelView up");
        p.does("tap rl_selected");
        s = p.does("idle");
        assertTrue(s, s.contains("#tv_sex \"女\""));

        p.does("tap rl_invest_style"); // the style in 人民币, as the data holds it
        p.does("type et_count 3");
        // tv_dollar switches the currency. The typed count of 3 must then appear in the saved
        // sentence, together with the amount range in the other currency.
        p.does("tap tv_dollar");
        p.does("tap \"保存\"");
        s = p.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.PersonalInfoActivity") && s.contains("#tv_style \"今年计划投资3个项目,单个项目投资额在100-500万美元\""));

        p.does("tap work_job_btn");
        p.does("type ev_company 星光资本");
        p.does("type ev_position 投资经理");
        s = p.does("tap \"保存\"");
        // Company and position alone are not enough; without a date the save gives the date toast.
        assertTrue(s, s.contains("toast: \"请选择日期\""));
        // The date picker's default is accepted, and the saved job must show as an open-ended one.
        p.does("tap rl_data");
        p.does("tap rl_selected");
        p.does("type et_work_job 负责消费方向");
        p.does("tap \"保存\"");
        s = p.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.PersonalInfoActivity") && s.contains("星光资本-投资经理") && s.contains("至今"));

        // WeChat installed: binding for withdrawals asks the sign-in stand-in, which reports failure
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // This registers a package under that name in the shadow package manager, so the app finds
        // the client installed when the bind row is tapped. The dump must then show the failure
        // toast, and the row must stay unbound.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        s = p.does("tap rl_wechart");
        assertTrue(s, s.contains("toast: \"授权失败\"") && s.contains("#tv_wechart \"未绑定\""));
    }

    @Test public void applyForInvestorCertification() throws Exception {
        // Account 13900000003 first submits an empty form and is refused, then fills the finance
        // choice, two cropped photos and the pledge.
        Start p = signIn("13900000003");
        p.does("open ApplyInvestorActivity");
        String s = p.does("tap \"提交\"");
        assertTrue(s, s.contains("toast: \"请补全信息\""));
        p.does("tap rl_finance");
        p.does("tap rl_selected");
        photo(p, "rl_card");
        photo(p, "rl_identity");
        p.does("tap ll_checked"); // the pledge starts ticked: untick it
        s = p.does("tap \"提交\"");
        assertTrue(s, s.contains("toast: \"请勾选真实性承诺\""));
        p.does("tap ll_checked");
        // The submit dump and the idle dump are joined, so the success toast is found in whichever
        // one holds it. The later show must not start with the apply screen, because that screen
        // finished.
        String t = p.does("tap \"提交\"") + p.does("idle");
        s = p.does("show");
        assertTrue(t, t.contains("toast: \"提交成功\"") && !s.startsWith("== vc.cn.activity.ApplyInvestorActivity"));

        // On the same session, the industry application's organization name editor refuses an
        // empty save like the other editors, and then shows the saved name.
        p.does("open ApplyIndustryActivity");
        p.does("tap rl_organization_name");
        s = p.does("tap \"保存\"");
        assertTrue(s, s.contains("toast: \"请输入机构名称\""));
        p.does("type et_editname 康护投资");
        p.does("tap \"保存\"");
        s = p.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.ApplyIndustryActivity") && s.contains("康护投资"));
    }

    /** Picks a photo from the gallery for the row, and crops it: the answers of the gallery and the crop screen. */
    private static void photo(Start p, String row) throws Exception {
        p.does("tap " + row);
        p.does("tap from_pic");
        // The path returned for the row name is picked twice: once as the gallery's answer and
        // once as the crop's answer.
        String f = AccountJobsTest.picture(row);
        p.does("pick " + f);
        p.does("pick " + f);
        // Lets the work after the crop finish before the caller's next command.
        p.does("idle");
    }

    // 103's wallet has 21 rows in the data file: 7 reviews of 200, 14 rewards of 5
    @Test public void wallet() throws Exception {
        Start p = signIn("13800000003");
        p.does("open MineWalletActivity");
        String s = p.does("idle");
        PullToRefreshListView list = (PullToRefreshListView) p.view("mine_wallet_list");
        // 1470 is 7 × 200 + 14 × 5 = 1400 + 70, the sum of the 21 rows.
        assertTrue(s, s.contains("#tv_balance \"1470\"") && s.contains("点评收入：康护智能"));
        assertEquals(23, list.getRefreshableView().getAdapter().getCount()); // the list's header and footer, the balance, a page of 20
        // a pull up at the end of the list: what the list reports after the drag
        java.lang.reflect.Field l2 = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        // The refresh listener is private in PullToRefreshBase. Calling its onPullUpToRefresh
        // directly loads the next page without a touch gesture.
        l2.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<android.widget.ListView>) l2.get(list)).onPullUpToRefresh(list);
        p.does("idle");
        // The second page adds the one row left: 21 rows minus the 20 already shown gives 1, so
        // the count goes from 23 to 24.
        assertEquals(24, list.getRefreshableView().getAdapter().getCount());
        // Clicks adapter position 2, which the next assertion expects to open a reward record's
        // detail.
        p.does("row mine_wallet_list 2");
        s = p.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.MineWalletDetailActivity") && s.contains("观点被打赏"));
        p.does("back");
        p.does("idle");

        p.does("tap tv_bank_card");
        s = p.does("idle");
        assertTrue(s, s.contains("MineWalletBankCardActivity") && s.contains("/mobile/user_bankcards?webview_token="));
        // The web view's URL follows "url=" in the dump and is cut at the first whitespace.
        String url = s.substring(s.indexOf("url=") + 4).split("\\s")[0];
        // Each sibling page is fetched with the same webview_token by swapping the route in the
        // URL. None of the five may answer with the sign-in prompt, so the token must be accepted
        // on every route.
        for (String route : new String[]{"user_bankcards", "user_bankcard_new", "find_password", "new_password", "withdraw_success"}) {
            String page = get(url.replace("user_bankcards", route));
            assertTrue(page, !page.contains("请先登录"));
        }
        p.does("back");
        p.does("idle");

        p.does("tap tv_with_draw");
        p.does("tap bd_withdraw_wechat");
        s = p.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.MineWalletWithWeChartActivity"));
        p.does("type et_money_count 30");
        s = p.does("tap tv_with_draw");
        // 30 is below the minimum in the toast, so the withdrawal is refused and nothing is taken
        // from the balance.
        assertTrue(s, s.contains("toast: \"提现金额不能少与50元\""));
        p.does("type et_money_count 100");
        String t = p.does("tap tv_with_draw") + p.does("idle");
        s = p.does("show");
        assertTrue(t, t.contains("toast: \"提现成功\"") && s.startsWith("== vc.cn.activity.MineWalletWithdrawSuccessActivity"));
        p.does("back");
        // Opening the wallet again reloads the balance that the next assertion reads.
        p.does("open MineWalletActivity");
        s = p.does("idle");
        // 1470 − 100 = 1370: only the accepted 100 was deducted, and the refused 30 was not.
        assertTrue(s, s.contains("1370") && s.contains("提现到微信"));
        // a withdrawal with cents: the balance keeps them
        p.does("tap tv_with_draw");
        p.does("tap bd_withdraw_wechat");
        p.does("idle");
        p.does("type et_money_count 59.95");
        p.does("tap tv_with_draw");
        p.does("idle");
        p.does("back");
        p.does("open MineWalletActivity");
        s = p.does("idle");
        // 1370 − 59.95 = 1310.05, so the cents must be kept and not rounded away.
        assertTrue(s, s.contains("#tv_balance \"1310.05\""));
    }

    /**
     * Reads the whole body of a GET as UTF-8. openStream throws an IOException on an HTTP error
     * status, which fails the test.
     */
    private static String get(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test public void influenceRanking() throws Exception {
        Start p = signIn("13800000001");
        p.does("open InfluencesActivity");
        String s = p.does("idle");
        // This account must be at rank 2, with the two top names in their order.
        assertTrue(s, s.contains("#rank_ctq \"2\"") && s.contains("#name0 \"赵云\"") && s.contains("#name1 \"李明\""));
        s = p.does("menu action_opinion");
        assertTrue(s, s.startsWith("== vc.cn.activity.MainActivity"));
    }

    @Test public void settings() throws Exception {
        Start p = signIn("13800000001");
        String s = p.does("open SettingActivity");
        // The version row is already in the dump from open, without an idle.
        assertTrue(s, s.contains("#tv_version \"V3.1.0\""));
        s = p.does("tap rl_update");
        assertTrue(s, s.contains("toast: \"已是最新版\""));
        s = p.does("tap rl_help");
        assertTrue(s, s.contains("HelperActivity") && s.contains("/help"));
        p.does("back");
        p.does("tap rl_good_commnet");
        // The good-comment row starts an activity outside the app. The shadow application records
        // that start, and its data must be the market link for vc.cn.
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=vc.cn", market.getDataString());
        s = p.does("tap rl_modify_pwd");
        assertTrue(s, s.startsWith("== vc.cn.activity.ForgetPassword"));
        p.does("back");
        p.does("tap tv_out");
        // Logging out needs the confirm tap, and afterwards the pre-login screen is in front.
        s = p.does("tap ensure");
        assertTrue(s, s.startsWith("== vc.cn.activity.PreLoginActivity"));
    }

    @Test public void ratingPromptAndFeedback() throws Exception {
        // This test signs in by hand instead of through signIn, because signIn would dismiss the
        // rating prompt that this test needs.
        Start p = Start.launch();
        p.does("open LoginActivity");
        p.does("type phone_num 13900000001");
        p.does("type password 123456");
        p.does("tap tv_login");
        p.does("idle");
        String s = p.does("idle"); // the prompt comes 15 s after the start, and idle moves the clock by at most 10 s
        assertTrue(s, s.contains("EvaluateDialog"));
        // iv_feedback on the prompt leads to the feedback screen instead of dismissing the prompt.
        s = p.does("tap iv_feedback");
        assertTrue(s, s.startsWith("== vc.cn.activity.FeedBackActivity"));
        s = p.does("tap \"提交\"");
        assertTrue(s, s.contains("toast: \"请输入内容\""));
        p.does("type et_feedback 希望增加按城市筛选投资人");
        // As with the other submits, both dumps are joined to find the toast, and the feedback
        // screen must be gone afterwards.
        String t = p.does("tap \"提交\"") + p.does("idle");
        s = p.does("show");
        assertTrue(t, t.contains("toast: \"感谢您提出宝贵的意见\"") && !s.startsWith("== vc.cn.activity.FeedBackActivity"));
    }

    @Test public void upgrade() throws Exception {
        // This is the backend store's android section. The test changes it in place later to make
        // the next start a forced upgrade.
        com.alibaba.fastjson.JSONObject android = Start.backend().store.data.getJSONObject("app").getJSONObject("android");
        Start p = Start.launch();
        p.does("open LoginActivity");
        p.does("type phone_num 13900000002");
        p.does("type password 123456");
        p.does("tap tv_login");
        String s = p.does("idle");
        assertTrue(s, s.contains("#common_dialog_title \"发现新版本 3.2.0\"") && s.contains("#common_dialog_left \"取消\""));
        Activity main = p.top();
        // Drains the activities started so far, so the null check below sees only what the
        // download would start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { } // the screens started so far
        s = p.does("tap common_dialog_right");
        s = p.does("idle");
        // downloaded with its progress, then refused: the file is not signed as this app is
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "temp3.2.0.apk");
        // A positive totalBytes means the download ran, yet the apk file must not exist.
        assertTrue(main.getSharedPreferences("upgrade", 0).getLong("totalBytes", 0) > 0);
        assertFalse(apk.exists());
        assertTrue(s, !s.contains("common_dialog_title"));
        // No installer or other screen was started after the download.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        android.put("force", true); // the next start: a forced upgrade, declined
        Start q;
        try {
            q = Start.launch();
            s = q.does("idle");
        } finally {
            // The flag is reset in finally, so a failing launch cannot leave forced upgrades on
            // for the tests that follow.
            android.put("force", false);
        }
        assertTrue(s, s.contains("#common_dialog_left \"退出\""));
        main = q.top();
        q.does("tap common_dialog_left");
        // Declining a forced upgrade must finish the activity that was in front.
        assertTrue(main.isFinishing());
    }

    @Test public void pushNotificationClicks() throws Exception {
        Start p = signIn("13800000001");
        // Each pair holds a push payload and the screen its click must bring to the front; the
        // startup push carries params 2.
        String[][] pushes = {{"{\"category\":\"startup\",\"params\":2}", "ProgramDetailsTestActivity"},
                {"{\"category\":\"invite_comment\"}", "MainActivity"}, {"{\"category\":\"reply_comment\"}", "ReplyActivity"}};
        for (String[] push : pushes) {
            p.does("push " + push[0]);
            String s = p.does("idle");
            assertTrue(s, s.startsWith("== vc.cn.activity." + push[1]));
        }
        String s = p.does("back"); // to the 我的 page that invite_comment opened, marked
        if (s.contains("EvaluateDialog")) p.does("tap iv_next"); // the rating prompt, 15 s after the start
        p.does("tap rl_red_packeg"); // the orders, where the new comment is
        s = p.does("back");
        // After the orders page has been seen, the main screen must no longer show #iv_message.
        assertTrue(s, s.startsWith("== vc.cn.activity.MainActivity") && !s.contains("#iv_message"));
    }

    @Test public void splashImageFromServer() throws Exception {
        Start p = signIn("13800000001");
        p.does("idle");
        // After sign-in and idle, the image offered by the server must be saved as appLoadImg.png
        // at the root of external storage.
        File img = new File(Environment.getExternalStorageDirectory(), "appLoadImg.png");
        assertTrue(img.exists());
        // A fresh SplashActivity built by Robolectric must show a BitmapDrawable, the type a
        // decoded image file gives.
        SplashActivity next = Robolectric.buildActivity(SplashActivity.class).create().get();
        ImageView iv = (ImageView) next.findViewById(R.id.iv_splash);
        assertTrue(String.valueOf(iv.getDrawable()), iv.getDrawable() instanceof BitmapDrawable);
    }
}

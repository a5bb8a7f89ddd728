package vc.cn.jobs;

import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Money;
import vc.cn.activity.BaseActivity;
import vc.cn.model.VCAPI;
import vc.cn.tools.Start;
import vc.cn.util.CurrentUserRole;

/** Paid review orders: invite and pay, follow them as founder and investor, rate, fee, coupons (jobs 23-28). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderJobsTest {
    @BeforeClass public static void backend() throws Exception { Start.backend(); }

    /**
     * Static state that outlives a test's main looper: the app's one loading dialog, left on the screens of the test
     * before, and ButterKnife's click debouncer, whose re-enable was still queued there.
     */
    @Before public void freshStatics() throws Exception {
        Field f = BaseActivity.class.getDeclaredField("customDialog");
        f.setAccessible(true);
        f.set(null, null);
        f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    private static Start signIn(String phone) throws Exception {
        Start s = Start.launch();
        s.does("open LoginActivity");
        s.does("type phone_num " + phone);
        s.does("type password 123456");
        s.does("tap tv_login");
        s.does("idle");
        return s;
    }

    /** The founder's latest order with the investor, paid through a new charge that the test marks paid. */
    private static void markPaid(int investor) throws Exception {
        int id = JSON.parseObject(VCAPI.INVITED_ORDING(String.valueOf(investor), "0")).getJSONObject("data").getJSONObject("invite_comment").getIntValue("id");
        String charge = JSON.parseObject(VCAPI.PAY_INVITED(String.valueOf(id), "pingpp_wx", "0")).getJSONObject("data").getJSONObject("charge").getString("id");
        assertTrue(Money.markPaidForTest(Start.backend(), charge));
    }

    /** Taps the text as a finger would: the first view showing it on the screen (title-bar buttons and calendar days have no id). */
    private static String tapText(Start s, String text) throws Exception {
        View v = find(s.top().getWindow().getDecorView(), text);
        assertTrue("no " + text, v != null);
        v.performClick();
        return s.does("idle");
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Signed in as a founder: an order with the investor placed through the app's API call, and marked paid. */
    private static Start paidOrder(String founder, int investor) throws Exception {
        Start s = signIn(founder);
        VCAPI.INVITE_COMMENT("selectTalk", "请指导", String.valueOf(investor), String.valueOf(CurrentUserRole.getProgramId()), "0");
        markPaid(investor);
        return s;
    }

    /** Job 24: the paid order in my list, and its stage page with the countdown. */
    @Test public void followMyOrdersAsAFounder() throws Exception {
        Start phone = paidOrder("13900000002", 104);
        phone.does("open AppointInvestorsActivity");
        String s = phone.does("idle");
        assertTrue(s, s.contains("求助投资人陈刚指导鲜到家项目"));
        phone.does("row mine_invite 1");
        s = phone.does("idle");
        assertTrue(s, s.contains("OrdingGuideActivity") && s.contains("订单详情") && s.contains("您的预约已发给陈刚") && s.contains("秒后订单失效"));
    }

    /** Job 27: an empty fee is refused; a fee and description are saved and shown on my profile. */
    @Test public void setMyConsultingFee() throws Exception {
        Start phone = signIn("13800000004");
        phone.does("open PersonalInfoActivity userId:int=104"); // as the Mine tab opens it
        phone.does("idle");
        phone.does("tap rl_consulting");
        phone.does("type et_talk_money ");
        String s = tapText(phone, "保存");
        assertTrue(s, s.contains("指导帮助价格不能为空"));
        phone.does("type et_talk_money 350");
        phone.does("type et_talk_desc 看医疗项目");
        s = tapText(phone, "保存");
        assertTrue(s, s.contains("PersonalInfoActivity") && s.contains("350元"));
        phone.does("open CommonInvestorsActivity investor_id:int=104");
        s = phone.does("idle");
        assertTrue(s, s.contains("350元/次") && s.contains("看医疗项目"));
    }
}

package vc.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import java.util.List;

import com.alibaba.fastjson.JSON;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Money;
import vc.cn.model.VCAPI;
import vc.cn.tools.Start;
import vc.cn.util.CurrentUserRole;

/** Paid review orders: invite and pay, follow them as founder and investor, rate, fee, coupons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderJobsTest {
    @BeforeClass public static void backend() throws Exception { Start.backend(); }

    private static Start signIn(String phone) throws Exception {
        return signIn(Start.launch(), phone);
    }

    /** Signs in on this phone, as another account when someone is signed in already. */
    private static Start signIn(Start s, String phone) throws Exception {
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

    /** Signed in as a founder: an order with the investor placed through the app's API call, and marked paid. */
    private static Start paidOrder(String founder, int investor) throws Exception {
        Start s = signIn(founder);
        VCAPI.INVITE_COMMENT("selectTalk", "请指导", String.valueOf(investor), String.valueOf(CurrentUserRole.getProgramId()), "0");
        markPaid(investor);
        return s;
    }

    /**
     * An invitation placed through the app (and the server's orders); WeChat leaves it unpaid and out of the lists;
     * the wallet pays it, and it is in the founder's and the investor's lists.
     */
    @Test public void inviteAnInvestorAndPay() throws Exception {
        Start phone = signIn("13900000003"); // 吴昊, whose wallet holds a refund of 300
        phone.does("open CommonInvestorsActivity investor_id:int=102"); // as an investor's row opens it
        phone.does("idle");
        phone.does("tap rl_guide");
        phone.does("idle");
        phone.does("type et_editprofile 请看看我的项目");
        phone.does("tap tv_send_yaoqing");
        phone.does("tap ll_pay_way");
        String s = phone.does("idle");
        assertTrue(s, s.contains("余额剩余300元"));
        phone.does("tap rl_weixin");
        phone.does("tap tv_send_yaoqing");
        s = phone.does("idle");
        assertTrue(s, s.contains("确认使用微信支付200.00元"));
        phone.does("tap ensure");
        s = phone.does("idle");
        assertTrue(s, s.contains("邀请点评支付已取消"));
        phone.does("tap android:button1");
        phone.does("open AppointInvestorsActivity");
        s = phone.does("idle");
        assertTrue(s, s.contains("暂无数据"));
        phone.does("back");
        phone.does("tap ll_pay_way");
        phone.does("tap rl_yue");
        phone.does("tap tv_send_yaoqing");
        s = phone.does("idle");
        assertTrue(s, s.contains("确认使用余额支付200.00元"));
        phone.does("tap ensure");
        s = phone.does("idle");
        assertTrue(s, s.contains("NewPaySuccessActivity") && s.contains("您的预约已发给赵云"));
        s = phone.does("back"); // the profile the invitation started from comes back to the front
        assertTrue(s, s.startsWith("== vc.cn.activity.CommonInvestorsActivity") && !s.contains("PayInvitedActivity") && s.contains("#tv_guide_bottom \"投资人未接单\""));
        phone.does("open AppointInvestorsActivity");
        s = phone.does("idle");
        assertTrue(s, s.contains("求助投资人赵云指导康护智能项目"));
        signIn(phone, "13800000002"); // the investor, on this phone
        phone.does("open AppointEntresActivity");
        s = phone.does("idle");
        assertTrue(s, s.contains("200元预约您指导项目") && s.contains("康护智能") && s.contains("后订单失效"));
    }

    /** The paid order in my list, and its stage page with the countdown. */
    @Test public void followMyOrdersAsAFounder() throws Exception {
        Start phone = paidOrder("13900000002", 102);
        phone.does("open AppointInvestorsActivity");
        String s = phone.does("idle");
        assertTrue(s, s.contains("求助投资人赵云指导鲜到家项目"));
        phone.does("row mine_invite 1");
        s = phone.does("idle");
        assertTrue(s, s.contains("OrdingGuideActivity") && s.contains("订单详情") && s.contains("您的预约已发给赵云") && s.contains("秒后订单失效"));
    }

    /**
     * From the seeded orders: the investor accepts a paid order face to face at a date, time and place,
     * which the phone's calendar then holds, and reviews the startup of an order whose meeting has passed; the founder of a
     * reviewed order reads the review and rates the investor with 4 stars, then files a complaint.
     */
    @Test public void handleARequestThenRateTheInvestor() throws Exception {
        Start phone = signIn("13800000004"); // 陈刚: 何静's order waits for him, his phone call with 吴昊 has passed
        phone.does("open AppointEntresActivity");
        phone.does("idle");
        phone.does("tap iv_receive");
        String s = phone.does("tap tv_meeting_ensure");
        assertTrue(s, s.contains("toast: \"请选择会议时间\""));
        phone.does("tap rl_meeting_data");
        MeetingChatJobsTest.pickNextMonthDay(phone);
        phone.does("row gridview 3");
        phone.does("tap tv_ensure");
        phone.does("tap rl_meeting_address");
        phone.does("idle");
        phone.does("tap tv_add_address");
        phone.does("type et_address 望京 SOHO T1");
        phone.does("tap ensure");
        phone.does("idle");
        phone.does("tap tv_confirm");
        phone.does("tap tv_meeting_ensure");
        phone.does("tap ensure");
        s = phone.does("idle");
        assertTrue(s, s.contains("ChatMSGActivity") && s.contains("我希望和您于") && s.contains("在杭州 望京 SOHO T1见面聊聊"));
        List<ContentValues> events = Start.PhoneCalendar.tables.get("/events");
        assertTrue("" + events, events != null && events.get(0).getAsString("title").equals("和[表单云]在[杭州 望京 SOHO T1]聊项目"));
        phone.does("open AppointEntresActivity");
        phone.does("idle");
        phone.does("tap rb_tab_two");
        phone.does("idle");
        phone.does("row mine_invite 1");
        phone.does("idle");
        phone.does("tap iv_comment");
        s = phone.does("tap tv_push");
        assertTrue(s, s.contains("toast: \"请输入您对项目的评价\""));
        phone.does("type et_edit_comment 商业模式清楚，先做好一个城市");
        phone.does("tap tv_push");
        s = phone.does("idle");
        assertTrue(s, s.contains("toast: \"发布成功\""));
        signIn(phone, "13900000001"); // 孙立, whose order 陈刚 has reviewed, on this phone
        phone.does("open AppointInvestorsActivity");
        phone.does("idle");
        phone.does("tap rb_tab_two");
        phone.does("idle");
        phone.does("row mine_invite 1");
        s = phone.does("idle");
        assertTrue(s, s.contains("OrdingGuideActivity") && s.contains("在线一对一的获客成本需要重点优化。"));
        phone.does("tap tv_return_comment");
        phone.does("tap tv_comment_investor");
        s = phone.does("idle");
        assertTrue(s, s.contains("CommentInvestorActivity") && s.contains("非常专业"));
        s = phone.does("tap post_comment");
        assertTrue(s, s.contains("toast: \"请选择您对投资人的印象\""));
        phone.does("tap \"★\" 3");
        phone.does("tap \"专业\""); // a tag of 4 stars
        phone.does("type et_edit_comment 指导很具体");
        phone.does("tap post_comment");
        s = phone.does("idle");
        assertTrue(s, s.contains("CommentFinishActivity") && s.contains("指导很具体") && s.contains("#ItemText \"专业\""));
        List<com.alibaba.fastjson.JSONObject> evaluations = Start.backend().store.evaluations;
        assertEquals(4, evaluations.get(evaluations.size() - 1).getIntValue("evaluate_score"));
        phone.does("tap tv_complaint");
        s = phone.does("tap tv_comment_investor") + phone.does("idle");
        assertTrue(s, s.contains("toast: \"反馈内容不能为空\""));
        phone.does("type et_edit_comlaint 电话迟到了");
        phone.does("tap tv_comment_investor");
        s = phone.does("idle");
        assertTrue(s, s.contains("toast: \"您的投诉已经成功\"") && !s.contains("== vc.cn.activity.ComplaintActivity"));
    }

    /** An empty fee is refused; a fee and description are saved and shown on my profile. */
    @Test public void setMyConsultingFee() throws Exception {
        Start phone = signIn("13800000004");
        phone.does("open PersonalInfoActivity userId:int=104"); // as the Mine tab opens it
        phone.does("idle");
        phone.does("tap rl_consulting");
        phone.does("type et_talk_money ");
        String s = phone.does("tap \"保存\"") + phone.does("idle");
        assertTrue(s, s.contains("指导帮助价格不能为空"));
        phone.does("type et_talk_money 350");
        phone.does("type et_talk_desc 看医疗项目");
        s = phone.does("tap \"保存\"") + phone.does("idle");
        assertTrue(s, s.contains("PersonalInfoActivity") && s.contains("350元"));
        phone.does("open CommonInvestorsActivity investor_id:int=104");
        s = phone.does("idle");
        assertTrue(s, s.contains("350元/次") && s.contains("看医疗项目"));
    }

    /** My coupons listed; in the pay screen an empty and an unknown code are refused, a good one is redeemed and applied. */
    @Test public void redeemACoupon() throws Exception {
        Start phone = signIn("13900000001"); // holds the data file's 八折 coupon
        phone.does("open MineCouponActivity");
        String s = phone.does("idle");
        assertTrue(s, s.contains("约谈八折券") && s.contains("使用条件：无门槛"));
        phone.does("open CommonInvestorsActivity investor_id:int=102");
        phone.does("idle");
        phone.does("tap rl_guide");
        phone.does("idle");
        phone.does("tap tv_send_yaoqing");
        s = phone.does("idle");
        assertTrue(s, s.contains("不使用优惠券")); // the row opens now that I hold one
        phone.does("tap rl_coupon");
        s = phone.does("tap tv_sure");
        assertTrue(s, s.contains("8折") && s.contains("toast: \"请输入优惠券码\""));
        phone.does("type et_coupon NOPE");
        phone.does("tap tv_sure");
        s = phone.does("idle");
        assertTrue(s, s.contains("toast: \"优惠码无效\""));
        phone.does("tap rl_coupon");
        phone.does("type et_coupon VC50");
        phone.does("tap tv_sure");
        s = phone.does("idle");
        assertTrue(s, s.contains("- ¥ 50.00") && s.contains("¥ 150.00"));
        phone.does("open MineCouponActivity");
        s = phone.does("idle");
        assertTrue(s, s.contains("新用户立减券") && s.contains("约谈八折券"));
    }
}

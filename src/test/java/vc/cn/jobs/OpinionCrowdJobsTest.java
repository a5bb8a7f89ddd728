package vc.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Money;
import stubserver.StubServer;
import vc.cn.tools.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OpinionCrowdJobsTest {
    @BeforeClass public static void backend() throws Exception { Start.backend(); } // before AmayaUrls loads

    static Start opened;

    /** Ends the last phone's screens: those left open stay registered on the static event bus and react to the next phone. */
    @After public void closeScreens() {
        if (opened != null) opened.close();
        opened = null;
    }

    /** Signs in on a new phone (the one before is put away) and closes what the main screen shows first (upgrade offer, rating prompt). */
    private static Start signIn(String phone) throws Exception {
        if (opened != null) opened.close();
        Start p = opened = Start.launch();
        p.does("idle"); // the first screen loads (with the last sign-in kept, the main screen) before the login opens over it
        p.does("open LoginActivity");
        p.does("type phone_num " + phone);
        p.does("type password 123456");
        p.does("tap tv_login");
        for (int i = 0; i < 8; i++) { // the rating prompt comes 15 s after the main screen
            String s = p.does("idle"), front = s.contains("\n-- dialog") ? s.substring(s.lastIndexOf("\n-- dialog")) : "";
            if (!front.isEmpty()) p.does(front.contains("#common_dialog_left") ? "tap common_dialog_left" : "back");
            if (front.contains("EvaluateDialog")) break;
        }
        return p;
    }

    private static JSONObject comment(int id) throws Exception {
        for (JSONObject c : Start.backend().store.comments) if (c.getIntValue("id") == id) return c;
        return null;
    }

    @Test public void readOpinionsAndActInThePage() throws Exception {
        Start p = signIn("13800000004"); // 陈刚, who wrote the opinion on 智课 (comment 3)
        p.does("tap amaya_tab_opinion");
        String s = p.does("idle");
        assertTrue(s, s.contains("在线一对一的获客成本需要重点优化。") && s.contains("生鲜履约成本是关键") && s.contains("SaaS 方向不错"));
        s = p.does("row pull_refresh_list 2"); // 赵云's opinion on 鲜到家
        assertTrue(s, s.contains("BaseWebViewActivity") && s.contains("/mobile/opinions?comment_id=2&webview_token="));

        p.does("page agree_vc_webview startup=2");
        s = p.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.ProgramDetailsTestActivity") && s.contains("鲜到家"));
        p.does("back");
        p.does("page agree_vc_webview user=102");
        s = p.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.CommonInvestorsActivity") && s.contains("赵云"));
        p.does("back");

        p.does("page agree_vc_webview edit_comment=3");
        s = p.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.EditWebCommentActivity") && s.contains("\"在线一对一的获客成本需要重点优化。\""));
        p.does("type et_content ");
        s = p.does("tap \"确定\"") + p.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.EditWebCommentActivity") && s.contains("toast: \"评论内容不能为空\""));
        p.does("type et_content 获客成本与续费率都要看。");
        p.does("tap \"确定\"");
        s = p.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.BaseWebViewActivity"));
        assertEquals("获客成本与续费率都要看。", comment(3).getString("comment"));

        int rewards = Start.backend().store.rewards.size();
        p.does("page agree_vc_webview reward=2");
        s = p.does("idle"); // the pay screen stand-in answers unpaid
        assertTrue(s, s.contains("支付状态：\\n您已经取消支付"));
        assertEquals(rewards, Start.backend().store.rewards.size());
        p.does("tap android:button1");

        p.does("page agree_vc_webview experts_list");
        s = p.does("idle"); // back to the investors list
        assertTrue(s, s.startsWith("== vc.cn.activity.MainActivity") && s.contains("#amaya_tab_msgs [selected]"));
    }

    @Test public void seeRepliesLikesAndRewardsIReceived() throws Exception {
        StubServer server = Start.backend();
        // 王芳 rewards 李明's opinion (comment 1) in its page and pays; likes it by its details page's link and replies there
        Start p = signIn("13800000003");
        p.does("tap amaya_tab_opinion");
        p.does("idle");
        p.does("row pull_refresh_list 3");
        p.does("page agree_vc_webview reward=1");
        p.does("idle");
        String charge = null;
        for (String id : server.store.charges.keySet()) charge = id;
        assertTrue(Money.markPaidForTest(server, charge));
        p.does("tap android:button1"); // the pay screen's answer (cancelled) closed
        p.does("link agree_vc_webview 详情");
        p.does("link agree_vc_webview 赞");
        p.does("form agree_vc_webview 续费率我们也很关注"); // the reply, in the page's form

        p = signIn("13800000001"); // 李明, on the main screen 王芳's sign-in left: a pull refreshes the list as his
        p.does("tap amaya_tab_opinion");
        p.does("drag pull_refresh_list down");
        p.does("idle");
        String s = p.does("tap rl_right");
        assertTrue(s, s.contains("-- popup") && s.contains("#tv_relpy_count \"1\"") && s.contains("#tv_zan_count \"1\"") && s.contains("#tv_reward_count \"1\""));
        p.does("tap ll_reply");
        s = p.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.ReplyActivity") && s.contains("续费率我们也很关注") && s.contains("王芳"));
        p.does("back");
        p.does("tap rl_right");
        p.does("tap ll_zan");
        s = p.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.PraisedActivity") && s.contains("王芳"));
        p.does("back");
        p.does("tap rl_right");
        p.does("tap ll_reward");
        s = p.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.RewardActivity") && s.contains("王芳"));
        p.does("row pull_refresh_list 1");
        s = p.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.RewardDetailsActivity") && s.contains("王芳") && s.contains("观点被打赏"));
        p.does("back");
        p.does("back");
        s = p.does("idle"); // the counts were seen: the next popup shows none
        s = p.does("tap rl_right");
        assertTrue(s, !s.contains("#tv_relpy_count") && !s.contains("#tv_zan_count"));
        p.does("back");

        p.does("tap amaya_tab_mine");
        p.does("idle");
        s = p.does("tap tv_comment");
        assertTrue(s, s.startsWith("== vc.cn.activity.BaseWebViewActivity") && s.contains("/mobile/comments/dynamic?webview_token="));
    }

    @Test public void browseDealsAndReserveAShare() throws Exception {
        Start p = signIn("13800000002"); // 赵云, an empty wallet
        p.does("open CrowdsActivity");
        String s = p.does("idle");
        assertTrue(s, s.contains("康护智能") && s.contains("王芳") && s.contains("智课") && s.contains("陈刚"));
        p.does("row pull_refresh_list 1");
        s = p.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.WebViewCrowdsActivity") && s.contains("/mobile/crowds/1") && s.contains("康护智能合投"));
        s = p.does("tap tv_appoint_crowds");
        assertTrue(s, s.contains("#invest_count \"1\"") && s.contains("#invest_fee \"5\"") && s.contains("#appoint_money \"1000元\""));
        p.does("tap iv_plus");
        p.does("tap iv_plus");
        p.does("tap iv_minus");
        p.does("tap iv_minus");
        s = p.does("tap iv_minus"); // not below the minimum
        assertTrue(s, s.contains("#crowds_count \"1\"") && s.contains("#tv_pay_way \"使用微信钱包支付,\""));
        s = p.does("tap crowds_risk");
        assertTrue(s, s.contains("/crowds/risk_note_for_app"));
        p.does("back");
        s = p.does("tap crowds_know");
        assertTrue(s, s.startsWith("== vc.cn.activity.CrowdsKnowActivity") && s.contains("/crowds/notices_for_app"));
        p.does("back");

        p.does("tap ll_pay_way");
        s = p.does("idle");
        assertTrue(s, s.contains("-- dialog vc.cn.view.PayDialog") && s.contains("余额剩余0元(余额不足)"));
        s = p.does("tap rl_yue"); // the wallet can't be picked
        assertTrue(s, s.contains("-- dialog vc.cn.view.PayDialog"));
        p.does("tap rl_weixin");
        s = p.does("tap now_pay");
        assertTrue(s, s.contains("确认使用微信支付1000元"));
        p.does("tap ensure");
        s = p.does("idle");
        assertTrue(s, s.contains("支付状态：\\n您已经取消支付"));
        JSONObject mine = null;
        for (JSONObject o : Start.backend().store.reservations) if (o.getIntValue("user_id") == 102) mine = o;
        assertEquals(0, mine.getIntValue("paid"));
        p.does("tap android:button1");

        p.does("back");
        p.does("back");
        p.does("row pull_refresh_list 2"); // a closed deal
        p.does("idle");
        p.does("tap tv_appoint_crowds");
        p.does("tap now_pay");
        p.does("tap ensure");
        s = p.does("idle");
        assertTrue(s, s.contains("该合投项目已经结束") && !s.contains("-- dialog vc.cn.view.CustomDialog")); // the loading is down
    }

    @Test public void seeMyReservations() throws Exception {
        Start p = signIn("13800000003"); // 王芳 reserves two shares of 康护智能合投 and leaves WeChat unpaid
        p.does("open CrowdsActivity");
        p.does("idle");
        p.does("row pull_refresh_list 1");
        p.does("idle");
        p.does("tap tv_appoint_crowds");
        p.does("tap iv_plus");
        p.does("tap now_pay");
        p.does("tap ensure");
        p.does("idle");
        p.does("tap android:button1");
        for (int i = 0; i < 3; i++) p.does("back");
        p.does("tap amaya_tab_mine");
        p.does("idle");
        p.does("tap rl_hetou");
        String s = p.does("idle"); // the unpaid list loads (delayedLoad's refresh)
        assertTrue(s, s.startsWith("== vc.cn.activity.PayMineActivity") && s.contains("康护智能合投") && s.contains("预约金：1000元"));
        s = p.does("tap iv_xiangqing"); // pay the rest, from the wallet (2870 元)
        assertTrue(s, s.startsWith("== vc.cn.activity.AppointCrowdsActivity") && s.contains("#crowds_count \"2\""));
        p.does("tap ll_pay_way");
        p.does("idle");
        p.does("tap rl_yue");
        p.does("tap now_pay");
        p.does("tap ensure");
        s = p.does("idle"); // back on my reservations, the paid list
        assertTrue(s, s.startsWith("== vc.cn.activity.PayMineActivity") && s.contains("康护智能合投"));
        s = p.does("tap iv_xiangqing");
        assertTrue(s, s.startsWith("== vc.cn.activity.OrdingDetialsActivity") && s.contains("#tv_appoint_count \"2份\"")
                && s.contains("#tv_appoint_money \"1000元\""));
        p.does("back");
        s = p.does("swipe viewpager right"); // 未付款 no longer lists it
        assertTrue(s, s.contains("#tv_empty_text \"暂无数据\"") && !s.contains("预约金"));
    }

    @Test public void readOpinionsPageByPage() throws Exception {
        ArrayList<JSONObject> added = new ArrayList<>(); // ten more opinions: the three seeded ones go to the second page
        for (int i = 0; i < 10; i++) {
            JSONObject c = new JSONObject();
            c.put("id", Start.backend().store.nextId("comment")); c.put("user_id", 101); c.put("startup_id", 4); c.put("comment", "第" + i + "条观点");
            c.put("parent_id", 0); c.put("created_at", System.currentTimeMillis()); c.put("praised", new JSONArray());
            added.add(c);
        }
        Start.backend().store.comments.addAll(added);
        try {
            Start p = signIn("13800000004");
            p.does("tap amaya_tab_opinion");
            String s = p.does("idle");
            assertTrue(s, s.contains("第9条观点") && !s.contains("生鲜履约成本是关键"));
            for (int i = 0; i < 10 && !s.contains("生鲜履约成本是关键"); i++) { // a finger drags up to the end and on
                p.does("drag pull_refresh_list up");
                s = p.does("idle");
            }
            assertTrue(s, s.contains("第0条观点") && s.contains("生鲜履约成本是关键"));
            for (int i = 0; i < 3 && !s.contains("toast:"); i++) {
                p.does("drag pull_refresh_list up");
                s = p.does("idle");
            }
            assertTrue(s, s.contains("toast: \"暂无更多数据\""));
            assertEquals(13, ((PullToRefreshListView) p.view("pull_refresh_list")).getRefreshableView().getAdapter().getCount() - 2); // header and footer rows
        } finally {
            Start.backend().store.comments.removeAll(added);
        }
    }
}

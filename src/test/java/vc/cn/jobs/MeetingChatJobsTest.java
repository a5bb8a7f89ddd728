package vc.cn.jobs;

import android.content.ContentValues;
import android.view.View;

import android.support.v4.view.ViewPager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

import com.alibaba.fastjson.JSONObject;

import vc.cn.tools.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeetingChatJobsTest {
    @BeforeClass public static void backend() throws Exception { Start.backend(); }

    static Start opened;

    /** Ends this test's screens: those left open stay registered on the static event bus (a ClearMSG would reach them). */
    @After public void closeScreens() {
        if (opened != null) opened.close();
        opened = null;
    }

    /** Signs in on this phone (a new one if null), as another account when someone is signed in already. */
    private static Start signIn(Start s, String phone) throws Exception {
        if (s == null) s = opened = Start.launch();
        s.does("open LoginActivity");
        s.does("type phone_num " + phone);
        s.does("type password 123456");
        s.does("tap tv_login");
        s.does("idle");
        return s;
    }

    /** Taps a tab of the main screen past its dialogs; the pager's smooth scroll (drawn frames, which don't run here) is ended. */
    private static String tab(Start s, String id) throws Exception {
        closeDialogs(s, s.does("show"));
        s.does("tap " + id);
        ViewPager pager = (ViewPager) s.view("amaya_main_pager");
        pager.scrollTo(pager.getCurrentItem() * pager.getWidth(), 0);
        return closeDialogs(s, s.does("idle"));
    }

    /** Taps day 15 of next month in the calendar of the screen in front. */
    static void pickNextMonthDay(Start s) throws Exception {
        s.does("tap \"mcv_action_next\"");
        s.does("tap \"15\"");
    }

    /** Taps a day of this month in AgreementActivity's month, as png shows it: seven columns from Sunday, six rows. */
    private static void tapDay(Start s, int dayOfMonth) throws Exception {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int cell = first.get(java.util.Calendar.DAY_OF_WEEK) - 1 + dayOfMonth - 1;
        View month = s.view("vp_calendar");
        s.does("tap vp_calendar " + (cell % 7 * 2 + 1) * month.getWidth() / 14 + " " + (cell / 7 * 2 + 1) * month.getHeight() / 12);
    }

    /** Proposes a meeting on a startup from its page, as the signed-in investor: phone or face to face (with a new address). */
    private static String propose(Start s, int startup, String address) throws Exception {
        s.does("open ProgramDetailsTestActivity program_id:int=" + startup);
        s.does("idle");
        s.does("tap tv_meeting");
        s.does("idle");
        if (address == null) s.does("tap iv_phone");
        String r = s.does("tap tv_meeting_ensure");
        assertTrue(r, r.contains("toast: \"请选择会议时间\""));
        s.does("tap rl_meeting_data");
        pickNextMonthDay(s);
        s.does("row gridview 3");
        s.does("tap tv_ensure");
        if (address != null) {
            s.does("tap rl_meeting_address");
            s.does("idle");
            s.does("tap tv_add_address");
            r = s.does("tap ensure");
            assertTrue(r, r.contains("toast: \"请填写常用地址\""));
            s.does("type et_address " + address);
            s.does("tap ensure");
            s.does("idle");
            s.does("tap tv_confirm");
        }
        s.does("tap tv_meeting_ensure");
        s.does("tap ensure");
        return s.does("idle");
    }

    /** An investor proposes a face-to-face meeting on startup 1 with a new address; it shows in the chat. */
    @Test public void proposeMeetingAsInvestor() throws Exception {
        Start s = signIn(null, "13800000003");
        String r = propose(s, 1, "中关村大街 1 号");
        assertTrue(r, r.startsWith("== vc.cn.activity.ChatMSGActivity"));
        assertTrue(r, r.contains("#tv_meeting_content_right \"你好，我希望和你于") && r.contains(" 10:30-12:00在深圳 中关村大街 1 号见面聊聊。\""));
        JSONObject m = Start.backend().store.meets.get(Start.backend().store.meets.size() - 1);
        assertEquals("pending", m.getString("status"));
        assertEquals("深圳 中关村大街 1 号", m.getString("place"));
        r = s.does("back");
        r = s.does("tap tv_meeting"); // asked already: the chat, told the request is waiting
        r = s.does("idle");
        assertTrue(r, r.startsWith("== vc.cn.activity.ChatMSGActivity"));
    }

    /** Founder 202 accepts, from the Messages tab and the chat, a phone meeting investor 101 asked for on startup 2. */
    @Test public void answerMeetingAsFounder() throws Exception {
        Start s = signIn(null, "13800000001");
        String r = propose(s, 2, null);
        assertTrue(r, r.contains("#tv_meeting_content_right \"你好，我希望和你于") && r.contains("-12:00聊聊。\"")); // a phone meeting names no place
        s = signIn(s, "13900000002");
        r = tab(s, "amaya_tab_streets");
        assertTrue(r, r.contains("#tv_info_num \"1\"") && r.contains("#tv_title \"李明\""));
        s.does("row lv_message 0");
        r = s.does("idle");
        assertTrue(r, r.contains("#tv_meeting_btn_ok_left \"接受\""));
        s.does("tap tv_meeting_btn_ok_left");
        r = s.does("idle");
        assertTrue(r, r.contains("#tv_meeting_btn_already_yes_left \"已接受\""));
        assertTrue(r, r.contains("#tv_meeting_ok_content_right \"感谢您的约见，我们不见不散。\""));
        JSONObject m = Start.backend().store.meets.get(Start.backend().store.meets.size() - 1);
        assertEquals("accepted", m.getString("status"));
        List<ContentValues> events = Start.PhoneCalendar.tables.get("/events");
        assertTrue("" + Start.PhoneCalendar.tables, events != null && events.size() >= 1 && events.get(0).getAsString("title").contains("线上或电话聊项目"));
        assertEquals(10, (int) Start.PhoneCalendar.tables.get("/reminders").get(0).getAsInteger("minutes"));
    }

    /** Founder 203 refuses investor 102's meeting card; 102 then arranges another one in SendMeetingActivity. */
    @Test public void refuseMeetingAndArrangeAnother() throws Exception {
        Start s = signIn(null, "13800000002");
        propose(s, 3, null);
        s = signIn(s, "13900000003");
        tab(s, "amaya_tab_streets");
        s.does("row lv_message 0");
        s.does("idle");
        s.does("tap tv_meeting_btn_no_left");
        String r = s.does("idle");
        assertTrue(r, r.contains("#tv_meeting_btn_already_no_left \"已拒绝\"") && r.contains("#tv_meeting_no_right \"很抱歉，暂时无法约见\""));
        List<JSONObject> meets = Start.backend().store.meets;
        assertEquals("rejected", meets.get(meets.size() - 1).getString("status"));

        s = signIn(s, "13800000002");
        tab(s, "amaya_tab_streets");
        s.does("row lv_message 0");
        s.does("idle");
        r = s.does("tap tv_meeting_no_left"); // the refused card: 重新约见
        assertTrue(r, r.startsWith("== vc.cn.activity.SendMeetingActivity"));
        r = s.does("tap \"发起\"") + s.does("idle");
        assertTrue(r, r.contains("toast: \"请认真填写地址!\""));
        s.does("type tv_meeting_address 望京 SOHO T1");
        s.does("tap rl_meeting_date_block");
        s.does("drag wheelView1"); // the wheels turned: next year, 1.5 hours
        s.does("tap rl_selected");
        s.does("tap rl_meeting_start");
        s.does("tap rl_selected");
        s.does("tap rl_meeting_long_time_block");
        s.does("drag wheelView");
        s.does("tap rl_selected");
        s.does("tap \"发起\"");
        s.does("tap ensure");
        r = s.does("idle");
        String day = (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1) + "-";
        assertTrue(r, r.startsWith("== vc.cn.activity.ChatMSGActivity") && r.contains("#tv_meeting_no_left \"很抱歉，暂时无法约见\"")
                && r.contains("#tv_meeting_content_right \"你好，我希望和你于" + day) && r.contains("在望京 SOHO T1见面聊聊。\""));
        JSONObject m = meets.get(meets.size() - 1);
        assertEquals("pending", m.getString("status"));
        assertEquals("望京 SOHO T1", m.getString("place"));
        assertEquals(90, m.getIntValue("duration"));
    }

    /** Founder 204 reviews a meeting (accepted, with investor 104) on its day in the calendar and in the list, and rates it. */
    @Test public void reviewMeetingsAndWriteNotes() throws Exception {
        stubserver.Store st = Start.backend().store;
        JSONObject m = new JSONObject();
        java.util.Calendar day = java.util.Calendar.getInstance();
        String at = new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 23:00";
        m.put("id", st.nextId("meet")); m.put("user_id", 104); m.put("startup_id", 4); m.put("place", "望京 SOHO"); m.put("start_at", at);
        m.put("duration", 90); m.put("status", "accepted"); m.put("created_at", System.currentTimeMillis());
        st.meets.add(m);
        Start s = signIn(null, "13900000004");
        String r = s.does("open AgreementActivity"); // Mine: tv_meeting
        r = s.does("idle"); // the calendar: today's count, and today's meetings below
        assertTrue(r, r.contains("#tvCurrentMonth \"" + (day.get(java.util.Calendar.MONTH) + 1) + "月\""));
        assertTrue(vc.cn.util.AmayaSPUtil.getString("meet_rasklist", ""), vc.cn.util.AmayaSPUtil.getString("meet_rasklist", "").contains(at.substring(0, 10)));
        tapDay(s, day.get(java.util.Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        r = s.does("idle");
        assertTrue(r, r.contains("当天暂无约见"));
        tapDay(s, day.get(java.util.Calendar.DAY_OF_MONTH));
        r = s.does("idle");
        assertTrue(r, r.contains("#tv_name \"陈刚\"") && r.contains("#tv_confirm_time \"" + at + "\""));
        r = s.does("menu iv_change"); // the list
        assertTrue(r, r.contains("#tv_name \"陈刚\"") && r.contains("#tv_confirm_time \"" + at + "\"") && r.contains("#tv_confirm_position \"望京 SOHO\""));
        android.graphics.drawable.Drawable icon = ((android.support.v7.view.menu.ActionMenuItemView) s.view("iv_change")).getItemData().getIcon();
        assertEquals(vc.cn.R.drawable.meeting_data_change, org.robolectric.Shadows.shadowOf(icon).getCreatedFromResId()); // the bar's switch now leads to the calendar
        s.does("row android:list 1");
        s.does("idle");
        s.does("tap btn_edit");
        r = s.does("tap btn_save");
        assertTrue(r, r.contains("toast: \"星级评分不能为空\""));
        s.does("tap \"★\" 4"); // 5 stars, 2 and 4: five a bar
        s.does("tap \"★\" 6");
        s.does("tap \"★\" 13");
        s.does("type et_note 准备充分");
        s.does("tap btn_save");
        r = s.does("idle");
        assertTrue(r, r.startsWith("== vc.cn.activity.AgreementEntreActivity") && r.contains("#tv_content \"准备充分\""));
        assertEquals("准备充分", m.getString("entre_note"));
        assertEquals("5 2 4", m.getIntValue("professional") + " " + m.getIntValue("help") + " " + m.getIntValue("efficiency"));
    }

    /** Investor 103 writes to founder 201; the text is in 201's conversation list, unread, when 201 signs in. */
    @Test public void chatOneToOne() throws Exception {
        Start s = signIn(null, "13800000003");
        s.does("open ChatMSGActivity HX_ID=vc_cn_201 Title=孙立 to_msg_state=msg");
        s.does("idle");
        s.does("type input_et 周三下午有空吗");
        String r = s.does("tap right_send_btn");
        r = s.does("idle");
        assertTrue(r, r.contains("\"周三下午有空吗\""));
        s = signIn(s, "13900000001");
        r = tab(s, "amaya_tab_streets");
        assertTrue(r, r.contains("#tv_content \"周三下午有空吗\"") && r.contains("#tv_title \"王芳\""));
    }

    /** The assistant's card with a link, as the start's assistant command sends it. */
    private static String card(String to, String title, String url) {
        return "assistant " + to + " {\"ui_type\":\"common\",\"title\":\"" + title + "\",\"description\":\"\",\"cover\":\"\",\"figure\":\"\",\"caption\":\"\",\"url\":\"" + url + "\"}";
    }

    /**
     * Taps the assistant's card with that title half a second after the tap before, as a person does (ActivityUtils.isFastClick
     * drops a second tap sooner), and answers the screen once idle.
     */
    private static String tapCard(Start s, String title) throws Exception {
        Thread.sleep(500);
        s.does("tap \"" + title + "\"");
        return s.does("idle");
    }

    /** Closes the dialogs the main screen shows by now (upgrade offer, rating prompt); answers the screen. */
    private static String closeDialogs(Start s, String r) throws Exception {
        for (int i = 0; i < 3 && r.contains("\n-- dialog"); i++) {
            r = s.does(r.substring(r.lastIndexOf("\n-- dialog")).contains("#common_dialog_left") ? "tap common_dialog_left" : "back");
        }
        return r;
    }


    /** Founder 201 with expert 102: a draft kept, my-startup card, a photo, a voice message, consult and deliver; the assistant's links. */
    @Test public void chatDraftsCardsAndLinks() throws Exception {
        Start s = opened = Start.launch();
        s.does(card("vc_cn_201", "看看鲜到家", "vc://startup?id=2"));
        s.does(card("vc_cn_201", "合投须知", "https://www.example.com/help"));
        s.does(card("vc_cn_201", "您的订单", "vc://invite_comment?id=1"));
        s.does(card("vc_cn_201", "请赵云点评", "vc://investor_detail?id=102"));
        signIn(s, "13900000001");
        s.does("open ChatMSGActivity HX_ID=vc_cn_102 Title=赵云");
        s.does("idle");
        s.does("type input_et 您好");
        s.does("tap right_send_btn");
        s.does("type input_et 草稿：下周见");
        s.does("back");
        String r = tab(s, "amaya_tab_streets");
        assertTrue(r, r.contains("#tv_title \"赵云\"") && r.contains("#tv_content \"草稿：下周见\""));
        s.does("open ChatMSGActivity HX_ID=vc_cn_102 Title=赵云");
        r = s.does("idle");
        assertTrue(r, r.contains("#input_et \"草稿：下周见\""));
        s.does("type input_et ");
        s.does("tap right_blur");
        s.does("tap my_startup");
        s.does("tap right_blur");
        s.does("tap from_local"); // the gallery answers with a picture
        s.does("pick " + AccountJobsTest.picture("chat"));
        r = s.does("idle");
        assertTrue(r, r.contains("#right_startup_name \"智课\"") && r.contains("#chat_item_right_img") && r.contains("#input_et hint"));
        String voice = android.os.Environment.getExternalStorageDirectory() + "/voice.amr"; // the microphone records 3 s here
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(3000, 0));
        s.does("tap left_sound_blur");
        s.does("drag input_talking down"); // held and let go on the button
        r = s.does("idle");
        assertTrue(r, r.contains("#right_voice_num \"''3\""));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(400, 0)); // under a second
        r = s.does("drag input_talking down");
        assertTrue(r, r.contains("toast: \"录音太短不能发送\""));
        s.does("tap tv_meet_consult");
        r = s.does("idle");
        assertTrue(r, r.startsWith("== vc.cn.activity.InvitedCommentActivity") && r.contains("向投资人赵云咨询"));
        s.does("back");
        s.does("tap tv_plan_deliver");
        r = s.does("idle");
        assertTrue(r, r.startsWith("== vc.cn.activity.DeliveryProgramActivity") && r.contains("#tv_name \"智课\""));
        s.does("back");
        s.does("back");

        s.does("open ChatMSGActivity HX_ID=vc_cn_6941 Title=小助手");
        s.does("idle");
        r = s.does("tap item_left_layout_inner"); // the first card: vc://startup
        assertTrue(r, r.startsWith("== vc.cn.activity.ProgramDetailsTestActivity"));
        r = s.does("idle");
        assertTrue(r, r.contains("鲜到家"));
        s.does("back");
        s.does("tap item_left_layout_inner 1"); // the second card
        r = s.does("idle");
        assertTrue(r, r.startsWith("== vc.cn.activity.BaseWebViewActivity") && r.contains("url=https://www.example.com/help"));
        s.does("back");
        r = tapCard(s, "您的订单"); // the founder's order screen
        assertTrue(r, r.startsWith("== vc.cn.activity.OrdingGuideActivity") && r.contains("#tv_name \"陈刚\""));
        s.does("back");
        r = tapCard(s, "请赵云点评");
        assertTrue(r, r.startsWith("== vc.cn.activity.InvestorActivity") && r.contains("#tv_investor_name \"赵云\""));
        r = s.does("tap tv_bottom"); // 邀请点评, with my startup
        assertTrue(r, r.startsWith("== vc.cn.activity.InviteActivity") && r.contains("#tv_app_name \"智课\""));
    }

    /** The assistant's cards to investor 104: 消息 lists them; the startup, the order and the investor open; no url, or a host without a screen, do nothing. */
    @Test public void assistantCards() throws Exception {
        Start s = opened = Start.launch();
        s.does(card("vc_cn_104", "看看智课", "vc://program?id=1"));
        s.does(card("vc_cn_104", "待点评", "vc://invite_comment?id=2"));
        s.does(card("vc_cn_104", "没有链接", ""));
        s.does(card("vc_cn_104", "旧版链接", "vc://nothing?id=1"));
        signIn(s, "13800000004");
        s.does("assistant vc_cn_104 {\"ui_type\":\"investor\",\"action\":\"关注了你\",\"startup_name\":\"鲜到家\",\"name\":\"赵云\",\"location\":\"上海\","
                + "\"preferred_title\":\"投资总监\",\"avatar\":\"\",\"tip\":\"去看看\",\"url\":\"vc://investors?id=102\",\"isShowTime\":1,\"support_version\":\"3.0\"}");
        String r = tab(s, "amaya_tab_streets");
        assertTrue(r, r.contains("#tv_title \"小助手\"") && r.contains("#tv_content \"赵云\""));
        s.does("open ChatMSGActivity HX_ID=vc_cn_6941 Title=小助手");
        r = s.does("idle");
        assertTrue(r, r.contains("#tv_name \"赵云\"") && r.contains("#tv_program_name \"鲜到家\"") && r.contains("#tv_tip \"去看看\""));
        for (String none : new String[]{"没有链接", "旧版链接"}) {
            assertTrue(tapCard(s, none).startsWith("== vc.cn.activity.ChatMSGActivity"));
        }
        r = tapCard(s, "看看智课");
        assertTrue(r, r.startsWith("== vc.cn.activity.ProgramDetailsActivity") && r.contains("#tv_desc \"完成天使轮融资\""));
        s.does("back");
        r = tapCard(s, "待点评"); // the investor's order screen
        assertTrue(r, r.startsWith("== vc.cn.activity.OrdingGuideInvestorActivity") && r.contains("#tv_program_name \"康护智能\""));
        s.does("back");
        s.does("tap ll_item_cell");
        r = s.does("idle");
        assertTrue(r, r.startsWith("== vc.cn.activity.CommonInvestorsActivity") && r.contains("#tv_name \"赵云\""));
    }

    /** Investor 103 in the chat with founder 201: the BP and meeting buttons, then pin, blacklist, clear, swipe-delete. */
    @Test public void chatButtonsAndOperations() throws Exception {
        Start s = signIn(null, "13800000003");
        for (String[] to : new String[][]{{"201", "孙立"}, {"202", "周婷"}}) {
            s.does("open ChatMSGActivity HX_ID=vc_cn_" + to[0] + " Title=" + to[1]);
            s.does("idle");
            s.does("type input_et 你好" + to[1]);
            s.does("tap right_send_btn");
            s.does("idle");
            s.does("back");
        }
        s.does("open ChatMSGActivity HX_ID=vc_cn_201 Title=孙立");
        String r = s.does("idle");
        assertTrue(r, r.contains("#tv_meet_consult \"约会议\"") && r.contains("#tv_plan_deliver \"商业计划书\""));
        s.does("tap tv_plan_deliver");
        r = s.does("idle");
        assertTrue(r, r.contains("-- dialog vc.cn.view.dialog.BpDialog") && r.contains("将发送到您的邮箱wang.fang@example.com"));
        s.does("back");
        s.does("tap tv_meet_consult");
        r = s.does("idle");
        assertTrue(r, r.startsWith("== vc.cn.activity.SendMeetingModifyActivity"));
        s.does("back");

        s.does("tap \"icon_more_message\""); // the title bar's right icon
        r = s.does("idle");
        assertTrue(r, r.startsWith("== vc.cn.activity.ChatMSGOperationActivity"));
        s.does("tap iv_switch_to_black");
        s.does("idle");
        s.does("tap clear_all_chat_msg");
        s.does("tap ensure");
        r = s.does("idle");
        assertTrue(r, r.startsWith("== vc.cn.activity.ChatMSGActivity") && !r.contains("你好孙立"));
        s.does("back");
        s.does("open ChatMSGActivity HX_ID=vc_cn_202 Title=周婷");
        s.does("idle");
        s.does("tap \"icon_more_message\"");
        s.does("idle");
        s.does("tap iv_switch_to_top");
        s.does("back");
        s.does("back");
        r = tab(s, "amaya_tab_streets"); // 周婷 pinned above the newer 孙立, whose history is cleared
        assertTrue(r, r.indexOf("\"周婷\"") < r.indexOf("\"孙立\"") && r.contains("#tv_content \"你好周婷\"") && !r.contains("你好孙立"));
        s.does("drag swipe left");
        s.does("tap tv_delete_item");
        r = s.does("idle");
        assertTrue(r, !r.contains("\"周婷\"") && r.contains("\"孙立\""));

        s = signIn(s, "13900000001"); // blacklisted: 孙立's answer does not reach 王芳
        s.does("open ChatMSGActivity HX_ID=vc_cn_103 Title=王芳");
        s.does("idle");
        s.does("type input_et 收到");
        s.does("tap right_send_btn");
        s.does("idle");
        s = signIn(s, "13800000003");
        r = tab(s, "amaya_tab_streets");
        assertTrue(r, r.contains("\"孙立\"") && !r.contains("收到"));
    }
}

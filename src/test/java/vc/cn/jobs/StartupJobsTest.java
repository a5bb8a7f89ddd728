/*
 * Robolectric tests of the startup features: the home banners and filters, tag subscriptions,
 * search with its history, the detail screen with comments, following and sharing, visitor lists,
 * asking for a business plan, and creating then editing a startup. Each test signs in through
 * signIn, which also closes up to five dialogs, and then drives screens with text commands and
 * checks the dumps. Several tests read or change the backend's store to confirm what the server
 * received. Pull-to-refresh listeners are reached by reflection, and pagers are moved directly
 * without smooth scrolling.
 */
package vc.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.socialize.ShareAction;

import java.lang.reflect.Field;

import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.tools.Start;
import vc.cn.view.WheelView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartupJobsTest {
    @BeforeClass public static void backend() throws Exception { Start.backend(); }

    /** Signs in through the login screen and closes the prompts (upgrade, rating) the home shows. */
    private static Start signIn(String phone) throws Exception {
        // Every call starts a new launch before signing in.
        return signIn(Start.launch(), phone);
    }

    /** Signs in again on this phone, as another account. */
    private static Start signIn(Start p, String phone) throws Exception {
        // Opening the login screen on an existing Start lets a test switch accounts within one
        // session, as askForBp does.
        p.does("open LoginActivity");
        p.does("type phone_num " + phone);
        p.does("type password 123456");
        p.does("tap tv_login");
        p.does("idle");
        // The dump from the second idle is the one checked for dialogs.
        String s = p.does("idle");
        // At most five passes. Each tries common_dialog_left, and if that tap throws
        // IllegalArgumentException, back is used instead. Unlike the signIn in ProfileJobsTest,
        // the kind of dialog is not inspected.
        for (int i = 0; i < 5 && s.contains("\n-- dialog"); i++) {
            try { s = p.does("tap common_dialog_left"); } catch (IllegalArgumentException notInFront) { s = p.does("back"); }
        }
        return p;
    }

    /**
     * The front activity's simple class name, used to compare screens without parsing the dump.
     */
    private static String top(Start p) { return p.top().getClass().getSimpleName(); }

    @SuppressWarnings("unchecked")
    @Test public void browseRecommended() throws Exception {
        Start p = signIn("13800000001");
        String s = p.does("show");
        assertTrue(s, s.contains("#home_viewpager") && s.contains("表单云") && s.contains("康护智能"));
        // each banner opens its page; the pager is moved without the smooth scroll (no frames are drawn here)
        ViewPager vp = (ViewPager) p.view("home_viewpager");
        // A TreeSet keeps the names sorted and free of duplicates, so the expected string does not
        // depend on the order of the banners.
        Set<String> opened = new TreeSet<>();
        // Each of the five passes moves the pager one item forward and taps the image on the
        // current page.
        for (int i = 0; i < 5; i++) {
            vp.setCurrentItem(vp.getCurrentItem() + 1, false);
            p.does("tap image");
            opened.add(top(p));
            // Up to three backs bring MainActivity to the front, so the next pass starts on the
            // home screen.
            for (int k = 0; k < 3 && !top(p).equals("MainActivity"); k++) p.does("back"); // a loading dialog closes first
        }
        assertEquals("[ActiveActivity, BaseWebViewActivity, CommonInvestorsActivity, CrowdsActivity, InvestorsSubjectActivity]", opened.toString());
        // the industry filter: 教育 only
        p.does("tap ll_all_industry");
        p.does("tap \"教育\"");
        p.does("tap tv_finish");
        s = p.does("idle");
        // After tv_finish applies the filter, only the startup of that industry may remain.
        assertTrue(s, s.contains("智课") && !s.contains("表单云"));
        // pull down (page 1 again), then up (page 2: nothing more): the one row stays, once
        PullToRefreshListView list = (PullToRefreshListView) p.view("pull_refresh_list");
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2<ListView> l = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(list);
        l.onPullDownToRefresh(list);
        p.does("idle");
        l.onPullUpToRefresh(list);
        s = p.does("idle");
        // split gives one more part than there are matches. One name gives two parts, and 2 − 1 =
        // 1, so the reload did not duplicate the row and the empty second page added none.
        assertEquals(s, 1, s.split("#item_startup_name").length - 1);
        // then also the city 上海: no startup matches
        p.does("tap ll_other_filter");
        p.does("tap \"上海\"");
        s = p.does("tap tv_finish") + p.does("idle");
        // The city is added to the industry filter. Together they match nothing, so the
        // empty-result toast shows and the city appears in the filter label.
        assertTrue(s, s.contains("#tv_other_filter \"上海\"") && s.contains("toast: \"暂没有符合筛选条件的数据\""));
    }

    @Test public void subscribeToTags() throws Exception {
        Start p = signIn("13800000001"); // the home caches the tag lists
        p.does("open SubscribeActivity");
        p.does("tap rl_industry");
        p.does("tap \"教育\"");
        p.does("tap rl_selected");
        String s = p.does("tap \"保存\"") + p.does("idle");
        // Saving must show the success toast and return to MainActivity.
        assertTrue(s, s.contains("toast: \"订阅成功\"") && top(p).equals("MainActivity"));
        ((ViewPager) p.view("viewpager")).setCurrentItem(1, false); // the tab 订阅 (tv_segment2), without the smooth scroll
        s = p.does("idle");
        assertTrue(s, s.contains("智课") && !s.contains("表单云"));
    }

    @Test public void searchStartups() throws Exception {
        Start p = signIn("13800000001");
        String s = p.does("tap rl_right") + p.does("idle"); // the home's search button
        assertTrue(s, s.contains("#tv_name \"SaaS\"") && s.contains("#tv_name \"北京\""));
        p.does("row gridview_industry 1"); // the filters: industry 企业服务, then its hot tag SaaS
        s = p.does("idle");
        // Choosing the industry must narrow the list to one project and drop the tag of the other
        // industry.
        assertTrue(s, s.contains("#tv_industry_selected \"企业服务\"") && s.contains("\"共有1个项目\"") && !s.contains("\"大数据\""));
        s = p.does("tap \"SaaS\"");
        // The regex requires SaaS inside row 0 of gridview_relative: (?s) lets .* cross lines, and
        // [^\[]* stops the match before the next bracketed marker, so the tapped tag must be
        // listed first.
        assertTrue(s, s.matches("(?s).*#gridview_relative\\s+\\[row 0\\][^\\[]*\"SaaS\".*"));
        s = p.does("tap confirm") + p.does("idle");
        assertTrue(s, s.contains("#item_startup_name \"表单云\"") && !s.contains("智课"));
        p.does("back");
        p.does("tap et_search");
        s = p.does("type et_search 智") + p.does("idle"); // related tags as one types
        assertTrue(s, s.contains("#associate_listview") && s.contains("#tv_name \"智能硬件\""));
        // Enter is sent to the field itself, and the typed text must be searched on the results
        // screen, listing two startups and not the third.
        p.view("et_search").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        s = p.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.SearchStartupDetailActivity") && s.contains("#item_startup_name \"智课\"")
                && s.contains("#item_startup_name \"康护智能\"") && !s.contains("鲜到家"));
        p.does("back");
        p.does("tap tv_cancel");
        p.does("tap et_search");
        p.does("type et_search 教育");
        // Choosing suggestion 0 fills the field with it and searches for it.
        s = p.does("idle") + p.does("row associate_listview 0") + p.does("idle"); // a suggestion searched
        assertTrue(s, s.contains("#et_search \"教育\"") && s.contains("#item_startup_name \"智课\"") && !s.contains("康护智能"));
        p.does("back");
        p.does("tap tv_cancel");
        s = p.does("tap et_search"); // the history, newest first
        // The later query must come first: its index is positive and smaller than that of the
        // earlier query.
        assertTrue(s, s.indexOf("#tv_name \"教育\"") > 0 && s.indexOf("#tv_name \"教育\"") < s.indexOf("#tv_name \"智\""));
        s = p.does("tap tv_clear");
        // After tv_clear the record list is still present, but the old entry is gone.
        assertTrue(s, s.contains("#listview_record") && !s.contains("#tv_name \"智\""));
    }

    @Test public void startupDetailAndComment() throws Exception {
        Start p = signIn("13800000001");
        String s = p.does("open ProgramDetailsTestActivity program_id:int=1") + p.does("idle");
        assertTrue(s, s.contains("#tv_program_name \"智课\"") && s.contains("发展历程") && s.contains("分析点评") && s.contains("#tv_apply_look"));
        s = p.does("row horlistview 1") + p.does("idle"); // image zoom: the second photo, back closes it first
        assertTrue(s, s.contains("#parent") && ((ViewPager) p.view("scale_viewpager")).getCurrentItem() == 1);
        s = p.does("back");
        // Back closes the zoom overlay first, and the details screen stays in front.
        assertTrue(s, !s.contains("#parent") && top(p).equals("ProgramDetailsTestActivity"));
        p.does("open ProgramDetailsTestActivity program_id:int=2"); // another startup's details over it, and back
        p.does("idle");
        s = p.does("back");
        // The first details screen must still show its own startup after the second one closes.
        assertTrue(s, s.contains("#tv_program_name \"智课\"") && !s.contains("鲜到家"));
        ((ProgramDetailsTestActivity) p.top()).headerFootReached(null); // the pull past the panels: the comment list
        s = p.does("idle");
        assertTrue(s, s.contains("#tv_comment \"在线一对一的获客成本需要重点优化。\""));
        s = p.does("drag footer up") + p.does("idle"); // the next page: none, and the first page's comments stay
        assertTrue(s, s.contains("toast: \"没有更多数据\"") && s.contains("#tv_comment \"在线一对一的获客成本需要重点优化。\""));
        // the comment screen, as the bottom bar's comment button opens it
        p.does("open PostCommentActivity startup_id:int=1");
        s = p.does("tap \"发布\"");
        assertTrue(s, s.contains("toast: \"请输入点评内容\""));
        p.does("type et_comment 团队扎实，期待数据");
        p.does("tap \"发布\"");
        s = p.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.ProgramDetailsTestActivity"));
        int mine = s.indexOf("团队扎实，期待数据"), old = s.indexOf("在线一对一的获客成本需要重点优化。");
        // The new comment must be above the older one: its index is positive and smaller, so the
        // list shows the newest first.
        assertTrue(s, mine > 0 && mine < old);
        s = p.does("menu action_investors") + p.does("idle"); // the menu: back to the home, its investors tab
        // The stack must be WelcomeActivity then MainActivity, with the amaya_tab_msgs tab
        // selected.
        assertTrue(s, s.startsWith("== vc.cn.activity.MainActivity   stack: WelcomeActivity MainActivity\n") && s.contains("#amaya_tab_msgs [selected]"));
    }

    @Test public void followAndShare() throws Exception {
        Start p = signIn("13800000001");
        p.does("open ProgramDetailsTestActivity program_id:int=4"); // 表单云, followed already: a tap unfollows, the next follows
        p.does("idle");
        String s = p.does("tap ll_collections") + p.does("idle");
        // followStartups.has reads the server's record for user 101 and startup 4, so the tap must
        // reach the backend and not only change the counter.
        assertTrue(s, s.contains("#tv_concern_count \"0\"") && !Start.backend().store.followStartups.has(101, 4));
        s = p.does("tap ll_collections") + p.does("idle");
        assertTrue(s, s.contains("#tv_concern_count \"1\"") && Start.backend().store.followStartups.has(101, 4));
        p.does("back");
        p.does("open ProgramDetailsActivity program_id:int=4"); // the link's details screen, another's opened over it and closed
        p.does("idle");
        p.does("open ProgramDetailsActivity program_id:int=1");
        p.does("idle");
        s = p.does("back");
        assertTrue(s, s.contains("#tv_name \"表单云\"") && !s.contains("智课"));
        p.does("tap ll_collection_investor");
        p.does("idle");
        // Neither startup 4 nor startup 1 may be followed, so the tap acted on this screen's
        // startup 4 and not on the closed screen's startup 1.
        assertTrue(!Start.backend().store.followStartups.has(101, 4) && !Start.backend().store.followStartups.has(101, 1));
        p.does("tap ll_collection_investor");
        p.does("idle");
        p.does("back");
        p.does("open ProgramDetailsTestActivity program_id:int=2");
        p.does("idle");
        p.does("tap ll_collections");
        p.does("idle");
        assertTrue(Start.backend().store.followStartups.has(101, 2));
        // the share sheet, WeChat; the share is reported to the server
        int shares = Start.backend().store.startups.get(2).getIntValue("shares");
        p.does("menu iv_share");
        p.does("tap ll_weixin");
        p.does("idle");
        assertEquals(shares + 1, Start.backend().store.startups.get(2).getIntValue("shares"));
        s = p.does("open MineStartupListActivity") + p.does("idle");
        // The followed list must include the startups followed above.
        assertTrue(s, s.contains("鲜到家") && s.contains("表单云"));
        p.does("back");
        p.does("back");
        p.does("tap amaya_tab_msgs"); // and an investor, from the investors tab, to WeChat Moments
        p.does("idle");
        p.does("row pull_refresh_list 2");
        p.does("idle");
        p.does("menu iv_share");
        p.does("tap ll_wxcircle");
        ShareAction sent = ShareAction.last;
        // ShareAction.last holds the most recent share. Its platform, title and text must match
        // the investor in row 2.
        assertEquals("WEIXIN_CIRCLE 赵云 星海创投 投资总监", sent.platform + " " + sent.title + " " + sent.text);
        // The shared link must end with the page path of user 102.
        assertTrue(sent.targetUrl, sent.targetUrl.endsWith("/mobile/users/102"));
    }

    @Test public void whoSawMyStartup() throws Exception {
        Start p = signIn("13900000001");
        p.does("open ProgramDetailsTestActivity program_id:int=1");
        p.does("idle");
        String s = p.does("tap ll_browser") + p.does("idle");
        assertTrue(s, s.contains("BrowserActivity") && s.contains("#tv_flow_name \"陈刚\""));
        // Goes back up to three times until the details screen is in front with no dialog over it.
        // Because of the short-circuit, show runs only when the details screen is already on top.
        for (int k = 0; k < 3 && (!top(p).equals("ProgramDetailsTestActivity") || p.does("show").contains("\n-- dialog")); k++) p.does("back");
        s = p.does("tap ll_meeting") + p.does("idle");
        assertTrue(s, s.contains("MeetingListActivity") && s.contains("暂无数据"));
        for (int k = 0; k < 3 && (!top(p).equals("ProgramDetailsTestActivity") || p.does("show").contains("\n-- dialog")); k++) p.does("back");
        s = p.does("tap ll_collection") + p.does("idle"); // investor 104 follows startup 1
        assertTrue(s, s.contains("CollectionActivity") && s.contains("#tv_investor_name \"陈刚\""));
    }

    @Test public void askForBp() throws Exception {
        Start.backend().store.users.get(103).put("email", ""); // 王芳 has no e-mail yet
        Start p = signIn("13800000003");
        p.does("open ProgramDetailsTestActivity program_id:int=2"); // 鲜到家, not public
        p.does("idle");
        // Until a request has been accepted, the plan stays locked behind the toast.
        String s = p.does("tap tv_bp");
        assertTrue(s, s.contains("toast: \"请先申请查看商业计划书\""));
        p.does("tap ll_buiness");
        s = p.does("idle"); // the ask goes to the owner in the chat
        assertTrue(s, s.startsWith("== vc.cn.activity.ChatMSGActivity") && s.contains("希望查看商业计划书，请同意。"));
        // The meeting:bool=true extra opens the list of contacted startups, which must include
        // this one.
        s = p.does("open MineStartupListActivity meeting:bool=true") + p.does("idle"); // the contacted startups
        assertTrue(s, s.contains("\"已约谈\"") && s.contains("#item_startup_name \"鲜到家\""));
        signIn(p, "13900000002"); // the owner accepts in the chat
        p.does("tap amaya_tab_streets");
        p.does("row lv_message 0");
        p.does("idle");
        // Accepting on the request card must turn its left button into the accepted state.
        s = p.does("tap tv_bp_btn_ok_left") + p.does("idle");
        assertTrue(s, s.contains("#tv_bp_btn_already_yes_left \"已接受\""));
        p.does("tap rl_bp_ok_right"); // 查看 on the accepted BP's card opens the startup
        p.does("idle");
        s = p.does("back");
        // Back from the opened startup returns to the chat with no dialog over it.
        assertTrue(s, s.startsWith("== vc.cn.activity.ChatMSGActivity") && !s.contains("\n-- dialog"));
        signIn(p, "13800000003"); // the BP dialog asks for the BP e-mail, then mails the BP there
        p.does("open ProgramDetailsTestActivity program_id:int=2");
        p.does("idle");
        s = p.does("tap tv_bp");
        assertTrue(s, s.contains("-- dialog vc.cn.view.dialog.BpDialog") && s.contains("#tv_email \"您暂时还没有邮箱\""));
        p.does("tap tv_email_change");
        p.does("type et_editname wf.bp@example.com");
        s = p.does("tap \"保存\"") + p.does("idle");
        // Saving the e-mail returns to the details screen, and the dialog text must now name the
        // address.
        assertTrue(s, top(p).equals("ProgramDetailsTestActivity") && s.contains("#tv_email \"将发送到您的邮箱wf.bp@example.com\""));
        s = p.does("tap email") + p.does("idle");
        assertTrue(s, s.contains("toast: \"发送成功\""));
        // The server stores the address as bp_email, apart from the email that was cleared at the
        // start.
        assertEquals("wf.bp@example.com", Start.backend().store.users.get(103).getString("bp_email"));
    }

    @Test public void createStartup() throws Exception {
        Start p = signIn("13900000004");
        // The create=create extra opens the screen for a new startup.
        p.does("open NewsPragramActivity create=create");
        String s = p.does("tap \"继续完善\"");
        // Continuing without a logo is refused before anything else is checked.
        assertTrue(s, s.contains("toast: \"请添加logo\""));
        // the logo: a picture from the gallery, then the crop, as those apps answer
        p.does("tap iv_avatar");
        p.does("tap from_pic");
        String png = AccountJobsTest.picture("logo");
        p.does("pick " + png);
        p.does("pick " + png);
        p.does("tap rl_name");
        p.does("type et_editname 云账本");
        p.does("tap \"保存\"");
        p.does("tap rl_profile");
        p.does("type et_editprofile 小微企业的记账工具");
        s = p.does("tap \"保存\"");
        assertTrue(s, s.contains("#tv_name \"云账本\"") && s.contains("#tv_profile \"小微企业的记账工具\""));
        for (String f : new String[] {"rl_district", "rl_industry", "rl_round"}) {
            p.does("tap " + f);
            // Each picker accepts its current row; the last dump must show the default district
            // and round.
            s = p.does("tap rl_selected");
        }
        assertTrue(s, s.contains("#tv_district \"北京\"") && s.contains("#tv_round \"种子轮\""));
        s = p.does("tap \"继续完善\"") + p.does("idle");
        // The new startup's completion page opens in a web view under user 204.
        assertTrue(s, s.contains("toast: \"创建项目成功\"") && top(p).equals("BaseWebViewActivity") && s.contains("mobile/users/204/startups/") && s.contains("/complete?"));
        p.does("back");
        s = p.does("tap \"继续完善\"") + p.does("idle"); // again: the page of the same startup, not a second one
        // A second continue must reuse the startup: the store must hold exactly one with that
        // name.
        assertTrue(s, top(p).equals("BaseWebViewActivity") && Start.backend().store.startups.values().stream().filter(x -> x.getString("name").equals("云账本")).count() == 1);
        // and edited field by field from its detail screen: each change goes to the server at once
        p.does("back");
        p.does("back");
        p.does("tap amaya_tab_mine");
        p.does("idle");
        p.does("tap rl_program");
        p.does("idle");
        p.does("tap ll_edit_self");
        // mine is the store's object for the new startup. The later checks read the changes the
        // server made to it.
        JSONObject mine = Start.backend().store.startups.values().stream().filter(x -> x.getString("name").equals("云账本")).findFirst().get();
        p.does("tap rl_name");
        p.does("type et_editname ");
        s = p.does("tap \"保存\"");
        assertTrue(s, s.contains("toast: \"请输入项目名称\""));
        p.does("type et_editname 云账本Pro");
        p.does("tap \"保存\"");
        s = p.does("idle");
        assertTrue(s, s.contains("#tv_name \"云账本Pro\"") && mine.getString("name").equals("云账本Pro"));
        p.does("tap rl_profile");
        p.does("type et_editprofile 小微企业的记账与报税工具");
        p.does("tap \"保存\"");
        s = p.does("idle");
        assertTrue(s, s.contains("#tv_profile \"小微企业的记账与报税工具\"") && mine.getString("pitch").equals("小微企业的记账与报税工具"));
        for (String f : new String[] {"rl_district", "rl_industry", "rl_round"}) {
            p.does("tap " + f);
            ((WheelView) p.view("wheelView")).setDefault(3); // the fourth of each
            p.does("tap rl_selected");
            s = p.does("idle");
        }
        assertTrue(s, s.contains("#tv_district \"深圳\"") && s.contains("#tv_industry \"医疗健康\"") && s.contains("#tv_round \"A轮\""));
        // The server keeps the location, the industry list in brackets, and the round as separate
        // fields.
        assertEquals("深圳 [医疗健康] A轮", mine.getString("location") + " " + mine.getString("industry_list") + " " + mine.getString("round"));
        p.does("tap toggle_button"); // no longer public
        p.does("idle");
        // One tap of the toggle must store is_public as false.
        assertFalse(mine.getBooleanValue("is_public"));
        p.does("back"); // the detail loads the startup again
        s = p.does("idle");
        // indexOf equals lastIndexOf when there is at most one #tv_tag, and both are −1 when there
        // is none, so the reload may not add a second tag row.
        assertTrue(s, s.startsWith("== vc.cn.activity.ProgramDetailsTestActivity") && s.contains("#tv_program_name \"云账本Pro\"") && s.contains("#tv_turn \"深圳·A轮\"")
                && s.indexOf("#tv_tag ") == s.lastIndexOf("#tv_tag "));
    }
}

package vc.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import java.lang.reflect.Field;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import vc.cn.tools.Start;
import vc.cn.util.RSAUtils;
import vc.cn.util.scheme.SchemeService;

/** Investors and people: the investors list, profiles, banner topics and links, followings, delivery. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PeopleJobsTest {
    @BeforeClass public static void backend() throws Exception { Start.backend(); }

    /** Signs in through LoginActivity and closes what MainActivity shows first: the rating prompt (after 15 s), the update offer. */
    private static Start signIn(Start s, String phone) throws Exception {
        s.does("open LoginActivity");
        s.does("type phone_num " + phone);
        s.does("type password 123456");
        s.does("tap tv_login");
        for (int i = 0; i < 3 && !s.does("idle").contains("EvaluateDialog"); i++) { }
        if (s.screen().contains("EvaluateDialog")) s.does("back");
        if (s.screen().contains("#common_dialog_left")) s.does("tap common_dialog_left");
        return s;
    }

    /** Pulls a PullToRefresh list up, as a finger at its end does: its listener loads the next page. */
    @SuppressWarnings("unchecked")
    private static void pullUp(Start s, String list) throws Exception {
        PullToRefreshBase<ListView> p = (PullToRefreshBase<ListView>) s.view(list);
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        if (f.get(p) != null) {
            ((PullToRefreshBase.OnRefreshListener2<ListView>) f.get(p)).onPullUpToRefresh(p);
        } else {
            f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener");
            f.setAccessible(true);
            ((PullToRefreshBase.OnRefreshListener<ListView>) f.get(p)).onRefresh(p);
        }
    }

    /** A finger drawn up over a view. */
    private static void dragUp(Start s, String id) {
        View v = s.view(id);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /** The founder's investors tab with its tip, the end of the pages, an industry then a city filter, the tip dismissed. */
    @Test public void browseInvestorsWithFiltersAndPages() throws Exception {
        Start phone = signIn(Start.launch(), "13900000001");
        phone.does("tap amaya_tab_msgs");
        String s = phone.does("idle");
        assertTrue(s, s.contains("共有4位投资人") && s.contains("李明") && s.contains("赵云") && s.contains("王芳") && s.contains("陈刚"));
        pullUp(phone, "pull_refresh_list"); // page 2 is empty
        s = phone.does("idle");
        assertTrue(s, s.contains("toast: \"没有更多数据\""));
        phone.does("tap ll_all_industry");
        phone.does("tap tv_name"); // the first tag: 企业服务
        phone.does("tap tv_finish");
        s = phone.does("idle");
        assertTrue(s, s.contains("#tv_all_industry \"企业服务\"") && s.contains("共有2位投资人") && s.contains("李明") && s.contains("陈刚"));
        assertFalse(s, s.contains("赵云") || s.contains("王芳"));
        for (String c : new String[] {"tap ll_all_industry", "tap tv_clear", "tap tv_finish", "idle", "tap ll_other_filter", "tap tv_finish"}) phone.does(c);
        s = phone.does("idle"); // cleared, and the other filter sends no industry either
        assertTrue(s, s.contains("#tv_all_industry \"全部行业\"") && s.contains("共有4位投资人") && s.contains("王芳"));
        phone.does("tap ll_other_filter");
        phone.does("tap tv_name"); // the first city: 北京
        phone.does("tap tv_finish");
        s = phone.does("idle");
        assertTrue(s, s.contains("#tv_other_filter \"北京\"") && s.contains("李明") && !s.contains("陈刚"));
        s = phone.does("tap iv_delete"); // the tip goes
        assertFalse(s, s.contains("共有"));
    }

    /** My own row opens my profile; an investor's profile with evaluations, opinions and share; a founder's profile. */
    @Test public void profilesOfInvestorsFoundersAndMyself() throws Exception {
        Start phone = signIn(Start.launch(), "13800000001"); // 李明, investor 101
        phone.does("tap amaya_tab_msgs");
        phone.does("idle");
        phone.does("row pull_refresh_list 1"); // myself (no tip row for investors)
        phone.does("idle");
        assertEquals("PersonalInfoActivity", phone.top().getClass().getSimpleName());
        phone.does("back");
        phone.does("row pull_refresh_list 2");
        String s = phone.does("idle");
        assertTrue(s, s.contains("CommonInvestorsActivity") && s.contains("\"赵云\"") && s.contains("200元/次") && s.contains("倾向于种子轮 天使轮等阶段的融资"));
        assertTrue(s, s.contains("#tv_evaluate_desc \"梳理清楚了融资节奏\"") && s.contains("查看全部2条评价"));
        phone.does("tap ll_seemore");
        s = phone.does("idle");
        assertTrue(s, s.contains("== vc.cn.activity.EvaluationsActivity") && s.contains("建议实用，回复及时") && s.contains("梳理清楚了融资节奏"));
        phone.does("back");
        dragUp(phone, "layout"); // to the opinions below the profile
        s = phone.does("idle");
        assertTrue(s, s.contains("生鲜履约成本是关键"));
        pullUp(phone, "footer");
        s = phone.does("idle");
        assertTrue(s, s.contains("toast: \"没有更多数据\""));
        s = phone.does("menu iv_share");
        assertTrue(s, s.contains("-- dialog"));
        phone.does("back");
        phone.does("back");
        phone.does("open NewFollowActivity"); // 孙立, a founder, follows me
        phone.does("idle");
        phone.does("row pull_refresh_list 1");
        s = phone.does("idle");
        assertTrue(s, s.contains("OriginActivity") && s.contains("\"孙立\"") && s.contains("#program_name \"智课\""));
    }

    /** The event and investor subjects as the banner opens them, then through vc:// links (assets/scheme.txt). */
    @Test public void bannerTopicsAndTheirLinks() throws Exception {
        Start phone = Start.launch(); // no sign-in needed
        phone.does("open ActiveActivity active_id=1");
        String s = phone.does("idle");
        assertTrue(s, s.contains("智课") && s.contains("康护智能") && s.contains("表单云") && !s.contains("鲜到家"));
        phone.does("open InvestorsSubjectActivity investor_subject_id:int=1");
        s = phone.does("idle");
        assertTrue(s, s.contains("投资人专题") && s.contains("李明") && s.contains("陈刚") && !s.contains("投资领域") && !s.contains("地点"));
        SchemeService links = SchemeService.getInstance((FragmentActivity) phone.top());
        links.process(Uri.parse("vc://event_subject?id=1"));
        s = phone.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.ActiveActivity") && s.contains("康护智能"));
        links.process(Uri.parse("vc://investor_subject?id=1"));
        s = phone.does("idle");
        assertTrue(s, s.startsWith("== vc.cn.activity.InvestorsSubjectActivity") && s.contains("王芳"));
    }

    /** My followings under their letter, the filter box, the second of two new followers followed back and then in my followings. */
    @Test public void myFollowingsAndNewFollowers() throws Exception {
        Start.backend().store.followUsers.add(202, 101); // 周婷 follows 李明 now
        try {
            followBackTheSecond();
        } finally {
            Start.backend().store.followUsers.remove(202, 101);
        }
    }

    private static void followBackTheSecond() throws Exception {
        Start phone = signIn(Start.launch(), "13800000001"); // follows 赵云; 孙立 follows him
        phone.does("tap amaya_tab_mine");
        phone.does("idle");
        phone.does("tap rl_concern");
        String s = phone.does("idle");
        assertTrue(s, s.contains("#sort_catalog \"Z\"") && s.contains("#sort_name \"赵云\"") && s.contains("#tv_concern_count \"2\""));
        s = phone.does("type filter_edit 王");
        assertFalse(s, s.contains("赵云"));
        s = phone.does("type filter_edit 赵");
        assertTrue(s, s.contains("赵云"));
        phone.does("tap rl_news_concern");
        s = phone.does("idle");
        assertTrue(s, s.matches("(?s).*\\[row 1\\].*\"周婷\".*\\[row 2\\].*\"孙立\".*") && s.contains("希望添加您为联系人"));
        phone.does("tap iv_concern 1"); // follow back the second
        s = phone.does("idle");
        assertTrue(s, s.matches("(?s).*\"周婷\"\\s+\\S+ #tv_contact \"希望添加您为联系人\".*\"孙立\"\\s+\\S+ #tv_contact \"您已添加对方为联系人\".*"));
        phone.does("back");
        s = phone.does("idle");
        assertTrue(s, s.contains("#sort_name \"孙立\"") && s.contains("#sort_name \"赵云\"") && !s.contains("\"周婷\""));
        s = phone.does("type filter_edit 孙"); // the filter searches the list with him
        assertTrue(s, s.contains("#sort_name \"孙立\"") && !s.contains("赵云"));
    }

    /** A founder delivers his startup to an investor; a founder without one is led to creating it. */
    @Test public void deliverMyStartupOrCreateOne() throws Exception {
        Start phone = signIn(Start.launch(), "13900000001"); // 孙立 with 智课
        phone.does("tap amaya_tab_msgs");
        phone.does("idle");
        phone.does("row pull_refresh_list 3"); // 赵云, below the tip
        phone.does("idle");
        phone.does("tap tv_post_program");
        String s = phone.does("idle");
        assertTrue(s, s.contains("DeliveryProgramActivity") && s.contains("#tv_name \"智课\"") && !s.contains("#tv_add_program"));
        phone.does("tap tv_confirm");
        s = phone.does("idle");
        assertTrue(s, s.contains("DeliveryDialog") && s.contains("投递成功") && s.contains("#tv_program_name \"智课\"") && s.contains("#tv_investor_name \"赵云\""));

        String me = "15500001501"; // a new founder, no startup yet: registered as another phone would
        AccountJobsTest.post("api/users/send_verify_phone_code", "phone=" + AccountJobsTest.b64(me));
        AccountJobsTest.post("api/v4/users", "user[phone]=" + AccountJobsTest.b64(me) + "&user[email]=" + AccountJobsTest.b64("people15@example.com")
                + "&user[name]=" + AccountJobsTest.b64("新创业者") + "&verify_code=" + AccountJobsTest.b64(Start.backend().store.smsCodes.get(me))
                + "&user[password]=" + RSAUtils.encrypt("123456"));
        signIn(phone, me); // on this phone
        phone.does("tap amaya_tab_msgs");
        phone.does("idle");
        phone.does("row pull_refresh_list 3");
        phone.does("idle");
        phone.does("tap tv_post_program");
        s = phone.does("idle");
        assertTrue(s, s.contains("你还没有项目") && s.contains("#tv_add_program"));
        phone.does("tap tv_add_program");
        assertEquals("NewsPragramActivity", phone.top().getClass().getSimpleName());
        assertEquals("invitecreate", phone.top().getIntent().getStringExtra("invitecreate"));
    }
}

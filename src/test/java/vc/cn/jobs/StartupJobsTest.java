package vc.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;

import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vc.cn.R;
import vc.cn.tools.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartupJobsTest {
    @BeforeClass public static void backend() throws Exception { Start.backend(); }

    /** Signs in through the login screen and closes the prompts (upgrade, rating) the home shows. */
    private static Start signIn(String phone) throws Exception {
        Start p = Start.launch();
        p.does("open LoginActivity");
        p.does("type phone_num " + phone);
        p.does("type password 123456");
        p.does("tap tv_login");
        p.does("idle");
        String s = p.does("idle");
        for (int i = 0; i < 5 && s.contains("\n-- dialog"); i++) {
            try { s = p.does("tap common_dialog_left"); } catch (IllegalArgumentException notInFront) { s = p.does("back"); }
        }
        return p;
    }

    /** Taps the view with that id inside a row of a grid or list (the rows take no item clicks). */
    private static String tapIn(Start p, String list, int row, int id) throws Exception {
        AdapterView<?> a = (AdapterView<?>) p.view(list);
        a.getChildAt(row - a.getFirstVisiblePosition()).findViewById(id).performClick();
        return p.does("show");
    }

    private static String top(Start p) { return p.top().getClass().getSimpleName(); }

    @SuppressWarnings("unchecked")
    @Test public void browseRecommended() throws Exception {
        Start p = signIn("13800000001");
        String s = p.does("show");
        assertTrue(s, s.contains("#home_viewpager") && s.contains("表单云") && s.contains("鲜到家"));
        // each banner opens its page; the pager is moved without the smooth scroll (no frames are drawn here)
        ViewPager vp = (ViewPager) p.view("home_viewpager");
        Set<String> opened = new TreeSet<>();
        for (int i = 0; i < 5; i++) {
            vp.setCurrentItem(vp.getCurrentItem() + 1, false);
            p.does("tap image");
            opened.add(top(p));
            for (int k = 0; k < 3 && !top(p).equals("MainActivity"); k++) p.does("back"); // a loading dialog closes first
        }
        assertEquals("[ActiveActivity, BaseWebViewActivity, CommonInvestorsActivity, CrowdsActivity, InvestorsSubjectActivity]", opened.toString());
        // the industry filter: 教育 only
        p.does("tap ll_all_industry");
        tapIn(p, "gridview_industry", 2, R.id.tv_name);
        p.does("tap tv_finish");
        s = p.does("idle");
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
        assertEquals(s, 1, s.split("#item_startup_name").length - 1);
        // then also the city 上海: no startup matches
        p.does("tap ll_other_filter");
        tapIn(p, "gridview_city", 1, R.id.tv_name);
        s = p.does("tap tv_finish") + p.does("idle");
        assertTrue(s, s.contains("#tv_other_filter \"上海\"") && s.contains("toast: \"暂没有符合筛选条件的数据\""));
    }
}

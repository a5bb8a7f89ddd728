package vc.cn.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vc.cn.R;
import vc.cn.tools.Start;
import vc.cn.view.SwipeLayout;
import vc.cn.view.TBLayout;
import vc.cn.view.WheelView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensTest {
    @BeforeClass public static void backend() throws Exception { Start.backend(); } // before AmayaUrls loads

    /** A screen whose classes are all in the build starts, and its binder finds every bound view. */
    @Test public void loginScreenBindsItsViews() throws Exception {
        Start phone = Start.launch();
        phone.does("open LoginActivity");
        Activity login = phone.top();
        int bound = 0;
        for (Field f : login.getClass().getDeclaredFields()) {
            if (!View.class.isAssignableFrom(f.getType())) continue;
            f.setAccessible(true);
            assertNotNull(f.getName(), f.get(login));
            bound++;
        }
        assertEquals(5, bound); // phone_num, password, forget_password, tvLogin, ivEyes
    }

    /** The wheel of the sex picker, a swipe row of the messages, the two pages of a startup's details. */
    @Test public void wheelSwipeAndTwoPageViewsWork() throws Exception {
        Start phone = Start.launch();
        phone.does("open LoginActivity");
        phone.does("type phone_num 13900000002");
        phone.does("type password 123456");
        phone.does("tap tv_login");
        phone.does("idle");
        phone.does("tap common_dialog_left");

        phone.does("open PersonalInfoActivity userId:int=202");
        phone.does("idle");
        phone.does("tap rl_sex");
        WheelView wheel = (WheelView) phone.view("wheelView");
        assertEquals("男", wheel.getSelectedText());
        float c = wheel.getHeight() / 2f;
        drag(wheel, 0, c, 0, -40, 0, -200); // turned up: the next row comes to the middle
        assertEquals("女", wheel.getSelectedText());
        phone.does("tap rl_selected");
        String s = phone.does("idle");
        assertTrue(s, s.contains("#tv_sex \"女\""));
        phone.top().finish();

        phone.does("open ChatMSGActivity HX_ID=vc_cn_102 Title=赵云"); // a conversation for the messages tab
        phone.does("type input_et 你好");
        phone.does("tap right_send_btn");
        phone.top().finish();
        phone.does("show");
        phone.does("tap iv_next"); // the rating prompt: later
        phone.does("tap amaya_tab_streets");
        s = phone.does("idle");
        SwipeLayout row = (SwipeLayout) phone.top().findViewById(R.id.swipe); // on the messages page, wherever the pager stands
        assertNotNull(s, row);
        View surface = row.getChildAt(row.getChildCount() - 1), actions = row.getChildAt(0);
        float y = row.getHeight() / 2f;
        drag(row, row.getWidth() - 20, y, -40, 0, -400, 0); // swiped left: the delete action shows
        assertEquals(s, -actions.getWidth(), surface.getLeft());
        drag(row, row.getWidth() / 2f, y, 40, 0, 400, 0); // and back
        assertEquals(0, surface.getLeft());

        phone.does("open ProgramDetailsTestActivity program_id:int=1");
        phone.does("idle");
        ScrollView header = (ScrollView) phone.view("header");
        header.scrollTo(0, header.getChildAt(0).getHeight()); // read to its end
        TBLayout pages = (TBLayout) phone.view("layout");
        drag(pages, 100, pages.getHeight() - 100, 0, -60, 0, -pages.getHeight() / 2f); // pulled up: the comments page
        s = phone.does("idle");
        assertTrue(s, s.contains("#tv_title \"项目评论详情\""));
    }

    /** A finger down at (x, y), moved by each (dx, dy) from there in turn, then lifted. */
    static void drag(View v, float x, float y, float... moves) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        float ex = x, ey = y;
        for (int i = 0; i < moves.length; i += 2) {
            ex = x + moves[i];
            ey = y + moves[i + 1];
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * (i / 2 + 1), MotionEvent.ACTION_MOVE, ex, ey, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * (moves.length / 2 + 1), MotionEvent.ACTION_UP, ex, ey, 0));
    }
}

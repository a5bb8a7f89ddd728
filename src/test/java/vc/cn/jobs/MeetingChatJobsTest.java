package vc.cn.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import android.support.v4.view.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vc.cn.tools.Start;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeetingChatJobsTest {
    @BeforeClass public static void backend() throws Exception { Start.backend(); }

    /** Signs in on this phone (a new one if null), as another account when someone is signed in already. */
    private static Start signIn(Start s, String phone) throws Exception {
        if (s == null) s = Start.launch();
        s.does("open LoginActivity");
        s.does("type phone_num " + phone);
        s.does("type password 123456");
        s.does("tap tv_login");
        s.does("idle");
        return s;
    }

    /** Taps day 15 of next month in the MaterialCalendarView of the screen in front. */
    private static void pickNextMonthDay(Start s) throws Exception {
        com.prolificinteractive.materialcalendarview.MaterialCalendarView cal =
                (com.prolificinteractive.materialcalendarview.MaterialCalendarView) s.view("calendarView");
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.MONTH, 1);
        cal.setCurrentDate(com.prolificinteractive.materialcalendarview.CalendarDay.from(next), false);
        s.does("idle");
        ViewPager pager = null;
        for (int i = 0; i < cal.getChildCount(); i++) if (cal.getChildAt(i) instanceof ViewPager) pager = (ViewPager) cal.getChildAt(i);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) { day(page, "15").performClick(); return; }
        }
        throw new AssertionError("no page in front");
    }

    private static View day(View v, String text) {
        if (v instanceof CheckedTextView && text.equals(((CheckedTextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View d = day(((ViewGroup) v).getChildAt(i), text);
            if (d != null) return d;
        }
        return null;
    }

    /** Job 29: an investor proposes a face-to-face meeting on startup 1 with a new address; it shows in the chat. */
    @Test public void proposeMeetingAsInvestor() throws Exception {
        Start s = signIn(null, "13800000003");
        s.does("open ProgramDetailsTestActivity program_id:int=1");
        s.does("idle");
        String r = s.does("tap tv_meeting");
        r = s.does("idle");
        System.out.println(r);
        r = s.does("tap tv_meeting_ensure");
        System.out.println(r);
        s.does("tap rl_meeting_data");
        pickNextMonthDay(s);
        s.does("row gridview 20");
        r = s.does("tap tv_ensure");
        System.out.println(r);
        s.does("tap rl_meeting_address");
        r = s.does("idle");
        System.out.println(r);
        s.does("tap tv_add_address");
        r = s.does("tap ensure");
        System.out.println(r);
        s.does("tap tv_add_address");
        s.does("type et_address 中关村大街 1 号");
        s.does("tap ensure");
        r = s.does("idle");
        System.out.println(r);
        r = s.does("tap tv_confirm");
        System.out.println(r);
        r = s.does("tap tv_meeting_ensure");
        System.out.println(r);
        s.does("tap ensure");
        r = s.does("idle");
        System.out.println(r);
    }

    /** Job 30: founder 202 answers a phone meeting investor 101 asked for on startup 2, from the chat. */
    @Test public void answerMeetingAsFounder() throws Exception {
        Start s = signIn(null, "13800000001");
        s.does("open ProgramDetailsTestActivity program_id:int=2");
        s.does("idle");
        s.does("tap tv_meeting");
        s.does("idle");
        s.does("tap iv_phone");
        s.does("tap rl_meeting_data");
        pickNextMonthDay(s);
        s.does("row gridview 3");
        s.does("tap tv_ensure");
        s.does("tap tv_meeting_ensure");
        s.does("tap ensure");
        String r = s.does("idle");
        System.out.println(r);
        s = signIn(s, "13900000002");
        r = s.does("idle");
        System.out.println(r);
    }
}

/*
 * Robolectric test of a first run of the app: the welcome pages, registration with an SMS code,
 * the profile form with a cropped avatar, and the main screen. A second launch must then go
 * straight to the main screen. Each step is a text command to Start, checked against the screen
 * dump it returns. The SMS code and the list of startups are read from the backend's store.
 */
package vc.cn.jobs;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import vc.cn.tools.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartJobsTest {
    @BeforeClass public static void backend() throws Exception { Start.backend(); } // before AmayaUrls loads

    /** Splash → guide pages → PreLogin → register with the SMS code → profile → MainActivity; a second start goes straight in. */
    @Test public void startChain() throws Exception {
        Start phone = Start.launch();
        String s = phone.screen();
        assertTrue(s, s.startsWith("== vc.cn.activity.WelcomeActivity") && s.contains("#WelcomePage"));
        for (int i = 0; i < 3; i++) phone.does("swipe WelcomePage");
        s = phone.does("tap iv_btn");
        assertTrue(s, s.startsWith("== vc.cn.activity.PreLoginActivity"));
        phone.does("tap tv_register");
        String num = "13700120001";
        phone.does("type phone_num " + num);
        phone.does("tap get_verify_code");
        phone.does("idle");
        // The code is read from the store's smsCodes map, keyed by the number, so no real message
        // is needed.
        phone.does("type verify_code " + Start.backend().store.smsCodes.get(num));
        phone.does("type password 123456");
        s = phone.does("tap tv_regist");
        assertTrue(s, s.startsWith("== vc.cn.activity.SignUpActivity"));
        // the avatar: a picture from the gallery, then the crop, as those apps answer
        phone.does("tap avatar");
        phone.does("tap from_file");
        String photo = AccountJobsTest.picture("avatar");
        phone.does("pick " + photo);
        phone.does("pick " + photo);
        phone.does("type name 张三丰");
        phone.does("type company 武当科技");
        phone.does("type title 创始人");
        phone.does("type email zsf@wudang.example");
        phone.does("tap \"完成\"");
        phone.does("idle");
        s = phone.does("tap common_dialog_left"); // the upgrade offer: later
        // The stack in the dump must hold only MainActivity, so every earlier screen has finished.
        assertTrue(s, s.startsWith("== vc.cn.activity.MainActivity   stack: MainActivity\n"));
        for (String tab : new String[] {"amaya_tab_hots", "amaya_tab_msgs", "amaya_tab_opinion", "amaya_tab_streets", "amaya_tab_mine"}) {
            assertTrue(tab, s.contains("#" + tab));
        }
        int shown = 0; // the home list: the server's startups
        for (com.alibaba.fastjson.JSONObject su : Start.backend().store.startups.values()) {
            if (s.contains("#item_startup_name \"" + su.getString("name") + "\"")) shown++;
        }
        // At least three of the store's startups must be named in the home list dump.
        assertTrue(s, shown >= 3);

        phone = Start.launch(); // the app started again, signed in
        s = phone.does("idle");
        // The session is kept, so the new launch lands on the main screen with no login.
        assertTrue(s, s.startsWith("== vc.cn.activity.MainActivity   stack: MainActivity\n"));
    }

}

/*
 * Signs in once, then opens every activity listed in the app's manifest in turn and collects what
 * goes wrong instead of stopping at the first problem. Each activity is opened with the extras its
 * callers pass: either a typed bean intent from withBean or a text open command built from EXTRAS.
 * Console output is captured per activity, so both thrown errors and logged missing-resource
 * exceptions count as failures. After each attempt the screen stack is unwound to the signed-in
 * main screen. A single assertion at the end reports every failure.
 */
package vc.cn.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.alibaba.fastjson.JSON;

import vc.cn.bean.Mine;
import vc.cn.bean.MineCommentItem;
import vc.cn.tools.Start;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EveryActivityTest {
    @BeforeClass public static void backend() throws Exception { Start.backend(); } // before AmayaUrls loads

    /** Extras the callers pass, as the start's open command takes them (class → extras). */
    static final Map<String, String> EXTRAS = new HashMap<>();
    static {
        EXTRAS.put("activity.AppointCrowdsActivity", "crowds_id:int=1 mini_slice=1 per_finance=5 reservation_fee=1000"); // FuturePayAdapter
        EXTRAS.put("activity.ChatMSGActivity", "HX_ID=vc_cn_102 Title=赵云"); // ContactUtils
        EXTRAS.put("activity.ChatMSGOperationActivity", "HX_ID=vc_cn_102"); // ChatMSGActivity
        EXTRAS.put("activity.ChatMsgHelpActivity", "HX_ID=vc_cn_6941 Title=小助手");
        EXTRAS.put("activity.CompanyProfileActivity", "resume=专注早期投资"); // InvestorCaseActivity
        EXTRAS.put("activity.NewPaySuccessActivity", "consultingFee:int=100 investors_name=赵云 program_name=表单云"
                + " type_profile=申请点评 avatarUrl= time=2016-01-01 count_down_time:int=86400"); // ActivityUtils.enterPaySuccess
        EXTRAS.put("activity.PersonalInfoActivity", "userId:int=201"); // FragmentMine
        EXTRAS.put("activity.PersonalStudyLearnActivity", "type=create"); // PersonalInfoActivity
        EXTRAS.put("activity.PersonalWorkJobActivity", "type=create");
    }

    /** Those whose callers hand over a bean (Serializable). */
    static Intent withBean(String n) {
        // Returns null for every name except the two handled here, which sends the loop to the
        // text open command instead.
        Intent in = new Intent();
        if (n.equals("activity.CommentProgramActivity")) { // ICommnetFragment: the order
            // fastjson accepts the unquoted keys and single-quoted strings, and builds the
            // Serializable bean that the activity reads back.
            in.putExtra("comment_item", JSON.parseObject("{id:1,price:100,startup:{id:1,name:'表单云',pitch:'SaaS'}}", MineCommentItem.class));
        } else if (n.equals("activity.InvestStyleActivity")) { // ActivityUtils, from PersonalInfoActivity
            in.putExtra("invest_style", JSON.parseObject("{company_per_year:'3',fund_per_company:'100',unit:'1'}", Mine.DataEntity.InvestStyleEntity.class));
            in.putExtra("style_id", 1);
        } else {
            return null;
        }
        return in;
    }

    /** Every activity of the manifest opens, signed in, with its callers' extras: no throw, no missing resource. */
    @Test public void everyActivityOpens() throws Exception {
        Start phone = Start.launch();
        phone.does("open LoginActivity");
        phone.does("type phone_num 13900000001");
        phone.does("type password 123456");
        phone.does("tap tv_login");
        phone.does("idle");
        Activity base = phone.top();
        assertEquals("vc.cn.activity.MainActivity", base.getClass().getName()); // signed in
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ActivityInfo[] all = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        PrintStream out = System.out, err = System.err;
        for (ActivityInfo a : all) {
            // Strips the package and its dot, for example "vc.cn.activity.MainActivity" with
            // package "vc.cn" becomes "activity.MainActivity", the form EXTRAS and withBean use as
            // keys.
            String n = a.name.substring(pkg.length() + 1);
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            PrintStream p = new PrintStream(log, true, "UTF-8");
            System.setOut(p);
            System.setErr(p);
            try {
                Intent in = withBean(n);
                if (in == null) phone.does("open ." + n + " " + EXTRAS.getOrDefault(n, ""));
                else phone.open(in.setClassName(pkg, a.name));
                phone.does("idle");
            } catch (Throwable t) {
                // Walks to the deepest cause, so the report names the original error rather than a
                // wrapper, together with its top stack frame when it has one.
                Throwable r = t;
                while (r.getCause() != null) r = r.getCause();
                failures.add(n + ": " + r + " at " + (r.getStackTrace().length > 0 ? r.getStackTrace()[0] : ""));
                // Tries idling up to five times and stops after the first run that completes, so
                // work left queued by the failed screen does not fail the next activity.
                for (int i = 0; i < 5; i++) { // what the broken screen left on the main thread is its own
                    try { phone.does("idle"); break; } catch (Throwable ignored) { }
                }
            } finally {
                // Finishes screens until the signed-in main screen is on top again, so every
                // activity starts from the same state.
                while (phone.top() != base) { // back to the first screen, for the next
                    phone.top().finish();
                    phone.does("show");
                }
                // Restoring the streams in finally keeps later output visible even when opening
                // the activity threw.
                System.setOut(out);
                System.setErr(err);
            }
            String l = log.toString("UTF-8");
            // A missing resource may only be logged, not thrown, so the captured log is searched
            // and its first matching line is recorded.
            if (l.contains(Resources.NotFoundException.class.getName())) {
                int i = l.indexOf(Resources.NotFoundException.class.getName());
                failures.add(n + ": " + l.substring(i, l.indexOf('\n', i)));
            }
        }
        // The message joins every failure, so a single run reports all broken activities.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}

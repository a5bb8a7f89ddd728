/*
 * Application subclass that publishes itself and screen metrics through static fields when the
 * process starts, sets up the share, push and chat SDKs, and offers pull-to-refresh helpers for
 * lists. onCreate fills the statics first and then runs each init step in turn. The chat SDK
 * starts only when this process's name, found by matching the pid against the running processes,
 * equals the package name. The static getters return null or 0 until onCreate has run.
 */
package vc.cn.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.util.Iterator;
import java.util.List;

import vc.cn.R;
import vc.cn.bean.User;
import vc.cn.model.AmayaVolley;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;

public class XApplication extends MultiDexApplication {
    public static Context mContext;
    private static XApplication xContext;
    public static int widthPixels;
    public static User user = null;
    private static AmayaImageLoader imageLoader;

    public static Context getContext() {
        return mContext;
    }

    /**
     * 获取程序的实例对象
     */
    public static XApplication getInstance() {
        return xContext;
    }

    public static AmayaImageLoader getImageLoader() {
        return imageLoader;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        xContext = this;

        imageLoader = AmayaImageLoader.getInstance();

        initUmengShare();

        initUIPixels();

        CustomException.getInstance().init(getApplicationContext());

        initNotification();

        // 环信SDK 防止进程冲突,导致初始化几次
        protect();
    }

    private void protect() {
        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid);
        // 如果APP启用了远程的service，此application:onCreate会被调用2次
        // 为了防止环信SDK被初始化2次，加此判断会保证SDK被初始化1次
        // 默认的app会在以包名为默认的process name下运行，如果查到的process name不是app的process name就立即返回
        if (processAppName == null || !processAppName.equalsIgnoreCase("vc.cn")) {
            return;
        }

        // 小米推送
        EMChatManager.getInstance().setMipushConfig("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

        EMChat.getInstance().init(mContext);
    }

    /**
     * Scans the running processes for pid pID and returns that process's name, or null if none
     * matches. The label result is discarded. The lookup matters because getApplicationInfo throws
     * NameNotFoundException for a process name that is not an installed package, and the catch
     * skips that entry, so such a process yields null.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = i.next();
            try {
                if (info.pid == pID) {
                    pm.getApplicationLabel(pm.getApplicationInfo(info.processName,
                            PackageManager.GET_META_DATA));
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
                // 查不到应用信息的进程直接跳过
            }
        }
        return processName;
    }

    private void initUmengShare() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }

    /**
     * Enables Umeng push and installs a click handler for custom actions. The handler parses
     * msg.custom as JSON and switches on "category": "startup" opens the detail screen,
     * "invite_comment" opens MainActivity and "reply_comment" opens ReplyActivity. Any other
     * category does nothing.
     */
    private void initNotification() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.enable();

        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Log.e("custom", msg.custom);

                JSONObject parse = JSONObject.parseObject(msg.custom);
                String category = parse.getString("category");

                // Each branch adds FLAG_ACTIVITY_NEW_TASK because startActivity runs on the
                // Application, not an Activity, and Android requires a new task when starting from
                // a non-Activity context.
                if ("startup".equals(category)) {
                    //跳转项目详情
                    Intent intent = new Intent(context, ProgramDetailsTestActivity.class);
                    // getIntValue yields 0 when "params" is absent, so such a notification opens
                    // the screen with program_id 0.
                    intent.putExtra("program_id", parse.getIntValue("params"));
                    intent.putExtra("startup", "startup");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if ("invite_comment".equals(category)) {
                    //跳转主页
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("notificatoin", "notificatoin");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if ("reply_comment".equals(category)) {
                    //跳转回复评论
                    Intent intent = new Intent(context, ReplyActivity.class);
                    intent.putExtra("reply_comment", "reply_comment");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * Reads the display metrics once. The width is cached for getScreenWidth, and width, height,
     * density and scaledDensity are passed on to UIUtil.
     */
    private void initUIPixels() {

        AmayaVolley.init(this);

        DisplayMetrics dp = getResources().getDisplayMetrics();
        widthPixels = dp.widthPixels;

        //initAmayaParams
        UIUtil.initAmayaParams(dp.widthPixels, dp.heightPixels);
        //initSystemParam
        UIUtil.initSystemParam(dp.density, dp.scaledDensity);
    }

    public static int getScreenWidth() {
        return widthPixels;
    }

    /**
     * getLoadingLayoutProxy(false, true) selects only the end (pull-up) loading layout, so these
     * labels change the load-more footer and leave the header text alone. A null list is ignored.
     */
    public void setLoadLabel(PullToRefreshListView mPullRefreshListView) {
        if (mPullRefreshListView != null) {
            mPullRefreshListView.getLoadingLayoutProxy(false, true).setPullLabel(getString(R.string.pull_to_load));
            mPullRefreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getString(R.string.release_to_load));
            mPullRefreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getString(R.string.loadingmore));
        }
    }

    /**
     * Triggers a refresh 200 ms later. new Handler(Callback) binds to the calling thread's Looper,
     * so the caller must be on a thread that has one, such as the UI thread. Because the message
     * is queued, the caller's current work finishes first.
     */
    public void delayedLoad(final PullToRefreshListView mPullRefreshListView) {

        Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (mPullRefreshListView != null) {
                    mPullRefreshListView.setRefreshing();
                    // PullToRefresh 2.1.1 (the release served) only shows the refreshing header here; the later
                    // revision this was written for then calls the refresh listener, which loads the list
                    try {
                        // Reads both private listener fields by reflection. An OnRefreshListener
                        // gets onRefresh. Any other non-null listener gets onPullDownToRefresh
                        // only in PULL_FROM_START mode. A missing first field jumps to the catch,
                        // so the second field is not tried.
                        for (String n : new String[]{"mOnRefreshListener", "mOnRefreshListener2"}) {
                            java.lang.reflect.Field f = PullToRefreshBase.class.getDeclaredField(n);
                            f.setAccessible(true);
                            Object l = f.get(mPullRefreshListView);
                            if (l instanceof PullToRefreshBase.OnRefreshListener) ((PullToRefreshBase.OnRefreshListener) l).onRefresh(mPullRefreshListView);
                            else if (l != null && mPullRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START)
                                ((PullToRefreshBase.OnRefreshListener2) l).onPullDownToRefresh(mPullRefreshListView);
                        }
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });
        handler.sendEmptyMessageDelayed(0, 200);
    }

    /**
     * Reads key "vc" from the "version" preferences file in mode 0 (MODE_PRIVATE), or returns ""
     * when the key is unset. getContext() is null before onCreate, so an earlier call throws.
     */
    public static String getClientVersion() {
        return getContext().getSharedPreferences("version", 0).getString("vc", "");
    }
}

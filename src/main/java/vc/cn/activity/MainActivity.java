/*
 * Hosts the main tabbed screen. On creation it registers for EventBus events, enables push,
 * uploads the push registration token in the background, starts update checks through both
 * UmengUpdateAgent and UpgradeService, may request a splash image, and asks the presenter whether
 * to prompt for an evaluation. Server replies come back through handleJsonString, which either
 * starts a splash image download or passes upgrade details to UpgradeService. EventBus events
 * toggle the message icon and red dot, switch pages and schedule the evaluation dialog, while
 * onNewIntent and onResume pick the page from intent extras. One Handler both resets the
 * double-back exit flag and delays the evaluation dialog, and it is dropped in onDestroy.
 */
package vc.cn.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;

import me.drakeet.materialdialog.MaterialDialog;

import org.json.JSONObject;

import vc.cn.R;
import vc.cn.fragment.FragmentMine;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.model.upgrade.UpgradeService;
import vc.cn.presenter.IMainPresenter;
import vc.cn.presenter.impl.MainPresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.GLogger;
import vc.cn.util.HttpRequest;
import vc.cn.util.ImageUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.Tools;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.EvaluateDialog;

public class MainActivity extends BaseActivity<IMainPresenter> {

    private ImageView iv_message;
    private ImageView iv_message_circle;

    /**
     * True only during the two-second window after a first back press; onKeyDown sets it, and any
     * message reaching mHandler clears it.
     */
    private boolean exit;
    private ConnectivityManager connectivityManager;
    private NetworkInfo info;

    @Override
    protected IMainPresenter setIAmayaPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitleOverlay(true);
        hideTitleLayout();
        iv_message = (ImageView) this.findViewById(R.id.iv_message);
        iv_message_circle = (ImageView) this.findViewById(R.id.iv_message_circle);
        // Registration comes before anything posts events, and onDestroy undoes it; the
        // onEventMainThread methods below are the receivers.
        EventBus.getDefault().register(MainActivity.this);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.enable();
        // The id is stored under device_token so that TokenAsyncTask can read it back off the main
        // thread.
        String device_token = UmengRegistrar.getRegistrationId(this);
        Log.e("device_token", device_token);
        AmayaSPUtil.save("device_token", device_token);
        if (mPushAgent.isEnabled()) {
            // The token is uploaded only when the push agent reports itself enabled.
            new TokenAsyncTask().execute();
        }
        UmengUpdateAgent.update(this);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        // A first launch passes true, and a login intent in onNewIntent reloads the default
        // fragment with false.
        amayaPresenter.showDefaultFragment(true);
        // This must be assigned before any UPGRAD_CHECK reply reaches handleJsonString, which
        // calls createCommonDialog on it.
        upgradeService = new UpgradeService(this);
        upgradeService.checkUpgrade();
        splashForLoadingImg();
        amayaPresenter.checkEvaluate();
    }

    public IMainPresenter getPre() {
        return this.amayaPresenter;
    }

    private UpgradeService upgradeService;

    /**
     * Any message clears exit, and onKeyDown sends message 0 two seconds after a first back press.
     * The evaluation Runnable is posted as a callback rather than a message, so Android runs it
     * without calling handleMessage and it leaves exit untouched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            exit = false;
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("shaohu", "onNewIntent");
        String login = intent.getStringExtra("login");
        String name = intent.getStringExtra("personalName");
        String popupMore = intent.getStringExtra("popupMore");
        if (!"login".equals(login)) {
            FragmentMine fragmentMine = amayaPresenter.getFragmentMineObject();
            if (!StringUtils.isEmpty(name)) {
                fragmentMine.updateName(name);
                fragmentMine.updateIcon();
            }
        } else {
            amayaPresenter.showDefaultFragment(false);
        }
        // Both the key and the value are spelled notificatoin, so senders must use exactly this
        // spelling.
        String notificatoin = intent.getStringExtra("notificatoin");
        if ("notificatoin".equals(notificatoin)) {
            amayaPresenter.setMyCurrentPage(4);
            iv_message.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new AmayaEvent.NotificationEvent(true));
        }
        if ("programPop".equals(popupMore)) {
            amayaPresenter.setMyCurrentPage(0);
        }
        if ("investorsPop".equals(popupMore)) {
            amayaPresenter.setMyCurrentPage(1);
        }
        if ("opinionPop".equals(popupMore)) {
            amayaPresenter.setMyCurrentPage(2);
        }
        if ("minePop".equals(popupMore)) {
            amayaPresenter.setMyCurrentPage(4);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean is = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // first back press only shows a hint; a second one within 2s exits
            if (!exit) {
                exit = true;
                mHandler.sendEmptyMessageDelayed(0, 2000);
                ToastUtil.show(R.string.exit_tip, true);
                return is;
            }
            // This is the second press inside the window. The pending reset is cancelled and the
            // key falls through to the default back handling. For example, presses at 0 s and 1.5
            // s exit, but a press at 2.5 s only starts a new window. Keys other than back always
            // go straight to super.
            mHandler.removeMessages(0);
        }
        is = super.onKeyDown(keyCode, event);
        return is;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(MainActivity.this);
        // This removes both the pending exit reset and any pending evaluation Runnable before the
        // handler reference is dropped.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (listener != null) {
            listener.fixEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    IFixEvent listener;

    public void solveEvent(IFixEvent listener) {
        // A null argument keeps the previous listener, so this method cannot clear it.
        if (listener != null) {
            this.listener = listener;
        }
    }

    public interface IFixEvent {
        void fixEvent(MotionEvent ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getIntent() still returns the launch intent, because onNewIntent does not call
        // setIntent. The extra is removed once used, so the switch to page 4 happens only on the
        // first resume.
        String notificatoin = getIntent().getStringExtra("notificatoin");
        if ("notificatoin".equals(notificatoin)) {
            getIntent().removeExtra("notificatoin");
            amayaPresenter.setMyCurrentPage(4);
            iv_message.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new AmayaEvent.NotificationEvent(true));
        }
    }

    /**
     * Sends the saved device token to the server off the main thread. The reply is only parsed,
     * and a parse failure is printed and ignored.
     */
    class TokenAsyncTask extends BaseAsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            String device_token = AmayaSPUtil.getString("device_token", "");
            return VCAPI.DEVICE_TOKEN(device_token);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                com.alibaba.fastjson.JSONObject.parseObject(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void splashForLoadingImg() {
        // The splash list is requested for the current screen width only while splashing is set.
        // The reply arrives in handleJsonString under the appLoadingImages prefix.
        boolean splashing = AmayaSPUtil.getBoolean("splashing", false);
        if (splashing) {
            String with = Tools.getScreenWidthForLoadAppImg();
            VCAPI.getInstance(getVcHttpInterface()).getSplashURL(with);
        }
    }

    /**
     * Downloads a splash image. url is captured in doInBackground so that onPostExecute can record
     * which image was saved. Only a non-null bitmap is written to filePath and clears splashing.
     * After a failed download appImgUrl stays the same and splashing stays true, so the next
     * onCreate asks again.
     */
    class loadImgFromServer extends BaseAsyncTask<String, Integer, Bitmap> {
        String url = "";

        @Override
        protected Bitmap doInBackground(String... params) {
            url = params[0];
            return HttpRequest.getImgFromServer(url);// 在这返回的位图
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                ImageUtil.saveBitmap(bitmap, filePath);
                AmayaSPUtil.save("appImgUrl", url);
                AmayaSPUtil.save("splashing", false);
            }
        }
    }

    @Override
    public int handleJsonString(String urlId, String jsonString) {
        if (urlId.startsWith(AmayaUrls.appLoadingImages)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // getInt from org.json throws when code is missing or not numeric, and the catch
                // below prints and swallows that exception.
                int code = jsonObject.getInt("code");
                if (code == Constants.SUCCESS) {
                    String data = jsonObject.getString("data");
                    JSONObject dataObj = new JSONObject(data);
                    String image = dataObj.getString("image");
                    if (!image.equals("")) {
                        saveLoadAppImg(image);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (urlId.startsWith(AmayaUrls.UPGRAD_CHECK)) {
            if (TextUtils.isEmpty(jsonString)) {
                return 0;
            }
            try {
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(jsonString);
                com.alibaba.fastjson.JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                if (dataJsonObject == null) {
                    return 0;
                }
                boolean needUpgrade = dataJsonObject.getBoolean("need_upgrade");
                if (!needUpgrade) {
                    return 0;
                }

                String lastestVersion = dataJsonObject.getString("lastest_version");
                String title = dataJsonObject.getString("title");
                String message = dataJsonObject.getString("message");
                String url = dataJsonObject.getString("url");
                boolean forceUpgrade = dataJsonObject.getBoolean("force");
                upgradeService.createCommonDialog(lastestVersion, forceUpgrade, url, title, message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    /**
     * 保存获取到的图片
     *
     * @param appImgUrl
     */
    private void saveLoadAppImg(String appImgUrl) {
        // The image is downloaded only when the reply URL differs from the last one saved. An
        // identical URL skips the download and leaves splashing set.
        String spUrl = AmayaSPUtil.getString("appImgUrl", "");
        if (!spUrl.equals(appImgUrl)) {
            new loadImgFromServer().execute(appImgUrl);
        }
    }

    /**
     * 通知事件，flag为false时隐藏消息图标
     *
     * @param event
     */
    public void onEventMainThread(AmayaEvent.NotificationEvent event) {
        // A true flag changes nothing here; the code that posts true has already made the icon
        // visible.
        if (!event.flag) {
            iv_message.setVisibility(View.GONE);
        }
    }

    private MaterialDialog mMaterialDialog;

    /**
     * Runs the same notification jump as onResume, but only after confirmation. OK switches to
     * page 4, shows the message icon and posts a true NotificationEvent; Cancel only dismisses.
     * Unlike onResume, it leaves the extra in the intent.
     */
    private void initNotification() {
        String notificatoin = getIntent().getStringExtra("notificatoin");
        if ("notificatoin".equals(notificatoin)) {
            mMaterialDialog = new MaterialDialog(MainActivity.this).setTitle("提示").setMessage("确定跳转？")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMaterialDialog.dismiss();
                            amayaPresenter.setMyCurrentPage(4);
                            iv_message.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new AmayaEvent.NotificationEvent(true));
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMaterialDialog.dismiss();
                        }
                    });
            mMaterialDialog.show();
        }
    }

    /**
     * 根据消息标记显示或隐藏消息红点
     *
     * @param event
     */
    public void onEventMainThread(AmayaEvent.MessageEvent event) {
        boolean messageFlag = event.messageFlag;
        if (event != null) {
            if (event.messageFlag) {
                iv_message_circle.setVisibility(View.VISIBLE);
            } else {
                iv_message_circle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 收到投资人广播，跳到相应页面
     *
     * @param event
     */
    public void onEventMainThread(AmayaEvent.InvestorsListEvent event) {
        if (event != null) {
            amayaPresenter.setMyCurrentPage(1);
        }
    }

    /**
     * 检查是否需要弹出评价对话框
     *
     * @param event
     */
    public void onEventMainThread(AmayaEvent.CheckEvaluateEvent event) {
        // A parsed reply overwrites CHECKEVALUATE. If parsing yields null, the value stored from
        // an earlier reply decides instead. With no recorded prompt time (-1) the dialog is
        // scheduled straight away. Otherwise 604800000 ms (7 × 24 × 3600 × 1000) must have passed,
        // so a prompt 3 days ago schedules nothing.
        if (event != null) {
            boolean flage = false;
            com.alibaba.fastjson.JSONObject data = (com.alibaba.fastjson.JSONObject) JSON.parse(event.data);
            if (data != null) {
                flage = data.getBoolean("need_evaluate");
                GLogger.gLog().e(flage);
                AmayaSPUtil.save("CHECKEVALUATE", flage);
            }
            flage = AmayaSPUtil.getBoolean("CHECKEVALUATE", false);
            if (flage) {
                long l_time = -1;
                l_time = AmayaSPUtil.getLong("LATEST_EVALUATE_TIME", -1);
                long time = System.currentTimeMillis();
                if (l_time == -1) {
                    AmayaSPUtil.save("SHOULDALERT", true);
                    delayAlertEvaluteDialog();
                } else {
                    // at most once every 7 days
                    if ((time - l_time) > 604800000L) {
                        AmayaSPUtil.save("SHOULDALERT", true);
                        delayAlertEvaluteDialog();
                    }
                }
            }
        }
    }

    private void delayAlertEvaluteDialog() {
        // The prompt time is recorded now, when the dialog is scheduled, so the seven-day window
        // counts from this moment even if the dialog never appears. The dialog itself follows 15
        // seconds later.
        if (AmayaSPUtil.getBoolean("SHOULDALERT", false)) {
            AmayaSPUtil.save("LATEST_EVALUATE_TIME", System.currentTimeMillis());
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    alertDialog();
                }
            }, 15000);
        }
    }

    private void alertDialog() {
        // SHOULDALERT is checked again and cleared before the dialog is added, so two runnables
        // scheduled close together show only one dialog. commitAllowingStateLoss lets this delayed
        // commit go through even after state has been saved. Any exception is swallowed.
        EvaluateDialog mEvaluateDialog = new EvaluateDialog();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        try {
            if (AmayaSPUtil.getBoolean("SHOULDALERT", false)) {
                AmayaSPUtil.save("SHOULDALERT", false);
                transaction.add(mEvaluateDialog, "dialog");
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
        }
    }
}

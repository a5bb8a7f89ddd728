/*
 * Base for the app's screens. It ties a presenter, made by the subclass's setIAmayaPresenter in
 * onCreate, to every lifecycle callback, and serves as its own HTTP callback through
 * handleJsonString. handleJsonString sorts each reply into a result code and, after toDiffUserView
 * has asked for a user lookup, opens that user's profile screen. It also offers a share flow,
 * where openShared stores the content and initDialogShared shows the platform sheet, plus dialog
 * helpers and the stored login and project cache. A rating prompt is scheduled on each resume and
 * cancelled on pause.
 */
package vc.cn.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.bean.CreateProgramBean;
import vc.cn.bean.LoginResultBean;
import vc.cn.interfaces.VcHttpInterface;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ACache;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.DialogManager;
import vc.cn.util.NetUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.CustomDialog;
import vc.cn.view.EvaluateDialog;

/**
 * 所有Activity的基类
 */
public abstract class BaseActivity<T extends IAmayaPresenter> extends BaseTitleActivity implements VcHttpInterface {

    /**
     * Null until onCreate calls setIAmayaPresenter, so every lifecycle forward checks for null
     * first.
     */
    protected T amayaPresenter;
    /**
     * Static, so one loading dialog is shared by all activities: showLoading creates it once and
     * cancelLoading dismisses it only while visible.
     */
    private static CustomDialog customDialog;
    /**
     * Codes that handleJsonString returns itself: 0 for an empty or non-object body, 1 when the
     * reply carries a "log" field, 2 when urlId is empty.
     */
    public static final int BAD_RESPONSE_CODE = 0;
    public static final int BAD_REQUEST_CODE = 1;
    public static final int BAD_NET_CODE = 2;
    /**
     * FINALIMAGE, FINALIMAGE1 and FINALIMAGE2 equal the request codes 3, 33 and 333 that
     * startPhotoZoomCamera2 sends for types 0, 1 and 2.
     */
    final int CAMERA = 1;
    final int LOCAlIMAGE = 2;
    final int FINALIMAGE = 3;
    final int FINALIMAGE1 = 33;
    final int FINALIMAGE2 = 333;

    private String error;//错误原因

    /**
     * Set to this in onCreate, so getVcHttpInterface hands out the activity itself as the HTTP
     * callback.
     */
    private VcHttpInterface httpInterface;
    /**
     * Bound to the looper of the thread that builds the activity; it carries the rating-prompt
     * runnable, and onDestroy clears everything posted to it.
     */
    protected Handler handler = new Handler();
    public String filePath = Environment.getExternalStorageDirectory() + "/appLoadImg.png";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the push agent the app started on every screen creation, not only the first.
        PushAgent.getInstance(this).onAppStart();
        // Only the presenter is created here; its onCreate waits for setContentView, so subclasses
        // must set content after super.onCreate.
        amayaPresenter = setIAmayaPresenter();

        httpInterface = this;

    }

    /**
     * 可以透明化状态栏的接口
     *
     * @param on
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // OR sets and AND-NOT clears only the translucent-status bit, leaving the window's other
        // flags as they were.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after the layout is inflated so the presenter can look up views; every further
        // setContentView call runs it again.
        if (amayaPresenter != null) {
            amayaPresenter.onCreate(this);
        }
    }

    public VcHttpInterface getVcHttpInterface() {
        return httpInterface;
    }

    @Override
    public void setContentView(View view) {
        // Goes through the two-argument form so both View overloads notify the presenter in the
        // same way.
        setContentView(view, true);
    }

    public void setContentView(View view, boolean paddingTop) {
        super.setContentView(view);
        if (amayaPresenter != null) {
            amayaPresenter.onCreate(this);
        }
    }

    protected abstract T setIAmayaPresenter();


    public T getAmayaPresenter() {
        return amayaPresenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // super runs first, then the presenter; removing the rating runnable keeps the prompt from
        // firing while the screen is paused.
        if (amayaPresenter != null) {
            amayaPresenter.onPause(this);
        }
        if (evaluateRunnable != null) {
            handler.removeCallbacks(evaluateRunnable);
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the default EventBus, after which onEventMainThread no longer
        // receives AlertMessage events.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            // A null token removes every pending callback and message, including any posted by
            // subclasses.
            handler.removeCallbacksAndMessages(null);
        }

        if (amayaPresenter != null) {
            amayaPresenter.onDestroy();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (amayaPresenter != null) {
            amayaPresenter.onStart(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (amayaPresenter != null) {
            amayaPresenter.onStop(this);
        }
    }

    private String startup_id; //分享给传递的startupid，如果startupid为投资人是不调用创业项目的接口

    /**
     * 设置分享内容
     */
    public void openShared(String startup_id, String content, String title, String picUrl, String targetUrl) {
        // Stores what the sheet's click handlers and umShareListener read later, so it must be
        // called before a share is started.
        this.startup_id = startup_id;
        this.content = content;
        this.title = title;
        image = new UMImage(this, picUrl);
        this.targetUrl = targetUrl;
    }

    /**
     * 显示底部分享对话框
     */
    public void initDialogShared() {
        // Shown through customDialogBottom, which stores it in dialogBottom so cancelBottomDailog
        // can close it.
        final RelativeLayout view = (RelativeLayout) View.inflate(this, R.layout.dialog_content, null);
        LinearLayout weixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
        LinearLayout wxcircle = (LinearLayout) view.findViewById(R.id.ll_wxcircle);
        customDialogBottom(view);

        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the request from the fields set by openShared; if those were never set,
                // title, text and image are null.
                new ShareAction(BaseActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withTitle(title)
                        .withText(content)
                        .withMedia(image)
                        .withTargetUrl(targetUrl)
                        .share();
                // Closes the sheet as soon as the share starts, without waiting for its result.
                cancelBottomDailog();
            }
        });
        wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(BaseActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withTitle(title)
                        .withText(content)
                        .withMedia(image)
                        .withTargetUrl(targetUrl)
                        .share();
                cancelBottomDailog();
            }
        });
    }

    private String content;
    private String title;
    private String targetUrl;
    private UMImage image;//分享的展示图片

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // equals on the literal also covers a null id: with openShared(null, ...) the task
            // still runs and sends null.
            if (!"investors".equals(startup_id)) {
                new SharedAsyncTask().execute();//如果startupid为投资人是不调用创业项目的接口
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The toast names the platform that failed; cancels are ignored.
            Toast.makeText(BaseActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


    /**
     * Calls VCAPI.sharedCallback on a background thread with startup_id as it is when the task
     * runs; the returned JSON is not acted on.
     */
    class SharedAsyncTask extends BaseAsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            String jsonContent = VCAPI.sharedCallback(startup_id);
            return jsonContent;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also passed to the share API.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 缓存
     */
    public ACache mCache;

    /**
     * 获取CacheManager.
     *
     * @return the cache manager
     */
    public ACache getCacheManager() {
        // When mCache is null, a cache for this context is fetched on each call and not kept in
        // mCache.
        return mCache == null ? ACache.get(this) : mCache;
    }


    /**
     * 图片裁剪，裁剪结果写回uri
     *
     * 0、1、2 分别对应请求码 3、33、333
     */

    public void startPhotoZoomCamera2(Context context,Uri uri, int type) {
        // The crop comes out square, 1:1 at 500 by 500 pixels, as JPEG.
        int sdk = 500;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("crop", "true"); //发送裁剪信号
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", sdk);
        intent.putExtra("outputY", sdk);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        // The cropped image is written over the source uri, and return-data false keeps the bitmap
        // out of the result intent.
        intent.putExtra("output", uri);
        intent.putExtra("return-data", false);
        // context must be an Activity or the cast throws; type 1 starts the crop with request 33,
        // and any type outside 0 to 2 starts nothing.
        if (type == 0) {
            ((Activity) context).startActivityForResult(intent, 3);
        } else if (type == 1) {

            ((Activity) context).startActivityForResult(intent, 33);

        } else if (type == 2) {
            ((Activity) context).startActivityForResult(intent, 333);

        }
    }


    /**
     * 当用户需要去应用市场安装时候回调的方法
     *
     * @param mUri
     */
    public void getMarket(String mUri) {
        // Any exception, such as no app being able to open the uri, is caught and reported with a
        // toast.
        try {
            Uri uri = Uri.parse(mUri);
            Intent intentLink = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK opens the store in its own task rather than on top of this one.
            intentLink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intentLink);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "未安装应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    private Dialog dialog;

    /**
     * 自定义的Dialog
     */
    public void customDialog(View view) {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The dialog is 70% of the screen width, so a 1080 pixel wide screen gives 756.
        int width = (int) (metrics.widthPixels * 0.7);

        // Each call replaces the stored dialog, so getDialog returns only the latest one.
        dialog = new AlertDialog.Builder(this,R.style.dialog).create();
        dialog.setCanceledOnTouchOutside(true);

        // show comes before window.setContentView because an AlertDialog sets its own layout when
        // first shown, which would replace view.
        dialog.show();

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.investors_animstyle);
        window.setGravity(Gravity.CENTER);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(view);
    }

    public void centerDialog(View view) {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = (int) (metric.widthPixels * 0.7);
        // Kept only in a local variable, so getDialog cannot reach it; it closes by outside touch,
        // back, or the view's own handlers.
        AlertDialog dialog = new AlertDialog.Builder(this,R.style.dialog).create();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        dialog.show();
        window.setGravity(Gravity.CENTER);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(view);
    }


    public Dialog dialogBottom;

    public void customDialogBottom(View view) {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Each call replaces dialogBottom, so only the latest bottom dialog can be closed by
        // cancelBottomDailog.
        dialogBottom = new AlertDialog.Builder(this,R.style.dialog).create();

        dialogBottom.setCanceledOnTouchOutside(true);
        dialogBottom.show();

        Window window = dialogBottom.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        //让dialog显示在底部 x、y分别为代表dialog距离左边、底部的距离

        dialogBottom.onWindowAttributesChanged(wl);
        // Fills the screen width, with the height set by the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(view);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public Dialog getDialogBottom() {
        return dialogBottom;
    }

    public void cancelBottomDailog() {
        // Does nothing when no bottom dialog has been created yet.
        if (dialogBottom != null) {
            dialogBottom.dismiss();
        }
    }


    /**
     * 从本地获取用户的信息
     *
     * @return
     */
    public LoginResultBean getLogin() {
        // Reads the serialized user from local storage; callers such as isEntre treat a null
        // result as signed out.
        return ACache.deSerialization(ACache.getUserRusult(this));
    }

    /**
     * 更新用户的信息
     *
     * @param login
     */
    public void updateLogin(LoginResultBean login) {
        // Replaces the stored user with the serialized login.
        ACache.saveUserResult(this, ACache.serialize(login));
    }

    /**
     * 更新项目缓存
     *
     * @param createProgramBean
     */
    public void updateProgramCache(CreateProgramBean createProgramBean) {
        // "program_vc" is the key getProgramCache reads back.
        getCacheManager().put("program_vc", createProgramBean);
    }

    /**
     * 从本地获取创业项目缓存
     *
     * @return
     */
    public CreateProgramBean getProgramCache() {
        return (CreateProgramBean) getCacheManager().getAsObject("program_vc");
    }


    /**
     * This is true only for a saved login with is_entre 1, is_investor 0 and is_authenticated 0.
     * It is false when nobody is signed in.
     */
    public boolean isEntre() {
        boolean flag = false;
        LoginResultBean user = getLogin();
        if(user != null){
        int entre = user.getIs_entre();
        int is_investor = user.getIs_investor();
        int is_authenticated = user.getIs_authenticated();
        // Any other mix fails, so entre 1 with is_investor 1 gives false.
        if(entre == 1 && is_investor == 0 && is_authenticated == 0){
            flag = true;
        }
        }
        return flag;
    }
    /**
     * Shown through customDialog so each option can close it through getDialog before opening its
     * apply screen.
     */
    public void showDialogInvestors(final Context context){
        final View view = View.inflate(BaseActivity.this, R.layout.choose_item, null);
        customDialog(view);
        TextView personalInvestor = (TextView) view.findViewById(R.id.personal_investor);
        TextView organizationInvestor = (TextView) view.findViewById(R.id.organization_investor);

        personalInvestor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getDialog returns whichever dialog customDialog made last, which is this one
                // unless another call replaced it.
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }


                Intent intent = new Intent(context, ApplyInvestorActivity.class);
                startActivity(intent);


            }
        });

        organizationInvestor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(context, ApplyIndustryActivity.class);
                startActivity(intent);

            }
        });
    }

    /**
     * 显示加载对话框
     */
    public static CustomDialog showLoading(AppCompatActivity activity, String message) {
        // The same instance is shown every time under the tag "dialog", through the support
        // fragment manager of the given activity.
        if (customDialog == null) {
            customDialog = new CustomDialog();
        }

        if(customDialog != null){
            customDialog.show(activity.getSupportFragmentManager(),"dialog");
        }
        return customDialog;
    }

    /**
     * 取消加载对话框
     */
    public static void cancelLoading() {
        if (customDialog != null && customDialog.isVisible()) {
            customDialog.dismiss();
        }
    }

    /**
     * 获取一个空的PendingIntent
     */
    public PendingIntent getDefalutIntent(int flags) {
        // Request code 1 and an empty Intent are fixed, so every call refers to the same
        // PendingIntent and flags decide how an existing one is handled.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, new Intent(), flags);
        return pendingIntent;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The user is saved into the bundle before super. onRestoreInstanceState writes it back to
        // local storage when none is stored, so the login survives the process being recreated.
        LoginResultBean login = getLogin();
        outState.putSerializable("user",login);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LoginResultBean savedUser = (LoginResultBean) savedInstanceState.getSerializable("user");
        if (savedUser != null && getLogin() == null) {
            updateLogin(savedUser);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Set by toDiffUserView and read when the user-info reply arrives; a second call before that
     * reply replaces it.
     */
    private int tmpUserId;

    /**
     * 根据用户的身份去到不同的介绍界面
     *
     * @param investor_id
     */
    public void enterDiffDetails(String identity, int investor_id) {
        // The own profile gets "userId"; others get "investor_id" and "identify", so id 42 with
        // "entre", not the signed-in user, opens OriginActivity.
        if (getLogin() != null && investor_id == getLogin().getId()) {

            Intent intent = new Intent(getBaseContext(), PersonalInfoActivity.class);
            intent.putExtra("userId",investor_id);
            startActivity(intent);
        } else {
            Intent intent;
            if ("lp".equals(identity) || "entre".equals(identity)) {
                intent = new Intent(this, OriginActivity.class);
            } else {
                intent = new Intent(getBaseContext(), CommonInvestorsActivity.class);
            }
            intent.putExtra("investor_id", investor_id);
            intent.putExtra("identify", identity);
            startActivity(intent);
        }
    }

    public void toDiffUserView(int userId) {
        tmpUserId = userId;
        if (getLogin() != null && tmpUserId == getLogin().getId()) {
            Intent intent = new Intent(getBaseContext(), PersonalInfoActivity.class);
            intent.putExtra("userId",tmpUserId);
            startActivity(intent);
        } else {
            // The flag is set before the request so that handleJsonString knows to route this
            // user-info reply to dealWithBackedUserInfo.
            isGetUserFromGlobal = true;
            VCAPI.getInstance(getVcHttpInterface()).getUserInfoNew(""+userId);
        }
    }


    private boolean isGetUserFromGlobal = false;//如果需要获取用户信息的时候则此处为true。

    /**
     * 用于处理返回json的方法
     *
     * @param urlId
     * @param jsonString
     * @return
     */
    @Override
    public int handleJsonString(String urlId, String jsonString) {
        // Logs the url id and the full raw body at info level for every reply.
        Log.i("JSON", "urlId: " + urlId);
        Log.i("JSON", "json: " + jsonString);

        int code;
        if (StringUtils.isEmpty(urlId)) {
            // An empty urlId returns 2 with no toast.
            code = BAD_NET_CODE;
        } else {
            if (StringUtils.isEmpty(jsonString)) {
                ToastUtil.show(R.string.get_data_failed, true);
                code = BAD_RESPONSE_CODE;
            } else {
                Object parsed;
                try {
                    // A parse error and valid JSON that is not an object, such as an array, both
                    // lead to a toast and 0.
                    parsed = JSON.parse(jsonString);
                } catch (Exception e) {
                    parsed = null;
                }
                if (!(parsed instanceof JSONObject)) {
                    ToastUtil.show(R.string.get_data_failed, true);
                    return BAD_RESPONSE_CODE;
                }
                JSONObject mJSONObject = (JSONObject) parsed;
                // getIntValue gives 0 when "code" is missing, the same value as BAD_RESPONSE_CODE.
                code = mJSONObject.getIntValue("code");
                String log = mJSONObject.getString("log");
                // A reply with no "log" field returns the server's code unchanged; one with it
                // shows its "message" and returns 1.
                if (log == null) {
                    // The flag is cleared first so only one reply is routed per toDiffUserView
                    // call; dealWithBackedUserInfo then checks the code itself.
                    if((urlId.startsWith(AmayaUrls.GETUSERINFO_WITH_GET) || urlId.startsWith(AmayaUrls.GETUSERINFO)) && isGetUserFromGlobal){
                        isGetUserFromGlobal = false;
                        dealWithBackedUserInfo(code, jsonString);
                    }
                } else {
                    ToastUtil.show(mJSONObject.getString("message"), true);
                    code = BAD_REQUEST_CODE;
                }
            }
        }
        return code;
    }

    /**
     * 根据返回的用户身份跳转到对应的介绍界面
     *
     * @param code
     * @param jsonString
     */
    private void dealWithBackedUserInfo(int code, String jsonString) {
        try {
            // data and user are read as text and parsed again; a missing key throws, is caught and
            // printed, and no screen opens.
            org.json.JSONObject userInfo = new org.json.JSONObject(jsonString);
            if (code == Constants.SUCCESS) {
                org.json.JSONObject dataObj = new org.json.JSONObject(userInfo.getString("data"));
                org.json.JSONObject userObj = new org.json.JSONObject(dataObj.getString("user"));
                String identity = userObj.getString("identity");
                Intent intent = null;
                // Same identity rule as enterDiffDetails, using the id stored by toDiffUserView.
                if ("lp".equals(identity) || "entre".equals(identity)) {
                    intent = new Intent(getBaseContext(), OriginActivity.class);
                } else {
                    intent = new Intent(getBaseContext(), CommonInvestorsActivity.class);
                }
                if(intent != null){
                    intent.putExtra("investor_id", tmpUserId);
                    intent.putExtra("identify", identity);
                    startActivity(intent);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (amayaPresenter != null) {
            amayaPresenter.onResume(this);
        }
        // Resume is reported to analytics after the presenter has been told.
        MobclickAgent.onResume(this);
        ActivitySkipHelper mActivitySkipHelper = ActivitySkipHelper.getInstance();
        // Runs when the chat login has succeeded and its init flag is not set; the block loads
        // groups and conversations, then posts LoginEasemobSuccess.
        if(mActivitySkipHelper.isHxLoginSuccess() && !mActivitySkipHelper.isHxInit()){
            runOnUiThread(new Runnable() {
                public void run() {
                    // 加载群组列表和会话
                    Log.e("hxlogin","success");
                    EMGroupManager.getInstance().loadAllGroups();
                    EMChatManager.getInstance().loadAllConversations();
                    EventBus.getDefault().post(new AmayaEvent.LoginEasemobSuccess());
                }

            });

        }
    }

    /**
     * Delivered on the main thread; offline, each event only shows a network toast.
     */
    public void onEventMainThread(AmayaEvent.AlertMessage event){
        boolean mBoolean = NetUtil.isNetworkAvailable();
        if(mBoolean){
            if(event != null){
                error = event.error;
                // errorException starts at 1, so only the first token_expired event for a
                // non-tourist shows the forced exit; later ones just raise the count.
                if("token_expired".equals(error)&& !ActivitySkipHelper.getInstance().isTourist()){
                    if(errorException == 1){
                        DialogManager.getInstance().showForceExit(this,event.alert_m);
                    }
                    errorException ++;
                }
            }
        }else{
            ToastUtil.show("请检查网络设置");
        }
    }
    private int errorException = 1;

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs after each resume has completed, so every return to the screen can schedule the
        // prompt again.
        delayAlertEvaluteDialog();
    }

    /**
     * 延迟显示评价对话框
     */
    private void delayAlertEvaluteDialog() {
        // Only while SHOULDALERT is set; each such resume records the current time.
        if(AmayaSPUtil.getBoolean("SHOULDALERT",false)){
            AmayaSPUtil.save("LATEST_EVALUATE_TIME", System.currentTimeMillis());
            // This is posted on handler, so onPause and onDestroy cancel it, and the next resume
            // schedules it again. It fires 15000 ms after resume.
            evaluateRunnable = new Runnable() {
                @Override
                public void run() {
                    alertDialog();
                }
            };
            handler.postDelayed(evaluateRunnable,15000);
        }
    }

    private Runnable evaluateRunnable;

    private void alertDialog() {
        EvaluateDialog mEvaluateDialog = new EvaluateDialog();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        try{
            // The flag is checked again when the runnable fires and cleared before showing, so the
            // prompt appears at most once until set again.
            if(AmayaSPUtil.getBoolean("SHOULDALERT",false)){
                AmayaSPUtil.save("SHOULDALERT",false);
                transaction.add(mEvaluateDialog, "dialog");
                // commitAllowingStateLoss avoids an exception if the state was already saved; any
                // exception here is ignored.
                transaction.commitAllowingStateLoss();
            }
        }catch(Exception e){

        }
    }

}

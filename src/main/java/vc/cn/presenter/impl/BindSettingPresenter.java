/*
 * Binds the user's WeChat account through the UMeng social SDK. login checks that the client is
 * installed and runs OAuth. getUserInfo then reads the platform profile, converts its map into a
 * WeChartInfoBean through JSON and sends it to the server with VCAPI.BIND_WECHART. Server results
 * are posted to a Handler with a one-second delay; on success it calls detailView.update, and on
 * failure it toasts the error message.
 */
package vc.cn.presenter.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import vc.cn.R;
import vc.cn.bean.WeChartInfoBean;
import vc.cn.model.ICallBackListener;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IBindWeChartPresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.ToastUtil;

public class BindSettingPresenter {
    protected static final int BINDS_WEIXIN = 300;
    /**
     * Message codes that the Handler below switches on.
     */
    protected static final int ERROR = -1;
    protected static final int SUCCESS = 1;
    private IBindWeChartPresenter detailView;
    /**
     * Created in init from the constructor's activity; every SDK call below goes through it.
     */
    private UMShareAPI mShareAPI;
    private Activity activity;

    public BindSettingPresenter(Activity activity,IBindWeChartPresenter detailView) {
        this.activity = activity;
        this.detailView = detailView;
        init();
    }

    public void init() {
        mShareAPI = UMShareAPI.get(activity);
    }

    public void login(final SHARE_MEDIA platform) {
        // The install check is always for WeChat, whatever platform is passed in. Without the
        // client, a toast is shown and no authorization starts.
        boolean isInstallWeChart = mShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN);
        if (isInstallWeChart == false) {
            ToastUtil.show(activity.getResources().getString(R.string.wechat_client_inavailable));
        } else {
            mShareAPI.doOauthVerify(activity, platform, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // Only a WeChat authorization continues to the profile fetch; other platforms
                    // complete with nothing further.
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        getUserInfo(platform);
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    ToastUtil.show(activity.getResources().getString(R.string.author_error));
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    ToastUtil.show(activity.getResources().getString(R.string.cancel_author));
                }
            });
        }
    }

    private void getUserInfo(final SHARE_MEDIA platform) {
        mShareAPI.getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The SDK's string map is serialized to JSON and parsed into the bean, so only map
                // keys that match the bean's field names carry values over.
                String toJson = JSON.toJSONString(map);
                WeChartInfoBean params = JSONObject.parseObject(toJson, WeChartInfoBean.class);
                requestBindsThird(params);
            }

            // Errors and cancellation in the profile fetch end the flow without any toast or
            // server call.
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    private void requestBindsThird(final WeChartInfoBean params) {
        VCAPI.BIND_WECHART(params, new ICallBackListener() {
            @Override
            public void callbackSuccess(String data) {
                // The view update waits one second, but the avatar and nickname are saved to
                // preferences right away, before the message is handled.
                Message message = new Message();
                message.what = SUCCESS;
                handler.sendMessageDelayed(message,1000);
                AmayaSPUtil.save("withdraw_weixin_avatar",params.getHeadimgurl());
                AmayaSPUtil.save("ithdraw_weixin_nickname",params.getNickname());
            }
            @Override
            public void callbackError(int errCode,String errMsg) {
                Message message = new Message();
                message.what = ERROR;
                message.obj = errMsg;
                handler.sendMessageDelayed(message,1000);
            }
        });
    }

    /**
     * Created with no explicit Looper, so messages are handled on the thread that built the
     * presenter. Codes other than SUCCESS and ERROR are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    detailView.update();
                    break;
                case ERROR:
                    ToastUtil.show((String) msg.obj);
                    break;
            }
        }
    };
}

/*
 * A process-wide singleton sends a collect or uncollect request for a startup and, once the server
 * reports success, flips the cached collected state and count and posts them on EventBus.
 * collection() must run first: it stores the activity, star and count in shared state, shows a
 * loading indicator and fires the request with this object as the response handler.
 * handleJsonString() closes the indicator, reads the "code" field and passes successful responses
 * for the follows URL on to dealWithFollow(), which does the toggle. Because the state is shared,
 * a second call made before the first answer arrives replaces the values that answer will toggle.
 */
package vc.cn.view;

import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import vc.cn.activity.XApplication;
import vc.cn.interfaces.VcHttpInterface;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.Constants;

@SuppressWarnings("all")
public class CollectionProgram implements VcHttpInterface {

    private static CollectionProgram investor;
    private boolean flag = false;

    /**
     * Static, so it is visible through CollectionProgram.star as well; it holds the value passed
     * to collection() until a successful response flips it.
     */
    public static int star = 0;   //是否收藏

    private FragmentActivity context;
    private int followsCount;   //收藏数量

    private CollectionProgram() {
    }

    /**
     * Synchronized lazy creation gives every caller the same instance, and so the same fields.
     */
    public static synchronized CollectionProgram getInstance() {
        if (investor == null) {
            investor = new CollectionProgram();
        }
        return investor;
    }

    /**
     * Each call overwrites context, star and followsCount, so the response handler works with the
     * latest call's values. 0 is collect, 1 is uncollect.
     */
    public void collection(FragmentActivity context, String type, int startup_id, int star, int followsCount) {
        this.context = context;
        CollectionProgram.star = star;
        this.followsCount = followsCount;
        UIUtil.showLoading(context); //加载
        VCAPI.getInstance(this).follows(type, startup_id, star);  //进行收藏
        switch (star) {
            case 0:
                UmengClick.clickEvent(true, XApplication.getContext(), "StartupsDetailCollectBtn");
                break;
            case 1:
                UmengClick.clickEvent(true, XApplication.getContext(), "StartupsDetailUncollectBtn");
                break;
            default:
                break;
        }

    }

    @Override
    public int handleJsonString(String urlId, String jsonString) { //处理收藏
        UIUtil.cancelLoading();
        this.context = null;
        JSONObject object = (JSONObject) JSON.parse(jsonString);
        // Stays 0 when the text does not parse to an object, so the caller then gets 0 back.
        int code = 0;
        if (object != null) {
            code = object.getIntValue("code");
            if (Constants.SUCCESS == code) {
                if (urlId.startsWith(AmayaUrls.FOLLOWS)) {   //收藏
                    dealWithFollow(code, jsonString);
                }
            }
        }
        return code;
    }

    private void dealWithFollow(int code, String jsonString) {
        UIUtil.cancelLoading();
        try {
            if (code == Constants.SUCCESS) {
                flag = true;
                // Example: star 1 and count 5 become star 0 and count 4, posted as
                // HasCollectionEvent(0, 4); any other star value changes neither, but the event is
                // still posted.
                if (star == 1) {
                    star = 0;
                    followsCount--;
                } else if (star == 0) {
                    star = 1;
                    followsCount++;
                }
                EventBus.getDefault().post(new AmayaEvent.HasCollectionEvent(star, followsCount)); //通知收藏状态和数量的变化
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

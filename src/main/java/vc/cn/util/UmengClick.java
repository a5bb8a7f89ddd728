/*
 * Records a click event with the analytics agent, prefixing the key by the signed-in user's role
 * group.
 */
package vc.cn.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 统计用户点击量
 */
public class UmengClick {

    public static void clickEvent(boolean isAuth,Context c,String key){
        if(isAuth) {
            // For key "Home", entre and lp users record "EntreHome", expert and auth_investor
            // users "InvestorHome"; any other role records nothing.
            if(CurrentUserRole.is_who().equals("entre") || CurrentUserRole.is_who().equals("lp")) {
                recordClick(c,"Entre" + key);
            }else if(CurrentUserRole.is_who().equals("expert") || CurrentUserRole.is_who().equals("auth_investor")) {
                recordClick(c,"Investor" + key);
            }
        }else {
            recordClick(c,key);
        }

    }

    private  static void recordClick(Context c,String final_key){
        MobclickAgent.onEvent(c,final_key);
    }
}

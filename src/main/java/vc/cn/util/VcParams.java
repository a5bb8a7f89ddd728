/*
 * Base64-encodes request parameter values in place, leaving those whose keys are on a fixed list
 * as they are.
 */
package vc.cn.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 请求参数加密工具类
 */
public class VcParams {

    /**
     * 白名单接口参数
     */
    private static List<String> WHITE_PARAMS = new ArrayList<String>();

    static{
        WHITE_PARAMS.add("current_user");
        // 添加白名单
        WHITE_PARAMS.add("auth_token");
        WHITE_PARAMS.add("user[password]");
    }

    public static Map<String, String> encryptParams(Map<String, String> params){

        for(String key : params.keySet()){
            if(!WHITE_PARAMS.contains(key)){
                // Only existing keys get new values, so the key set stays unchanged while it is
                // iterated; the same map is returned.
                params.put(key,EncryptUtil.encryptBASE64(params.get(key)));
            }
        }

        return params;
    }

}

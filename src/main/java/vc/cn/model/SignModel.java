/*
 * Eagerly created singleton that signs a user in. The login name passes through
 * EncryptUtil.encryptBASE64 and the password through RSAUtils.encrypt. Both results are placed in
 * a nested JSON object, with "login" and "password" inside "user", and an AmayaRequest is created
 * for the sign-in path. The request's callbacks only write to the Android log; no AmayaEvent is
 * posted.
 */
package vc.cn.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import vc.cn.util.EncryptUtil;
import vc.cn.util.RSAUtils;

public class SignModel extends AmayaModel {
    private static SignModel signModel = new SignModel();
    private String TAG = SignModel.class.getSimpleName();

    public static SignModel instance() {
        return signModel;
    }

    public void loginIn(String name, String password) {
        // A JSONException from the org.json put calls is caught and printed, so loginIn never
        // throws it to the caller.
        try {
            String login = EncryptUtil.encryptBASE64(name);
            String encrypt = RSAUtils.encrypt(password);
            JSONObject juser = new JSONObject();
            JSONObject jo = new JSONObject();
            jo.put("login", login);
            jo.put("password", encrypt);
            juser.put("user", jo);
            new AmayaRequest<String>(false, true, false, "POST-api/users/sign_in", new IAmayaListener<String>() {
                @Override
                public void onResponse(String data) {
                    Log.e(TAG, "loginIn().......DATA" + data);
                }

                @Override
                public void onErrorResponse(int code, String errorMsg) {
                    Log.e(TAG, "loginIn().......DATA" + errorMsg);
                }

                @Override
                public String parseData(String data) throws JSONException {
                    Log.e(TAG, "loginIn().......DATA" + data);
                    return null;
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




}

/*
 * Hands out single-use auth tokens from a comma-separated list kept in shared preferences under
 * "tokens", walking it with a stored "token_index". When the index nears the end of the list,
 * getOneToken posts the token it just read to the regenerate endpoint through getNesTokens and, if
 * a usable batch comes back, stores it and restarts the index. The synchronized accessors
 * serialize the read-increment-save steps on the shared preference keys.
 */
package vc.cn.util;

import android.util.Log;

import org.json.JSONObject;

import vc.cn.model.AmayaUrls;

public class TQueue
{
    private static TQueue ourInstance = new TQueue();
    private TQueue()
    {

    }

    public synchronized String getMyId(){
        return  AmayaSPUtil.getString("id", "");
    }

    /**
     * Increments before reading, so each call returns the entry after the stored index and saves
     * that new position.
     */
    public synchronized String getOneToken() {
        int token_index = AmayaSPUtil.getInt("token_index", 0);
        String[] tokens = AmayaSPUtil.getString("tokens", "").split(",");
        token_index++;
        String token = tokens[token_index];
        Log.d("tin1:::::::::subscript", token_index + "");
        // Refresh starts once the index passes length minus 97; with 200 tokens, index 103 returns
        // "" here and index 104 asks for a new batch.
        String new_tokens = token_index > tokens.length - 97 ? getNesTokens(token) : "";
        // A failed request gives "", which splits into one element, so the old list and
        // incremented index are kept.
        if (new_tokens.split(",").length > 1) {
            AmayaSPUtil.save("token_index", 0);
            AmayaSPUtil.save("tokens", new_tokens);
            // Re-reads the just-saved list and index 0, so the returned token is tokens_new[1] and
            // the saved index is 1.
            int token_index_new = AmayaSPUtil.getInt("token_index", 0);
            String[] tokens_new = AmayaSPUtil.getString("tokens", "").split(",");
            token_index_new++;
            token = tokens_new[token_index_new];
            AmayaSPUtil.save("token_index", token_index_new);
        } else {
            AmayaSPUtil.save("token_index", token_index);
        }

        return token;
    }

    public String getNesTokens(String token) {
        String id = AmayaSPUtil.getString("id", "");
        JSONObject tmp = new JSONObject();
        String new_tokens = "";
        try {
            tmp.put("current_user", id);
            tmp.put("auth_token", token);
            // Sends the user id and the token as a JSON body; any failure in the request or
            // parsing falls to the catch and yields "".
            String response = HttpRequest.doPost(AmayaUrls.getBaseServerUrl() + AmayaUrls.REGENERATE_AUTH_TOKENS, tmp.toString());
            JSONObject tmp1 = new JSONObject(response);
            // The "data" field is itself a JSON string; stripping brackets and quotes from its
            // "auth_tokens" array leaves a plain comma-separated list.
            new_tokens = (new JSONObject(tmp1.getString("data"))).getString("auth_tokens").replace("[", "").replace("]", "").replace("\"", "");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return new_tokens;
    }

    public static synchronized TQueue getInstance(){
        if(ourInstance == null){
            ourInstance = new TQueue();
        }

        return ourInstance;
    }
}

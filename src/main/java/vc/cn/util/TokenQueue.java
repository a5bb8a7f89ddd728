/*
 * Keeps a database table of auth tokens and gives out one per call, removing it as it goes. When
 * fewer than ten rows were stored, it posts the current token to the regenerate endpoint, replaces
 * the table with the reply's middle entries, and returns the newest stored token. getOneToken is
 * synchronized, so the read, delete and refill steps run as one unit per instance.
 */
package vc.cn.util;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;

import org.json.JSONObject;

import vc.cn.bean.Token;
import vc.cn.database.dao.TokenDao;
import vc.cn.model.AmayaUrls;

public class TokenQueue
{
    private static TokenQueue ourInstance = new TokenQueue();
    private final int tokenSize = 10;

    private TokenQueue()
    {
    }

    public synchronized String getMyId(){
        return  AmayaSPUtil.getString("id", "");
    }

    /**
     * Removes the taken token from the table. While the list read before that removal holds fewer
     * than 10 rows, it requests a new batch with the current token and stops if none is stored.
     */
    public synchronized String getOneToken(Context context){
        TokenDao tokenDao=new TokenDao(context);
        List<Token> tokenQueue = tokenDao.queryAll();
        int index=0;
        // An empty table returns "" without any request.
        if(tokenQueue.size()>0){
            // Tokens are taken from the end of the queried list.
            index=tokenQueue.size()-1;
        }else{
            return "";
        }
        GLogger.gLog().e(index);
        Token token=tokenQueue.get(index);
        tokenDao.delete(token);
        String one_token = token.getOne_token();
        // Counts refill rounds; the 30-second pause applies only after the fourth.
        int i=0;
        // refill the stored tokens, keeping the current token when a reply does not fill the table
        while (tokenQueue.size()<tokenSize){
            i++;
            String nesTokens=getNesTokens(one_token);
            saveTokensToDB(nesTokens,context);
            tokenDao.delete(token);
            tokenQueue.clear();
            tokenQueue=tokenDao.queryAll();
            // With at least ten rows after the refill, the last one becomes the token to return;
            // with fewer, the loop stops and the token read first is returned.
            if(tokenQueue.size()<tokenSize){
                break;
            }
            token=tokenQueue.get(tokenQueue.size()-1);
            one_token=token.getOne_token();
            if(i>3){
                SystemClock.sleep(30000);
            }
        }
        // Removes the row of the token being returned.
        tokenDao.delete(token);
        return one_token;
    }

    public String getNesTokens(String token) {
        String id = AmayaSPUtil.getString("id", "");
        JSONObject tmp = new JSONObject();
        String new_tokens = "";
        try {
            tmp.put("current_user", id);
            tmp.put("auth_token", token);
            // Same request and parsing as TQueue.getNesTokens: user id and token in a JSON body,
            // "" on any exception.
            String response = HttpRequest.doPost(AmayaUrls.getBaseServerUrl() + AmayaUrls.REGENERATE_AUTH_TOKENS, tmp.toString());
            JSONObject tmp1 = new JSONObject(response);
            new_tokens = (new JSONObject(tmp1.getString("data"))).getString("auth_tokens").replace("[", "").replace("]", "").replace("\"", "");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return new_tokens;
    }

    private void saveTokensToDB(String tokens,Context context){
        TokenDao tQueue=new TokenDao(context);
        String[] ts = tokens.split(",");
        // Replies with 20 or fewer entries, including the "" of a failed request, leave the table
        // as it was.
        if(ts.length>20){
            tQueue.deleteAll();
            GLogger.gLog().e(tQueue.queryAll().size());
            // The first and last five entries are dropped; 30 entries store positions 5 to 24,
            // twenty rows whose t_id is that position.
            for(int i=5;i<ts.length-5;i++){
                Token t=new Token();
                t.setT_id(i+"");
                t.setOne_token(ts[i]);
                tQueue.add(t);
            }
            List<Token> lst = tQueue.queryAll();
            Log.d("tin1save_toke_size:",lst.size()+"");
            for(int i=1;i<lst.size();i++){
                Log.d("tin1save:",lst.get(i).getT_id()+ " "+ lst.get(i).getOne_token());
            }

        }
    }



    public static synchronized TokenQueue getInstance(){
        if(ourInstance == null){
            ourInstance = new TokenQueue();
        }

        return ourInstance;
    }
}

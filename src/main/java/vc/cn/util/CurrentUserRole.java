/*
 * Stores the logged-in user's identity in key-value storage through AmayaSPUtil, and reads the
 * role and project id back from it. saveResultBean is the entry point after login. It first blanks
 * the old session values, then stores the derived role, the raw identity, the ids, the chat ids,
 * the avatar and the startup details, and last replaces the token table in the local database. The
 * is_* readers only compare the stored strings, so they reflect the last save.
 */
package vc.cn.util;

import android.content.Context;
import android.util.Log;

import java.util.List;

import vc.cn.bean.LoginResultBean;
import vc.cn.bean.Token;
import vc.cn.database.dao.TokenDao;

/**
 * 关于登陆、登录之后的一些方法判断更新、或处理等
 */
public class CurrentUserRole {

    /**
     * LoginResultBean  数据HX
     *
     * @param resultBean
     */
    public static void saveResultBean(LoginResultBean resultBean, String tokens, Context context) {
        //登录前先把保存的参数置空
        CurrentUserRole.initNecessaryParams();
        // Later checks overwrite earlier ones, so a user flagged both entre and authenticated is
        // stored only as "authenticated", and is_entre then returns false. If no flag is 1, the
        // stored role is empty.
        AmayaSPUtil.save("is_what_role","");
        if (resultBean.getIs_entre() == 1) {
            AmayaSPUtil.save("is_what_role","entre");
        }

        if (resultBean.getIs_investor() == 1) {
            AmayaSPUtil.save("is_what_role","investor");
        }

        if (resultBean.getIs_authenticated() == 1) {
            AmayaSPUtil.save("is_what_role","authenticated");
        }
        // The raw identity from the server goes under is_role, which is kept apart from the
        // derived is_what_role; is_who returns this raw value.
        AmayaSPUtil.save("is_role",resultBean.getIdentity());
        Log.e("id", resultBean.getId() + "");
        Log.e("name_tg", resultBean.getName());
        AmayaSPUtil.save("id", resultBean.getId() + "");
        AmayaSPUtil.save("name_tg", resultBean.getName());
        AmayaSPUtil.save("token_index", 0);
        AmayaSPUtil.save("tokens", tokens);

        LoginResultBean.StartupEntity startup = resultBean.getStartup();
        // With no startup, program_id is reset to -1.
        if (startup != null) {
            int id = startup.getId();
            CurrentUserRole.saveProgramId(id);
        } else {
            CurrentUserRole.saveProgramId(-1);
        }

        // The own chat id is built from the user id, e.g. id 42 gives "vc_cn_42"; the helper chat
        // ids are fixed strings.
        AmayaSPUtil.save("MY_HX_ID", "vc_cn_" + resultBean.getId());
        AmayaSPUtil.save("eventHXID", "event_id");
        AmayaSPUtil.save("sisterHXID", "vc_cn_6941");
        AmayaSPUtil.save("hongbaoHelperHXID", "vc_cn_95034");
        AmayaSPUtil.save("activeHelperHXID", "vc_cn_95033");
        AmayaSPUtil.save("myAvatar", resultBean.getAvatar());
        //保存我的项目的一些基本信息
        saveMyStartupParams(resultBean);
        //向DB存储最新的tokens
        saveTokensToDB(tokens, context);
    }

    /**
     * 保存我的项目的一些基本信息
     *
     * @param user
     */
    private static void saveMyStartupParams(LoginResultBean user) {
        // Precondition: when has_startup is positive, getStartup() must be non-null, because each
        // startup field is read from it without a check.
        if (user.getHas_startup() > 0) {

            AmayaSPUtil.save("hasStartup",true);
            AmayaSPUtil.save("myStartupId",user.getStartup().getId() + "");
            AmayaSPUtil.save("myStartupName",user.getStartup().getName());
            AmayaSPUtil.save("myStartupPitch",user.getStartup().getPitch());
            AmayaSPUtil.save("myStartupAvatar",user.getStartup().getAvatar());
            AmayaSPUtil.save("myStartuptMeets_count",user.getStartup().getMeets_count() + "");
            AmayaSPUtil.save("myStartupFollows_count",user.getStartup().getFollows_count() + "");
            AmayaSPUtil.save("myStartupVisits_count",user.getStartup().getVisits_count() + "");
        } else {
            // Only the flag is reset here; the earlier myStartup* values stay stored, so readers
            // should check hasStartup first.
            AmayaSPUtil.save("hasStartup",false);
        }
    }

    /**
     * 初始化一些比较重要的参数容器
     */
    public static void initNecessaryParams() {
        AmayaSPUtil.save("id","");
        AmayaSPUtil.save("token","");
        AmayaSPUtil.save("friends","");
        AmayaSPUtil.save("eventRecorder","");
        AmayaSPUtil.save("sentStartUpsRecorder","");
        AmayaSPUtil.save("eventRecorderAlreadRecive","");
        AmayaSPUtil.save("topListRecord","");
        AmayaSPUtil.save("hasStartup",false);
        AmayaSPUtil.save("youStartupAvatar","");
    }

    /**
     * @return 是否为创业者
     */
    public static boolean is_entre() {
        // An empty default means that before any login, all three role checks return false.
        return AmayaSPUtil.getString("is_what_role","").equals("entre");
    }

    /**
     * @return 是否为投资人
     */
    public static boolean is_investor() {
        return AmayaSPUtil.getString("is_what_role","").equals("investor");
    }

    /**
     * @return 是否为认证用户
     */
    public static boolean is_authenticated() {
        return AmayaSPUtil.getString("is_what_role","").equals("authenticated");
    }

    /**
     * 是投资人还是创业人
     */
    public static String is_who() {
        return AmayaSPUtil.getString("is_role", "");
    }

    /**
     * 向本地数据库存储一组最新的tokens
     *
     * @param tokens
     */
    private static void saveTokensToDB(String tokens, Context context) {
        // All rows are deleted first, so the table holds only the tokens from the latest login.
        TokenDao tQueue = new TokenDao(context);
        tQueue.deleteAll();
        GLogger.gLog().e(tQueue.queryAll().size());
        String[] ts = tokens.split(",");
        // The loop skips the first five and the last five entries. For example, 12 tokens store
        // only indexes 5 and 6, with t_id "5" and "6", and any list of 10 or fewer stores nothing.
        // The tokens string must be non-null for the split.
        for (int i = 5; i < ts.length - Constants.NUM_FIVE; i++) {
            Token tokenQueue = new Token();
            tokenQueue.setT_id(i + "");
            tokenQueue.setOne_token(ts[i]);
            tQueue.add(tokenQueue);
        }
        List<Token> lst = tQueue.queryAll();
        Log.d("tin1save_toke_size:", "" + lst.size());
        for (int i = 1; i < lst.size(); i++) {
            Log.d("tin1save:", lst.get(i).getT_id());
        }
    }

    /**
     * 向本地存储program_id
     *
     * @param program_id
     */
    public static void saveProgramId(int program_id) {
        AmayaSPUtil.save("program_id",program_id);
    }

    /**
     * 获取本地存储的program_id
     *
     * @return
     */
    public static int getProgramId() {
        // The default of -1 matches the value saved when the user has no startup, so "never saved"
        // and "no startup" read the same.
        return AmayaSPUtil.getInt("program_id",-1);
    }

}

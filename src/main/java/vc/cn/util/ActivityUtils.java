/*
 * Provides a synchronized, lazily created singleton whose methods each build an explicit Intent
 * for one screen, attach the arguments as named extras and start it from the caller's context. The
 * extra key strings are what the target activities must read back. Most methods store their Intent
 * in the shared intent field, while a few use a local one. isFastClick adds a static 500 ms click
 * debounce, and getChannelName reads the UMENG_CHANNEL manifest metadata.
 */
package vc.cn.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import vc.cn.activity.CommonInvestorsActivity;
import vc.cn.activity.ConsultingActivity;
import vc.cn.activity.EditNameActivity;
import vc.cn.activity.EditPersonalCompanyActivity;
import vc.cn.activity.EditPersonalEmailActivity;
import vc.cn.activity.EditPersonalPositionActivity;
import vc.cn.activity.EditProfileActivity;
import vc.cn.activity.IndustryInvestorsActivity;
import vc.cn.activity.InvestAmountActivity;
import vc.cn.activity.InvestCaseActivity;
import vc.cn.activity.InvestStyleActivity;
import vc.cn.activity.NewPayInvestorsActivity;
import vc.cn.activity.NewPaySuccessActivity;
import vc.cn.activity.OrdingGuideActivity;
import vc.cn.activity.OrdingGuideInvestorActivity;
import vc.cn.activity.PersonalInfoActivity;
import vc.cn.activity.PreLoginActivity;
import vc.cn.activity.WelcomeActivity;
import vc.cn.bean.InvestorSubjectBean;
import vc.cn.bean.Mine;
import vc.cn.bean.MineCommentItem;

public class ActivityUtils {

    private static ActivityUtils instance = null;
    /**
     * The intent field is overwritten by each method that uses it, so it only holds the most
     * recently built Intent.
     */
    private Intent intent;
    /**
     * Static and shared by every caller of isFastClick. It starts at 0, so the first call sees a
     * large gap and returns false.
     */
    private static long  lastClickTime;
    private ActivityUtils() {
        super();
    }

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized ActivityUtils getInstance() {
        if (instance == null) {
            instance = new ActivityUtils();
        }
        return instance;
    }

    public void enterIndustry(Context context,String startup_id){
        // No FLAG_ACTIVITY_NEW_TASK is set here or in the other enter methods, so the context
        // passed in needs to be an Activity.
        Intent intent = new Intent(context, IndustryInvestorsActivity.class);
        intent.putExtra("startup_id",startup_id);
        context.startActivity(intent);
    }

    // WelcomeAc-> PreLoginAc
    public void enterPreLogin(WelcomeActivity context){
        Intent intent=new Intent(context,PreLoginActivity.class);
        context.startActivity(intent);
        context.finish();
        // The fade transition is applied after startActivity and finish, so it replaces the
        // default animation for this switch.
        context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    /**
     * 行业——领域专家（commonInvestor/PersonalInfo）
     */
    public void enterInvestors(Context context, InvestorSubjectBean.DataEntity.InvestorsEntity item) {
        // A null item starts nothing.
        if (item != null) {
            int investor_id = item.getId();
            String identity = item.getIdentity();
            // Reads the numeric id saved under "id". With no saved id (default ""), the investor
            // is treated as another user.
            String ids = AmayaSPUtil.getString("id","");
            if (!ids.isEmpty() && investor_id == Integer.parseInt(ids)){
                // The user's own profile goes to PersonalInfoActivity under "userId", while anyone
                // else goes to CommonInvestorsActivity with "investor_id" and the identity under
                // "identify". Example: with "42" saved, id 42 opens PersonalInfo and id 7 opens
                // CommonInvestors.
                intent = new Intent(context, PersonalInfoActivity.class);
                intent.putExtra("userId",investor_id);
                context.startActivity(intent);
            }else {
                intent = new Intent(context, CommonInvestorsActivity.class);
                intent.putExtra("investor_id",investor_id);
                intent.putExtra("identify",identity);
                context.startActivity(intent);
            }
        }
    }

    /**
     * 付费支持调整到对应的投资
     */
    public void enterDiffInvestors(Context context, int investor_id){
        Intent intent = new Intent(context, NewPayInvestorsActivity.class);
        intent.putExtra("investor_id",investor_id);
        context.startActivity(intent);
    }

    /**
     * 支付成功（paySuccess）
     */
    public void enterPaySuccess(Context context,String created_at, int count_down_time, String investors_name, String program_name, String type_profile, String avatarUrl, int consultingFee) {
        // Note the key mapping the target depends on: created_at is sent under "time", and
        // count_down_time as an int.
        intent = new Intent(context, NewPaySuccessActivity.class);
        intent.putExtra("consultingFee", consultingFee);
        intent.putExtra("investors_name", investors_name);
        intent.putExtra("program_name", program_name);
        intent.putExtra("type_profile", type_profile);
        intent.putExtra("avatarUrl", avatarUrl);
        intent.putExtra("time", created_at);
        intent.putExtra("count_down_time", count_down_time);

        context.startActivity(intent);


    }

    /**
     * 投顾主页（Consulting）
     */
    public void enterConsulting(Context context, Mine.DataEntity data, int userId) {
        intent = new Intent(context, ConsultingActivity.class);
        // putExtra accepts this object only as a Serializable or Parcelable, so the receiving
        // activity must read it back with the matching getter.
        intent.putExtra("data", data);
        intent.putExtra("userId", userId);
        context.startActivity(intent);

    }


    /**
     * 编辑个人邮箱（EditPersonalEmailActivity）
     */
    public void enterEmail(Context context, String email) {
        intent = new Intent(context, EditPersonalEmailActivity.class);
        intent.putExtra("email", email);
        context.startActivity(intent);
    }

    /**
     * 编辑个人所在公司（EditPersonalCompanyActivity）
     */
    public void enterCompany(Context context, String company) {
        intent = new Intent(context, EditPersonalCompanyActivity.class);
        intent.putExtra("company", company);
        context.startActivity(intent);
    }

    /**
     * 编辑个人所在公司职位（EditPersonalPositionActivity）
     */
    public void enterPosition(Context context, String position) {
        intent = new Intent(context, EditPersonalPositionActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);

    }

    /**
     * 编辑投资风格（InvestStyleActivity）
     */

    public void enterInvestStyle(Context context, int style_id, Mine.DataEntity.InvestStyleEntity invest_style) {
        intent = new Intent(context, InvestStyleActivity.class);
        intent.putExtra("invest_style", invest_style);
        intent.putExtra("style_id", style_id);
        context.startActivity(intent);
    }

    /**
     * 投资案例
     */
    public void enterInvestCase(Context context, Mine.DataEntity.InvestCasesEntity invest_case, String type) {

        intent = new Intent(context, InvestCaseActivity.class);
        intent.putExtra("invest_case", invest_case);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 编辑名字
     */
    public void enterEditName(Context context, String name) {
        intent = new Intent(context, EditNameActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }
    /**
     * 编辑简介
     */
    public void enterEditProfile(Context context, String profile) {
        intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("profile", profile);
        context.startActivity(intent);
    }

    /**
     * 编辑投资范围
     */
    public void enterEditAmount(Context context, String amount,int unit,String type) {
        // amount is passed as a String but unit as an int, and the receiver must use the matching
        // getters.
        intent = new Intent(context, InvestAmountActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("unit", unit);
        intent.putExtra("type", type);
        context.startActivity(intent);

    }



    public void ordingGuide(Context context, MineCommentItem item, String status) {
        // This method and ordingGuideInvestor use the same extra keys and differ only in the
        // target activity.
        intent = new Intent(context, OrdingGuideActivity.class);
        intent.putExtra("comment_item", item);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }
    public void ordingGuideInvestor(Context context, MineCommentItem item, String status) {
        intent = new Intent(context, OrdingGuideInvestorActivity.class);
        intent.putExtra("comment_item", item);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }
    public synchronized static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // Example: calls at 1000 and 1400 ms make the second return true, and lastClickTime stays
        // at 1000. A call at 1600 ms is 600 ms later, so it returns false and records 1600.
        // Because rejected taps never update lastClickTime, steady rapid tapping still lets one
        // click through every 500 ms.
        if (currentTime - lastClickTime < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    public static String getChannelName(Context ctx){
        // A null context, a missing metadata bundle or a missing key all give null.
        if(ctx == null){
            return null;
        }
        String channelName = null;
        try{
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null){
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

                if (applicationInfo != null && applicationInfo.metaData != null){
                    // Bundle.getString returns null when the value is not stored as a string, such
                    // as a purely numeric channel value.
                    channelName = applicationInfo.metaData.getString("UMENG_CHANNEL");
                }
            }
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }

        return channelName;
    }
}

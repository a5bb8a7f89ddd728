/*
 * Shared constants used across the app. They include numeric result codes and small named numbers,
 * payment channel names, third-party app identifiers, the store link, an injected web script, and
 * string values grouped by feature: chat lists, people search, project invitations, consulting
 * states, promotion types and project actions. Callers compare these strings exactly, so a value
 * must not change unless every producer and reader changes with it.
 */
package vc.cn.util;

public class Constants {
    /**
     * Default text for a consulting request, asking the expert to advise on the project's business
     * model and financing plan.
     */
    public static final String COUSULITNG_CONTENT = "向您咨询我的项目，请您对我项目的商业模式以及融资计划，提出建议和指导，为我在创业的路上指点迷津";
    public static final int SUCCESS = 10000;
    public static final int IILEGALITY = 10002;

    public static final String DESCRIPTOR = "com.umeng.share";
    public static final String PINGPP_WX = "pingpp_wx";
    /**
     * NUM_FIVE is how many comma-separated tokens CurrentUserRole.saveTokensToDB skips at the
     * start and at the end of the list.
     */
    public static final int NUM_TWO = 2;
    public static final int NUM_FIVE = 5;
    public static final int NUM_ONE = 1;
    public static final String MI_APPID = "YOUR_MI_APP_ID";//小米参数
    public static final String MI_APPKEY = "YOUR_MI_APP_KEY";
    public static final int AUTHORITY = 1;//权限
    /**
     * A market: URI opens the store page for the package vc.cn.
     */
    public static final String MARKETURL = "market://details?id=vc.cn";//跳往市场
    public static final String WEIXIN_PAY = "weixin";
    public static final String BALANCE_APY = "yue";
    public static final String EDIT_BASE = "edit_base";
    public static final String URL = "url";
    public static final String UNREAD = "unread";
    public static final String ROUND = "round";
    /**
     * When loaded as a javascript: URL, this hides the elements with classes bg and reward-shade
     * on the current page.
     */
    public static final String HIDE_JS_ALERT = "javascript: $('.bg,.reward-shade').hide()";
    public static final String SEX = "sex";
    public static final String TITLE = "title";
    public static final String SIZE = "size";
    public static final String INDUSTRY = "industry";
    public static final String PHONE = "phone";
    public static final String ACTIVE = "active";
    public static final String DISTRICT = "district";
    public static final String BOTTOM = "bottom";
    public static final String CENTER = "center";
    public static final String ANNUAL_INCOME = "annual_income";
    public static final String NAMEPROGRAM = "nameProgram";
    public static final String PROGRAMICON = "newsProgram";
    public static final String WXAPPID = "YOUR_WX_APP_ID";
    public static final String WXAPPSECRET = "YOUR_WX_APP_SECRET";
    public static final String BP = "bp";
    public static final String LP = "lp";

    public static final String FROM = "from";

    //云信列表
    public static final String ENTRE = "entre";
    public static final String EXPERT = "expert";
    /**
     * INVESTOR and STARTUP start with capitals, unlike the other values; the comparisons are
     * case-sensitive, so the case must match exactly.
     */
    public static final String INVESTOR = "Investor";
    public static final String OTHER = "other";
    public static final String MEET = "meet";
    public static final String FOLLOW = "follow";
    public static final String INVITER = "inviter";
    public static final String INVITEE = "invitee";
    public static final String STARTUP = "Startup";
    public static final String ASSETS = "assets";
    public static final String WALLET = "wallet";
    public static final String INVEST_EXP = "invest_exp";
    public static final String VCBITMAP = "vcbitmap";//剪切图片的bitmap
    public static final String SUBCRIBE = "subcribe";
    public static final String AUTH_INVESTOR = "auth_investor";
    public static final String OVER = "over";
    public static final String INVESTOR_NOTE = "investor_note";
    public static final String TO_DO = "to_do";
    //找人需要的
    public static final String ENTRANCE = "entrance";//哪里入口过来的
    public static final String ENTRE_EVALUATE = "entre_evaluate";
    //项目邀约需要的
    public static final String SELECT_PROGRAM = "selectProgram";
    public static final String SELECT_TALK = "selectTalk";

    //项目咨询状态
    public static final String NEW = "new";//新咨询
    public static final String IN_PROGRESS = "in_progress";//进行中咨询
    public static final String UNCOMMENTED = "uncommented";//未点评
    public static final String COMMENTED = "commented";//已点评
    public static final String ACCEPTED = "accepted";//接受了咨询
    public static final String UNACCEPTED = "unaccepted";//拒绝
    public static final String CONSULTING = "consulting";

    //优惠活动分类
    public static final String ACTIVITY_COUPON = "coupon";  //优惠券
    public static final String ACTIVITY_DISCOUNT = "discount";  //折扣

    //项目
    public static final String PROGRAM = "program";
    public static final String VISITED = "visited";
    public static final String UNFOLLOW = "unfollow";

}

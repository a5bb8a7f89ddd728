/*
 * Holds the host bases and request paths for the app's server API as static strings, all fixed
 * when the class initializes. Hosts come from JVM system properties with built-in defaults. Most
 * paths are relative, start with "api/" plus the version in V, and are meant to follow
 * getBaseServerUrl() or getBaseSsoUrl(). Some carry a verb marker such as "POST-" in front, a few
 * such as API_USER_LOGIN skip the version segment, and several different names hold exactly the
 * same path.
 */
package vc.cn.model;

public class AmayaUrls {

    /**
     * The verb markers are glued onto the front of a path, as in VERIFY_AUTH_TOKEN. The marker is
     * plain text inside the value, so it travels with the path wherever the constant is used.
     */
    public final static String GET = "GET-";
    public final static String POST = "POST-";
    public final static String DELETE = "DELETE-";
    public final static String PUT = "PUT-";
    /**
     * V is not final, so each constant below that uses it is built once at class initialization
     * from the value it has then, "v4". Assigning V later changes none of them and affects only
     * code that reads V afresh.
     */
    public static String V = "v4";
    /**
     * Each host is read from a system property once, when the class loads, and falls back to the
     * literal default if the property is absent. Setting the property afterwards has no effect.
     * Every default ends with a slash, so relative paths can be appended directly.
     */
    public static final String devVcCn = System.getProperty("vc.server.dev", "https://dev.appserver.example/");
    public static final String serverVcCn = System.getProperty("vc.server.vc", "https://www.appserver.example/");
    public final static String devSsoVcCn = System.getProperty("vc.server.devsso", "https://developsso.appserver.example/");
    public static final String serverSsoCn = System.getProperty("vc.server.sso", "https://sso.appserver.example/");
    /**
     * Joined in this order: the POST marker, then api/, then the version, then
     * users/verify_auth_token, giving POST-api/v4/users/verify_auth_token.
     */
    public final static String VERIFY_AUTH_TOKEN = POST + "api/" + AmayaUrls.V + "/users/verify_auth_token";
    /**
     * USER_DEAL is the one path already joined to the server host, so it is a full address rather
     * than a relative path. It also picks up any vc.server.vc override read at load time.
     */
    public final static String USER_DEAL = serverVcCn + "help/app_user_agreement";

    /**
     * Returns the SSO host, which SSO paths are joined to instead of getBaseServerUrl(). Neither
     * base getter ever returns the dev hosts.
     */
    public static String getBaseSsoUrl() {
        return AmayaUrls.serverSsoCn;
    }

    /**
     * Base for the relative paths: with the default host, getBaseServerUrl() + SEARCH gives the
     * host followed by api/v4/search. No slash is doubled, because the host ends with one and the
     * path does not start with one.
     */
    public static String getBaseServerUrl() {
        return AmayaUrls.serverVcCn;
    }

    /**
     * Has neither the api/ prefix nor a version, unlike most paths here.
     */
    public final static String USER_BANKCARDS = "mobile/user_bankcards";

    /**
     * Builds a new string on each call from the server host plus mobile/users/. The trailing slash
     * means anything appended becomes the next path segment.
     */
    public static String getInvestorShareUrl() {
        return AmayaUrls.serverVcCn + "mobile/users/";
    }

    public static final String SEARCH = "api/" + AmayaUrls.V + "/search";

    /**
     * 扫一扫
     */
    public static final String SCANNER = "publish_from_app";

    /**
     * 融资概览
     */
    public static final String CROWDS_PROGRESS = "crowds/processes_for_app";

    /**
     * 融资需知
     */
    public static final String CROWDS_NEED = "crowds/invest_note_for_app";
    /**
     * 风险提示
     */
    public static final String CROWDS_RISK = "crowds/risk_note_for_app";

    /**
     * 用户登陆
     */
    public final static String API_USER_LOGIN = POST + "api/users/sign_in";

    /**
     * 众筹通知
     */
    public static final String GET_CROWDS = "crowds/notices_for_app";
    /**
     * The investor and startup search paths each extend SEARCH by one segment.
     */
    public static final String SEARCH_INVESTORS = "api/" + AmayaUrls.V + "/search/investors";
    public static final String SEARCH_STARTUPS = "api/" + AmayaUrls.V + "/search/startups";
    /**
     * Holds the same value as SEARCH, api/v4/search, under a second name.
     */
    public static final String SEARCH_STARTUPS_FILTER = "api/" + AmayaUrls.V + "/search";

    /**
     * 新增用户
     */
    public static final String API_USERS_POST = POST + "api/" + AmayaUrls.V + "/users";
    /**
     * 投资人收到的约见
     */
    public static final String API_USERS_MEETS = GET + "api/" + AmayaUrls.V + "/users/meets";
    /**
     * One of the few paths carrying the GET marker in front.
     */
    public static final String API_USERS_CALENDAR = GET + "api/" + AmayaUrls.V + "/users/calendar";

    /**
     * 获取用户信息
     */
    public static final String USERS = "api/" + AmayaUrls.V + "/users";
    /**
     * 修改用户信息
     */
    public static final String API_USERS = "api/" + AmayaUrls.V + "/users";
    /**
     * STARTUPS, MEETS, COLLECTION, VISIST, APPLY_BP and BP_EMAIL all hold api/v4/startups.
     */
    public static final String STARTUPS = "api/" + AmayaUrls.V + "/startups";
    /**
     * INVESTORS holds api/v4/users, the same value as USERS, API_USERS, SUBCRIBE, UPDATE,
     * UPDATE_EMAIL, SUBSCRIB, EMAIL, COMMENT and SHARED_CALLBACK. The name alone therefore does
     * not select a different endpoint.
     */
    public static final String INVESTORS = "api/" + AmayaUrls.V + "/users";
    /**
     * FOLLOWS_URL is the bare path and FOLLOWS is the same path with the POST marker; both end
     * with a slash.
     */
    public final static String FOLLOWS_URL = "api/" + AmayaUrls.V + "/follows/";
    /**
     * 项目关注
     */
    public static final String FOLLOWS = POST + "api/" + AmayaUrls.V + "/follows/";

    /**
     * 获取查询参数
     */
    public final static String CATCH_PARAMS = "api/" + AmayaUrls.V + "/search/all_tags";

    /**
     * 反馈
     */
    public final static String FEEDBACK = "api/" + AmayaUrls.V + "/feedbacks";

    /**
     * 推荐投资人
     */
    public final static String INFLUENCES = GET + "api/" + AmayaUrls.V + "/users";
    /**
     * 首页活动
     */
    public final static String ACTIVIE = "api/" + AmayaUrls.V + "/banners/event_subjects/";
    /**
     * 优惠券
     */
    public final static String COUPON = "api/" + AmayaUrls.V + "/coupons";
    /**
     * 共同关注
     */
    public static final String COMMON_INVESTORS = "api/" + AmayaUrls.V + "/users/";
    /**
     * 更新token
     */
    public final static String REGENERATE_AUTH_TOKENS = "api/" + AmayaUrls.V + "/users/regenerate_auth_tokens";

    /**
     * 天使汇个人参评
     */
    public final static String INDIVIDUAL = POST + "api/" + AmayaUrls.V + "/applies/individual";

    /**
     * 天使汇机构参评
     */
    public final static String ORGANIZATION = POST + "api/" + AmayaUrls.V + "/applies/org";

    public final static String SUBCRIBE = "api/" + AmayaUrls.V + "/users";
    /**
     * CHAT_USERS_POST and CHAT_USERS differ only by the POST marker.
     */
    public final static String CHAT_USERS_POST = POST + "api/" + AmayaUrls.V + "/chat/users";
    public final static String CHAT_USERS = "api/" + AmayaUrls.V + "/chat/users";
    public final static String CHAT_REGISTER = "api/" + AmayaUrls.V + "/chat/register";

    /**
     * 用户信息更新
     */
    public static final String UPDATE = "api/" + AmayaUrls.V + "/users";
    // 用户邮箱验证
    public static final String UPDATE_EMAIL = "api/" + AmayaUrls.V + "/users";

    public static final String MEET_ADDRESS = "api/" + AmayaUrls.V + "/users/meet_addresses";
    /**
     * MEETS holds the startups path; the meets path itself is in MEETS_ENTRE.
     */
    public static final String MEETS = "api/" + AmayaUrls.V + "/startups";

    // 收藏投资人
    public static final String COLLECTION = "api/" + AmayaUrls.V + "/startups";
    // 最近浏览
    public static final String VISIST = "api/" + AmayaUrls.V + "/startups";
    // 订阅通知
    public static final String SUBSCRIB = "api/" + AmayaUrls.V + "/users";

    public static final String EMAIL = "api/" + AmayaUrls.V + "/users";
    public static final String MEETS_ENTRE = "api/" + AmayaUrls.V + "/meets";
    public static final String SEARCH_REMAIN = "api/" + AmayaUrls.V + "/search/remaining";

    /**
     * 获取用户信息
     */
    public static final String GETUSERINFO_WITH_GET = GET + "api/" + AmayaUrls.V + "/users/";
    /**
     * 获取用户信息
     */
    public static final String GETUSERINFO = "api/" + AmayaUrls.V + "/users/";
    /**
     * 获取创始人用户信息
     */
    public static final String GETENTRESTARTUP = "api/" + AmayaUrls.V + "/startups/";
    /**
     * 更新工作经历
     */
    public final static String WORK_EXPERIENCES_DELETE = DELETE + "api/" + AmayaUrls.V + "/work_experiences";
    /**
     * The three work-experience constants share one path and differ only in the DELETE, PUT or
     * POST marker. The edu-experience trio below follows the same pattern.
     */
    public final static String WORK_EXPERIENCES_PUT = PUT + "api/" + AmayaUrls.V + "/work_experiences";
    public final static String WORK_EXPERIENCES_POST = POST + "api/" + AmayaUrls.V + "/work_experiences";
    /**
     * 更新教育经历
     */
    public final static String EDU_EXPERIENCES_DELETE = DELETE + "api/" + AmayaUrls.V + "/edu_experiences";
    public final static String EDU_EXPERIENCES_PUT = PUT + "api/" + AmayaUrls.V + "/edu_experiences";
    public final static String EDU_EXPERIENCES_POST = POST + "api/" + AmayaUrls.V + "/edu_experiences";

    /**
     * 投资建议列表
     */
    public final static String INVITE_COMMENTS_GET = GET + "api/" + AmayaUrls.V + "/invite_comments";

    /**
     * 创始人点赞
     */
    public final static String INVITE_COMMENTS_POST = POST + "api/" + AmayaUrls.V + "/invite_comments";
    /**
     * 投资建议列表
     */
    public final static String INVITE_COMMENTS = "api/" + AmayaUrls.V + "/invite_comments";

    /**
     * 大家怎么说
     */
    public final static String COMMENT = "api/" + AmayaUrls.V + "/users";
    /**
     * 专家点评
     */
    public final static String INVITED = "api/" + AmayaUrls.V + "/invite_comments";
    //点赞
    public final static String PRAISE = "api/" + AmayaUrls.V + "/comments/";

    //付费简介
    public final static String PAY_INVITED = "api/" + AmayaUrls.V + "/invite_comments/";
    //优惠券余额
    public final static String BALANCE = "api/" + AmayaUrls.V + "/wallet/balance";

    /**
     * FEEDBACKS is FEEDBACK with the POST marker in front.
     */
    public final static String FEEDBACKS = POST + "api/" + AmayaUrls.V + "/feedbacks";

    /**
     * Holds the same value as BALANCE, api/v4/wallet/balance.
     */
    public final static String WALLET_BALANCE = "api/" + AmayaUrls.V + "/wallet/balance";
    public final static String WALLET_TRANSACTIONS = GET + "api/" + AmayaUrls.V + "/wallet/transactions";
    public final static String OPINIONS = "api/" + AmayaUrls.V + "/opinions";
    public final static String PRAISED = "api/" + AmayaUrls.V + "/users/received_praised";
    public final static String REPLY_MINE = "api/" + AmayaUrls.V + "/users/received_replies";
    /**
     * Carries the GET marker. INVITED_ORDING_DES below is the bare invite_comments base ending in
     * a slash.
     */
    public final static String INVITED_ORDING = GET + "api/" + AmayaUrls.V + "/invite_comments/check_invite_comment";


    public final static String INVITED_ORDING_DES = "api/" + AmayaUrls.V + "/invite_comments/";

    /**
     * Only the api prefix and the version, with no trailing slash, so anything appended needs its
     * own leading slash to form a separate segment.
     */
    public final static String STARTUP_FOLLOW = "api/" + AmayaUrls.V;

    /**
     * Andoid推送
     */
    public final static String DEVICE_TOKEN = "api/" + AmayaUrls.V + "/user_android_devices";
    /**
     * 绑定微信
     */
    public final static String BIND_WECHART = "api/" + AmayaUrls.V + "/ctquan_balances/bind_withdraw_weixin";
    /**
     * 提现
     */
    public final static String WECHART_WITHDRAW = POST + "api/" + AmayaUrls.V + "/ctquan_balances/withdraw";
    /**
     * 申请融资
     */
    public final static String APPLY_BP = "api/" + AmayaUrls.V + "/startups";
    /**
     * 关注列表
     */
    public final static String CONCERN_LIST = "api/" + AmayaUrls.V + "/users/followings";
    /**
     * 添加约见
     */
    public final static String MEET_ADD = POST + "api/" + AmayaUrls.V + "/meets/add";
    public final static String NEW_FOLLOWERS = "api/" + AmayaUrls.V + "/users/new_followers";
    /**
     * 接收/拒绝 约见
     */
    public final static String MEET_ACCEPT_REJECT = "api/" + AmayaUrls.V + "/meets";
    /**
     * 约见详情
     */
    public final static String MEETINFO = "api/" + AmayaUrls.V + "/meets/";

    /**
     * 清除新订阅通知
     */
    public final static String CANCEL_FOLLOWERS = "api/" + AmayaUrls.V + "/users/clear_follow_notification";
    /**
     * 查看问答详情--投资人
     */
    public final static String COMMENT_DES = "api/" + AmayaUrls.V + "/comments";


    /**
     * 接收问答佣金
     */
    public final static String REWARD_RECEIVE = GET + "api/" + AmayaUrls.V + "/users/comment_rewards";

    /**
     * 支付佣金
     */
    public final static String REWARD_PAY = POST + "api/" + AmayaUrls.V + "/comment_rewards";

    /**
     * 首页投资人
     */
    public final static String INVESTORS_SUBJECT = GET + "api/" + AmayaUrls.V + "/banners/investor_subjects";

    /**
     * 查看投资人详情--支付
     */
    public final static String PAY_INVESTORS = GET + "api/" + AmayaUrls.V + "/users";
    /**
     * 修改咨询设置
     */
    public final static String CONSULTING_UPDATE = PUT + "api/" + AmayaUrls.V + "/users";
    public final static String SHARED_CALLBACK = "api/" + AmayaUrls.V + "/users";

    /**
     * BP发送邮件
     */
    public final static String BP_EMAIL = "api/" + AmayaUrls.V + "/startups";
    public final static String RELATED_TAGS = "api/" + AmayaUrls.V + "/search/related_tags";

    /**
     * 绑定手机发送验证码
     */
    public final static String BINDING_PHONE = POST + "api/" + AmayaUrls.V + "/users/verify_phone_code";

    /**
     * flash页
     */
    public static final String appLoadingImages = GET + "api/" + AmayaUrls.V + "/app_loading_images";

    /**
     * 修改密码
     */
    public static final String UPDATE_PASSWORD = PUT + "api/users/update_password";

    /**
     * 发送短信
     */
    public static final String SEND_VERIFY_PHONE_CODE = POST + "api/users/send_verify_phone_code";

    /**
     * 投资风格
     */
    public final static String INVEST_STYLE = "api/" + AmayaUrls.V + "/in_files";

    /**
     * 投资案例
     */
    public final static String INVEST_CASES = "api/" + AmayaUrls.V + "/invest_cases";

    /**
     * 创始人关注投资人
     */

    public final static String INDUSTRY_INVESTORS = "api/" + AmayaUrls.V + "/users/experts";


    /**
     * 提交评论
     */

    public final static String POST_COMMNET = "api/" + AmayaUrls.V + "/startups/";
    /**
     * 检查优惠券
     */

    public final static String COUPON_CODE = "api/" + AmayaUrls.V + "/coupons/fetch";

    /**
     * CROWDS sits under banners, while CROWDS_WEB and PAY both hold api/v4/crowds/ with a trailing
     * slash.
     */
    public final static String CROWDS = "api/" + AmayaUrls.V + "/banners/crowds";

    public final static String CROWDS_WEB = "api/" + AmayaUrls.V + "/crowds/";

    /**
     * 支付
     */
    public final static String PAY = "api/" + AmayaUrls.V + "/crowds/";
    /**
     * 我的预约
     */
    public final static String PAY_MINE = "api/" + AmayaUrls.V + "/crowds/reservations";

    /**
     * 维度
     */
    public final static String CommentLatitude = "api/" + AmayaUrls.V + "/invite_comments/dimensions";

    /**
     * 更新检查
     */
    public final static String UPGRAD_CHECK = GET + "api/" + AmayaUrls.V + "/app/check_android_update";

    /**
     * 五星评价
     */
    public static final String CHECK_EVALUATE = "api/" + AmayaUrls.V + "/app/check_app_evaluation";
}

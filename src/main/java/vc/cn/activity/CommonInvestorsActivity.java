/*
 * Shows an investor's public profile and lets the viewer consult the investor or submit a project
 * to them. onCreate binds the views, registers for EventBus and asks the presenter for the
 * profile. The profile arrives in the CommonInvestorsEvent handler, which fills the page and sets
 * up the bottom bar according to the viewer's role. The opinions list loads lazily: the first time
 * TBLayout asks whether the upper half has been scrolled to its end, that callback requests page
 * 1, and later pages come from pull-up refreshes, with every page delivered to the
 * LoadMoreOpinionEvent handler. A consult click either opens the consult form directly or fetches
 * the current order through invitedOrding; the response is routed by handleJsonString to
 * ordingStatus, which opens the matching order screen.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.adapter.InvestorOpinionAdapter;
import vc.cn.bean.CommonInvestorsBean;
import vc.cn.bean.EvaluationBean;
import vc.cn.bean.LoadOpinionBean;
import vc.cn.bean.LoginResultBean;
import vc.cn.bean.MineCommentItem;
import vc.cn.bean.OrdingInvestorBean;
import vc.cn.fragment.CaseFragment;
import vc.cn.fragment.CommonAuthorInvestorTopFragment;
import vc.cn.fragment.PartMessageNewFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.ICommonInvestorsPersenter;
import vc.cn.presenter.impl.CommonInvestorsPresenter;
import vc.cn.util.ACache;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.CurrentUserRole;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.WebViewManager;
import vc.cn.util.Constants;
import vc.cn.view.TBLayout;

/**
 * 通用投资界面
 */
public class CommonInvestorsActivity extends BaseActivity<ICommonInvestorsPersenter> implements TBLayout.OnPullListener, TBLayout.OnPageChangedListener {

    @Bind(R.id.fl_top_investor)
    FrameLayout flTopInvestor;
    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.tv_invest)
    TextView tvInvest;
    @Bind(R.id.tv_guide_bottom)
    TextView tvGuideBottom;
    @Bind(R.id.tv_invest_amount)
    TextView tvInvestAmount;
    @Bind(R.id.tv_fans_count)
    TextView tvFansCount;
    @Bind(R.id.tv_talk_count)
    TextView tvTalkCount;
    @Bind(R.id.tv_collection_count)
    TextView tvCollectionCount;
    @Bind(R.id.tv_help_count)
    TextView tvHelpCount;
    @Bind(R.id.tv_guide_fee)
    TextView tvGuideFee;
    @Bind(R.id.tv_guide_des)
    TextView tvGuideDes;
    @Bind(R.id.tv_guide)
    TextView tvGuide;
    @Bind(R.id.ll_guide_program)
    LinearLayout llGuideProgram;
    @Bind(R.id.tv_profile)
    TextView tvProfile;
    @Bind(R.id.fl_invest_case)
    FrameLayout flInvestCase;
    @Bind(R.id.header)
    ScrollView mHeader;
    @Bind(R.id.footer)
    PullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.tv_appoint)
    TextView tvAppoint;
    @Bind(R.id.tv_post_program_common)
    TextView tvPostProgramCommon;
    @Bind(R.id.rl_Ta)
    RelativeLayout rlTa;
    @Bind(R.id.fl_message)
    FrameLayout flMessage;
    @Bind(R.id.iv_jianjiao)
    ImageView ivJianjiao;
    @Bind(R.id.rl_guide)
    RelativeLayout rlGuide;
    @Bind(R.id.tv_post_program)
    TextView tvPostProgram;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.ll_guide_help)
    LinearLayout llGuideHelp;
    @Bind(R.id.ll_personal_profile)
    LinearLayout llPersonalProfile;
    @Bind(R.id.ll_opinion)
    LinearLayout llOpinion;
    @Bind(R.id.ll_amount)
    LinearLayout llAmount;
    @Bind(R.id.ll_invest)
    LinearLayout llInvest;
    @Bind(R.id.ll_follow)
    LinearLayout llFollow;
    @Bind(R.id.view_line)
    View viewLine;
    /**
     * The Toolbar.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_consulting_count)
    TextView tvConsultingCount;
    @Bind(R.id.tv_desire_consulting_count)
    TextView tvDesireConsultingCount;
    @Bind(R.id.iv_avatar_entrepreneur)
    RoundedImageView ivAvatarEntrepreneur;
    @Bind(R.id.tv_name_entrepreneur)
    TextView tvNameEntrepreneur;
    @Bind(R.id.tv_time_entrepreneur)
    TextView tvTimeEntrepreneur;
    @Bind(R.id.tv_evaluate_desc)
    TextView tvEvaluateDesc;
    @Bind(R.id.tv_evaluate_count)
    TextView tvEvaluateCount;
    @Bind(R.id.ll_seemore)
    LinearLayout llSeemore;
    @Bind(R.id.ll_entrepreneur_evaluate)
    LinearLayout llEntrepreneurEvaluate;

    /**
     * Opinion page number, starting at 1. The pull-up listener raises it before each further
     * request, and the opinion handler compares it with 1 to tell the first page from later ones.
     */
    private int page = 1;
    /**
     * Read from the launching intent, or -1 when the extra is missing. It is sent with every
     * profile, opinion and order request and passed to each screen opened from here.
     */
    private int investor_id;
    /**
     * Role of the investor shown, as passed by the caller. initView uses it to choose the top
     * fragment and whether the opinion list appears.
     */
    private String identify;
    private TBLayout mLayout;
    /**
     * Consult state of the current viewer with this investor. It is set from the profile data and
     * by onNewIntent; the value other means no consultation yet and sends a consult click straight
     * to the consult form.
     */
    public String invite_comment_status;
    private ListView mFooter; //内容部分
    private LinearLayout mHeaderContent;//头部内容部分
    /**
     * Accumulates opinions across pages; each page received is appended, never replaced.
     */
    private InvestorOpinionAdapter opinionAdapter;
    /**
     * Parsed profile kept for the see-more click, which needs its id. It is null until the profile
     * event arrives.
     */
    private CommonInvestorsBean bean;
    /**
     * 用来保证观点列表只加载一次
     */
    private int header = 0;
    //分享所用的字段
    private String preferred_title;
    private String investorName;
    private String avatar;
    private int dynamic_count;
    /**
     * Shared by the consult and submit screens: the profile handler copies these values from the
     * bean so that later clicks can put them into their intents without reparsing.
     */
    private int consulting_fee;
    private String consulting_desc;
    private int visitors_count;

    private CommonAuthorInvestorTopFragment authorFragment;
    private CommonAuthorInvestorTopFragment topPayFragment;

    @Override
    protected ICommonInvestorsPersenter setIAmayaPresenter() {
        // Supplies the presenter used here for the profile and opinion requests.
        return new CommonInvestorsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.investors_common);
        // A translucent status bar is only available from KitKat on, so older devices keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS);
        }
        setTitleOverlay(true);
        hideTitleLayout();
        // Binding must happen before initView, which reads the bound fields on its first line.
        ButterKnife.bind(this);
        //注册EventBus，接收服务器返回的数据
        EventBus.getDefault().register(this);
        // Any exception thrown during setup is only printed, so a failure in initView leaves the
        // screen partly set up and no profile request is sent.
        try {
            initView();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After payment the order exists but has not been taken yet, so the label and status are
        // set to unaccepted. enter() then makes the bottom label open the order screen when
        // tapped.
        if ("paysuccess".equals(intent.getStringExtra("from"))) {
            tvGuideBottom.setText("投资人未接单");
            invite_comment_status = "unaccepted";
            enter();
        } else if ("refused".equals(intent.getStringExtra("refused"))) {
            tvGuideBottom.setText("咨询");
            invite_comment_status = "other";
            enter();
        } else if ("investor".equals(intent.getStringExtra("investor"))) {
            LoginResultBean login = getLogin();
            if (login != null) {
                login.setHas_startup(1);
                ACache.saveUserResult(this, ACache.serialize(login));
            }
        }
    }

    /**
     * Runs once from onCreate after binding. It reads the intent extras, prepares the two-part
     * scroll layout and attaches the fragments in one transaction.
     */
    private void initView() {
        // The consult block starts disabled; the profile handler enables it only for lp and entre
        // viewers.
        llGuideHelp.setClickable(false);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        investor_id = getIntent().getIntExtra("investor_id", -1);
        identify = getIntent().getStringExtra("identify");
        mLayout = (TBLayout) findViewById(R.id.layout);
        // Only pulling up at the end of the list triggers a refresh, which setListener uses to
        // load the next page.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mFooter = mPullToRefreshListView.getRefreshableView();
        // The ScrollView's single child is kept so headerFootReached can compare its height with
        // the scroll position.
        mHeaderContent = (LinearLayout) mHeader.getChildAt(0);
        opinionAdapter = new InvestorOpinionAdapter(this);
        mFooter.setAdapter(opinionAdapter);
        setListener();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //普通个人信息的fragment
        transaction.replace(R.id.fl_message, new PartMessageNewFragment(), "message");

        mLayout.setOnPullListener(this);
        mLayout.setOnContentChangeListener(this);
        // Certified investors get the top fragment, and their consult block and opinion list are
        // hidden. Experts get the same top fragment and keep both. Any other identity gets no top
        // fragment.
        if ("auth_investor".equals(identify)) {
            authorFragment = new CommonAuthorInvestorTopFragment();
            transaction.replace(R.id.fl_top_investor, new CommonAuthorInvestorTopFragment(), "payinvestor");
            llGuideHelp.setVisibility(View.GONE);
            mFooter.setVisibility(View.GONE);
        } else if ("expert".equals(identify)) {
            topPayFragment = new CommonAuthorInvestorTopFragment();
            transaction.replace(R.id.fl_top_investor, new CommonAuthorInvestorTopFragment(), "payinvestor");
        }
        // All the replacements above are committed together, after the layout listeners are set.
        transaction.commit();
    }

    private void setListener() {
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request, so the handler sees the page the
                // response belongs to.
                page++;
                amayaPresenter.loadMoreOpinion(investor_id, page);
            }
        });
        mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the adapter the list reports, so the position indexes
                // the same sequence the click came from.
                LoadOpinionBean.OpinionsBean item = (LoadOpinionBean.OpinionsBean) parent.getAdapter().getItem(position);
                int comment_id = item.getParent_comment_id();
                //文章详情
                String url = AmayaUrls.getBaseServerUrl() + "mobile/opinions?comment_id=" + comment_id + "&webview_token=" + WebViewManager.getManager().getWebtoken();
                Intent intent = new Intent(CommonInvestorsActivity.this, BaseWebViewActivity.class);
                intent.putExtra("from", "opinion");
                intent.putExtra("url", url);
                intent.putExtra("title", item.getTitle());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // Only the profile is requested here; the opinions wait until the user first scrolls the
        // upper part to its end.
        amayaPresenter.commonInvestors(investor_id);
    }

    @Override
    public int handleJsonString(String urlId, String jsonString) {
        int code = super.handleJsonString(urlId, jsonString);
        try {
            if (urlId.startsWith(AmayaUrls.INVITED_ORDING)) {
                ordingStatus(code, jsonString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Completes the consult flow started by checkEnter. On success it reads data.invite_comment as
     * a MineCommentItem and chooses a screen from its detail status.
     */
    private void ordingStatus(int code, String jsonString) {
        try {
            //取消加载
            UIUtil.cancelLoading();
            JSONObject parse = (JSONObject) JSON.parse(jsonString);
            if (Constants.SUCCESS == code) {
                String data = parse.getString("data");
                JSONObject jsonData = (JSONObject) JSON.parse(data);
                String invite_comment = jsonData.getString("invite_comment");
                //转换bean
                MineCommentItem mineCommentItem = JSON.parseObject(invite_comment, MineCommentItem.class);
                int status = mineCommentItem.getStatus();
                String invite_comment_detail_status = mineCommentItem.getInvite_comment_detail_status();
                Log.e("status", "" + status);
                // The first three statuses open the order screen in to_do mode. The commented
                // status opens it in in_progress, because the viewer still owes a reply. Any other
                // status opens the consult form with the cached investor details.
                if ("unaccepted".equals(invite_comment_detail_status)) {
                    tvGuideBottom.setText("投资人未接单");
                    enterOrding(mineCommentItem, "to_do");
                } else if ("accepted".equals(invite_comment_detail_status)) {
                    tvGuideBottom.setText("投资人已接单");
                    enterOrding(mineCommentItem, "to_do");
                } else if ("uncommented".equals(invite_comment_detail_status)) {
                    tvGuideBottom.setText("投资人未点评");
                    enterOrding(mineCommentItem, "to_do");
                } else if ("commented".equals(invite_comment_detail_status)) {
                    tvGuideBottom.setText("您还没回评");
                    enterOrding(mineCommentItem, "in_progress");
                } else {
                    tvGuideBottom.setText("咨询");
                    Intent intent = new Intent(this, InvitedCommentActivity.class);
                    intent.putExtra("name", investorName);
                    intent.putExtra("avaUrl", avatar);
                    intent.putExtra("investor_id", investor_id);
                    intent.putExtra("consultingFee", consulting_fee);
                    startActivity(intent);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void enterOrding(MineCommentItem mineCommentItem, String invite_comment) {
        Intent intent = new Intent(this, OrdingGuideActivity.class);
        // putExtra with an object needs MineCommentItem to be Serializable or Parcelable.
        intent.putExtra("comment_item", mineCommentItem);
        intent.putExtra("status", invite_comment);
        startActivity(intent);
    }

    /**
     * 用户状态   Account status       lp',             'entre', 'expert'
     * type=auth_investor
     * EventBus返回数据的接收
     */
    public void onEventMainThread(AmayaEvent.CommonInvestorsEvent event) {
        bean = JSONObject.parseObject(event.data, CommonInvestorsBean.class);
        //附属的fragment
        EventBus.getDefault().post(new AmayaEvent.PayInvestorEvent(bean));
        preferred_title = bean.getPreferred_title();
        investorName = bean.getName();
        avatar = bean.getAvatar();
        String industry_list_text = bean.getIndustry_list_text();
        if (StringUtils.isEmpty(industry_list_text)) {
            llFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setText("我关注" + industry_list_text + "等领域");
        }
        String invest_rounds_text = bean.getInvest_rounds_text();
        if (StringUtils.isEmpty(invest_rounds_text)) {
            llInvest.setVisibility(View.GONE);
        } else {
            tvInvest.setText("倾向于" + invest_rounds_text + "等阶段的融资");
        }

        CommonInvestorsBean.InvestStyleBean invest_style = bean.getInvest_style();
        String company_per_year = invest_style.getCompany_per_year();
        String fund_per_company = invest_style.getFund_per_company();
        if (StringUtils.isEmpty(company_per_year) && StringUtils.isEmpty(fund_per_company)) {
            llAmount.setVisibility(View.GONE);
        } else {
            // Combines the two parts and adds a comma only when both exist. For example,
            // company_per_year 5 and fund_per_company 100 give 今年计划投资5个项目,单个项目投资额在100万人民币, and a
            // fund value alone gives just 单个项目投资额在100万人民币.
            String amountText = StringUtils.isEmpty(company_per_year) ? "" : "今年计划投资" + company_per_year + "个项目";
            if (!StringUtils.isEmpty(fund_per_company)) {
                amountText += (amountText.length() == 0 ? "" : ",") + "单个项目投资额在" + fund_per_company + "万人民币";
            }
            tvInvestAmount.setText(amountText);
        }
        //粉丝
        String follows_count = bean.getFollows_count();
        // An empty follower count is shown as 0 rather than a blank.
        if (StringUtils.isEmpty(follows_count)) {
            tvFansCount.setText("粉丝 " + "0");
        } else {
            tvFansCount.setText(String.valueOf("粉丝 " + follows_count));
        }
        //约谈
        tvTalkCount.setText(String.valueOf("约谈 " + bean.getMeets_count()));
        //收藏
        tvCollectionCount.setText(String.valueOf("收藏 " + bean.getFollow_startups_count()));
        dynamic_count = bean.getDynamic_count();
        tvHelpCount.setText(String.valueOf("帮助 " + dynamic_count));
        String tip = bean.getTip();
        tvAppoint.setText(tip);
        consulting_fee = bean.getConsulting_fee();
        tvGuideFee.setText(String.valueOf(consulting_fee) + "元/次");
        tvGuideDes.setText("从投资人角度为创业者提供创业和投融资相关的指导和咨询，指点迷津。电话或者见面，时间不少于30分钟。");
        consulting_desc = bean.getConsulting_desc();
        // The consulted count shows the dynamic count, the same number used for the help label
        // above.
        tvConsultingCount.setText(String.valueOf(dynamic_count) + "人 咨询过");
        visitors_count = bean.getVisitors_count();
        tvDesireConsultingCount.setText(String.valueOf(visitors_count) + "人 想咨询");
        if (StringUtils.isEmpty(consulting_desc)) {
            tvGuide.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            tvGuide.setText(consulting_desc);
        }
        //创业者评价
        int evaluations_count = bean.getEvaluations_count();
        // Only the first evaluation is shown. The see-more link appears when there is more than
        // one; a count of 3 shows 查看全部3条评价.
        if (evaluations_count < 1) {
            llEntrepreneurEvaluate.setVisibility(View.GONE);
        } else {
            llEntrepreneurEvaluate.setVisibility(View.VISIBLE);
            EvaluationBean eva = bean.getEvaluations().get(0);
            OrdingInvestorBean.InviteCommentBean.InviterBean inviterBean = eva.getInviter();
            tvNameEntrepreneur.setText(inviterBean.getName());
            tvTimeEntrepreneur.setText(eva.getCreated_at_text());
            tvEvaluateDesc.setText(eva.getEvaluate_desc());
            String avatarUrl = inviterBean.getAvatar();
            AmayaImageLoader.getInstance().displayImage(avatarUrl, ivAvatarEntrepreneur, UIUtil.getDIO(R.drawable.avatar));
            if (evaluations_count > 1) {
                llSeemore.setVisibility(View.VISIBLE);
                tvEvaluateCount.setText("查看全部" + evaluations_count + "条评价");
            } else {
                llSeemore.setVisibility(View.GONE);
            }
        }
        String resume = bean.getResume();
        if (StringUtils.isEmpty(resume)) {
            llPersonalProfile.setVisibility(View.GONE);
        } else {
            tvProfile.setText(bean.getResume());
        }
        List<CommonInvestorsBean.InvestCasesBean> invest_cases = bean.getInvest_cases();
        // The case fragment gets the raw profile JSON and parses the cases itself. It is added
        // only when the list is non-null and non-empty.
        if (invest_cases != null && invest_cases.size() != 0) {
            //投资案例的fragment
            Fragment case_fragment = CaseFragment.newInstance(event.data);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_invest_case, case_fragment, "case").commit();
        }
        String identity = CurrentUserRole.is_who();
        boolean isTourist = ActivitySkipHelper.getInstance().isTourist();
        // Tourists are treated as entrepreneurs here, so they see the consult controls. The click
        // handler later sends them to login instead.
        if (isTourist) {
            identity = "entre";
        }
        // For lp and entre viewers, an expert investor shows the status label in the bottom bar. A
        // status that matches none of the five values leaves the label text unchanged. A certified
        // investor shows the submit button instead of the direct-contact and guide rows.
        if ("lp".equals(identity) || "entre".equals(identity)) {
            //普通用户和创业者可以点击咨询
            llGuideHelp.setClickable(true);
            if ("expert".equals(bean.getIdentity())) {
                llBottom.setVisibility(View.VISIBLE);
                //投资人的咨询状态
                invite_comment_status = bean.getInvite_comment_detail_status();
                if ("unaccepted".equals(invite_comment_status)) {
                    //投资人未接单
                    tvGuideBottom.setText("投资人未接单");
                } else if ("accepted".equals(invite_comment_status)) {
                    //投资人已接单
                    tvGuideBottom.setText("投资人已接单");
                } else if ("uncommented".equals(invite_comment_status)) {
                    //投资人未点评
                    tvGuideBottom.setText("投资人未点评");
                } else if ("commented".equals(invite_comment_status)) {
                    //创业者还没回评
                    tvGuideBottom.setText("您还没回评");
                } else if ("other".equals(invite_comment_status)) {
                    //其它状态就是没有咨询过
                    tvGuideBottom.setText("咨询");
                }

            } else if ("auth_investor".equals(bean.getIdentity())) {
                llBottom.setVisibility(View.VISIBLE);
                tvPostProgramCommon.setVisibility(View.VISIBLE);
                rlTa.setVisibility(View.GONE);//投递和直达投资人隐藏了
                llGuideProgram.setVisibility(View.GONE);
            }
        } else if ("expert".equals(identity) || "auth_investor".equals(identity)) {
            llBottom.setVisibility(View.VISIBLE);
            rlTa.setVisibility(View.GONE);
            llGuideProgram.setVisibility(View.GONE);
        }

        //附属的fragment
        EventBus.getDefault().post(new AmayaEvent.NewPartFragmentEvent(bean, investor_id));
    }

    /**
     * 观点列表数据的接收
     */
    public void onEventMainThread(AmayaEvent.LoadMoreOpinionEvent event) {
        LoadOpinionBean loadOpinionBean = JSONObject.parseObject(event.data, LoadOpinionBean.class);
        List<LoadOpinionBean.OpinionsBean> opinions = loadOpinionBean.getOpinions();
        if (page == 1) {
            if ((opinions != null && opinions.size() == 0) || (opinions == null)) {
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                View emptyView = View.inflate(this, R.layout.empty_view, null);
                ((TextView) emptyView.findViewById(R.id.tv_empty_text)).setText("暂无公开观点");
                mPullToRefreshListView.setEmptyView(emptyView);
            }
        } else if (page > 1 && opinions != null && opinions.size() == 0) {
            ToastUtil.show("没有更多数据");
        }
        opinionAdapter.addAll(opinions);
        // Called on every response so the pull-up spinner always stops, even on an empty page.
        mPullToRefreshListView.onRefreshComplete();
    }

    @Override
    public boolean headerFootReached(MotionEvent ev) {
        Log.e("shaohu", "header");
        if (header < 1) {
            ++header;
            mPullToRefreshListView.setEmptyView(View.inflate(this, R.layout.loading, null));
            amayaPresenter.loadMoreOpinion(investor_id, page);
        }
        return mHeader.getScrollY() + mHeader.getHeight() >= mHeaderContent.getHeight();
    }

    @Override
    public boolean footerHeadReached(MotionEvent ev) {
        Log.e("shaohu", "footer");
        boolean footer = false;
        if (mFooter.getFirstVisiblePosition() == 0) {
            View childAt = mFooter.getChildAt(0);
            if (childAt != null && childAt.getTop() == 0) footer = true;
        }
        return footer;
    }

    @Override
    public void onPageChanged(int page) {

    }

    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.ll_seemore, R.id.ll_guide_help, R.id.rl_guide, R.id.tv_post_program, R.id.tv_post_program_common})
    public void onClick(View view) {
        // Clicks are told apart by view id. The ids here must match the ones wired in the view
        // binder.
        switch (view.getId()) {
            case R.id.ll_guide_help:
            case R.id.rl_guide:
                //游客点击跳转登陆
                boolean isTourist = ActivitySkipHelper.getInstance().isTourist();
                if (isTourist) {
                    ActivitySkipHelper.getInstance().activityBridge(CommonInvestorsActivity.this, getClass(), LoginActivity.class);
                    break;
                }
                // When the status is anything but other, including null because no profile has set
                // it, the existing order is fetched through checkEnter.
                if ("other".equals(invite_comment_status)) {
                    //咨询
                    Intent intent = new Intent(CommonInvestorsActivity.this, InvitedCommentActivity.class);
                    intent.putExtra("name", investorName);
                    intent.putExtra("avaUrl", avatar);
                    intent.putExtra("investor_id", investor_id);
                    intent.putExtra("consultingFee", consulting_fee);
                    startActivity(intent);
                } else {
                    //跳转加载订单
                    checkEnter();
                }
                break;
            case R.id.tv_post_program:
            case R.id.tv_post_program_common:
                //游客点击跳转登陆
                boolean isTourist2 = ActivitySkipHelper.getInstance().isTourist();
                if (isTourist2) {
                    ActivitySkipHelper.getInstance().activityBridge(CommonInvestorsActivity.this, getClass(), LoginActivity.class);
                    break;
                }
                //投递项目
                Intent intent1 = new Intent(CommonInvestorsActivity.this, DeliveryProgramActivity.class);
                intent1.putExtra("name", investorName);
                intent1.putExtra("avaUrl", avatar);
                intent1.putExtra("investor_id", investor_id);
                intent1.putExtra("consultingFee", consulting_fee);
                intent1.putExtra("consulting_desc", consulting_desc);
                intent1.putExtra("invite_comment_status", invite_comment_status);
                intent1.putExtra("dynamic_count", dynamic_count);
                intent1.putExtra("visitors_count", visitors_count);
                startActivity(intent1);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Closing the direct-contact banner also hides its pointer image.
                rlTa.setVisibility(View.GONE);
                ivJianjiao.setVisibility(View.GONE);
                break;
            case R.id.ll_seemore:
                //跳转投资评价列表
                Intent intent = new Intent(XApplication.getContext(), EvaluationsActivity.class);
                // bean is set by the profile handler; the see-more row is only made visible there,
                // so it cannot be tapped before.
                intent.putExtra("investorID", bean.getId());
                startActivity(intent);
                break;
        }
    }


    /**
     * Replaces any click listener on the bottom label with one that runs the order check. The null
     * check skips this when the label is not bound.
     */
    public void enter() {
        if (tvGuideBottom != null) {
            tvGuideBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkEnter();
                }
            });
        }
    }

    /**
     * Shows a spinner and requests the order between this investor and the user's current program.
     * The reply comes back through handleJsonString, and ordingStatus dismisses the spinner.
     */
    private void checkEnter() {
        int program_id = CurrentUserRole.getProgramId();
        Log.e("program_id", "" + program_id);
        UIUtil.showLoading(CommonInvestorsActivity.this, "");
        VCAPI.getInstance(getVcHttpInterface()).invitedOrding(String.valueOf(investor_id), String.valueOf(program_id));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops profile or opinion events from reaching this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_program_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_program) {
            //项目
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("popupMore", "programPop");
            startActivity(intent);
            return true;
        } else if (id == R.id.action_investors) {
            //投资人
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("popupMore", "investorsPop");
            startActivity(intent);
            return true;
        } else if (id == R.id.action_opinion) {
            //观点
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("popupMore", "opinionPop");
            startActivity(intent);
            return true;
        } else if (id == R.id.action_mine) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("popupMore", "minePop");
            startActivity(intent);
            return true;
        } else if (id == R.id.iv_share) {
            //分享功能
            openShared("investors", preferred_title, investorName, avatar, AmayaUrls.getInvestorShareUrl() + investor_id);
            initDialogShared();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}

/*
 * Shows one startup's detail page. It reads the startup id from a scheme uri or an intent extra
 * and asks the presenter to load it. It fills the page when the EventBus delivers a
 * StartUpDetailsEvent, or shows a failure text on StartUpDetailsError. The viewer's login identity
 * decides which bottom bar and sections appear: experts and authenticated investors get the
 * business-plan and meeting actions, the owner gets edit and comment actions, and other
 * entrepreneurs get a reduced page. Click handlers rely on state the event handler stores (itemId,
 * HX_ID, star, size, the cached team and history rows), so most actions only work once details
 * have arrived. Chat actions first store a mode in to_msg_state and then run getUserInfoYou, whose
 * reply opens the chat screen with that mode.
 */
package vc.cn.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vc.cn.R;
import vc.cn.adapter.HorizontalAdapter;
import vc.cn.adapter.ScaleAdpater;
import vc.cn.bean.LoginResultBean;
import vc.cn.bean.StartupDetails;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IProgrammPresenter;
import vc.cn.presenter.impl.ProgrammPresenter;
import vc.cn.util.ActivityUtils;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.AnimUtil;
import vc.cn.util.Easemob;
import vc.cn.util.NetUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.WebViewManager;
import vc.cn.util.scheme.SchemeService;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.CustomAlertDialog;
import vc.cn.view.ExpandableTextView;
import vc.cn.view.HorizontalListView;
import vc.cn.view.PullableScrollView;

/**
 * Acts as its own click, photo-list item, global-layout and dialog-callback listener; the dialog
 * callback is intentActivity, reached from the dialog that redPackets shows, and onGlobalLayout
 * has an empty body.
 */
public class ProgramDetailsActivity extends BaseActivity<IProgrammPresenter> implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener, AdapterView.OnItemClickListener, CustomAlertDialog.callBackListener {

    @Bind(R.id.avatar)
    RoundedImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_profile)
    TextView tvProfile;
    @Bind(R.id.ll_profile)
    LinearLayout llProfile;
    @Bind(R.id.tv_turn)
    TextView tvTurn;
    @Bind(R.id.tv_meeting_count)
    TextView tvMeetingCount;
    @Bind(R.id.tv_concern_count)
    TextView tvConcernCount;
    @Bind(R.id.tv_navigate_count)
    TextView tvNavigateCount;
    @Bind(R.id.expandable_text)
    TextView expandableText;
    @Bind(R.id.expand_text_view)
    ExpandableTextView expandTextView;
    @Bind(R.id.expand_collapse)
    ImageButton expandCollapse;
    @Bind(R.id.horlistview)
    HorizontalListView horlistview;
    @Bind(R.id.history_container)
    LinearLayout historyContainer;
    @Bind(R.id.ll_history)
    LinearLayout llHistory;
    @Bind(R.id.team_container)
    LinearLayout teamContainer;
    @Bind(R.id.ll_finance)
    LinearLayout llFinance;
    @Bind(R.id.stock)
    TextView stock;
    @Bind(R.id.finanace_money)
    TextView finanaceMoney;
    @Bind(R.id.ll_traction)
    LinearLayout ll_traction;
    @Bind(R.id.tv_traction)
    TextView tvTraction;
    @Bind(R.id.tv_valuation)
    TextView tvValuation;

    @Bind(R.id.iv_star_entre)
    ImageView ivStarEntre;
    @Bind(R.id.team_button)
    ImageButton teamButton;
    @Bind(R.id.history_button)
    ImageButton historyButton;

    @Bind(R.id.bg)
    ImageView bg;
    @Bind(R.id.parent)
    FrameLayout parent;
    /**
     * Lives inside the full-screen parent overlay and is given a fresh ScaleAdpater on every photo
     * tap in onItemClick.
     */
    @Bind(R.id.scale_viewpager)
    ViewPager scaleViewpager;//放大的viewpager

    @Bind(R.id.scrollview)
    PullableScrollView scrollview;
    @Bind(R.id.iv_edit)
    ImageView ivShare;
    @Bind(R.id.fl_container)
    FrameLayout flContainer;


    /**
     * Copied from the details only when the startup has a proposal; when true, the three comment
     * buttons open the redPackets dialog instead of the opinions web page.
     */
    private boolean has_invite_comment;

    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.tv_app)
    TextView tvApp;
    @Bind(R.id.tv_companyurl)
    TextView tvCompanyurl;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_sale)
    LinearLayout llSale;
    @Bind(R.id.tv_sale)
    TextView tvSale;
    @Bind(R.id.ll_chengyuan)
    LinearLayout llMember;
    @Bind(R.id.tv_member)
    TextView tvMember;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.tv_head)
    TextView tvHead;
    @Bind(R.id.ll_turn)
    LinearLayout llTurn;
    @Bind(R.id.rl_Ta)
    RelativeLayout rlTa;
    @Bind(R.id.tv_appoint)
    TextView tvAppoint;
    @Bind(R.id.iv_proposal)
    ImageView ivProposal;
    @Bind(R.id.tv_proposal_style)
    TextView tvProposalStyle;
    @Bind(R.id.ll_buiness)
    LinearLayout llBuiness;
    @Bind(R.id.tv_proposal_size)
    TextView tvProposalSize;
    @Bind(R.id.ll_cansee)
    LinearLayout llCansee;
    @Bind(R.id.tv_apply_look)
    TextView tvApplyLook;
    @Bind(R.id.iv_history)
    ImageView ivHistory;
    @Bind(R.id.ll_program_team)
    LinearLayout llProgramTeam;
    @Bind(R.id.iv_team)
    ImageView ivTeam;
    @Bind(R.id.ll_product_profile)
    LinearLayout llProductProfile;
    @Bind(R.id.iv_profile)
    ImageView ivProfile;
    @Bind(R.id.ll_hongbao)
    LinearLayout llHongbao;
    @Bind(R.id.ll_bottom_self)
    LinearLayout llBottomSelf;
    @Bind(R.id.ll_text_business)
    LinearLayout llTextBusiness;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    @Bind(R.id.fl_viewpager)
    FrameLayout flViewpager;

    @Bind(R.id.tv_analize_competitor)
    TextView tvAnalizeCompetitor;
    @Bind(R.id.ll_analize_competitor)
    LinearLayout ll_analize_competitor;
    @Bind(R.id.iv_analize_competitor)
    ImageView ivAnalizeCompetitor;

    @Bind(R.id.tv_analize_market)
    TextView tvAnalizeMarket;
    @Bind(R.id.ll_analize_market)
    LinearLayout ll_analize_market;
    @Bind(R.id.iv_analize_market)
    ImageView ivAnalizeMarket;
    @Bind(R.id.iv_finance)
    ImageView ivFinance;
    @Bind(R.id.iv_traction)
    ImageView ivTraction;
    @Bind(R.id.ll_bottom_investor)
    LinearLayout llBottomInvestor;
    @Bind(R.id.ll_bottom_entre)
    LinearLayout llBottomEntre;
    @Bind(R.id.tv_loading)
    TextView tvLoading;
    @Bind(R.id.iv_collection)
    ImageView ivStarInvestor;
    @Bind(R.id.fl_strench)
    FrameLayout flStrench;
    @Bind(R.id.fl_strench_history)
    FrameLayout flStrenchHistory;


    /**
     * Resource type sent with every follow or unfollow request to VCAPI.
     */
    private static final String type = "Startup";
    /**
     * Id of the startup on screen, -1 until the first StartUpDetailsEvent is handled. The event
     * handler uses it to drop details for other startups, and the meeting, BP and list clicks
     * check it or pass it on as "startup_id".
     */
    private int itemId = -1;
    private String webUrl = "";
    private String address = "";
    /**
     * Set when the login's own startup id matches, or when the "program" extra is present; the
     * edit button only starts the editor when this is true.
     */
    private boolean isSelf = false;//自己
    private String startup_id;
    /**
     * Kept after the details load so the team expand toggle can reach members beyond the first.
     */
    private List<StartupDetails.DataEntity.MembersEntity> members;
    private List<StartupDetails.DataEntity.StartupStatusesEntity> startup_statuses;
    private String createProgram;
    /**
     * The overlay fades in and out with these two animations; initData sets both to 300 ms before
     * any photo can be tapped.
     */
    AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);
    AlphaAnimation out = new AlphaAnimation(1.0f, 0.0f);
    /**
     * Holds the ACTION_DOWN position only; dispatchTouchEvent measures each move from this point,
     * not from the previous move.
     */
    private float mLastMotionX;
    private float mLastMotionY;
    HorizontalAdapter horadapter;
    /**
     * The same list feeds the horizontal strip adapter and the zoom pager, so a tap position in
     * the strip indexes straight into it.
     */
    List<String> photos;
    private String searchResult;
    private String proType;
    private String urlPPT;
    /**
     * Size of the business-plan file in bytes, taken from the proposal; it stays null when the
     * startup has no proposal. The download click and the BP-accept event both test it against 0.
     */
    private Integer size;
    private String android_link;
    private CustomAlertDialog customAlertDialog;
    private String avatarUrl;
    /**
     * Team rows keyed by member index so the expand toggle adds and removes the same View objects
     * instead of inflating new ones each time; key 0 is filled when the details first show member
     * 0.
     */
    private Map<Integer, View> teamMaps = new HashMap<Integer, View>();
    /**
     * History rows keyed by status index in the same way; keys 0 and 1 are filled when more than
     * two statuses arrive.
     */
    private Map<Integer, View> historyMaps = new HashMap<Integer, View>();
    /**
     * Whether the extra team rows or the extra history rows are currently expanded; each click on
     * the matching toggle flips it.
     */
    private boolean flag_team = false;
    private boolean flag_history = false;
    /**
     * List position passed by the opener, -1 when the extra is absent.
     */
    private int position;
    private String programMine;
    private boolean is_public = false;
    private int followsCount;
    private String identity;
    private String name;
    private String pitch;
    private String industry;
    private String location;
    private String round;
    /**
     * Chat id of the startup's user, made from user_id by Easemob.transToHxid in the details
     * handler; it stays "" until then, and the chat actions check it before turning it back into a
     * user id for getUserInfoYou.
     */
    private String HX_ID = "";
    /**
     * Name used as the chat and meeting title; filled from the user-info reply in getUserInfoYou,
     * so it is "" until that task has succeeded once.
     */
    private String Title = "";
    /**
     * dealWithFollow flips it after each successful follow request, and the follow click sends its
     * current value to the server.
     */
    public int star = 0;// 0未收藏  1已收藏
    private boolean flag = false;
    private boolean flagScroll = false;
    Boolean meet = false;
    /**
     * First taken from can_create_meet in the details, then overwritten by the getCanCreateMeet
     * reply, which selects the meeting screen.
     */
    private int canMeet = 0;
    /**
     * Mode handed to the chat screen. Each chat action sets it before starting getUserInfoYou, and
     * jumpToChatMSGActivity reads it only when that task finishes, so the value must be in place
     * before the task is executed.
     */
    private String to_msg_state = "msg";

    @Override
    protected IProgrammPresenter setIAmayaPresenter() {
        return new ProgrammPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_details);
        // The translucent status flag is only set from KitKat on; older versions keep the normal
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Binding must happen before initView and initData touch any bound view, or those fields
        // would still be null.
        ButterKnife.bind(this);
        // Registered before initData sends the load request so the details event answering it
        // cannot arrive unheard; onDestroy unregisters.
        EventBus.getDefault().register(this);
        setTitleOverlay(true);
        hideTitleLayout();
        // A failure during setup is only logged, leaving the screen on its loading text rather
        // than closing it.
        try {
            initView();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        ivShare.setImageResource(R.drawable.share_circle);
    }

    private void initData() {
        //带参数的scheme,uri方式
        int program_id = SchemeService.getParamFromScheme(getIntent(), "id");
        //常规的跳转方式
        if (program_id == -1)
            program_id = getIntent().getIntExtra("program_id", -1);
        Log.e("program_id", "" + program_id);
        // The load request is sent before the identity checks below; its reply comes back later
        // through onEventMainThread on the main thread.
        amayaPresenter.visitProgramm(program_id);
        position = getIntent().getIntExtra("position", -1);
        createProgram = getIntent().getStringExtra("createProgram");//自己公司项目跳转到主页
        programMine = getIntent().getStringExtra("program");//从邀请过来
        searchResult = getIntent().getStringExtra("vc_type");
        in.setDuration(300);//设置动画持续时间
        out.setDuration(300);//设置动画持续时间
        // The login identity picks the layout: "expert" and "auth_investor" get the investor bar,
        // every other identity is treated as an entrepreneur and split by ownership.
        LoginResultBean login = getLogin();
        identity = login.getIdentity();

        if ("expert".equals(identity) || "auth_investor".equals(identity)) {//专家或认证投资人
            llBottomInvestor.setVisibility(View.VISIBLE);
            tvApplyLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //获取设置的下划线
        } else {
            // Ownership is decided by comparing with the login's own startup id: an entrepreneur
            // whose startup has id 42 opening program 42 gets the owner bar, while opening 43
            // hides history, team and content and shows the entrepreneur bar.
            if (program_id == login.getStartup().getId()) {//自己的项目
                isSelf = true;
                llBottomSelf.setVisibility(View.VISIBLE);
            } else {
                llHistory.setVisibility(View.GONE);
                ivHistory.setVisibility(View.GONE);
                llProgramTeam.setVisibility(View.GONE);
                ivTeam.setVisibility(View.GONE);
                llContent.setVisibility(View.GONE);
                llBottomEntre.setVisibility(View.VISIBLE);
            }
        }

        // A non-empty "program" extra marks the page as the viewer's own even when the id check
        // above did not, and hides the share button.
        if (!StringUtils.isEmpty(programMine)) {
            isSelf = true;
            llBottomSelf.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.GONE);//我的项目隐藏右上角分享
        }
        // Tapping a photo in the strip opens the zoom overlay in onItemClick.
        horlistview.setOnItemClickListener(this);

    }


    public void onEventMainThread(AmayaEvent.StartUpDetailsError event) {
        // Only the loading label changes on failure; the rest of the page keeps its initial state.
        tvLoading.setText("加载失败");
    }

    public void onEventMainThread(AmayaEvent.StartUpDetailsEvent event) {
        // A details screen opened over this one posts the details of its own startup.
        if (itemId != -1 && itemId != event.dataEntity.getId()) {
            return;
        }
        // The loading label is removed and the white background set before any section is filled.
        tvLoading.setVisibility(View.GONE);
        llBg.setBackgroundResource(R.color.white);
        final StartupDetails.DataEntity dataEntity = event.dataEntity;
        // HX_ID and canMeet are read here, ahead of the null check below, so a null dataEntity
        // would fail at this point.
        HX_ID = Easemob.transToHxid(String.valueOf(dataEntity.getUser_id()));

        canMeet = dataEntity.getCan_create_meet();
        // The meet flag is also kept in preferences under "canMeet".
        AmayaSPUtil.save("canMeet", canMeet);

        // Each text section below is hidden when its value is empty instead of being shown blank.
        if (dataEntity != null) { //数据不为空
            if (StringUtils.isEmpty(dataEntity.getPitch())) {
                llProfile.setVisibility(View.GONE);
            } else {
                tvProfile.setText(dataEntity.getPitch());
            }
            //项目配置文件
            industry = dataEntity.getIndustry();
            // Industry, location and round, plus the avatar url, name and pitch further down, are
            // written to preferences; onActivityResult reads the same keys back to refresh the
            // header after the editor returns.
            AmayaSPUtil.save("industry", industry);
            location = dataEntity.getLocation();
            AmayaSPUtil.save("district", location);
            round = dataEntity.getRound();
            AmayaSPUtil.save("round", round);
            // The three parts are joined with "·", for example "AI", "Shanghai" and "A" give
            // "AI·Shanghai·A".
            String s = industry + "·" + location + "·" + round;
            if (StringUtils.isEmpty(s)) {
                llTurn.setVisibility(View.GONE);
            } else {
                tvTurn.setText(s);
            }
            if (StringUtils.isEmpty(dataEntity.getTeam_highlight())) {
                llMember.setVisibility(View.GONE);
            } else {
                tvMember.setText(dataEntity.getTeam_highlight());
            }
            if (StringUtils.isEmpty(dataEntity.getTraction_highlight())) {
                llSale.setVisibility(View.GONE);
            } else {
                tvSale.setText(dataEntity.getTraction_highlight());
            }
            if (StringUtils.isEmpty(dataEntity.getInvestor_highlight())) {
                llHead.setVisibility(View.GONE);
            } else {
                tvHead.setText(dataEntity.getInvestor_highlight());
            }

            // The tip banner stays hidden unless the details carry a tip; the iv_delete click
            // hides it again.
            String tip = dataEntity.getTip();
            if (!StringUtils.isEmpty(tip)) {
                rlTa.setVisibility(View.VISIBLE);
                tvAppoint.setText(tip);
            }

            // Setting itemId here is what lets the check at the top ignore later details events
            // for a different startup.
            itemId = dataEntity.getId();
            avatarUrl = dataEntity.getAvatar();
            meet = dataEntity.getMeet();
            AmayaSPUtil.save("program_url", avatarUrl);
            AmayaImageLoader.getInstance().displayImage(avatarUrl, ivAvatar, UIUtil.getDIO(R.drawable.none_prm));//图像
            startup_id = String.valueOf(dataEntity.getId());//项目id
            name = dataEntity.getName();
            AmayaSPUtil.save("nameProgram",name);
            tvName.setText(name);//项目名称
            pitch = dataEntity.getPitch();
            AmayaSPUtil.save("profile_pro",pitch);
            tvMeetingCount.setText(String.valueOf(dataEntity.getMeets_count()));//会面次数
            followsCount = dataEntity.getFollows_count();
            tvConcernCount.setText(String.valueOf(followsCount));//收藏次数
            tvNavigateCount.setText(String.valueOf(dataEntity.getVisits_count()));//浏览次数
            String resume = dataEntity.getResume();//项目简介
            if (StringUtils.isEmpty(resume)) {
                llProductProfile.setVisibility(View.GONE);
            } else {
                expandTextView.setText(resume);
            }

            photos = dataEntity.getPhotos();//图片信息

            // An empty photo list hides the photo area; any photos go into a new
            // HorizontalAdapter; a null list leaves the area visible with no adapter.
            if (photos != null && photos.size() == 0) {
                flViewpager.setVisibility(View.GONE);
            } else if (photos != null && photos.size() > 0) {
                horadapter = new HorizontalAdapter();
                horlistview.setAdapter(horadapter);
                horadapter.addAll(photos);
            }

            // The profile section's icon goes only when the resume is empty and the photo list
            // exists but is empty.
            if (StringUtils.isEmpty(resume) && (photos != null && photos.size() == 0)) {
                ivProfile.setVisibility(View.GONE);
            }

            //项目团队
            final StartupDetails.DataEntity.FounderEntity founder = dataEntity.getFounder();//创建者
            // Without a founder the whole team section is hidden, so members are not shown either.
            if (founder == null) {
                llProgramTeam.setVisibility(View.GONE);
                ivTeam.setVisibility(View.GONE);
            } else {
                View view = View.inflate(this, R.layout.program_item, null);//创建者头像
                ImageView iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
                // Tapping the founder avatar opens the personal info page when the logged-in user
                // is that founder, otherwise OriginActivity with the founder's avatar url and user
                // id.
                iv_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            int user_id = dataEntity.getUser_id();
                            if (getLogin().getId() == user_id) {
                                Intent intent = new Intent(ProgramDetailsActivity.this, PersonalInfoActivity.class);
                                intent.putExtra("userId", user_id);
                                startActivity(intent);
                            } else {
                                Intent intent1 = new Intent(ProgramDetailsActivity.this, OriginActivity.class);
                                intent1.putExtra("avatarMineUrl", founder.getAvatar());
                                intent1.putExtra("investor_id", user_id);
                                startActivity(intent1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
                if (founder != null) {
                    AmayaImageLoader.getInstance().displayImage(founder.getAvatar(), iv_avatar, UIUtil.getDIO(R.drawable.avatar));
                    tv_name.setText(founder.getName());
                    tv_desc.setText(founder.getResume());
                }

                // The container is cleared before the founder row is added so a repeated details
                // event, such as one from the reload in onNewIntent, does not stack a second copy.
                teamContainer.removeAllViews();
                teamContainer.addView(view);
                members = dataEntity.getMembers();
                // With several members only member 0 is added now, cached under key 0, and the
                // expand button shown; the fl_strench click adds the rest. A single member is
                // added without the button and without a cache entry.
                if (members != null && members.size() > 0) {//大于一位成员信息 动态添加组件
                    if (members.size() > 1) {
                        flStrench.setVisibility(View.VISIBLE);
                        StartupDetails.DataEntity.MembersEntity membersEntity = members.get(0);
                        View viewTeam = initViewTeam(membersEntity);
                        teamContainer.addView(viewTeam);
                        teamMaps.put(0, viewTeam);
                    } else if (members.size() == 1) {
                        StartupDetails.DataEntity.MembersEntity membersEntity = members.get(0);
                        View viewJob = initViewTeam(membersEntity);
                        teamContainer.addView(viewJob);
                    }
                }
            }

            //项目发展历程
            startup_statuses = dataEntity.getStartup_statuses();//设置团队历史发展
            // Same pattern as the team with two rows visible: five statuses show and cache indices
            // 0 and 1 plus the expand button, while two or fewer are all shown with no button.
            if (startup_statuses != null && startup_statuses.size() == 0) {
                llHistory.setVisibility(View.GONE);
                ivHistory.setVisibility(View.GONE);
            } else if (startup_statuses != null && startup_statuses.size() > 0) {
                historyContainer.removeAllViews();
                if (startup_statuses.size() > 2) {
                    flStrenchHistory.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 2; i++) {
                        StartupDetails.DataEntity.StartupStatusesEntity statusesEntity = startup_statuses.get(i);
                        View viewHistory = initViewHistory(statusesEntity);
                        historyContainer.addView(viewHistory);
                        historyMaps.put(i, viewHistory);
                    }
                } else if (startup_statuses.size() <= 2) {
                    for (int i = 0; i < startup_statuses.size(); i++) {
                        StartupDetails.DataEntity.StartupStatusesEntity statusesEntity = startup_statuses.get(i);
                        View viewHistory = initViewHistory(statusesEntity);
                        historyContainer.addView(viewHistory);
                    }
                }
            }

            // Web url, app link and address each tint their label with clolo when present and
            // inves_color_industry when empty; their clicks show a toast for the empty ones.
            webUrl = dataEntity.getWeb();
            if (!TextUtils.isEmpty(webUrl)) {
                tvCompanyurl.setTextColor(getResources().getColor(R.color.clolo));
            } else {
                tvCompanyurl.setTextColor(getResources().getColor(R.color.inves_color_industry));
            }

            android_link = dataEntity.getAndroid_link();
            if (!TextUtils.isEmpty(android_link)) {
                tvApp.setTextColor(getResources().getColor(R.color.clolo));
            } else {
                tvApp.setTextColor(getResources().getColor(R.color.inves_color_industry));
            }

            address = dataEntity.getAddress();
            if (!TextUtils.isEmpty(address)) {
                tvAddress.setTextColor(getResources().getColor(R.color.clolo));
            } else {
                tvAddress.setTextColor(getResources().getColor(R.color.inves_color_industry));
            }

            String competitor = dataEntity.getCompetitor();
            if (StringUtils.isEmpty(competitor)) {
                ll_analize_competitor.setVisibility(View.GONE);
                ivAnalizeCompetitor.setVisibility(View.GONE);
            } else {
                tvAnalizeCompetitor.setText(competitor);
            }

            String profit_model = dataEntity.getProfit_model();
            if (StringUtils.isEmpty(profit_model)) {
                ll_analize_market.setVisibility(View.GONE);
                ivAnalizeMarket.setVisibility(View.GONE);
            } else {
                tvAnalizeMarket.setText(dataEntity.getProfit_model());
            }


            String traction = dataEntity.getTraction();
            if (StringUtils.isEmpty(traction)) {
                ll_traction.setVisibility(View.GONE);
                ivTraction.setVisibility(View.GONE);
            } else {
                tvTraction.setText(traction);
            }

            // 1 shows the filled star in both bottom bars and 0 the outline; any other value
            // leaves the icons unchanged.
            star = dataEntity.getStar();
            if (star == 1) {
                ivStarInvestor.setImageResource(R.drawable.shoucang2);
                ivStarEntre.setImageResource(R.drawable.shoucang2);
            } else if (star == 0) {
                ivStarInvestor.setImageResource(R.drawable.shoucang);
                ivStarEntre.setImageResource(R.drawable.shoucang);
            }

            try {
                String finance = dataEntity.getFinance();
                // A missing amount or the text "0" hides the whole finance block and its icon.
                if (StringUtils.isEmpty(finance) || "0".equals(finance)) {
                    llFinance.setVisibility(View.GONE);
                    ivFinance.setVisibility(View.GONE);
                } else {
                    finanaceMoney.setText(finance + "万元");
                    String stock = dataEntity.getStock();
                    this.stock.setText(stock + "%");
                    // The valuation is skipped for a stock of 0, which would divide by zero.
                    if (Float.parseFloat(stock) != 0f) {
                        // Valuation = finance / (stock / 100) − finance, both in 万元: finance "100"
                        // with stock "20" gives 100 / 0.2 − 100 = 400, shown as "400万元". A finance
                        // value that is not a whole number makes Integer.valueOf throw, and the
                        // catch below leaves the valuation text unset.
                        int resultValuation = (int) ((Integer.valueOf(finance)) / (Float.parseFloat(stock) / 100) - Integer.valueOf(finance));
                        tvValuation.setText(String.valueOf(resultValuation) + "万元");
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            //商业方案
            StartupDetails.DataEntity.ProposalEntity proposal = dataEntity.getProposal();
            // size and urlPPT are stored for any viewer, but the BP rows are only changed for
            // experts and authenticated investors.
            if (proposal != null) {
                size = proposal.getSize();
                urlPPT = proposal.getUrl();
                is_public = dataEntity.getIs_public();
                has_invite_comment = dataEntity.isHas_invite_comment();//是否有邀请评论
                // A public plan, or a private one the viewer may see, goes through proposalStatus;
                // otherwise the apply row (ll_buiness) is shown and the content and download rows
                // hidden until an ApplyLookBPAccept event opens them.
                if ("expert".equals(identity) || "auth_investor".equals(identity)) {
                    //专家和投资人
                    if (is_public) {//是否公开BP //公开
                        proposalStatus(size);
                    }else{//不公开
                        //可查看时显示BP，否则隐藏
                        if(dataEntity.getCan_see()){
                            proposalStatus(size);
                        }else{
                            llTextBusiness.setVisibility(View.VISIBLE);
                            llBuiness.setVisibility(View.VISIBLE);
                            llContent.setVisibility(View.GONE);
                            llCansee.setVisibility(View.GONE);
                        }
                    }

                    // The file label and size are set even when the plan cannot be opened yet.
                    commonPart(proposal.getContent_type(), size);
                }
            }
        }

    }

    /**
     * Size is in bytes; 0 means nothing was uploaded, so only the download row is hidden and the
     * business text keeps whatever visibility it had.
     */
    public void proposalStatus(int size) {
        if (size != 0) { //已经上传商业方案
            llTextBusiness.setVisibility(View.VISIBLE);
            llCansee.setVisibility(View.VISIBLE);
        } else {
            llCansee.setVisibility(View.GONE);
        }
    }

    /**
     * The first substring match wins, tested in the order excel, pdf, image, ppt, word;
     * "application/pdf" gives ".pdf" and the pdf icon, and anything unmatched gets ".file". The
     * label is the startup name plus that suffix. content_type must not be null.
     */
    public void commonPart(String content_type, Integer size) {
        tvProposalStyle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        if (content_type.contains("excel")) {
            proType = ".excel";
            ivProposal.setImageResource(R.drawable.excel);
        } else if (content_type.contains("pdf")) {
            proType = ".pdf";
            ivProposal.setImageResource(R.drawable.pdf);
        } else if (content_type.contains("image")) {
            proType = ".image";
            ivProposal.setImageResource(R.drawable.pic);
        } else if (content_type.contains("ppt")) {
            proType = ".ppt";
            ivProposal.setImageResource(R.drawable.ppt);
        } else if (content_type.contains("word")) {
            proType = ".word";
            ivProposal.setImageResource(R.drawable.word);
        } else {
            proType = ".file";
            ivProposal.setImageResource(R.drawable.file);
        }
        tvProposalStyle.setText(name + proType);
        // Bytes are shown as megabytes with at most one decimal: 1572864 bytes gives "(1.5M)",
        // 2097152 gives "(2M)" because "#.#" drops a trailing zero, and 0 gives "(0M)".
        DecimalFormat format = new DecimalFormat("#.#");
        double v = size / 1024.0 / 1024.0;
        tvProposalSize.setText("(" + format.format(v) + "M)");
    }

    /**
     * Runs for every touch before any view sees it, so the sideways photo strip can keep
     * horizontal drags while its scrolling parent keeps vertical ones.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // At the start of a gesture the strip's parent is told not to intercept, so the
                // first moves reach the strip.
                horlistview.getParent().requestDisallowInterceptTouchEvent(true);
                mLastMotionX = x;
                mLastMotionY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                final float diffX = Math.abs(x - mLastMotionX);
                final float diffY = Math.abs(y - mLastMotionY);
                // Distances are taken from the down point: a drag 30 px sideways and 10 px down
                // keeps the gesture in the strip, while 10 sideways and 30 down lets the parent
                // take it and scroll.
                if (diffX > diffY) {
                    horlistview.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    horlistview.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horlistview.getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // The event is always passed on; only the parent's intercept permission changes.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so no event reaches the destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back never calls super; parentStatus decides whether to close the overlay or leave.
        parentStatus();
    }

    public void parentStatus() {
        // The first back press only closes an open photo overlay, fading it out.
        if (parent != null && parent.getVisibility() == View.VISIBLE) {
            parent.setVisibility(View.GONE);
            parent.startAnimation(out);
        } else {
            // When opened with the "invite" extra, result 333 is set before leaving so the opener
            // can react.
            if ("invite".equals(programMine)){
                Intent data = new Intent();
                setResult(333,data);
            }
            // When opened after creating a new project, back starts MainActivity instead of
            // finishing; this screen is not finished on that path.
            if ("createProgram".equals(createProgram)) {//创建新项目
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            } else {
                finish();
            }
        }
    }

    @OnClick({R.id.tv_apply_investors_entre, R.id.ll_collection, R.id.ll_browser, R.id.ll_meeting, R.id.ll_edit_self,
            R.id.tv_talk_self, R.id.iv_edit, R.id.tv_companyurl, R.id.tv_app, R.id.ll_collection_entre, R.id.tv_comment_program_entre,
            R.id.tv_comment_program_self, R.id.tv_comment_program_investor,
            R.id.tv_talk_investor, R.id.ll_collection_investor, R.id.tv_look, R.id.ll_send_message_investor, R.id.tv_address, R.id.iv_delete, R.id.fl_strench, R.id.fl_strench_history, R.id.ll_buiness, R.id.ll_cansee})
    @Override
    public void onClick(View v) {
        // An exception in any click case is logged and the tap has no further effect.
        try {
            switch (v.getId()) {
                case R.id.fl_strench://项目团队展开隐藏
                    // The first expand inflates and caches members 1 to n−1; after that the map
                    // holds every index, so later expands add the cached views and collapse
                    // removes the same ones. With three members, founder and member 0 show first,
                    // expanding adds 1 and 2, and the map reaches size 3.
                    if (!flag_team) {
                        AnimUtil.rotateAnim(teamButton);
                        flag_team = true;
                        for (int i = 1; i < members.size(); i++) {
                            if (teamMaps.size() == members.size()) {
                                View viewTeam = teamMaps.get(i);
                                teamContainer.addView(viewTeam);
                            } else {
                                StartupDetails.DataEntity.MembersEntity membersEntity = members.get(i);
                                View viewTeam = initViewTeam(membersEntity);
                                teamContainer.addView(viewTeam);
                                teamMaps.put(i, viewTeam);
                            }

                        }
                    } else {
                        AnimUtil.rotateAnim1(teamButton);
                        flag_team = false;
                        for (int i = 1; i < members.size(); i++) {
                            View view = teamMaps.get(i);
                            teamContainer.removeView(view);
                        }
                    }
                    break;
                case R.id.iv_delete://TA
                    rlTa.setVisibility(View.GONE);
                    break;
                case R.id.ll_meeting: //会面次数
                    Intent intent = new Intent(this, MeetingListActivity.class);
                    // The three count rows open their lists with itemId as "startup_id", which is
                    // -1 before the details load.
                    intent.putExtra("startup_id", itemId);
                    startActivity(intent);
                    UmengClick.clickEvent(true, XApplication.getContext(), "StartupsDetailCollectionsCount");
                    break;
                case R.id.ll_collection: //收集次数
                    Intent intent1 = new Intent(this, CollectionActivity.class);
                    intent1.putExtra("startup_id", itemId);
                    startActivity(intent1);
                    UmengClick.clickEvent(true, XApplication.getContext(), "StartupsDetailViewCount");
                    break;
                case R.id.ll_browser: //浏览次数
                    Intent intent2 = new Intent(this, BrowserActivity.class);
                    intent2.putExtra("startup_id", itemId);
                    startActivity(intent2);
                    UmengClick.clickEvent(true, XApplication.getContext(), "StartupsDetailMeetsCount");
                    break;
                case R.id.tv_address://地址
                    if (StringUtils.isEmpty(address)) {
                        Toast.makeText(this, "暂无公司地址", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentAddress = new Intent(this, MapsAddressActivity.class);
                        intentAddress.putExtra("address", address);
                        startActivity(intentAddress);
                    }

                    break;
                case R.id.ll_edit_self://编辑
                    // The editor starts with request code 222; onActivityResult refreshes the
                    // header when it answers with 333 and "program". The analytics event is logged
                    // even for viewers who are not the owner.
                    if (isSelf) {
                        Intent intent3 = new Intent(this, NewsPragramActivity.class);
                        intent3.putExtra("edit", "edit");
                        intent3.putExtra("name", name);
                        intent3.putExtra("pitch", pitch);
                        intent3.putExtra("industry", industry);
                        intent3.putExtra("location", location);
                        intent3.putExtra("round", round);
                        intent3.putExtra("program_id", itemId);
                        intent3.putExtra("programUrl", avatarUrl);
                        intent3.putExtra("is_public", is_public);
                        startActivityForResult(intent3, 222);
                    }
                    UmengClick.clickEvent(true, XApplication.getContext(), "MineStartupEditBtn");

                    break;
                case R.id.tv_talk_self: //约谈
                    Intent intent4 = new Intent(this, AgreementActivity.class);
                    startActivity(intent4);
                    UmengClick.clickEvent(true, XApplication.getContext(), "MineStartupMeetsBtn");

                    break;
                case R.id.ll_buiness: //查看商业方案 BP
                    // Needs loaded details. A stored true under "already_sent_bp" plus the id
                    // opens chat directly in "msg_bp_toast" mode; otherwise the mode is "msg_bp"
                    // and LookAsyncTask sends the apply request, opening chat only from its reply.
                    if (itemId != -1) {
                        Boolean toast_for_bp = AmayaSPUtil.getBoolean("already_sent_bp" + itemId, false);
                        if (toast_for_bp) {
                            if (HX_ID != "") {
                                to_msg_state = "msg_bp_toast";
                                new getUserInfoYou().execute((String.valueOf(Easemob.HxidtransToId(HX_ID))));
                                UmengClick.clickEvent(true, XApplication.getContext(), "StartupDetailApplyBPBtn");
                            }
                        } else {
                            to_msg_state = "msg_bp";
                            new LookAsyncTask().execute();
                        }
                        UmengClick.clickEvent(true, XApplication.getContext(), "StartupDetailViewBPBtn");
                    }

                    break;
                case R.id.iv_edit: //分享
                    String user_id = AmayaSPUtil.getString("id", "");
                    // Share receives the startup id, pitch, name, avatar and a page url built from
                    // the stored user id and itemId, after which the share dialog is shown.
                    openShared(startup_id, pitch, name, avatarUrl, "https://www.startups.example/mobile/users/" + user_id + "/startups/" + itemId);
                    initDialogShared();
                    UmengClick.clickEvent(true, XApplication.getContext(), "StartupsDetailShareBtn");
                    break;
                case R.id.tv_companyurl: //官网
                    if (StringUtils.isEmpty(webUrl)) {
                        Toast.makeText(this, "暂无公司网址", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentUrl = new Intent(this, BaseWebViewActivity.class);
                        intentUrl.putExtra("from","program");
                        intentUrl.putExtra("url", webUrl);
                        startActivity(intentUrl);
                    }
                    break;
                case R.id.tv_app://安卓App地址
                    if (StringUtils.isEmpty(android_link)) {
                        ToastUtil.show("暂无该产品", false);
                        return;
                    } else {
                        // A link beginning with "http", which covers "https" as well, opens in the
                        // browser; anything else goes to getMarket.
                        if (android_link.startsWith("http") || android_link.startsWith("https")) {
                            enterBrowserActivity(android_link);
                        } else {
                            getMarket(android_link);
                        }
                    }
                    break;
                case R.id.ll_collection_entre: //收藏
                case R.id.ll_collection_investor:
                    // Both follow buttons send the current star value; the answer returns through
                    // handleJsonString, where dealWithFollow flips star and dismisses this loading
                    // spinner.
                    UIUtil.showLoading(this, "");
                    VCAPI.getInstance(getVcHttpInterface()).follows(type, itemId, star);
                    switch (star) {
                        case 0:
                            UmengClick.clickEvent(true, XApplication.getContext(), "StartupsDetailCollectBtn");
                            break;
                        case 1:
                            UmengClick.clickEvent(true, XApplication.getContext(), "StartupsDetailUncollectBtn");
                            break;
                    }
                    break;
                // The three comment cases fall through: the investor button logs the
                // invite-comment and comment events, the entrepreneur button logs the comment
                // event, and all three then run the code under tv_comment_program_self.
                case R.id.tv_comment_program_investor: //评论
                    UmengClick.clickEvent(true, XApplication.getContext(), "StartupDetailCommentInviteCommentBtn");
                case R.id.tv_comment_program_entre:
                    UmengClick.clickEvent(true, XApplication.getContext(), "StartupsDetailCommentBtn");
                case R.id.tv_comment_program_self:
                    // With an invite comment pending, the redPackets dialog opens; otherwise the
                    // opinions web page opens with the startup id, type "startup" and the current
                    // web token.
                    if (has_invite_comment) {
                        redPackets();
                    } else {
                        Intent intent6 = new Intent(this, BaseWebViewActivity.class);
                        String url = AmayaUrls.getBaseServerUrl() + "mobile/opinions?startup_id=" + startup_id + "&type=startup&webview_token=" + WebViewManager.getManager().getWebtoken();
                        intent6.putExtra("from", "program_comment");//来源
                        intent6.putExtra("url", url);
                        startActivity(intent6);
                    }
                    UmengClick.clickEvent(true, XApplication.getContext(), "MineStartupCommentsBtn");
                    break;
                case R.id.tv_apply_investors_entre: //申请成为投资人
                    showDialogInvestors();
                    UmengClick.clickEvent(true, XApplication.getContext(), "StartupsDetailApplyForInvestor");
                    break;
                case R.id.ll_send_message_investor: //发送信息
                    // Sending a message uses plain "msg" mode; the chat opens once getUserInfoYou
                    // has the user's name and avatar.
                    if (HX_ID != "") {
                        to_msg_state = "msg";
                        new getUserInfoYou().execute((String.valueOf(Easemob.HxidtransToId(HX_ID))));
                    }
                    UmengClick.clickEvent(true, XApplication.getContext(), "StartupDetailSendMessageBtn");
                    break;
                case R.id.tv_talk_investor: //投资人面谈
                    // "msg_meet" is stored first, then getCanCreateMeet asks the server which
                    // meeting screen applies; its case 1 replaces the mode with "msg_meet_toast".
                    if (itemId != -1) {
                        to_msg_state = "msg_meet";
                        new getCanCreateMeet().execute(itemId + "");
                    }
                    UmengClick.clickEvent(true, XApplication.getContext(), "StartupDetailStartMeetBtn");
                    break;
                case R.id.ll_cansee://下载ppt
                    // A plan of 0 bytes shows a toast; otherwise catBusiness checks the network
                    // before opening the file.
                    if (size == 0) {
                        ToastUtil.show("暂未上传商业方案", false);
                    } else {
                        catBusiness();
                    }
                    break;
                case R.id.tv_look://查看行业内项目
                    ActivityUtils.getInstance().enterIndustry(this, startup_id);
                    break;
                case R.id.fl_strench_history:
                    // Works like the team toggle, but starts at index 2 because statuses 0 and 1
                    // are always visible.
                    AnimUtil.rotateAnim(historyButton);
                    if (!flag_history) {
                        flag_history = true;
                        for (int i = 2; i < startup_statuses.size(); i++) {
                            if (historyMaps.size() == startup_statuses.size()) {
                                View viewHistory = historyMaps.get(i);
                                historyContainer.addView(viewHistory);
                            } else {
                                StartupDetails.DataEntity.StartupStatusesEntity statusesEntity = startup_statuses.get(i);
                                View viewHistory = initViewHistory(statusesEntity);
                                historyContainer.addView(viewHistory);
                                historyMaps.put(i, viewHistory);
                            }
                        }
                    } else {
                        AnimUtil.rotateAnim1(historyButton);
                        flag_history = false;
                        for (int i = 2; i < startup_statuses.size(); i++) {
                            View view = historyMaps.get(i);
                            historyContainer.removeView(view);
                        }
                    }
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing without a network. On a network type of "WIFI" the plan url opens at once; on
     * any other type a confirm dialog appears and only its ensure button opens the url.
     */
    private void catBusiness() {
        if (UIUtil.checkNet()) {
            String networkType = NetUtil.getNetworkType();
            if (!"WIFI".equals(networkType)) {
                View view = View.inflate(this, R.layout.eixt_dialog, null);
                customDialog(view);
                TextView cancel = (TextView) view.findViewById(R.id.cancel);
                TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                tv_content.setText("当前不是wifi环境，您确定要下载?");
                TextView ensure = (TextView) view.findViewById(R.id.ensure);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog dialog1 = getDialog();
                        if (dialog1 != null) {
                            dialog1.dismiss();
                        }
                    }
                });

                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog dialog1 = getDialog();
                        if (dialog1 != null) {
                            dialog1.dismiss();
                        }
                        enterBrowserActivity(urlPPT);
                    }
                });
            } else {
                enterBrowserActivity(urlPPT);
            }
        }
    }

    /**
     * Used both for the plan file and for http app links.
     */
    public void enterBrowserActivity(String url) {
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The intent is aimed at the stock browser component by name; a device without it gets
            // any handler of the uri. A null url is ignored.
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(intent.setComponent(null));
            }
        }
    }

    /**
     * Asks the server about meetings for the startup id passed to execute. The reply's data
     * selects the screen: 0 opens SendMeetingActivity with chat id, title and startup id, 1 opens
     * chat in "msg_meet_toast" mode through getUserInfoYou, and 2 opens MineSingleMeetingActivity
     * with the id as text. Other values or a failed code do nothing.
     */
    class getCanCreateMeet extends BaseAsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner covers the network call and is dismissed first in onPostExecute,
            // whatever the reply.
            UIUtil.showLoading(ProgramDetailsActivity.this, "");
        }
        @Override
        protected String doInBackground(String... params) {
            return VCAPI.CANCREATEMEETS(params[0]);
        }
        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            UIUtil.cancelLoading();
            Log.d("tin1" + "CanCreateMeet", str);
            org.json.JSONObject o;
            try {
                o = new org.json.JSONObject(str);
                if (o.getInt("code") == Constants.SUCCESS) {
                    // The reply replaces the canMeet value that came with the details.
                    canMeet = o.getInt("data");
                    switch (canMeet) {
                        case 0:
                            if (itemId != -1) {
                                Intent intent8 = new Intent(ProgramDetailsActivity.this, SendMeetingActivity.class);
                                intent8.putExtra("HX_ID", HX_ID);
                                intent8.putExtra("Title", Title);
                                intent8.putExtra("startup_id", itemId);
                                startActivity(intent8);

                            }
                            break;
                        case 1:
                            to_msg_state = "msg_meet_toast";
                            if (HX_ID != "") {
                                new getUserInfoYou().execute(String.valueOf(Easemob.HxidtransToId(HX_ID)));
                            }
                            break;
                        case 2:
                            if (itemId != -1) {
                                Intent intent8 = new Intent(ProgramDetailsActivity.this, MineSingleMeetingActivity.class);
                                intent8.putExtra("startup_id", itemId + "");
                                startActivity(intent8);
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the comment choice dialog centred, full width and as tall as its content, closable by
     * an outside touch; the choice comes back through intentActivity, which dismisses it.
     */
    private void redPackets() {
        DisplayMetrics metric = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metric);
        customAlertDialog = new CustomAlertDialog(this, R.style.CustomAertDialog);
        Window window = customAlertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(-1, -2);//设置窗体的宽高
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.show();
    }


    @Override
    public void onGlobalLayout() {
    }


    /**
     * Sends the business-plan apply request for startup_id. On success chat opens in the mode the
     * click stored ("msg_bp"); code 10017 switches the mode to "msg_bp_toast" first. An empty
     * reply or any other code only dismisses the spinner.
     */
    class LookAsyncTask extends BaseAsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(ProgramDetailsActivity.this, "");
        }

        @Override
        protected String doInBackground(Void... params) {
            return VCAPI.APPLY_BP(startup_id);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            if (!StringUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(s);
                    int code = jsonObject.getIntValue("code");
                    if (Constants.SUCCESS == code) {
                            new getUserInfoYou().execute(String.valueOf(Easemob.HxidtransToId(HX_ID)));
                    }else if(code == 10017){
                        to_msg_state = "msg_bp_toast";
                        new getUserInfoYou().execute(String.valueOf(Easemob.HxidtransToId(HX_ID)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Every tap shows the overlay with a fade-in, builds a new ScaleAdpater over the whole photo
     * list with the bg view and overlay, and jumps the pager to the tapped index.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ProgramDetailsActivity activity = this;
        ProgramDetailsActivity.this.parent.setVisibility(View.VISIBLE);
        ProgramDetailsActivity.this.parent.startAnimation(in);

        ScaleAdpater scaleAdpater = new ScaleAdpater(activity, photos, bg, this.parent, position);
        scaleViewpager.setAdapter(scaleAdpater);
        scaleViewpager.setCurrentItem(position);
    }

    /**
     * "web" opens the same opinions page the comment buttons use, "comment" opens
     * AppointInvestorsActivity, and any other type only dismisses the dialog.
     */
    @Override
    public void intentActivity(String type) {
        if (customAlertDialog != null) {
            customAlertDialog.dismiss();
        }
        if ("web".equals(type)) {
            Intent intent6 = new Intent(this, BaseWebViewActivity.class);
            String url = AmayaUrls.getBaseServerUrl() + "mobile/opinions?startup_id=" + startup_id + "&type=startup&webview_token=" + WebViewManager.getManager().getWebtoken();
            intent6.putExtra("from", "program_comment");//来源
            intent6.putExtra("url", url);
            startActivity(intent6);
        } else if ("comment".equals(type)) {
            Intent intent = new Intent(this, AppointInvestorsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The other user's avatar is added only when non-empty, and the viewer's own comes from the
     * "myAvatar" preference. Only "msg_bp" mode also carries the startup id, name, pitch and
     * avatar so the chat can refer to the startup.
     */
    private void jumpToChatMSGActivity(String avatarYou) {
        Intent intent6 = new Intent(this, ChatMSGActivity.class);
        intent6.putExtra("Title", Title);
        intent6.putExtra("HX_ID", HX_ID);
        if (!avatarYou.equals(""))
            intent6.putExtra("avatarYou", avatarYou);
        intent6.putExtra("avatarMe", AmayaSPUtil.getString("myAvatar", ""));
        intent6.putExtra("to_msg_state",to_msg_state);
        if(to_msg_state.equals("msg_bp")){
            intent6.putExtra("startup_id",""+itemId);
            intent6.putExtra("startup_name",name);
            intent6.putExtra("startup_pitch",pitch);
            intent6.putExtra("startup_headURL",avatarUrl);
        }
        startActivity(intent6);
    }

    /**
     * Shows a two-choice dialog: personal investor opens ApplyInvestorActivity and organisation
     * opens ApplyIndustryActivity, each dismissing the dialog first.
     */
    private void showDialogInvestors() {
        View view = View.inflate(this, R.layout.choose_item, null);
        customDialog(view);
        TextView personal_investor = (TextView) view.findViewById(R.id.personal_investor);//个人投资人
        TextView organization_investor = (TextView) view.findViewById(R.id.organization_investor);//机构投资人
        personal_investor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog1 = getDialog();
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
                Intent intent = new Intent(ProgramDetailsActivity.this, ApplyInvestorActivity.class);
                startActivity(intent);
            }
        });

        organization_investor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog1 = getDialog();
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
                Intent intent = new Intent(ProgramDetailsActivity.this, ApplyIndustryActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds one member row from the same program_item layout as the founder row, adds the
     * teamwork badge, and falls back to the default avatar image while loading or on failure.
     */
    public View initViewTeam(StartupDetails.DataEntity.MembersEntity membersEntity) {
        View view_team = View.inflate(ProgramDetailsActivity.this, R.layout.program_item, null);
        RoundedImageView iv_avatar_member = (RoundedImageView) view_team.findViewById(R.id.iv_avatar);
        ImageView iv_originer = (ImageView) view_team.findViewById(R.id.iv_originer);
        TextView tv_name_member = (TextView) view_team.findViewById(R.id.tv_name);
        TextView tv_desc_member = (TextView) view_team.findViewById(R.id.tv_desc);
        iv_originer.setImageResource(R.drawable.teamwork);

        AmayaImageLoader.getInstance().displayImage(membersEntity.getAvatar(), iv_avatar_member, UIUtil.getDIO(R.drawable.avatar));
        tv_name_member.setText(membersEntity.getName());
        tv_desc_member.setText(membersEntity.getResume());
        return view_team;
    }

    /**
     * Builds one history row: body text, a date, an icon picked by status type, and a connecting
     * line sized after layout.
     */
    public View initViewHistory(StartupDetails.DataEntity.StartupStatusesEntity statusesEntity) {
        View view_history = View.inflate(ProgramDetailsActivity.this, R.layout.history_item, null);
        final TextView tv_line2 = (TextView) view_history.findViewById(R.id.tv_line2);
        final TextView tv_desc_history = (TextView) view_history.findViewById(R.id.tv_desc);
        TextView tv_date = (TextView) view_history.findViewById(R.id.tv_date);
        ImageView iv_avatar = (ImageView) view_history.findViewById(R.id.iv_avatar);
        tv_desc_history.setText(statusesEntity.getBody());

        List<String> date = statusesEntity.getDate();
        // 日期格式为 [年, 月]
        if (date != null && date.size() > 1) {
            String year = date.get(0);
            String month = date.get(1);
            tv_date.setText(year + "年" + month + "月");
        }

        // Types 0 to 5 and 100 have their own icons; any other type keeps the layout's default
        // image.
        switch (statusesEntity.getStatus_type()) {
            case 0://产品
                iv_avatar.setImageResource(R.drawable.product_img);
                break;
            case 1://团队
                iv_avatar.setImageResource(R.drawable.team_img);
                break;
            case 2://融资
                iv_avatar.setImageResource(R.drawable.finance_img);
                break;
            case 3://运营
                iv_avatar.setImageResource(R.drawable.operation_img);
                break;
            case 4://市场
                iv_avatar.setImageResource(R.drawable.market_img);
                break;
            case 5://媒体
                iv_avatar.setImageResource(R.drawable.media_img);
                break;
            case 100://其他
                iv_avatar.setImageResource(R.drawable.other_img);
                break;
        }

        ViewTreeObserver treeObserver = tv_desc_history.getViewTreeObserver();
        // The text height is only known after layout, so the line is sized in a one-shot listener
        // that removes itself on first call. The line is 2 dp wide, and half the text's pixel
        // height goes through dip2px: text 120 px tall gives dip2px(60).
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_desc_history.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = tv_desc_history.getHeight();
                tv_line2.setLayoutParams(new LinearLayout.LayoutParams(UIUtil.dip2px(2), UIUtil.dip2px(height / 2)));

            }
        });
        return view_history;
    }

    /**
     * Fetches user info for the id passed to execute, which the callers derive from HX_ID; on
     * success the name becomes Title. Every path, success, other code or parse error, ends by
     * opening the chat.
     */
    class getUserInfoYou extends BaseAsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(ProgramDetailsActivity.this, "");
        }
        @Override
        protected String doInBackground(String... params) {
            return VCAPI.GETUSERINFO(params[0]);
        }
        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            UIUtil.cancelLoading();
            org.json.JSONObject o;
            try {
                o = new org.json.JSONObject(str);
                // On a non-10000 or unreadable reply the chat still opens, but with no avatar and
                // with whatever Title was set by an earlier call, or "".
                if (o.getInt("code") == Constants.SUCCESS) {
                    org.json.JSONObject data = new org.json.JSONObject(o.getString("data"));
                    Title = data.getString("name");
                    jumpToChatMSGActivity(data.getString("avatar"));
                }else{
                    jumpToChatMSGActivity("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                jumpToChatMSGActivity("");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the editor started with request code 222 and answering 333 with "program" triggers
        // the refresh.
        if (requestCode == 222 && resultCode == 333 && data != null) {
            String program = data.getStringExtra("program");
            if ("program".equals(program)) {
                avatarUrl = AmayaSPUtil.getString("program_url", "");
                // The header avatar is redrawn from the disk-cached file of the stored url when
                // one exists; with no cache or no cached file the avatar stays as it was.
                DiskCache diskCache = AmayaImageLoader.getInstance().getDiskCache();// 获取硬盘缓存对象
                if (diskCache != null) {
                    File file = diskCache.get(avatarUrl);// 根据图片的url从缓存中获取图片
                    if (file != null) {// 如果地址不为空的，说明图片已经被下载过了
                        //ImageScheme是一个图片的url的前缀，代表是File地址，从Disk中获取。
                        String diskPath = ImageDownloader.Scheme.FILE.wrap(file.getAbsolutePath());// 获取磁盘缓存的中的图片的地址，为String类型
                        AmayaImageLoader.getInstance().displayImage(diskPath, ivAvatar,UIUtil.getDIO(R.drawable.none_prm));
                    }
                }

                String name = AmayaSPUtil.getString("nameProgram","");
                if(!StringUtils.isEmpty(name)){
                    tvName.setText(name);
                }
                String pitch = AmayaSPUtil.getString("profile_pro","");
                if(!StringUtils.isEmpty(pitch)){
                    tvProfile.setText(pitch);
                }

                String industryCache =  AmayaSPUtil.getString("industry", "");
                String locationCache =  AmayaSPUtil.getString("district", "");
                String roundCache = AmayaSPUtil.getString("round", "");
                // The location line is rebuilt only when all three cached parts are non-empty, so
                // a partly cleared cache leaves the old text.
                if(!StringUtils.isEmpty(industryCache) && !StringUtils.isEmpty(locationCache) && !StringUtils.isEmpty(roundCache)){
                    String s = industryCache + "·" +locationCache + "·" +roundCache;
                    tvTurn.setText(s);
                }
            }
        }

        // super runs for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onEventMainThread(AmayaEvent.ToogleEvent event) {
        if (event != null) {
            // Keeps the public flag current so the next edit click passes the toggled value to the
            // editor.
            is_public = event.is_public;
        }
    }
    public void onEventMainThread(AmayaEvent.ApplyLookBPAccept event) {
        if (event != null) {
            // On acceptance a plan of 0 bytes hides the business text; otherwise the content and
            // download rows appear and the apply row is hidden.
            if(event.accept){
                if (size == 0) {
                    llTextBusiness.setVisibility(View.GONE);
                } else {
                    llTextBusiness.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.VISIBLE);
                    llCansee.setVisibility(View.VISIBLE);
                    llBuiness.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String editProgram = intent.getStringExtra("editProgram");
        // Reloads only when the new intent carries "editProgram"; the id comes from getIntent(),
        // the intent that started the screen, and the reply runs through the same details handler,
        // which clears the team and history containers before refilling them.
        if ("editProgram".equals(editProgram)){
            int program_id = getIntent().getIntExtra("program_id", -1);
            if (-1 != program_id) {
                amayaPresenter.visitProgramm(program_id);
            }
        }
    }

    @Override
    public int handleJsonString(String urlId, String jsonString) {
        // The base class extracts the code; only replies whose urlId starts with AmayaUrls.FOLLOWS
        // are handled here, and the code is returned unchanged.
        int code = super.handleJsonString(urlId, jsonString);
        if (urlId.startsWith(AmayaUrls.FOLLOWS)) {
            dealWithFollow(code, jsonString);
        }
        return code;
    }


    private void dealWithFollow(int code, String jsonString) {
        UIUtil.cancelLoading();
        try {
            // On success the state flips locally without reloading: star 0 with 5 followers
            // becomes star 1 with 6 and filled icons, and star 1 goes back to 0 with one fewer. A
            // failed code only dismisses the spinner.
            if (code == Constants.SUCCESS) {
                flag = true;
                if (star == 1) {
                    star = 0;
                    followsCount--;
                    tvConcernCount.setText(String.valueOf(followsCount));
                    ivStarInvestor.setImageResource(R.drawable.shoucang);
                    ivStarEntre.setImageResource(R.drawable.shoucang);
                } else if (star == 0) {
                    star = 1;
                    followsCount++;
                    tvConcernCount.setText(String.valueOf(followsCount));
                    ivStarInvestor.setImageResource(R.drawable.shoucang2);
                    ivStarEntre.setImageResource(R.drawable.shoucang2);
                }
                if(position != -1){

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Shows an investor's profile page and the follow, chat and comment-invite actions a viewer can
 * take from it. onCreate reads the investor id from a scheme parameter or an intent extra;
 * InvestorsAsyncTask then fetches the details, and handleResult fills every section and sets up
 * the follow and message buttons from the relationship code. Button clicks start further tasks
 * that call VCAPI off the UI thread. On a success code they update the buttons, or open the chat,
 * invite or comment-detail page. State shared across these steps lives in fields: handleResult
 * sets HX_ID, Your_Id and Title for later click handlers, and the expand flags and view maps track
 * which experience rows are shown.
 */
package vc.cn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vc.cn.R;
import vc.cn.adapter.CaseAdapter;
import vc.cn.bean.InvestorDetails;
import vc.cn.bean.LoginResultBean;
import vc.cn.bean.MineCommentItem;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.AnimUtil;
import vc.cn.util.Easemob;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.scheme.SchemeService;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.ExpandableTextView;
import vc.cn.view.ExpandableTextView2;
import vc.cn.view.MyGridView;

/**
 * 投资人详情页面
 */

public class InvestorActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @Bind(R.id.tv_investor_name)
    TextView tvInvestorName;
    @Bind(R.id.tv_investor_title)
    TextView tvInvestorTitle;
    @Bind(R.id.iv_concern)
    ImageView ivConcern;
    @Bind(R.id.iv_sendmessage)
    ImageView ivSendmessage;
    @Bind(R.id.tv_bottom)
    TextView tv_bottom;
    @Bind(R.id.tv_invset_sytle)
    ExpandableTextView tvInvsetSytle;
    @Bind(R.id.tv_conn)
    TextView tv_conn;
    @Bind(R.id.tv_boss)
    TextView tv_boss;
    @Bind(R.id.tv_location)
    TextView tv_location;
    @Bind(R.id.tv_empty_style)
    TextView tv_empty_style;
    @Bind(R.id.tv_empty_profile)
    TextView tv_empty_profile;
    @Bind(R.id.iv_v)
    ImageView ivV;
    @Bind(R.id.tv_investor)
    TextView tv_investor;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    @Bind(R.id.tv_empty2)
    TextView tv_empty2;
    @Bind(R.id.tv_empty_case)
    TextView tv_empty_case;
    @Bind(R.id.tv_profile)
    ExpandableTextView2 tvProfile;
    @Bind(R.id.ll_experience_job)
    LinearLayout experience_job;
    @Bind(R.id.ll_experience_education)
    LinearLayout experience_education;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.gridview)
    MyGridView gridview;
    @Bind(R.id.fl_strench)
    FrameLayout fl_strench;
    @Bind(R.id.fl_strench_edu)
    FrameLayout fl_strench_edu;
    @Bind(R.id.fl_strench_case)
    FrameLayout fl_strench_case;
    @Bind(R.id.comment_pay)
    TextView tv_comment_pay;
    @Bind(R.id.tv_comment_special)
    TextView tv_comment_special;
    @Bind(R.id.ll_comment_pay)
    LinearLayout ll_comment_pay;
    @Bind(R.id.button)
    ImageButton button;
    @Bind(R.id.button_work)
    ImageButton button_work;
    @Bind(R.id.button_edu)
    ImageButton button_edu;
    /**
     * Education list from the last parsed response. onclick reads it to add or remove rows past
     * the first two, and the expand control that triggers this is only made visible when the list
     * has more than two entries.
     */
    private List<InvestorDetails.DataEntity.UserEntity.EduExperiencesEntity> edu_experiences;
    @Bind(R.id.iv_shadow)
    ImageView ivShadow;
    /**
     * Keys are indexes into work_experiences and values are the row views for them. handleResult
     * stores keys 0 and 1 only when there are more than two entries, and the first expand adds the
     * rest. With 5 entries the map holds 2 rows after loading and 5 after the first expand, and
     * later expands reuse those cached rows.
     */
    private Map<Integer, View> jobMaps = new HashMap<>();
    private Map<Integer, View> eduMaps = new HashMap<>();

    /**
     * Raw relationship code from the server. followEachOther maps it to button states, and
     * postFollowUser reads it again after a follow; no code here updates it after a follow or
     * unfollow.
     */
    private int ourRelationship;
    /**
     * Copied from the parsed user at the end of handleResult and read by
     * checkIsFriendAndDisplayButton. Both stay empty when the response was empty.
     */
    String idFrom = "";
    String nameFrom = "";


    String HX_ID;    //聊天对象的环信id
    /**
     * The viewed user's id as decimal text, passed as the argument to the follow and unfollow
     * tasks.
     */
    String Your_Id;
    /**
     * Title for the chat page. handleResult sets it to the user's name, and getUserInfoYou may
     * overwrite it with the server's name just before opening chat.
     */
    String Title;
    String avatarYou;
    @Bind(R.id.ll_profile)
    LinearLayout ll_profile;
    /**
     * Created only when the response has at least one investment case. fl_strench_case is made
     * visible only inside that same branch, so onclick uses the adapter directly while onItemClick
     * checks it for null.
     */
    private CaseAdapter caseAdapter;
    private List<InvestorDetails.DataEntity.UserEntity.WorkExperiencesEntity> work_experiences;
    private List<InvestorDetails.DataEntity.UserEntity.InvestCasesEntity> invest_cases;
    /**
     * avatarUrl and name come from the launching intent, not from the server response, and are
     * forwarded unchanged to InviteActivity.
     */
    private String avatarUrl;
    private String name;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        // This activity supplies no presenter; its server calls all run through the nested task
        // classes below.
        return null;
    }

    /**
     * Stays -1 when neither the scheme nor the intent extra provides an id.
     */
    private int investor_id;
    /**
     * Each flag is true while its section is expanded; onclick flips it on every tap of the
     * matching control.
     */
    private boolean flag_job = false;
    private boolean flag_edu = false;
    private boolean flag_case = false;
    /**
     * Set only when a viewer logged in as lp or entre opens an expert's page. onClick compares it
     * with "pending" and "accepted" to choose between the order-detail task and the invite page.
     */
    String invite_comment_status;
    /**
     * Assigned only in the "other" invite status branch, so in every other case it is still 0 when
     * sent to InviteActivity.
     */
    private int consultingFee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it. Binding
        // must come before anything below touches the bound fields.
        setContentView(R.layout.activity_investor);
        ButterKnife.bind(this);
        setTitleOverlay(true);
        hideTitleLayout();

        try {
            // The scheme parameter wins; a result of -1 means it was absent, and the extra is
            // tried next with the same -1 default. Any exception is printed and leaves the fields
            // at whatever they already held.
            investor_id = SchemeService.getParamFromScheme(getIntent(), "id");
            if (investor_id == -1) {
                investor_id = getIntent().getIntExtra("investor_id", -1);
            }
            name = getIntent().getStringExtra("name");
            avatarUrl = getIntent().getStringExtra("avatarMineUrl");
            getIntent().getStringExtra("pitch");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is attached before data arrives, so taps work as soon as handleResult gives
        // the grid an adapter.
        gridview.setOnItemClickListener(this);
        // Only starts the fetch; every section is filled later, in
        // InvestorsAsyncTask.onPostExecute on the UI thread.
        initProfile();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Runs when this activity instance receives a new intent instead of being recreated. It
        // marks the invite as waiting and routes tv_bottom straight to OrdingAsyncTask, replacing
        // the forwarder that bind installed. The new intent's extras are not read, and investor_id
        // keeps its old value.
        super.onNewIntent(intent);
        //判断邀请状态
        tv_bottom.setText("等待投资人处理");
        tv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new OrdingAsyncTask().execute();
            }
        });
    }

    private void initProfile() {
        new InvestorsAsyncTask().execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Builds the investment date from at most the first two list elements: ["2015","6"]
        // becomes "2015年6月", an empty list gives "", and further elements are ignored. Any
        // exception, for example from a null date list, is printed and no page opens.
        try {
            if (caseAdapter != null) {
                InvestorDetails.DataEntity.UserEntity.InvestCasesEntity casesEntity = caseAdapter.getItem(position);
                List<String> invest_date = casesEntity.getInvest_date();
                // This local shadows the avatarUrl field, so the case's own avatar is what goes
                // into the intent.
                String avatarUrl = casesEntity.getAvatar();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < invest_date.size(); i++) {
                    if (i == 0) {
                        builder.append(invest_date.get(0)).append("年");
                    }
                    if (i == 1) {
                        builder.append(invest_date.get(1)).append("月");
                    }
                }
                if (casesEntity != null) {
                    Intent intent = new Intent(this, InvestorCaseActivity.class);
                    intent.putExtra("name", casesEntity.getName());
                    intent.putExtra("resume", casesEntity.getResume());
                    intent.putExtra("round", casesEntity.getRound());
                    intent.putExtra("amount", casesEntity.getAmount());
                    intent.putExtra("invest_date", builder.toString());
                    intent.putExtra("avatarUrl", avatarUrl);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Parses the detail JSON into InvestorDetails and fills the page. An empty result skips all
     * sections but still reaches checkIsFriendAndDisplayButton, with idFrom still empty.
     * Exceptions thrown here are caught and printed by InvestorsAsyncTask, leaving the sections
     * filled up to that point.
     */
    private void handleResult(String result) {
        // 1.界面显示、
        if (!StringUtils.isEmpty(result)) {
            ll_profile.setVisibility(View.VISIBLE);
            InvestorDetails investorDetails = JSON.parseObject(result, InvestorDetails.class);
            InvestorDetails.DataEntity dataEntity = investorDetails.getData();
            InvestorDetails.DataEntity.UserEntity user = dataEntity.getUser();
            //根据身份判定显示
            String identity = user.getIdentity();
            // The R.drawable.v image is set only for these two identities; for any other identity
            // ivV keeps whatever the layout gives it.
            if ("expert".equals(identity) || "auth_investor".equals(identity)) {
                ivV.setImageResource(R.drawable.v);
            }
            // Display options built from R.drawable.avatar are passed together with the server
            // avatar URL.
            AmayaImageLoader.getInstance().displayImage(user.getAvatar(), ivAvatar, UIUtil.getDIO(R.drawable.avatar));
            if (user != null) {
                //职务
                tvInvestorTitle.setText(user.getPitch());
                //姓名
                tvInvestorName.setText(user.getName());
                //公司
                if (!StringUtils.isEmpty(user.getCompany())) {
                    tv_boss.setText(user.getCompany());
                } else {
                    tv_boss.setText("未填写");
                }
                //地点
                if (!StringUtils.isEmpty(user.getLocation())) {
                    tv_location.setText(user.getLocation());
                } else {
                    tv_location.setText("未填写");
                }
                //判断是lp/entre?
                LoginResultBean login = getLogin();
                // The invite section is only touched when the viewer's own login identity is lp or
                // entre and the viewed user is an expert. Otherwise tv_bottom and ll_comment_pay
                // keep their layout visibility.
                if ("lp".equals(login.getIdentity()) || "entre".equals(login.getIdentity())) {
                    if ("expert".equals(user.getIdentity())) { //点评人
                        //发起邀请
                        tv_bottom.setVisibility(View.VISIBLE);
                        ll_comment_pay.setVisibility(View.VISIBLE);
                        tv_comment_pay.setText(String.valueOf(user.getConsulting_fee()) + "元");
                        tv_comment_special.setText(user.getConsulting_desc());

                        //接单 、  邀请 状态
                        invite_comment_status = user.getInvite_comment_status();
                        // Only these three statuses change the bottom text; any other value leaves
                        // the text from the layout.
                        if ("pending".equals(invite_comment_status)) {
                            tv_bottom.setText("等待投资人处理");
                        } else if ("accepted".equals(invite_comment_status)) {
                            tv_bottom.setText("投资人已接单");
                        } else if ("other".equals(invite_comment_status)) {
                            consultingFee = user.getConsulting_fee();
                            tv_bottom.setText("邀请点评项目(" + consultingFee + "元起)");
                        }
                    }
                }

                //领域
                List<String> industry_list = user.getIndustry_list();
                StringBuilder builder = new StringBuilder();
                // Joins the list with "·" and no trailing separator: ["AI","Fintech"] becomes
                // "AI·Fintech". A null list leaves tv_conn untouched, and an empty list shows the
                // placeholder.
                if (industry_list != null && industry_list.size() > 0) {
                    for (int i = 0; i < industry_list.size(); i++) {
                        String s = industry_list.get(i);
                        if (i == industry_list.size() - 1) {
                            builder.append(s);
                        } else {
                            builder.append(s).append("·");
                        }
                    }
                    tv_conn.setText(builder.toString());
                } else if (industry_list != null && industry_list.size() == 0) {
                    tv_conn.setText("未填写");
                }
                // 投资案例
                invest_cases = user.getInvest_cases();
                if ((invest_cases != null && invest_cases.size() > 0)) {
                    caseAdapter = new CaseAdapter();
                    gridview.setAdapter(caseAdapter);
                    // Six or more cases reveal the expand control. addAll receives false here, the
                    // same value onclick passes when collapsing, and true when expanding.
                    if (invest_cases.size() >= 6) {
                        fl_strench_case.setVisibility(View.VISIBLE);
                    }
                    caseAdapter.addAll(invest_cases, false);
                } else {
                    //未填写
                    tv_empty_case.setVisibility(View.VISIBLE);
                }
                //投资风格
                InvestorDetails.DataEntity.UserEntity.InvestStyleEntity invest_style = user.getInvest_style();
                // A null style object leaves both the placeholder and the text view as laid out.
                if (invest_style != null) {
                    String content = invest_style.getContent();
                    if (StringUtils.isEmpty(content)) {
                        tv_empty_style.setVisibility(View.VISIBLE);
                    } else {
                        tvInvsetSytle.setText(invest_style.getContent());
                    }
                }
                //投资轮数
                StringBuilder builder_count = new StringBuilder();
                List<String> invest_rounds = user.getInvest_rounds();
                // Joins the rounds with "、": ["A","B"] becomes "A、B". A null list leaves
                // tv_investor untouched, and an empty list shows the placeholder.
                if (invest_rounds != null && invest_rounds.size() > 0) {
                    for (int i = 0; i < invest_rounds.size(); i++) {
                        String sInvest = invest_rounds.get(i);
                        if (i == invest_rounds.size() - 1) {
                            builder_count.append(sInvest);
                        } else {
                            builder_count.append(sInvest).append("、");
                        }
                    }
                    tv_investor.setText(builder_count.toString());
                } else if (invest_rounds != null && invest_rounds.size() == 0) {
                    tv_investor.setText("未填写");
                }
                // 简介
                String pitch = user.getPitch();
                // The profile section uses the same pitch value that was shown as the title above.
                if (StringUtils.isEmpty(pitch)) {
                    tv_empty_profile.setVisibility(View.VISIBLE);
                } else {
                    tvProfile.setText(pitch);
                }

                work_experiences = user.getWork_experiences();
                if (work_experiences != null && work_experiences.size() > 0) {
                    // With more than two entries, only rows 0 and 1 are inflated and cached in
                    // jobMaps, and the expand control is shown. With 3 entries, rows 0 and 1
                    // appear and row 2 waits for the first expand. With two or fewer entries, all
                    // rows are added uncached and no expand control appears.
                    if (work_experiences.size() > 2) {
                        //超过两个
                        fl_strench.setVisibility(View.VISIBLE);

                        for (int i = 0; i < 2; i++) {
                            InvestorDetails.DataEntity.UserEntity.WorkExperiencesEntity workExperiencesEntity = work_experiences.get(i);
                            View view_job = initViewJob(workExperiencesEntity);
                            experience_job.addView(view_job);
                            jobMaps.put(i, view_job);
                        }
                    } else if (work_experiences.size() <= 2) {
                        for (int i = 0; i < work_experiences.size(); i++) {
                            InvestorDetails.DataEntity.UserEntity.WorkExperiencesEntity workExperiencesEntity = work_experiences.get(i);
                            View view_job = initViewJob(workExperiencesEntity);
                            experience_job.addView(view_job);
                        }
                    }
                } else {
                    //未填写
                    tv_empty.setVisibility(View.VISIBLE);
                }


                //教育经历
                edu_experiences = user.getEdu_experiences();
                if (edu_experiences != null && edu_experiences.size() > 0) {
                    // Same scheme as the work rows, using eduMaps and fl_strench_edu.
                    if (edu_experiences.size() > 2) {
                        //超过两个
                        fl_strench_edu.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 2; i++) {
                            InvestorDetails.DataEntity.UserEntity.EduExperiencesEntity eduExperiencesEntity = edu_experiences.get(i);
                            View view_edu = initViewEdu(eduExperiencesEntity);
                            experience_education.addView(view_edu);
                            eduMaps.put(i, view_edu);
                        }
                    } else if (edu_experiences.size() <= 2) {
                        for (int i = 0; i < edu_experiences.size(); i++) {
                            InvestorDetails.DataEntity.UserEntity.EduExperiencesEntity eduExperiencesEntity = edu_experiences.get(i);
                            View view_edu = initViewEdu(eduExperiencesEntity);
                            experience_education.addView(view_edu);
                        }
                    }
                } else {
                    //未填写
                    tv_empty2.setVisibility(View.VISIBLE);
                }
                //2.关系判定
                Your_Id = dataEntity.getUser().getId() + "";                   //TA的ID
                HX_ID = Easemob.transToHxid(dataEntity.getUser().getId() + "");   //TA的环信ID
                Title = dataEntity.getUser().getName();
                avatarYou = dataEntity.getUser().getAvatar();
                ourRelationship = dataEntity.getUser().getRelationship(); //我与TA的关系
                Log.d("tin1ourRelationship", ourRelationship + "");
                // Must run after Your_Id and HX_ID are set, because the click listeners it
                // installs read those fields at click time.
                followEachOther();
            }
            idFrom = user.getId() + "";
            nameFrom = user.getName();
        }
        // Recomputes HX_ID and Title from idFrom and nameFrom. For a parsed user these equal the
        // values set above; for an empty result HX_ID is derived from "".
        checkIsFriendAndDisplayButton();
    }

    //判断两个人之间的关系，进行点击按钮关注的显示情况
    private void followEachOther() {
        // Codes 0, 1 and 3 give the follow state, 2 the followed state and 4 the mutual state. Any
        // other code leaves both buttons with their layout images and the listeners installed by
        // bind.
        switch (ourRelationship) {
            case 0: //我--> 我未关注你  /  你--> 你未关注我
                followUserUI();
                break;
            case 1: //我--> 我未关注你
                followUserUI();
                break;
            case 2: //我--> 我已经关注你 / 你--> 我已经关注你
                unFollowUserUI();
                break;
            case 3: //你--> 你未关注我
                followUserUI();
                break;
            case 4: //个人 --> 我已经关注你 / 你--> 你已经关注我    相互关注
                eachFollowUserUI();
                break;
        }
    }

    //根据关系进行 按钮 处理  未关注
    private void followUserUI() {
        // In this state a tap on the follow icon sends a follow request, while the message icon
        // only shows a toast.
        ivConcern.setImageResource(R.drawable.guanzhu);
        ivConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new postFollowUser().execute(Your_Id);
            }
        });
        ivSendmessage.setImageResource(R.drawable.cantxiaoxi);
        ivSendmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show("未互相关注，不能开始聊天.", true);
            }
        });

    }

    //根据关系进行 按钮 处理 已经关注
    private void unFollowUserUI() {
        // A tap on the follow icon unfollows; messaging is still refused with a toast.
        ivConcern.setImageResource(R.drawable.yiguanzhu);
        ivConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new postUnfollowUser().execute(Your_Id);
            }
        });
        ivSendmessage.setImageResource(R.drawable.cantxiaoxi);
        ivSendmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show("对方未关注你，不能开始聊天.", true);
            }
        });
    }

    //根据关系进行 按钮 处理  相互关注
    private void eachFollowUserUI() {
        // Only this state enables messaging. The message tap converts HX_ID back to a user id and
        // fetches that user's info before opening chat, and a tap on the follow icon unfollows.
        ivConcern.setImageResource(R.drawable.xianghuguanzhu);
        ivSendmessage.setImageResource(R.drawable.xiaoxi);
        ivSendmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new getUserInfoYou().execute(String.valueOf(Easemob.HxidtransToId(HX_ID)));
            }
        });
        ivConcern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new postUnfollowUser().execute(Your_Id);
            }
        });
    }

    public View initViewJob(InvestorDetails.DataEntity.UserEntity.WorkExperiencesEntity workExperiencesEntity) {
        // The row is inflated without a parent, so the caller has to add it to a container. A
        // to_date of "9999" shows as from_date followed by "-至今": from "2012" gives "2012-至今",
        // while to "2015" gives "2012-2015".
        View view_job = View.inflate(this, R.layout.experiences_item, null);
        TextView tv_company_name = (TextView) view_job.findViewById(R.id.tv_company_name);
        TextView tv_company_date = (TextView) view_job.findViewById(R.id.tv_company_date);
        TextView tv_originer = (TextView) view_job.findViewById(R.id.tv_originer);
        TextView tv_desc_job = (TextView) view_job.findViewById(R.id.tv_desc_job);
        tv_company_name.setText(workExperiencesEntity.getCompany());
        String to_date = workExperiencesEntity.getTo_date();
        if ("9999".equals(to_date)) {
            tv_company_date.setText(workExperiencesEntity.getFrom_date() + "-至今");
        } else {
            tv_company_date.setText(workExperiencesEntity.getFrom_date() + "-" + workExperiencesEntity.getTo_date());
        }
        tv_originer.setText(workExperiencesEntity.getTitle());
        tv_desc_job.setText(workExperiencesEntity.getDesc());
        return view_job;
    }


    public View initViewEdu(InvestorDetails.DataEntity.UserEntity.EduExperiencesEntity eduExperiencesEntity) {
        // Reuses the work row's view ids with the education layout: the school goes in the company
        // slot and the degree in the title slot.
        View view_job = View.inflate(this, R.layout.experiences_edu_item, null);
        TextView tv_company_name = (TextView) view_job.findViewById(R.id.tv_company_name);
        TextView tv_company_date = (TextView) view_job.findViewById(R.id.tv_company_date);
        TextView tv_originer = (TextView) view_job.findViewById(R.id.tv_originer);
        TextView tv_desc_job = (TextView) view_job.findViewById(R.id.tv_desc_job);
        tv_company_name.setText(eduExperiencesEntity.getSchool());
        String to_date = eduExperiencesEntity.getTo_date();
        if ("9999".equals(to_date)) {
            tv_company_date.setText(eduExperiencesEntity.getFrom_date() + "-至今");
        } else {
            tv_company_date.setText(eduExperiencesEntity.getFrom_date() + "-" + eduExperiencesEntity.getTo_date());
        }
        tv_originer.setText(eduExperiencesEntity.getDegree());
        tv_desc_job.setText(eduExperiencesEntity.getDesc());
        return view_job;
    }

    @OnClick({R.id.fl_strench_case, R.id.fl_strench, R.id.fl_strench_edu})
    public void onclick(View v) {
        // Every tap starts rotateAnim on the section's button, and collapsing additionally starts
        // rotateAnim1. The case section only re-feeds the adapter with the flipped flag. The work
        // and education sections add or remove the rows past index 1 in their containers.
        switch (v.getId()) {
            case R.id.fl_strench_case:
                AnimUtil.rotateAnim(button);
                if (flag_case == false) {
                    flag_case = true;
                    caseAdapter.addAll(invest_cases, true);

                } else {
                    AnimUtil.rotateAnim1(button);
                    flag_case = false;
                    caseAdapter.addAll(invest_cases, false);

                }
                break;

            case R.id.fl_strench:
                AnimUtil.rotateAnim(button_work);
                if (flag_job == false) {
                    flag_job = true;
                    //展开
                    for (int i = 2; i < work_experiences.size(); i++) {
                        // The map reaches full size only after the first expand. With 4 entries,
                        // the first expand sees size 2, not 4, and inflates rows 2 and 3; later
                        // expands see 4 and re-add the cached rows.
                        if (jobMaps.size() == work_experiences.size()) {
                            View view_job = jobMaps.get(i);
                            experience_job.addView(view_job);
                        } else {
                            InvestorDetails.DataEntity.UserEntity.WorkExperiencesEntity workExperiencesEntity = work_experiences.get(i);
                            View view_job = initViewJob(workExperiencesEntity);
                            experience_job.addView(view_job);
                            jobMaps.put(i, view_job);
                        }
                    }
                } else {
                    AnimUtil.rotateAnim1(button_work);
                    flag_job = false;
                    //收缩
                    for (int i = 2; i < work_experiences.size(); i++) {
                        // Removes only the cached rows from index 2 upward, so rows 0 and 1 stay
                        // visible after collapsing.
                        View view = jobMaps.get(i);
                        experience_job.removeView(view);
                    }
                }
                break;
            case R.id.fl_strench_edu:
                AnimUtil.rotateAnim(button_edu);
                if (flag_edu == false) {
                    flag_edu = true;
                    //展开
                    for (int i = 2; i < edu_experiences.size(); i++) {
                        // Same cache test as the work section, against eduMaps and the education
                        // list.
                        if (eduMaps.size() == edu_experiences.size()) {
                            View view_job = eduMaps.get(i);
                            experience_education.addView(view_job);
                        } else {
                            InvestorDetails.DataEntity.UserEntity.EduExperiencesEntity eduExperiencesEntity = edu_experiences.get(i);
                            View view_job = initViewEdu(eduExperiencesEntity);
                            experience_education.addView(view_job);
                            eduMaps.put(i, view_job);
                        }
                    }
                } else {
                    AnimUtil.rotateAnim1(button_edu);
                    flag_edu = false;
                    //收缩
                    for (int i = 2; i < edu_experiences.size(); i++) {
                        View view = eduMaps.get(i);
                        experience_education.removeView(view);
                    }
                }

                break;

        }
    }


    /**
     * Passes Title and HX_ID from the fields. The partner avatar is added only when it is
     * non-empty, so callers pass "" rather than null. The viewer's own avatar is read from
     * AmayaSPUtil under "myAvatar", defaulting to "".
     */
    private void jumpToChatMSGActivity(String avatarYou) {
        Intent intent = new Intent(this, ChatMSGActivity.class);

        intent.putExtra("Title", Title);
        // 聊天对象的环信id
        intent.putExtra("HX_ID", HX_ID);
        Log.d("tin1HX_ID", HX_ID);
        if (!avatarYou.equals("")) {
            intent.putExtra("avatarYou", avatarYou);
        }
        intent.putExtra("avatarMe", AmayaSPUtil.getString("myAvatar", ""));
        startActivity(intent);
    }


    /**
     * 设置聊天对象的环信id和标题
     */
    private void checkIsFriendAndDisplayButton() {
        // id 转化 环信id
        HX_ID = Easemob.transToHxid(idFrom);
        // Called at the end of handleResult; Title takes nameFrom, which is null only if the
        // parsed user had no name.
        Title = nameFrom;

    }

    private boolean HXIDisApply() {
        boolean flag = false;
        EMChatManager.getInstance().loadAllConversations();
        Map<String, EMConversation> conversationLoad = EMChatManager.getInstance().getAllConversations();
        for (Map.Entry<String, EMConversation> maps : conversationLoad.entrySet()) {

            EMConversation econversation = maps.getValue();
            if (Easemob.isEventMsg(econversation) && econversation.getUserName().equals(HX_ID)) {

                flag = true;
                break;

            }
        }
        return flag;
    }


    private boolean HXIDisFriend() {
        boolean flag = false;
        if (EMChatManager.getInstance().isConnected() == false) {
            return flag;
        } else {
            EMChatManager.getInstance().loadAllConversations();
            Map<String, EMConversation> conversationLoad = EMChatManager.getInstance().getAllConversations();
            for (Map.Entry<String, EMConversation> maps : conversationLoad.entrySet()) {

                EMConversation econversation = maps.getValue();
                if (!Easemob.isEventMsg(econversation) && !Easemob.isSisterMSG(econversation)) {
                    if (econversation.getUserName().equals(HX_ID)) {

                        flag = true;
                        break;

                    }
                }
            }
        }

        return flag;
    }

    @OnClick({R.id.iv_back, R.id.iv_sendmessage, R.id.tv_bottom})
    public void onClick(View view) {
        // The tv_bottom case ends with return rather than break, so nothing after the switch would
        // run for it.
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;
            //邀请点评
            case R.id.tv_bottom:

                /**
                 * 分两步 身份判定 startup信息判定
                 *
                 */
                LoginResultBean user = getLogin();
                // Needs the saved login. has_startup 0 asks the user to create a project
                // first, 1 goes on to the invite, and any other value does nothing.
                int has_startup = user.getHas_startup();
                if (has_startup == 0) {//没有项目-- >创建项目
                    showDialog();
                    return;
                }
                if (has_startup == 1) {//有项目-- > 发起点评邀请
                    // A pending or accepted invite loads the existing order and opens its detail
                    // page. Any other status opens InviteActivity with the intent-supplied name
                    // and avatar, the investor id and consultingFee.
                    if (("pending".equals(invite_comment_status)) || ("accepted".equals(invite_comment_status))) {
                        //查看点评详情页面---点评跟进
                        new OrdingAsyncTask().execute();
                    } else {
                        Intent intent = new Intent(InvestorActivity.this, InviteActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("avaUrl", avatarUrl);
                        intent.putExtra("investor_id", investor_id);
                        intent.putExtra("consultingFee", consultingFee);
                        startActivity(intent);
                    }

                }
                return;
            case R.id.iv_sendmessage:
                //跳转聊天页面
                new getUserInfoYou().execute(String.valueOf(Easemob.HxidtransToId(HX_ID)));
                break;
        }
    }

    private void showDialog() {
        // The choose_item view is handed to customDialog, and its two choices are relabelled as
        // cancel and confirm. Both dismiss the dialog returned by getDialog when there is one, and
        // confirm also opens NewsPragramActivity.
        View view = View.inflate(this, R.layout.choose_item, null);
        customDialog(view);
        TextView personalInvestor = (TextView) view.findViewById(R.id.personal_investor);
        TextView organizationInvestor = (TextView) view.findViewById(R.id.organization_investor);
        TextView tv_apply_investors = (TextView) view.findViewById(R.id.tv_apply_investors);
        tv_apply_investors.setText("发起点评邀请前，请先创建一个项目");
        tv_apply_investors.setTextSize(UIUtil.dip2sp(14));

        organizationInvestor.setText("确定");
        personalInvestor.setText("取消");

        personalInvestor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        organizationInvestor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                //跳转到创建项目页面
                Intent intent = new Intent(InvestorActivity.this, NewsPragramActivity.class);
                intent.putExtra("appointCrowds", "appointCrowds");
                startActivity(intent);
            }
        });
    }


    /**
     * Fetches the investor details in the background with investor_id and AmayaUrls.INVESTORS. On
     * the UI thread it whitens the background and shows the shadow before filling the page, so
     * those two changes happen even when handleResult then throws.
     */
    class InvestorsAsyncTask extends BaseAsyncTask<Void, Void, String> {
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                llBg.setBackgroundColor(getResources().getColor(R.color.white));
                ivShadow.setVisibility(View.VISIBLE);
                handleResult(s);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected String doInBackground(Void... voids) {
            String data = VCAPI.SEARCH_DETAILS2(investor_id, AmayaUrls.INVESTORS);
            return data;
        }
    }

    /**
     * The loading indicator is shown before the request and cancelled after it. On a success code
     * the task posts CancelFollowEvent with investor_id to the default EventBus, returns the
     * buttons to the follow state and shows a toast. Any other code only dismisses the loading
     * indicator.
     */
    class postUnfollowUser extends BaseAsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(InvestorActivity.this, "");
        }

        @Override
        protected String doInBackground(String... strings) {
            String data = VCAPI.UNFOLLOWS_USER(strings[0]);
            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            // An empty response skips parsing, and the buttons stay as they were.
            if (!s.equals("")) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == Constants.SUCCESS) {
                        EventBus.getDefault().post(new AmayaEvent.CancelFollowEvent(false, investor_id));
                        followUserUI();
                        ToastUtil.show("你已取消关注.", true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Posts ReFollowEvent on a success code. Codes 4 and 1 then switch to the mutual state and
     * every other code to the followed state, so relationship 1 gives messaging and 0 gives the
     * followed state. ourRelationship still holds the value from page load.
     */
    class postFollowUser extends BaseAsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(InvestorActivity.this, "");
        }

        @Override
        protected String doInBackground(String... strings) {
            String data = VCAPI.FOLLOWS_USER(strings[0]);
            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            if (!s.equals("")) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == Constants.SUCCESS) {
                        EventBus.getDefault().post(new AmayaEvent.ReFollowEvent(true, investor_id));
                        if ((ourRelationship == 4) || (ourRelationship == 1)) {
                            eachFollowUserUI();
                        } else {
                            unFollowUserUI();
                        }
                        ToastUtil.show("关注成功.", true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * Fetches the chat partner's info by user id. Code 10000 replaces Title with the server's name
     * and passes the avatar; any other code, or a parse failure, opens chat with no avatar.
     */
    class getUserInfoYou extends BaseAsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(InvestorActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            return VCAPI.GETUSERINFO(params[0]);
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            UIUtil.cancelLoading();
            // Logs the raw response. A parse failure, like a non-success code, still opens chat
            // without an avatar.
            Log.d("tin1str", str);
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(str);

                int code = jsonObject.getInt("code");
                if (code == Constants.SUCCESS) {
                    org.json.JSONObject data = new org.json.JSONObject(jsonObject.getString("data"));
                    Title = data.getString("name");
                    jumpToChatMSGActivity(data.getString("avatar"));
                } else {

                    jumpToChatMSGActivity("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                jumpToChatMSGActivity("");
            }
        }
    }

    class OrdingAsyncTask extends BaseAsyncTask<Void, Void, String> {
        /**
         * Taken from the login's startup entry in onPreExecute on the UI thread. If that lookup
         * throws, it stays 0 and the request still runs.
         */
        int program_id;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(InvestorActivity.this, "");
            try {
                LoginResultBean login = getLogin();
                LoginResultBean.StartupEntity startup = login.getStartup();
                program_id = startup.getId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            return VCAPI.INVITED_ORDING(String.valueOf(investor_id), String.valueOf(program_id));
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            try {
                // Uses fastjson here, unlike the follow tasks. The data field is parsed again, and
                // its invite_comment member is mapped to MineCommentItem. That item reaches the
                // detail page as a Serializable extra under "invite_comment". A non-success code,
                // or any parse exception, leaves the user on this page.
                JSONObject object = (JSONObject) JSON.parse(s);
                int code = object.getIntValue("code");
                if (Constants.SUCCESS == code) {
                    String data = object.getString("data");
                    JSONObject object1 = (JSONObject) JSON.parse(data);
                    String invite_comment = object1.getString("invite_comment");
                    MineCommentItem mineCommentItem = JSON.parseObject(invite_comment, MineCommentItem.class);

                    // 跳转到点评详情页面
                    Intent intent = new Intent(InvestorActivity.this, MineCommentEntreDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("invite_comment", mineCommentItem);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

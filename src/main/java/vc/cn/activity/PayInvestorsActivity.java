/*
 * Shows one investor's profile page. onCreate reads investor_id from the launching intent and
 * starts two background requests, one for the profile details and one for the top comments, and
 * their results fill the profile section and the comment list. The profile response also sets the
 * shared state that later taps rely on: the follow relationship, the chat id and title, the
 * consulting fee and invite status, and the lists behind the expand toggles. The two tabs switch
 * sections through currentPart, and the follow and message icons run follow, unfollow or user-info
 * tasks that redraw the buttons or open chat. The bottom button either asks the user to create a
 * project, opens the invitation screen, or queries the existing invitation with OrdingAsyncTask
 * and routes by its status.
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
import vc.cn.bean.MoreCommentBean;
import vc.cn.bean.DimensionBean;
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
import vc.cn.util.UmengClick;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.ExpandableTextView;
import vc.cn.view.ExpandableTextView2;
import vc.cn.view.MyGridView;

public class PayInvestorsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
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
    @Bind(R.id.line1)
    TextView line1;
    @Bind(R.id.line2)
    TextView line2;
    @Bind(R.id.comment_container)
    LinearLayout commentContainer;
    @Bind(R.id.tv_empty_data)
    TextView tv_empty_data;
    @Bind(R.id.tv_bottom)
    TextView tv_bottom;
    @Bind(R.id.ll_profile)
    LinearLayout ll_profile;
    @Bind(R.id.tv_invset_sytle)
    ExpandableTextView tvInvsetSytle;
    @Bind(R.id.tv_conn)
    TextView tv_conn;
    @Bind(R.id.tv_boss)
    TextView tv_boss;
    @Bind(R.id.tv_location)
    TextView tv_location;
    @Bind(R.id.tv_investor)
    TextView tv_investor;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    @Bind(R.id.tv_empty2)
    TextView tv_empty2;
    @Bind(R.id.tv_empty_case)
    TextView tv_empty_case;
    @Bind(R.id.tv_profile_top)
    TextView tvProfileTop;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.tv_profile) //投资人简介
            ExpandableTextView2 tvProfile;
    @Bind(R.id.ll_experience_job)
    LinearLayout experience_job;
    @Bind(R.id.ll_experience_education)
    LinearLayout experience_education;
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
    @Bind(R.id.iv_shadow)
    ImageView iv_shadow;
    @Bind(R.id.iv_v)
    ImageView ivV;
    @Bind(R.id.tv_comment_special)
    TextView tv_comment_special;
    @Bind(R.id.ll_comment_pay)
    LinearLayout ll_comment_pay;
    @Bind(R.id.ll_bg)
    LinearLayout llBg;
    @Bind(R.id.button)
    ImageButton button;
    @Bind(R.id.button_work)
    ImageButton button_work;
    @Bind(R.id.button_edu)
    ImageButton button_edu;
    @Bind(R.id.fl_comment)
    FrameLayout fl_comment;
    @Bind(R.id.ll_tag)
    LinearLayout llTag;

    /**
     * Created only when the profile has at least one case; onItemClick checks it for null because
     * it stays null otherwise.
     */
    private CaseAdapter caseAdapter;
    /**
     * -1 when the intent has no investor_id extra; it is sent unchanged to every request and event
     * that needs the investor.
     */
    private int investor_id;
    /**
     * Maps a work entry's index to its inflated row, so collapsing removes the same View object
     * and a later expand re-adds it without inflating again. Indexes 0 and 1 are stored only when
     * the list has more than two entries.
     */
    private Map<Integer, View> jobMaps = new HashMap<>();
    /**
     * Same role as jobMaps, for the education rows in experience_education.
     */
    private Map<Integer, View> eduMaps = new HashMap<>();
    private String avatarUrl;
    private String name;
    private String consulting_desc;
    private int consultingFee;
    private int has_startup;
    /**
     * Null until an expert profile is loaded for an lp or entre login. onClick treats any value
     * other than pending or accepted as a fresh invitation.
     */
    String invite_comment_status;
    private String currentPart;
    /**
     * Relationship code from the profile. followEachOther maps it to button states, and
     * postFollowUser reads it again after a follow succeeds; neither task changes it.
     */
    private int ourRelationship;

    String Title;
    /**
     * HX_ID and Title are first set in handleResult, then overwritten by
     * checkIsFriendAndDisplayButton from idFrom and nameFrom, which hold the same user's id and
     * name.
     */
    String HX_ID;
    String Your_Id;
    String avatarYou;
    /**
     * Start empty, so checkIsFriendAndDisplayButton still has a value to convert when the profile
     * response is empty.
     */
    String idFrom = "";
    String nameFrom = "";

    private List<InvestorDetails.DataEntity.UserEntity.WorkExperiencesEntity> work_experiences;
    private List<InvestorDetails.DataEntity.UserEntity.EduExperiencesEntity> edu_experiences;
    private List<InvestorDetails.DataEntity.UserEntity.InvestCasesEntity> invest_cases;
    private List<MoreCommentBean.DataEntity.TopCommentsEntity> top_comments;

    /**
     * Expanded state of the work, education and case toggles. Each starts collapsed and flips on
     * every tap of its toggle.
     */
    private boolean flag_job = false;
    private boolean flag_edu = false;
    private boolean flag_case = false;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        // No presenter is used; all loading goes through the inner async tasks.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_investors);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set, and must precede the gridview listener and the two requests that fill the fields.
        ButterKnife.bind(this);
        setTitleOverlay(true);
        hideTitleLayout();
        try {
            Intent intent = getIntent();
            // Defaults to -1 when the extra is missing; nothing here checks that value before the
            // requests use it.
            investor_id = intent.getIntExtra("investor_id", -1);
            String pitch = intent.getStringExtra("pitch");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is set before any adapter exists; handleResult attaches the adapter only
        // when cases arrive.
        gridview.setOnItemClickListener(this);
        // Both requests are started here, and each fills only its own section when it completes,
        // so neither depends on the other's result.
        initProfile();
        initComment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After a balance payment the label shows the waiting text, and enter() makes the next tap
        // query the invitation directly.
        if ("balacnepay".equals(intent.getStringExtra("balacnepay"))) {
            tv_bottom.setText("等待投资人处理");
            enter();
        } else if ("refused".equals(intent.getStringExtra("refused"))) {
            tv_bottom.setText("发红包邀请点评(" + consultingFee + "元)");
            enter();
        } else if ("investor".equals(intent.getStringExtra("investor"))) {
            // Marks the saved login as having a startup, so the next tv_bottom tap through onClick
            // reads has_startup 1 and skips the create-project dialog.
            LoginResultBean login = getLogin();
            login.setHas_startup(1);
            updateLogin(login);
        }
    }

    /**
     * Replaces tv_bottom's click listener, so later taps run OrdingAsyncTask directly instead of
     * going through onClick's has_startup checks. The null check skips the swap if the field is
     * not bound.
     */
    public void enter() {
        if (null != tv_bottom) {
            tv_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new OrdingAsyncTask().execute();
                }
            });
        }
    }

    private void initProfile() {
        new InvestorsAsyncTask().execute();
    }

    /**
     * Fetches the investor details as a JSON string in doInBackground and hands it to handleResult
     * in onPostExecute.
     */
    class InvestorsAsyncTask extends BaseAsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            String s = VCAPI.SEARCH_DETAILS2(investor_id, AmayaUrls.INVESTORS);
            return s;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // The tag bar, shadow and white background are switched on before handleResult, so
                // they appear even when parsing the response throws.
                llTag.setVisibility(View.VISIBLE);
                iv_shadow.setVisibility(View.VISIBLE);
                llBg.setBackgroundColor(getResources().getColor(R.color.white));
                // currentPart is set to "comment" by the comment tab and cleared by the profile
                // tab, so the profile section stays hidden only while the comment tab is active.
                if ("comment".equals(currentPart)) {
                    ll_profile.setVisibility(View.GONE);
                } else {
                    ll_profile.setVisibility(View.VISIBLE);
                }
                handleResult(s);
            } catch (Exception e) {
                // Any exception from parsing or from a missing field is printed here, leaving the
                // page partly filled up to the failing step.
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (null != caseAdapter) {
                InvestorDetails.DataEntity.UserEntity.InvestCasesEntity casesEntity = caseAdapter.getItem(position);
                List<String> invest_date = casesEntity.getInvest_date();
                String avatarUrl = casesEntity.getAvatar();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < invest_date.size(); i++) {
                    if (i == 0) {
                        builder.append(invest_date.get(0) + "年");
                    }
                    if (i == 1) {
                        builder.append(invest_date.get(1) + "月");
                    }
                }
                if (null != casesEntity) {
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

    private void handleResult(String s) {
        // Parses the details response and fills the profile widgets from data.user. An empty
        // string skips all of this, but checkIsFriendAndDisplayButton still runs at the end.
        if (!StringUtils.isEmpty(s)) {
            InvestorDetails investorDetails = JSON.parseObject(s, InvestorDetails.class);
            InvestorDetails.DataEntity dataEntity = investorDetails.getData();
            InvestorDetails.DataEntity.UserEntity user = dataEntity.getUser();
            String identity = user.getIdentity();
            // Only the expert and auth_investor identities get the v badge; any other identity
            // keeps the image the layout supplies.
            if ("expert".equals(identity) || "auth_investor".equals(identity)) {
                ivV.setImageResource(R.drawable.v);
            }
            avatarUrl = user.getAvatar();
            AmayaImageLoader.getInstance().displayImage(user.getAvatar(), ivAvatar, UIUtil.getDIO(R.drawable.avatar));
            if (null != user) {
                tvInvestorTitle.setText(user.getPitch());
                name = user.getName();
                consulting_desc = user.getConsulting_desc();
                tvInvestorName.setText(user.getName());
                if (!StringUtils.isEmpty(user.getCompany())) {
                    tv_boss.setText(user.getCompany());
                } else {
                    tv_boss.setText("未填写");
                }
                if (!StringUtils.isEmpty(user.getLocation())) {
                    tv_location.setText(user.getLocation());
                } else {
                    tv_location.setText("未填写");
                }
                // The paid-comment block exists only for expert investors. The bottom button is
                // made visible only when the viewer's own login identity is lp or entre.
                if ("expert".equals(user.getIdentity())) {
                    //点评
                    ll_comment_pay.setVisibility(View.VISIBLE);//设置点评版块
                    tv_comment_pay.setText(user.getConsulting_fee() + "元");
                    tv_comment_special.setText(user.getConsulting_desc());
                    consultingFee = user.getConsulting_fee();
                    LoginResultBean login = getLogin();
                    if ("lp".equals(login.getIdentity()) || "entre".equals(login.getIdentity())) {
                        tv_bottom.setVisibility(View.VISIBLE);
                        invite_comment_status = user.getInvite_comment_status();
                        // Maps the invite status to the bottom label. Any status other than
                        // pending, accepted or other leaves the layout's text.
                        if ("pending".equals(invite_comment_status)) {
                            tv_bottom.setText("等待投资人处理");
                        } else if ("accepted".equals(invite_comment_status)) {
                            tv_bottom.setText("投资人已接单");
                        } else if ("other".equals(invite_comment_status)) {
                            // consultingFee is already assigned above for every expert investor.
                            // It stays 0 for non-expert investors, and that 0 is what the labels
                            // and InviteActivity receive.
                            consultingFee = user.getConsulting_fee();
                            tv_bottom.setText("发红包邀请点评(" + consultingFee + "元)");
                        }
                    }
                }
                List<String> industry_list = user.getIndustry_list();
                StringBuilder builder = new StringBuilder();
                // Industries are joined with a middle dot and no trailing separator: [X, Y, Z]
                // becomes X·Y·Z. A null or empty list shows the 未填写 placeholder.
                if (null != industry_list && industry_list.size() > 0) {
                    for (int i = 0; i < industry_list.size(); i++) {
                        String industry_item = industry_list.get(i);
                        if (i == industry_list.size() - 1) {
                            builder.append(industry_item);
                        } else {
                            builder.append(industry_item).append("·");
                        }
                    }
                    tv_conn.setText(builder.toString());
                } else {
                    tv_conn.setText("未填写");
                }
                invest_cases = user.getInvest_cases();

                // Cases fill the grid, and the expand toggle appears only with six or more. addAll
                // is first called with false, the same argument onclick uses when collapsing;
                // expanding passes true.
                if (null != invest_cases && invest_cases.size() > 0) {
                    caseAdapter = new CaseAdapter();
                    gridview.setAdapter(caseAdapter);
                    if (invest_cases.size() >= 6) {
                        fl_strench_case.setVisibility(View.VISIBLE);
                    }
                    caseAdapter.addAll(invest_cases, false);
                } else {
                    tv_empty_case.setVisibility(View.VISIBLE);
                }

                InvestorDetails.DataEntity.UserEntity.InvestStyleEntity invest_style = user.getInvest_style();
                if (invest_style != null) {
                    tvInvsetSytle.setText(invest_style.getContent());
                }
                StringBuilder builder_count = new StringBuilder();
                List<String> invest_rounds = user.getInvest_rounds();
                // Rounds are joined with 、 in list order, so [X, Y] becomes X、Y.
                if (null != invest_rounds && invest_rounds.size() > 0) {
                    for (int i = 0; i < invest_rounds.size(); i++) {
                        String invest_item = invest_rounds.get(i);
                        if (i == invest_rounds.size() - 1) {
                            builder_count.append(invest_item);
                        } else {
                            builder_count.append(invest_item).append("、");
                        }
                    }
                    tv_investor.setText(builder_count.toString());
                } else {
                    tv_investor.setText("未填写");
                }
                tvProfile.setText(user.getPitch());
                work_experiences = user.getWork_experiences();
                // At first at most two work rows are shown. With more than two, the toggle appears
                // and rows 0 and 1 are cached in jobMaps for onclick to extend. With two or fewer,
                // nothing is cached because no toggle is shown. For example, 5 entries show rows 0
                // and 1, make fl_strench visible, and leave jobMaps with 2 entries.
                if (work_experiences != null && work_experiences.size() > 0) {
                    View viewJob;
                    if (work_experiences.size() > 2) {//工作经历大于2个
                        fl_strench.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 2; i++) {
                            InvestorDetails.DataEntity.UserEntity.WorkExperiencesEntity workExperiencesEntity = work_experiences.get(i);
                            viewJob = initViewJob(workExperiencesEntity);
                            experience_job.addView(viewJob);
                            jobMaps.put(i, viewJob);
                        }
                    } else if (work_experiences.size() <= 2) {//工作经历不超过2个
                        for (int i = 0; i < work_experiences.size(); i++) {
                            InvestorDetails.DataEntity.UserEntity.WorkExperiencesEntity workExperiencesEntity = work_experiences.get(i);
                            viewJob = initViewJob(workExperiencesEntity);
                            experience_job.addView(viewJob);
                        }
                    }
                } else {//没有工作经历
                    tv_empty.setVisibility(View.VISIBLE);
                }
                edu_experiences = user.getEdu_experiences();
                // Follows the same two-row rule as the work experience section, using eduMaps,
                // fl_strench_edu and tv_empty2.
                if (null != edu_experiences && edu_experiences.size() > 0) {//教育经历
                    View viewEdu;
                    if (edu_experiences.size() > 2) {
                        fl_strench_edu.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 2; i++) {
                            InvestorDetails.DataEntity.UserEntity.EduExperiencesEntity eduExperiencesEntity = edu_experiences.get(i);
                            viewEdu = initViewEdu(eduExperiencesEntity);
                            experience_education.addView(viewEdu);
                            eduMaps.put(i, viewEdu);
                        }
                    } else if (edu_experiences.size() <= 2) {//教育经历不超过2个
                        for (int i = 0; i < edu_experiences.size(); i++) {
                            InvestorDetails.DataEntity.UserEntity.EduExperiencesEntity eduExperiencesEntity = edu_experiences.get(i);
                            viewEdu = initViewEdu(eduExperiencesEntity);
                            experience_education.addView(viewEdu);
                        }
                    }
                } else {//没有教育经历
                    tv_empty2.setVisibility(View.VISIBLE);
                }

                // Your_Id is the id sent to follow and unfollow. HX_ID is the chat id that
                // Easemob.transToHxid derives from the same user id.
                Your_Id = "" + dataEntity.getUser().getId();
                HX_ID = Easemob.transToHxid("" + dataEntity.getUser().getId());
                Title = dataEntity.getUser().getName();
                avatarYou = dataEntity.getUser().getAvatar();

                // The relationship is read and applied right away, so followEachOther sets both
                // icons and their listeners.
                ourRelationship = dataEntity.getUser().getRelationship();
                Log.d("tin1ourRelationship", "" + ourRelationship);
                followEachOther();
            }

            // Kept for checkIsFriendAndDisplayButton, which rebuilds HX_ID and Title from these
            // two values.
            idFrom = user.getId() + "";
            nameFrom = user.getName();
        }
        checkIsFriendAndDisplayButton();
    }

    private void followEachOther() {
        // Codes 0, 1 and 3 show the follow state, 2 shows the one-way followed state, and 4 shows
        // mutual follow. Any other value leaves the icons and the binder's listeners as they were.
        switch (ourRelationship) {
            case 0:
                //未相互关注
                followUserUI();
                break;
            case 1:
                //对方关注了你
                followUserUI();
                break;
            case 2:
                //你关注了对方
                unFollowUserUI();
                break;
            case 3:
                //相互没有关系
                followUserUI();
                break;
            case 4:
                //相互关注了
                eachFollowUserUI();
                break;
            default:
                break;

        }
    }

    private void followUserUI() {
        // Tapping the icon posts a follow for Your_Id. The message icon's listener is replaced
        // with a toast, so chat stays blocked until both sides follow.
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

    private void unFollowUserUI() {
        // Shown when the viewer follows but the other side does not: tapping the icon unfollows,
        // and chat stays blocked with a different toast.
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

    private void eachFollowUserUI() {
        // Mutual follow: the message icon fetches the other user's info and then opens chat, and
        // the follow icon unfollows.
        ivConcern.setImageResource(R.drawable.xianghuguanzhu);
        ivSendmessage.setImageResource(R.drawable.xiaoxi);
        ivSendmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // HX_ID is converted back to the numeric user id that the user-info request takes.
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

    /**
     * Inflates one detached work row; the caller adds it to experience_job. A to_date of "9999" is
     * shown as from-date followed by -至今; any other value is shown as from-to.
     */
    public View initViewJob(InvestorDetails.DataEntity.UserEntity.WorkExperiencesEntity workExperiencesEntity) {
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

    /**
     * Same row layout rules as initViewJob, filled with school, degree and description from an
     * education entry.
     */
    public View initViewEdu(InvestorDetails.DataEntity.UserEntity.EduExperiencesEntity eduExperiencesEntity) {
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
        switch (v.getId()) {
            case R.id.fl_strench_case:
                AnimUtil.rotateAnim(button);
                if (!flag_case) {
                    flag_case = true;
                    // Refills the grid from invest_cases with true when expanding and false when
                    // collapsing; the list itself is not changed.
                    caseAdapter.addAll(invest_cases, true);
                } else {
                    AnimUtil.rotateAnim1(button);
                    flag_case = false;
                    caseAdapter.addAll(invest_cases, false);
                }
                break;
            case R.id.fl_strench://展开工作经历
                AnimUtil.rotateAnim(button_work);
                if (!flag_job) {
                    flag_job = true;
                    // Expanding adds rows from index 2 on. The first time, jobMaps holds only rows
                    // 0 and 1, so each row is inflated and cached. Once jobMaps covers the whole
                    // list, the cached views are re-added. For example, with 4 entries the first
                    // expand inflates rows 2 and 3 and jobMaps reaches 4, and later expands reuse
                    // those views.
                    for (int i = 2; i < work_experiences.size(); i++) {
                        View viewJob;
                        if (jobMaps.size() == work_experiences.size()) {
                            viewJob = jobMaps.get(i);
                            experience_job.addView(viewJob);
                        } else {
                            InvestorDetails.DataEntity.UserEntity.WorkExperiencesEntity workExperiencesEntity = work_experiences.get(i);
                            viewJob = initViewJob(workExperiencesEntity);
                            experience_job.addView(viewJob);
                            jobMaps.put(i, viewJob);
                        }
                    }
                } else {
                    AnimUtil.rotateAnim1(button_work);
                    flag_job = false;
                    // Collapsing removes rows 2 onward by their cached View references, leaving
                    // rows 0 and 1. jobMaps keeps the removed rows for the next expand.
                    for (int i = 2; i < work_experiences.size(); i++) {
                        View view = jobMaps.get(i);
                        experience_job.removeView(view);
                    }
                }
                break;
            case R.id.fl_strench_edu://展开教育经历
                AnimUtil.rotateAnim(button_edu);
                if (!flag_edu) {
                    flag_edu = true;
                    // Follows the same expand and cache rule as the work branch, using eduMaps and
                    // initViewEdu.
                    for (int i = 2; i < edu_experiences.size(); i++) {
                        View viewJob;
                        if (eduMaps.size() == edu_experiences.size()) {
                            viewJob = eduMaps.get(i);
                            experience_education.addView(viewJob);
                        } else {
                            InvestorDetails.DataEntity.UserEntity.EduExperiencesEntity eduExperiencesEntity = edu_experiences.get(i);
                            viewJob = initViewEdu(eduExperiencesEntity);
                            experience_education.addView(viewJob);
                            eduMaps.put(i, viewJob);
                        }
                    }
                } else {
                    AnimUtil.rotateAnim1(button_edu);
                    flag_edu = false;
                    // Removes education rows 2 onward by their cached references, the same way the
                    // work branch does.
                    for (int i = 2; i < edu_experiences.size(); i++) {
                        View view = eduMaps.get(i);
                        experience_education.removeView(view);
                    }
                }
                break;
        }
    }

    /**
     * Starts the chat screen with the current Title and HX_ID. The other user's avatar is added
     * only when it is non-empty. The viewer's own avatar comes from the saved myAvatar preference,
     * which defaults to empty.
     */
    private void jumpToChatMSGActivity(String avatarYou) {
        Intent intent = new Intent(this, ChatMSGActivity.class);
        intent.putExtra("Title", Title);
        intent.putExtra("HX_ID", HX_ID);
        Log.d("tin1HX_ID", HX_ID);
        if (!avatarYou.equals("")) {
            intent.putExtra("avatarYou", avatarYou);
        }
        intent.putExtra("avatarMe", AmayaSPUtil.getString("myAvatar", ""));
        startActivity(intent);

    }

    private void checkIsFriendAndDisplayButton() {

        // Overwrites HX_ID and Title from idFrom and nameFrom. When the profile response was
        // empty, these still hold their initial empty values.
        HX_ID = Easemob.transToHxid(idFrom);
        Title = nameFrom;
    }

    private boolean HXIDisApply() {
        // Loads every chat conversation and returns true when an event-message conversation has
        // HX_ID as its user name, and false otherwise.
        EMChatManager.getInstance().loadAllConversations();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            if (Easemob.isEventMsg(conversation)) {
                if (conversation.getUserName().equals(HX_ID)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean HXIDisFriend() {
        // Returns false without looking when the chat manager is not connected. Otherwise it
        // returns true only for a conversation with HX_ID that is neither an event message nor
        // matched by isSisterMSG.
        if (EMChatManager.getInstance().isConnected()) {
            EMChatManager.getInstance().loadAllConversations();
            for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
                if (!Easemob.isEventMsg(conversation) && !Easemob.isSisterMSG(conversation)) {
                    if (conversation.getUserName().equals(HX_ID)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

//  环信完毕

    class postUnfollowUser extends BaseAsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(PayInvestorsActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            // Sends the unfollow for the id in params[0] while the loading dialog from
            // onPreExecute is shown.
            return VCAPI.UNFOLLOWS_USER(params[0]);
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            UIUtil.cancelLoading();
            Log.d("tin1postUnfollowUser", str);
            // An empty response skips parsing, and a non-success code only dismisses the loading
            // dialog. On success, CancelFollowEvent is posted on EventBus with investor_id.
            if (!str.equals("")) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(str);
                    int code = jsonObject.getInt("code");
                    if (code == Constants.SUCCESS) {

                        EventBus.getDefault().post(new AmayaEvent.CancelFollowEvent(false, investor_id));
                        // After an unfollow, the follow state is shown whatever the previous
                        // relationship was; ourRelationship itself is not updated.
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
     * Sends a follow for params[0] behind a loading dialog and redraws the icons when the server
     * reports success.
     */
    class postFollowUser extends BaseAsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(PayInvestorsActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            return VCAPI.FOLLOWS_USER(params[0]);
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            UIUtil.cancelLoading();
            Log.d("tin1postFollowUserr", str);
            if (!str.equals("")) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(str);
                    int code = jsonObject.getInt("code");
                    if (code == Constants.SUCCESS) {
                        EventBus.getDefault().post(new AmayaEvent.ReFollowEvent(true, investor_id));
                        // ourRelationship still holds the code from the profile load. A code of 1
                        // (they follow you) or 4 becomes mutual follow; any other code becomes the
                        // one-way followed state.
                        if (ourRelationship == 4 || ourRelationship == 1) {
                            eachFollowUserUI();
                        } else {
                            unFollowUserUI();
                        }
                        ToastUtil.show("关注成功.", true);
                        UmengClick.clickEvent(true, XApplication.getContext(), "InvestorFollow");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fetches the other user's info to set the chat title and avatar, then opens the chat screen
     * in every outcome.
     */
    class getUserInfoYou extends BaseAsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(PayInvestorsActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            return VCAPI.GETUSERINFO(params[0]);
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            UIUtil.cancelLoading();
            Log.d("tin1str", str);
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(str);
                int code = jsonObject.getInt("code");
                // On any code other than 10000, or a parse failure, the chat still opens, using
                // Title from the profile and no avatar extra.
                if (code == Constants.SUCCESS) {

                    // The data field is itself a JSON string and is parsed a second time. Its name
                    // overwrites Title before the chat starts.
                    org.json.JSONObject jsonObject2 = new org.json.JSONObject(jsonObject.getString("data"));
                    Title = jsonObject2.getString("name");

                    jumpToChatMSGActivity(jsonObject2.getString("avatar"));
                } else {
                    jumpToChatMSGActivity("");
                }

            } catch (Exception e) {
                e.printStackTrace();
                jumpToChatMSGActivity("");
            }
        }
    }

    private void initComment() {
        new CommentAsyncTask().execute();
    }

    class CommentAsyncTask extends BaseAsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            String data = VCAPI.COMMENT(investor_id);
            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (!StringUtils.isEmpty(s)) {
                try {
                    MoreCommentBean commentBean = JSONObject.parseObject(s, MoreCommentBean.class);
                    MoreCommentBean.DataEntity data = commentBean.getData();
                    top_comments = data.getTop_comments();
                    // An empty list shows the empty-comments text, and a null list shows nothing.
                    // A non-empty list is built into rows together with the webview_token from the
                    // response.
                    if (top_comments != null && top_comments.size() == 0) {
                        tv_empty_data.setVisibility(View.VISIBLE);
                    } else if (top_comments != null && top_comments.size() > 0) {
                        doComment(top_comments, commentBean.getWebview_token());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Inflates one row per comment and adds it to commentContainer in list order. A row whose data
     * throws is left out, because addView is the last step inside the try.
     */
    private void doComment(List<MoreCommentBean.DataEntity.TopCommentsEntity> top_comments, final String webview_token) {
        for (int i = 0; i < top_comments.size(); i++) {
            View view = View.inflate(this, R.layout.commnet_pager_item, null);
            LinearLayout ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            TextView tv_program_name = (TextView) view.findViewById(R.id.tv_program_name);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
            TextView tv_comment_count = (TextView) view.findViewById(R.id.tv_comment_count);
            TextView tv_praised_count = (TextView) view.findViewById(R.id.tv_praised_count);
            try {
                MoreCommentBean.DataEntity.TopCommentsEntity item = top_comments.get(i);
                tv_program_name.setText(item.getStartup_name());
                tv_content.setText(item.getComment());
                tv_money.setText(item.getPrice() + "元");
                tv_time.setText(item.getCreated_at_text());
                tv_comment_count.setText(String.valueOf(item.getComments_count()));
                tv_praised_count.setText(String.valueOf(item.getPraised_count()));
                //webview_token
                final int id = item.getId();
                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is built at tap time; for example, id 12 gives
                        // ...comment_details?comment_id=12&type=investor&webview_token= followed
                        // by the token.
                        String URL = AmayaUrls.getBaseServerUrl() + "mobile/opinions/comment_details?comment_id=" + id + "&type=investor&webview_token=" + webview_token;
                        Intent intent = new Intent(PayInvestorsActivity.this, BaseWebViewActivity.class);
                        intent.putExtra("from", "comment");
                        intent.putExtra("url", URL);
                        startActivity(intent);
                    }
                });
                commentContainer.addView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @OnClick({R.id.tv_bottom, R.id.rl_profile_top, R.id.rl_comment, R.id.iv_sendmessage, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorBack");
                break;
            case R.id.tv_bottom:
                LoginResultBean user = getLogin();
                // has_startup is read from the saved login on every tap. Values other
                // than 0 and 1 do nothing.
                has_startup = user.getHas_startup();
                // 0 means no project yet, so a dialog offers to create one before an invitation
                // can be sent.
                if (has_startup == 0) {//没有创建项目
                    showDialog();
                } else if (has_startup == 1) {//已创建项目
                    // With an invitation already pending or accepted, the existing one is queried.
                    // Otherwise the invitation screen opens with the name, avatar, fee and
                    // description that handleResult stored.
                    if ("pending".equals(invite_comment_status) || "accepted".equals(invite_comment_status)) {
                        new OrdingAsyncTask().execute();
                    } else {//从未点评/被拒绝，进行普通的投资人点评
                        Intent intent = new Intent(this, InviteActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("avaUrl", avatarUrl);
                        intent.putExtra("investor_id", investor_id);
                        intent.putExtra("consultingFee", consultingFee);
                        intent.putExtra("consulting_desc", consulting_desc);
                        startActivity(intent);
                        UmengClick.clickEvent(true, XApplication.getContext(), "InvestorInvite");
                    }
                }
                break;
            case R.id.rl_profile_top:
                tvProfileTop.setTextColor(getResources().getColor(R.color.active_colors));
                line1.setBackgroundColor(getResources().getColor(R.color.active_colors));
                tvComment.setTextColor(getResources().getColor(R.color.inves_color));
                line2.setBackgroundColor(getResources().getColor(R.color.inves_color));
                currentPart = null;
                // The empty-comments text is hidden when leaving the comment tab; rl_comment shows
                // it again only if the loaded list is empty.
                if (tv_empty_data.getVisibility() == View.VISIBLE) {
                    tv_empty_data.setVisibility(View.GONE);
                }
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                ll_profile.setVisibility(View.VISIBLE);
                fl_comment.setVisibility(View.GONE);
                break;
            case R.id.rl_comment:
                tvProfileTop.setTextColor(getResources().getColor(R.color.inves_color));
                line1.setBackgroundColor(getResources().getColor(R.color.inves_color));
                tvComment.setTextColor(getResources().getColor(R.color.active_colors));
                line2.setBackgroundColor(getResources().getColor(R.color.active_colors));
                currentPart = "comment";
                // A null list, meaning the comments are not loaded yet or failed to parse, shows
                // no empty text.
                if (top_comments != null && top_comments.size() == 0) {
                    tv_empty_data.setVisibility(View.VISIBLE);
                }
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                fl_comment.setVisibility(View.VISIBLE);
                ll_profile.setVisibility(View.GONE);
                break;
            case R.id.iv_sendmessage:
                // As in eachFollowUserUI, HX_ID is converted back to a user id for the user-info
                // request.
                new getUserInfoYou().execute(String.valueOf(Easemob.HxidtransToId(HX_ID)));
                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorMessage");
                break;
        }
    }

    private void showDialog() {
        // Builds the create-a-project prompt from choose_item, reusing its two option views as
        // cancel and confirm. customDialog runs first, and each tap reads getDialog at that
        // moment. Confirm opens NewsPragramActivity with the appointCrowds extra.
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
                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorCreateStartupNo");
            }
        });
        organizationInvestor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(PayInvestorsActivity.this, NewsPragramActivity.class);
                intent.putExtra("appointCrowds", "appointCrowds");
                startActivity(intent);
                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorCreateStartupNo");
            }
        });
    }

    /**
     * Asks the server for the invitation between this investor and the viewer's project, then sets
     * the bottom label and opens a screen chosen by the invitation's status.
     */
    class OrdingAsyncTask extends BaseAsyncTask<Void, Void, String> {
        /**
         * Stays 0 when the login has no startup, because the exception in onPreExecute is caught
         * and the request still runs with 0.
         */
        int program_id;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(PayInvestorsActivity.this, "");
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
            try {
                // data is a JSON string that holds invite_comment. That value is parsed into
                // MineCommentItem and also passed in raw form to DimensionBean.fillDimention.
                JSONObject parse = (JSONObject) JSON.parse(s);
                int code = parse.getIntValue("code");
                if (Constants.SUCCESS == code) {
                    String data = parse.getString("data");
                    JSONObject data1 = (JSONObject) JSON.parse(data);
                    String invite_comment = data1.getString("invite_comment");
                    MineCommentItem mineCommentItem = JSON.parseObject(invite_comment, MineCommentItem.class);
                    int status = mineCommentItem.getStatus();
                    // Statuses 1 and 7 show the accepted label and open the invitation detail.
                    // Status 5 shows the waiting label and also opens the detail. Statuses 0, 2,
                    // 3, 4, 6, 8 and 9 show the fee label and open a new invitation. Any other
                    // status, or a non-success code, changes nothing on screen.
                    if (1 == status || 7 == status) {
                        tv_bottom.setText("投资人已接单");
                        Intent intent = new Intent(PayInvestorsActivity.this, MineCommentEntreDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("invite_comment", DimensionBean.fillDimention(mineCommentItem, invite_comment));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (5 == status) {
                        tv_bottom.setText("等待投资人处理");
                        Intent intent = new Intent(PayInvestorsActivity.this, MineCommentEntreDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("invite_comment", DimensionBean.fillDimention(mineCommentItem, invite_comment));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (0 == status || 2 == status || 3 == status || 4 == status || 6 == status || 8 == status || 9 == status) {
                        tv_bottom.setText("发红包邀请点评(" + consultingFee + "元)");
                        Intent intent = new Intent(PayInvestorsActivity.this, InviteActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("avaUrl", avatarUrl);
                        intent.putExtra("investor_id", investor_id);
                        intent.putExtra("consultingFee", consultingFee);
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

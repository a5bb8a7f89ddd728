/*
 * Shows the profile page of the investor whose id arrives in the "investor_id" extra, and drives
 * the booking bar at the bottom. onCreate sets the layout, binds the views, registers on EventBus,
 * adds PartMessageFragment and requests the investor through VCAPI. Responses come back through
 * handleJsonString, which picks a handler by URL prefix. investorsDetails fills the page, up to
 * two top comments and the bottom bar, then posts the data to the fragment. ordingStatus either
 * opens an existing order or starts a new invitation. Fees, name, avatar and invite_comment_status
 * are stored from the details response and read later by the click handlers. Follow events and
 * onNewIntent keep the fan count and the booking state current.
 */
package vc.cn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.bean.DimensionBean;
import vc.cn.bean.LoginResultBean;
import vc.cn.bean.MineCommentItem;
import vc.cn.bean.NewInvestorsBean;
import vc.cn.fragment.PartMessageFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.Constants;
import vc.cn.view.dialog.CouponDialog;

/**
 * Implements View.OnClickListener only for the comment rows built in initViewItem. The annotated
 * OnClick handles the layout's own buttons.
 */
public class NewPayInvestorsActivity extends BaseActivity implements View.OnClickListener
{
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.tv_proflie)
    TextView tvProflie;
    @Bind(R.id.tv_investor_name)
    TextView tvInvestorName;
    @Bind(R.id.tv_profile)
    TextView tvProfile;
    @Bind(R.id.tv_shadow)
    TextView tvShadow;
    @Bind(R.id.tv_loading)
    TextView tvLoading;
    @Bind(R.id.tv_fans_count)
    TextView tvFansCount;
    @Bind(R.id.tv_commnet_count)
    TextView tvCommnetCount;
    @Bind(R.id.tv_more_comment)
    TextView tvMoreComment;
    @Bind(R.id.tv_follow)
    TextView tvFollow;//关注
    @Bind(R.id.tv_invest)
    TextView tvInvest;//投资
    @Bind(R.id.tv_pay_pragrom)
    TextView tvPayPragrom;
    @Bind(R.id.tv_cost)
    TextView tvCost;

    @Bind(R.id.tv_program_profile)
    TextView tvProgramProfile;
    @Bind(R.id.tv_pay_talk)
    TextView tvPayTalk;
    @Bind(R.id.tv_cost_talk)
    TextView tvCostTalk;
    @Bind(R.id.tv_talk_profile)
    TextView tvTalkProfile;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;

    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.ll_comment_container)
    LinearLayout llCommentContainer;
    @Bind(R.id.rl_part_fragment)
    FrameLayout rlPartFragment;
    @Bind(R.id.tv_bottom)
    TextView tvBottom;
    @Bind(R.id.tv_appoint)
    TextView tvAppoint;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.rl_Ta)
    RelativeLayout rlTa;
    @Bind(R.id.iv_jianjiao)
    ImageView iv_jianjiao;
    /**
     * ordingStatus opens InvitedCommentActivity only when this is "selectProgram" or "selectTalk".
     * When it is empty, the user gets a toast instead.
     */
    private String invite_type = "";
    /**
     * Read from the intent in initView, or -1 when the extra is absent. It is sent with every
     * request and passed on to later screens.
     */
    private int investor_id;
    public int bp_fee, consulting_fee;
    /**
     * Filled only when the details response reports status "other". It is the fee passed on for a
     * "selectTalk" invitation.
     */
    private int consultingFee;

    public int follows_count;
    /**
     * invite_comment_status decides what the rl_bottom click does. It is null until a details
     * response for an "lp" or "entre" viewer of an "expert" profile sets it. onNewIntent can
     * change it later.
     */
    public String bp_title, consulting_title, invite_comment_status;
    private String avatarUrl, name;
    int invite_comments_count;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        // No presenter is supplied. All network results arrive through handleJsonString.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pay_investors);
        // The translucent status bar flag exists from KitKat on, so older devices keep the normal
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Binding must follow setContentView, because the binder looks the views up in the layout
        // just set. Registering here pairs with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        this.setTitleOverlay(true);
        hideTitleLayout();
        initView();
        initData();
    }

    private void initView() {
        // The fragment gets no arguments. It receives the investor data later through the
        // PartFragmentEvent that investorsDetails posts.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_part_fragment, new PartMessageFragment(), "message").commit();
        // This assignment must come before initData, which sends investor_id in the request.
        investor_id = getIntent().getIntExtra("investor_id", -1);
    }

    private void initData()
    {
        // The call returns at once. The answer arrives in handleJsonString with a urlId that
        // starts with AmayaUrls.PAY_INVESTORS.
        VCAPI.getInstance(getVcHttpInterface()).payInvestors(investor_id);
    }


    @Override
    public void onClick(View v) {
        // Every view routed here is a TextView whose tag initViewItem set to an int id. Both the
        // cast and the unboxing rely on that.
        TextView textView = (TextView) v;
        int id = (int) textView.getTag();
        switch (v.getId()) {
            case R.id.tv_program_name:
                Intent enter = new Intent(this, ProgramDetailsTestActivity.class);
                enter.putExtra("program_id", id);
                startActivity(enter);
                break;
            case R.id.tv_response:
                Intent intent = new Intent(getBaseContext(), OriginActivity.class);
                // For tv_response the tag holds the founder id, which OriginActivity receives
                // under the key "investor_id".
                intent.putExtra("investor_id", id);
                startActivity(intent);
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.tv_more_comment, R.id.rl_bottom})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                // Closing the panel also hides the iv_jianjiao image beside it, so neither is left
                // showing alone.
                rlTa.setVisibility(View.GONE);
                iv_jianjiao.setVisibility(View.GONE);
                break;
            case R.id.rl_bottom:
                // The literal comes first in equals, so a null status falls through to checkEnter.
                // Only "other" opens the CouponDialog.
                if ("other".equals(invite_comment_status)) {
                    CouponDialog dialog = new CouponDialog();
                    dialog.show(getSupportFragmentManager(),"select");
                } else
                    checkEnter();

                break;
            case R.id.tv_more_comment:
                Intent commentMore = new Intent(this, CommentMoreActivity.class);
                commentMore.putExtra("investor_id", investor_id);
                startActivity(commentMore);
                break;
        }
    }

    /**
     * 先创建一个项目
     */
    private void showDialog() {
        View inflate = View.inflate(this, R.layout.choose_item, null);
        customDialog(inflate);
        TextView personalInvestor = (TextView) inflate.findViewById(R.id.personal_investor);
        TextView organizationInvestor = (TextView) inflate.findViewById(R.id.organization_investor);
        TextView tv_apply_investors = (TextView) inflate.findViewById(R.id.tv_apply_investors);
        tv_apply_investors.setText("咨询前，请您先创建一个项目");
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
                Intent intent = new Intent(NewPayInvestorsActivity.this, NewsPragramActivity.class);
                intent.putExtra("appointCrowds", "appointCrowds");
                startActivity(intent);
                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorCreateStartupNo");
            }
        });
    }

    private void checkEnter() {
        // This step expects a logged-in user who has a startup. The startup's id is sent as the
        // program the invitation is for.
        LoginResultBean.StartupEntity startup = getLogin().getStartup();
        int program_id = startup.getId();
        // The loading indicator started here is cancelled at the top of ordingStatus.
        UIUtil.showLoading(this, "");
        VCAPI.getInstance(getVcHttpInterface()).invitedOrding(String.valueOf(investor_id), String.valueOf(program_id));
    }

    @Override
    public int handleJsonString(String urlId, String jsonString) {
        // The base class handles the response first and its code is returned unchanged. An
        // exception from either handler is printed and swallowed, so the caller still gets that
        // code.
        int code = super.handleJsonString(urlId, jsonString);
        try {
            // URLs are matched by prefix, so urlId only has to start with the endpoint constant.
            if (urlId.startsWith(AmayaUrls.PAY_INVESTORS)) {
                investorsDetails(code, jsonString);
            } else if (urlId.startsWith(AmayaUrls.INVITED_ORDING))//invited请求
            {
                ordingStatus(code, jsonString);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    private void ordingStatus(int code, String jsonString) {
        try {
            // The loading indicator is cancelled before parsing, so it closes even when the code
            // is not success or the JSON is bad.
            UIUtil.cancelLoading();
            Intent intent = null;
            JSONObject parse = (JSONObject) JSON.parse(jsonString);
            if (Constants.SUCCESS == code) {

                // The response is nested as data -> invite_comment. The raw invite_comment string
                // is kept and passed to enterOrding alongside the parsed item.
                String data = parse.getString("data");
                JSONObject parse1 = (JSONObject) JSON.parse(data);
                String invite_comment = parse1.getString("invite_comment");

                MineCommentItem mineCommentItem = JSON.parseObject(invite_comment, MineCommentItem.class);
                int status = mineCommentItem.getStatus();
                // Status 1 or 7 means the order was accepted and 5 means it is waiting. Both open
                // the existing order. Status 0, 2, 3, 4, 6, 8 or 9 resets the button and starts a
                // new invitation. Any other value leaves the screen unchanged.
                if (1 == status || 7 == status) {
                    tvBottom.setText("投资人已接单");
                    enterOrding(mineCommentItem, invite_comment);
                } else if (5 == status) {
                    tvBottom.setText("等待投资人处理");
                    enterOrding(mineCommentItem, invite_comment);
                }

                else if ((0 == status) || (2 == status) || (3 == status) || (4 == status) || (6 == status) || (8 == status) || (9 == status))
                {
                    tvBottom.setText("约Ta");
                    // For example, invite_type "selectTalk" opens InvitedCommentActivity with
                    // consultingFee taken from the field, while "selectProgram" sends bp_fee under
                    // the same key. Any other non-empty value leaves intent null, so nothing
                    // starts.
                    if (!StringUtils.isEmpty(invite_type)) {
                        String selectProgram = "selectProgram";
                        String selectTalk = "selectTalk";
                        if (selectProgram.equals(invite_type)) {
                            intent = new Intent(this, InvitedCommentActivity.class);
                        } else if (selectTalk.equals(invite_type)) {
                            intent = new Intent(this, InvitedCommentActivity.class);
                        }
                        if (intent != null) {
                            intent.putExtra("name", name);
                            intent.putExtra("avaUrl", avatarUrl);
                            intent.putExtra("invite_type", invite_type);
                            intent.putExtra("investor_id", investor_id);
                            if (selectProgram.equals(invite_type)) {
                                intent.putExtra("consultingFee", bp_fee);
                            } else if (selectTalk.equals(invite_type)) {
                                intent.putExtra("consultingFee", consultingFee);
                            }
                            startActivity(intent);
                        }
                    } else {
                        ToastUtil.show("请选择您要咨询的问题", false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void investorsDetails(int code, String jsonString)
    {
        // Only a success code reveals the content and hides the loading text. Any other code
        // leaves the loading text in place.
        if (Constants.SUCCESS == code) {
            llContent.setVisibility(View.VISIBLE);
            rlPartFragment.setVisibility(View.VISIBLE);
            tvLoading.setVisibility(View.GONE);
            NewInvestorsBean investorsBean = JSON.parseObject(jsonString, NewInvestorsBean.class);
            NewInvestorsBean.DataEntity.InnerDataEntity data = investorsBean.getData().getData();
            String tip = data.getTip();
            tvAppoint.setText(tip);

            name = data.getName();
            tvInvestorName.setText(name);//姓名
            tvProfile.setText(data.getPreferred_title());
            avatarUrl = data.getAvatar();
            String app_cover = data.getApp_cover();

            // The shadow over the cover appears only after the image has loaded. The other
            // callbacks do nothing, so after a failure the shadow stays hidden.
            AmayaImageLoader.getInstance().displayImage(app_cover,ivBg,new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    tvShadow.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
            //关注
            follow(data);
            //投资
            invest(data);
            follows_count = data.getFollows_count();
            tvFansCount.setText(String.valueOf("粉丝 " + follows_count));//粉丝
            tvCommnetCount.setText(String.valueOf("点评 " + data.getDynamic_count()));//点评
            bp_title = data.getBp_title();
            tvPayPragrom.setText(bp_title);//标题
            tvProgramProfile.setText(data.getBp_desc());//bp项目介绍
            bp_fee = data.getBp_fee();
            // Fees are whole numbers shown per session. For example, a bp_fee of 200 displays as
            // "200元/次".
            tvCost.setText(String.valueOf(bp_fee) + "元/次");
            consulting_title = data.getConsulting_title();
            tvPayTalk.setText(consulting_title);//consulting标题
            tvTalkProfile.setText(data.getConsulting_desc());//consulting简介
            consulting_fee = data.getConsulting_fee();
            tvCostTalk.setText(String.valueOf(consulting_fee) + "元/次");
            tvProflie.setText(data.getResume());//个人简介
            //评论
            List<NewInvestorsBean.DataEntity.InnerDataEntity.TopCommentsEntity> top_comments = data.getTop_comments();
            // With no top comments, the container keeps its visibility from the layout and no rows
            // are built.
            if (top_comments != null && top_comments.size() > 0) {
                llCommentContainer.setVisibility(View.VISIBLE);
                String webview_token = investorsBean.getWebview_token();
                commentLists(top_comments, webview_token);

            }
            //评论的条数
            invite_comments_count = investorsBean.getData().getData().getInvite_comments_count();
            // For example, a count of 12 gives "查看12条评论".
            String more = "查看" + invite_comments_count + "条评论";
            tvMoreComment.setText(more);
            //底部界面展示
            String identity = "";
            LoginResultBean login = getLogin();
            if (login != null) {
                identity = login.getIdentity();
            }
            // The bar shows only when the viewer is "lp" or "entre" and the profile is "expert".
            // In any other case invite_comment_status stays null.
            if (("lp".equals(identity) || "entre".equals(identity)) && "expert".equals(data.getIdentity()))//如果被约类型是投资人，才显示底部
            {
                llBottom.setVisibility(View.VISIBLE);
                invite_comment_status = data.getInvite_comment_status();
                if ("pending".equals(invite_comment_status)) {
                    tvBottom.setText("等待投资人处理");
                } else if ("accepted".equals(invite_comment_status)) {
                    tvBottom.setText("投资人已接单");
                } else if ("other".equals(invite_comment_status)) {
                    consultingFee = data.getConsulting_fee();
                    tvBottom.setText("约Ta");
                }

            }
            // The parsed data and the id are handed to PartMessageFragment through EventBus rather
            // than by a direct call.
            EventBus.getDefault().post(new AmayaEvent.PartFragmentEvent(data, investor_id));
        }
    }

    private void commentLists(List<NewInvestorsBean.DataEntity.InnerDataEntity.TopCommentsEntity> top_comments, String webview_token) {
        // Old rows are removed first, so a second details response does not stack comments.
        llComment.removeAllViews();
        if (top_comments != null && top_comments.size() > 0) {
            // At most two rows are built, and the more button becomes visible only when there are
            // more than two comments. For example, 5 comments give rows 0 and 1 plus the button,
            // while 2 comments give both rows and leave the button as the layout set it.
            if ((top_comments.size() <= 2)) {
                for (int i = 0; i < top_comments.size(); i++) {
                    NewInvestorsBean.DataEntity.InnerDataEntity.TopCommentsEntity item = top_comments.get(i);
                    initViewItem(i, item, webview_token);
                }

            }
            //评论数大于2显示查看更多评论按钮
            else if (top_comments.size() >= 2) {
                tvMoreComment.setVisibility(View.VISIBLE);
                for (int i = 0; i < 2; i++) {
                    NewInvestorsBean.DataEntity.InnerDataEntity.TopCommentsEntity item = top_comments.get(i);
                    initViewItem(i, item, webview_token);
                }
            }

        }
    }

    public void enterOrding(MineCommentItem mineCommentItem, String invite_comment) {
        Intent intent = new Intent(this, MineCommentEntreDetailActivity.class);
        Bundle bundle = new Bundle();
        // The item and the raw invite_comment JSON are combined by DimensionBean.fillDimention.
        // The result travels as a Serializable under the key "invite_comment".
        MineCommentItem dimensionBean = DimensionBean.fillDimention(mineCommentItem, invite_comment);
        bundle.putSerializable("invite_comment", dimensionBean);
        intent.putExtras(bundle);
        intent.putExtra("invite_type", mineCommentItem.getInvite_type());
        intent.putExtra("invite_type_title", mineCommentItem.getInvite_type_title());
        startActivity(intent);
    }


    private void initViewItem(int i, NewInvestorsBean.DataEntity.InnerDataEntity.TopCommentsEntity item, String webview_token) {
        View inflate = View.inflate(this, R.layout.new_comment_item, null);
        LinearLayout ll_item = (LinearLayout) inflate.findViewById(R.id.ll_item);
        TextView tv_program_name = (TextView) inflate.findViewById(R.id.tv_program_name);
        tv_program_name.setOnClickListener(this);
        // The tags hold the startup id and the founder id as ints, which onClick reads back.
        tv_program_name.setTag(item.getStartup_id());
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        TextView tv_money = (TextView) inflate.findViewById(R.id.tv_money);
        TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
        TextView tv_comment_count = (TextView) inflate.findViewById(R.id.tv_comment_count);
        TextView tv_response = (TextView) inflate.findViewById(R.id.tv_response);
        tv_response.setOnClickListener(this);
        tv_response.setTag(item.getFounder_id());
        String evaluate_desc = item.getEvaluate_desc();//点评回复内容
        if (StringUtils.isEmpty(evaluate_desc)) {
            tv_response.setVisibility(View.GONE);
        } else {
            String founder_name = item.getFounder_name() + "回评：";//创始人名字
            String s = founder_name + item.getEvaluate_desc();//创始人评价内容
            SpannableString spannableString = new SpannableString(s);
            // Only the founder-name prefix is coloured. For example, with founder name "X" the
            // prefix "X回评：" has length 4, so characters 0 to 3 take active_colors and the reply
            // text stays default.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.active_colors)), 0, founder_name.length(), 0);
            tv_response.setText(spannableString);
        }
        tv_program_name.setText(item.getStartup_name());//点评项目的名称
        tv_content.setText(item.getComment());//点评内容
        tv_money.setText(String.valueOf("￥" + item.getPrice() + "元"));//点评价格
        tv_time.setText(item.getCreated_at_text());//多久之前点评了文本形式
        tv_comment_count.setText(String.valueOf(item.getComments_count()));//点评评论数
        final int id = item.getId();
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is built at click time from the captured comment id and the
                // webview_token of the details response.
                final String URL = AmayaUrls.getBaseServerUrl() + "mobile/opinions/comment_details" + "?comment_id=" + id + "&type=investor&webview_token=" + webview_token;
                Intent intent = new Intent(NewPayInvestorsActivity.this, BaseWebViewActivity.class);
                intent.putExtra("from", "comment");
                intent.putExtra("url", URL);
                startActivity(intent);
            }
        });

        llComment.addView(inflate);
    }

    /**
     * Joins the industries with commas after a "关注 " prefix. For example, ["AI", "Health"] shows
     * "关注 AI,Health", and a null or empty list shows "未填写".
     */
    private void follow(NewInvestorsBean.DataEntity.InnerDataEntity data)//关注
    {
        List<String> industry_list = data.getIndustry_list();
        StringBuilder builder = new StringBuilder();
        if (industry_list != null && industry_list.size() > 0) {
            for (int i = 0; i < industry_list.size(); i++) {
                String industry_item = industry_list.get(i);
                if (i == industry_list.size() - 1) {
                    builder.append(industry_item);
                } else
                    builder.append(industry_item).append(",");
            }
            String s = builder.toString();
            tvFollow.setText("关注 " + s);

        } else {
            tvFollow.setText("未填写");
        }
    }

    /**
     * Works like follow but reads the investment rounds and joins them with "·". For example,
     * ["A", "B"] shows "投资 A·B".
     */
    private void invest(NewInvestorsBean.DataEntity.InnerDataEntity data)//投资
    {
        List<String> industry_list = data.getInvest_rounds();
        StringBuilder builder = new StringBuilder();
        if (industry_list != null && industry_list.size() > 0) {
            for (int i = 0; i < industry_list.size(); i++) {
                String industry_item = industry_list.get(i);
                if (i == industry_list.size() - 1) {
                    builder.append(industry_item);
                } else
                    builder.append(industry_item).append("·");
            }
            String s = builder.toString();
            tvInvest.setText("投资 " + s);

        } else {
            tvInvest.setText("未填写");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each extra must equal its own key, and only the first match in this order applies.
        // "balacnepay" marks the order as waiting, "refused" reopens booking, and "investor"
        // records in the stored login that the user now has a startup.
        if ("balacnepay".equals(intent.getStringExtra("balacnepay"))) {
            tvBottom.setText("等待投资人处理");
            invite_comment_status = "pending";
            enter();
        } else if ("refused".equals(intent.getStringExtra("refused"))) {

            tvBottom.setText("约Ta");
            invite_comment_status = "other";
            enter();
        } else if ("investor".equals(intent.getStringExtra("investor"))) {
            LoginResultBean login = getLogin();
            login.setHas_startup(1);
            updateLogin(login);
        }
    }

    public void enter() {
        if (tvBottom != null) {
            // This listener goes on tvBottom itself and calls checkEnter directly, without the
            // status check that OnClick applies for rl_bottom.
            tvBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkEnter();
                }
            });
        }
    }

    /**
     * EventBus calls onEventMainThread on the main thread, so the label can be updated here
     * directly. The count is raised only when the event says the investor is followed.
     */
    public void onEventMainThread(AmayaEvent.ReFollowEvent event) {
        if (event != null) {
            if (event.isFollow) {
                follows_count++;
                tvFansCount.setText("粉丝 " + String.valueOf(follows_count));
            }
        }
    }

    public void onEventMainThread(AmayaEvent.CancelFollowEvent event) {
        if (event != null) {
            if (!event.isFollow) {
                // This undoes one follow and refreshes the label, using the count last loaded from
                // the server as its base.
                follows_count--;
                tvFansCount.setText("粉丝 " + String.valueOf(follows_count));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in onCreate, so no events reach an activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

}

/*
 * Shows the header of one program's details screen: name, round, tags, highlight sections,
 * counters and, for expert users, an invite-to-comment panel. onCreateView inflates and binds the
 * views and subscribes to EventBus. Each ProgramTopEvent whose program id matches the host
 * activity then fills the views and saves several fields with AmayaSPUtil.save. Clicks on three
 * counter rows open list screens for the stored startup_id, while the invite status label runs a
 * background request whose answer opens a follow-up screen. onDestroyView unbinds views and
 * unsubscribes in one step.
 */
package vc.cn.fragment.program;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.R;
import vc.cn.activity.BrowserActivity;
import vc.cn.activity.CollectionActivity;
import vc.cn.activity.MeetingListActivity;
import vc.cn.activity.OrdingGuideInvestorActivity;
import vc.cn.activity.XApplication;
import vc.cn.bean.MineCommentItem;
import vc.cn.bean.StartupDetails;
import vc.cn.fragment.BaseFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.CurrentUserRole;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class TopFragment extends BaseFragment {

    @Bind(R.id.ll_top_content)
    LinearLayout llTopContent;
    @Bind(R.id.tv_program_name)
    TextView tvProgramName;
    @Bind(R.id.tv_turn)
    TextView tvTurn;
    @Bind(R.id.ll_tags)
    LinearLayout llTags;
    @Bind(R.id.tv_profile)
    TextView tvProfile;
    @Bind(R.id.ll_profile)
    LinearLayout llProfile;
    @Bind(R.id.iv_member)
    ImageView ivMember;
    @Bind(R.id.tv_member)
    TextView tvMember;
    @Bind(R.id.ll_member)
    LinearLayout llMember;
    @Bind(R.id.tv_sale)
    TextView tvSale;
    @Bind(R.id.ll_sale)
    LinearLayout llSale;
    @Bind(R.id.tv_head)
    TextView tvHead;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.tv_meeting_count)
    TextView tvMeetingCount;
    @Bind(R.id.ll_meeting)
    LinearLayout llMeeting;
    @Bind(R.id.tv_concern_count)
    TextView tvConcernCount;
    @Bind(R.id.ll_collection)
    LinearLayout llCollection;
    @Bind(R.id.tv_navigate)
    TextView tvNavigate;
    @Bind(R.id.tv_navigate_count)
    TextView tvNavigateCount;
    @Bind(R.id.ll_browser)
    LinearLayout llBrowser;
    @Bind(R.id.avatar)
    RoundedImageView avatar;
    @Bind(R.id.tv_invite_comment_tip)
    TextView tvInviteCommentTip;
    @Bind(R.id.tv_invite_comment_detail_status)
    TextView tvInviteCommentDetailStatus;
    @Bind(R.id.rl_frame)
    RelativeLayout rlFrame;
    /**
     * Copied from the latest matching event and sent to the list screens; it stays 0 until such an
     * event has arrived.
     */
    private int startup_id;
    private boolean has_invite_comment;
    /**
     * Set only for expert users and sent as the request argument when the invite status label is
     * clicked.
     */
    private int invite_comment_id;

    @Override
    protected void initView() {

    }

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.program_details_top, container, false);
        // Binding runs before registering so the fields exist by the time an event can be
        // delivered.
        ButterKnife.bind(this, view);
        // Registration must be paired with the unregister in onDestroyView, or events would reach
        // a fragment whose views are gone.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initData() {

    }

    /**
     * The onEventMainThread naming makes EventBus call this on the UI thread, which is required
     * because every step below changes views.
     */
    public void onEventMainThread(AmayaEvent.ProgramTopEvent event) {
        // Assumes the host is ProgramDetailsTestActivity; any other host fails on the cast.
        if (event.data.getId() != ((ProgramDetailsTestActivity) getActivity()).program_id) {
            return; // the details of a screen opened over this one
        }
        StartupDetails.DataEntity entity = event.data;
        has_invite_comment = entity.isHas_invite_comment();

        List<String> industry_list = entity.getIndustry_list();
        // A reload (the edit's result) delivers the event again, so the tags it shows are replaced.
        llTags.removeAllViews();
        // One tags_item view is inflated per string, in list order; an empty list leaves the tag
        // row empty.
        for (String tag : industry_list) {
            View item_view = View.inflate(getActivity(), R.layout.tags_item, null);
            TextView tv_item_view = (TextView) item_view.findViewById(R.id.tv_tag);
            tv_item_view.setText(tag);
            llTags.addView(item_view);
        }
        String programIcon = entity.getAvatar();
        // none_prm is passed as the image loader's option while the avatar loads.
        AmayaImageLoader.getInstance().displayImage(programIcon, avatar, UIUtil.getDIO(R.drawable.none_prm));
        startup_id = entity.getId();

        String name = entity.getName();
        AmayaSPUtil.save("nameProgram", name);
        tvProgramName.setText(name);
        String industry = entity.getIndustry();
        AmayaSPUtil.save("industry", industry);
        String location = entity.getLocation();
        AmayaSPUtil.save("district", location);
        String pitch = entity.getRound();
        AmayaSPUtil.save("round", pitch);
        // For example, location "Beijing" and round "A" give "Beijing·A".
        String turn = location + "·" + pitch;
        if (StringUtils.isEmpty(turn)) {
            tvTurn.setVisibility(View.GONE);
        } else {
            tvTurn.setText(turn);
        }

        String profile = entity.getPitch();
        // Each highlight section is hidden when its text is empty and explicitly made visible
        // otherwise, so a later event can bring back a section an earlier one hid; the same
        // pattern repeats for the team, traction and investor sections.
        if (StringUtils.isEmpty(profile)) {
            llProfile.setVisibility(View.GONE);
        } else {
            llProfile.setVisibility(View.VISIBLE);
            tvProfile.setText(entity.getPitch());
        }
        AmayaSPUtil.save("profile_pro", profile);

        String team_highlight = entity.getTeam_highlight();
        if (StringUtils.isEmpty(team_highlight)) {
            llMember.setVisibility(View.GONE);
        } else {
            llMember.setVisibility(View.VISIBLE);
            tvMember.setText(entity.getTeam_highlight());
        }

        String traction_highlight = entity.getTraction_highlight();
        if (StringUtils.isEmpty(traction_highlight)) {
            llSale.setVisibility(View.GONE);
        } else {
            llSale.setVisibility(View.VISIBLE);
            tvSale.setText(entity.getTraction_highlight());
        }

        String investor_highlight = entity.getInvestor_highlight();
        if (StringUtils.isEmpty(investor_highlight)) {
            llHead.setVisibility(View.GONE);
        } else {
            llHead.setVisibility(View.VISIBLE);
            tvHead.setText(entity.getInvestor_highlight());
        }

        int meets_count = entity.getMeets_count();
        tvMeetingCount.setText(String.valueOf(meets_count));
        int concernCount = entity.getFollows_count();
        tvConcernCount.setText(String.valueOf(concernCount));
        String visits_count = entity.getVisits_count();
        // visits_count is already a String, unlike the two int counters above.
        tvNavigateCount.setText(String.valueOf(visits_count));

        // Only the "expert" role reaches the invite panel; for other roles rlFrame keeps whatever
        // visibility the layout gives it.
        if (CurrentUserRole.is_who().equals("expert")) {
            boolean has_invite_comment = entity.isHas_invite_comment();
            invite_comment_id = entity.getInvite_comment_id();
            if (has_invite_comment) {
                rlFrame.setVisibility(View.VISIBLE);
                tvInviteCommentTip.setText(entity.getInvite_comment_tip());
                String state = entity.getInvite_comment_detail_status();
                // Each of the three known states gets its own label; any other state leaves the
                // label text as it was.
                if ("accepted".equals(state)) {
                    tvInviteCommentDetailStatus.setText("查看详情");
                } else if ("uncommented".equals(state)) {
                    tvInviteCommentDetailStatus.setText("立即点评");
                } else if ("unaccepted".equals(state)) {
                    tvInviteCommentDetailStatus.setText("立即处理");
                }
            }
        }
    }

    @OnClick({R.id.ll_meeting, R.id.ll_collection, R.id.ll_browser, R.id.tv_invite_comment_detail_status})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_meeting:
                Intent meeting = new Intent(getActivity(), MeetingListActivity.class);
                // All three rows pass the same startup_id under the key "startup_id", differing
                // only in the target activity and the event name given to UmengClick.clickEvent.
                meeting.putExtra("startup_id", startup_id);
                startActivity(meeting);
                UmengClick.clickEvent(true, XApplication.getContext(), "StartupsDetailCollectionsCount");
                break;
            case R.id.ll_collection:
                Intent collection = new Intent(getActivity(), CollectionActivity.class);
                collection.putExtra("startup_id", startup_id);
                startActivity(collection);
                UmengClick.clickEvent(true, XApplication.getContext(), "StartupsDetailViewCount");
                break;
            case R.id.ll_browser:
                Intent browser = new Intent(getActivity(), BrowserActivity.class);
                browser.putExtra("startup_id", startup_id);
                startActivity(browser);
                UmengClick.clickEvent(true, XApplication.getContext(), "StartupsDetailMeetsCount");
                break;
            case R.id.tv_invite_comment_detail_status:
                // A fresh task is created on every click because an AsyncTask instance can be
                // executed only once.
                PostOrderAsyncTask post_order_task = new PostOrderAsyncTask();
                post_order_task.execute(String.valueOf(invite_comment_id));
                break;
        }
    }

    /**
     * Updates only the follow count, leaving the other header fields from the last ProgramTopEvent
     * unchanged.
     */
    public void onEventMainThread(AmayaEvent.HasCollectionEvent event) {
        tvConcernCount.setText(String.valueOf(event.count));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unregistering in the same step stops events from
        // reaching them afterwards.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Non-static inner class, so it reaches the fragment's getActivity; the activity is read again
     * after the request returns.
     */
    class PostOrderAsyncTask extends BaseAsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(getActivity());
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is invite_comment_id as text; the raw response string goes to
            // onPostExecute.
            return VCAPI.INVITED_ORDING_DES(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The loading indicator is dismissed before parsing, so it closes even when parsing
            // fails.
            UIUtil.cancelLoading();
            try {
                // On a code equal to Constants.SUCCESS, the "data" string is parsed again and its
                // "invite_comment" entry becomes a MineCommentItem; any exception while parsing or
                // launching is printed and not rethrown.
                JSONObject js = (JSONObject) JSON.parse(s);
                int code_post = js.getIntValue("code");
                String message = js.getString("message");
                if (Constants.SUCCESS == code_post) {
                    String data_post = js.getString("data");
                    JSONObject js_data = (JSONObject) JSON.parse(data_post);
                    String comment_item = js_data.getString("invite_comment");
                    MineCommentItem item_post = JSON.parseObject(comment_item, MineCommentItem.class);
                    if (item_post != null) {
                        Intent guide_investor = new Intent(getActivity(), OrdingGuideInvestorActivity.class);
                        guide_investor.putExtra("comment_item", item_post);
                        guide_investor.putExtra("status", item_post.getInvitee_list_status());
                        getActivity().startActivity(guide_investor);
                    }
                } else {
                    // Any other code shows the server's message as a toast.
                    ToastUtil.show(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

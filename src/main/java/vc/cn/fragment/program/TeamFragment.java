/*
 * Builds the team section of the project details screen inside one LinearLayout. The founder's row
 * comes first, then the member rows, with a toggle row that shows or hides every member after the
 * first. A ProgramTopEvent for the current project rebuilds the container and resets it to the
 * collapsed state, and OnClick adds or removes the extra member rows. Member rows are created on
 * the first expand and cached in teamMaps by index, so later expands reuse them. members, teamMaps
 * and flag_team are shared between the event handler and OnClick.
 */
package vc.cn.fragment.program;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vc.cn.R;
import vc.cn.activity.OriginActivity;
import vc.cn.activity.PersonalInfoActivity;
import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.bean.LoginResultBean;
import vc.cn.bean.StartupDetails;
import vc.cn.fragment.BaseFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AnimUtil;
import vc.cn.util.UIUtil;

public class TeamFragment extends BaseFragment {
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.team_container)
    LinearLayout teamContainer;
    @Bind(R.id.team_button)
    ImageButton teamButton;
    @Bind(R.id.ll_strench)
    LinearLayout llStrench;
    @Bind(R.id.ll_program_team)
    LinearLayout llProgramTeam;
    /**
     * Maps a member index to its row view. It holds key 0 after an event with two or more members,
     * and keys 0 to n-1 after the first expand.
     */
    private Map<Integer, View> teamMaps = new HashMap<>();
    /**
     * True while the member rows after the first are shown.
     */
    private boolean flag_team = false;
    private List<StartupDetails.DataEntity.MembersEntity> members;

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.program_company_team, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {
        tvType.setText("公司团队");
    }

    @Override
    protected void initData() {

    }



    public void onEventMainThread(AmayaEvent.ProgramTopEvent event) {
        if (event.data.getId() != ((ProgramDetailsTestActivity) getActivity()).program_id) {
            return; // the details of a screen opened over this one
        }
        final StartupDetails.DataEntity dataEntity = event.data;
        final StartupDetails.DataEntity.FounderEntity founder = dataEntity.getFounder();

        // No founder hides the whole section, so no member rows are shown either.
        if (founder == null) {
            llProgramTeam.setVisibility(View.GONE);
        } else {
            View view = View.inflate(getActivity(), R.layout.program_item, null);
            ImageView iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
            // Uses the project's user_id rather than a founder id. If it matches the logged-in
            // user's id, the own-profile screen opens; otherwise OriginActivity opens with the
            // founder's avatar url. Any exception is printed and the tap does nothing.
            iv_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        int user_id = dataEntity.getUser_id();

                        Intent intent;

                        // Under any other host activity the tap does nothing.
                        if (getActivity() instanceof ProgramDetailsTestActivity) {

                            LoginResultBean login = ((ProgramDetailsTestActivity) getActivity()).getLogin();

                            if (login.getId() == user_id) {
                                intent = new Intent(getActivity(), PersonalInfoActivity.class);
                                intent.putExtra("userId", user_id);

                            } else {
                                intent = new Intent(getActivity(), OriginActivity.class);
                                intent.putExtra("avatarMineUrl", founder.getAvatar());
                                intent.putExtra("investor_id", user_id);
                            }

                            startActivity(intent);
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
            // Clearing both the container and the cache lets a repeated event rebuild from scratch
            // instead of adding a second founder row.
            teamContainer.removeAllViews();
            teamMaps.clear();
            // Undoes an expanded state, so the button rotation and flag_team match the collapsed
            // list being rebuilt.
            if (flag_team) {
                AnimUtil.rotateAnim1(teamButton);
                flag_team = false;
            }
            teamContainer.addView(view);

            members = dataEntity.getMembers();
            if (members != null && members.size() > 0) {
                // With three members, the container gets the founder and then member 0, the toggle
                // row appears, and teamMaps is {0}; members 1 and 2 wait for the first tap.
                if (members.size() > 1) {
                    llStrench.setVisibility(View.VISIBLE);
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
    }


    /**
     * Inflates a new program_item row for one member with the teamwork badge, avatar, name and
     * resume. iv_avatar must be a RoundedImageView in that layout or the cast fails, and the row
     * gets no click listener.
     */
    public View initViewTeam(StartupDetails.DataEntity.MembersEntity membersEntity) {
        View view_team = View.inflate(getActivity(), R.layout.program_item, null);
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


    @OnClick(R.id.ll_strench)
    public void OnClick(View v) {
        if (!flag_team) {

            AnimUtil.rotateAnim(teamButton);
            flag_team = true;

            // Index 0 is already on screen, so only indices from 1 onward are appended after it.
            for (int i = 1; i < members.size(); i++) {

                // reuse member views once all have been created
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
            // Removes only the cached rows from index 1 onward; the founder row and member 0 stay.
            for (int i = 1; i < members.size(); i++) {
                View view = teamMaps.get(i);
                teamContainer.removeView(view);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops the event handlers from reaching views that unbind has just
        // cleared.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Builds the user's own profile tab: avatar, name, influence and wallet figures, plus rows that
 * open related activities, with visibility chosen by the role from CurrentUserRole and by whether
 * ActivitySkipHelper reports a tourist. onCreateView binds the views and sets the layout, and
 * onViewCreated registers with EventBus and asks the presenter to load profile data. That data
 * reaches the fragment as a MineEvent, which fills the views and caches profile fields through
 * AmayaSPUtil for other screens and for later clicks. Most click targets first pass a login check.
 * onResume reloads everything for signed-in users, and onDestroyView undoes the EventBus
 * registration and the view binding.
 */
package vc.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.EMChatManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import de.greenrobot.event.EventBus;

import java.io.File;

import vc.cn.R;
import vc.cn.activity.AgreementActivity;
import vc.cn.activity.AppointEntresActivity;
import vc.cn.activity.AppointInvestorsActivity;
import vc.cn.activity.FollowAcitivty;
import vc.cn.activity.InfluencesActivity;
import vc.cn.activity.MainActivity;
import vc.cn.activity.MineCouponActivity;
import vc.cn.activity.MineStartupListActivity;
import vc.cn.activity.MineWalletActivity;
import vc.cn.activity.NewsPragramActivity;
import vc.cn.activity.PayMineActivity;
import vc.cn.activity.PersonalInfoActivity;
import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.activity.SettingActivity;
import vc.cn.activity.BaseWebViewActivity;
import vc.cn.activity.XApplication;
import vc.cn.bean.LoginResultBean;
import vc.cn.bean.Mine;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IFragMinePresenter;
import vc.cn.presenter.impl.FragMinePresenter;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.CurrentUserRole;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.WebViewManager;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.PullToRefreshView;

public class FragmentMine extends BaseFragment<IFragMinePresenter> implements PullToRefreshView.OnHeaderRefreshListener {
    @Bind(R.id.avatar)
    RoundedImageView avatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    TextView tvInfluenceCount;
    TextView tvWalletCount;
    @Bind(R.id.iv_hongdian)
    ImageView iv_hongdian;

    /**
     * Stays null until a MineEvent carries data; while it is null, the avatar, program and comment
     * clicks do nothing.
     */
    private Mine.DataEntity mine;

    @Bind(R.id.rl_hetou)
    RelativeLayout rl_hetou;
    @Bind(R.id.rl_program)
    RelativeLayout rl_program;
    @Bind(R.id.rl_coupon)
    RelativeLayout rlCoupon;//优惠劵布局
    @Bind(R.id.tv_bottom_text)
    TextView tvBottomText;
    /**
     * 要传给创业项目详情的参数
     */
    int program_id;
    String programUrl;//头像

    int gender;
    @Bind(R.id.tv_appoint_type)
    TextView tvAppointType;

    String name = "";
    String location = "";
    String pitch = "";

    String avatarMineUrl;
    String consulting_desc;
    int consulting_fee;
    /**
     * Changed only by setFollowCount; nothing in this class displays it.
     */
    int count;

    String identity;//是否是机构还是创始人
    /**
     * Taken from the loaded profile and passed to PersonalInfoActivity when the avatar is tapped.
     */
    int userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.mine_fragment, container, false);
        // Binding must come before initComment and initView, which both touch bound fields.
        ButterKnife.bind(this, view);
        tvInfluenceCount = (TextView) view.findViewById(R.id.tv_influence_counts);
        tvWalletCount = (TextView) view.findViewById(R.id.tv_wallet_count);
        // Order matters: initComment sets the layout for the role, then initView overrides it for
        // tourists, so the tourist layout wins whatever role is stored.
        initComment();
        getRole();
        initView();
        return view;
    }

    private void initComment() {
        // Roles are matched as literal strings. For example, "lp" shows the program, co-investment
        // and coupon rows, while "expert" hides program and coupon and relabels the appointment
        // row. Any other role keeps the layout's own visibility and text.
        if (CurrentUserRole.is_who().equals("entre")) {
            rlCoupon.setVisibility(View.VISIBLE);
            rl_program.setVisibility(View.VISIBLE);
            rl_hetou.setVisibility(View.GONE);
            tvBottomText.setText("最好的投资人都在这");
        } else if (CurrentUserRole.is_who().equals("lp")) {
            tvBottomText.setText("最好的投资人都在这");
            rl_program.setVisibility(View.VISIBLE);
            rl_hetou.setVisibility(View.VISIBLE);
            rlCoupon.setVisibility(View.VISIBLE);
        } else if (CurrentUserRole.is_who().equals("expert") || CurrentUserRole.is_who().equals("auth_investor")) {
            rlCoupon.setVisibility(View.GONE);
            rl_program.setVisibility(View.GONE);
            rl_hetou.setVisibility(View.VISIBLE);
            tvBottomText.setText("好项目都在这");
            tvAppointType.setText("约我的创业者");
        }
    }

    private void getData() {
        // The result is not returned here; the profile arrives later through the MineEvent
        // handler.
        amayaPresenter.loadMineData();
    }

    @Override
    protected IFragMinePresenter initPresenter() {
        return new FragMinePresenter();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView keeps event delivery within the
        // lifetime of the bound views that the handlers write to.
        EventBus.getDefault().register(this);
        getData();
    }

    @Override
    protected void initView() {
        // Signed-in users see their name in place of the login and register links; tourists get
        // blank counts, the default avatar and the entrepreneur-style layout.
        if (!ActivitySkipHelper.getInstance().isTourist()) {
            tvLogin.setVisibility(View.INVISIBLE);
            tvRegister.setVisibility(View.INVISIBLE);
            tvName.setVisibility(View.VISIBLE);
        } else {
            tvLogin.setVisibility(View.VISIBLE);
            tvRegister.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.INVISIBLE);
            tvInfluenceCount.setText("");
            tvWalletCount.setText("");
            avatar.setImageResource(R.drawable.avatar);
            rl_hetou.setVisibility(View.GONE);
            rl_program.setVisibility(View.VISIBLE);
            rlCoupon.setVisibility(View.VISIBLE);
            tvAppointType.setText("我约的投资人");
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Logs out of the chat service only when it is connected, then finishes the host activity; any
     * exception on the way is printed and the activity may stay open.
     */
    public void onEventMainThread(AmayaEvent.QuitHXEvent event) {
        try {
            if (EMChatManager.getInstance().isConnected()) {
                EMChatManager.getInstance().logout();
            }
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(AmayaEvent.MineError event) {

    }

    /**
     * Runs on the main thread, so it can write views directly. A null payload is ignored and
     * leaves the screen as it was.
     */
    public void onEventMainThread(AmayaEvent.MineEvent event) {
        mine = event.mine;
        if (mine != null) {
            userId = mine.getId();
            identity = mine.getIdentity();// 创始人还是机构
            // Tourists still have profile fields cached below, but their influence, balance and
            // name are not shown.
            if (ActivitySkipHelper.getInstance().isTourist()) {
                tvInfluenceCount.setText("");
            } else {
                tvInfluenceCount.setText(String.valueOf(mine.getInfluence()));
            }

            String balance = mine.getBalance();
            if (ActivitySkipHelper.getInstance().isTourist()) {
                tvWalletCount.setText("");
            } else {
                tvWalletCount.setText(balance);
            }
            name = mine.getName();
            if (ActivitySkipHelper.getInstance().isTourist()) {
                tvName.setVisibility(View.INVISIBLE);
            } else {
                tvName.setText(String.valueOf(name));
            }
            gender = mine.getGender();
            // Only 1 and 2 are mapped; any other value leaves whatever sex was stored before.
            if (gender == 1) {
                AmayaSPUtil.save("personalsex", "男");
            } else if (gender == 2) {
                AmayaSPUtil.save("personalsex", "女");
            }

            location = mine.getLocation();
            AmayaSPUtil.save("personalindustry", location);
            consulting_fee = mine.getConsulting_fee();
            AmayaSPUtil.save("consulting_fee", consulting_fee);
            consulting_desc = mine.getConsulting_desc();
            AmayaSPUtil.save("consulting_desc", consulting_desc);
            pitch = mine.getPitch();
            AmayaSPUtil.save("personalProfile", pitch);
            avatarMineUrl = mine.getAvatar();
            AmayaSPUtil.save("avatar_url", avatarMineUrl);

            // The avatar URL is cached even for tourists, but only signed-in users have it loaded,
            // with the default avatar as the placeholder.
            if (ActivitySkipHelper.getInstance().isTourist()) {
                avatar.setImageResource(R.drawable.avatar);
            } else {
                AmayaImageLoader.getInstance().displayImage(avatarMineUrl, avatar, UIUtil.getDIO(R.drawable.avatar));

                AmayaSPUtil.save("withdraw_weixin_avatar", mine.getWithdraw_weixin_avatar());
                AmayaSPUtil.save("ithdraw_weixin_nickname", mine.getWithdraw_weixin_nickname());

                // Only 0 and 1 update the stored flag, and the startup id is read only when the
                // value is 1. The rl_program click later reads both values back from storage
                // rather than from this fragment's fields.
                if (mine.getHas_startup() == 0) {
                    AmayaSPUtil.save("hasStartup", false);
                } else if (mine.getHas_startup() == 1) {
                    AmayaSPUtil.save("hasStartup", true);
                    Mine.DataEntity.StartupEntity startup = mine.getStartup();
                    program_id = startup.getId();
                    AmayaSPUtil.save("program_id", program_id);
                }
            }


        }
    }

    @OnClick({R.id.tv_login, R.id.rl_concern, R.id.rl_coupon, R.id.tv_meeting, R.id.rl_red_packeg, R.id.rl_hetou, R.id.tv_collection, R.id.ll_influence, R.id.tv_comment, R.id.ll_wallet, R.id.avatar, R.id.iv_setting, R.id.rl_program, R.id.tv_register})
    public void onClick(View v) {
        // Cases that call skipHelp stop when it returns true, a result decided by
        // ActivitySkipHelper.skipToLoginActivity. Settings, login and register open without that
        // check.
        switch (v.getId()) {
            case R.id.tv_meeting://已预约的会议
                if (skipHelp()) return;
                Intent intent1 = new Intent(getActivity(), AgreementActivity.class);
                startActivity(intent1);
                UmengClick.clickEvent(true, XApplication.getContext(), "MineMeetsBtn");
                break;
            case R.id.avatar://个人信息设置
                if (skipHelp()) return;
                if (mine == null) {
                    return;
                }

                Intent intent = new Intent(getActivity(), PersonalInfoActivity.class);
                intent.putExtra("userId", userId);
                // Request code 600 is what identifies this launch when PersonalInfoActivity
                // returns a result.
                startActivityForResult(intent, 600);
                UmengClick.clickEvent(true, XApplication.getContext(), "MineEditProfileBtn");
                break;
            case R.id.tv_login://登录
                ActivitySkipHelper.getInstance().skipToLoginActivity();
                break;
            case R.id.tv_comment://动态
                if (skipHelp()) return;
                if (mine != null) {
                    Intent intent2 = new Intent(getActivity(), BaseWebViewActivity.class);
                    intent2.putExtra("from", "dynamic");//传一个标志把动态生成的链接传进去
                    // The page URL is the server base plus a fixed path, carrying the current web
                    // token as the webview_token query parameter.
                    intent2.putExtra("url", AmayaUrls.getBaseServerUrl() + "mobile/comments/dynamic?webview_token=" + WebViewManager.getManager().getWebtoken());
                    startActivity(intent2);
                }
                UmengClick.clickEvent(true, XApplication.getContext(), "MineCommentsBtn");
                break;

            case R.id.rl_coupon:
                if (skipHelp()) return;
                Intent intent7 = new Intent(getActivity(), MineCouponActivity.class);
                startActivity(intent7);
                break;
            case R.id.rl_program://创业项目
                if (skipHelp()) return;
                // Needs both loaded profile data and a network connection; otherwise the tap is
                // ignored.
                if (mine == null || !UIUtil.checkNet()) {
                    return;
                }
                // A stored startup opens its detail page with the saved id, which defaults to -1
                // if none was saved. Without one, the create-project screen opens instead.
                if (AmayaSPUtil.getBoolean("hasStartup", false)) {
                    // 进入项目详情
                    Intent intent4 = new Intent(getActivity(), ProgramDetailsTestActivity.class);

                    int programIds = AmayaSPUtil.getInt("program_id", -1);
                    intent4.putExtra("program_id", programIds);
                    intent4.putExtra("program", "programmine");
                    intent4.putExtra("avatar", programUrl);
                    startActivity(intent4);
                } else {// 新建创业项目
                    Intent intent4 = new Intent(getActivity(), NewsPragramActivity.class);
                    intent4.putExtra("create", "create");
                    startActivity(intent4);
                }
                break;
            case R.id.iv_setting://系统设置
                Intent intent3 = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent3);
                UmengClick.clickEvent(true, XApplication.getContext(), "MineSettings");
                break;
            case R.id.tv_collection://已收藏项目
                if (skipHelp()) return;
                Intent intent2 = new Intent(getActivity(), MineStartupListActivity.class);
                startActivity(intent2);
                UmengClick.clickEvent(true, XApplication.getContext(), "MineCollectionBtn");
                break;
            case R.id.ll_influence://我的影响力
                if (skipHelp()) return;
                Intent intent5 = new Intent(getActivity(), InfluencesActivity.class);
                startActivity(intent5);
                UmengClick.clickEvent(true, XApplication.getContext(), "MineInfluenceBtn");
                break;
            case R.id.ll_wallet://我的钱包
                if (skipHelp()) return;
                Intent intent6 = new Intent(getActivity(), MineWalletActivity.class);
                startActivity(intent6);
                UmengClick.clickEvent(true, XApplication.getContext(), "MineWalletBtn");
                break;
            case R.id.tv_register:
                ActivitySkipHelper.getInstance().skipToRegisterActivity();
                break;
            case R.id.rl_red_packeg://约xxx
                if (skipHelp()) return;

                Intent intent8 = null;
                // The role picks the target screen. Any other role starts nothing, but the
                // analytics click is still recorded.
                if (CurrentUserRole.is_who().equals("entre") || CurrentUserRole.is_who().equals("lp")) {//创业者
                    intent8 = new Intent(getActivity(), AppointInvestorsActivity.class);
                } else if (CurrentUserRole.is_who().equals("expert") || CurrentUserRole.is_who().equals("auth_investor")) {//投资人
                    intent8 = new Intent(XApplication.getContext(), AppointEntresActivity.class);
                }
                if (intent8 != null) {
                    startActivity(intent8);
                }
                UmengClick.clickEvent(true, XApplication.getContext(), "MineInviteCommentsBtn");
                break;
            case R.id.rl_hetou://合投
                if (skipHelp()) return;
                Intent intent9 = new Intent(getActivity(), PayMineActivity.class);
                startActivity(intent9);
                UmengClick.clickEvent(true, XApplication.getContext(), "MineHetouBtn");
                break;
            case R.id.rl_concern://关注列表
                if (skipHelp()) return;
                Intent intent10 = new Intent(getActivity(), FollowAcitivty.class);
                startActivity(intent10);
                UmengClick.clickEvent(true, XApplication.getContext(), "MineFollowPeopleBtn");
                break;
            default:
                break;
        }
    }

    /**
     * True means the helper's login check fired, and the caller then drops the click.
     */
    private boolean skipHelp() {
        return ActivitySkipHelper.getInstance().skipToLoginActivity();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
    }

    /**
     * Applies only when hosted by MainActivity, and returns early when nobody is signed in.
     */
    public void getRole() {
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            LoginResultBean u = mainActivity.getLogin();
            if (u == null)
                return;
            u.getIs_authenticated();
            u.getIs_investor();
        }

    }

    /**
     * true adds one and false subtracts one, with no lower bound, so repeated decreases can go
     * below zero.
     */
    public void setFollowCount(boolean increase) {

        if (increase) {
            count++;
        } else {
            count--;
        }

    }

    /**
     * Updates the stored name and the label even for tourists, whose label initView keeps
     * invisible.
     */
    public void updateName(String name) {
        this.name = name;
        tvName.setText(name);
    }

    /**
     * Prefers the avatar URL saved in storage over the in-memory one and shows only a copy already
     * in the image loader's disk cache, wrapped as a file URI so nothing is downloaded. If no
     * cached copy exists, the current image stays; any error is printed and swallowed.
     */
    public void updateIcon() {
        try {
            String avatar_url = AmayaSPUtil.getString("avatar_url", "");
            if (!StringUtils.isEmpty(avatar_url)) {
                avatarMineUrl = avatar_url;
            }
            File file = AmayaImageLoader.getInstance().getDiskCache().get(avatarMineUrl);
            if (file != null) {
                String anInterface = ImageDownloader.Scheme.FILE.wrap(file.getAbsolutePath());// 拿到本地的头像路径
                AmayaImageLoader.getInstance().displayImage(anInterface, avatar, UIUtil.getDIO(R.drawable.avatar));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateProgramIcon() {

    }

    /**
     * Shows the bitmap carried by the event directly, without going through the image loader or
     * its cache.
     */
    public void onEventMainThread(AmayaEvent.avatarUpdate event) {
        avatar.setImageBitmap(event.bm);
    }

    /**
     * Re-runs initView so that after exit the tourist layout, with the login and register links
     * and blank counts, returns.
     */
    public void onEventMainThread(AmayaEvent.ExitEvent event) {
        initView();
    }

    /**
     * Only ever shows the red dot; nothing in this class hides it again.
     */
    public void onEventMainThread(AmayaEvent.NotificationEvent event) {
        if (event.flag) {
            iv_hongdian.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is refreshed only when the wallet label already shows text, which tourists
        // do not have because their label is set to "".
        if (tvWalletCount.getText().length() > 0) {
            new GetBalanceAsyncTask().execute();
        }
        // Signed-in users get the full setup and a fresh profile load on every resume, so changes
        // made in other screens appear on return.
        if (!ActivitySkipHelper.getInstance().isTourist()) {
            initComment();
            getRole();
            getData();
            initView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Fetches the balance off the main thread and writes it to the wallet label in onPostExecute.
     * It expects a JSON body whose "data" field holds JSON with a "balance" entry.
     */
    class GetBalanceAsyncTask extends BaseAsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            return VCAPI.BALANCE();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // A null or malformed response throws inside the try block, so it is printed and
                // the label keeps its old text.
                JSONObject jsonObject = (JSONObject) JSON.parse(s);
                int code = jsonObject.getIntValue("code");
                if (Constants.SUCCESS == code) {
                    String data = jsonObject.getString("data");
                    // data is parsed a second time to reach the balance. For example, data
                    // {"balance":"12.50"} puts "12.50" in the label, and any code other than
                    // Constants.SUCCESS leaves the label unchanged.
                    String balance = ((JSONObject) JSON.parse(data)).getString("balance");
                    tvWalletCount.setText(balance);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}

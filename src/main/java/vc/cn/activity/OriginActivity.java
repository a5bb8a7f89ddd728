/*
 * Shows a founder's profile page. It reads the user id from a scheme link or the intent, places a
 * header fragment and a message-list fragment, and loads the details over the network.
 * InvestorsAsyncTask fetches the JSON in the background and hands it to handleResult on the main
 * thread. handleResult parses it, posts the data on the default EventBus, and fills the profile
 * and startup views. The options menu restarts MainActivity with a popupMore extra or opens
 * sharing, and the follow, unfollow and user-info tasks post further events or open a chat.
 * investor_id is set in initView before initData starts the fetch that reads it.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import vc.cn.R;
import vc.cn.bean.InvestorDetails;
import vc.cn.fragment.CommonAuthorInvestorTopFragment;
import vc.cn.fragment.PartMessageNewFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.scheme.SchemeService;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;

public class OriginActivity extends BaseActivity {

    /**
     * These views are assigned by ButterKnife.bind in onCreate. They are null before that call and
     * again after unbinding.
     */
    @Bind(R.id.fl_top_entre)
    FrameLayout flTopEntre;
    @Bind(R.id.tv_profile)
    TextView tvProfile;
    @Bind(R.id.ll_personal_profile)
    LinearLayout llPersonalProfile;
    @Bind(R.id.iv_programm_icon)
    RoundedImageView ivProgrammIcon;
    @Bind(R.id.program_name)
    TextView programName;
    @Bind(R.id.program_profile)
    TextView programProfile;
    @Bind(R.id.tv_member)
    TextView tvMember;
    @Bind(R.id.rl_program_origin)
    RelativeLayout rlProgramOrigin;
    @Bind(R.id.ll_program)
    LinearLayout llProgram;
    @Bind(R.id.fl_message)
    FrameLayout flMessage;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private CommonAuthorInvestorTopFragment authorFragment;


    private int investor_id;//创始人用户的id

    /**
     * Codes 0 to 4 are mapped to UI states in followEachOther. After a successful follow, 1 and 4
     * lead to the mutual state.
     */
    private int ourRelationship;//我和查看的用户的关系
    /**
     * Set from the startup's id only when the details include a startup; otherwise it keeps the
     * default 0.
     */
    private int program_id;

    /**
     * avatar and entreName are filled by handleResult and later passed to openShared when sharing.
     * Until the fetch has completed they are null.
     */
    private String avatar;
    private String entreName;

    private Map<Integer, View> jobMaps = new HashMap<Integer, View>();
    private Map<Integer, View> eduMaps = new HashMap<Integer, View>();
    private List<InvestorDetails.DataEntity.UserEntity.WorkExperiencesEntity> work_experiences;
    private List<InvestorDetails.DataEntity.UserEntity.EduExperiencesEntity> edu_experiences;
    private boolean flag_job = false;
    private boolean flag_edu = false;
    /**
     * HX_ID and Title are passed as extras to the chat screen by jumpToChatMSGActivity.
     */
    String HX_ID;
    String Your_Id;
    String Title;
    String avatarYou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.origin_activity);
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices keep an opaque status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Binding must come after setContentView so the ids resolve, and before initView, which
        // uses toolbar.
        ButterKnife.bind(this);
        setTitleOverlay(true);
        hideTitleLayout();
        // An exception while setting up or starting the fetch is only printed, and the screen
        // stays as laid out.
        try {
            initView();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }


    private void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // When the scheme lookup returns -1, the "investor_id" intent extra is tried instead,
        // which also defaults to -1. If neither source has an id, the fetch is still made with -1.
        investor_id = SchemeService.getParamFromScheme(this.getIntent(), "id");
        if (investor_id == -1) investor_id = getIntent().getIntExtra("investor_id", -1);
        authorFragment = new CommonAuthorInvestorTopFragment();//创始人详情页
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // No arguments are set on either fragment; the loaded data reaches the page only through
        // the events handleResult posts. The tags "entre" and "message" let the fragments be found
        // again by tag.
        transaction.replace(R.id.fl_top_entre, new CommonAuthorInvestorTopFragment(), "entre");
        transaction.replace(R.id.fl_message, new PartMessageNewFragment(), "message");//创始人留言列表
        // commit is asynchronous, so the fragments may not yet be attached when the fetch starts.
        transaction.commit();
    }


    private void initData() {
        // The request runs off the main thread, and its result returns through onPostExecute into
        // handleResult.
        new InvestorsAsyncTask().execute();
    }


    /**
     * An empty result does nothing and leaves the layout's initial visibility. A body whose data
     * is null throws on getUser, and InvestorsAsyncTask catches and prints that exception.
     */
    private void handleResult(String result)  {
        if (!StringUtils.isEmpty(result)) {
            InvestorDetails details = JSON.parseObject(result, InvestorDetails.class);
            InvestorDetails.DataEntity dataEntity = details.getData();
            // The header event is posted before any view is touched, so it is delivered even if
            // filling the views below throws.
            EventBus.getDefault().post(new AmayaEvent.OriginEntreEvent(dataEntity));

            InvestorDetails.DataEntity.UserEntity user = dataEntity.getUser();
            entreName = user.getName();
            avatar = user.getAvatar();
            String resume = user.getResume();
            //个人简介
            if (StringUtils.isEmpty(resume)) {
                // With no resume the whole profile block is hidden rather than left showing an
                // empty text.
                llPersonalProfile.setVisibility(View.GONE);
            } else {
                tvProfile.setText(user.getResume());
            }
            InvestorDetails.DataEntity.StartupEntity startup = dataEntity.getStartup();

            //初始化创始人的项目的信息
            if (startup != null) {
                program_id = startup.getId();
            }
            // A has_startup of 1 is the only value that shows the project block. startup can still
            // be null in that case; the block then keeps its layout defaults and the pitch view is
            // hidden.
            int hasStartUp = user.getHas_startup();
            if (hasStartUp == 1) {
                llProgram.setVisibility(View.VISIBLE);
                if (startup != null) {
                    if (!StringUtils.isEmpty(startup.getAvatar()))
                        AmayaImageLoader.getInstance().displayImage(startup.getAvatar(), ivProgrammIcon, UIUtil.getDIO(R.drawable.none_prm));
                    programName.setText(startup.getName());
                    String team_highlight = startup.getTeam_highlight();
                    if (StringUtils.isEmpty(team_highlight)) {
                        tvMember.setVisibility(View.GONE);
                    } else {
                        tvMember.setText(team_highlight);
                    }
                }

                //项目简介
                String pitch = startup != null ? startup.getPitch() : "";
                // A null startup yields an empty pitch, so the description view is hidden.
                if (StringUtils.isEmpty(pitch)) {
                    programProfile.setVisibility(View.GONE);
                } else {
                    programProfile.setText(pitch);
                }
            }
            // The message area becomes visible only after a non-empty result. The second event
            // carries the user together with investor_id.
            flMessage.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new AmayaEvent.OriginFragmentEvent(user,investor_id));
        }
    }

    /**
     * Only the back button reaches this method, through the ViewBinder's listener; any other id
     * falls to default and does nothing.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Maps the relationship code to one of three UI states: 0, 1 and 3 give the follow state, 2
     * gives the unfollow state, and 4 gives the mutual state. Any other value changes nothing.
     */
    private void followEachOther() {

        switch (ourRelationship) {
            case 0://我和他都没有关注
                followUserUI();
                break;
            case 1://ta关注我
                followUserUI();
                break;
            case 2://我关注ta
                unFollowUserUI();
                break;
            case 3:
                followUserUI();
                break;
            case 4:
                eachFollowUserUI();
                break;
        }

    }


    private void followUserUI() {

    }

    private void unFollowUserUI() {

    }

    private void eachFollowUserUI() {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_program_details, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each of the four navigation items starts MainActivity with its own popupMore value and
        // consumes the event. Ids that match nothing go to the base class.
        int id = item.getItemId();
        if (id == R.id.action_program) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("popupMore", "programPop");
            startActivity(intent);
            return true;
        } else if (id == R.id.action_investors) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("popupMore", "investorsPop");
            startActivity(intent);
            return true;
        } else if (id == R.id.action_opinion) {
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
            // The share uses the profile text as currently shown, which is the layout default
            // until handleResult has set it. The URL is built by appending investor_id.
            openShared("investors", tvProfile.getText().toString(), entreName, avatar, "https://dev.service.example/mobile/users/" + investor_id);
            initDialogShared();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //根据intent跳转聊天页面
    private void jumpToChatMSGActivity(String avatarYou) {
        // avatarYou must not be null, since equals is called on it. An empty string leaves out the
        // avatarYou extra. The own avatar always comes from shared preferences and defaults to
        // empty.
        Intent chate = new Intent(this, ChatMSGActivity.class);
        chate.putExtra("HX_ID", HX_ID);
        chate.putExtra("Title", Title);
        if (!avatarYou.equals("")) {
            chate.putExtra("avatarYou", avatarYou);//对方的头像url
        }
        String myAvatar = AmayaSPUtil.getString("myAvatar", "");
        chate.putExtra("avatarMe", myAvatar);//自己的头像url
        startActivity(chate);
    }

    /**
     * Builds one detached row for a work entry, which the caller must add to a parent. A to_date
     * of "9999" prints the start date followed by "-至今". For example, from_date "X" with to_date
     * "9999" gives "X-至今", while to_date "Y" gives "X-Y".
     */
    public View initViewJob(InvestorDetails.DataEntity.UserEntity.WorkExperiencesEntity experiencesEntity) {
        View view_job = View.inflate(this, R.layout.experiences_item, null);
        TextView tv_company_name = (TextView) view_job.findViewById(R.id.tv_company_name);
        TextView tv_company_date = (TextView) view_job.findViewById(R.id.tv_company_date);
        TextView tv_originer = (TextView) view_job.findViewById(R.id.tv_originer);
        TextView tv_desc_job = (TextView) view_job.findViewById(R.id.tv_desc_job);
        tv_company_name.setText(experiencesEntity.getCompany());

        String to_date = experiencesEntity.getTo_date();
        if ("9999".equals(to_date)) {
            tv_company_date.setText(experiencesEntity.getFrom_date() + "-至今");
        } else {
            tv_company_date.setText(experiencesEntity.getFrom_date() + "-" + experiencesEntity.getTo_date());
        }
        tv_originer.setText(experiencesEntity.getTitle());
        tv_desc_job.setText(experiencesEntity.getDesc());
        return view_job;
    }

    /**
     * Follows the same pattern for an education entry, using its own layout and the same "9999"
     * rule. The school fills the name slot and the degree fills the slot the job row uses for the
     * title.
     */
    public View initViewEdu(InvestorDetails.DataEntity.UserEntity.EduExperiencesEntity experiencesEntity) {
        View view_job = View.inflate(this, R.layout.experiences_edu_item, null);
        TextView tv_company_name = (TextView) view_job.findViewById(R.id.tv_company_name);
        TextView tv_company_date = (TextView) view_job.findViewById(R.id.tv_company_date);
        TextView tv_originer = (TextView) view_job.findViewById(R.id.tv_originer);
        TextView tv_desc_job = (TextView) view_job.findViewById(R.id.tv_desc_job);
        tv_company_name.setText(experiencesEntity.getSchool());
        String to_date = experiencesEntity.getTo_date();

        if ("9999".equals(to_date)) {
            tv_company_date.setText(experiencesEntity.getFrom_date() + "-至今");
        } else {
            tv_company_date.setText(experiencesEntity.getFrom_date() + "-" + experiencesEntity.getTo_date());
        }

        tv_originer.setText(experiencesEntity.getDegree());
        tv_desc_job.setText(experiencesEntity.getDesc());
        return view_job;
    }


    //网络请求
    class InvestorsAsyncTask extends BaseAsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            // investor_id is read on the worker thread; initView set it before the task started.
            String result = VCAPI.SEARCH_DETAILS2(investor_id,AmayaUrls.INVESTORS);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Parsing and view errors are caught here, so a bad response leaves the page partly
            // filled instead of crashing.
            try {
                handleResult(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Sends a follow request for the user id given as the first argument. A loading indicator
     * shows from onPreExecute until onPostExecute. Only a reply whose code equals
     * Constants.SUCCESS changes state.
     */
    class postFollowUser extends BaseAsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(OriginActivity.this, "");
        }

        @Override
        protected String doInBackground(String... strings) {
            String result = VCAPI.FOLLOWS_USER(strings[0]);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            UIUtil.cancelLoading();

            // equals is called on result, so the request must return a non-null string. An empty
            // string skips all handling, and no toast appears.
            if (!result.equals("")) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
                    if (code == Constants.SUCCESS) {
                        EventBus.getDefault().post(new AmayaEvent.ReFollowEvent(true, investor_id));
                        // Following from state 1, where the other user already follows, or from
                        // state 4 ends in the mutual state. Any other state moves to the followed
                        // state.
                        if (ourRelationship == 4 || ourRelationship == 1) {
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
     * Unfollows the given id. On a SUCCESS code it posts a cancel event with false and
     * investor_id, and then always returns to the follow state.
     */
    class postUnfollowUser extends BaseAsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(OriginActivity.this, "");
        }

        @Override
        protected String doInBackground(String... strings) {
            String result = VCAPI.UNFOLLOWS_USER(strings[0]);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            UIUtil.cancelLoading();
            if (!result.equals("")) {
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.getInt("code");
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
     * Fetches another user's info to get their avatar before opening the chat. Every path ends in
     * jumpToChatMSGActivity, passing an empty avatar on a non-success code or on any exception.
     */
    class getUserInfoYou extends BaseAsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(OriginActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            String result = VCAPI.GETUSERINFO(params[0]);
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            try {
                // A malformed s throws here and lands in the catch, which still opens the chat.
                JSONObject object = new JSONObject(s);
                int code = object.getInt("code");
                if (code == Constants.SUCCESS) {
                    // "data" is read as a string and parsed a second time. A missing "avatar"
                    // throws, and then the chat opens with no avatar.
                    JSONObject object1 = new JSONObject(object.getString("data"));
                    jumpToChatMSGActivity(object1.getString("avatar"));
                } else {
                    jumpToChatMSGActivity("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                jumpToChatMSGActivity("");
            }
        }
    }
}

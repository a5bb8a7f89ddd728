/*
 * Lets the user write a question for a paid consultation with an investor, then passes it with the
 * investor and project details to PayInvitedActivity. onCreate binds views and registers with
 * EventBus. It fills the title texts from the "name" extra, sets up the character counter and
 * project list, reads the other extras and starts a background profile fetch keyed by the stored
 * user id. Project state (has_startup, program_id, programName) is filled either when that fetch
 * returns or when a SynchronizationProgramEvent arrives. The send handler reads that state. The
 * send and add buttons are unclickable while the fetch runs.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.adapter.ProgramItemAdapter;
import vc.cn.bean.LoginResultBean;
import vc.cn.bean.Mine;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.MyListView;

/**
 * 邀请函评语界面，用于填写完成邀请函
 */
public class InvitedCommentActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.tv_guide_name)
    TextView tvGuideName;       //向投资人**咨询
    @Bind(R.id.tv_amount)
    TextView tvAmount;      //**元/次
    @Bind(R.id.tv_consulting)
    TextView tvConsulting;      //告诉**你想咨询的问题(最多300字)
    @Bind(R.id.et_editprofile)
    EditText etEditprofile;
    @Bind(R.id.ll_has_program)
    LinearLayout llHasProgram;
    @Bind(R.id.listview)
    MyListView listview;
    @Bind(R.id.tv_add_program)
    TextView btAddProgram;
    @Bind(R.id.tv_content_count)
    TextView tvContentCount;        //文本框右下角计数器
    @Bind(R.id.tv_send_yaoqing)
    TextView tvSendYaoqing;
    /**
     * MAXLENTH only seeds Rest_Length. onTextChanged later overwrites Rest_Length with the current
     * text length.
     */
    private int MAXLENTH = 300 ;
    private int Rest_Length = MAXLENTH;

    private ProgramItemAdapter adapter;
    private String investorsName;       //投资人姓名
    private String programName;         //项目名称
    private String avatarUrl;         //头像url
    private int investor_id;
    private int program_id;
    private String invite_type;      //邀请类型
    /**
     * Stays 0 until the fetch or a program event sets it, and the send handler refuses to proceed
     * while it is 0.
     */
    private int has_startup;     //has_startup是否拥有项目
    private int consultingFee;      //投资人沟通费用

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_comment);
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive program events, and onDestroy unregisters.
        EventBus.getDefault().register(this);
        showTitleBar();
        initView();
        initData();
    }
    
    private void initView() {
        etEditprofile.addTextChangedListener(this);
        adapter = new ProgramItemAdapter(this);
        listview.setAdapter(adapter);
    }

    private void initData() {
        try {
            // With no stored id, the empty-string default is what the profile fetch sends.
            String id = AmayaSPUtil.getString("id","");
            new UserInfoAsnycTask().execute(id);
            invite_type = getIntent().getStringExtra("invite_type");
            avatarUrl = getIntent().getStringExtra("avaUrl");
            // Missing extras fall back to -1, so an absent fee would be shown as "-1元/次".
            investor_id = getIntent().getIntExtra("investor_id",-1);
            consultingFee = getIntent().getIntExtra("consultingFee",-1);
            // For example, a fee of 200 is displayed as "200元/次".
            tvAmount.setText(consultingFee+"元/次");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({ R.id.tv_send_yaoqing,R.id.tv_add_program})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_yaoqing:
                String content = etEditprofile.getText().toString();
                // Empty input is replaced by a default question, so the payment screen always
                // receives some content.
                if (StringUtils.isEmpty(content)) {
                    content = "向您咨询我的项目，请您对我项目的商业模式以及融资计划，提出建议和指导，为我在创业的路上指点迷津";
                }
                // With has_startup 0 only a toast appears and nothing is forwarded, even when text
                // was typed.
                if (has_startup == 0) {
                    ToastUtil.show("请先创建项目", true);
                } else {
                    //判断输入不能超过300个汉字
                    if (content.length() > 300) {
                        ToastUtil.show("最多只能输入300个汉字",true);
                    } else {
                        //判断完毕
                        Intent intent = new Intent(this,PayInvitedActivity.class);
                        intent.putExtra("content",content);
                        intent.putExtra("investor_id",investor_id);     //投资人id
                        intent.putExtra("program_id", program_id);          //项目id
                        intent.putExtra("invite_type",invite_type);         //邀请类型
                        intent.putExtra("consultingFee",consultingFee);     //沟通费用
                        intent.putExtra("investors_name",investorsName);    //投资人姓名
                        intent.putExtra("programName",programName);         //项目名称
                        // type_profile carries the displayed heading text, for example
                        // "向投资人<name>咨询".
                        intent.putExtra("type_profile",tvGuideName.getText().toString());
                        intent.putExtra("avatarUrl",avatarUrl);         //头像url
                        startActivity(intent);
                    }
                }
                // This analytics event is logged in every branch, whether or not the payment
                // screen was opened.
                MobclickAgent.onEvent(XApplication.getContext(), "InvestorInvitePageInvite");
                break;
            case R.id.tv_add_program:
                Intent intent = new Intent(this, NewsPragramActivity.class);
                intent.putExtra("invitecreate", "invitecreate");
                startActivity(intent);
                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorInvitePageFinish");
                break;
        }
    }

    private void showTitleBar() {
        investorsName = getIntent().getStringExtra("name");
        tvConsulting.setText("告诉" + investorsName + "你想咨询的问题(最多300字)");
        tvGuideName.setText("向投资人" + investorsName + "咨询");
        setTitle("向" + investorsName + "预约咨询");
        // The supplied listener closes this screen and logs a back-tap analytics event.
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvitedCommentActivity.this.finish();
                // 统计点击次数
                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorInvitePageBack");
            }
        });
    }

    @OnClick(R.id.et_editprofile)
    void et_editprofile() {
        // 统计点击次数
        UmengClick.clickEvent(true, XApplication.getContext(),
                "InvestorInvitePageOtherQuestion");
    }

    /**
     *	edittext中的文字改变之前回调，显示当前文字数量
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,    int after) {
        // Called with the old text, so this briefly shows the length before the edit until
        // afterTextChanged overwrites it.
        tvContentCount.setText(String.valueOf(etEditprofile.getText().toString().length()));
    }

    /**
     *	当edittext中的文字改变的时候回调，记录文字数量
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before,int count) {

            // Rest_Length starts at 300 and is only ever set to a length, so it never goes
            // negative and this guard always passes. Typing a third character sets it to 3.
            if(Rest_Length>=0){
                Rest_Length = s.length();
            }
    }

    /**
     *	edittext中的文字改变之后回调，刷新计数器
     */
    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows Rest_Length, which is the current length, for example "3".
        tvContentCount.setText(String.valueOf(Rest_Length));
    }

    /**
     * greenrobot EventBus calls this on the main thread because of the method name. Unlike the
     * fetch path, it adds the project without checking that has_startup is 1.
     */
    public void onEventMainThread(AmayaEvent.SynchronizationProgramEvent event) {
        try {
            btAddProgram.setVisibility(View.GONE);
            llHasProgram.setVisibility(View.GONE);
            has_startup = event.has_startup;
            // If the event carries no project, getId throws. The catch then prints the exception,
            // and has_startup has already been updated.
            LoginResultBean.StartupEntity program = event.startup;
            program_id = program.getId();
            programName = program.getName();
            String avator = program.getAvatar();

            // Copies id, name and avatar into the entity type the adapter accepts.
            Mine.DataEntity.StartupEntity startup = new Mine.DataEntity.StartupEntity();
            startup.setId(program_id);
            startup.setName(programName);
            startup.setAvatar(avator);
            adapter.add(startup);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取项目信息，通过用户id
     */
    class UserInfoAsnycTask extends BaseAsyncTask<String, Integer, String> {

        /**
         * The buttons stay disabled and the loading view stays up until onPostExecute, so a send
         * cannot run before the project state is known.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            tvSendYaoqing.setClickable(false);
            btAddProgram.setClickable(false);
            UIUtil.showLoading(InvitedCommentActivity.this);
        }

        /**
         * 获取项目信息，通过用户id
         */
        protected String doInBackground(String... params) {
            // 调用接口，通过用户id，获取个人信息
            return VCAPI.GETUSERINFOME(params[0]);
        }

        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // The buttons are re-enabled and loading is cancelled before parsing, so a parse
                // failure still leaves the screen usable.
                tvSendYaoqing.setClickable(true);
                btAddProgram.setClickable(true);
                UIUtil.cancelLoading();
                // An empty result parses to null and leaves all project state unchanged. A missing
                // data object makes the next lines throw into the catch.
                Mine mineBean = JSONObject.parseObject(
                        result, Mine.class);
                if (mineBean != null) {
                    Mine.DataEntity data = mineBean.getData();
                    Mine.DataEntity.StartupEntity startup = data.getStartup();
                    if (startup != null) {
                        program_id = startup.getId();
                        programName = startup.getName();
                        has_startup = data.getHas_startup();
                        // program_id and programName are taken whenever a project exists, but the
                        // list is filled and the add controls hidden only when has_startup equals
                        // 1.
                        if (1 == has_startup) {
                            btAddProgram.setVisibility(View.GONE);
                            llHasProgram.setVisibility(View.GONE);
                            adapter.add(startup);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}

/*
 * Lets a user submit their startup to an investor passed in through the Intent. On creation it
 * fetches the user's own profile in a background task to learn their startup, reads the investor's
 * details and consulting figures from Intent extras, and fills the consulting panel. The startup
 * id, name and avatar are shared fields written either by the profile task or by a program-sync
 * event from the event bus. Confirming sends that id with the investor id through the presenter,
 * and the resulting delivery event opens a dialog built from the same fields.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.adapter.ProgramItemAdapter;
import vc.cn.bean.LoginResultBean;
import vc.cn.bean.Mine;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IDeliveryPresenter;
import vc.cn.presenter.impl.DeliveryPresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.DeliveryDialog;
import vc.cn.view.MyListView;

public class DeliveryProgramActivity extends BaseActivity<IDeliveryPresenter> {

    @Bind(R.id.ll_has_program)
    LinearLayout llHasProgram;
    @Bind(R.id.listview)
    MyListView listview;
    @Bind(R.id.tv_add_program)
    TextView btAddProgram;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_guide)
    TextView tvGuide;
    @Bind(R.id.tv_guide_fee)
    TextView tvGuideFee;
    @Bind(R.id.tv_guide_des)
    TextView tvGuideDes;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.tv_inveator_name)
    TextView tvInveatorName;
    @Bind(R.id.tv_consulting_count)
    TextView tvConsultingCount;
    @Bind(R.id.tv_desire_consulting_count)
    TextView tvDesireConsultingCount;
    @Bind(R.id.tv_use)
    TextView tvUse;
    @Bind(R.id.ll_cousulting)
    LinearLayout llCousulting;

    /**
     * program_id stays 0 until the profile task or a sync event supplies the user's startup, and
     * it is the id that confirm sends.
     */
    private int program_id, visitors_count, dynamic_count, consulting_fee;
    private int has_startup;
    private ProgramItemAdapter adapter;
    private String investorName, investorAvatar, startupName, startupAvatar;
    private int investor_id;
    private String consulting_desc;
    /**
     * Only the value "other" shows the consulting panel and its button.
     */
    private String invite_comment_status;
    @Override
    protected IDeliveryPresenter setIAmayaPresenter() {
        return new DeliveryPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delivery_program);
        ButterKnife.bind(this);
        // Registration comes before any request is made, so events posted in reply are received;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);

        showTitleBar();
        initView();
        initData();
    }

    private void initView() {
        adapter = new ProgramItemAdapter(this);
        listview.setAdapter(adapter);
    }

    private void initData() {
        try {

            // The user id comes from shared preferences and defaults to an empty string when none
            // is stored.
            String id = AmayaSPUtil.getString("id", "");
            new UserInfoAsnycTask().execute(id);

            investorAvatar = getIntent().getStringExtra("avaUrl");
            investorName = getIntent().getStringExtra("name");
            // Absent numeric extras become -1, and consulting displays them as they are.
            investor_id = getIntent().getIntExtra("investor_id", -1);

            dynamic_count = getIntent().getIntExtra("dynamic_count", -1);
            visitors_count = getIntent().getIntExtra("visitors_count", -1);
            consulting_desc = getIntent().getStringExtra("consulting_desc");

            invite_comment_status = getIntent().getStringExtra("invite_comment_status");

            if ("other".equals(invite_comment_status)) {
                llCousulting.setVisibility(View.VISIBLE);
                tvUse.setVisibility(View.VISIBLE);
            } else {
                llCousulting.setVisibility(View.GONE);
            }
            consulting_fee = getIntent().getIntExtra("consultingFee", -1);


            consulting();
        } catch (Exception e) {
            // Any exception while reading extras or filling views is printed, and the rest of the
            // setup is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Builds the panel texts from the fields just read; for example, a consulting fee of 200 gives
     * "200元/次". An empty description hides both the guide text and its divider.
     */
    private void consulting() {
        tvInveatorName.setText("投资人" + investorName + "还提供以下服务");
        tvConsultingCount.setText(String.valueOf(dynamic_count) + "人 咨询过");
        tvDesireConsultingCount.setText(String.valueOf(visitors_count) + "人 想咨询");
        tvGuideFee.setText(String.valueOf(consulting_fee) + "元/次");

        if (StringUtils.isEmpty(consulting_desc)) {
            tvGuide.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            tvGuide.setText(consulting_desc);
        }
    }

    /**
     * One handler serves the three clickable views and dispatches on the view id.
     */
    @OnClick({R.id.tv_add_program, R.id.tv_confirm, R.id.tv_use})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_program:
                Intent intentAdd = new Intent(DeliveryProgramActivity.this, NewsPragramActivity.class);
                intentAdd.putExtra("invitecreate", "invitecreate");
                startActivity(intentAdd);

                UmengClick.clickEvent(true, XApplication.getContext(), "InvestorInvitePageFinish");

                break;

            case R.id.tv_confirm:
                UIUtil.showLoading(this);
                // Loading is dismissed in the DeliveryEvent handler, not here.
                amayaPresenter.delivery(investor_id, program_id);
                break;
            case R.id.tv_use:
                Intent intent = new Intent(DeliveryProgramActivity.this, InvitedCommentActivity.class);
                intent.putExtra("name", investorName);
                intent.putExtra("avaUrl", investorAvatar);
                intent.putExtra("investor_id", investor_id);
                intent.putExtra("consultingFee", consulting_fee);
                startActivity(intent);

                break;
        }
    }

    /**
     * Runs on the main thread when a DeliveryEvent is posted. It dismisses loading and shows a
     * dialog whose arguments carry the investor's and the startup's names and avatars.
     */
    public void onEventMainThread(AmayaEvent.DeliveryEvent event) {
        UIUtil.cancelLoading();
        DeliveryDialog fragment = new DeliveryDialog();
        fragment.setStyle(DeliveryDialog.STYLE_NO_TITLE, R.style.dialog);
        fragment.show(getSupportFragmentManager(), "delivery");

        Bundle args = new Bundle(); // 初始化bundle
        args.putString("investorName", investorName);
        args.putString("investorAvatar", investorAvatar);
        args.putString("startupAvatar", startupAvatar);
        args.putString("startupName", startupName);
        fragment.setArguments(args);
    }

    /**
     * Takes the user's startup from the event. It hides the add button and the empty-state layout,
     * stores the id, name and avatar in the shared fields used by confirm and the dialog, and adds
     * a list entry.
     */
    public void onEventMainThread(AmayaEvent.SynchronizationProgramEvent event) {
        try {
            btAddProgram.setVisibility(View.GONE);
            llHasProgram.setVisibility(View.GONE);

            has_startup = event.has_startup;
            LoginResultBean.StartupEntity startup = event.startup;
            program_id = startup.getId();
            String programName = startup.getName();
            String avatar = startup.getAvatar();
            startupName = programName;
            startupAvatar = avatar;

            // The event carries a login-result startup, so its fields are copied into the
            // profile's startup type, which the adapter accepts.
            Mine.DataEntity.StartupEntity startupEntity = new Mine.DataEntity.StartupEntity();
            startupEntity.setId(program_id);
            startupEntity.setName(programName);
            startupEntity.setAvatar(avatar);
            adapter.add(startupEntity);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTitleBar() {
        setTitle("投递项目");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate; without it the bus would keep
        // delivering events to a finished activity.
        EventBus.getDefault().unregister(this);
    }

    class UserInfoAsnycTask extends BaseAsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Confirm and add stay unclickable while the profile loads, so a delivery cannot be
            // sent before program_id is known.
            tvConfirm.setClickable(false);
            btAddProgram.setClickable(false);
            UIUtil.showLoading(DeliveryProgramActivity.this);
        }

        @Override
        protected String doInBackground(String... params) {
            return VCAPI.GETUSERINFOME(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                tvConfirm.setClickable(true);
                btAddProgram.setClickable(true);
                UIUtil.cancelLoading();

                // Any exception while parsing or reading the profile is caught and printed after
                // the buttons and loading have already been restored.
                Mine mineBean = JSONObject.parseObject(s, Mine.class);
                if (mineBean != null) {
                    Mine.DataEntity dataEntity = mineBean.getData();
                    Mine.DataEntity.StartupEntity startupEntity = dataEntity.getStartup();
                    if (startupEntity != null) {
                        // The startup's id, name and avatar are stored even when has_startup is
                        // not 1, but only a value of 1 hides the add controls and lists the
                        // startup.
                        program_id = startupEntity.getId();
                        startupName = startupEntity.getName();
                        startupAvatar = startupEntity.getAvatar();

                        has_startup = dataEntity.getHas_startup();
                        if (1 == has_startup) {
                            btAddProgram.setVisibility(View.GONE);
                            llHasProgram.setVisibility(View.GONE);
                            adapter.add(startupEntity);
                        }
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Shows and edits a user's profile. onCreate binds the views, initView reads the userId extra and
 * hooks the two experience lists, and initData starts UserInfoAsnycTask. That task parses the
 * reply into the data field, caches it and draws it through cacheData. Row taps go through onClick
 * to editor screens or bottom-sheet pickers, and sex, district and avatar changes are posted by
 * their own AsyncTask subclasses, which update labels only on a success code. Editors report back
 * through onActivityResult under request code 500, or through EventBus events that either patch
 * single labels or refetch the whole profile.
 */
package vc.cn.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import vc.cn.R;
import vc.cn.adapter.StudyLearnAdapter;
import vc.cn.adapter.StyleAdapter;
import vc.cn.adapter.WorkJobAdapter;
import vc.cn.bean.AllTags;
import vc.cn.bean.Mine;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.presenter.IBindWeChartPresenter;
import vc.cn.presenter.impl.BindSettingPresenter;
import vc.cn.util.ACache;
import vc.cn.util.ActivityUtils;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.BitmapUtil;
import vc.cn.util.ImageUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.MyGridView;
import vc.cn.view.MyListView;
import vc.cn.view.WheelView;

public class PersonalInfoActivity extends BaseActivity implements IBindWeChartPresenter, AdapterView.OnItemClickListener {
    @Bind(R.id.ll_container_case)
    LinearLayout llContainerCase;
    @Bind(R.id.tv_wechart)
    TextView tvWechart;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.tv_style)
    TextView tvStyle;
    @Bind(R.id.tv_round)
    TextView tvRound;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.rl_profile)
    RelativeLayout rlProfile;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    @Bind(R.id.tv_district)
    TextView tvDistrict;
    @Bind(R.id.rl_district)
    RelativeLayout rlDistrict;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.rl_sex)
    RelativeLayout rlSex;
    @Bind(R.id.rl_consulting)
    RelativeLayout rlConsulting;
    @Bind(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @Bind(R.id.work_exp_id)
    TextView workExpId;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.work_job_btn)
    TextView workJobBtn;
    @Bind(R.id.rl_work_job)
    RelativeLayout rlWorkJob;
    @Bind(R.id.work_exp_list)
    MyListView workExpList;
    @Bind(R.id.study_exp_id)
    TextView studyExpId;
    @Bind(R.id.study_learn_btn)
    TextView studyLearnBtn;
    @Bind(R.id.study_exp_list)
    MyListView studyExpList;
    @Bind(R.id.rl_study_learn)
    RelativeLayout rlStudyLearn;
    @Bind(R.id.tv_commnet_fee)
    TextView tv_commnet_fee;
    @Bind(R.id.rl_study_learn_inner)
    RelativeLayout rlStudyLearnInner;
    @Bind(R.id.rl_work_job_inner)
    RelativeLayout rlWorkJobInner;
    @Bind(R.id.rl_invest_case)
    RelativeLayout rlInvestCase;
    @Bind(R.id.rl_company)
    RelativeLayout rlCompany;
    @Bind(R.id.rl_position)
    RelativeLayout rlPosition;
    @Bind(R.id.rl_introduce)
    RelativeLayout rlIntroduce;
    @Bind(R.id.rl_invest_style)
    RelativeLayout rlInvestStyle;
    @Bind(R.id.gridview)
    MyGridView gridView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_profile)
    TextView tvProfile;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Set when the camera is launched from showPic, and read when request code 1 returns to build
     * the uri to crop.
     */
    private File cameraFile;
    /**
     * Absolute path of the saved cropped avatar, sent as the first parameter to
     * PostAvatarAsyncTask.
     */
    private String path = "";
    /**
     * Shared by the capture and crop steps: set from the camera file or the gallery result, then
     * read back when the crop returns to load the bitmap.
     */
    private Uri uri;
    private String phone;
    /**
     * Comes from the "userId" extra, or -1 without it; used for the profile fetch and passed to
     * the consulting screen.
     */
    private int userId;
    private StyleAdapter styleAdapter;
    private WorkJobAdapter workAdapter;
    private StudyLearnAdapter eduAdapter;
    /**
     * The last profile fetched or received through ConsultingEvent. onClick and the invest helpers
     * read it, and it is null until a fetch succeeds.
     */
    private Mine.DataEntity data;
    private BindSettingPresenter mBindSettingPresenter;
    /**
     * Kept after the crop so fragMineUpdateAvatar can post it once the server accepts the upload.
     */
    private Bitmap cropBitmap;
    /**
     * Set only when the name editor returns. A non-empty value makes back navigation open
     * MainActivity instead of just finishing.
     */
    private String personalName = "";
    private String personalIntroduce = "";//个人介绍
    /**
     * A non-empty value makes back navigation simply finish, and this check comes before the
     * personalName check.
     */
    private String fromChat = "";

    /**
     * Returns null, so this screen gives BaseActivity no presenter; the WeChat binding presenter
     * is created separately in initData.
     */
    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Paired with the unregister in onDestroy; the onEventMainThread methods below are the
        // subscribers.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Any exception from title bar, view or data setup is printed and swallowed, so the screen
        // stays open, possibly only partly filled.
        try {
            showTitleBar();
            initView();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Without the extra this is -1, which initData sends as the text "-1" to the profile
        // request.
        userId = getIntent().getIntExtra("userId", -1);
        gridView.setOnItemClickListener(this);
        studyExpList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PersonalInfoActivity.this, PersonalStudyLearnActivity.class);
                // Appending "" turns each value into a string, so a null value reaches the editor
                // as the text "null".
                intent.putExtra("id", eduAdapter.getItem(position).getId()+"");
                intent.putExtra("school", eduAdapter.getItem(position).getSchool()+"");
                intent.putExtra("major", eduAdapter.getItem(position).getMajor()+"");
                intent.putExtra("degree", eduAdapter.getItem(position).getDegree()+"");
                intent.putExtra("from_date", eduAdapter.getItem(position).getFrom_date()+"");
                intent.putExtra("to_date", eduAdapter.getItem(position).getTo_date()+"");
                intent.putExtra("desc", eduAdapter.getItem(position).getDesc()+"");
                intent.putExtra("type", "edit");
                // Every sub-editor shares request code 500. For that code, onActivityResult acts
                // only on result codes 500 (name) and 5 (introduction).
                startActivityForResult(intent, 500);
            }
        });
        workExpList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PersonalInfoActivity.this, PersonalWorkJobActivity.class);
                intent.putExtra("id", workAdapter.getItem(position).getId()+"");
                intent.putExtra("company", workAdapter.getItem(position).getCompany()+"");
                intent.putExtra("title", workAdapter.getItem(position).getTitle()+"");
                intent.putExtra("from_date", workAdapter.getItem(position).getFrom_date()+"");
                intent.putExtra("to_date", workAdapter.getItem(position).getTo_date()+"");
                intent.putExtra("desc", workAdapter.getItem(position).getDesc()+"");
                intent.putExtra("type", "edit");
                startActivityForResult(intent, 500);
            }
        });
    }

    /**
     * Can run more than once: update() calls it again after a WeChat bind, which builds a new
     * presenter and refetches the profile.
     */
    private void initData() {
        mBindSettingPresenter = new BindSettingPresenter(this, this);
        new UserInfoAsnycTask().execute(userId + "");
    }

    /**
     * Copies one fetched profile onto the views and rebuilds both experience adapters, so a later
     * call replaces the lists rather than appending to them. The identity string decides which
     * investor rows are shown.
     */
    private void cacheData(Mine.DataEntity data) {
        //头像
        AmayaImageLoader.getInstance().displayImage(data.getAvatar(), ivAvatar, UIUtil.getDIO(R.drawable.avatar));
        tvName.setText(data.getName());
        // phone is kept for the phone-binding screen; the label is overwritten only when the
        // number is non-empty.
        phone = data.getPhone();
        if (!StringUtils.isEmpty(phone)) {
            tvPhone.setText(phone);
        }

        // 1 shows 男, 2 shows 女, and any other value, including 0, shows the not-filled-in text.
        int gender = data.getGender();
        if (1 == gender) {
            tvSex.setText("男");
        } else if (2 == gender) {
            tvSex.setText("女");
        } else {
            tvSex.setText("尚未填写");
        }
        tvDistrict.setText(data.getLocation());
        tvCompany.setText(data.getCompany());
        tvEmail.setText(data.getEmail());
        // setWxName turns an empty nickname into the unbound label, which onClick later compares
        // against.
        String wechart_name = data.getWithdraw_weixin_nickname();
        setWxName(wechart_name);

        // Example: a fee of 200 is shown as "200元".
        tv_commnet_fee.setText(String.valueOf(data.getConsulting_fee()) + "元");
        tvProfile.setText(data.getPitch());
        String identity = data.getIdentity();
        //两种情况下可以看到投资人信息
        if ("expert".equals(identity)) {
            rlConsulting.setVisibility(View.VISIBLE);
            investorCanSee();
        } else if ("auth_investor".equals(identity)) {//投资人
            rlConsulting.setVisibility(View.GONE);
            investorCanSee();
        } else if ("lp".equals(identity) || "entre".equals(identity)) {
            rlCompany.setVisibility(View.GONE);
            rlPosition.setVisibility(View.GONE);
            rlIntroduce.setVisibility(View.GONE);
            rlInvestStyle.setVisibility(View.GONE);
            llContainerCase.setVisibility(View.GONE);
        }
        //工作经验
        workAdapter = new WorkJobAdapter(this);
        workExpList.setAdapter(workAdapter);
        List<Mine.DataEntity.WorkExperiencesEntity> work_experiences = data.getWork_experiences();
        if (work_experiences != null && work_experiences.size() > 0) {
            rlWorkJobInner.setVisibility(View.VISIBLE);
            workAdapter.addAll(data.getWork_experiences());
        } else if (work_experiences != null && work_experiences.size() == 0) {
            rlWorkJobInner.setVisibility(View.GONE);
        }
        //教育经历
        eduAdapter = new StudyLearnAdapter(this);
        studyExpList.setAdapter(eduAdapter);
        List<Mine.DataEntity.EduExperiencesEntity> edu_experiences = data.getEdu_experiences();
        if (edu_experiences != null && edu_experiences.size() > 0) {
            rlStudyLearnInner.setVisibility(View.VISIBLE);
            eduAdapter.addAll(data.getEdu_experiences());
        } else if (edu_experiences != null && edu_experiences.size() == 0) {
            rlStudyLearnInner.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the tapped investment case in edit mode. styleAdapter is only set once investCase has
     * found at least one case, and the grid has items only then.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Mine.DataEntity.InvestCasesEntity item = styleAdapter.getItem(position);
        ActivityUtils.getInstance().enterInvestCase(PersonalInfoActivity.this, item, "edit");
    }

    /**
     * Part of the presenter callback interface; this screen does nothing with it.
     */
    @Override
    public void setTextView(TextView textView, String str) {

    }

    @Override
    public void setWxName(String name) {
        // Example: the nickname "abc" shows as "abc(已绑定)", and an empty one shows as "未绑定".
        tvWechart.setText(name.isEmpty() ? "未绑定" : name + "(已绑定)");
    }

    /**
     * Called by the presenter after a successful WeChat bind; the refetch then refreshes the
     * nickname label.
     */
    @Override
    public void update() {
        ToastUtil.show("绑定成功");
        initData();
    }

    /**
     * The ViewBinder also wires every id listed here, and each tap lands in this one switch keyed
     * on the view id.
     */
    @OnClick({R.id.rl_position, R.id.rl_profile, R.id.rl_name, R.id.rl_district, R.id.rl_avatar,
            R.id.rl_sex, R.id.rl_company, R.id.rl_phone, R.id.rl_email,
            R.id.rl_wechart, R.id.rl_consulting, R.id.rl_introduce, R.id.rl_invest_style,
            R.id.rl_invest_round, R.id.tv_case_event, R.id.work_job_btn, R.id.study_learn_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_position:
                ActivityUtils.getInstance().enterPosition(this, tvPosition.getText().toString());
                break;
            case R.id.rl_profile://一句话简介
                Intent intent = new Intent(this, PersonalProfileActivity.class);
                intent.putExtra("profile", tvProfile.getText().toString());
                startActivity(intent);
                break;
            case R.id.rl_name://姓名
                Intent intent1 = new Intent(this, EditPersonalNameActivity.class);
                intent1.putExtra("content", tvName.getText().toString());
                startActivityForResult(intent1, 500);
                break;
            case R.id.rl_district:
                showDialog("district");
                break;
            case R.id.rl_avatar:
                showPic();
                break;
            case R.id.rl_sex:
                showDialog("sex");
                break;
            case R.id.rl_company:
                ActivityUtils.getInstance().enterCompany(this, tvCompany.getText().toString());
                break;
            case R.id.rl_phone://手机
                Intent intent2 = new Intent(this, BindingPhoneActivity.class);
                intent2.putExtra("personal_bind", "PersonalInfoActivity");
                intent2.putExtra("bind_phone", phone);
                startActivity(intent2);
                break;
            case R.id.rl_email:
                ActivityUtils.getInstance().enterEmail(this, tvEmail.getText().toString());
                break;
            case R.id.rl_wechart:
                // Binding starts only while the label holds the unbound text from setWxName, so
                // taps are ignored once an account is bound.
                if (tvWechart.getText().equals("未绑定")) {
                    ToastUtil.show("开始绑定微信");
                    mBindSettingPresenter.login(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.rl_consulting:
                // Passes the fetched profile, which is null if no fetch has succeeded yet.
                ActivityUtils.getInstance().enterConsulting(this, data, userId);
                break;
            case R.id.rl_introduce:
                Intent intent3 = new Intent(this, PersonalIntroduceActivity.class);
                intent3.putExtra("content", tvIntroduce.getText().toString());
                startActivityForResult(intent3, 500);
                break;
            case R.id.rl_invest_style:
                // investStyle fills style_id and invest_style; until then they are 0 and null.
                ActivityUtils.getInstance().enterInvestStyle(this, style_id, invest_style);
                break;
            case R.id.tv_case_event:
                // A null case with "create" opens an empty case editor, unlike the grid click,
                // which passes an item with "edit".
                ActivityUtils.getInstance().enterInvestCase(this, null, "create");
                break;
            case R.id.work_job_btn://添加工作经历
                Intent intent4 = new Intent(this, PersonalWorkJobActivity.class);
                intent4.putExtra("type", "create");
                startActivityForResult(intent4, 500);
                break;
            case R.id.study_learn_btn://添加教育经历
                Intent intent5 = new Intent(this, PersonalStudyLearnActivity.class);
                intent5.putExtra("type", "create");
                startActivityForResult(intent5, 500);
                break;
        }
    }

    /**
     * Filled by investStyle from the fetched profile and passed on when the style row is tapped.
     */
    private int style_id;
    private Mine.DataEntity.InvestStyleEntity invest_style;

    /**
     * Builds a bottom-sheet wheel picker whose title, data and confirm action depend on type
     * ("sex" or "district"). The final copy of type lets both button listeners choose the matching
     * update task.
     */
    private void showDialog(String str) {
        View view = View.inflate(this, R.layout.wheelview, null);
        WheelView mWheelView = (WheelView) view.findViewById(R.id.wheelView);
        RelativeLayout rl_selected = (RelativeLayout) view.findViewById(R.id.rl_selected);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        final String type = str;
        TextView tv_selected_name = (TextView) view.findViewById(R.id.tv_selected_name);
        // The sheet is shown before the wheel is filled, and both buttons later close it through
        // getDialogBottom.
        customDialogBottom(view);
        if ("sex".equals(type)) {
            tv_selected_name.setText("请选择性别");
            String[] stringArray = getResources().getStringArray(R.array.sex);
            List<String> stringLists = Arrays.asList(stringArray);
            mWheelView.resetData(stringLists);
            mWheelView.setDefault(0);
        } else if ("district".equals(type)) {
            tv_selected_name.setText("请选择地区");
            ACache aCache = getCacheManager();
            // Locations come from the tag data cached under "program". If any level of it is null,
            // the wheel gets no data from this method.
            AllTags tags = (AllTags) aCache.getAsObject("program");
            if (tags != null) {
                AllTags.DataEntity data = tags.getData();
                if (data != null) {
                    List<String> locations = data.getLocations();
                    if (locations != null && locations.size() > 0) {
                        // Drops the "全部" entry so it cannot be picked as a district.
                        for (int i = 0; i < locations.size(); i++) {
                            if ("全部".equals(locations.get(i))) {
                                locations.remove("全部");
                            }
                        }
                    }
                    mWheelView.resetData(locations);
                    mWheelView.setDefault(0);
                }
            }
        }

        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialogBottom = getDialogBottom();
                if (dialogBottom != null) {
                    dialogBottom.dismiss();
                }
            }
        });
        // The wheel's current text is sent to the server. The label changes only after the task
        // sees a success code, while the sheet closes at once.
        rl_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedText = mWheelView.getSelectedText();
                if ("sex".equals(type)) {
                    new UpdateSexAsyncTask().execute(selectedText);
                } else if ("district".equals(type)) {
                    new UpdateDiscrictAsyncTask().execute(selectedText);
                }
                Dialog dialogBottom = getDialogBottom();
                if (dialogBottom != null) {
                    dialogBottom.dismiss();
                }
            }
        });
    }

    /**
     * Offers camera or gallery; the request codes 1 and 2 used here are the ones onActivityResult
     * switches on.
     */
    private void showPic() {
        View view = View.inflate(this, R.layout.avatar_layout, null);
        customDialogBottom(view);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name.setText("上传头像");
        TextView from_camera = (TextView) view.findViewById(R.id.from_camera);
        TextView from_pic = (TextView) view.findViewById(R.id.from_pic);
        from_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned file is kept so the camera result can be turned into a uri.
                cameraFile = ImageUtil.getImageFromCamer(PersonalInfoActivity.this, 1);
                Dialog dialogBottom = getDialogBottom();
                if (dialogBottom != null) {
                    dialogBottom.dismiss();
                }
            }
        });
        from_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtil.getImageFromPhoto(PersonalInfoActivity.this, 2);
                if (dialogBottom != null) {
                    dialogBottom.dismiss();
                }
            }
        });
    }

    /**
     * Drives the avatar flow in three steps. Codes 1 (camera) and 2 (gallery) both set uri and
     * start cropping it, and code 3 reads the cropped bitmap from uri and uploads it. After the
     * switch, request code 500 handles replies from the name and introduction editors by result
     * code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1://拍照
                try {
                    // If no camera file was created, the crop step is skipped.
                    if (cameraFile != null) {
                        uri = Uri.fromFile(cameraFile);
                        startPhotoZoomCamera2(this, uri, 0);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 2://相册
                // A cancelled gallery pick returns no intent, so nothing is cropped.
                if (data != null) {
                    try {
                        uri = data.getData();
                        startPhotoZoomCamera2(this, uri, 0);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3://裁剪成功
                // Only an accepted crop with a known uri continues; a cancelled crop leaves the
                // avatar as it was.
                if (resultCode == Activity.RESULT_OK && uri != null) {
                    cropBitmap = ImageUtil.getBitmapFromUri(uri, this);
                    if (cropBitmap != null) {
                        File file = BitmapUtil.getFirByBitmap(cropBitmap, "avatar");
                        path = file.getAbsolutePath();
                        //更新头像
                        String name = tvName.getText().toString();
                        String sex = tvSex.getText().toString();
                        String district = tvDistrict.getText().toString();
                        // The order path, name, sex, district matches params[0] to params[3] in
                        // PostAvatarAsyncTask, and sex and district are sent as their displayed
                        // labels.
                        new PostAvatarAsyncTask().execute(new String[]{path, name, sex, district});
                    }
                }
                break;
        }
        //修改名字
        if (requestCode == 500 && resultCode == 500 && data != null) {
            personalName = data.getStringExtra("personalName");
            tvName.setText(personalName);
        }
        //个人介绍
        if (requestCode == 500 && resultCode == 5 && data != null) {
            personalIntroduce = data.getStringExtra("personalIntroduce");
            tvIntroduce.setText(personalIntroduce);
            // The new introduction is also saved through AmayaSPUtil under "personalIntroduce".
            AmayaSPUtil.save("personalIntroduce", personalIntroduce);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The title bar's back image follows the same three-way rule as onBackPressed.
     */
    private void showTitleBar() {
        setTitle("编辑个人信息");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(fromChat)) {
                    finish();
                } else if (!StringUtils.isEmpty(personalName)) {
                    enterMain();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Posts the cropped bitmap so subscribed screens can show the new avatar without refetching.
     */
    private void fragMineUpdateAvatar() {
        EventBus.getDefault().post(new AmayaEvent.avatarUpdate(cropBitmap));
    }

    /**
     * Hands the new name to MainActivity and closes this screen.
     */
    private void enterMain() {
        Intent intent1 = new Intent(this, MainActivity.class);
        intent1.putExtra("personalName", personalName);
        startActivity(intent1);
        finish();
    }

    /**
     * fromChat wins: if it is set, the screen just finishes. Otherwise a changed name goes through
     * enterMain, and an unchanged one just finishes.
     */
    @Override
    public void onBackPressed() {
        if (!StringUtils.isEmpty(fromChat)) {
            finish();
        } else if (!StringUtils.isEmpty(personalName)) {
            enterMain();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only an event whose flag is true triggers a full refetch, which redraws every section
     * through cacheData.
     */
    public void onEventMainThread(AmayaEvent.PersonalEvent event) {
        if (event != null && event.flag) {
            new UserInfoAsnycTask().execute(String.valueOf(userId));
        }
    }

    /**
     * Replaces the whole profile with the event's copy but redraws only the fee label.
     */
    public void onEventMainThread(AmayaEvent.ConsultingEvent event) {
        if (event != null) {
            data = event.data;
            tv_commnet_fee.setText(String.valueOf(data.getConsulting_fee()) + "元");
        }
    }

    public void onEventMainThread(AmayaEvent.ProfileEvent event) {
        if (event != null) {
            tvProfile.setText(event.profile);
        }
    }

    public void onEventMainThread(AmayaEvent.CompanyNameEvent event) {
        if (event != null) {
            tvCompany.setText(event.company);
        }
    }

    public void onEventMainThread(AmayaEvent.PositionNameEvent event) {
        if (event != null) {
            tvPosition.setText(event.position);
        }
    }

    /**
     * Skipped when no profile is loaded; style_id and invest_style feed the style row's click.
     */
    public void investStyle() {
        if (data != null) {
            style_id = data.getInvest_style().getId();
            invest_style = data.getInvest_style();
            tvStyle.setText(invest_style.getContent());
        }
    }

    /**
     * Joins the rounds with "、" between items and nothing after the last one. Example:
     * ["A","B","C"] gives "A、B、C", and an empty list gives "".
     */
    public void investRound() {
        List<String> invest_rounds = data.getInvest_rounds();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < invest_rounds.size(); i++) {
            String s = invest_rounds.get(i);
            if (i == invest_rounds.size() - 1) {
                builder.append(s);
            } else {
                builder.append(s).append("、");
            }
        }
        tvRound.setText(builder.toString());
    }

    /**
     * A non-empty list shows the case section with a fresh StyleAdapter, an empty list hides it,
     * and null leaves it as it was.
     */
    public void investCase() {
        //投资案例
        List<Mine.DataEntity.InvestCasesEntity> invest_cases = data.getInvest_cases();
        if (invest_cases != null && invest_cases.size() > 0) {
            rlInvestCase.setVisibility(View.VISIBLE);
            styleAdapter = new StyleAdapter();
            gridView.setAdapter(styleAdapter);
            styleAdapter.addAll(invest_cases);
        } else if (invest_cases != null && invest_cases.size() == 0) {
            rlInvestCase.setVisibility(View.GONE);
        }
    }

    /**
     * Called from cacheData for the expert and auth_investor identities, after data has been set.
     */
    public void investorCanSee() {
        tvIntroduce.setText(data.getResume());
        tvPosition.setText(data.getTitle());
        //投资风格
        investStyle();

        //投资阶段
        investRound();

        //投资案例
        investCase();
    }

    //绑定手机成功的回调

    public void onEventMainThread(AmayaEvent.BindingSuccessEvent event) {
        // Shows the number carried by the event.
        tvPhone.setText(event.phone);
    }

    /**
     * Uploads the avatar on a background thread. On a success code it broadcasts the new bitmap,
     * stores the returned URL and reloads the image from that URL.
     */
    class PostAvatarAsyncTask extends BaseAsyncTask<String, Void, String> {

        private String pathUrl;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(PersonalInfoActivity.this);
        }

        @Override
        protected String doInBackground(String... params) {
            // pathUrl holds the local file path, not a URL.
            pathUrl = params[0];
            String data = VCAPI.UPDATE_AVATAR(pathUrl, params[1], params[2], params[3]);
            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            // An empty response is ignored, and the loading indicator has been closed before this
            // check in either case.
            if (!StringUtils.isEmpty(s)) {
                JSONObject parse = (JSONObject) JSON.parse(s);
                int code = parse.getIntValue("code");
                if (Constants.SUCCESS == code) {
                    ToastUtil.show("更新成功", true);
                    //发消息
                    fragMineUpdateAvatar();
                    // The "data" value is read as a string and parsed again into its own object,
                    // and the avatar URL is saved under two keys before it is displayed.
                    JSONObject data = (JSONObject) JSON.parse(parse.getString("data"));
                    if (data != null) {
                        String avatarUrl = data.getString("avatar");
                        AmayaSPUtil.save("avatar_url", avatarUrl);
                        AmayaSPUtil.save("myAvatar", avatarUrl);
                        AmayaImageLoader.getInstance().displayImage(avatarUrl, ivAvatar, UIUtil.getDIO(R.drawable.avatar));
                    }
                }
            }
        }
    }

    /**
     * Sends the picked district; the label and stored value change only after a success code.
     */
    class UpdateDiscrictAsyncTask extends BaseAsyncTask<String, Void, String> {

        String discrict;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(PersonalInfoActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            // Kept in a field so onPostExecute can show the same value that was sent.
            discrict = params[0];
            String data = VCAPI.UPDATE_DISCRICT(discrict);
            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            if (!StringUtils.isEmpty(s)) {
                int code = ((JSONObject) JSON.parse(s)).getIntValue("code");
                if (Constants.SUCCESS == code) {
                    ToastUtil.show("更新成功", true);
                    tvDistrict.setText(discrict);
                    // Saved under the key "personalindustry" as written.
                    AmayaSPUtil.save("personalindustry", discrict);
                }
            }
        }
    }

    /**
     * Same flow as the district task: the picked label is sent as-is and shown only after a
     * success code.
     */
    class UpdateSexAsyncTask extends BaseAsyncTask<String, Void, String> {

        String sex;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(PersonalInfoActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            sex = params[0];
            String data = VCAPI.UPDATE_SEX(sex);
            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            if (!StringUtils.isEmpty(s)) {
                int code = ((JSONObject) JSON.parse(s)).getIntValue("code");
                if (Constants.SUCCESS == code) {
                    ToastUtil.show("更新成功", true);
                    tvSex.setText(sex);
                    AmayaSPUtil.save("personalsex", sex);
                }
            }
        }
    }

    /*
获取用户信息
*/
    class UserInfoAsnycTask extends BaseAsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(PersonalInfoActivity.this, "");
        }

        /**
         * id[0] is the user id as text.
         */
        @Override
        protected String doInBackground(String... id) {
            String anotherpersonalInfo = VCAPI.GETUSERINFOME(id[0]);
            return anotherpersonalInfo;
        }

        /**
         * Closes the loading indicator, reveals the scroll view, parses the reply into Mine,
         * caches its data under "personalData" and fills the screen. A null or malformed reply
         * fails inside the try and is only printed, leaving the indicator closed and the earlier
         * values on screen.
         */
        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            try {
                UIUtil.cancelLoading();
                scrollView.setVisibility(View.VISIBLE);
                //获取个人数据
                Mine mineBean = JSONObject.parseObject(str, Mine.class);
                data = mineBean.getData();
                ACache aCache = getCacheManager();
                // Cached before drawing, so the cache already holds the object even if cacheData
                // then throws.
                aCache.put("personalData", data);

                cacheData(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}

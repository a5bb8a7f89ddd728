/*
 * Shows a form for creating or editing one investment case and sends it to the presenter. The
 * intent's "type" extra picks the mode; in edit mode the form is filled from a serialized
 * InvestCasesEntity and the delete button is shown. Values come back from other screens and
 * dialogs as EventBus events or listener callbacks, and are kept both in the TextViews and in
 * fields such as name, amount, unit, year and month. Save validates the visible text, shows a
 * loading indicator and calls createCase or updateCase. The presenter's success or error event
 * cancels the indicator, and success posts PersonalEvent and closes the screen.
 */
package vc.cn.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import vc.cn.R;
import vc.cn.bean.AllTags;
import vc.cn.bean.Mine;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IInvestCasePresenter;
import vc.cn.presenter.impl.InvestCasePresenter;
import vc.cn.util.ActivityUtils;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.BitmapUtil;
import vc.cn.util.ImageUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.view.AvatarDialog;
import vc.cn.view.DateDialog;
import vc.cn.view.RoundDialog;

/**
 * 添加、编辑投资案例
 */
public class InvestCaseActivity extends BaseActivity<IInvestCasePresenter> implements RoundDialog.RoundListener
        , DateDialog.DateListener, AvatarDialog.CameraListener {

    @Bind(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_profile)
    TextView tvProfile;
    @Bind(R.id.tv_round)
    TextView tvRound;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Id of the case being edited. It stays 0 unless editCase runs, and it is what updateCase and
     * deleteCase receive.
     */
    private int invest_case_id;
    /**
     * Set by AvatarDialog through getCameraFile; the camera result (request code 1) crops this
     * file.
     */
    private File cameraFile;
    private String pathString = Environment.getExternalStorageDirectory() + File.separator + "vc"
            + File.separator + "file.zip";
    /**
     * Absolute path of the cropped avatar written in onActivityResult. It stays empty if no new
     * picture was chosen, and is passed as is to createCase or updateCase.
     */
    private String path = "";
    private Uri uri;
    private String name;
    private String resume;
    private String amount;
    /**
     * 0 means the amount is in 万元 (ten thousand yuan) and 1 means 万美元 (ten thousand US dollars);
     * any other value leaves tvMoney unchanged. It is 0 in create mode until an AmountEvent
     * arrives.
     */
    private int unit;
    /**
     * year and month are set by editCase or by the DateDialog callbacks getYear and getMonth. They
     * are sent separately on save, while tvTime holds only the display text.
     */
    private String year;
    private String month;

    private String type;


    @Override
    protected IInvestCasePresenter setIAmayaPresenter() {
        return new InvestCasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_case);
        ButterKnife.bind(this);
        // Registration happens before any edit screen can post ProgramNameEvent, AmountEvent and
        // the like. onDestroy unregisters, so the finished activity receives nothing more.
        EventBus.getDefault().register(this);
        initView();
        showTitleBar();
    }

    private void initView() {
        //type 为 "create"：创建； "edit"：编辑
        type = getIntent().getStringExtra("type");
        // A missing or unknown type leaves the form empty, as in create. The save handler then
        // matches neither branch and calls no presenter method.
        if ("create".equals(type)) {
            //create
        } else if ("edit".equals(type)) {
            //edit
            editCase();
        }
    }

    /**
     * 编辑跳转进来，展示旧数据
     */
    private void editCase() {
        tvDelete.setVisibility(View.VISIBLE);
        // The entity must be in the intent as a Serializable under "invest_case". Its invest date
        // list must hold the year at index 0 and the month at index 1; for example, year Y and
        // month M display as Y年M月.
        Mine.DataEntity.InvestCasesEntity invest_case = (Mine.DataEntity.InvestCasesEntity) getIntent().getSerializableExtra("invest_case");
        invest_case_id = invest_case.getId();
        AmayaImageLoader.getInstance().displayImage(invest_case.getAvatar(), ivAvatar, UIUtil.getDIO(R.drawable.none_prm));
        name = invest_case.getName();
        tvName.setText(name);
        resume = invest_case.getResume();
        tvProfile.setText(resume);
        tvRound.setText(invest_case.getRound());
        amount = invest_case.getAmount();
        unit = invest_case.getUnit();
        // For example, amount 500 with unit 1 shows 500万美元. The save handler later strips this
        // suffix off again.
        if (unit == 0) {
            tvMoney.setText(amount + "万元");
        } else if (1 == unit) {
            tvMoney.setText(amount + "万美元");
        }
        List<String> invest_date = invest_case.getInvest_date();
        year = invest_date.get(0);
        month = invest_date.get(1);
        String time = year + "年" + month + "月";
        tvTime.setText(time);
    }

    private void showTitleBar() {
        setTitle(getString(R.string.invest_case));
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right-hand save text in the title bar is the only path to createCase or updateCase.
        addItemText(false, true, addRightView(this, getString(R.string.save_text)),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (noEmpty()) {
                            UIUtil.showLoading(InvestCaseActivity.this, "");
                            // The amount is read back from the displayed text: splitting "500万元"
                            // or "500万美元" on 万 and taking index 0 gives "500", while unit travels
                            // separately as its number. The round is taken straight from tvRound
                            // because no field holds it.
                            if ("create".equals(type)) {
                                //create form
                                amayaPresenter.createCase(path, tvName.getText().toString(),
                                        tvProfile.getText().toString(), tvRound.getText().toString(),
                                        tvMoney.getText().toString().split("万")[0], year, month,
                                        String.valueOf(unit));
                            } else if ("edit".equals(type)) {
                                //edit form
                                amayaPresenter.updateCase(String.valueOf(invest_case_id),
                                        path, tvName.getText().toString(),
                                        tvProfile.getText().toString(), tvRound.getText().toString(),
                                        tvMoney.getText().toString().split("万")[0], year, month,
                                        String.valueOf(unit));
                            }
                        }
                    }
                });
    }

    /**
     * 编辑投资案例
     *
     * @param event
     */
    public void onEventMainThread(AmayaEvent.InvestCaseEvent event) {
        // The update, create and delete success handlers share one pattern. Each cancels the
        // loading indicator, posts PersonalEvent(true) for other subscribers, shows a toast and
        // finishes.
        UIUtil.cancelLoading();
        if (event != null) {
            EventBus.getDefault().post(new AmayaEvent.PersonalEvent(true));
            ToastUtil.show("更新成功", true);
            finish();
        }
    }

    /**
     * 编辑投资案例，error
     *
     * @param event
     */
    public void onEventMainThread(AmayaEvent.InvestCaseError event) {
        // Error handlers keep the screen open with its input intact and toast the message carried
        // by the event.
        UIUtil.cancelLoading();
        if (event != null) {
            ToastUtil.show(event.msg, false);
        }
    }

    /**
     * 创建投资案例
     *
     * @param event
     */
    public void onEventMainThread(AmayaEvent.InvestCreateCaseEvent event) {
        UIUtil.cancelLoading();
        if (event != null) {
            EventBus.getDefault().post(new AmayaEvent.PersonalEvent(true));
            ToastUtil.show("创建成功", true);
            finish();
        }
    }

    /**
     * 创建投资案例，error
     *
     * @param event
     */
    public void onEventMainThread(AmayaEvent.InvestCreateCaseError event) {
        UIUtil.cancelLoading();
        if (event != null) {
            ToastUtil.show(event.msg, false);
        }
    }

    public void onEventMainThread(AmayaEvent.DeleteCaseEvent event) {
        UIUtil.cancelLoading();
        if (event != null) {
            EventBus.getDefault().post(new AmayaEvent.PersonalEvent(true));
            ToastUtil.show("删除成功", true);
            finish();
        }
    }

    public void onEventMainThread(AmayaEvent.DeleteCaseError event) {
        UIUtil.cancelLoading();
        if (event != null) {
            ToastUtil.show(event.msg, false);
        }
    }

    /**
     * These events carry values edited on the screens opened from onClick. Each is stored in a
     * field, so the next edit screen opens with the latest value, and is also shown in the
     * TextView that save reads.
     */
    public void onEventMainThread(AmayaEvent.ProgramNameEvent event) {
        UIUtil.cancelLoading();
        if (event != null) {
            this.name = event.name;
            tvName.setText(this.name);
        }
    }

    public void onEventMainThread(AmayaEvent.ProgramProfileEvent event) {
        UIUtil.cancelLoading();
        if (event != null) {
            this.resume = event.profile;
            tvProfile.setText(this.resume);
        }
    }

    /**
     * A unit other than 0 or 1 still updates amount and unit, but leaves tvMoney showing the old
     * text.
     */
    public void onEventMainThread(AmayaEvent.AmountEvent event) {
        UIUtil.cancelLoading();
        if (event != null) {
            amount = event.amout;
            unit = event.unit;
            if (unit == 0) {
                tvMoney.setText(amount + "万元");
            } else if (unit == 1) {
                tvMoney.setText(amount + "万美元");
            }
        }
    }

    @OnClick({R.id.iv_avatar, R.id.rl_profile, R.id.rl_round, R.id.rl_money, R.id.rl_time
            , R.id.tv_delete, R.id.rl_name})
    public void onClick(View view) {
        // Avatar and time open dialogs that report back through the CameraListener and
        // DateListener callbacks. Name, profile and amount open separate screens via ActivityUtils
        // with the current value, and their results return as events. Delete goes straight to the
        // presenter.
        switch (view.getId()) {
            case R.id.iv_avatar:
                AvatarDialog dialog = new AvatarDialog();
                dialog.show(getSupportFragmentManager(), "avatar");
                break;
            case R.id.rl_profile:
                ActivityUtils.getInstance().enterEditProfile(this, resume);
                break;
            case R.id.rl_round:
                showRound();
                break;
            case R.id.rl_money:
                ActivityUtils.getInstance().enterEditAmount(this, amount, unit, type);
                break;
            case R.id.rl_time:
                DateDialog dateDialog = new DateDialog();
                dateDialog.show(getSupportFragmentManager(), "date");
                break;
            case R.id.tv_delete:
                UIUtil.showLoading(InvestCaseActivity.this, "");
                // invest_case_id is 0 unless editCase ran.
                amayaPresenter.deleteCase(String.valueOf(invest_case_id));
                break;
            case R.id.rl_name:
                ActivityUtils.getInstance().enterEditName(this, name);
                break;
        }
    }

    /**
     * Builds the list for RoundDialog from the cached "program" AllTags, removing the "全部" (all)
     * entry. If the cache, its data or its rounds are missing, rounds stays null and the dialog
     * receives null under "round".
     */
    private void showRound() {
        ArrayList<String> rounds = null;

        AllTags allTags = (AllTags) getCacheManager().getAsObject("program");
        if (allTags != null) {
            AllTags.DataEntity data = allTags.getData();
            if (data != null) {
                rounds = (ArrayList) data.getRounds();
                if (rounds != null && rounds.size() > 0) {
                    for (int i = 0; i < rounds.size(); i++) {
                        if ("全部".equals(rounds.get(i))) {
                            rounds.remove("全部");
                        }
                    }
                }
            }
        }

        RoundDialog dialog = new RoundDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("round", rounds);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "round");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * RoundDialog reports the chosen round here, and it is shown directly; save reads it back from
     * tvRound.
     */
    @Override
    public void getRound(String roundName) {
        tvRound.setText(roundName);
    }

    @Override
    public void getTime(String time) {
        // Only the display text changes here. The values sent on save come from getYear and
        // getMonth.
        tvTime.setText(time);
    }

    @Override
    public void getYear(String year) {
        this.year = year;
    }

    @Override
    public void getMonth(String month) {
        this.month = month;
    }

    /**
     * 检查必填项是否为空，为空时提示并返回 false
     */
    public boolean noEmpty() {
        // Checks the fields in form order and stops at the first empty one, so each save shows at
        // most one toast; for example, a missing name hides a missing round. It reads the visible
        // text, so values restored by editCase count as filled.
        if (StringUtils.isEmpty(tvName.getText().toString())) {
            ToastUtil.show("项目名称不能为空", false);
            return false;
        } else if (StringUtils.isEmpty(tvProfile.getText().toString())) {
            ToastUtil.show("项目简介不能为空", false);
            return false;
        } else if (StringUtils.isEmpty(tvRound.getText().toString())) {
            ToastUtil.show("请选择投资轮次", false);
            return false;
        } else if (StringUtils.isEmpty(tvMoney.getText().toString())) {
            ToastUtil.show("请输入投资案例金额", false);
            return false;
        } else if (StringUtils.isEmpty(tvTime.getText().toString())) {
            ToastUtil.show("请选择投资案例时间", false);
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the camera, 2 the gallery and 3 the crop. Codes 1 and 2 both store the
        // source uri and start cropping, and 3 reads the image back from that same uri, so uri
        // must keep its value between the two results. resultCode is checked only for the crop,
        // where -1 is Activity.RESULT_OK.
        switch (requestCode) {
            // 拍照返回
            case 1:
                try {
                    // cameraFile is null unless AvatarDialog called getCameraFile first; in that
                    // case nothing happens.
                    if (cameraFile != null) {
                        uri = Uri.fromFile(cameraFile);
                        startPhotoZoomCamera2(this, uri, 0);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            // 相册选择返回
            case 2:
                if (data != null) {
                    try {
                        uri = data.getData();
                        startPhotoZoomCamera2(this, uri, 0);

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // 裁剪返回
            case 3:
                if (resultCode == -1 && uri != null) {
                    Bitmap cropBitmap = ImageUtil.getBitmapFromUri(uri, this);
                    if (cropBitmap != null) {
                        ivAvatar.setImageBitmap(cropBitmap);
                        // The cropped bitmap is written to a file named from "avatar", and its
                        // path is kept for the presenter call at save time.
                        File file = BitmapUtil.getFirByBitmap(cropBitmap, "avatar");
                        path = file.getAbsolutePath();
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getCameraFile(File cameraFile) {
        this.cameraFile = cameraFile;
    }
}

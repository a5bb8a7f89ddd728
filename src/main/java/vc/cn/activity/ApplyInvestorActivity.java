/*
 * Screen where a user applies as an individual angel investor by choosing a qualification basis
 * from a wheel, attaching a business-card photo and an identity-card photo, and ticking a
 * truthfulness checkbox. Each photo comes from the camera or gallery through a bottom dialog and
 * goes through a crop step; the cropped bitmap is then shown and written to a file whose path is
 * kept. The submit button validates all inputs, zips both image files into one archive on external
 * storage, then posts the chosen type with the archive path. handleJsonString closes the screen
 * when that post succeeds.
 */
package vc.cn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import vc.cn.R;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.BitmapUtil;
import vc.cn.util.ImageUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.ZipControl;
import vc.cn.util.Constants;
import vc.cn.view.WheelView;

public class ApplyInvestorActivity extends BaseActivity {

    /**
     * Set when the camera is launched, so the request-code-1 result, which ignores the returned
     * Intent, can build its Uri from this file.
     */
    private File cameraFile;

    @Bind(R.id.tv_finance)
    TextView tvFinance;
    @Bind(R.id.rl_finance)
    RelativeLayout rlFinance;
    @Bind(R.id.iv_card)
    ImageView iv_card;
    @Bind(R.id.iv_card_real)
    ImageView iv_card_real;
    @Bind(R.id.iv_identify)
    ImageView iv_identify;
    @Bind(R.id.iv_identify_real)
    ImageView iv_identify_real;
    @Bind(R.id.cb)
    CheckBox cb;

    /**
     * Holds the image being cropped; set by the camera or gallery result and read again when the
     * crop result arrives under request code 3 or 33.
     */
    private Uri uri;
    private String financeText = "";

    /**
     * Wheel index of the chosen qualification basis, -1 until the user confirms a choice; mapped
     * to the API type name on submit.
     */
    int selected = -1;

    private String types = "";
    /**
     * 0 for the business card, 1 for the identity card; set before the picker opens and passed on
     * to the crop step.
     */
    private int picType = 0;

    String pathString = Environment.getExternalStorageDirectory() + File.separator + "vc" + File.separator + "file.zip";

    /**
     * Absolute paths of the saved card and identity images; an empty string means that photo has
     * not been cropped yet, and submit refuses to proceed.
     */
    String path = "";
    String path1 = "";


    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        // This screen supplies no presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_investors);
        // Binding must follow setContentView, because the generated binder requires each view id
        // to be present in the layout.
        ButterKnife.bind(this);
        showTitleBar();
    }

    @OnClick({R.id.rl_finance,R.id.rl_card,R.id.rl_identity,R.id.ll_checked})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.rl_finance:
                showFinance();
                break;
            case R.id.rl_card:
                // picType is set before the dialog opens so the crop step launched from
                // onActivityResult knows which photo it is producing.
                picType = 0;
                showPic(0);
                break;
            case R.id.rl_identity:
                picType = 1;
                showPic(1);
                break;
            case R.id.ll_checked:
                // The whole row toggles the checkbox, so a tap anywhere on it flips the
                // affirmation.
                if (cb.isChecked()){
                    cb.setChecked(false);
                }else{
                    cb.setChecked(true);
                }
                break;
        }
    }

    private void showPic(int type) {
        // The chooser is shown through customDialogBottom before its children are wired; request
        // code 1 starts the camera and 2 the gallery, matching the cases in onActivityResult.
        View view = View.inflate(this, R.layout.avatar_layout, null);
        customDialogBottom(view);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        if (type == 0){
            tv_name.setText("上传名片");
        }else if (type == 1){
            tv_name.setText("上传身份证");
        }
        TextView from_camera = (TextView) view.findViewById(R.id.from_camera);
        TextView from_pic = (TextView) view.findViewById(R.id.from_pic);
        from_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraFile = ImageUtil.getImageFromCamer(ApplyInvestorActivity.this, 1);
                Dialog dialogBottom = getDialogBottom();
                if (dialogBottom != null) {
                    dialogBottom.dismiss();
                }
            }
        });
        from_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageUtil.getImageFromPhoto(ApplyInvestorActivity.this, 2);
                if (dialogBottom != null) {
                    dialogBottom.dismiss();
                }
            }
        });

    }

    private void showFinance(){
        // Options come from the finance string array; their order matters because submit maps
        // index 0, 1 and 2 to fixed type names.
        final String[] stringArray = getResources().getStringArray(R.array.finance);
        final List<String> stringLists = Arrays.asList(stringArray);
        View view = View.inflate(this, R.layout.wheelview, null);
        final WheelView mWheelView = (WheelView) view.findViewById(R.id.wheelView);
        final RelativeLayout rl_selected = (RelativeLayout) view.findViewById(R.id.rl_selected);
        final RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        customDialogBottom(view);
        mWheelView.resetData(stringLists);
        mWheelView.setDefault(0);

        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialogBottom = getDialogBottom();
                if (dialogBottom != null){
                    dialogBottom.dismiss();
                }
            }
        });

        rl_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index and text are stored together, so a non-empty financeText means selected
                // holds the confirmed index.
                String selectedText = mWheelView.getSelectedText();
                selected = mWheelView.getSelected();
                tvFinance.setText(selectedText);
                financeText = selectedText;
                Dialog dialogBottom = getDialogBottom();
                if (dialogBottom != null){
                    dialogBottom.dismiss();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results flow from picker to crop to preview: codes 1 and 2 hand the source Uri to the
        // crop step, and 3 or 33 show the cropped card or identity image and save it.
        switch (requestCode) {
            case 1:
                try {
                    if (resultCode == RESULT_OK && cameraFile != null) {
                        uri = Uri.fromFile(cameraFile);
                        startPhotoZoomCamera2(this, uri, picType);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                if (data != null) {
                    try {
                        uri = data.getData();
                        startPhotoZoomCamera2(this, uri, picType);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 3:
                if (resultCode == RESULT_OK && uri != null) {
                    // The bitmap is read back from the field uri, not from data, so uri must still
                    // point at the image when the crop finishes; the placeholder view is hidden
                    // and the preview shown.
                    Bitmap cropBitmap = ImageUtil.getBitmapFromUri(uri, this);
                    iv_card.setVisibility(View.GONE);
                    iv_card_real.setVisibility(View.VISIBLE);
                    iv_card_real.setImageBitmap(cropBitmap);
                    // The saved file's path is what submit checks and zips; "0" here and "1" in
                    // case 33 are the tags passed for the card and identity images.
                    File file = BitmapUtil.getFirByBitmap(cropBitmap,"0");
                    path = file.getAbsolutePath();
                }
                break;

            case 33:
                if (resultCode == RESULT_OK && uri != null) {
                    Bitmap cropBitmap = ImageUtil.getBitmapFromUri(uri, this);
                    iv_identify.setVisibility(View.GONE);
                    iv_identify_real.setVisibility(View.VISIBLE);
                    iv_identify_real.setImageBitmap(cropBitmap);
                    File file1 = BitmapUtil.getFirByBitmap(cropBitmap,"1");
                    path1 = file1.getAbsolutePath();
                }
                break;
        }

        // The base class still receives every result after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showTitleBar() {
        setTitle("个人天使申请");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Submit checks completeness before the checkbox, so an incomplete form reports missing
        // info even when the box is unchecked.
        addItemText(false, true, addRightView(this, "提交"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.isEmpty(financeText)  || "".equals(path) || "".equals(path1)){
                            ToastUtil.show("请补全信息",true);
                            return;
                        }
                        if (!cb.isChecked()){
                            ToastUtil.show("请勾选真实性承诺",true);
                            return;
                        }

                        // Example: choosing the second wheel entry gives selected 1 and types
                        // "annual_income"; any other index leaves types at its previous value.
                        if (selected == 0){
                            types = "assets";
                        }else if (selected == 1){
                            types = "annual_income";
                        }else if(selected == 2){
                            types = "invest_exp";
                        }

                        String[] objects = new String[]{path,path1};
                        ZipControl mZipControl = new ZipControl();
                        // If zipping throws, the user sees a failure toast and nothing is posted;
                        // the loading indicator is shown only after zipping returns.
                        try {
                            mZipControl.writeByApacheZipOutputStream(objects,pathString,"http://www.company.example");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            ToastUtil.show("提交失败",true);
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.show("提交失败",true);
                            return;
                        }
                        UIUtil.showLoading(ApplyInvestorActivity.this,"");
                        VCAPI.getInstance(getVcHttpInterface()).postIndividual(types,pathString);
                    }
                }
        );
    }

    @Override
    public int handleJsonString(String urlId, String jsonString) {
        // The base class parses the status code; only a successful reply for the INDIVIDUAL URL
        // shows the success toast and closes the screen.
        int stateCode = super.handleJsonString(urlId, jsonString);
        if (stateCode == Constants.SUCCESS) {
            if (urlId.equals(AmayaUrls.INDIVIDUAL)){
                ToastUtil.show("提交成功",true);
                finish();
            }

        }
        // Loading is cancelled for every reply this method receives, failures included.
        UIUtil.cancelLoading();
        return stateCode;

    }
}

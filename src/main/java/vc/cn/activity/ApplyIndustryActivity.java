/*
 * Collects and submits an application from an institutional investor. The name comes back from
 * EditAuthoryActivity under request code 400, and the position comes from a wheel picker. Round
 * and industry tags are picked in grid dialogs that are fed from the cached "program" tag list,
 * which CatchParamsAsync fetches when it is missing. A business card image is taken from the
 * camera (code 1) or the gallery (code 2), and under code 3 it is saved to a file. The title bar's
 * submit button checks every field, zips the card file to pathString and posts everything;
 * handleJsonString closes the screen once the post succeeds.
 */
package vc.cn.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vc.cn.R;
import vc.cn.adapter.VCGridAdapter;
import vc.cn.bean.AllTags;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.BitmapUtil;
import vc.cn.util.EncryptUtil;
import vc.cn.util.ImageUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.ZipControl;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.WheelView;

/**
 * 类描述:提交机构投资人资料
 */
public class ApplyIndustryActivity extends BaseActivity {
    /**
     * View fields are filled by the generated ViewBinder in onCreate and set to null again on
     * unbind.
     */
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.tv_invest_count)
    TextView tvInvestCount;
    @Bind(R.id.tv_invest_info)
    TextView tvInvestInfo;
    @Bind(R.id.iv_card)
    ImageView ivCard;
    /**
     * Set when the camera option is chosen, and read back in onActivityResult under request code
     * 1.
     */
    private File cameraFile;
    private List<String> industries;
    @Bind(R.id.iv_card_real)
    ImageView iv_card_real;
    @Bind(R.id.cb)
    CheckBox cb;
    private List<String>  rounds;
    /**
     * Latest image source from the camera or the gallery; request code 3 decodes the bitmap from
     * this uri.
     */
    private Uri uri;
    private String nameText = "";
    private String positionText = "";
    private int picType = 0;
    /**
     * maps holds the selected round tags and maps1 the selected industry tags, keyed by Integer;
     * the adapter can swap either one through updateMaps and updateMaps1.
     */
    private Map<Integer,String> maps = new HashMap<>();
    private Map<Integer,String> maps1 = new HashMap<>();
    /**
     * Absolute path of the saved card bitmap; while it is still empty, submit is refused.
     */
    String path = "";
    /**
     * Comma-prefixed Base64 strings built by getValues; submit is refused while either one is
     * empty.
     */
    private String  industryValue = "";
    private String  roundValue = "";
    /**
     * Target of the zip archive, which is also the file path passed to postOrganization.
     */
    String pathString =  Environment.getExternalStorageDirectory()+ File.separator+"vc"+File.separator+"file.zip";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_industry);
        // Binding must come before showTitleBar, because the submit listener reads the bound views
        // and cb.
        ButterKnife.bind(this);
        showTitleBar();
        initData();
    }

    private void initData() {
        //本地是否有配置文件
        AllTags allTags = (AllTags) getCacheManager().getAsObject("program");
        // With no cached tags and no network, nothing is fetched, and the round and industry
        // dialogs open with no items and no working buttons.
        if (allTags == null) {
            if (UIUtil.checkNet()) {
                new CatchParamsAsync().execute();
            }
        }
    }

    @OnClick({R.id.rl_organization_name, R.id.rl_position, R.id.rl_invest_count, R.id.rl_invest_info,R.id.rl_card,R.id.ll_checked})
    public void onClick(View v) {
        // The six ids here match the six rows that the ViewBinder routes to this method.
        switch (v.getId()) {
            case R.id.rl_organization_name://姓名
                Intent intent = new Intent(this, EditAuthoryActivity.class);
                intent.putExtra("content", nameText);
                // Request code 400; onActivityResult reads the "name" extra only when the result
                // code is also 400.
                startActivityForResult(intent, 400);
                break;
            case R.id.rl_position://投资职位
                showPosition();
                break;
            case R.id.rl_invest_count://投资轮次
                // The current selection map is handed to the dialog's adapter.
                showDialog("round", maps);
                break;
            case R.id.rl_invest_info://投资领域
                showDialog("industry", maps1);
                break;
            case R.id.rl_card://名片
                picType = 0;
                showPic(0);
                break;
            case R.id.ll_checked :
                // Toggles the checkbox, so the whole row works as its tap target.
                if(cb.isChecked()){
                    cb.setChecked(false);
                }else{
                    cb.setChecked(true);
                }
                break;
        }
    }

    /**选择投资职位
     *
     */
    private void showPosition() {
        // Options come from a string array resource, and the wheel starts at index 0.
        String[] stringArray = getResources().getStringArray(R.array.position);
        List<String> stringLists = Arrays.asList(stringArray);
        View view = View.inflate(this, R.layout.wheelview, null);
        final WheelView mWheelView = (WheelView) view.findViewById(R.id.wheelView);
        RelativeLayout rl_selected = (RelativeLayout) view.findViewById(R.id.rl_selected);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        // customDialogBottom shows the view; the buttons fetch it back through getDialogBottom to
        // dismiss it, with a null check in case it is absent.
        customDialogBottom(view);
        // 重置内容
        mWheelView.resetData(stringLists);
        //设置默认选中项
        mWheelView.setDefault(0);
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialogBottom = getDialogBottom();
                if (dialogBottom != null) {
                    dialogBottom.dismiss();
                }
            }
        });
        rl_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // positionText and the label change only on confirm, so cancel keeps the earlier
                // choice.
                String selectedText = mWheelView.getSelectedText();//选中的文本
                tvPosition.setText(selectedText);
                positionText = selectedText;
                Dialog dialogBottom = getDialogBottom();
                if (dialogBottom != null) {
                    dialogBottom.dismiss();
                }
            }
        });

    }

    /**选择投资轮次,投资领域
     */
    private void showDialog(final String type, Map<Integer, String> maps) {
        View view = View.inflate(this, R.layout.tag_flowlayout, null);
        customDialogBottom(view);
        GridView gridview = (GridView) view.findViewById(R.id.gridview);
        final VCGridAdapter adapter = new VCGridAdapter(this, type, maps);
        gridview.setAdapter(adapter);
        TextView tv_selected_name = (TextView) view.findViewById(R.id.tv_selected_name);
        RelativeLayout rl_selected = (RelativeLayout) view.findViewById(R.id.rl_selected);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);

        // When the cache is empty, the adapter stays empty and neither button gets a listener.
        final AllTags allTags = (AllTags) getCacheManager().getAsObject("program");
        if (allTags != null) {
            AllTags.DataEntity data = allTags.getData();
            if (data != null) {
                if ("industry".equals(type)) {
                    tv_selected_name.setText("投资行业");
                    industries = data.getIndustries();
                    // Takes every "全部" entry out of the list before it reaches the adapter.
                    if (industries != null && industries.size() > 0) {
                        for (int i=0;i<industries.size();i++) {
                            String string = industries.get(i);
                            if("全部".equals(string)){
                                industries.remove("全部");
                            }
                        }
                    }
                    adapter.addAll(industries, true);
                } else if ("round".equals(type)) {
                    tv_selected_name.setText("投资轮次");
                    rounds = data.getRounds();
                    if (rounds != null && rounds.size() > 0) {
                        for (int i=0;i<rounds.size();i++) {
                            String string = rounds.get(i);
                            if("全部".equals(string)){
                                rounds.remove("全部");
                            }
                        }
                    }

                    adapter.addAll(rounds, true);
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
            rl_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog dialogBottom = getDialogBottom();
                    if (dialogBottom != null) {
                        dialogBottom.dismiss();
                    }
                    // ApplyIndustryActivity.this.maps is needed because the parameter shadows the
                    // field; after updateMaps, the field can be a different map from the one given
                    // to the adapter.
                    if ("round".equals(type)) {
                        getValues(ApplyIndustryActivity.this.maps,type);
                        showText(ApplyIndustryActivity.this.maps,tvInvestCount);
                    }else if("industry".equals(type)){
                        getValues(maps1,type);
                        showText(maps1,tvInvestInfo);
                    }

                }
            });

        }
    }

    /**
     * With more than one tag, this shows the first entry in HashMap iteration order plus the
     * count; for example, three tags give "<first>等3个标签". One tag shows its value, zero clears the
     * text, and a null map leaves the label unchanged.
     */
    private void showText(Map<Integer, String> maps, TextView view) {
        if(maps != null&&maps.size() > 1){
            for (Map.Entry<Integer, String> entry : maps.entrySet()) {
                String value = entry.getValue();
                view.setText(value+"等"+String.valueOf(maps.size())+"个标签");
                break;
            }
        }else if(maps != null && maps.size() == 1){
            for (Map.Entry<Integer, String> entry : maps.entrySet()) {
                String value = entry.getValue();
                view.setText(value);
            }
        }else if(maps != null && maps.size() == 0){
            view.setText("");
        }

    }

    /**
     * Each value is Base64 encoded and added after a comma, so two tags give ",X,Y". An empty or
     * null map gives "", which fails the submit check.
     */
    private void getValues(Map<Integer, String> maps,String type) {
        StringBuilder values = new StringBuilder();
        if (maps != null&&maps.size() > 0) {
            for (Map.Entry<Integer, String> entry : maps.entrySet()) {
                String value =  entry.getValue();
                value = EncryptUtil.encryptBASE64(value);
                values.append(",").append(value);
            }
        }
        if("industry".equals(type)){
            industryValue = values.toString();
        }else if("round".equals(type)){
            roundValue = values.toString();
        }
    }


    /**
     * Replaces the field reference rather than copying entries, so the confirm handler reads
     * whichever map was set last.
     */
    public void updateMaps(Map<Integer, String> maps) {
        this.maps = maps;
    }
    public void updateMaps1(Map<Integer, String> maps1) {
        this.maps1 = maps1;
    }

    /**
     * 选择图片
     */
    private void showPic(int type) {
        // type 0 titles the sheet for a business card and type 1 for an ID card; other values
        // leave the layout's default title.
        View view = View.inflate(this, R.layout.avatar_layout, null);
        customDialogBottom(view);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        if (type == 0) {
            tv_name.setText("上传名片");
        } else if (type == 1) {
            tv_name.setText("上传身份证");
        }
        TextView camera = (TextView) view.findViewById(R.id.from_camera);
        TextView photo = (TextView) view.findViewById(R.id.from_pic);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1; the file is kept so the result handler can build a uri from it.
                cameraFile = ImageUtil.getImageFromCamer(ApplyIndustryActivity.this, 1);
                Dialog dialogBottom = getDialogBottom();
                if (dialogBottom != null) {
                    dialogBottom.dismiss();
                }
            }
        });

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2; the chosen image's uri arrives in the result intent.
                ImageUtil.getImageFromPhoto(ApplyIndustryActivity.this, 2);
                if (dialogBottom != null) {
                    dialogBottom.dismiss();
                }
            }
        });
    }

    /**
     * 处理图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Code 1 acts only on RESULT_OK; code 2 does not check resultCode; code 3 acts only on
        // RESULT_OK and a non-null uri.
        switch (requestCode) {
            case 1:
                // 拍照后读取图片
                try {
                    // A cancelled capture returns a result other than RESULT_OK and is ignored, so
                    // the earlier image stays.
                    if (cameraFile != null && resultCode == Activity.RESULT_OK) {
                        uri = Uri.fromFile(cameraFile);
                        startPhotoZoomCamera2(ApplyIndustryActivity.this, uri, 0);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 2:// 相册读取照片
                if (data != null) {
                    try {
                        Uri uris = data.getData();
                        uri = uris;
                        // The gallery uri is stored in uri as well, so request code 3 decodes from
                        // the same source.
                        startPhotoZoomCamera2(ApplyIndustryActivity.this, uris, 0);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    if (uri != null) {
                        // Swaps the placeholder ivCard for iv_card_real and writes the bitmap to a
                        // file named with "0". Its path is what allows submit to pass.
                        Bitmap bitmap = ImageUtil.getBitmapFromUri(uri, this);//获取bitmap图片
                        ivCard.setVisibility(View.GONE);
                        iv_card_real.setVisibility(View.VISIBLE);
                        iv_card_real.setImageBitmap(bitmap);
                        File outputFile = BitmapUtil.getFirByBitmap(bitmap, "0");
                        path = outputFile.getAbsolutePath();
                    }
                }
        }
        // Checked apart from the switch, because 400 is not one of the image codes.
        if (requestCode == 400 && resultCode == 400 && data != null) {
            nameText = data.getStringExtra("name");
            tvName.setText(nameText);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showTitleBar() {
        setTitle("机构投资人申请");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Submit checks that the name, position, round and industry values and the card path are
        // all filled. Only then does it require the truthfulness checkbox, and after that it zips
        // the single card file and posts.
        addItemText(false, true, addRightView(this, "提交"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String organization = tvName.getText().toString();
                String positionString = tvPosition.getText().toString();
                if (!StringUtils.isEmpty(organization) && !StringUtils.isEmpty(positionString)
                        &&!StringUtils.isEmpty(roundValue)
                        &&!StringUtils.isEmpty(industryValue)
                        &&!"".equals(path)) {
                    if(!cb.isChecked()){
                        ToastUtil.show("请勾选真实性承诺",true);
                    }else{
                        // Only the card image is archived, and the archive is written to
                        // pathString.
                        String[] split = {path};
                        ZipControl mZipControl =  new ZipControl() ;
                        // Zip failures are logged, and the request below is then not sent.
                        try {
                            mZipControl.writeByApacheZipOutputStream(split, pathString, "http://www.sample.example");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            ToastUtil.show("提交失败",true);
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.show("提交失败",true);
                            return;
                        }
                        // The loading spinner stays up until handleJsonString cancels it.
                        UIUtil.showLoading(ApplyIndustryActivity.this, "");
                        VCAPI.getInstance(getVcHttpInterface()).postOrganization(organization, positionString, roundValue, industryValue, pathString);
                    }
                } else {
                    ToastUtil.show("请补全信息", true);
                }

            }
        });

    }

    /**
     * 异步获取所有的参数
     */
    class CatchParamsAsync extends BaseAsyncTask<Void, Void, String> {

        /**
         * The spinner is shown before the fetch and cancelled after it. The result is cached under
         * "program" only when it parses and its code equals Constants.SUCCESS; otherwise the cache
         * stays empty and the next initData tries again.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(ApplyIndustryActivity.this, "");
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            if (!StringUtils.isEmpty(s)) {
                AllTags bean = JSON.parseObject(s, AllTags.class);
                if (bean != null) {
                    int code = bean.getCode();
                    if (Constants.SUCCESS == code) {
                        getCacheManager().put("program", bean);
                    }
                }
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            // Runs off the main thread and returns the raw JSON, which onPostExecute parses.
            String json = VCAPI.catchParams();
            return json;
        }
    }

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    /**
     * Cancels the spinner for any response, but closes the screen only when the organization post
     * succeeds; the parent's result is returned unchanged.
     */
    @Override
    public int handleJsonString(String requestUrlId, String jsonString) {
        UIUtil.cancelLoading();
        int result = super.handleJsonString(requestUrlId, jsonString);
        if (result == Constants.SUCCESS && requestUrlId.equals(AmayaUrls.ORGANIZATION)) {
            ToastUtil.show("提交成功", true);
            finish();
        }
        return result;
    }
}

/*
 * Screen for creating a new program or editing an existing one; the mode depends on whether the
 * "edit" extra is non-empty. In create mode the logo, name, profile, district, industry, round and
 * public flag are gathered locally and sent together by PostAsyncTask when the right title button
 * is pressed. In edit mode each change is sent at once: UpdateProgram handles district, industry,
 * round and logo, and ToogleAsyncTask handles the public flag. Name and profile are edited in
 * EditProgramActivity and come back through onActivityResult, which also receives the image picks
 * that set the logo. The wheel dialogs take their choices from the "program" AllTags cache, which
 * CatchParamsAsync fills when it is empty.
 */
package vc.cn.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import vc.cn.R;
import vc.cn.bean.AllTags;
import vc.cn.bean.LoginResultBean;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ACache;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.CurrentUserRole;
import vc.cn.util.ImageUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.WebViewManager;
import vc.cn.util.ZipUtils;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.ToggleButton;
import vc.cn.view.WheelView;

public class NewsPragramActivity extends BaseActivity {

    @Bind(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    @Bind(R.id.tv_profile)
    TextView tvProfile;
    @Bind(R.id.rl_profile)
    RelativeLayout rlProfile;
    @Bind(R.id.tv_district)
    TextView tvDistrict;
    @Bind(R.id.rl_district)
    RelativeLayout rlDistrict;
    @Bind(R.id.tv_industry)
    TextView tvIndustry;
    @Bind(R.id.rl_industry)
    RelativeLayout rlIndustry;
    @Bind(R.id.tv_round)
    TextView tvRound;
    @Bind(R.id.tv_public)
    TextView tv_public;
    @Bind(R.id.rl_round)
    RelativeLayout rlRound;
    @Bind(R.id.ll_not_public)
    LinearLayout ll_not_public;
    @Bind(R.id.toggle_button)
    ToggleButton toggleButton;
    /**
     * Set when the camera option is chosen; case 1 of onActivityResult turns it into uri.
     */
    private File cameraFile;
    /**
     * Type codes passed as strings to showDialog and UpdateProgram. UpdateProgram also accepts the
     * extra type "editAvatar".
     */
    private static final String DISTRICT = "0";
    private static final String INDUSTRY = "1";
    private static final String ROUND = "2";
    /**
     * THREE and FOUR are the result codes EditProgramActivity replies with. ONE and TWO (11 and
     * 22) are the request codes, kept apart from the image request codes 1 to 3.
     */
    private static final int THREE = 3;
    private static final int FOUR = 4;
    private static final int ONE = 11;
    private static final int TWO = 22;
    /**
     * Set only from the intent in edit mode or from EditProgramActivity replies; verifyParams
     * requires both to be non-empty.
     */
    private String nameText = "";
    private String profileText = "";
    private MaterialDialog dialog;
    /**
     * Refilled from the cached tags each time a wheel dialog opens.
     */
    List<String> locations;
    List<String> industries;
    List<String> rounds;
    private Uri uri;
    /**
     * Current district, industry and round as plain text. verifyParams requires each of them, and
     * PostAsyncTask sends them in create mode.
     */
    private String district_list = "";
    private String industry_list = "";
    private String round = "";
    /**
     * A non-empty value selects edit mode in every branch below. appointCrowds, create and
     * invitecreate only steer the back paths and the web page entrance.
     */
    private String edit;
    private String programUrl = "";
    private String appointCrowds;
    private String invitecreate;
    private boolean is_public = false;
    private String create;
    /**
     * Program id from the program_id extra, or -1 when absent. PostAsyncTask replaces it with the
     * id of the newly created program.
     */
    private int id;
    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_pragram);
        ButterKnife.bind(this);
        edit = getIntent().getStringExtra("edit");
        appointCrowds = getIntent().getStringExtra("appointCrowds");
        create = getIntent().getStringExtra("create");
        invitecreate = getIntent().getStringExtra("invitecreate");
        id = getIntent().getIntExtra("program_id", -1);
        showTitleBar();
        toggleButton();
        // Edit mode: the switch and the visible block follow the is_public extra, the logo loads
        // from programUrl, and the other values start from the intent extras.
        if (!StringUtils.isEmpty(edit)) {
            nameText = getIntent().getStringExtra("name");
            is_public = getIntent().getBooleanExtra("is_public", false);
            if(is_public){
                toggleButton.setToggleOn();
                tv_public.setVisibility(View.VISIBLE);
            }else{
                toggleButton.setToggleOff();
                ll_not_public.setVisibility(View.VISIBLE);
            }
            profileText = getIntent().getStringExtra("pitch");
            industry_list = getIntent().getStringExtra("industry");
            district_list = getIntent().getStringExtra("location");
            round = getIntent().getStringExtra("round");
            programUrl = getIntent().getStringExtra("programUrl");
            if (!StringUtils.isEmpty(programUrl)) {
                AmayaImageLoader.getInstance().displayImage(programUrl,ivAvatar,UIUtil.getDIO(R.drawable.none_prm));
            }
            // For name, profile, industry, district and round, a non-empty value stored in
            // preferences is shown instead of the extra. For industry, district and round it also
            // replaces the field that verifyParams checks; name and profile only change the label.
            String name = AmayaSPUtil.getString("nameProgram", "");
            if (!StringUtils.isEmpty(name)) {
                tvName.setText(name);
            } else {
                tvName.setText(nameText);
            }
            String pitch = AmayaSPUtil.getString("profile_pro", "");
            if (!StringUtils.isEmpty(pitch)) {
                tvProfile.setText(pitch);
            } else {
                tvProfile.setText(profileText);
            }
            String industryCache = AmayaSPUtil.getString("industry", "");
            String locationCache = AmayaSPUtil.getString("district", "");
            String roundCache = AmayaSPUtil.getString("round", "");
            if (!StringUtils.isEmpty(industryCache)) {
                tvIndustry.setText(industryCache);
                industry_list = industryCache;
            } else {
                tvIndustry.setText(industry_list);
            }
            if (!StringUtils.isEmpty(locationCache)) {
                tvDistrict.setText(locationCache);
                district_list = locationCache;
            } else {
                tvDistrict.setText(district_list);
            }
            if (!StringUtils.isEmpty(roundCache)) {
                tvRound.setText(roundCache);
                round = roundCache;
            } else {
                tvRound.setText(round);
            }
        } else {
            // Create mode starts as public, which matches toogle's default of 1.
            toggleButton.setToggleOn();
            tv_public.setVisibility(View.VISIBLE);
        }
        // The tags are fetched only when the cache has no "program" entry. Until the fetch stores
        // one, showDialog leaves the wheel unfilled.
        AllTags allTags = (AllTags) getCacheManager().getAsObject("program");
        if (allTags == null) {
            new CatchParamsAsync().execute();
        }

    }

    /**
     * Keeps toogle and the public / not-public blocks in step with the switch. Only edit mode
     * sends the change to the server; in create mode toogle is read later by PostAsyncTask.
     */
    private void toggleButton() {
        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
             @Override
             public void onToggle(boolean on) {
                 if (on) {
                     toogle = 1;
                     openToogle();
                 } else {
                     toogle = 0;
                    closeToogle();
                 }
                 if(!StringUtils.isEmpty(edit)){
                     new ToogleAsyncTask().execute(toogle);
                 }
             }
         });
     }
    private void showTitleBar() {
        if (!StringUtils.isEmpty(edit)) {
            setTitle("编辑项目");
        } else {
            setTitle("新建项目");
        }
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a successful create, and unless the screen was opened with appointCrowds,
                // this goes to MainActivity with the programmine extra. In edit mode it returns
                // result 333 with a program extra. Every other case simply finishes.
                if (isSuccess   && !"appointCrowds".equals(appointCrowds)) {
                    Intent intent = new Intent(NewsPragramActivity.this, MainActivity.class);
                    intent.putExtra("programmine","programmine");
                    startActivity(intent);
                    finish();
                } else if (!StringUtils.isEmpty(edit)) {
                    Intent data = new Intent();
                    data.putExtra("program", "program");
                    setResult(333, data);
                    finish();
                } else if("appointCrowds".equals(appointCrowds)){
                    finish();
                }else{
                    finish();
                }
            }
        });
        // Nothing happens until verifyParams passes.
        addItemText(false, true, addRightView(this, "继续完善"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (verifyParams()) {
                    if (!StringUtils.isEmpty(edit)) {
                        // Edit mode needs a real program id; with the default of -1 the press does
                        // nothing.
                        if(id != -1){
                            enterWebPager(id);
                        }
                    } else if (isSuccess) {
                        enterWebPager(id);
                    } else {
                        // doInBackground does not read the sixth argument; it uses the zipPath
                        // field and the current toogle directly.
                        new PostAsyncTask().execute(nameText, profileText, district_list, industry_list, round, zipPath);
                    }
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Follows the same branches as the left title button. After a successful create outside
        // the appointCrowds flow, it starts MainActivity with the programmine extra.
        if (isSuccess  && !"appointCrowds".equals(appointCrowds)) {
            Intent intent = new Intent(NewsPragramActivity.this, MainActivity.class);
            intent.putExtra("programmine","programmine");
            startActivity(intent);
        } else if (!StringUtils.isEmpty(edit)) {
            Intent data = new Intent();
            data.putExtra("program", "program");
            setResult(333, data);
            finish();
        } else if("appointCrowds".equals(appointCrowds)){
            finish();
        }else{
            finish();
        }
    }
    /**
     * 验证必须项是否填选完整
     */
    private Boolean verifyParams() {
        // Stops at the first missing item and shows a toast for it, checking in the order logo,
        // name, profile, district, industry, round. Create mode needs a decoded logo bitmap. Edit
        // mode needs the logo URL from the intent instead, because a changed logo is uploaded as
        // soon as it is picked.
        if (StringUtils.isEmpty(edit)) {
            if (logoBp==null) {
                Toast.makeText(this, "请添加logo", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtils.isEmpty(nameText)) {
                Toast.makeText(this, "请填写项目名称", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtils.isEmpty(profileText)) {
                Toast.makeText(this, "请填写项目简介", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtils.isEmpty(district_list)) {
                Toast.makeText(this, "请选择地区", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtils.isEmpty(industry_list)) {
                Toast.makeText(this, "请选择行业", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtils.isEmpty(round)) {
                Toast.makeText(this, "请选择轮次", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            if (StringUtils.isEmpty(programUrl)) {
                Toast.makeText(this, "请添加logo", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtils.isEmpty(nameText)) {
                Toast.makeText(this, "请填写项目名称", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtils.isEmpty(profileText)) {
                Toast.makeText(this, "请填写项目简介", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtils.isEmpty(district_list)) {
                Toast.makeText(this, "请选择地区", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtils.isEmpty(industry_list)) {
                Toast.makeText(this, "请选择行业", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (StringUtils.isEmpty(round)) {
                Toast.makeText(this, "请选择轮次", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Handles the six clickable views wired in the view binder. The avatar opens the
     * picture-source sheet, name and profile open EditProgramActivity, and the other three rows
     * open the wheel dialog for their type.
     */
    @OnClick({R.id.iv_avatar, R.id.rl_name, R.id.rl_profile, R.id.rl_district, R.id.rl_industry, R.id.rl_round})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                showAvatar();
                break;
            case R.id.rl_name:
                // Passes the current label as content, along with the program id and the mode. The
                // reply is read in onActivityResult under request ONE (11) with result THREE (3).
                Intent intent = new Intent(this, EditProgramActivity.class);
                intent.putExtra("from", "name");
                intent.putExtra("content", tvName.getText().toString());
                intent.putExtra("program_id", id);
                intent.putExtra("edit",edit);
                startActivityForResult(intent, ONE);
                break;
            case R.id.rl_profile:
                Intent intentPro = new Intent(this, EditProgramActivity.class);
                intentPro.putExtra("from", "profile");
                intentPro.putExtra("content", tvProfile.getText().toString());
                intentPro.putExtra("program_id", id);
                intentPro.putExtra("edit",edit);
                startActivityForResult(intentPro, TWO);
                break;
            case R.id.rl_district:
                showDialog(DISTRICT);
                break;
            case R.id.rl_industry:
                showDialog(INDUSTRY);
                break;
            case R.id.rl_round:
                showDialog(ROUND);
                break;
        }
    }
    /**
     * 展示头像
     */
    private void showAvatar() {
        // Builds a bottom sheet that offers camera or gallery as the source for the logo.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        LayoutInflater inflate = LayoutInflater.from(this);
        Dialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout view = (LinearLayout) inflate.inflate(R.layout.avatar_layout, null);
        TextView from_camera = (TextView) view.findViewById(R.id.from_camera);
        TextView from_pic = (TextView) view.findViewById(R.id.from_pic);
        // show() comes before setContentView, so the window already exists and the custom layout
        // replaces the dialog's own content.
        dialog.show();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the screen height, together with the full-width layout below, pins the
        // dialog to the bottom edge.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        dialog.onWindowAttributesChanged(wl);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(view);
        from_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned file is kept in cameraFile. Request code 1 matches case 1 of
                // onActivityResult.
                cameraFile = ImageUtil.getImageFromCamer(NewsPragramActivity.this, 1);
                dialog.dismiss();
            }
        });
        from_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 matches case 2 of onActivityResult, which reads the picked uri
                // from the result data.
                ImageUtil.getImageFromPhoto(NewsPragramActivity.this, 2);
                dialog.dismiss();
            }
        });
    }
    /**
     * 展示wheelView
     */
    private void showDialog(String type) {
        // Uses the same bottom-sheet setup as showAvatar, built around a WheelView that is filled
        // from the cached tag list for the given type. On confirm, the pick is either stored
        // locally (create mode) or sent to the server (edit mode).
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        LayoutInflater inflate = LayoutInflater.from(this);
        Dialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout view = (LinearLayout) inflate.inflate(R.layout.wheelview, null);
        final WheelView mWheelView = (WheelView) view.findViewById(R.id.wheelView);
        TextView tv_selected_name = (TextView) view.findViewById(R.id.tv_selected_name);
        RelativeLayout rl_selected = (RelativeLayout) view.findViewById(R.id.rl_selected);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        dialog.show();
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        dialog.onWindowAttributesChanged(wl);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(view);
        // When the cache, its data or the chosen list is missing or empty, the wheel is never
        // reset, and confirm reads whatever it holds.
        ACache aCache = getCacheManager();
        AllTags allTags = (AllTags) aCache.getAsObject("program");
        if (allTags != null) {
            AllTags.DataEntity data = allTags.getData();
            if (data != null) {
                if (DISTRICT.equals(type)) {
                    tv_selected_name.setText("请选择地区");
                    locations = data.getLocations();
                    if (locations != null && locations.size() > 0) {
                        // Drops the "全部" entry so it cannot be picked. remove(Object) takes out
                        // the first equal element, so a five-item list with it at index 2 shrinks
                        // to four before resetData.
                        for (int i = 0; i < locations.size(); i++) {
                            if ("全部".equals(locations.get(i))) {
                                locations.remove("全部");
                            }
                        }
                        // The wheel always opens on the first remaining entry.
                        mWheelView.resetData(locations);
                        mWheelView.setDefault(0);
                    }
                } else if (INDUSTRY.equals(type)) {
                    tv_selected_name.setText("请选择行业");
                    industries = data.getIndustries();
                    if (industries != null && industries.size() > 0) {
                        for (int i = 0; i < industries.size(); i++) {
                            if ("全部".equals(industries.get(i))) {
                                industries.remove("全部");
                            }
                        }
                        mWheelView.resetData(industries);
                        mWheelView.setDefault(0);
                    }
                } else if (ROUND.equals(type)) {
                    tv_selected_name.setText("请选择投资轮次");
                    rounds = data.getRounds();
                    if (rounds != null && rounds.size() > 0) {
                        for (int i = 0; i < rounds.size(); i++) {
                            if ("全部".equals(rounds.get(i))) {
                                rounds.remove("全部");
                            }
                        }
                        mWheelView.resetData(rounds);
                        mWheelView.setDefault(0);
                    }
                }
            }
        }
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rl_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the label and field change only after UpdateProgram succeeds. In
                // create mode they change at once and are sent later by PostAsyncTask.
                String selectedText = mWheelView.getSelectedText();
                if (DISTRICT.equals(type)) {
                    if (!StringUtils.isEmpty(edit)) {
                        new UpdateProgram().execute(selectedText, type);
                    }else{
                        tvDistrict.setText(selectedText);
                        district_list = selectedText;
                    }
                } else if (INDUSTRY.equals(type)) {
                    if (!StringUtils.isEmpty(edit)) {
                        new UpdateProgram().execute(selectedText, type);
                    }else{
                        tvIndustry.setText(selectedText);
                        industry_list = selectedText;
                    }
                } else if (ROUND.equals(type)) {
                    if (!StringUtils.isEmpty(edit)) {
                        new UpdateProgram().execute(selectedText, type);
                    }else{
                        tvRound.setText(selectedText);
                        round = selectedText;
                    }
                }
                dialog.dismiss();
            }
        });
    }
    //修改地区、轮次等
    class UpdateProgram extends BaseAsyncTask<String, Void, String> {
        /**
         * Assigned in doInBackground and read again in onPostExecute to decide which label and
         * field to update.
         */
        String data;
        String param;
        String type;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(NewsPragramActivity.this, "");
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the new value, or the zip path for a logo. params[1] is DISTRICT,
            // INDUSTRY, ROUND or editAvatar; any other type leaves data null and returns null.
            param = params[0];
            type = params[1];
            if (DISTRICT.equals(type)) {
                data = VCAPI.UPDATE_LOCATIOIN(param, id);
            } else if (INDUSTRY.equals(type)) {
                data = VCAPI.UPDATE_INDUSTRY(param, id);
            } else if (ROUND.equals(type)) {
                data = VCAPI.UPDATE_ROUND(param, id);
            }else if("editAvatar".equals(type)){
                // The logo upload sends the zip file path together with the current district
                // value.
                data = VCAPI.UPDATE_ICON(param, district_list,id);
            }
            return data;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            if (!StringUtils.isEmpty(s)) {
                // fastjson reads the code, and org.json is then used for the data object given to
                // saveMyStartupParams. Nothing changes on screen unless the code equals
                // CODE_SUCCESS.
                com.alibaba.fastjson.JSONObject parse = (com.alibaba.fastjson.JSONObject) JSON.parse(s);
                int code = parse.getIntValue("code");
                if (CODE_SUCCESS == code) {
                    try {
                        JSONObject resultJson = new JSONObject(s);
                        if (resultJson != null) {
                            JSONObject data = new JSONObject(resultJson.getString("data"));
                            saveMyStartupParams(data, true);
                        }
                        // Each value is also saved under the preference key that onCreate prefers
                        // over the intent extras in edit mode.
                        if (DISTRICT.equals(type)) {
                            tvDistrict.setText(param);
                            district_list = param;
                            AmayaSPUtil.save("district", district_list);
                        } else if (INDUSTRY.equals(type)) {
                            tvIndustry.setText(param);
                            industry_list = param;
                            AmayaSPUtil.save("industry", industry_list);
                        } else if (ROUND.equals(type)) {
                            tvRound.setText(param);
                            round = param;
                            AmayaSPUtil.save("round", round);
                        }else if("editAvatar".equals(type)){
                            // The returned avatar URL is shown, saved as program_url, and written
                            // into the stored login's startup entry through updateLogin. Errors in
                            // this block are caught here, so the success toast still appears.
                            com.alibaba.fastjson.JSONObject  dataJson= (com.alibaba.fastjson.JSONObject) JSON.parse( parse.getString("data"));
                            if(dataJson != null){
                                try {
                                    String avatar = dataJson.getString("avatar");
                                    AmayaSPUtil.save("program_url", avatar);
                                    AmayaImageLoader.getInstance().displayImage(avatar, ivAvatar, UIUtil.getDIO(R.drawable.none_prm));
                                    LoginResultBean user = getLogin();
                                    LoginResultBean.StartupEntity startup = user.getStartup();
                                    startup.setAvatar(avatar);
                                    updateLogin(user);
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                        ToastUtil.show("更新成功", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * Fixed paths on external storage. The decoded logo is saved to filePath and zipped into
     * zipPath, which both PostAsyncTask and the editAvatar upload send.
     */
    String filePath = Environment.getExternalStorageDirectory() + "/0.png";
    String zipPath = Environment.getExternalStorageDirectory() + "/file.zip";
    /**
     * Non-null only after case 3 of onActivityResult; in create mode verifyParams requires it.
     */
    Bitmap logoBp = null;
    /**
     * Image results use request codes 1, 2 and 3 in the switch. Editor replies use 11 and 22,
     * which fall to default there and are handled by the if chain after it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                try {
                    // Camera result: only with RESULT_OK and a file set by showAvatar does the
                    // file become uri and go to startPhotoZoomCamera2.
                    if (resultCode == Activity.RESULT_OK && cameraFile != null) {
                        uri = Uri.fromFile(cameraFile);
                        startPhotoZoomCamera2(this,uri,0);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                if (data != null) {
                    try {
                        // Gallery result: the picked uri replaces the field. resultCode is not
                        // checked here, only that data is present.
                        uri = data.getData(); startPhotoZoomCamera2(this,uri,0);
                    } catch (NullPointerException e) {
                        e.printStackTrace(); //photo is null;
                    }
                }
                break;
            case 3:
                // Decodes the image at uri. In create mode it is shown at once; in edit mode the
                // view waits for the avatar URL the server returns. In both modes the bitmap is
                // saved to filePath and zipped to zipPath before edit mode uploads the zip.
                if (resultCode == Activity.RESULT_OK && uri != null) {
                    logoBp = ImageUtil.getBitmapFromUri(uri, this);
                    if (StringUtils.isEmpty(edit)) {
                        ivAvatar.setImageBitmap(logoBp);
                    }
                    ImageUtil.saveBitmap(logoBp, filePath);
                    ZipUtils.createZip(filePath, zipPath);
                    //如果是编辑状态，需要上传头像到服务器
                    if (!StringUtils.isEmpty(edit)) {
                        new UpdateProgram().execute(zipPath, "editAvatar");
                    }
                }
                break;
            default:
                break;
        }
        // Editor replies: result THREE carries the name and FOUR carries the profile. Any other
        // result code leaves both fields unchanged.
        if (requestCode == ONE && resultCode == THREE) {
            if (data != null) {
                nameText = data.getStringExtra("name");
                tvName.setText(nameText);
            }
        } else if (requestCode == TWO && resultCode == FOUR) {
            if (data != null) {
                profileText = data.getStringExtra("profile");
                tvProfile.setText(profileText);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Creates the program in a single request. isSuccess, id and the stored login change only when
     * the reply has a success code.
     */
    class PostAsyncTask extends BaseAsyncTask<String, Integer, String> {
        String result = "";
        String programName;

        @Override
        protected String doInBackground(String... params) {
            programName = params[0];
            // Sends the zipPath field and the value toogle holds when the background work runs.
            result = VCAPI.postParams(params[0], params[1], params[2], params[3], params[4], zipPath,toogle);
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(NewsPragramActivity.this, "");
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            UIUtil.cancelLoading();
            if (!StringUtils.isEmpty(result)) {
                try {
                    JSONObject resultJson = new JSONObject(result);
                    if (resultJson != null) {
                        // On success it saves the avatar URL, name and counts, moves id from -1 to
                        // the new program, fills the login's startup, posts a
                        // SynchronizationProgramEvent with 1, and then opens the web page.
                        if (CODE_SUCCESS == resultJson.getInt("code")) {
                            isSuccess=true;
                            JSONObject data = new JSONObject(resultJson.getString("data"));
                            String avatar = data.getString("avatar");
                            AmayaSPUtil.save("program_url", avatar);
                            AmayaImageLoader.getInstance().displayImage(avatar, ivAvatar, UIUtil.getDIO(R.drawable.none_prm));
                            AmayaSPUtil.save("nameProgram", programName);
                            AmayaSPUtil.getBoolean("hasStartup", true);
                            saveMyStartupParams(data, true);
                            // If data holds id 42, then id, CurrentUserRole and myStartupId all
                            // become 42.
                            int program_id = data.getInt("id");
                            id = program_id;
                            CurrentUserRole.saveProgramId(program_id);
                            String StartupId = data.getString("id");
                            if (data != null) {
                                AmayaSPUtil.save("myStartupId", StartupId);
                            }
                            LoginResultBean user = getLogin();
                            user.setHas_startup(1);
                            LoginResultBean.StartupEntity startup = user.getStartup();
                            startup.setId(program_id);
                            startup.setAvatar(data.getString("avatar"));
                            startup.setName(data.getString("name"));
                            startup.setPitch(data.getString("pitch"));
                            updateLogin(user);
                            EventBus.getDefault().post(new AmayaEvent.SynchronizationProgramEvent(startup,1));
                            enterWebPager(program_id);
                            Toast.makeText(NewsPragramActivity.this, "创建项目成功", Toast.LENGTH_SHORT).show();
                        } else {
                            // A reply with a non-success code records that the user has no
                            // startup.
                            saveMyStartupParams(null, false);
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(NewsPragramActivity.this, "暂时不能创建项目！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * When hasStartup is true, data must be non-null. Fields are saved in turn, so a missing key
     * stops the remaining saves but keeps the ones already written. Counts are saved as strings;
     * meets_count 3 becomes "3".
     */
    private void saveMyStartupParams(JSONObject data, Boolean hasStartup) {
        if (hasStartup) {
            AmayaSPUtil.save("hasStartup", true);
            try {
                AmayaSPUtil.save("myStartupId", data.getInt("id") + "");
                AmayaSPUtil.save("myStartupName", data.getString("name"));
                AmayaSPUtil.save("myStartupPitch", data.getString("pitch"));
                AmayaSPUtil.save("myStartupAvatar", data.getString("avatar"));
                AmayaSPUtil.save("myStartuptMeets_count", data.getInt("meets_count") + "");
                AmayaSPUtil.save("myStartupFollows_count", data.getInt("follows_count") + "");
                AmayaSPUtil.save("myStartupVisits_count", data.getInt("visits_count") + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            AmayaSPUtil.save("hasStartup", false);
        }
        // Reads the stored flag back and logs it.
        Log.e("hasStartup", "" + AmayaSPUtil.getBoolean("hasStartup", false));
    }

    /**
     * Fetches the district, industry and round lists and caches them under "program" only when the
     * code equals CODE_SUCCESS. An empty or failed reply leaves the cache empty, so the next
     * onCreate fetches again.
     */
    class CatchParamsAsync extends BaseAsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(NewsPragramActivity.this, "");
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            if (!StringUtils.isEmpty(s)) {
                AllTags tagsBean = JSON.parseObject(s, AllTags.class);
                if (tagsBean != null) {
                    int code = tagsBean.getCode();
                    if (CODE_SUCCESS == code) {
                        getCacheManager().put("program", tagsBean);
                    }
                }
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            String catchParams = VCAPI.catchParams();
            return catchParams;
        }
    }

    /**
     * Set by PostAsyncTask once the program exists. It switches the title buttons and the back key
     * to their after-create paths.
     */
    private boolean isSuccess=false;
    private static final int CODE_SUCCESS = 10000;
    /**
     * 1 means public and 0 means not public. It starts at 1 to match the switch being turned on in
     * create mode.
     */
    private Integer toogle = 1;

    /**
     * 关闭
     */
    public void closeToogle(){
        // Shows the not-public block and hides the public label; openToogle does the reverse.
        // After either call, exactly one of the two is visible.
        ll_not_public.setVisibility(View.VISIBLE);
        tv_public.setVisibility(View.GONE);
    }

    /**
     * 打开
     */
    public void openToogle(){
        tv_public.setVisibility(View.VISIBLE);
        ll_not_public.setVisibility(View.GONE);
    }
    //设置是否公开接口
    class ToogleAsyncTask extends BaseAsyncTask<Integer, Void, String> {
        /**
         * Sends the public flag for program id in edit mode. The views follow the is_public value
         * in the reply, and on any failure the switch goes back to its state before the tap.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UIUtil.showLoading(NewsPragramActivity.this, "");
        }

        /**
         * The value that was sent, kept so that onPostExecute can undo it.
         */
        private int requested;

        @Override
        protected String doInBackground(Integer... params) {
            requested = params[0];
            return VCAPI.ISPUBLIC(params[0],id);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            UIUtil.cancelLoading();
            boolean ok = false;
            try{
                // A null or malformed reply throws here and is caught below, which leaves ok
                // false.
                com.alibaba.fastjson.JSONObject parse = (com.alibaba.fastjson.JSONObject) JSON.parse(s);
                if (CODE_SUCCESS == parse.getIntValue("code")) {
                    ok = true;
                    String data = parse.getString("data");
                    com.alibaba.fastjson.JSONObject dataJs = (com.alibaba.fastjson.JSONObject) JSON.parse(data);
                    // The server's value, not the one requested, decides which block is shown, and
                    // it is posted as a ToogleEvent.
                    Boolean is_public = dataJs.getBoolean("is_public");
                    if(is_public){
                        openToogle();
                    }else{
                        closeToogle();
                    }
                    //发消息
                    EventBus.getDefault().post(new AmayaEvent.ToogleEvent(is_public));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Undoes the tap. For example, a tap to public sends 1; if the reply fails, toogle
            // becomes 0 and the switch and views return to not public.
            if (!ok) {
                toogle = requested == 1 ? 0 : 1;
                if (toogle == 1) {
                    toggleButton.setToggleOn();
                    openToogle();
                } else {
                    toggleButton.setToggleOff();
                    closeToogle();
                }
            }
        }
    }
    //直接进入web页面
    public void enterWebPager(int program_id){
        // Opens the completion page for the given program in BaseWebViewActivity, adding an
        // entrance extra chosen from how this screen was opened.
        LoginResultBean login = getLogin();
        int user_id = login.getId();
        // For example, user 7 and program 42 give the base URL plus
        // mobile/users/7/startups/42/complete?webview_token= followed by the current token.
        String url = AmayaUrls.getBaseServerUrl() + "mobile/users/" + user_id + "/startups/" + program_id + "/complete?webview_token=" + WebViewManager.getManager().getWebtoken();
        Intent intent = new Intent(NewsPragramActivity.this, BaseWebViewActivity.class);
        intent.putExtra("from", "complete");
        // The first match wins: appointCrowds, then create (which also passes program_id), then an
        // edit extra equal to "edit", then invitecreate. When none match, no entrance extra is
        // set.
        if("appointCrowds".equals(appointCrowds)){
            intent.putExtra("entrance", "appointCrowds");
        }else if ("create".equals(create)) {
            intent.putExtra("entrance", "create");
            intent.putExtra("program_id", program_id);
        } else if ("edit".equals(edit)) {
            intent.putExtra("entrance", "edit");
        }else if("invitecreate".equals(invitecreate)){
            intent.putExtra("entrance", "invitecreate");
        }
        intent.putExtra("url", url);
        startActivity(intent);
    }
}

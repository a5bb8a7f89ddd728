/*
 * Lets the user add or edit one work-experience entry: company, position, a year range and a
 * description. showTitleBar reads the intent's "type"; any value other than "create" fills the
 * fields from intent extras and shows a delete row that calls deleteWorkJob(id). The save button
 * validates the fields, splits the year range text into a start and an end, and calls
 * createWorkExperiences with type and id. handleJsonString receives the replies to both calls and,
 * on a success code, posts a PersonalEvent and closes. The activity is its own TextWatcher,
 * keeping Rest_Length and its counter in step with the description.
 */
package vc.cn.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.WheelView;

public class PersonalWorkJobActivity extends BaseActivity implements TextWatcher{
    @Bind(R.id.ev_company)
    EditText ev_company;
    @Bind(R.id.ev_position)
    EditText ev_position;
    @Bind(R.id.tv_from_date)
    TextView tv_from_date;
    @Bind(R.id.et_work_job)
    EditText et_work_job;
    @Bind(R.id.tv_work_job_length)
    TextView tv_work_job_length;
    @Bind(R.id.rl_delete_work)
    RelativeLayout rl_delete_work;

    String content = "";
    /**
     * Used only to compute Rest_Length, the count shown in tv_work_job_length.
     */
    private int MAXLENTH = 300;                 //输入框可输入字数上限
    /**
     * Starts equal to MAXLENTH; edit mode recomputes it from the pre-filled description.
     */
    private int Rest_Length = MAXLENTH;

    /**
     * In edit mode these hold intent extras. id is sent with both the delete and the save request,
     * and it stays "" when creating.
     */
    String id = "";
    String company = "";
    String title = "";
    String from_date = "";
    String to_date = "";
    String desc = "";
    /**
     * type is forwarded unchanged to createWorkExperiences next to id.
     */
    String type = ""; //是修改还是create
    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }
    /**
     * The generated binder calls this from a debounced click on the rl_data row.
     */
    @OnClick({R.id.rl_data})
    void rl_data(){
        show2WDialog();
    }
    /**
     * 时间选择框
     */
    private void show2WDialog(){

        final View view = View.inflate(XApplication.getContext(), R.layout.twowheelview, null);

        final WheelView mWheelView1 = (WheelView) view.findViewById(R.id.wheelView1);
        final WheelView mWheelView2 = (WheelView) view.findViewById(R.id.wheelView2);
        RelativeLayout rl_selected = (RelativeLayout) view.findViewById(R.id.rl_selected);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        final TextView tv_selected_name = (TextView) view.findViewById(R.id.tv_selected_name);
        // These locals shadow the from_date and to_date fields; only the wheels see them.
        List<String> from_date =  new ArrayList<String>();
        List<String> to_date =  new ArrayList<String>();
        tv_selected_name.setText("请选择工作时间");
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // 至今 goes first so that index 0 of the end wheel, its default below, means an ongoing job.
        to_date.add("至今");

        // Adds 51 years to both lists, from the current year Y down to Y-50.
        for (int i = 0; i <= 50; i++) {
            from_date.add(year - i + "");
            to_date.add(year - i + "");
        }
        // Index 1 is the current year (index 0 is 至今), so the end wheel reads 至今, Y-1, …, Y-50.
        // The current year can therefore only be chosen as 至今.
        to_date.remove(1);
        mWheelView1.resetData(from_date);
        mWheelView2.resetData(to_date);

        // Start defaults to index 2, which is Y-2; end defaults to 至今.
        mWheelView1.setDefault(2);
        mWheelView2.setDefault(0);
        // Both buttons below dismiss this dialog through getDialogBottom, after a null check.
        customDialogBottom(view);
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialogbottom = getDialogBottom();
                if(dialogbottom!=null){
                    dialogbottom.dismiss();
                }
            }
        });
        rl_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String startTime = mWheelView1.getSelectedText();
                String endTime = mWheelView2.getSelectedText();
                // When the end is 至今, parseInt throws and the catch only logs. The pair is then
                // accepted without the order check, so a start A with 至今 becomes "A-至今".
                try {
                    int start = Integer.parseInt(startTime);
                    int end = Integer.parseInt(endTime);
                    // Equal years pass. Only a start later than the end is rejected, and that
                    // leaves the dialog open.
                    if(start>end){
                        ToastUtil.show("起始时间不能大于结束时间",true);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Save later splits this text on '-' and takes parts 0 and 1, so it expects a year
                // or 至今 on each side.
                String from_to = startTime + "-" + endTime;
                tv_from_date.setText(from_to);

                Dialog dialogbottom = getDialogBottom();
                if(dialogbottom!=null){
                    dialogbottom.dismiss();
                }
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_work_job);
        ButterKnife.bind(this);
        showTitleBar();
    }

    private void showTitleBar() {
        // A "type" extra is required: getStringExtra gives null when it is absent, and the equals
        // call then throws.
        type = getIntent().getStringExtra("type");
        if(type.equals("create")){
            rl_delete_work.setVisibility(View.GONE);
        }else{
            rl_delete_work.setVisibility(View.VISIBLE);
            // Edit mode also needs a "to_date" extra, because it is compared with equals below.
            id = getIntent().getStringExtra("id");
            company = getIntent().getStringExtra("company");
            title = getIntent().getStringExtra("title");
            from_date = getIntent().getStringExtra("from_date");
            to_date = getIntent().getStringExtra("to_date");
            desc = getIntent().getStringExtra("desc");
            ev_company.setText(company);
            ev_position.setText(title);
            tv_from_date.setText(from_date);
            String d_str;
            // "9999" marks an ongoing job. It is shown as 至今 here, and save turns 至今 back into
            // "9999".
            if(to_date.equals("9999")){
                d_str = from_date+"-"+"至今";
            }else{
                d_str = from_date+"-"+to_date;
            }
            tv_from_date.setText(d_str);
            et_work_job.setText(desc);
            // initWorkJob adds the watcher only later, so the setText above did not update the
            // counter. For example, a 120-character description leaves 300 - 120 = 180.
            Rest_Length = MAXLENTH - et_work_job.getText().length();
            tv_work_job_length.setText(String.valueOf(Rest_Length));

            rl_delete_work.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a confirmation dialog. Only its ensure button sends the delete
                    // request; cancel just dismisses it.
                    View view = View.inflate(XApplication.getContext(), R.layout.delete_exp_dialog,null);
                    customDialog(view);

                    TextView cancel = (TextView) view.findViewById(R.id.cancel);
                    TextView ensure = (TextView) view.findViewById(R.id.ensure);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Dialog dialog = getDialog();
                            if(dialog!=null){
                                dialog.dismiss();
                            }
                        }
                    });
                    ensure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The loading indicator stays up until handleJsonString cancels it
                            // when the reply arrives.
                            UIUtil.showLoading(PersonalWorkJobActivity.this);
                            VCAPI.getInstance(getVcHttpInterface()).deleteWorkJob(id);

                        }
                    });
                }
            });
        }


        content = getIntent().getStringExtra("content");

        setTitle("我的工作经历");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initWorkJob();
        addItemText(false, true, addRightView(this,"保存"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // verify_input shows its own toast when a check fails, so nothing more happens
                // here.
                if (verify_input()) {
                    String company = ev_company.getText().toString();
                    String position = ev_position.getText().toString();
                    // Both the picker and the edit-mode pre-fill put '-' between the two parts.
                    // For example, "A-至今" gives from "A" and to "至今", which becomes "9999".
                    String from_date = tv_from_date.getText().toString().split("-")[0];
                    String to_date = tv_from_date.getText().toString().split("-")[1];
                    if(to_date.equals("至今")){
                        to_date = "9999";
                    }
                    String work_job = et_work_job.getText().toString();
                    UIUtil.showLoading(PersonalWorkJobActivity.this);
                    // In create mode id is still "", because the pre-fill branch never ran.
                    VCAPI.getInstance(getVcHttpInterface()).createWorkExperiences(company,position,from_date,to_date,work_job,type,id);
                }
            }
        });
    }

    @Override
    public int handleJsonString(String urlId, String jsonString) {
        super.handleJsonString(urlId, jsonString);

        // The loading indicator is cancelled for every reply, whatever the URL.
        UIUtil.cancelLoading();
        // Matching is by prefix, so any urlId that begins with one of these constants is routed to
        // its branch.
        if( urlId.startsWith(AmayaUrls.WORK_EXPERIENCES_DELETE)){
            if (!StringUtils.isEmpty(jsonString)) {
                JSONObject jsonObject = (JSONObject) JSON.parse(jsonString);
                int code = jsonObject.getIntValue("code");
                // An empty body or a non-success code leaves the screen open with no message.
                if (Constants.SUCCESS == code) {
                    EventBus.getDefault().post(new AmayaEvent.PersonalEvent(true));
                    ToastUtil.show("删除成功", true);
                    finish();
                }
            }
        }else if(urlId.startsWith(AmayaUrls.WORK_EXPERIENCES_POST)||urlId.startsWith(AmayaUrls.WORK_EXPERIENCES_PUT)){
            if (!StringUtils.isEmpty(jsonString)) {
                UIUtil.cancelLoading();
                JSONObject jsonObject = (JSONObject) JSON.parse(jsonString);
                int code = jsonObject.getIntValue("code");
                if (Constants.SUCCESS == code) {
                    EventBus.getDefault().post(new AmayaEvent.PersonalEvent(true));
                    ToastUtil.show("保存成功", true);
                    finish();
                }
            }
        }

        // Returns 1 on every path.
        return 1;
    }
    /**
     * Checks run in order, and the first failure shows its toast. Company and position must be 1
     * to 20 characters, the date text at least 4 characters, and the description non-empty.
     */
    private boolean verify_input(){
        boolean f = false;
        if(ev_company.getText().length()<1 || ev_company.getText().length()>20){
            Toast.makeText(getApplicationContext(),"请填写正确的公司名称",Toast.LENGTH_SHORT).show();
        }else if (ev_position.getText().length()<1 || ev_position.getText().length()>20){
            Toast.makeText(getApplicationContext(),"请填写正确的职位名称",Toast.LENGTH_SHORT).show();
        }else if (tv_from_date.getText().length()<4){
            Toast.makeText(getApplicationContext(),"请选择日期",Toast.LENGTH_SHORT).show();
        }else if (et_work_job.getText().length()<1){
            Toast.makeText(getApplicationContext(),"工作描述太短",Toast.LENGTH_SHORT).show();
        }else{
            f = true;
        }
        return f;
    }
    private void initWorkJob(){
        et_work_job.addTextChangedListener(this);
    }
    /**
     * beforeTextChanged redisplays the count from before the edit. onTextChanged then recomputes
     * it and afterTextChanged shows the new value; typing one character into a 10-character
     * description moves the counter from 290 to 289.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        tv_work_job_length.setText(String.valueOf(Rest_Length));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Rest_Length = MAXLENTH - et_work_job.getText().length();
    }

    @Override
    public void afterTextChanged(Editable s) {
        tv_work_job_length.setText(String.valueOf(Rest_Length));
    }
}

/*
 * Screen for editing the user's consulting fee and description. initView fills both editors from
 * the Mine.DataEntity extra when one is given. The title bar's save text checks the fields and
 * sends them with userId through VCAPI.consultingUpdate. When a success reply for that URL
 * arrives, dealWithConsulting writes the new values into the DataEntity, posts it in a
 * ConsultingEvent and closes the screen.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.bean.Mine;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

public class ConsultingActivity extends BaseActivity {

    @Bind(R.id.tv_talk)
    TextView tvTalk;
    @Bind(R.id.et_talk_money)
    EditText etTalkMoney;
    @Bind(R.id.tv_yuan_consulting)
    TextView tvYuanConsulting;
    @Bind(R.id.et_talk_desc)
    EditText etTalkDesc;
    /**
     * Becomes -1 when the intent has no userId extra; the value is sent unchanged with the update
     * request.
     */
    private int userId;
    private Mine.DataEntity data;
    private String consulting_desc;
    private int consulting_fee;


    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consulting);

        ButterKnife.bind(this);

        showTitleBar();
        initView();
    }
    private void initView() {
        userId=getIntent().getIntExtra("userId",-1);
        // Optional: when it is null the editors start empty and no event is posted after saving.
        data = (Mine.DataEntity) getIntent().getSerializableExtra("data");

        if(data!=null){
            consulting_desc=data.getConsulting_desc();
            consulting_fee=data.getConsulting_fee();
            etTalkDesc.setText(consulting_desc);
            etTalkMoney.setText(String.valueOf(consulting_fee));
        }
    }

    private void showTitleBar() {
        setTitle("咨询价格");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**右边按钮*/
        TextView tv_save = addRightView(this, "保存");
        addItemText(false, true, tv_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String consultingFee = etTalkMoney.getText().toString();
                String consultingDesc = etTalkDesc.getText().toString();
                // Checks run in order and stop at the first failure: empty fee, fee of zero or
                // less, empty description, then a description over 100 characters. For example, a
                // fee of "0" stops at the second toast.
                if(StringUtils.isEmpty(consultingFee)){
                    ToastUtil.show("指导帮助价格不能为空", false);
                }else if(Integer.parseInt(consultingFee)<=0){
                    ToastUtil.show("指导帮助价格不低于0元", false);
                }else if(StringUtils.isEmpty(consultingDesc)){
                    ToastUtil.show("指导帮助描述不能为空", false);
                }else{
                    if(consultingDesc.length()>100){
                        ToastUtil.show("指导帮助最多100字", false);
                    }else{
                        // cancelLoading is called only in dealWithConsulting's success branch.
                        UIUtil.showLoading(ConsultingActivity.this, "");
                        VCAPI.getInstance(getVcHttpInterface()).consultingUpdate(userId, consultingFee, consultingDesc);
                    }
                }
            }
        });
    }
    @Override
    public int handleJsonString(String urlId, String jsonString) {

        int status = super.handleJsonString(urlId, jsonString);
        // The update URL is routed whatever the status, because dealWithConsulting checks the
        // status itself.
        if (urlId.startsWith(AmayaUrls.CONSULTING_UPDATE)) {
            dealWithConsulting(status, jsonString);
        }

        return status;
    }

    private void dealWithConsulting(int status, String jsonString) {


        if (Constants.SUCCESS == status) {
            UIUtil.cancelLoading();

            // The saved values are read back from the editors when the reply arrives, rather than
            // kept from the request.
            int consulting_money = Integer.parseInt(etTalkMoney.getText().toString());
            if (data != null) {
                data.setConsulting_fee(consulting_money);
                data.setConsulting_desc(etTalkDesc.getText().toString());

                // Listeners receive the entity with the new fee and description already set.
                EventBus.getDefault().post(new AmayaEvent.ConsultingEvent(data));
            }
            finish();

        }
    }
}

/*
 * Edits an investment style: a yearly count, an amount per company and a currency unit. initView
 * fills two EditTexts from the serialized InvestStyleEntity, adds an AverageView to llUnit, and
 * posts a UnitEvent that this activity receives itself to mark the saved currency. The AverageView
 * reports later changes through choice, which keeps unit current. Save calls updateStyle with
 * style_id, both texts and unit. The presenter's success or error event cancels loading, and on
 * success the screen posts PersonalEvent and closes.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.bean.Mine;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IInvestStylePresenter;
import vc.cn.presenter.impl.InvestStylePresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.view.AverageView;

/**
 * 添加、编辑投资风格
 */
public class InvestStyleActivity extends BaseActivity<IInvestStylePresenter> implements AverageView.RmbOrDollarListener {

    @Bind(R.id.et_count)
    EditText etCount;
    @Bind(R.id.tv_home)
    TextView tvHome;
    @Bind(R.id.rl_edit_name)
    RelativeLayout rlEditName;
    @Bind(R.id.tv_text_money)
    TextView tvTextMoney;
    @Bind(R.id.et_money_count)
    EditText etMoneyCount;
    private int style_id;
    @Bind(R.id.ll_unit)
    LinearLayout llUnit;
    String company_per_year;
    String fund_per_company;
    private AverageView averageView;

    /**
     * Kept as a string because the entity supplies it and updateStyle takes it that way; choice
     * converts the int from AverageView.
     */
    private String unit = "0";

    @Override
    protected IInvestStylePresenter setIAmayaPresenter() {
        return new InvestStylePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_style);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        showTitleBar();
    }

    private void initView() {
        // style_id is -1 when the extra is missing, and that value is passed to updateStyle
        // unchanged.
        style_id = getIntent().getIntExtra("style_id", -1);
        averageView = new AverageView(InvestStyleActivity.this);
        llUnit.addView(averageView);

        // The "invest_style" extra must be present, and its unit must parse as an integer, or
        // Integer.parseInt throws.
        Mine.DataEntity.InvestStyleEntity invest_style = (Mine.DataEntity.InvestStyleEntity) getIntent().getSerializableExtra("invest_style");
        company_per_year = invest_style.getCompany_per_year();
        fund_per_company = invest_style.getFund_per_company();
        unit = invest_style.getUnit();
        // This post comes after register in onCreate and after averageView is created, because the
        // UnitEvent handler calls rmb or dollar on it. Posting earlier would either miss this
        // activity or reach a null view.
        EventBus.getDefault().post(new AmayaEvent.UnitEvent(Integer.parseInt(unit)));

        Log.e("unittext1", unit);

        if (!StringUtils.isEmpty(company_per_year)) {
            etCount.setText(company_per_year);
            // Moves the cursor to the end of the restored text so typing continues after it.
            Editable editable = etCount.getText();
            etCount.setSelection(editable.length());
        }
        if (!StringUtils.isEmpty(fund_per_company)) {
            etMoneyCount.setText(fund_per_company);
            Editable editable = etMoneyCount.getText();
            etMoneyCount.setSelection(editable.length());
        }
    }

    private void showTitleBar() {
        setTitle(getString(R.string.invest_style));
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addItemText(false, true, addRightView(this, getString(R.string.save_text)),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String email = etCount.getText().toString();
                        // Only the yearly count is required; the money text is sent even when
                        // empty.
                        if (StringUtils.isEmpty(email)) {
                            ToastUtil.show(InvestStyleActivity.this.getString(R.string.email_not_empty),
                                    false);
                        } else {
                            UIUtil.showLoading(InvestStyleActivity.this, "");
                            Log.e("unittext", unit);
                            amayaPresenter.updateStyle(style_id, etCount.getText().toString(),
                                    etMoneyCount.getText().toString(), unit);
                        }
                    }
                });
    }

    /**
     * 编辑投资风格
     *
     * @param event
     */
    public void onEventMainThread(AmayaEvent.InvestStyleEvent event) {
        UIUtil.cancelLoading();
        if (event != null) {
            EventBus.getDefault().post(new AmayaEvent.PersonalEvent(true));
            ToastUtil.show("更新成功", true);
            finish();
        }
    }

    /**
     * 编辑投资风格，error
     *
     * @param event
     */
    public void onEventMainThread(AmayaEvent.InvestStyleError event) {
        UIUtil.cancelLoading();
        if (event != null) {
            ToastUtil.show(event.msg, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void choice(int unit) {
        this.unit = String.valueOf(unit);
        Log.e("unitchoice", this.unit);
    }

    public void onEventMainThread(AmayaEvent.UnitEvent event) {
        if (event != null) {
            // Only 0 and 1 are handled; any other unit leaves AverageView as it was.
            if (event.unit == 0) {
                averageView.rmb();
            } else if (1 == event.unit) {
                averageView.dollar();
            }
        }
    }
}

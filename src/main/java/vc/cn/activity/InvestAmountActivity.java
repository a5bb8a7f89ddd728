/*
 * Lets the user enter an investment amount and pick a currency unit, then hands both back through
 * EventBus. onCreate registers on the default bus and reads type, unit and any previous amount
 * from the intent. It adds an AverageView to llUnit and posts a UnitEvent, which this activity's
 * own onEventMainThread turns into a switch to rmb (unit 0) or dollar (unit 1). The user's unit
 * choice arrives through choice, and Save posts an AmountEvent with the typed text and current
 * unit before finishing.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;
import vc.cn.view.AverageView;

public class InvestAmountActivity extends BaseActivity implements AverageView.RmbOrDollarListener {
    @Bind(R.id.ll_unit)
    LinearLayout llUnit;
    @Bind(R.id.et_money_count)
    EditText etMoneyCount;
    // 单位id
    private int unit = 0;
    private String type;

    AverageView averageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_amount);
        ButterKnife.bind(this);
        // Registration has to come before initView, or the UnitEvent posted there would reach no
        // handler in this activity.
        EventBus.getDefault().register(this);
        showTitleBar();
        initView();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        // A missing "unit" extra defaults to 0, which selects rmb.
        unit = getIntent().getIntExtra("unit", 0);
        averageView = new AverageView(InvestAmountActivity.this);
        // averageView must be created and added before the post below, because the handler calls
        // methods on it.
        llUnit.addView(averageView);

        // The post is made on the main thread, so EventBus runs onEventMainThread right away,
        // before initView continues.
        EventBus.getDefault().post(new AmayaEvent.UnitEvent(unit));
        String money_amount = getIntent().getStringExtra("amount");
        if (!StringUtils.isEmpty(money_amount)) {
            etMoneyCount.setText(money_amount);
            Editable text = etMoneyCount.getText();
            // Moves the cursor to the end of the prefilled amount so typing appends to it.
            etMoneyCount.setSelection(text.length());
        }
    }

    private void showTitleBar() {
        setTitle(getString(R.string.invest_amount));

        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addItemText(false, true, addRightView(InvestAmountActivity.this, getString(R.string.save_text)), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money_amount = etMoneyCount.getText().toString();
                // Only emptiness is checked; any non-empty text is sent exactly as typed.
                if (StringUtils.isEmpty(money_amount)) {
                    ToastUtil.show(getString(R.string.amount_not_empty), false);
                } else {
                    // The posted unit is whatever choice last set, or the intent's value if the
                    // user never switched.
                    EventBus.getDefault().post(new AmayaEvent.AmountEvent(money_amount, unit));
                    finish();
                }
            }
        });
    }

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    public void choice(int i) {
        // Called by AverageView when the user switches currency. It only records the unit and
        // posts no event.
        unit = i;
    }

    /**
     * 根据单位切换人民币/美元显示
     */
    public void onEventMainThread(AmayaEvent.UnitEvent event) {
        if (event != null) {
            // A unit other than 0 or 1 leaves the view's current display unchanged.
            if (event.unit == 0) {
                averageView.rmb();
            } else if (1 == event.unit) {
                averageView.dollar();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}

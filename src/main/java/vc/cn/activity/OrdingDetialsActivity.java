/*
 * Displays a paid order's number, payment date, share count, investment total and reservation fee,
 * all read from Intent extras. onCreate binds the views and sets a title bar whose item closes the
 * screen. It then fills the views in initData.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import vc.cn.R;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.TimeUtil;

public class OrdingDetialsActivity extends BaseActivity {
    @Bind(R.id.tv_ording_num)
    TextView tvOrdingNum;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_appoint_finance)
    TextView tvAppointFinance;
    @Bind(R.id.tv_appoint_count)
    TextView tvAppointCount;
    @Bind(R.id.tv_appoint_money)
    TextView tvAppointMoney;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ording_detials);
        ButterKnife.bind(this);
        showTitleBar();
        initData();

    }


    private void initData() {
        // Missing int or long extras default to -1, which is displayed as is.
        int reservation_fee = getIntent().getIntExtra("reservation_fee", -1);
        int order_no = getIntent().getIntExtra("order_no", -1);
        int mini_slice = getIntent().getIntExtra("mini_slice", -1);
        int per_finance = getIntent().getIntExtra("per_finance", -1);
        long paid_at = getIntent().getLongExtra("paid_at", -1);
        tvOrdingNum.setText(String.valueOf(order_no));
        // paid_at is in seconds; multiplying by 1000 gives the milliseconds that parseTime2
        // receives.
        tvDate.setText(TimeUtil.parseTime2(paid_at * 1000));
        tvAppointCount.setText(String.valueOf(mini_slice) + "份");
        // The product is computed as an int and then widened to float, so String.valueOf prints a
        // decimal point: 5 shares at 100 give "500.0".
        float total = mini_slice * per_finance;
        String s = "(投资金额" + String.valueOf(total) + "元)";
        SpannableString spannableString = new SpannableString(s);
        // Index 5 is the length of the opening bracket plus the four-character label, so the span
        // covers exactly the number text. For "500.0" that is indices 5 to 10.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ctcolor_yellow_g)), 5, 5 + String.valueOf(total).length(), 0);
        tvAppointFinance.setText(spannableString);
        tvAppointMoney.setText(String.valueOf(reservation_fee) + "元");

    }

    private void showTitleBar() {
        setTitle("订单详情");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}

/*
 * Shows one wallet transaction. The id comes from the launching intent, first as a scheme
 * parameter and otherwise as the "id" extra. getData requests that transaction through VCAPI, and
 * handleJsonString fills the bound text views from the reply's data.transaction object. The
 * amount's sign and colour follow the transaction's flow value.
 */
package vc.cn.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.json.JSONObject;

import vc.cn.R;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.UIUtil;
import vc.cn.util.scheme.SchemeService;
import vc.cn.util.Constants;

public class MineWalletDetailActivity extends BaseActivity {

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }


    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_paid_at)
    TextView tvPaidAt;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_transction_id)
    TextView tvTransctionId;
    @Bind(R.id.tv_current_amount)
    TextView tvCurrentAmount;
    @Bind(R.id.ll_wallet_title)
    LinearLayout llWalletTitle;

    /**
     * Transaction id; it is -1 when neither the scheme nor the extra supplies one, and that -1 is
     * still sent to walletTransactionsDetail.
     */
    int id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_wallet_detail);
        ButterKnife.bind(this);
        showTitleBar();
        getData();
    }


    private void showTitleBar() {
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineWalletDetailActivity.this.finish();
            }
        });
        setTitle("交易明细");
        // showTitleBar must run before getData because it sets id.
        id = SchemeService.getParamFromScheme(getIntent(), "id");
        if(id==-1)
            id = getIntent().getIntExtra("id",-1);
    }

    private void getData() {
        UIUtil.showLoading(this);
        VCAPI.getInstance(getVcHttpInterface()).walletTransactionsDetail(id);
    }





    @Override
    public int handleJsonString(String urlId, String jsonString) {
        UIUtil.cancelLoading();
        // Only replies whose urlId starts with the WALLET_TRANSACTIONS prefix are parsed; any
        // other reply just cancels the loading indicator.
        boolean over = urlId.startsWith(AmayaUrls.WALLET_TRANSACTIONS);

        try {
            if(over){

                JSONObject resultJson = new JSONObject(jsonString);
                if(resultJson.getInt("code") == Constants.SUCCESS)
                {
                    JSONObject data = new JSONObject(resultJson.getString("data"));
                    JSONObject transaction = new JSONObject(data.getString("transaction"));
                    // A flow of 1 is shown with a "+ " prefix and any other flow value with "- ",
                    // each with its own colour.
                    if(transaction.getInt("flow")==1)
                    {
                        tvAmount.setText("+ "+transaction.getString("amount"));
                        tvAmount.setTextColor(Color.parseColor("#ff6000"));
                    }
                    else
                    {
                        tvAmount.setText("- "+transaction.getString("amount"));
                        tvAmount.setTextColor(Color.parseColor("#48b37d"));
                    }
                    tvName.setText(transaction.getString("name"));
                    // Keeps the first 19 characters of paid_at. A shorter string throws, the catch
                    // logs it, and status and current amount stay unset.
                    tvPaidAt.setText(transaction.getString("paid_at").substring(0,19));
                    tvStatus.setText(transaction.getString("success_text"));
                    tvCurrentAmount.setText(transaction.getString("current_amount"));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        return 1;
    }




    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows the details of one received reward: who sent it, and the transaction's amount, name, time,
 * status and current amount. The reward and sender ids come in through the Intent. getData sends
 * the details request through VCAPI, and handleJsonString passes replies whose urlId starts with
 * REWARD_RECEIVE to dealWithReward, which fills the views on success. Tapping the sender row
 * passes the sender id to toDiffUserView.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;
import vc.cn.bean.RewardDetailsBean;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

public class RewardDetailsActivity extends BaseActivity {
    @Bind(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @Bind(R.id.tv_item_name)
    TextView tvItemName;
    @Bind(R.id.ll_reward)
    LinearLayout llReward;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_reward_money)
    TextView tvRewardMoney;
    @Bind(R.id.iv_go)
    ImageView ivGo;
    @Bind(R.id.ll_wallet_title)
    LinearLayout llWalletTitle;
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
    private int reward_id;
    private int user_id;

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_details);
        ButterKnife.bind(this);
        showTitleBar();
        initView();
        // initView must run before initData because it reads reward_id from the Intent and getData
        // sends that value; in the other order the request would carry 0.
        initData();
    }

    private void initView() {
        ivGo.setVisibility(View.VISIBLE);
        // Both ids default to -1 when the extra is missing, and -1 is then sent or forwarded as
        // is.
        reward_id = getIntent().getIntExtra("reward_id", -1);
        user_id = getIntent().getIntExtra("user_id", -1);
    }

    private void initData() {
        getData();
    }

    private void showTitleBar() {
        setTitle("账单详情");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getData() {
        UIUtil.showLoading(this, "");
        VCAPI.getInstance(getVcHttpInterface()).rewardDetails(reward_id);
    }

    @Override
    public int handleJsonString(String urlId, String jsonString) {
        // The loading dialog opened in getData is closed for every reply, whatever its url or
        // result.
        UIUtil.cancelLoading();
        int code = super.handleJsonString(urlId, jsonString);
        if (urlId.startsWith(AmayaUrls.REWARD_RECEIVE)) {
            dealWithReward(code, jsonString);
        }
        return code;
    }

    private void dealWithReward(int code, String jsonString) {
        // On any non-success code nothing is done, and the views keep whatever they showed before.
        if (code == Constants.SUCCESS) {
            RewardDetailsBean rewardDetailsBean = JSON.parseObject(jsonString, RewardDetailsBean.class);
            RewardDetailsBean.DataEntity.UserEntity user = rewardDetailsBean.getData().getUser();
            RewardDetailsBean.DataEntity.TransactionEntity transaction = rewardDetailsBean.getData().getTransaction();
            tvItemName.setText(user.getName());
            tvTime.setText(transaction.getCreated_at());
            AmayaImageLoader.getInstance().displayImage(user.getAvatar(), ivAvatar, UIUtil.getDIO(R.drawable.avatar));
            // The amount is shown with a leading plus sign, so an amount of 5 displays as +5.
            tvAmount.setText("+" + transaction.getAmount());
            tvName.setText(transaction.getName());
            tvPaidAt.setText(transaction.getCreated_at());
            // Only a success value of exactly 1 counts as successful; 0 or any other value shows
            // the failure text.
            if (transaction.getSuccess() == 1) {
                tvStatus.setText("交易成功");
            } else {
                tvStatus.setText("交易失败");
            }
            tvCurrentAmount.setText(transaction.getCurrent_amount());
        }
    }

    @OnClick(R.id.rl_item)
    public void OnClick(View view) {
        toDiffUserView(user_id);
    }
}

/*
 * Shows the user's wallet as a pull-to-refresh list whose first row carries the balance, followed
 * by paged transactions fetched through VCAPI. getData requests the current page, and the reply
 * arrives in handleJsonString. That method passes it to dealTransactionsToUI, which rebuilds or
 * extends the adapter and records balance, has_bankcard and webview_token. Those fields drive the
 * bank-card and withdraw buttons, which need a loaded reply to act fully. Pull-down and onResume
 * restart at page 1, pull-up advances the page, and a tapped transaction row opens
 * MineWalletDetailActivity with its id.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import vc.cn.R;
import vc.cn.adapter.MineWalletAdapter;
import vc.cn.bean.MineWalletItem;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;
import vc.cn.util.Constants;
import vc.cn.view.dialog.ButtomDialog;

public class MineWalletActivity extends BaseActivity {


    /**
     * Returns no presenter; requests go straight through VCAPI.
     */
    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Bind(R.id.mine_wallet_list)
    PullToRefreshListView mine_wallet_list;

    MineWalletAdapter adapter;
    List<MineWalletItem> listItem;

    /**
     * Set once the first transactions reply is handled, so onResume reloads only after that and
     * the first resume does not fetch a second time alongside onCreate.
     */
    boolean initFinish = false;
    /**
     * Stays empty until a successful reply sets it, and while empty tv_bank_card opens nothing.
     */
    String webview_token = "";
    /**
     * 1-based page number sent to walletTransactions; page 1 replaces the list, and higher pages
     * append to it.
     */
    int page=1;
    /**
     * Balance text with a trailing all-zero fraction removed; tv_with_draw compares it with "0".
     */
    String balance="";
    int has_bankcard = 0;
    @OnClick(R.id.tv_bank_card)
    void tv_bank_card(){
        // Without a token no screen opens, but the click is still reported below.
        if(!webview_token.equals("")) {
            Intent intent = new Intent(MineWalletActivity.this, MineWalletBankCardActivity.class);
            intent.putExtra("webview_token", webview_token);
            startActivity(intent);
        }
        UmengClick.clickEvent(true, XApplication.getContext(), "MineWalletBankCardBtn");
    }

    @OnClick(R.id.tv_with_draw)
    void tv_with_draw(){
        // Only an exact "0" blocks the dialog. "0.00" was already reduced to "0", while "0.50" or
        // a not-yet-loaded empty balance go on to the dialog.
        if(balance.equals("0")){
            ToastUtil.show("余额不足",true);
        }else{
            ButtomDialog dialog = new ButtomDialog();
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
            Bundle b = new Bundle();
            // has_bankcard comes from the latest page-1 reply, and webview_token from the latest
            // successful reply.
            b.putInt("has_bankcard",has_bankcard);
            b.putString("webview_token",webview_token);
            dialog.show(getSupportFragmentManager(),"bootdialog");
            dialog.setArguments(b);
        }
        UmengClick.clickEvent(true, XApplication.getContext(), "MineWalletWithDrawBtn");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_wallet);
        ButterKnife.bind(this);
        showTitleBar();
        // Layout and binding must come before showTitleBar, which configures the bound list;
        // getData then asks for page 1.
        getData();
    }

    private void showTitleBar() {
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineWalletActivity.this.finish();
                UmengClick.clickEvent(true, XApplication.getContext(), "MineWalletBackBtn");
            }
        });
        setTitle("我的钱包");
        adapter = new MineWalletAdapter(MineWalletActivity.this);
        // BOTH enables pull-down to reload and pull-up to load the next page.
        mine_wallet_list.setMode(PullToRefreshBase.Mode.BOTH);
        mine_wallet_list.setScrollingWhileRefreshingEnabled(true);
        ListView lv = mine_wallet_list.getRefreshableView();
        lv.setAdapter(adapter);
        XApplication.getInstance().setLoadLabel(mine_wallet_list);
        mine_wallet_list
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Without a network the helper is left to report it, and page and the list
                        // stay unchanged.
                        if(UIUtil.checkNetworkOrToast(mine_wallet_list)) {
                            Log.d("tin1pulldown", "true");
                            page=1;
                            getData();
                        }
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        Log.d("tin1pullup", "true");
                        // page is raised before the request, and dealTransactionsToUI steps it
                        // back if that page yields no rows.
                        page++;
                        getData();
                    }
                });
        mine_wallet_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // the list's header view shifts positions by one
                MineWalletItem  item = adapter.getItem(i-1);
                Log.d("tin1click", "true");
                // The balance row has a non-empty balance, so only transaction rows whose balance
                // is the empty string open the detail screen.
                if(item!=null && item.getBalance().equals(""))
                {
                    Intent intent =new Intent(MineWalletActivity.this,MineWalletDetailActivity.class);
                    intent.putExtra("id",item.getId());
                    startActivity(intent);
                }
            }
        });
    }

    private void getData() {
        // The loading indicator is cancelled in handleJsonString when the reply arrives.
        UIUtil.showLoading(this);
        VCAPI.getInstance(getVcHttpInterface()).walletTransactions(page);
    }



    @Override
    public int handleJsonString(String urlId, String jsonString) {

        // The base class sees the reply first. Every reply then cancels loading, but only URLs
        // starting with WALLET_TRANSACTIONS update the list.
        super.handleJsonString(urlId, jsonString);
        UIUtil.cancelLoading();
        if(urlId.startsWith(AmayaUrls.WALLET_TRANSACTIONS))
        {
            dealTransactionsToUI(jsonString);
            initFinish = true;
        }
        return 1;
    }

    private void dealTransactionsToUI(String result) {
        Log.d("tin1TransactionsToUI",result);
        boolean gotRows = false;
        try {
            JSONObject resultJson = new JSONObject(result);
            // A reply with any other code changes nothing here, except the page rollback below for
            // pages after 1.
            if(resultJson.getInt("code") == Constants.SUCCESS)
            {
                JSONObject data = new JSONObject(resultJson.getString("data"));
                // Holds the rows from this reply only: the balance row on page 1, then the parsed
                // transactions. They are appended to the adapter together.
                listItem = new ArrayList<>();
                if(page==1) {
                    adapter.clear();
                    balance = data.getString("balance");
                    // Removes a trailing all-zero fraction, e.g. "12.0" becomes "12" and "0.00" becomes "0".
                    balance = balance.replaceAll("\\.0+$","");
                    // first row holds only the balance
                    MineWalletItem mi = new MineWalletItem();
                    mi.setBalance(balance);

                    listItem.add(mi);
                    has_bankcard  = data.getInt("has_bankcard");
                }
                JSONArray transactions = new JSONArray(data.getString("transactions"));
                List<MineWalletItem> tmp = JSON.parseArray(transactions.toString(), MineWalletItem.class);
                for (MineWalletItem m : tmp) {
                    listItem.add(m);
                }
                // Page 1 always counts as having rows because it carries the balance row; a later
                // page counts only if it returned transactions.
                gotRows = page == 1 || !tmp.isEmpty();
                adapter.addAll(listItem);
                // Read after the rows are added, so a missing key throws into the catch but leaves
                // the new rows in the adapter.
                webview_token = resultJson.getString("webview_token");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty, failed or unparsable later page is undone. For example, if page 3 returns no
        // transactions, page drops back to 2 and the next pull-up asks for 3 again.
        if (!gotRows && page > 1) {
            page--;
        }
        // Runs after the try/catch whatever the outcome, so the pull indicator stops.
        mine_wallet_list.onRefreshComplete();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on return to the screen, starting again from page 1.
        if (initFinish) {
            page = 1;
            getData();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows the current user's meetings in a pull-to-refresh list and picks the adapter and the detail
 * screen by user role. initView chooses the adapter from CurrentUserRole.is_who(), and initData
 * requests page 1. Each pull starts a PostListingAsyncTask, which fetches a page through
 * VCAPI.MINE_MEETING and parses the nested "data" and "meets" JSON in onPostExecute. page and
 * headerRefresh are set before each task starts and read when it finishes, which ties a reply to
 * its request. Roles other than the four handled ones get no adapter, and their taps open nothing.
 */
package vc.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import vc.cn.R;
import vc.cn.activity.AgreementEntreActivity;
import vc.cn.activity.AgreementInvestorActivity;
import vc.cn.activity.XApplication;
import vc.cn.adapter.AgreementAdapter;
import vc.cn.adapter.AgreementEntreAdapter;
import vc.cn.bean.MineMeet;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.CurrentUserRole;
import vc.cn.util.ToastUtil;
import vc.cn.view.BaseAsyncTask;

public class FragmentList extends BaseFragment {
    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView mPullToRefreshListView;
    private ListView refreshableView;
    private int page = 1;

    @Bind(R.id.ll_loading)
    LinearLayout llLoading;
    /**
     * Only one of the two adapters is created, the one matching the role. The other stays null,
     * and the reply handler relies on that.
     */
    private AgreementEntreAdapter adapterMeetIntre;
    private AgreementAdapter adapterMeetInvestor;
    private boolean headerRefresh = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mine_meeting, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        getData(page);
    }

    /**
     * No presenter is used, because this fragment reaches the network through its own task below.
     */
    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Pulls start disabled. onPostExecute turns them on once a reply arrives, so the user
        // cannot pull before the first page is back.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullToRefreshListView.setScrollingWhileRefreshingEnabled(true);
        refreshableView = mPullToRefreshListView.getRefreshableView();
        // The roles "entre" and "lp" share the entrepreneur adapter, while "expert" and
        // "auth_investor" share the investor one.
        if (CurrentUserRole.is_who().equals("entre") || CurrentUserRole.is_who().equals("lp")) {
            adapterMeetIntre = new AgreementEntreAdapter(getActivity());
            refreshableView.setAdapter(adapterMeetIntre);
        } else if (CurrentUserRole.is_who().equals("expert") || CurrentUserRole.is_who().equals("auth_investor")) {
            adapterMeetInvestor = new AgreementAdapter(getActivity());
            refreshableView.setAdapter(adapterMeetInvestor);
        }
        XApplication.getInstance().setLoadLabel(mPullToRefreshListView);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                headerRefresh = true;
                getData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page rises before the request is sent. If the reply fails, the catch block
                // below lowers it again.
                page = page + 1;
                headerRefresh = false;
                getData(page);
            }
        });
        mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                MineMeet item = null;
                if (CurrentUserRole.is_who().equals("entre") || CurrentUserRole.is_who().equals("lp")) {
                    // Click positions here run one ahead of the adapter's items, so 1 is
                    // subtracted. For example, tapping the first meeting gives position 1 and item
                    // 0.
                    item = adapterMeetIntre.getItem(position - 1);
                    intent = new Intent(getActivity(), AgreementEntreActivity.class);

                } else if (CurrentUserRole.is_who().equals("expert") || CurrentUserRole.is_who().equals("auth_investor")) {
                    item = adapterMeetInvestor.getItem(position - 1);
                    intent = new Intent(getActivity(), AgreementInvestorActivity.class);
                }
                // Both stay null for an unhandled role, so such a tap opens nothing.
                if ((intent != null) && (item != null)) {
                    intent.putExtra("meet_id", item.getId());
                    startActivity(intent);
                }
            }
        });
    }

    private void getData(int page) {
        // The page number is passed as a string, the task's only parameter.
        new PostListingAsyncTask().execute(page + "");
    }


    /**
     * 我的会议界面网络请求的类
     */
    class PostListingAsyncTask extends BaseAsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread. The raw response text goes on to onPostExecute.
            return VCAPI.MINE_MEETING(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Both pulls are turned on for any response. An empty first page narrows them to
                // pull-down only below.
                mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                llLoading.setVisibility(View.GONE);
                // The "data" value is read as JSON text and parsed a second time to reach "meets".
                String data = ((JSONObject) JSON.parse(result)).getString("data");
                String meets = ((JSONObject) JSON.parse(data)).getString("meets");
                List<MineMeet> meetsLists = JSONArray.parseArray(meets, MineMeet.class);
                // An empty first page clears the list, keeps only pull-down and shows the empty
                // view. An empty later page only shows a no-more toast.
                if ((meetsLists != null) && (meetsLists.size() == 0)) {
                    if (headerRefresh) {
                        if (adapterMeetIntre != null) {
                            adapterMeetIntre.addAll(meetsLists, true);
                        } else if (adapterMeetInvestor != null) {
                            adapterMeetInvestor.addAll(meetsLists, true);
                        }
                        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        mPullToRefreshListView.setEmptyView(View.inflate(getActivity(), R.layout.empty_view, null));
                    } else {
                        ToastUtil.show(getActivity().getString(R.string.no_more));
                    }
                } else if ((meetsLists != null) && (meetsLists.size() > 0)) {
                    if (CurrentUserRole.is_who().equals("entre") || CurrentUserRole.is_who().equals("lp")) {
                        adapterMeetIntre.addAll(meetsLists, headerRefresh);
                    } else if (CurrentUserRole.is_who().equals("expert") || CurrentUserRole.is_who().equals("auth_investor")) {
                        adapterMeetInvestor.addAll(meetsLists, headerRefresh);
                    }
                }
                mPullToRefreshListView.onRefreshComplete();
            } catch (Exception e) {
                // A parse error or a missing view ends here. A failed pull-up gives its page back,
                // so if page 3 fails, the next pull-up asks for 3 again.
                e.printStackTrace();
                if (!headerRefresh) {
                    page = page - 1;
                }
                // The view may be gone (unbound) when the task ends after onDestroyView.
                if (mPullToRefreshListView != null) {
                    mPullToRefreshListView.onRefreshComplete();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the views are unbound, a task that finishes later throws on its first view call and
        // lands in the catch block above.
        ButterKnife.unbind(this);
    }
}

/*
 * Shows the user's crowdfunding orders in a pull-to-refresh list, split by the "position"
 * argument. Position 0 lists orders whose paid value is 0, position 1 those whose value is 1, and
 * any other position gets no adapter. initData and every CrowdsListEvent pass the list to
 * XApplication.delayedLoad, and a pull calls getData. CrowdsAsyncTask then fetches VCAPI.PAY_MINE
 * off the main thread, parses it as PayProgramBean, filters the orders into this position's list
 * and hands that list to the adapter. Tapping a row opens WebViewCrowdsActivity for that order's
 * crowd.
 */
package vc.cn.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vc.cn.R;
import vc.cn.activity.WebViewCrowdsActivity;
import vc.cn.activity.XApplication;
import vc.cn.adapter.FuturePayAdapter;
import vc.cn.adapter.PayProgramAdapter;
import vc.cn.bean.PayProgramBean;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

/**
 * 我的列表,众筹信息列表
 */
public class CrowdsStatusFragment extends BaseFragment {
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    private View viewEmpty;
    /**
     * Unpaid orders; filled only when currentPosition is 0 and cleared on each successful
     * response.
     */
    private List<PayProgramBean.DataEntity.OrdersEntity> futruePayLists;
    private ListView actualListView;
    private FuturePayAdapter futureAdapter;
    private PayProgramAdapter payAdapter;
    /**
     * Paid orders; filled only when currentPosition is 1.
     */
    private List<PayProgramBean.DataEntity.OrdersEntity> payLists;
    /**
     * Set once in initView and fixes the adapter, the filter and the list used for the rest of the
     * fragment's life.
     */
    private int currentPosition;
    /**
     * When true, CrowdsAsyncTask shows a loading dialog before the request and cancels it once the
     * response is back.
     */
    private boolean reLoading = false;

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {
        // getArguments() must not be null; a missing "position" key reads as 0, which gives the
        // unpaid list.
        currentPosition = getArguments().getInt("position");
        payLists = new ArrayList<>();
        futruePayLists = new ArrayList<>();

        // Only a pull from the top refreshes, and each load replaces the whole list rather than
        // appending to it.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
        actualListView = mPullRefreshListView.getRefreshableView();
        // Inflated with no parent and attached as the list's empty view only after a load yields
        // no orders.
        viewEmpty = View.inflate(getActivity(), R.layout.empty_view, null);
        if (currentPosition == 0) {
            futureAdapter = new FuturePayAdapter(this);
            actualListView.setAdapter(futureAdapter);
        } else if (currentPosition == 1) {
            payAdapter = new PayProgramAdapter(this);
            actualListView.setAdapter(payAdapter);
        }
        setListener();
    }

    private void setListener() {
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }
        });

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PayProgramBean.DataEntity.OrdersEntity item = null;
                if (currentPosition == 0) {
                    // The click position is shifted down by one, so the first order is expected at
                    // position 1 and read as adapter item 0.
                    item = futureAdapter.getItem(position - 1);
                } else if (currentPosition == 1) {
                    item = payAdapter.getItem(position - 1);
                }
                if (item != null) {
                    // The crowd's id and name travel as the "crowds_id" and "crowds_name" extras,
                    // with "from" set to "crowds".
                    PayProgramBean.DataEntity.OrdersEntity.CrowdEntity crowd = item.getCrowd();
                    String name = crowd.getName();
                    int crowds_id = crowd.getId();
                    Intent intent = new Intent(getActivity(), WebViewCrowdsActivity.class);
                    intent.putExtra("crowds_id", crowds_id);
                    intent.putExtra("crowds_name", name);
                    intent.putExtra("from", "crowds");
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        XApplication.getInstance().delayedLoad(mPullRefreshListView);
    }

    public void getData() {
        // Each call starts a new task, even while an earlier one is still running.
        new CrowdsAsyncTask().execute();
    }

    /**
     * Hands the list to delayedLoad again, as initData does; the event's contents are not read.
     */
    public void onEventMainThread(AmayaEvent.CrowdsListEvent event) {
        XApplication.getInstance().delayedLoad(mPullRefreshListView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    class CrowdsAsyncTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (reLoading) {
                UIUtil.showLoading(getActivity(), "");
            }
        }
        @Override
        protected String doInBackground(Void... params) {
            // Runs on a background thread, and the raw response, which may be empty, goes to
            // onPostExecute.
            String data = VCAPI.PAY_MINE();
            return data;
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Any exception from parsing or from updating views is caught and printed, leaving the
            // current rows on screen.
            try {

                if (reLoading) {
                    UIUtil.cancelLoading();
                }
                // The pull indicator is stopped before parsing, so it ends even when the response
                // is empty or cannot be parsed.
                mPullRefreshListView.onRefreshComplete();
                if (!StringUtils.isEmpty(s)) {
                    PayProgramBean parse = JSON.parseObject(s, PayProgramBean.class);
                    // The lists are cleared only when the code equals Constants.SUCCESS; any other
                    // code leaves the previous rows and adapter untouched.
                    if (Constants.SUCCESS == parse.getCode()) {
                        if (currentPosition == 0) {
                            futruePayLists.clear();
                        } else if (currentPosition == 1) {
                            payLists.clear();
                        }
                        PayProgramBean.DataEntity data = parse.getData();
                        // When data is null the cleared list never reaches the adapter, so the
                        // rows from the last load stay on screen.
                        if (data != null) {
                            List<PayProgramBean.DataEntity.OrdersEntity> orders = data.getOrders();
                            if (orders != null && orders.size() > 0) {
                                for (int i = 0; i < orders.size(); i++) {
                                    PayProgramBean.DataEntity.OrdersEntity ordersEntity = orders.get(i);
                                    if (ordersEntity != null) {
                                        // For example, an order with paid 0 goes only to the
                                        // position-0 list and one with paid 1 only to position 1;
                                        // any other value goes to neither.
                                        int paid = ordersEntity.getPaid();
                                        if (currentPosition == 0) {
                                            if (paid == 0) {
                                                futruePayLists.add(ordersEntity);
                                            }
                                        } else if (currentPosition == 1) {
                                            if (1 == paid) {
                                                payLists.add(ordersEntity);
                                            }
                                        }
                                    }
                                }
                            }
                            if (currentPosition == 0) {
                                // An empty result also attaches the empty view; the adapter takes
                                // the result either way, so no old row stays.
                                if (futruePayLists!=null&&futruePayLists.size() == 0) {
                                    mPullRefreshListView.setEmptyView(viewEmpty);
                                }
                                futureAdapter.addAll(futruePayLists, true);
                            } else if (currentPosition == 1) {
                                if (payLists!=null&&payLists.size() == 0) {
                                    mPullRefreshListView.setEmptyView(viewEmpty);
                                }
                                payAdapter.addAll(payLists, true);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

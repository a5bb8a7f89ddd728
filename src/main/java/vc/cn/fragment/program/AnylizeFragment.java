/*
 * Fills a program's analysis section from ProgramTopEvent data. Competitor, profit model and
 * traction each either show their text or hide their row when empty. A finance block shows the
 * amount, the stock percentage and a value derived from the two. initData is empty, so the view
 * changes only when an event arrives after onCreateView has bound the views and registered with
 * EventBus. The handler casts the host to ProgramDetailsTestActivity and accepts only events whose
 * id matches its program_id.
 */
package vc.cn.fragment.program;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.R;
import vc.cn.bean.StartupDetails;
import vc.cn.fragment.BaseFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.StringUtils;

public class AnylizeFragment extends BaseFragment {
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_analize_competitor)
    TextView tvAnalizeCompetitor;
    @Bind(R.id.ll_analize_competitor)
    LinearLayout llAnalizeCompetitor;
    @Bind(R.id.tv_analize_market)
    TextView tvAnalizeMarket;
    @Bind(R.id.ll_analize_market)
    LinearLayout llAnalizeMarket;
    @Bind(R.id.tv_traction)
    TextView tvTraction;
    @Bind(R.id.ll_traction)
    LinearLayout llTraction;
    @Bind(R.id.finanace_money)
    TextView finanaceMoney;
    @Bind(R.id.tv_stock)
    TextView tvStock;
    @Bind(R.id.tv_valuation)
    TextView tvValuation;
    @Bind(R.id.ll_finance)
    LinearLayout llFinance;
    @Bind(R.id.ll_content)
    LinearLayout llContent;


    /**
     * Returns no presenter; data comes only from events.
     */
    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.program_anylize, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
    }

    public void onEventMainThread(AmayaEvent.ProgramTopEvent event) {
        // The cast requires the host activity to be a ProgramDetailsTestActivity; any other host
        // throws ClassCastException here.
        if (event.data.getId() != ((ProgramDetailsTestActivity) getActivity()).program_id) {
            return; // the details of a screen opened over this one
        }
        StartupDetails.DataEntity dataEntity = event.data;
        String competitor = dataEntity.getCompetitor();
        // The else branches set only the text, so a row hidden by one event stays GONE when a
        // later event brings text.
        if (StringUtils.isEmpty(competitor)) {
            llAnalizeCompetitor.setVisibility(View.GONE);
        } else {
            tvAnalizeCompetitor.setText(competitor);
        }
        String profit_model = dataEntity.getProfit_model();
        if (StringUtils.isEmpty(profit_model)) {
            llAnalizeMarket.setVisibility(View.GONE);
        } else {
            tvAnalizeMarket.setText(dataEntity.getProfit_model());
        }
        String traction = dataEntity.getTraction();
        if (StringUtils.isEmpty(traction)) {
            llTraction.setVisibility(View.GONE);
        } else {
            tvTraction.setText(traction);
        }

        // Catches parse failures in the finance block. A non-integer finance or a non-numeric or
        // null stock throws after the amount (and possibly the stock) text is already set, so the
        // valuation is left unchanged.
        try {
            String finance = dataEntity.getFinance();
            // A finance value of "0" counts as no financing, the same as an empty one.
            if (StringUtils.isEmpty(finance) || "0".equals(finance)) {
                llFinance.setVisibility(View.GONE);
            } else {
                finanaceMoney.setText(finance + "万元");
                String stock = dataEntity.getStock();
                tvStock.setText(stock + "%");
                // A zero stock would divide by zero, so the valuation text is then left as it was.
                if (Float.parseFloat(stock) != 0f) {
                    // Valuation is finance divided by the stock fraction, minus finance. For
                    // example, finance "500" and stock "20" give 500/(20/100)=2500, then
                    // 2500-500=2000, shown as "2000万元". Finance must parse as an integer.
                    int resultValuation = (int) ((Integer.valueOf(finance).intValue()) / (Float.parseFloat(stock) / 100f) - (Integer.valueOf(finance).intValue()));
                    tvValuation.setText(String.valueOf(resultValuation) + "万元");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unbinds first, then unregisters, matching the bind-then-register order in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

}

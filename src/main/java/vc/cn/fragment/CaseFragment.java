/*
 * Shows a horizontal list of investment cases taken from a JSON string given at creation.
 * newInstance stores the string under "case". After the layout is inflated and bound, initView
 * parses it into a CommonInvestorsBean and passes its invest_cases to an InvestCaseAdapter. No
 * presenter is used.
 */
package vc.cn.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import vc.cn.R;
import vc.cn.adapter.InvestCaseAdapter;
import vc.cn.bean.CommonInvestorsBean;
import vc.cn.presenter.IAmayaPresenter;

public class CaseFragment extends BaseFragment {

  @Bind(R.id.recyclerView)
  RecyclerView mRecyclerView;
  private List<CommonInvestorsBean.InvestCasesBean> invest_cases;

  @Override
  protected IAmayaPresenter initPresenter() {
    return null;
  }

  /**
   * case_arg should be CommonInvestorsBean JSON. It travels in the arguments Bundle, so it
   * survives fragment recreation.
   */
  public static CaseFragment newInstance(String case_arg){
    CaseFragment fragment = new CaseFragment();
    Bundle bundle = new Bundle();
    bundle.putString("case",case_arg);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.common_invest_case, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void initView() {
     // Relies on newInstance having set the arguments. getArguments is null otherwise.
     String case_arg=getArguments().getString("case");
    CommonInvestorsBean investorsBean = JSONObject.parseObject(case_arg, CommonInvestorsBean.class);
    // When parsing yields null, the list gets no layout manager or adapter and shows nothing.
    if (investorsBean != null) {
      invest_cases = investorsBean.getInvest_cases();

      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
      linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
      mRecyclerView.setLayoutManager(linearLayoutManager);
      InvestCaseAdapter caseAdapter = new InvestCaseAdapter(getActivity(), invest_cases);
      mRecyclerView.setAdapter(caseAdapter);
    }
  }

  @Override
  protected void initData() {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases mRecyclerView when the view is destroyed, so the fragment holds no stale view.
    ButterKnife.unbind(this);
  }


}

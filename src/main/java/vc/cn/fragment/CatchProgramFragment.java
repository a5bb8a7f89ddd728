/*
 * Lists investment cases side by side from a JSON string given through newInstance. It inflates
 * the same common_invest_case layout as CaseFragment and binds the RecyclerView with ButterKnife.
 * Then, once BaseFragment calls initView, it parses the string into CommonInvestorsBean and
 * attaches an InvestCaseAdapter. There is no presenter, and initData is empty.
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

public class CatchProgramFragment extends BaseFragment {

  @Bind(R.id.recyclerView)
  RecyclerView mRecyclerView;
  private List<CommonInvestorsBean.InvestCasesBean> invest_cases;

  @Override
  protected IAmayaPresenter initPresenter() {
    return null;
  }

  /**
   * The JSON string is kept under the key "case", which initView reads back.
   */
  public static CatchProgramFragment newInstance(String case_arg){
    CatchProgramFragment fragment = new CatchProgramFragment();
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
    // getArguments is non-null only if the fragment was built with newInstance.
    String case_arg=getArguments().getString("case");
    CommonInvestorsBean investorsBean = JSONObject.parseObject(case_arg, CommonInvestorsBean.class);
    // A null parse result leaves the RecyclerView without adapter or layout manager.
    if (investorsBean != null) {
      invest_cases = investorsBean.getInvest_cases();

      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
      // Items scroll horizontally, not in the default vertical direction.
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
    // Clears the bound view field so it does not outlive the view.
    ButterKnife.unbind(this);
  }


}

package vc.cn.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import vc.cn.R;

public class ProgramDetailsTestActivity$$ViewBinder<T extends vc.cn.activity.ProgramDetailsTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, so every bound id
    // must exist in activity_program_details_test.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_toolbar, "field 'll_toolbar'");
    target.ll_toolbar = finder.castView(view, R.id.ll_toolbar, "field 'll_toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
    view = finder.findRequiredView(source, R.id.scale_viewpager, "field 'scaleViewpager'");
    target.scaleViewpager = finder.castView(view, R.id.scale_viewpager, "field 'scaleViewpager'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    view = finder.findRequiredView(source, R.id.program_product, "field 'programProduct'");
    target.programProduct = finder.castView(view, R.id.program_product, "field 'programProduct'");
    view = finder.findRequiredView(source, R.id.program_company, "field 'programCompany'");
    target.programCompany = finder.castView(view, R.id.program_company, "field 'programCompany'");
    view = finder.findRequiredView(source, R.id.program_company_team, "field 'programCompanyTeam'");
    target.programCompanyTeam = finder.castView(view, R.id.program_company_team, "field 'programCompanyTeam'");
    view = finder.findRequiredView(source, R.id.program_company_history, "field 'programCompanyHistory'");
    target.programCompanyHistory = finder.castView(view, R.id.program_company_history, "field 'programCompanyHistory'");
    view = finder.findRequiredView(source, R.id.program_analize, "field 'programAnalize'");
    target.programAnalize = finder.castView(view, R.id.program_analize, "field 'programAnalize'");
    view = finder.findRequiredView(source, R.id.program_bp, "field 'programBp'");
    target.programBp = finder.castView(view, R.id.program_bp, "field 'programBp'");
    view = finder.findRequiredView(source, R.id.program_similar, "field 'programSimilar'");
    target.programSimilar = finder.castView(view, R.id.program_similar, "field 'programSimilar'");
    view = finder.findRequiredView(source, R.id.bottom_investor, "field 'bottomInvestor'");
    target.bottomInvestor = finder.castView(view, R.id.bottom_investor, "field 'bottomInvestor'");
    view = finder.findRequiredView(source, R.id.bottom_self, "field 'bottomSelf'");
    target.bottomSelf = finder.castView(view, R.id.bottom_self, "field 'bottomSelf'");
    // R.id.footer is a PullToRefreshListView; the activity reaches the inner ListView through
    // getRefreshableView.
    view = finder.findRequiredView(source, R.id.footer, "field 'mPullToRefreshListView'");
    target.mPullToRefreshListView = finder.castView(view, R.id.footer, "field 'mPullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.header, "field 'mHeader'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // back runs parentStatus once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Clears only the bound fields. The iv_back listener set in bind is not removed here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ll_toolbar = null;
    target.tvTitle = null;
    target.bg = null;
    target.scaleViewpager = null;
    target.parent = null;
    target.programProduct = null;
    target.programCompany = null;
    target.programCompanyTeam = null;
    target.programCompanyHistory = null;
    target.programAnalize = null;
    target.programBp = null;
    target.programSimilar = null;
    target.bottomInvestor = null;
    target.bottomSelf = null;
    target.mPullToRefreshListView = null;
    target.mHeader = null;
  }
}

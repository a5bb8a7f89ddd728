/*
 * Connects InvestCaseAdapter.ViewHolder to its row: bind finds the required views R.id.iv_flow and
 * R.id.tv_flow_name and casts them into ivFlow and tvFlowName, and unbind sets both fields back to
 * null so the holder stops referencing the row.
 */
package vc.cn.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import vc.cn.R;

public class InvestCaseAdapter$ViewHolder$$ViewBinder<T extends InvestCaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_flow, "field 'ivFlow'");
    target.ivFlow = finder.castView(view, R.id.iv_flow, "field 'ivFlow'");
    view = finder.findRequiredView(source, R.id.tv_flow_name, "field 'tvFlowName'");
    target.tvFlowName = finder.castView(view, R.id.tv_flow_name, "field 'tvFlowName'");
  }

  @Override public void unbind(T target) {
    target.ivFlow = null;
    target.tvFlowName = null;
  }
}

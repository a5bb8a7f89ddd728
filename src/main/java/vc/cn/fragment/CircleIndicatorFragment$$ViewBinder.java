/*
 * Links the thirteen step views of CircleIndicatorFragment to their ids in the inflated layout and
 * releases them again. bind looks up each id in source and casts the view to the field's type:
 * ImageView for the iv fields, TextView for the rest. If any id is missing, findRequiredView
 * fails. unbind sets every one of those fields back to null.
 */
package vc.cn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import vc.cn.R;

public class CircleIndicatorFragment$$ViewBinder<T extends vc.cn.fragment.CircleIndicatorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_appoint, "field 'ivAppoint'");
    target.ivAppoint = finder.castView(view, R.id.iv_appoint, "field 'ivAppoint'");
    // Each step is an image and a line view bound in pairs, starting with the appoint step.
    view = finder.findRequiredView(source, R.id.appoint_line, "field 'appointLine'");
    target.appointLine = finder.castView(view, R.id.appoint_line, "field 'appointLine'");
    view = finder.findRequiredView(source, R.id.iv_pay, "field 'ivPay'");
    target.ivPay = finder.castView(view, R.id.iv_pay, "field 'ivPay'");
    view = finder.findRequiredView(source, R.id.pay_line, "field 'payLine'");
    target.payLine = finder.castView(view, R.id.pay_line, "field 'payLine'");
    view = finder.findRequiredView(source, R.id.iv_receive, "field 'ivReceive'");
    target.ivReceive = finder.castView(view, R.id.iv_receive, "field 'ivReceive'");
    view = finder.findRequiredView(source, R.id.receive_line, "field 'receiveLine'");
    target.receiveLine = finder.castView(view, R.id.receive_line, "field 'receiveLine'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'");
    target.ivComment = finder.castView(view, R.id.iv_comment, "field 'ivComment'");
    view = finder.findRequiredView(source, R.id.comment_line, "field 'commentLine'");
    target.commentLine = finder.castView(view, R.id.comment_line, "field 'commentLine'");
    // ivCommentBack has no line view after it, so the comment-back step has only an image and
    // commentBackStatus.
    view = finder.findRequiredView(source, R.id.iv_comment_back, "field 'ivCommentBack'");
    target.ivCommentBack = finder.castView(view, R.id.iv_comment_back, "field 'ivCommentBack'");
    // The four status texts belong to the pay, receive, comment and comment-back steps.
    // recevieStatus keeps the spelling of its field and id.
    view = finder.findRequiredView(source, R.id.pay_status, "field 'payStatus'");
    target.payStatus = finder.castView(view, R.id.pay_status, "field 'payStatus'");
    view = finder.findRequiredView(source, R.id.recevie_status, "field 'recevieStatus'");
    target.recevieStatus = finder.castView(view, R.id.recevie_status, "field 'recevieStatus'");
    view = finder.findRequiredView(source, R.id.comment_status, "field 'commentStatus'");
    target.commentStatus = finder.castView(view, R.id.comment_status, "field 'commentStatus'");
    view = finder.findRequiredView(source, R.id.comment_back_status, "field 'commentBackStatus'");
    target.commentBackStatus = finder.castView(view, R.id.comment_back_status, "field 'commentBackStatus'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so a destroyed view is no longer referenced.
    // CircleIndicatorFragment reaches this through ButterKnife.unbind in onDestroyView.
    target.ivAppoint = null;
    target.appointLine = null;
    target.ivPay = null;
    target.payLine = null;
    target.ivReceive = null;
    target.receiveLine = null;
    target.ivComment = null;
    target.commentLine = null;
    target.ivCommentBack = null;
    target.payStatus = null;
    target.recevieStatus = null;
    target.commentStatus = null;
    target.commentBackStatus = null;
  }
}

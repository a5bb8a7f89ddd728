/*
 * Draws an order's progress as a row of steps and marks each step reached with the spot_p image
 * and the gray_e color. The status string from newInstance is read in initData, which BaseFragment
 * runs after the views are bound, and it picks the furthest step. Each step method first calls the
 * one before it, so every earlier step is marked too.
 */
package vc.cn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import vc.cn.R;
import vc.cn.presenter.IAmayaPresenter;

/**
 * 投资人订单详情
 */
public class CircleIndicatorFragment extends BaseFragment {
  @Bind(R.id.iv_appoint)
  ImageView ivAppoint;
  @Bind(R.id.appoint_line)
  TextView appointLine;
  @Bind(R.id.iv_pay)
  ImageView ivPay;
  @Bind(R.id.pay_line)
  TextView payLine;
  @Bind(R.id.iv_receive)
  ImageView ivReceive;
  @Bind(R.id.receive_line)
  TextView receiveLine;
  @Bind(R.id.iv_comment)
  ImageView ivComment;
  @Bind(R.id.comment_line)
  TextView commentLine;
  @Bind(R.id.iv_comment_back)
  ImageView ivCommentBack;
  @Bind(R.id.pay_status)
  TextView payStatus;
  @Bind(R.id.recevie_status)
  TextView recevieStatus;
  @Bind(R.id.comment_status)
  TextView commentStatus;
  @Bind(R.id.comment_back_status)
  TextView commentBackStatus;

  /**
   * ording_status is kept in the arguments Bundle so it survives fragment recreation.
   */
  public static CircleIndicatorFragment newInstance(String ording_status) {
    CircleIndicatorFragment fragment = new CircleIndicatorFragment();
    Bundle args = new Bundle();
    args.putString("ording_status", ording_status);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected IAmayaPresenter initPresenter() {
    return null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.flow_invited, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void initView() {
  }

  @Override
  protected void initData() {
    // Mapping: "unaccepted" marks pay; "accepted" or "uncommented" marks receive; "commented"
    // marks comment; "other" marks comment-back. A null or unknown value leaves every step
    // unmarked. The values are distinct, so at most one branch runs.
    String ording_status = getArguments().getString("ording_status");
    if ("unaccepted".equals(ording_status)) {
      laterReceive();
    }
    if ("accepted".equals(ording_status) || "uncommented".equals(ording_status)) {
      receive();
    }
    if ("commented".equals(ording_status)) {
      // For example, "commented" runs investorComment, which calls receive, which calls
      // laterReceive, so the pay, receive and comment steps are marked in that order.
      investorComment();
    }
    if ("other".equals(ording_status)) {
      finishCommentBack();
    }
  }

  /**
   * 待收邀约
   */
  public void laterReceive() {
    // Marks the pay step's line, dot and status text. The appoint views are never changed here.
    payLine.setBackgroundColor(this.getResources().getColor(R.color.ctcolor_gray_e));
    ivPay.setImageResource(R.drawable.spot_p);
    payStatus.setTextColor(this.getResources().getColor(R.color.ctcolor_gray_e));
  }

  /**
   * 已接受
   */
  public void receive() {
    // Marks the pay step first, so receive never appears reached without pay.
    laterReceive();
    ivReceive.setImageResource(R.drawable.spot_p);
    receiveLine.setBackgroundColor(this.getResources().getColor(R.color.ctcolor_gray_e));
    recevieStatus.setTextColor(this.getResources().getColor(R.color.ctcolor_gray_e));
  }

  /**
   * 投资人已点评（待你点评）
   */
  public void investorComment() {
    // Runs receive first, which in turn marks pay.
    receive();
    ivComment.setImageResource(R.drawable.spot_p);
    commentLine.setBackgroundColor(this.getResources().getColor(R.color.ctcolor_gray_e));
    commentStatus.setTextColor(this.getResources().getColor(R.color.ctcolor_gray_e));
  }

  //完成点评
  public void finishCommentBack() {
    // Calls investorComment first, so pay through comment-back all end up marked. Comment-back has
    // no line to color.
    investorComment();
    ivCommentBack.setImageResource(R.drawable.spot_p);
    commentBackStatus.setTextColor(this.getResources().getColor(R.color.ctcolor_gray_e));
  }

  //已拒绝
  public void refused() {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }
}

/*
 * Base for fragments that pair with an optional presenter of type T and report page views to
 * MobclickAgent. initPresenter runs in onCreate. onViewCreated then calls initView, initData and
 * presenter.onCreate in that order, and pause, resume and destroy are forwarded to the presenter
 * when one exists. The fragment is its own VcHttpInterface and reads a response's "code" field.
 */
package vc.cn.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;

import vc.cn.activity.BaseActivity;
import vc.cn.interfaces.VcHttpInterface;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaLog;

public abstract class BaseFragment<T extends IAmayaPresenter> extends Fragment implements VcHttpInterface {
  /**
   * 代理类
   */
  protected  T amayaPresenter;
  VcHttpInterface vcHttpInterface;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    amayaPresenter = initPresenter();
    MobclickAgent.setDebugMode(true);
    // Once onCreate has run, getVcHttpInterface returns this fragment. Before that it returns
    // null.
    vcHttpInterface = this;
    MobclickAgent.openActivityDurationTrack(false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView, so views bound there are ready. initView comes before initData.
    initView();
    initData();
    if (amayaPresenter != null) {
      // When a presenter is set, the host activity must be a BaseActivity or this cast throws.
      amayaPresenter.onCreate((BaseActivity) getActivity());
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // The page name is the concrete subclass name, matching the onPageStart call in onResume.
    MobclickAgent.onPageEnd(this.getClass().getName());
    if (amayaPresenter != null) {
      amayaPresenter.onPause((BaseActivity) getActivity());
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart(this.getClass().getName());
    if (amayaPresenter != null) {
      amayaPresenter.onResume((BaseActivity) getActivity());
    }
  }
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (amayaPresenter != null) {
      amayaPresenter.onDestroy();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    AmayaLog.e("amaya", "onHiddenChanged()..." + "hidden=" + hidden + "--" + this);
  }

  protected abstract void initData();

  protected abstract void initView();

  protected abstract T initPresenter();

  public VcHttpInterface getVcHttpInterface() {
    return vcHttpInterface;
  }

  @Override
  public int handleJsonString(String urlId, String result) {
    // result must be JSON object text or the cast fails. getIntValue yields 0 when "code" is
    // absent.
    JSONObject object= (JSONObject) JSON.parse(result);
    int i=object.getIntValue("code");
    return i;
  }
}

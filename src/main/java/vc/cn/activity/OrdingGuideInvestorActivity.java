/*
 * Shows an order's detail as a single fragment chosen by the status extra, and each fragment gets
 * the MineCommentItem from the Intent. onCreate registers with EventBus, reads the extras, adds
 * the fragment and requests the comments, and the reply is re-posted as an IHandleFragmentvent.
 * Other events either close the screen or start a refusal through the presenter while loading is
 * shown. Registration ends in onDestroy.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.bean.MineCommentItem;
import vc.cn.fragment.ording.ICommnetFragment;
import vc.cn.fragment.ording.IFinishFragment;
import vc.cn.fragment.ording.IHandleFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IInvitedCommnetsPresenter;
import vc.cn.presenter.impl.InvitedCommnetsPresenter;
import vc.cn.util.UIUtil;

public class OrdingGuideInvestorActivity extends BaseActivity<IInvitedCommnetsPresenter> {
    private MineCommentItem item;
    private String statusTab;
    private int item_id;

    @Override
    protected IInvitedCommnetsPresenter setIAmayaPresenter() {
        return new InvitedCommnetsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ording_guide_investor);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        showTitleBar();
        //设置内容
        try {
            // An exception in one step is printed and skips the steps after it.
            initView();
            loadDiffView();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        item = (MineCommentItem) getIntent().getSerializableExtra("comment_item");
        item_id = item.getId();
        statusTab = getIntent().getStringExtra("status");

    }


    private void loadDiffView() {
        // 按列表页签（待处理 / 进行中 / 已结束）加载对应页面
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A status matching none of the three tabs commits an empty transaction and leaves the
        // container blank.
        if ("to_do".equals(statusTab)) {
            transaction.add(R.id.fl_container, IHandleFragment.newInstance(item), "icomment");
        }else if ("in_progress".equals(statusTab)) {
            transaction.add(R.id.fl_container, ICommnetFragment.newInstance(item), "ireview");
        } else if ("over".equals(statusTab)) {
            transaction.add(R.id.fl_container, IFinishFragment.newInstance(item), "iover");
        }
        transaction.commit();
    }

    private void showTitleBar() {
        setTitle("订单详情");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        UIUtil.showLoading(this);
        amayaPresenter.comment(item_id);
    }

    /**
     * Hides the loading shown in initData and forwards the comment data as an IHandleFragmentvent.
     */
    public void onEventMainThread(AmayaEvent.InvitedCommentsEvent event) {
        UIUtil.cancelLoading();
        EventBus.getDefault().post(new AmayaEvent.IHandleFragmentvent(event.inviteCommentContent, event
                .commentContent, event.evaluateDesc));
    }

    public void onEventMainThread(AmayaEvent.GuideFinishEvent event) {
        finish();
    }

    /**
     * Shows loading and asks the presenter to refuse order event.id, with 2 as the second
     * argument. An exception from the call is only printed.
     */
    public void onEventMainThread(AmayaEvent.RefusedFromMessageEvent event) {
        try {
            UIUtil.showLoading(this);
            amayaPresenter.refused(event.id, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the loading indicator and closes the screen.
     */
    public void onEventMainThread(AmayaEvent.RefusedEvent event) {
        UIUtil.cancelLoading();
        finish();
    }
}

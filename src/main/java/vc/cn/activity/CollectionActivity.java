/*
 * Lists the investors collected for one startup, whose id comes from the "startup_id" extra (-1
 * when absent). onCreate registers on EventBus, sets up a list with pulling disabled and a
 * CollectionAdapter, shows a loading indicator and asks the presenter for the collection. The
 * reply comes back as CollectionEvent or CollectionError to the onEventMainThread methods; both
 * hide the indicator, and only success fills the adapter. Tapping a row opens detail through
 * enterDiffDetails with the row's identity and id.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.adapter.CollectionAdapter;
import vc.cn.bean.CollectionBean;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.ICollectionPresenter;
import vc.cn.presenter.impl.CollectionPresenter;
import vc.cn.util.UIUtil;

/**
 * 已收藏
 */
public class CollectionActivity extends BaseActivity<ICollectionPresenter> implements View.OnClickListener {
    /**
     * PullToRefreshListView wraps the real ListView, which getRefreshableView returns into
     * mListview.
     */
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList; // pulltofresh
    private CollectionAdapter adapter; // adapter
    private ListView mListview; // listview
    private int startup_id; // 创业ID

    @Override
    protected ICollectionPresenter setIAmayaPresenter() {
        return new CollectionPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pull_refresh_list);
        // Registering before visitCollection is requested ensures a reply arriving quickly is
        // still delivered. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        startup_id = getIntent().getIntExtra("startup_id", -1);
        showTitleBar();

        //禁用pullToRefresh的上下拉
        pullRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);

        mListview = pullRefreshList.getRefreshableView();
        adapter = new CollectionAdapter(this);
        mListview.setAdapter(adapter);
        //item点击(投资人)
        pullRefreshList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The click position counts one leading row ahead of the adapter's items, hence
                // position - 1. For example, the first investor is reported at position 1 and read
                // as getItem(0).
                int investor_id = adapter.getItem(position - 1).getId();
                String identity = adapter.getItem(position - 1).getIdentity();
                enterDiffDetails(identity, investor_id);
            }
        });
        //显示等待框
        UIUtil.showLoading(this);
        // Sends the request with startup_id as read, which is -1 if the extra was missing.
        amayaPresenter.visitCollection(startup_id);

    }

    private void showTitleBar() {
        setTitle("已收藏");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectionActivity.this.finish();
            }
        });
    }

    /**
     * 投资人收藏失败
     *
     * @param event
     */
    public void onEventMainThread(AmayaEvent.CollectionError event) {
        //隐藏等待框
        UIUtil.cancelLoading();
    }

    /**
     * 投资人收藏成功回调
     *
     * @param event
     */
    public void onEventMainThread(AmayaEvent.CollectionEvent event) {
        //隐藏等待框
        UIUtil.cancelLoading();
        // A null data ends the handler after hiding the indicator, so the list stays as it was.
        CollectionBean.DataEntity data = event.data;

        if (data != null) {
            List<CollectionBean.DataEntity.UsersEntity> users = data.getUsers(); // 收藏投资人列表data
            // A null or empty users list leaves the adapter untouched, so any rows already shown
            // remain.
            if (users != null && users.size() > 0) {
                adapter.addAll(users, true);
            }

        }

    }

    /**
     * Required by View.OnClickListener; it does nothing here.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering to a destroyed activity, balancing the register
        // in onCreate.
        EventBus.getDefault().unregister(this);
    }
}

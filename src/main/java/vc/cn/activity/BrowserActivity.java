/*
 * Shows, in a grid, the people who visited a startup. onCreate reads the startup_id extra, shows a
 * loading dialog and asks BrowserPresenter for the browse history. The reply arrives as a
 * VisitorsEvent on EventBus, which dismisses the loading dialog and appends users to the adapter.
 * Tapping a cell opens that visitor's details through enterDiffDetails, using their id and
 * identity.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.adapter.VisitorsAdapter;
import vc.cn.bean.VisitorsBean;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IBrowserPersenter;
import vc.cn.presenter.impl.BrowserPresenter;
import vc.cn.util.UIUtil;
import vc.cn.view.MyGridView;

public class BrowserActivity extends BaseActivity<IBrowserPersenter> implements AdapterView.OnItemClickListener {
    @Bind(R.id.gridview)
    MyGridView gridview;


    private int startup_id;
    private VisitorsAdapter visitiorsAdapter;

    @Override
    protected IBrowserPersenter setIAmayaPresenter() {
        return new BrowserPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_browser);
        ButterKnife.bind(this);
        // Registration happens before the request at the end of onCreate so the reply event
        // reaches this activity; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // It is -1 when the extra is missing, and that value is still passed to the presenter.
        startup_id = getIntent().getIntExtra("startup_id", -1);

        showTitleBar();
        visitiorsAdapter = new VisitorsAdapter();
        gridview.setAdapter(visitiorsAdapter);
        UIUtil.showLoading(this, "");
        amayaPresenter.browserHistory(startup_id);
        gridview.setOnItemClickListener(this);
    }

    private void showTitleBar() {
        setTitle("访问的人");

        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * The loading dialog is dismissed even when data is null or the list is empty; in those cases
     * the grid is left unchanged.
     */
    public void onEventMainThread(AmayaEvent.VisitorsEvent event) {
        UIUtil.cancelLoading();
        VisitorsBean.DataEntity data = event.data;
        if (data != null) {
            List<VisitorsBean.DataEntity.UsersEntity> users = data.getUsers();
            if(users != null && users.size() > 0){
                visitiorsAdapter.addAll(users);

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        int investor_id = visitiorsAdapter.getItem(i).getId();
        String identity = visitiorsAdapter.getItem(i).getIdentity();
        enterDiffDetails(identity,investor_id);
    }
}

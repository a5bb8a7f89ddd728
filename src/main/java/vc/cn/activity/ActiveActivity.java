/*
 * Topic screen: it takes a topic id from the launch scheme or the intent, asks the presenter for
 * that topic, and waits for an ActiveEvent delivered on the main thread through EventBus. The
 * reply fills a banner image placed as the list header and fills the adapter with the topic's
 * startups. Tapping a startup opens its detail screen unless the login check takes over first.
 * Registration in onCreate is paired with unregistering in onDestroy.
 */
package vc.cn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.adapter.ActiveAdapter;
import vc.cn.bean.ActiveBean;
import vc.cn.bean.Startup;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IActivePresenter;
import vc.cn.presenter.impl.ActivePresenter;
import vc.cn.util.ActivitySkipHelper;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;
import vc.cn.util.scheme.SchemeService;

public class ActiveActivity extends BaseActivity<IActivePresenter> {
    public ActiveAdapter activeAdapter;
    ImageView img;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    private String type="";
    private ListView listview;
    private List<Startup> startups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pull_refresh_list);
        ButterKnife.bind(this);
        // Registers before getData sends the request, so the ActiveEvent reply has a subscriber to
        // reach.
        EventBus.getDefault().register(this);
        showTitleBar();
        getData();
        initImageView();
    }

    private void showTitleBar() {
        setTitle("专题");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the full-width banner, 136dp tall, turns pulling off, and wires the adapter and item
     * clicks to the list.
     */
    private void initImageView() {

        img = new ImageView(this);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, UIUtil.dip2px(136));
        img.setLayoutParams(lp);

        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(true);
        listview = mPullRefreshListView.getRefreshableView();
        activeAdapter = new ActiveAdapter(this);
        // Adding a header makes the list wrap the adapter, so click positions and ids seen below
        // count the header row.
        listview.addHeaderView(img);
        listview.setAdapter(activeAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header row reports id -1, so tapping the banner does nothing; an item opens
                // only when skipToLoginActivity() returns false.
                if (id != -1 && !ActivitySkipHelper.getInstance().skipToLoginActivity()) {
                    // parent.getAdapter() is the wrapping adapter, so the raw position maps to the
                    // right Startup, e.g. position 1 is the first startup.
                    Startup adapter = (Startup) parent.getAdapter().getItem(position);
                    int program_id = adapter.getId();
                    Intent it = new Intent(ActiveActivity.this, ProgramDetailsTestActivity.class);
                    it.putExtra("program_id", program_id);
                    startActivity(it);
                }
            }
        });
    }

    @Override
    protected IActivePresenter setIAmayaPresenter() {
        return new ActivePresenter();
    }

    /**
     * Shows a loading indicator that onEventMainThread cancels when the reply arrives.
     */
    private void getData() {
        UIUtil.showLoading(this,"");
        // Concatenating with "" turns a null result into the text "null"; when the scheme lookup
        // yields "-1", the id comes from the "active_id" extra instead, which may itself be null.
        String active_id = "" + SchemeService.getParamFromScheme(getIntent(), "id");
        if (active_id.equalsIgnoreCase("-1")) {
            active_id = getIntent().getStringExtra("active_id");
        }
        amayaPresenter.active(active_id);
    }


    /**
     * Handles the presenter's reply: always cancels the loading indicator, then shows the banner
     * when the subject is present and hands a non-empty startup list to the adapter; null or empty
     * parts leave the screen as it was.
     */
    public void onEventMainThread(AmayaEvent.ActiveEvent event) {
        UIUtil.cancelLoading();
        if (event != null) {
            ActiveBean dataEntity = event.dataEntity;
            if (dataEntity != null) {
                ActiveBean.EventSubjectEntity event_subject = dataEntity.getEvent_subject();
                if (event_subject != null) {
                    String icon = event_subject.getBanner();
                    AmayaImageLoader.getInstance().displayImage(icon, img, UIUtil.getDIO(R.drawable.none_prm));

                }

                startups = dataEntity.getStartups();
                if (startups != null && startups.size() > 0) {
                    activeAdapter.addAll(startups, true);
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the registration in onCreate so the destroyed screen no longer receives events.
        EventBus.getDefault().unregister(this);
    }
}

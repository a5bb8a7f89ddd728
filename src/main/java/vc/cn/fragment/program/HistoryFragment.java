/*
 * Shows the project's history list, with a row that switches the list between two forms. A
 * ProgramTopEvent for the current project supplies startup_statuses, which the event handler
 * passes to HistoryAdapter. Tapping the row re-adds the same list with the opposite flag, which
 * flag_history tracks. The adapter created in initView must exist before an event arrives, and
 * events are received only while the view exists.
 */
package vc.cn.fragment.program;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.R;
import vc.cn.adapter.HistoryAdapter;
import vc.cn.bean.StartupDetails;
import vc.cn.fragment.BaseFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AnimUtil;
import vc.cn.view.MyListView;

public class HistoryFragment extends BaseFragment {
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.listview)
    MyListView listview;
    @Bind(R.id.ll_strench_history)
    LinearLayout llStrenchHistory;
    @Bind(R.id.ll_history)
    LinearLayout llHistory;
    @Bind(R.id.history_button)
    ImageButton historyButton;
    HistoryAdapter adapter;
    private Map<Integer, View> historyMaps = new HashMap<>();
    private List<StartupDetails.DataEntity.StartupStatusesEntity> startup_statuses;
    /**
     * Starts false, matching the false flag used for lists longer than two; each tap flips it and
     * passes the new value to addAll.
     */
    private boolean flag_history = false;
    List<StartupDetails.DataEntity.StartupStatusesEntity> partLists = new ArrayList<>();

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.program_company_history, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {
        tvType.setText("发展历程");
        adapter = new HistoryAdapter(getActivity());
        listview.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    public void onEventMainThread(AmayaEvent.ProgramTopEvent event) {
        if (event.data.getId() != ((ProgramDetailsTestActivity) getActivity()).program_id) {
            return; // the details of a screen opened over this one
        }
        StartupDetails.DataEntity dataEntity = event.data;
        startup_statuses = dataEntity.getStartup_statuses();
        // A null list leaves the section as it is; an empty one hides the whole history block.
        if (startup_statuses != null && startup_statuses.size() == 0) {
            llHistory.setVisibility(View.GONE);
        } else if (startup_statuses != null && startup_statuses.size() > 0) {
            // With more than two entries, for example five, the toggle row appears and addAll gets
            // false. One or two entries get true, and no toggle row is shown here.
            if (startup_statuses.size() > 2) {
                llStrenchHistory.setVisibility(View.VISIBLE);
                adapter.addAll(startup_statuses, false);
            } else {
                adapter.addAll(startup_statuses, true);
            }

        }
    }

    @OnClick(R.id.ll_strench_history)
    public void OnClick(View v) {

        // Runs on every tap; a collapsing tap also starts rotateAnim1 right after it.
        AnimUtil.rotateAnim(historyButton);

        // Reuses the list from the last event rather than fetching it again.
        if (!flag_history) {
            flag_history = true;
            adapter.addAll(startup_statuses, true);
        } else {
            AnimUtil.rotateAnim1(historyButton);
            flag_history = false;
            adapter.addAll(startup_statuses, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Lists a project's similar startups from the ProgramTopEvent meant for its own
 * ProgramDetailsTestActivity, and hides the section when there are none. A tap on a row opens a
 * new ProgramDetailsTestActivity for that startup. That new screen's fragments register on the
 * same default EventBus, which is why each event is checked against the host's program_id.
 */
package vc.cn.fragment.program;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.List;

import vc.cn.R;
import vc.cn.activity.ProgramDetailsTestActivity;
import vc.cn.adapter.SimilarAdapter;
import vc.cn.bean.StartupDetails;
import vc.cn.fragment.BaseFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.view.MyListView;

/**
 * 相似项目：similar_startups 列表，点击进入该项目详情。
 */
public class SimilarFragment extends BaseFragment {

    @Bind(R.id.ll_similar)
    LinearLayout llSimilar;
    @Bind(R.id.lv_similar)
    MyListView lvSimilar;

    private SimilarAdapter adapter;

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.program_similar, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {
        // The adapter must exist before any event arrives, because onEventMainThread fills it and
        // the click listener reads items from it.
        adapter = new SimilarAdapter(getActivity());
        lvSimilar.setAdapter(adapter);
        lvSimilar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as an adapter index, so the list is assumed to
                // show adapter rows only, with no header rows.
                Intent intent = new Intent(getActivity(), ProgramDetailsTestActivity.class);
                intent.putExtra("program_id", adapter.getItem(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
    }

    public void onEventMainThread(AmayaEvent.ProgramTopEvent event) {
        if (event.data.getId() != ((ProgramDetailsTestActivity) getActivity()).program_id) {
            return; // the details of a screen opened over this one
        }
        List<StartupDetails.DataEntity.SimilarStartupsBean> similar = event.data.getSimilar_startups();
        // null and an empty list both hide the section, and the adapter is then left with whatever
        // it held before.
        if (similar == null || similar.size() == 0) {
            llSimilar.setVisibility(View.GONE);
        } else {
            llSimilar.setVisibility(View.VISIBLE);
            adapter.addAll(similar, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}

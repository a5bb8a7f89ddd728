/*
 * Lets the user pick a meeting start time from a grid filled from the startTime string array. A
 * click counts only when the host is MeetingDateActivity and a date is already chosen. The time
 * then gets a period prefix chosen by grid position, the labelled and bare texts go to the host
 * through TimeListener, and the adapter is told which position is selected. The EventBus
 * registration made in onCreateView is undone in onDestroyView, together with view unbinding.
 */
package vc.cn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.activity.MeetingDateActivity;
import vc.cn.adapter.TimeAdapter;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IMeetingInvestorsPresenter;
import vc.cn.presenter.MeetingInvestorsPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.ToastUtil;

public class MeetingTimeFragment extends BaseFragment<IMeetingInvestorsPresenter> implements AdapterView.OnItemClickListener {
    @Bind(R.id.gridview)
    GridView gridview;
    private TimeAdapter adapter;

    @Override
    protected IMeetingInvestorsPresenter initPresenter() {
        return new MeetingInvestorsPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meeting_time, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {
        gridview.setFocusable(false);
        gridview.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        String[] startTime = getActivity().getResources().getStringArray(R.array.startTime);
        adapter = new TimeAdapter(startTime);
        gridview.setAdapter(adapter);
    }

    public void onEventMainThread(AmayaEvent.StayCommentEvent event) {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (getActivity() instanceof MeetingDateActivity) {
            String selectedDatesString = ((MeetingDateActivity) getActivity()).getSelectedDatesString();
            // With no date chosen yet, it shows "please select a date first" and leaves the grid
            // selection unchanged.
            if (StringUtils.isEmpty(selectedDatesString)) {
                ToastUtil.show("请先选择日期", true);
            } else {
                String item = (String) parent.getAdapter().getItem(position);
                // An unprefixed copy of the same text, sent as the server-side value.
                String itemServe = (String) parent.getAdapter().getItem(position);
                // Positions 0–5 get "上午" (morning) and 18–23 get "晚上" (evening). Every other
                // position, 6–17 or beyond 23, gets "中午" (noon). For example, item X at position
                // 20 becomes "晚上X".
                if (position >= 0 && position <= 5) {
                    item = "上午" + item;
                } else if (position >= 18 && position <= 23) {
                    item = "晚上" + item;
                } else {
                    item = "中午" + item;
                }

                // The cast needs the host activity to implement TimeListener, or a
                // ClassCastException is thrown.
                TimeListener dateListener = (TimeListener) getActivity();
                if (dateListener != null) {
                    dateListener.getTime(item, itemServe);
                }
                if (adapter != null) {
                    adapter.currentPositioin(position);
                }
            }
        }

    }

    /**
     * Implemented by the host to receive the labelled time and its bare server value.
     */
    public interface TimeListener {
        void getTime(String date, String dateServer);
    }
}

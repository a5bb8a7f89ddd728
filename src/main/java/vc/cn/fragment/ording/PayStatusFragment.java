/*
 * Shows a pending paid booking. The recipient's name goes into a tip text, a countdown of the
 * given number of seconds runs in a TimeTextView, and comment layouts that arrive over EventBus
 * are added to a frame. newInstance stores the seconds and the name as arguments, and initData
 * reads them back. onCreateView binds the views and then registers for events; onDestroyView
 * unbinds them and unregisters.
 */
package vc.cn.fragment.ording;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import vc.cn.R;
import vc.cn.fragment.BaseFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.view.CommnetLayout;
import vc.cn.view.TimeTextView;

public class PayStatusFragment extends BaseFragment {

    @Bind(R.id.tv_fly_time)
    TextView tvFlyTime;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.timetextview)
    TimeTextView mTimeText;
    @Bind(R.id.tv_ording_status)
    TextView tvOrdingStatus;
    @Bind(R.id.fl_common)
    FrameLayout flCommon;

    @Override
    protected IAmayaPresenter initPresenter() {
        // Returns no presenter; this fragment's own data comes from its arguments and from events.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.ording_pay_status,container,false);
        ButterKnife.bind(this,view);
        // Registration happens after binding, so onEventMainThread finds flCommon already set.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String investor_name=getArguments().getString("investor_name");
        int time=getArguments().getInt("time");
        tvTip.setText("您的预约已发给"+investor_name+",对方接单后将会短信通知您，如果对方在7天内没有接单，款项将自动退回到您的账户余额。");
        // Splits the seconds into units. For example, 90061 gives day 90061/86400=1, hour
        // (90061/3600)%24=25%24=1, minute (90061/60)%60=1501%60=1, and second 90061%60=1.
        int day= time/24/60/60;
        int hour=(time/60/60 ) % 24;
        int minute= (time  / 60 ) % 60;
        int second=time % 60;
        // The order day, hour, minute, second is the order in which setTimes receives the array.
        int[] timeArray={day,hour,minute,second};
        mTimeText.setTimes(timeArray);
        // run is called only when isRun, given the suffix text, returns false.
        if (!mTimeText.isRun("秒后订单失效")) {
            mTimeText.run();
        }
    }

    /**
     * Each event adds one more CommnetLayout; earlier ones stay in flCommon, so repeated events
     * stack views.
     */
    public void onEventMainThread(AmayaEvent.IHandleFragmentvent event) {
        String  inviteCommentContent=event.inviteCommentContent;
        String commentContent=event.commentContent;
        String evaluateDesc=event.evaluateDesc;
        CommnetLayout commnetLayout=  new CommnetLayout(getActivity(),inviteCommentContent,commentContent,evaluateDesc);
        flCommon.addView(commnetLayout);
    }

    /**
     * The keys "investor_name" and "time" must match what initData reads; time is in seconds.
     */
    public static PayStatusFragment newInstance(int time,String investor_name) {
        PayStatusFragment fragment = new PayStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("investor_name",investor_name);
        bundle.putInt("time",time);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Unbinding nulls the view fields, and unregistering then stops further events from reaching
     * the handler.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

}

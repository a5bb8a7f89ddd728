/*
 * Shows the user's meetings as a calendar limited to the current year, above a list of the
 * meetings on one chosen day. Loading starts with a request for per-day meeting counts.
 * handleJsonString receives each response and tells them apart by url prefix. After the count
 * response it requests the meetings of one day, and that response refills the list adapter.
 * Picking a day in the calendar moves the highlight and requests that day's meetings the same way.
 * Tapping a row opens a detail screen chosen by the current user's role and passes the meeting id.
 */
package vc.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import vc.cn.R;
import vc.cn.activity.AgreementEntreActivity;
import vc.cn.activity.AgreementInvestorActivity;
import vc.cn.adapter.AgreementAdapter;
import vc.cn.bean.MineMeet;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.CurrentUserRole;
import vc.cn.util.CustomDate;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.MyListView;
import vc.cn.view.decorators.OneDayDecorator;

/**
 * 我的约见界面
 */
public class FragmentCalendarTest extends BaseFragment implements OnDateSelectedListener {

    private int page = 1;
    private boolean headerRefresh = true;
    @Bind(R.id.listview)
    MyListView mListview;
    @Bind(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView pull_refresh_scrollview;
    @Bind(R.id.calendarView)
    MaterialCalendarView calendarView;

    private AgreementAdapter adapterMeet;
    private CustomDate c_date = null;
    /**
     * Maps each day key from the count response to its meeting count. Entries are only added or
     * overwritten, so keys from earlier responses remain.
     */
    private Map<String, Integer> calendarMaps = new HashMap<>();

    /**
     * A single highlight decorator shared by initCalendar, which installs it, and onDateSelected,
     * which moves it to the picked date.
     */
    private final OneDayDecorator oneDayDecorator = new OneDayDecorator();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.agreement_list_test, null);
        ButterKnife.bind(this, rootView);
        // Registers this fragment so EventBus can deliver events to its onEventMainThread method.
        EventBus.getDefault().register(this);
        return rootView;
    }

    public void onEventMainThread(AmayaEvent.ClickDateEvent clickEvent) {
    }

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initView() {

        pull_refresh_scrollview.setMode(PullToRefreshBase.Mode.BOTH);
        adapterMeet = new AgreementAdapter(getActivity());
        mListview.setAdapter(adapterMeet);
        pull_refresh_scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                // The adapter item at the clicked row's position is read. A null item or the
                // no-data placeholder ends the click without opening a screen.
                MineMeet meetInfo = (MineMeet) adapterMeet.getItem(position);
                if (meetInfo == null || meetInfo.isNo_data()) {
                    return;
                } else {
                    // Roles "entre" and "lp" open AgreementEntreActivity, and roles "expert" and
                    // "auth_investor" open AgreementInvestorActivity.
                    if (CurrentUserRole.is_who().equals("entre") || CurrentUserRole.is_who().equals("lp")) {
                        intent = new Intent(getContext(), AgreementEntreActivity.class);
                    } else if (CurrentUserRole.is_who().equals("expert") || CurrentUserRole.is_who().equals("auth_investor")) {
                        intent = new Intent(getContext(), AgreementInvestorActivity.class);
                    }
                    // Any other role leaves intent null, so the tap does nothing.
                    if (intent == null) {
                        return;
                    }
                    intent.putExtra("meet_id", meetInfo.getId());
                    startActivity(intent);
                }
            }
        });
        initCalendar();

    }

    private void initCalendar() {
        calendarView.setOnDateChangedListener(this);

        Calendar instance = Calendar.getInstance();
        // Selects today before the bounds are set, because the same Calendar instance is modified
        // below.
        calendarView.setSelectedDate(instance.getTime());

        int min_year = instance.get(instance.YEAR);
        // Months are zero-based, so (year, 0, 1) is January 1 of the current year, and the time of
        // day from getInstance is kept.
        instance.set(min_year,0,1);
        calendarView.setMinimumDate(instance.getTime());

        // Reads back the year that was just set, so the maximum becomes December 31 (month 11) of
        // the same year.
        int max_year = instance.get(instance.YEAR);
        instance.set(max_year,11,31);
        calendarView.setMaximumDate(instance.getTime());

        calendarView.addDecorators(
                oneDayDecorator
        );

    }

    private void getData() {
        // The loading indicator shown here is cancelled at the start of handleJsonString for any
        // response.
        UIUtil.showLoading(getActivity());
        VCAPI.getInstance(getVcHttpInterface()).mineMeetingNum();
    }

    @Override
    public int handleJsonString(String urlId, String jsonString) {
        super.handleJsonString(urlId, jsonString);
        UIUtil.cancelLoading();
        Log.d("tin1约见list calendar", jsonString);
        // This branch handles the per-day count response and the second handles a meeting list for
        // a date range. Any other url only cancels loading and returns 1.
        if (urlId.startsWith(AmayaUrls.API_USERS_CALENDAR + "?start_date=")) {
            List<String> meet_rask = new ArrayList<String>();
            try {
                JSONObject resultJson = new JSONObject(jsonString);
                if (resultJson.getInt("code") == Constants.SUCCESS) {
                    JSONObject obj = resultJson.getJSONObject("data");
                    // The data object's keys are day strings and its values are integer counts. A
                    // value that is not an Integer throws ClassCastException, which the catch
                    // absorbs, keeping the entries stored before it.
                    for (int i = 0; i < obj.length(); i++) {
                        Iterator<?> it = obj.keys();
                        while (it.hasNext()) {
                            String key = it.next().toString();
                            int num = (Integer) obj.get(key);
                            // Only days with at least one meeting go into meet_rask, while
                            // calendarMaps also receives zero counts.
                            if (num > 0) {
                                meet_rask.add(key);
                            }
                            calendarMaps.put(key, num);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs even when the code check failed or parsing threw, so the saved list can be
            // empty or partial. It is stored in List.toString() form, such as "[d1, d2]".
            AmayaSPUtil.save("meet_rasklist", meet_rask.toString());
            //获取默认时间
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR); //获取年份
            int month = c.get(Calendar.MONTH); //获取月份
            int day = c.get(Calendar.DATE); //获取日
            // Calendar.MONTH is zero-based, hence the +1, and nothing is zero-padded, so month
            // index 0 and day 7 give the year followed by "-1-7".
            String c_day = year + "-" + (month + 1) + "-" + day;
            // Start and end are the same value, so the request covers one day. A non-null c_date
            // takes precedence over today.
            if (c_date != null) {
                VCAPI.getInstance(getVcHttpInterface()).mineMeetingDate("1", c_date.toString(), c_date.toString());
            } else {
                VCAPI.getInstance(getVcHttpInterface()).mineMeetingDate("1", c_day, c_day);
            }

        } else if (urlId.startsWith(AmayaUrls.API_USERS_MEETS + "?start_date=")) {
            //约见列表
            Log.d("tin1约见 day result", jsonString);
            try {
                JSONObject resultJson = new JSONObject(jsonString);
                if (resultJson.getInt("code") == Constants.SUCCESS) {
                    JSONObject meeting = new JSONObject(resultJson.getString("data"));
                    JSONArray meets = new JSONArray(meeting.getString("meets"));
                    // Clearing happens only after the code check and the parse of the meets field
                    // succeed. A failure before this point leaves the previous rows showing.
                    adapterMeet.clear();
                    List<MineMeet> listMeet = JSON.parseArray(meets.toString(), MineMeet.class);
                    if (listMeet.size() > 0) {
                        adapterMeet.addAll(listMeet);
                    } else {
                        // An empty day gets one placeholder item with no_data set, which the row
                        // click handler ignores.
                        MineMeet meet_info = new MineMeet();
                        meet_info.setNo_data(true);
                        adapterMeet.addAll(meet_info);
                    }
                    adapterMeet.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns 1 for every url and outcome.
        return 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the three bound view fields, so they must not be used after the view is
        // destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // The decorator is given the new date, and invalidateDecorators redraws the calendar so
        // the highlight moves to the picked day.
        oneDayDecorator.setDate(date.getDate());
        widget.invalidateDecorators();

        Calendar c = date.getCalendar();
        int year = c.get(Calendar.YEAR); //获取年份
        int month = c.get(Calendar.MONTH); //获取月份
        int day = c.get(Calendar.DATE); //获取日
        String c_day = year + "-" + (month + 1) + "-" + day;
        // Requests the picked day as a one-day range with the same arguments used after the count
        // response.
        VCAPI.getInstance(getVcHttpInterface()).mineMeetingDate("1", c_day, c_day);
    }
}

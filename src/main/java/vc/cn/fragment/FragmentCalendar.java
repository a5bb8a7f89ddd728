/*
 * Shows the user's meetings under a swipeable month calendar header, with the list adapter and
 * detail screen chosen from the current user role. initView clears the saved tapped date and calls
 * getData, which calls mineMeetingNum. On the first success, handleJsonString adds the calendar
 * header, and it routes each response by URL prefix. A calendar response stores the keys whose
 * count is above zero and then requests the meetings of the tapped date, or today when none was
 * tapped; a meetings response refills the list. A date tap in a calendar card is posted on
 * EventBus and received back here, where it becomes the selected date and reruns the same fetch
 * chain.
 */
package vc.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import vc.cn.R;
import vc.cn.activity.AgreementEntreActivity;
import vc.cn.activity.AgreementInvestorActivity;
import vc.cn.activity.XApplication;
import vc.cn.adapter.CalendarEntreAdapter;
import vc.cn.adapter.CalendarInvestorAdapter;
import vc.cn.adapter.CalendarViewAdapter;
import vc.cn.bean.MineMeet;
import vc.cn.model.AmayaEvent;
import vc.cn.model.AmayaUrls;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.CalendarCard;
import vc.cn.util.CurrentUserRole;
import vc.cn.util.CustomDate;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;

public class FragmentCalendar extends BaseFragment implements CalendarCard.OnCellClickListener {
    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.ll_loading)
    LinearLayout llLoading;
    View viewHead;
    /**
     * Date tapped in the calendar, set from the click event; while it is still null the meetings
     * request uses today.
     */
    CustomDate c_date = null;
    boolean isInited = false;
    ListView refreshableView;
    TextView monthText;
    private CalendarEntreAdapter adapterMeet;
    private CalendarInvestorAdapter adapterMeetInvestor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mine_meeting, null);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroy, not onDestroyView. The view can be recreated for the
        // same instance, so the guard keeps each instance registered at most once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected IAmayaPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Pulling stays disabled until the first successful response, when handleJsonString
        // switches it to BOTH; either pull direction then reruns the whole fetch chain.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullToRefreshListView.setScrollingWhileRefreshingEnabled(true);
        refreshableView = mPullToRefreshListView.getRefreshableView();
        // Only entre and lp get adapterMeet, and only expert and auth_investor get
        // adapterMeetInvestor; for any other role neither adapter exists, so the click handler and
        // dealWithUser find nothing to act on.
        if (CurrentUserRole.is_who().equals("entre") ||
                CurrentUserRole.is_who().equals("lp")) {
            adapterMeet = new CalendarEntreAdapter(getActivity());
            refreshableView.setAdapter(adapterMeet);
        } else if (CurrentUserRole.is_who().equals("expert") ||
                CurrentUserRole.is_who().equals("auth_investor")) {
            adapterMeetInvestor = new CalendarInvestorAdapter(getActivity());
            refreshableView.setAdapter(adapterMeetInvestor);
        }
        XApplication.getInstance().setLoadLabel(mPullToRefreshListView);
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }
        });
        mPullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                MineMeet item = null;
                if (CurrentUserRole.is_who().equals("entre") ||
                        CurrentUserRole.is_who().equals("lp")) {
                    // The offset of two matches the two header rows counted in handleJsonString,
                    // so position 2 is the first meeting.
                    item = adapterMeet.getItem(position - 2);
                } else if (CurrentUserRole.is_who().equals("expert") ||
                        CurrentUserRole.is_who().equals("auth_investor")) {
                    item = adapterMeetInvestor.getItem(position - 2);
                }
                // The placeholder row added for an empty result is flagged no_data and opens
                // nothing.
                if (item != null && !item.isNo_data()) {
                    int item_id = item.getId();
                    if (CurrentUserRole.is_who().equals("entre") ||
                            CurrentUserRole.is_who().equals("lp")) {
                        intent = new Intent(getContext(), AgreementEntreActivity.class);
                    } else if (CurrentUserRole.is_who().equals("expert") ||
                            CurrentUserRole.is_who().equals("auth_investor")) {
                        intent = new Intent(getContext(), AgreementInvestorActivity.class);
                    }
                    if (intent != null) {
                        intent.putExtra("meet_id", item_id);
                        startActivity(intent);
                    }
                }
            }
        });
        // Clearing the saved tapped date before the first fetch keeps addListHead from labelling
        // the month with a date saved on an earlier visit.
        AmayaSPUtil.save("click_date", "");
        getData();
    }

    private void getData() {
        // Starts the fetch chain; the meetings request is sent later from dealWithCalendar, once
        // the calendar response arrives.
        VCAPI.getInstance(getVcHttpInterface()).mineMeetingNum();
    }

    @Override
    public int handleJsonString(String urlId, String jsonString) {
        // Only a success code from the base handler updates anything here; any code is returned
        // unchanged.
        int code = super.handleJsonString(urlId, jsonString);
        if (Constants.SUCCESS == code) {
            UIUtil.cancelLoading();
            // Adds the calendar header once: the check expects one header already on the list, so
            // after addListHead the count is 2 and later responses skip this.
            if (refreshableView.getHeaderViewsCount() < 2) {
                addListHead(refreshableView);
            }
            mPullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            llLoading.setVisibility(View.GONE);
            // Responses are matched by URL prefix, because their ids carry the start_date query.
            if (urlId.startsWith(AmayaUrls.API_USERS_CALENDAR + "?start_date=")) {
                dealWithCalendar(jsonString);
            } else if (urlId.startsWith(AmayaUrls.API_USERS_MEETS + "?start_date=")) {
                dealWithUser(jsonString);
            }
        }
        return code;
    }

    private void dealWithUser(String jsonString) {
        Log.d("mira1约见 day result", jsonString);
        isInited = true;
        mPullToRefreshListView.onRefreshComplete();
        try {
            JSONObject resultJson = new JSONObject(jsonString);
            if (resultJson.getInt("code") == Constants.SUCCESS) {
                // The data value is read as a string and parsed again, then the meets array is
                // handed to fastjson to build MineMeet objects.
                JSONObject meeting = new JSONObject(resultJson.getString("data"));
                JSONArray meets = new JSONArray(meeting.getString("meets"));
                List<MineMeet> listMeet = JSON.parseArray(meets.toString(), MineMeet.class);
                if (CurrentUserRole.is_who().equals("entre") ||
                        CurrentUserRole.is_who().equals("lp")) {
                    adapterMeet.clear();
                    if (listMeet.size() > 0) {
                        adapterMeet.addAll(listMeet);
                    } else {
                        // An empty result becomes a single row flagged no_data, so the list still
                        // shows one entry and the click handler ignores it.
                        MineMeet no_data = new MineMeet();
                        no_data.setNo_data(true);
                        adapterMeet.addAll(new MineMeet[]{no_data});
                    }
                    adapterMeet.notifyDataSetChanged();
                } else if (CurrentUserRole.is_who().equals("expert") ||
                        CurrentUserRole.is_who().equals("auth_investor")) {
                    adapterMeetInvestor.clear();
                    if (listMeet.size() > 0) {
                        adapterMeetInvestor.addAll(listMeet);
                    } else {
                        MineMeet no_data = new MineMeet();
                        no_data.setNo_data(true);
                        adapterMeetInvestor.addAll(new MineMeet[]{no_data});
                    }
                    adapterMeetInvestor.notifyDataSetChanged();
                }
                mPullToRefreshListView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dealWithCalendar(String jsonString) {
        Log.d("mira1约见list calendar", jsonString);
        List<String> meet_rask = new ArrayList<>();
        mPullToRefreshListView.onRefreshComplete();
        // Pulling is disabled while the follow-up meetings request is pending; handleJsonString
        // enables it again when that response succeeds.
        mPullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        try {
            JSONObject resultJson = new JSONObject(jsonString);
            if (resultJson.getInt("code") == Constants.SUCCESS) {
                JSONObject obj = resultJson.getJSONObject("data");
                for (int i = 0; i < obj.length(); i++) {
                    Iterator it = obj.keys();
                    while (it.hasNext()) {
                        String key = it.next().toString();
                        // Each key's value must be an int, and a key with a count above zero is
                        // kept. A non-integer value throws, and the catch below keeps whatever
                        // keys were collected before it.
                        int num = (Integer) obj.get(key);
                        if (num > 0) {
                            meet_rask.add(key);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Saved in the list's toString form, for example [k1, k2], which hasTask undoes. It is
        // saved even when parsing failed, so an error leaves an empty or partial list.
        AmayaSPUtil.save("meet_rasklist", meet_rask.toString());
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DATE);
        // Calendar.MONTH counts from 0, hence the +1, and nothing is zero padded: month index 2
        // and day 5 give year-3-5.
        String c_day = year + "-" + (month + 1) + "-" + day;
        // The tapped date if any, otherwise today, is passed as both date arguments.
        if (c_date != null) {
            VCAPI.getInstance(getVcHttpInterface()).mineMeetingDate("" + 1, c_date.toString(), c_date.toString());
        } else {
            VCAPI.getInstance(getVcHttpInterface()).mineMeetingDate("" + 1, c_day, c_day);
        }
    }

    private void addListHead(ListView refreshableView) {
        // Inflated with no parent and added as a list header, so the calendar scrolls with the
        // meetings.
        viewHead = View.inflate(getContext(), R.layout.calendar_view, null);
        refreshableView.addHeaderView(viewHead);
        // 上月，下月button
        ImageView preImgBtn, nextImgBtn;
        preImgBtn = (ImageView) viewHead.findViewById(R.id.btnPreMonth);
        nextImgBtn = (ImageView) viewHead.findViewById(R.id.btnNextMonth);
        // 显示月
        monthText = (TextView) viewHead.findViewById(R.id.tvCurrentMonth);
        final ViewPager mViewPager = (ViewPager) viewHead.findViewById(R.id.vp_calendar);
        // 上月，下月按钮监听
        preImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrows only move the pager by one page; the card slide and the saved
                // position happen through onPageSelected.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            }
        });
        nextImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
        });
        // Three cards serve all pages, and updateCalendarView picks card p % 3 for page p.
        CalendarCard[] views = new CalendarCard[3];
        for (int i = 0; i < 3; i++) {
            views[i] = new CalendarCard(viewHead.getContext(), FragmentCalendar.this);
        }
        adapterCaleandar = new CalendarViewAdapter<>(views);
        mViewPager.setAdapter(adapterCaleandar);
        // The start page must equal the initial mCurrentIndex so the first swipe is measured
        // against it. It is set before the page listener is attached, so this jump slides no card.
        mViewPager.setCurrentItem(498);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                measureDirection(position);
                updateCalendarView(position);
                Log.d("mira1calendar_position", position + "");
                AmayaSPUtil.save("calendar_position", position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Restores the month label from the saved tapped date: the second dash-separated field is
        // parsed as an integer, so 05 shows as 5. When nothing is saved, the label stays as
        // inflated until a card calls changeDate.
        String click_date = AmayaSPUtil.getString("click_date", "");
        if (!click_date.equals("")) {
            String[] cdarr = click_date.split("-");
            monthText.setText(Integer.valueOf(cdarr[1]) + "月");
        }
    }

    @Override
    public void clickDate(CustomDate date) {
        Log.d("mira1click_date", date.toString());
        // Posted rather than handled directly; onEventMainThread in this registered fragment
        // receives it on the main thread and refetches.
        EventBus.getDefault().post(new AmayaEvent.ClickDateEvent(date));
    }

    @Override
    public void changeDate(CustomDate date) {
        monthText.setText(date.month + "月");
    }

    enum SildeDirection {
        RIGHT, LEFT, NO_SILDE
    }

    private CalendarCard[] mShowViews = null;
    private int mCurrentIndex = 498;
    private CalendarViewAdapter<CalendarCard> adapterCaleandar = null;
    private SildeDirection mDirection = SildeDirection.NO_SILDE;

    /**
     * Compares the newly selected page with the last one to choose the slide direction. For
     * example, 498 to 499 is RIGHT and 499 to 498 is LEFT, while an equal index leaves NO_SILDE,
     * which updateCalendarView ignores.
     */
    private void measureDirection(int arg0) {

        if (arg0 > mCurrentIndex) {
            mDirection = SildeDirection.RIGHT;

        } else if (arg0 < mCurrentIndex) {
            mDirection = SildeDirection.LEFT;
        }
        mCurrentIndex = arg0;

    }

    /**
     * Slides the card now showing page arg0: moving from 498 to 499 calls rightSlide on card 499 %
     * 3 = 1. The direction is then reset, so one page change causes at most one slide.
     */
    private void updateCalendarView(int arg0) {
        mShowViews = adapterCaleandar.getAllItems();
        if (mDirection == SildeDirection.RIGHT) {
            mShowViews[arg0 % mShowViews.length].rightSlide();

        } else if (mDirection == SildeDirection.LEFT) {
            mShowViews[arg0 % mShowViews.length].leftSlide();

        }
        mDirection = SildeDirection.NO_SILDE;
    }

    /**
     * Keeps the tapped date for dealWithCalendar and saves its formatted form for the month label
     * in addListHead. It then shows the loading view, which handleJsonString cancels on success,
     * and reruns the fetch chain.
     */
    public void onEventMainThread(AmayaEvent.ClickDateEvent event) {
        c_date = event.c_date;
        AmayaSPUtil.save("click_date", CalendarCard.getDateFormat(event.c_date, true));
        UIUtil.showLoading(getActivity());
        getData();
    }

    private boolean hasTask(String date) {
        boolean z = false;
        // Turns the saved [k1, k2] text back into entries by dropping brackets, quotes and spaces
        // and splitting on commas, giving k1 and k2. An entry must match date exactly, and an
        // empty saved list yields a single empty entry.
        String[] day_tasks = AmayaSPUtil.getString("meet_rasklist", "").replace("[", "").replace("]", "").replace("\"", "").replace(" ", "").split(",");
        for (String s : day_tasks) {
            if (date.toString().equals(s.toString())) {
                z = true;
                break;
            }
        }
        return z;
    }
}

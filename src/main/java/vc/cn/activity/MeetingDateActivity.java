/*
 * Lets the user pick a meeting day on a calendar and a start time in an embedded
 * MeetingTimeFragment, then posts both as a DateEvent and closes. onDateSelected and getTime each
 * rewrite the label and refresh flags that compare the choice with today and the current time.
 * isSelect reads those flags when confirm is tapped. formatDate, set while the label is built,
 * supplies the date part of the value that is posted.
 */
package vc.cn.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import vc.cn.R;
import vc.cn.fragment.MeetingTimeFragment;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IMeetingPresenter;
import vc.cn.presenter.impl.MeetingPresenter;
import vc.cn.util.StringUtils;
import vc.cn.util.TimeUtil;
import vc.cn.util.ToastUtil;

/**
 * 选择日期时间
 *
 */
public class MeetingDateActivity extends BaseActivity<IMeetingPresenter> implements OnDateSelectedListener,
        OnMonthChangedListener, MeetingTimeFragment.TimeListener {
    @Bind(R.id.calendarView)
    MaterialCalendarView calendarView;
    @Bind(R.id.tv_meeting_date)
    TextView tvMeetingDate;
    /**
     * time holds the display text passed in by getTime. itemTimeServe holds an hour:minute string,
     * which is used both for the comparison with now and in the posted value.
     */
    private String time = "";
    private String itemTimeServe = "";
    private String meet_type;
    @Override
    protected IMeetingPresenter setIAmayaPresenter() {
        return new MeetingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_date);
        ButterKnife.bind(this);
        EventBus.getDefault().register(MeetingDateActivity.this);
        initView();
        showTitleBar();
    }

    private void initView() {
        meet_type = getIntent().getStringExtra("meet_type");
        calendarView.setOnDateChangedListener(this);
        calendarView.setOnMonthChangedListener(this);
        MeetingTimeFragment meetingTimeFragment = new MeetingTimeFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, meetingTimeFragment, "meeting_time")
                .commit();
    }

    @OnClick(R.id.tv_ensure)
    public void onClick(View view) {
        String dateString = tvMeetingDate.getText().toString();
        String date = dateString;
        if ("请选择会议时间".equals(dateString)) {
            ToastUtil.show("请选择会议时间", true);
        } else {
            if (StringUtils.isEmpty(date)) {
                ToastUtil.show("请选择会议时间", true);
            } else if (StringUtils.isEmpty(itemTimeServe)) {
                ToastUtil.show("请选择开始时间", true);
            } else {
                if (isSelect()) {
                    String[] meetingdates = date.split("会议时间: ");
                    String time = meetingdates[1];
                    String allDateServe = formatDate + " " + itemTimeServe;
                    EventBus.getDefault().post(new AmayaEvent.DateEvent(time, allDateServe));
                    finish();
                }
            }

        }

    }

    /**
     * These flags are written by onDateSelected and getTime and read only by isSelect.
     * isEqualSelectYear means the chosen year is earlier than this year; isEqualSelectMonth means
     * the chosen month is earlier within this year.
     */
    public boolean isPassSelectDate = false;
    public boolean isEqualSelectDate = false;
    public boolean isEqualSelectMonth = false;
    public boolean isEqualSelectYear = false;
    public boolean isPassSelectTime = false;

    public boolean isSelect() {
        // Checks the flags from coarsest to finest: an earlier year, an earlier month of this
        // year, or an earlier day of this month each reject with a toast. On today's date, the
        // start time must not be earlier than now. Any other choice passes.
        boolean isSelect = true;

        if (isEqualSelectYear) {
            ToastUtil.show("不能选择以前的时间");
            isSelect = false;
        } else if (isEqualSelectMonth) {
            ToastUtil.show("不能选择以前的时间");
            isSelect = false;
        } else if (isPassSelectDate) {
            ToastUtil.show("不能选择以前的时间");
            isSelect = false;
        } else if (isEqualSelectDate) {
            if (isPassSelectTime) {
                ToastUtil.show("不能选择以前的时间");
                isSelect = false;
            } else {
                isSelect = true;
            }
        }
        return isSelect;

    }

    private void showTitleBar() {
        setTitle("选择会议时间");
        addItemImage2(true, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * FORMATTER renders the label in the locale's default date style. format gives the fixed
     * yyyy-MM-dd string that is sent onward.
     */
    private static final DateFormat FORMATTER = SimpleDateFormat.getDateInstance();
    public static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private String formatDate;

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // This call must run first, because it sets formatDate, which the parsing below reads.
        tvMeetingDate.setText(getSelectedDatesString());
        String currentdate = getSystemCurrentDate();
        // getSystemCurrentDate has no zero padding while formatDate does; parseInt turns both 08
        // and 8 into 8, so the parts compare as numbers.
        int selectYear = Integer.parseInt(formatDate.split("-")[0]);
        int currentYear = Integer.parseInt(currentdate.split("-")[0]);
        int selectMonth = Integer.parseInt(formatDate.split("-")[1]);
        int currentMonth = Integer.parseInt(currentdate.split("-")[1]);
        int selectDate = Integer.parseInt(formatDate.split("-")[2]);
        int currentDate = Integer.parseInt(currentdate.split("-")[2]);
        Log.e("currentDate", "currentDate=" + currentDate + "--selectDate=" + selectDate);
        // day comparison only matters within the current month
        if (selectYear != currentYear || selectMonth != currentMonth) {
            isEqualSelectDate = false;
            isPassSelectDate = false;
        } else if (selectDate < currentDate) {
            isPassSelectDate = true;
            isEqualSelectDate = false;
        } else if (selectDate == currentDate) {
            isEqualSelectDate = true;
            isPassSelectDate = false;
        } else {
            isEqualSelectDate = false;
            isPassSelectDate = false;
        }

        if (selectYear == currentYear && selectMonth < currentMonth) {
            isEqualSelectMonth = true;
        } else {
            isEqualSelectMonth = false;
        }

        if (selectYear < currentYear) {
            isEqualSelectYear = true;
        } else {
            isEqualSelectYear = false;
        }
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

    }

    public String getSelectedDatesString() {
        // Returns empty when no day is selected and leaves formatDate at its previous value.
        // Otherwise it refreshes formatDate and returns the prefix, the locale-formatted date and
        // the chosen display time.
        CalendarDay date = calendarView.getSelectedDate();
        String dateTime = "";
        if (date == null) {
            dateTime = "";
        } else {
            formatDate = format.format(date.getDate());
            String currenttime = getSystemCurrentDate();
            Log.e("formatDate_current", currenttime);
            Log.e("formatDate", formatDate);
            dateTime = "会议时间: " + FORMATTER.format(date.getDate()) + " " + time;
        }

        return dateTime;
    }

    public String getSystemCurrentDate() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR); // 获取当前年份
        int month = c.get(Calendar.MONTH) + 1;// 获取当前月份
        int day = c.get(Calendar.DAY_OF_MONTH);// 获取当日期
        String dateTime = year + "-" + month + "-" + day;
        return dateTime;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(MeetingDateActivity.this);
    }

    @Override
    public void getTime(String time, String itemTimeServe) {
        this.time = time;
        this.itemTimeServe = itemTimeServe;
        tvMeetingDate.setText(getSelectedDatesString());
        // 选择的时间
        String[] split = itemTimeServe.split(":");
        String selectHour = split[0];
        String selectMinute = split[1];
        int hour = Integer.parseInt(selectHour);
        int minute = Integer.parseInt(selectMinute);
        int second = 0;
        int currentTime = hour * 60 * 60 + minute * 60 + second * 60 * 60;
        // 当前的时间

        String systemDate = TimeUtil.parseTime5(System.currentTimeMillis());
        String[] split1 = systemDate.split(":");
        int systemHour = Integer.parseInt(split1[0]);
        int systemMinute = Integer.parseInt(split1[1]);
        int systemSecond = 0;
        int systemTime = systemHour * 60 * 60 + systemMinute * 60 + systemSecond * 60 * 60;
        Log.e("currentTime", currentTime + ",秒==" + systemTime);

        if (currentTime < systemTime) {
            // 选择时间 <当前时间
            isPassSelectTime = true;
        } else {
            isPassSelectTime = false;
        }
        Log.e("currentDate_time", isPassSelectTime + "--");

    }
}

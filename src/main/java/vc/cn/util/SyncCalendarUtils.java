/*
 * Turns a meeting's place, program name and date text into a calendar event. It builds the title,
 * parses the start and optional end out of the date text, then picks a calendar and inserts the
 * event through the calendar content provider. The reminder is inserted last because it needs the
 * id of the inserted event. Any failure to parse the date text is only logged, and nothing is
 * written.
 */
package vc.cn.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Writes a meeting into the system calendar with a reminder 10 minutes before, like the chat
 * screens do for a WriteToCalendar event (ChatMsgHelpActivity.initSysCalenderWrite/addEvent),
 * with the title Easemob.sendToCalendarEvent gives it.
 */
public class SyncCalendarUtils {
    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * dateServe is "yyyy-MM-dd HH:mm", optionally followed by "-HH:mm" or "-次日 HH:mm" for the
     * end; without an end the meeting lasts an hour.
     */
    public static void sendToCalendarEvent(Context context, String dateServe, String address, String programName) {
        String title;
        if ("线上或电话沟通".equals(address)) {
            title = "和[" + programName + "]线上或电话聊项目";
        } else {
            title = "和[" + programName + "]在[" + address + "]聊项目";
        }
        try {
            // The date text splits into year, month, "dd HH:mm" and, when an end is given, a
            // fourth part; for example "yyyy-MM-dd 14:00-16:30" gives a fourth part of "16:30".
            // Any parts after the fourth are ignored.
            String[] parts = dateServe.trim().split("-");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            // The first three parts are joined again and parsed in the device's default time zone.
            // Fewer than three parts throws here, and the catch below swallows it.
            long start = format.parse(parts[0] + "-" + parts[1] + "-" + parts[2]).getTime();
            long end = start + HOUR;
            if (parts.length > 3) {
                String endText = parts[3].trim();
                // For "次日 01:30" the end moves one day past the start's date, then to 01:30.
                boolean nextDay = endText.startsWith("次日");
                String[] hm = endText.replace("次日", "").trim().split(":");
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(start);
                if (nextDay) {
                    c.add(Calendar.DAY_OF_MONTH, 1);
                }
                // Hour and minute are set on the start's date, so seconds and milliseconds stay
                // zero, as the parse left them.
                c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
                c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
                end = c.getTimeInMillis();
            }
            addEvent(context.getContentResolver(), title, address, start, end);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the last calendar the provider lists; with none, only a toast is shown.
     */
    private static void addEvent(ContentResolver resolver, String title, String address, long start, long end) {
        // Every calendar is queried. moveToLast picks the last row in the provider's order, so the
        // chosen calendar depends on that order.
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null);
        String calId = null;
        if (cursor != null) {
            if (cursor.moveToLast()) {
                calId = cursor.getString(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            }
            cursor.close();
        }
        // calId stays null when the query returns no cursor or no rows.
        if (calId == null) {
            ToastUtil.show("没有日历账户，请先添加账户", true);
            return;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, title);
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        event.put(CalendarContract.Events.EVENT_LOCATION, address);
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");
        // The returned uri ends in the new event's id. A null uri means the insert failed, and
        // then no reminder is added.
        Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (uri != null) {
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
            // The reminder fires 10 minutes before DTSTART.
            reminder.put(CalendarContract.Reminders.MINUTES, 10);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        }
    }
}

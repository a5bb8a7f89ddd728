/*
 * Formats millisecond timestamps into fixed date patterns or a relative "ago" text, adds one
 * second to a date string, and turns a seconds count into a days-hours-minutes-seconds order
 * expiry message. The formatters are shared static instances, and the relative text relies on the
 * millisecond constants declared further down.
 */
package vc.cn.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类
 *
 */
public class TimeUtil {

    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Unlike sdf3, this pattern puts three spaces between the date and the time.
     */
    public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss");
    public static SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    public static SimpleDateFormat sdf5 = new SimpleDateFormat("HH:mm");

    public static String parseTime(long time) {
        return sdf.format(time);
    }

    public static String parseTime2(long time) {
        return sdf2.format(time);
    }

    public static String parseTime3(long time) {
        return sdf3.format(time);
    }

    public static String parseTime4(long time) {
        return sdf4.format(time);
    }
    public static String parseTime5(long time) {
        return sdf5.format(time);
    }

    /**
     * 将时间转换为相对当前时间的描述
     */
    public static String parseDetailTime(long time) {
        String result = "";
        long timeMillis = System.currentTimeMillis();

        // A time in the future gives a negative distance, which lands in the first branch.
        long timeDistance = timeMillis - time;
        //小于1小时，显示分钟
        if (timeDistance < oneHourMills) {

            // The distance is split into whole units; for 90 minutes (5,400,000 ms) this branch is
            // skipped and the next gives 5,400,000 / 3,600,000 = 1 hour.
            result = String.format("%1$d分钟前", timeDistance / (60 * 1000));
            return result;
        }
        //小于1天，显示小时
        else if (timeDistance < oneAllMills) {
            result = String.format("%1$d小时前", timeDistance / oneHourMills);
            return result;
        }
        //小于1年，显示天数
        else if (timeDistance < oneYearMills) {
            result = String.format("%1$d天前", timeDistance / oneAllMills);
            return result;
        }
        //1年及以上，显示日期
        else {
            // A new formatter with slashes is built for each call in this branch.
            result = new SimpleDateFormat("yyyy/MM/dd").format(time);
            return result;
        }
    }

    public static String getDateAddOneSecond(String currentDate){
        String nextSecondDate = "";

        // A null or empty input returns "", the same value as an unparseable one.
        if(currentDate == null || currentDate.equals("")){
            return nextSecondDate;
        }

        try {
            Date date = sdf3.parse(currentDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Calendar carries the overflow, so a value ending in 23:59:59 becomes 00:00:00 of the
            // next day.
            cal.add(Calendar.SECOND, 1);
            date = cal.getTime();
            nextSecondDate = sdf3.format(date);
        }catch (ParseException e){
            e.printStackTrace();
        }
        return nextSecondDate;
    }


    /**
     * The 365L makes this product long; a day (86,400,000) still fits in an int.
     */
    public static final long oneYearMills=365L*24*60*60*1000;
    public static final long oneAllMills=24*60*60*1000;
    /**
     * Despite its name this is 12 hours; parseDetailTime counts days with oneAllMills.
     */
    public static final long oneDayMills=12*60*60*1000;
    public static final long oneHourMills=60*60*1000;


    /**
     * Takes a count of seconds; zero or negative returns "0".
     */
    public static String getRemainTime(int time) {
        String remainTime = "0";
        try {
            if(time > 0) {
                // For 90,061 seconds: 1 day, 90,061 / 3,600 = 25 mod 24 = 1 hour, 1,501 mod 60 = 1
                // minute, 1 second.
                int day = time / 24 / 60 / 60;
                int hour = time / 60 / 60 % 24;
                int minute = time / 60 % 60;
                int second = time % 60;
                remainTime = day + "天" + hour + "时" + minute + "分" + second + "秒后订单失效";
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return remainTime;
    }
}

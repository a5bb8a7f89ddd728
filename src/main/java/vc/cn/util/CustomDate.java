/*
 * Plain mutable holder of one calendar day, built either from given numbers or from the device's
 * current date through today().
 */
package vc.cn.util;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A day; month runs 1–12.
 */
public class CustomDate implements Serializable {
    public int year;
    public int month;
    public int day;

    public CustomDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CustomDate today() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 gives the 1–12 range this class keeps; a March
        // date gives 2 + 1 = 3.
        return new CustomDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * "2016-3-7": not zero-padded, the form the meetings API takes.
     */
    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}

/*
 * Pins down TimeUtil's countdown text, its one-second date step and its relative-age labels by
 * calling its static methods with fixed or now-relative inputs.
 */
package vc.cn.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The date and countdown rules that the order screens and comment lists show. */
public class TimeUtilTest {

    @Test
    public void remainTimeSplitsSecondsIntoDaysHoursMinutesSeconds() {
        // 90061 seconds is 86400 + 3600 + 60 + 1, so every unit shows 1.
        assertEquals("1天1时1分1秒后订单失效", TimeUtil.getRemainTime(90061));
        assertEquals("0", TimeUtil.getRemainTime(0));
        assertEquals("0", TimeUtil.getRemainTime(-5));
    }

    @Test
    public void addOneSecondCarriesIntoTheNextDay() {
        assertEquals("2016-01-01 00:00:00", TimeUtil.getDateAddOneSecond("2015-12-31 23:59:59"));
        // Null and unparseable input both give an empty string, not an exception.
        assertEquals("", TimeUtil.getDateAddOneSecond(null));
        assertEquals("", TimeUtil.getDateAddOneSecond("not a date"));
    }

    @Test
    public void detailTimeNamesMinutesHoursDaysThenTheDate() {
        long now = System.currentTimeMillis();
        assertEquals("5分钟前", TimeUtil.parseDetailTime(now - 5 * 60 * 1000 - 500));
        assertEquals("3小时前", TimeUtil.parseDetailTime(now - 3 * TimeUtil.oneHourMills - 1000));
        // Three oneAllMills plus twenty oneHourMills still reads 3天前, so the count drops the
        // remainder rather than rounding.
        assertEquals("3天前", TimeUtil.parseDetailTime(now - 3 * TimeUtil.oneAllMills - 20 * TimeUtil.oneHourMills));
        // Only the shape is checked, because the date itself moves with now.
        assertTrue(TimeUtil.parseDetailTime(now - 2 * TimeUtil.oneYearMills).matches("\\d{4}/\\d{2}/\\d{2}"));
    }
}

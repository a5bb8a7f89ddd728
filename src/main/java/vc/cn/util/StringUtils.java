package vc.cn.util;

import java.math.BigDecimal;

public class StringUtils {

    /**
     * True for null or "". Whitespace counts as text here, unlike Tools.isNullorWhiteSpace.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Money text with two decimals and no grouping, e.g. 1234.5 gives "1234.50", so it can be
     * parsed back with Double.parseDouble.
     */
    public static String formatDecimal(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}

/*
 * Does exact decimal subtraction on longs and compares numeric strings through BigDecimal after
 * trimming whitespace.
 */
package com.prirovio.driver.utils;

import java.math.BigDecimal;

/**
 * 精确的数值运算与比较；不是数字的文字（如 "."）比较结果都为 false
 */
public class ThtBigDecimal {

    public static BigDecimal sub(long a, long b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b));
    }

    /**
     * a > b
     */
    public static boolean bigThan(String a, String b) {
        Integer c = compare(a, b);
        return c != null && c > 0;
    }

    /**
     * a < b
     */
    public static boolean smallThan(String a, String b) {
        Integer c = compare(a, b);
        return c != null && c < 0;
    }

    /**
     * a <= b
     */
    public static boolean smallOrequal(String a, String b) {
        Integer c = compare(a, b);
        return c != null && c <= 0;
    }

    private static Integer compare(String a, String b) {
        try {
            // compareTo ignores scale, so " 1.0" against "1" gives 0: smallOrequal is true and
            // bigThan is false.
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

/*
 * Formats numbers as text with exactly two decimal places, and adds, subtracts and multiplies
 * money given as decimal strings through BigDecimal, so no binary rounding error enters the
 * arithmetic. Both shared formats use the pattern 0.00, so the to2Decimal and toDecimal overloads
 * give the same output.
 */
package com.xj.xyhe.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DecimalUtils {
    //decimalFormat为保留两位小数的方法
    private static DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private static DecimalFormat decimalFormatSecond = new DecimalFormat("0.00");


    public static String to2Decimal(double f) {
        return decimalFormat.format(f);
    }

    public static String to2Decimal(float f) {
        return decimalFormat.format(f);
    }

    /**
     * Parses through float, so long digit strings lose precision first; non-numeric text throws
     * NumberFormatException and null throws NullPointerException.
     */
    public static String to2Decimal(String value) {
        float asFloat = Float.parseFloat(value);
        return decimalFormat.format(asFloat);
    }

    public static String toDecimal(double f) {
        return decimalFormatSecond.format(f);
    }

    public static String toDecimal(float f) {
        return decimalFormatSecond.format(f);
    }

    public static String toDecimal(String value) {
        float asFloat = Float.parseFloat(value);
        return decimalFormatSecond.format(asFloat);
    }

    /**
     * 金额精确加法相加
     *
     * @param s1
     * @param s2
     * @return
     */
    public static String moneyAdd(String s1, String s2) {
        BigDecimal b1 = new BigDecimal(s1);
        BigDecimal b2 = new BigDecimal(s2);
        // For example, "1.1" plus "2.25" gives 3.35.
        return decimalFormat.format(b1.add(b2));
    }

    public static String moneyMul(String price, String quantity) {
        BigDecimal b1 = new BigDecimal(price);
        BigDecimal b2 = new BigDecimal(quantity);
        // The product is rounded half-up to two places before formatting: "1.005" times "1" gives
        // 1.01, and "2.5" times "3" gives 7.50.
        return decimalFormat.format(b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    public static String moneySub(String valueA, String valueB) {
        BigDecimal b1 = new BigDecimal(valueA);
        BigDecimal b2 = new BigDecimal(valueB);
        return decimalFormat.format(b1.subtract(b2));
    }

    /**
     * Rounds half-up to a whole number: "12.5" gives 13 and "12.4" gives 12. The BigDecimal is
     * built from the double, so it holds the double's exact binary value.
     */
    public static int toNum(String videoLenth) {
        double asdouble = Double.parseDouble(videoLenth);
        BigDecimal b = new BigDecimal(asdouble);
        double f = b.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
        return (int) f;

    }
}

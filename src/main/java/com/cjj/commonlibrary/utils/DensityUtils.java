/*
 * Converts dp to pixels at the screen density, rounded to the nearest pixel: 10 dp at density 2.75
 * gives 27.5 + 0.5, cast to 28.
 */
package com.cjj.commonlibrary.utils;

import com.cjj.commonlibrary.BaseApp;

public class DensityUtils {

    public static int dip2px(float dp) {
        float density = BaseApp.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}

/*
 * Screen size in raw pixels, and conversion between pixels and dips by the display density,
 * rounded to the nearest whole number.
 */
package com.pdragon.common.utils;

import android.content.Context;

public class CommonUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * At density 3, 100 px gives round(33.33) = 33 dip, and dip2px turns 20 dip into 60 px.
     */
    public static int px2dip(Context context, float pxValue) {
        return Math.round(pxValue / context.getResources().getDisplayMetrics().density);
    }

    public static int dip2px(Context context, float dipValue) {
        return Math.round(dipValue * context.getResources().getDisplayMetrics().density);
    }
}

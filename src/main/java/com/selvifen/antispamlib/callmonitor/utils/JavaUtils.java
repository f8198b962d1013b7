/*
 * Scales a size given against a 360-unit-wide design to the current screen width, from either an
 * Activity or a Context. Both overloads compute the same value and return 0 if reading the display
 * metrics throws.
 */
package com.selvifen.antispamlib.callmonitor.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.selvifen.utils.TraceUtils;

public class JavaUtils {
    public int getSizeByViewport(int mSize,Activity mActivity){
        try{
            DisplayMetrics displayMetrics =mActivity.getResources().getDisplayMetrics();
            double mDensityDpi =displayMetrics.density;
            int mDisplayWidth =displayMetrics.widthPixels;

            // Density cancels out, so this is widthPixels * mSize / 360, truncated; e.g. 1080 px
            // wide and mSize 36 gives 108.
            return (int) (mDisplayWidth/mDensityDpi*(mSize/360.0F*100.0)/100.0*mDensityDpi);
        }catch (Exception e){
            TraceUtils.logException(e);
        }
        return 0;
    }

    public int getSizeByViewport(int mSize, Context mContext){
        try{
            DisplayMetrics displayMetrics =mContext.getResources().getDisplayMetrics();
            double mDensityDpi =displayMetrics.density;
            int mDisplayWidth =displayMetrics.widthPixels;

            return (int) (mDisplayWidth/mDensityDpi*(mSize/360.0F*100.0)/100.0*mDensityDpi);
        }catch (Exception e){
            TraceUtils.logException(e);
        }
        return 0;
    }
}

/*
 * ViewPager adapter that shows alerts from a JSONArray, one page per alert, inflated from
 * row_alert_new with its description text. Each page is tagged with its JSONObject and shares one
 * click listener. Pages are half width when there is more than one alert, so two show side by
 * side. Returning POSITION_NONE makes every page rebuild when the data set changes.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlertAdapter extends PagerAdapter {

    public MyIM3 activity;
    public View.OnClickListener onClickListener = null;
    public JSONArray items = new JSONArray();

    public AlertAdapter(Context mContext) {
        // The cast requires a MyIM3 context; any other Context throws ClassCastException.
        activity = (MyIM3) mContext;
    }

    @Override
    public int getCount() {
        // onDestroy sets items to null, so getCount and getPageWidth must not run after it.
        return items.length();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view = View.inflate(activity, R.layout.row_alert_new, null);

        try {
            JSONObject jsonObject = items.getJSONObject(position);

            ((CustomTextView) view.findViewById(R.id.tvMessage)).setText(jsonObject.optString("description"));

            view.setTag(jsonObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        view.setOnClickListener(onClickListener);
        // The ViewPager matches pages by the returned view through isViewFromObject, not by the
        // child index used here.
        container.addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    public void onDestroy () {
        items = null;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and re-instantiate every page on
        // notifyDataSetChanged, so new items always show.
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        // With three alerts each page takes 0.5 of the width, while a single alert fills the whole
        // pager.
        return (items.length() > 1) ? 0.50f : 1f;
    }
}

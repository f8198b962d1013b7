/*
 * Supplies ViewPager pages from a JSONArray, one image view per element, filled either from a
 * local drawable resource id (pathint) or from a remote URL (src) loaded through Glide. Remote
 * pages carry their position as a tag and share one click listener, so that listener tells pages
 * apart by tag; local-resource pages get neither.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapter for Viewpager images
 */

public class CircularDotsAdapter extends PagerAdapter {

  public final Context context;
  public JSONArray items = new JSONArray();
  public View.OnClickListener onClickListener = null;


  public CircularDotsAdapter(Context context) {
    super();
    this.context = context;
  }

  public JSONArray getItems() {
    return items;
  }

  public void setItems(JSONArray items) {
    this.items = items;

  }

  @Override
  public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    View view = View.inflate(context, R.layout.template_hor_image_default, null);
    try {
      JSONObject object = items.getJSONObject(position);
      ImageView imageView = view.findViewById(R.id.template_icon);
      if (object.has("pathint")) {
        imageView.setImageResource(object.optInt("pathint"));
      } else {

        // The timeout is 180 * 1000 = 180000 ms, and the banner placeholder shows both while
        // loading and on error.
        Glide.with(context).load(object.optString("src"))
                .timeout(180 * 1000)
                .placeholder(R.drawable.placeholder_top_banner)
                .error(R.drawable.placeholder_top_banner)
                .into(imageView);

        view.setTag(position);
        view.setOnClickListener(onClickListener);
      }

      // Pages are added at index 0; the pager matches them by identity in isViewFromObject, not by
      // child order.
      container.addView(view, 0);

    } catch (Exception e) {
      TraceUtils.logException(e);
    }
    return view;
  }

  @Override
  public int getCount() {
    return items.length();
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
    return view == o;
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged, so
    // new items take effect.
    return POSITION_NONE;
  }

  public void onDestroy() {
    // getCount and instantiateItem dereference items, so the pager must not query this adapter
    // after this call.
    items = null;
  }

  /**
   * Only pages instantiated after this call receive the new listener.
   */
  public void setOnClickListener(View.OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }
}

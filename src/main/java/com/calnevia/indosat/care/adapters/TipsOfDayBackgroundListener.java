/*
 * Glide listener for a tips-of-the-day background image. On success it stops and hides
 * shimmerTips. On failure it stops the shimmer animation, leaving the view visible, and paints
 * tipsBackground with a colour taken from the row's bgcolor field. Both callbacks return false, so
 * Glide still delivers its result to the target.
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.json.JSONObject;

public class TipsOfDayBackgroundListener implements RequestListener<Drawable> {

  public final CommonAdapter.ContactViewHolderTipsOfDay holder;

  public final JSONObject object;

  @Override // com.bumptech.glide.request.RequestListener
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
    return hideShimmer();
  }

  public boolean hideShimmer() {
    this.holder.shimmerTips.stopShimmer();
    this.holder.shimmerTips.setVisibility(View.GONE);
    return false;
  }

  public TipsOfDayBackgroundListener(CommonAdapter commonAdapter, CommonAdapter.ContactViewHolderTipsOfDay contactViewHolderTipsOfDay, JSONObject jSONObject) {
    this.holder = contactViewHolderTipsOfDay;
    this.object = jSONObject;
  }

  @Override // com.bumptech.glide.request.RequestListener
  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
    this.holder.shimmerTips.stopShimmer();
    // A bgcolor longer than six characters is used as is, while an empty or shorter value falls
    // back to #FFCD00. For example, #1A2B3C (seven characters) is used, but 1A2B3C (six) falls
    // back. A value that passes the length check must be in a form Color.parseColor accepts, or it
    // throws.
    this.holder.tipsBackground.setBackgroundColor(Color.parseColor((this.object.optString("bgcolor").isEmpty() || this.object.optString("bgcolor").length() <= 6) ? "#FFCD00" : this.object.optString("bgcolor")));
    return false;
  }
}

/*
 * Shows attachment thumbnails from a JSONArray of attachment objects in a RecyclerView whose item
 * layout is chosen by the caller. PDFs get a fixed PDF icon. Any other attachment is fetched from
 * its Body URL with an Authorization Bearer header built from the item's session_id.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapter for E2E attachments
 */
public class E2EAttachmentsAdapter extends RecyclerView.Adapter<E2EAttachmentsAdapter.MyViewHolder> {

  /**
   * Must contain a view with id image, which the holder binds.
   */
  public final int layoutResId;
  public final MyIM3 activity;
  public JSONArray items;

  /**
   * Adapter Constructor for attachments
   *
   * @param activity context
   */
  public E2EAttachmentsAdapter(Context activity, int layoutResId) {
    // The cast requires the context to be a MyIM3; otherwise construction throws
    // ClassCastException.
    this.activity = (MyIM3) activity;
    this.layoutResId = layoutResId;
  }

  public JSONArray getItems() {
    return items;
  }

  public void setItems(JSONArray items) {
    this.items = items;
  }

  @Override
  public int getItemCount() {
    // items stays null until setItems is called, and null counts as an empty list.
    return items == null ? 0 : items.length();
  }

  @Override
  public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
    try {
      JSONObject item = items.getJSONObject(position);
      String imgUrl = item.optString("Body");
      // ContentType is compared case-insensitively, so APPLICATION/PDF also gets the icon, and no
      // URL is loaded for PDFs.
      if (item.optString("ContentType").equalsIgnoreCase("application/pdf")) {
        activity.loadImage(activity, holder.imageView, "", R.drawable.ic_pdf);
      } else {
        String cvm = item.optString("session_id");
        GlideUrl glideUrl = new GlideUrl(imgUrl, new LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer " + cvm)
                .build());
        // The timeout is 180000 ms; DiskCacheStrategy.RESOURCE writes only the decoded resource to
        // disk, not the original download.
        Glide.with(activity).load(glideUrl)
                .timeout(180 * 1000)
                .apply(new RequestOptions().placeholder(R.drawable.placeholder_top_banner)
                        .error(R.drawable.placeholder_top_banner))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.imageView);
      }
    } catch (Exception e) {
      // A failing element is logged, and its row keeps whatever image the recycled view showed
      // before.
      TraceUtils.logException(e);
    }
  }

  @NonNull
  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    return new MyViewHolder(itemView);
  }


  public static class MyViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public MyViewHolder(View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.image);

    }
  }

}

package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.MyIM3ViewModel;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.MultipleSelectionCallback;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.controls.swipe.EasySwipeMenuLayout;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.ui.helpers.AppHelpers;
import support.app.core.adapters.listeners.UnreadClickListener;
import support.app.core.adapters.listeners.DeleteClickListener;
import support.app.core.adapters.listeners.SelectionCheckListener;
import support.app.core.adapters.listeners.ItemLongClickListener;
import support.app.core.adapters.listeners.InboxItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows inbox messages from a JSONArray in two sections: "latest" for rows whose status is not "V"
 * and "previous" for rows with status "V". A header goes on the first row of each section. The two
 * section flags carry state from one bind to the next.
 */
public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.MyViewHolder> {
    public final MyIM3 activity;
    public JSONArray items = new JSONArray();
    public boolean unreadSectionShown, previousSectionShown;
    public View.OnClickListener clickListener = null;
    public MultipleSelectionCallback multipleSelectionCallback = null;
    public boolean selectionMode;

    public InboxAdapter(Context context) {
        activity = (MyIM3) context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length();
    }

    public JSONArray getItems() {
        return items;
    }

    /**
     * Resets selection mode and section flags but does not notify, so the caller must refresh the
     * list afterwards.
     */
    public void setItems(JSONArray items) {
        selectionMode = false;
        unreadSectionShown = false;
        previousSectionShown = false;
        this.items = items;
    }

    public void setCategoryId(String categoryId) {
    }

    /**
     * Section headers are decided again during the full rebind, so the flags must be cleared
     * first.
     */
    public void setMultipleSelctionMode(boolean status) {
        selectionMode = status;
        unreadSectionShown = false;
        previousSectionShown = false;
        notifyDataSetChanged();
    }

    public void setMultipleSelectionCallback(MultipleSelectionCallback multipleSelectionCallback) {
        this.multipleSelectionCallback = multipleSelectionCallback;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is never reused for a different row.
        // Binding leaves some dividers untouched in some branches and relies on this.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // IDs equal positions, so an item's ID changes when rows are inserted or removed before
        // it.
        return position;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Headers are placed in bind order, so the flags restart whenever the top row is bound.
        // Rows bound earlier keep their header through the persisted "isSectionTitle" flag.
        if (position == 0) {
            unreadSectionShown = false;
            previousSectionShown = false;
        }

        // Rows cannot be swiped in either direction.
        holder.swipeMenuLayout.setCanLeftSwipe(false);
        holder.swipeMenuLayout.setCanRightSwipe(false);

        // Row, unread and delete listeners are only attached when a click listener has been set.
        if (clickListener != null) {
            holder.itemLayout.setOnClickListener(new InboxItemClickListener(this, holder));
            holder.unreadLayout.setOnClickListener(new UnreadClickListener(this));
            holder.deleteLayout.setOnClickListener(new DeleteClickListener(this));
        }

        try {
            final JSONObject jsonObject = items.getJSONObject(position);
            // The listeners read the row's JSON from the view tag, so the same object goes on all
            // three clickable views.
            holder.itemLayout.setTag(jsonObject);
            holder.unreadLayout.setTag(jsonObject);
            holder.deleteLayout.setTag(jsonObject);

            if (multipleSelectionCallback != null) {
                if (selectionMode) {
                    holder.itemView.setBackgroundResource(R.color.black10);
                    holder.selectCheckBox.setVisibility(View.VISIBLE);
                    if (jsonObject.optBoolean("checked"))
                        holder.selectCheckBox.setChecked(true);
                    holder.iconView.setVisibility(View.INVISIBLE);
                } else {
                    holder.itemView.setBackgroundResource(R.color.white);
                    try {
                        // Leaving selection mode clears "checked" on each item as it is bound, so
                        // the next selection starts empty.
                        jsonObject.put("checked", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    holder.selectCheckBox.setVisibility(View.GONE);
                    holder.selectCheckBox.setChecked(false);
                    holder.iconView.setVisibility(View.VISIBLE);
                }
                // Attached after the checkbox state is set above, so those setChecked calls do not
                // reach this listener.
                holder.selectCheckBox.setOnCheckedChangeListener(new SelectionCheckListener(this, jsonObject));
                holder.itemLayout.setOnLongClickListener(new ItemLongClickListener(this, holder));
            }

            // Banner needs a non-empty image and no low-quota mode. It is sized 280 by 88 viewport
            // units.
            if (!Utils.isNullOrEmpty(jsonObject.optString("image")) && !activity.isLowQuotamyIM3) {
                holder.infoBannerView.getLayoutParams().height = activity.getSizeByViewport(88);
                holder.infoBannerView.getLayoutParams().width = activity.getSizeByViewport(280);
                activity.loadImage(holder.infoBannerView, jsonObject.optString("image"), R.drawable.placeholder_inbox);
                holder.infoBannerView.setVisibility(View.VISIBLE);
            } else {
                holder.infoBannerView.setVisibility(View.GONE);
            }
            // "IMSTORE" (any case) shows the localized transaction label. Other types are shown as
            // received.
            if (jsonObject.optString("type").equalsIgnoreCase("IMSTORE")) {
                holder.typeView.setText(activity.getResources().getString(R.string.transaction));
            } else {
                holder.typeView.setText(jsonObject.optString("type"));
            }
            holder.titleView.setText(Utils.getString(jsonObject, "title"));

            // "created_on" must be in "yyyy-MM-dd HH:mm:ss.SSS" with milliseconds. It is shown as
            // day, full month name, year, a bullet and 24-hour time.
            holder.dateView.setText(DateTimeUtils.getParsedDate(Utils.getString(jsonObject, "created_on"), "yyyy-MM-dd HH:mm:ss.SSS", "dd MMMM yyyy • HH:mm"));

            // Status "V" (any case) means viewed: title in the default typeface, unread dot
            // hidden, mark-unread action shown.
            if (jsonObject.optString("status").equalsIgnoreCase("V")) {
                holder.titleView.setTypeface(AppFonts.getInstance(activity).getDefault());
                holder.unreadIcon.setVisibility(View.GONE);
                holder.unreadLayout.setVisibility(View.VISIBLE);
            } else {
                holder.unreadIcon.setVisibility(View.VISIBLE);
                holder.unreadLayout.setVisibility(View.GONE);
            }
            String summary = Utils.getString(jsonObject, "summary");
            // Image tags are removed before HTML rendering. "." does not match line breaks, so a
            // tag spread over several lines is kept.
            summary = summary.replaceAll("<img.+?>", "");

            // fromHtml with a flags argument exists only from API 24. Flag 0 is the legacy mode,
            // which matches the older single-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.descriptionView.setText(Html.fromHtml(summary, 0));
            } else {
                holder.descriptionView.setText(Html.fromHtml(summary));
            }
            // Items not yet viewed go under the "latest" header, viewed ones under "previous".
            if (!jsonObject.optString("status").equalsIgnoreCase("V")) {
                // "isSectionTitle" is written into the item so the header still shows when this
                // row is rebound after the flag is set.
                if (!unreadSectionShown) {
                    unreadSectionShown = true;
                    jsonObject.put("isSectionTitle", true);
                    holder.sectionTitleView.setText(activity.getResources().getString(R.string.latest));
                    holder.bottomDivider.setVisibility(View.VISIBLE);
                }
                // The length check keeps the last row from reading past the end. The divider is
                // hidden when the next row starts the viewed section.
                if (items.length() - 1 > position)
                    if (items.getJSONObject(position + 1).optString("status").equalsIgnoreCase("V"))
                        holder.bottomDivider.setVisibility(View.GONE);
            } else {
                if (!previousSectionShown) {
                    previousSectionShown = true;
                    jsonObject.put("isSectionTitle", true);
                    holder.sectionTitleView.setText(activity.getResources().getString(R.string.previous));
                    // The divider above "previous" appears only if a "latest" section came before
                    // it.
                    if (unreadSectionShown)
                        holder.sectionDivider.setVisibility(View.VISIBLE);
                    else
                        holder.sectionDivider.setVisibility(View.GONE);
                    holder.bottomDivider.setVisibility(View.VISIBLE);
                }
            }
            // Visibility follows the persisted item flag, not the section booleans.
            if (!jsonObject.optBoolean("isSectionTitle"))
                holder.sectionTitleView.setVisibility(View.GONE);
            else
                holder.sectionTitleView.setVisibility(View.VISIBLE);
            // Posted on every bind. It reflects only rows bound since the top row was last bound.
            MyIM3ViewModel.isNotificationReceived.postValue(unreadSectionShown ? "UnReadNotification" : "ReadNotification");

            // In low-quota mode the shimmer is hidden and a bundled default icon replaces the
            // remote one.
            holder.shimmerView.startShimmer();
            holder.shimmerView.setVisibility(activity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);
            if (activity.isLowQuotamyIM3) {
                Glide.with(activity).load(R.drawable.notification_default).into(holder.iconView);
            } else {
                activity.loadImage(activity, holder.iconView, jsonObject.optString("icon"), new RequestListener() {
                    // Not a Glide callback, only a helper. Returning false lets Glide still set
                    // the image on the target.
                    public boolean hideShimmer() {
                        holder.shimmerView.stopShimmer();
                        holder.shimmerView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        // On failure the shimmer stops animating but stays visible over the icon.
                        holder.shimmerView.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return hideShimmer();
                    }
                });
            }
        } catch (Exception e) {
            // Any failure is logged, and the row keeps whatever was bound before the exception.
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelpers.inflate(parent, R.layout.row_frag_inbox, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Every view id looked up below must exist in row_frag_inbox.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final EasySwipeMenuLayout swipeMenuLayout;
        public final ViewGroup itemLayout;
        public final TextView titleView;
        public final TextView descriptionView;
        public final TextView typeView;
        public final TextView dateView;
        public final ImageView iconView;
        public final ImageView unreadIcon;
        public final ImageView infoBannerView;
        public final ViewGroup unreadLayout;
        public final ViewGroup deleteLayout;
        public final AppCompatCheckBox selectCheckBox;
        public final TextView sectionTitleView;
        public final View sectionDivider;
        public final View bottomDivider;
        public final ShimmerFrameLayout shimmerView;


        public MyViewHolder(View view) {
            super(view);
            swipeMenuLayout = view.findViewById(R.id.easySwipeMenuLayout);
            itemLayout = view.findViewById(R.id.itemLayout);
            titleView = view.findViewById(R.id.tvTitle);
            descriptionView = view.findViewById(R.id.tvDesc);
            typeView = view.findViewById(R.id.tvType);
            dateView = view.findViewById(R.id.tvDate);
            iconView = view.findViewById(R.id.ivIcon);
            unreadIcon = view.findViewById(R.id.ivUnread);
            unreadLayout = view.findViewById(R.id.layoutUnread);
            deleteLayout = view.findViewById(R.id.layoutDelete);
            selectCheckBox = view.findViewById(R.id.cbSelect);
            sectionTitleView = view.findViewById(R.id.tvSectionTitle);
            sectionDivider = view.findViewById(R.id.divider);
            bottomDivider = view.findViewById(R.id.divider1);
            infoBannerView = view.findViewById(R.id.ivInfoBanner);
            shimmerView = view.findViewById(R.id.shimmerViewIcon);
        }
    }
}

/*
 * Lists connected partner apps as cards, of which at most one is expanded at a time. Binding fills
 * each card from the item's package JSON and rebuilds its detail rows. It then expands or
 * collapses the card by comparing the holder's position with expandedPosition. Tapping the header
 * toggles expandedPosition and rebinds the whole list. The remove-access tap passes the item to
 * the ActionCallback. The logo loads through the activity's loadImage, with a shimmer running
 * until it arrives. The collapsed look is restored from the elevation and margins each holder
 * recorded when it was created.
 */
package com.calnevia.indosat.care.adapters;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.databinding.ItemConnectedAppBinding;
import com.calnevia.indosat.care.model.ConnectAppList;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AppConnectAdapter extends RecyclerView.Adapter<AppConnectAdapter.AppConnectViewHolder> {
    /**
     * Overwritten on every onCreateViewHolder, so it refers to the most recently inflated row;
     * binding code uses each holder's own binding instead.
     */
    public ItemConnectedAppBinding binding;
    public List<ConnectAppList> items = new ArrayList<>();
    public ActionCallback actionCallback;
    /**
     * -1 means every card is collapsed; any other value is the adapter position of the single
     * expanded card.
     */
    public int expandedPosition = -1;
    public final MyIM3 activity;

    public AppConnectAdapter(MyIM3 activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Empties the current list in place without notifying RecyclerView.
     */
    public void clearItem() {
        this.items.clear();
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<ConnectAppList> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull final AppConnectViewHolder holder, int position) {

        try {
            ConnectAppList item = items.get(position);
            // Reformats connected_since from yyyy-MM-dd HH:mm:ss to day, full month name and year;
            // the result is shown both in the collapsed subtitle and in the expanded detail row.
            String expiryDate = Utils.formatDate(item.getPackageObj().optString("connected_since"), "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy");

            // Recycled holders may still carry detail rows from an earlier bind
            holder.binding.LlDetails.removeAllViews();
            // Each detail row is added only when its field is non-empty, so a card shows zero to
            // three rows; a failure here is logged separately so the rest of the card still binds.
            try {
                if (!item.getPackageObj().optString("homepageurl").isEmpty()) {
                    addDetailRow(holder, activity.getResources().getString(R.string.homepage), item.getPackageObj().optString("homepageurl"));
                }
                if (!item.getPackageObj().optString("username").isEmpty()) {
                    addDetailRow(holder, activity.getResources().getString(R.string.connect_with), item.getPackageObj().optString("username"));
                }
                if (!item.getPackageObj().optString("connected_since").isEmpty()) {
                    addDetailRow(holder, activity.getResources().getString(R.string.connected_since), expiryDate);
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

            holder.binding.tvAppName.setText(item.getPackageObj().optString("partnername"));
            holder.binding.tvAppValidDate.setText(activity.getResources().getString(R.string.connected_since) + " " + expiryDate);
            // The item is stored as a tag on both clickable views; the remove-access handler reads
            // it back from its tag.
            holder.binding.tvRemoveAccess.setTag(item);
            holder.binding.clExpand.setTag(item);
            // Captured at bind time and used by the header click below. Tapping the expanded card
            // sets -1 and collapses it. Tapping another card moves the expansion there, and the
            // full refresh collapses the earlier card.
            boolean isExpanded = holder.getBindingAdapterPosition() == expandedPosition;

            if (isExpanded)
                expandedPosition = holder.getBindingAdapterPosition();

            holder.binding.clExpand.setOnClickListener(v -> {

                // Detail rows are cleared before the refresh; the rebind adds them again from the
                // item.
                holder.binding.LlDetails.removeAllViews();
                expandedPosition = isExpanded ? -1 : holder.getBindingAdapterPosition();
                notifyDataSetChanged();

            });

            // Example: with expandedPosition 1, only the holder at position 1 expands. Every other
            // holder runs collapse, so a recycled holder loses any expanded look it carried.
            if (expandedPosition == holder.getBindingAdapterPosition())
                expand(holder);
            else
                collapse(holder);


            // Requires setActionCallback to have been called first, since the callback is invoked
            // directly with the tagged item.
            holder.binding.tvRemoveAccess.setOnClickListener(v -> {
                ConnectAppList getItem = (ConnectAppList) holder.binding.tvRemoveAccess.getTag();
                actionCallback.clickListener(getItem);
            });
            // The shimmer is restarted on each bind because a recycled holder may have had it
            // hidden by an earlier successful load.
            holder.binding.shimmerViewTempLogo.startShimmer();
            holder.binding.shimmerViewTempLogo.setVisibility(View.VISIBLE);
            activity.loadImage(activity,holder.binding.imgAppConnected,item.getPackageObj().getString("imageurl").replace("\\u003d","="), new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {

                    holder.binding.shimmerViewTempLogo.stopShimmer();
                    // On failure the shimmer stops animating but stays visible; returning false
                    // lets Glide's target handle the failure as usual.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable drawable = (Drawable) resource;
                    // Returning false from hideShimmer lets Glide still deliver the image to the
                    // target view.
                    return hideShimmer();
                }

                private boolean hideShimmer() {
                    holder.binding.shimmerViewTempLogo.stopShimmer();
                    holder.binding.shimmerViewTempLogo.setVisibility(View.GONE);
                    return false;
                }
            });

        } catch (Exception e) {
            TraceUtils.logException(e);
        }


    }

    @NonNull
    @Override
    public AppConnectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder receives the binding inflated for it here, so holders never share views.
        binding = ItemConnectedAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppConnectViewHolder(binding);
    }


    public interface ActionCallback {
        void clickListener(Object view);
    }

    /**
     * Puts back the elevation and card margins saved when the holder was created. It hides the
     * details, and makes remove access INVISIBLE, which keeps its space. The subtitle date is
     * shown again, and the inner layout's margins are reset to zero.
     */
    public final void collapse(@NonNull AppConnectViewHolder holder) {

        holder.binding.imgExpand.animate().setDuration(200).rotation(0);
        holder.binding.LlDetails.setVisibility(View.GONE);
        holder.binding.tvRemoveAccess.setVisibility(View.INVISIBLE);
        holder.binding.tvAppValidDate.setVisibility(View.VISIBLE);
        holder.binding.cardView.setBackground(null);
        holder.binding.cardView.setCardElevation(holder.collapsedElevation);
        ViewGroup.MarginLayoutParams cardParams = (ViewGroup.MarginLayoutParams) holder.binding.cardView.getLayoutParams();
        cardParams.setMargins(holder.collapsedMargins[0], holder.collapsedMargins[1], holder.collapsedMargins[2], holder.collapsedMargins[3]);
        holder.binding.cardView.requestLayout();
        ViewGroup.MarginLayoutParams constraintLayoutParams = (ViewGroup.MarginLayoutParams) holder.binding.constraintLayout2.getLayoutParams();
        constraintLayoutParams.setMargins(0, 0, 0, 0);

    }

    /**
     * The card margins of 4 and the elevation of 8 are raw pixels, while the inner top margin
     * comes from the 12sdp dimension resource.
     */
    public final void expand(@NonNull AppConnectViewHolder holder) {
        int bottomMarginTwo = (int) activity.getResources().getDimension(R.dimen._12sdp);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.binding.cardView.getLayoutParams();
        marginLayoutParams.setMargins(0, 4, 0, 4);
        holder.binding.cardView.requestLayout();
        holder.binding.cardView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_connect_expand));
        holder.binding.cardView.setCardElevation(8);
        holder.binding.imgExpand.animate().setDuration(200).rotation(180);
        holder.binding.tvRemoveAccess.setVisibility(View.VISIBLE);
        holder.binding.LlDetails.setVisibility(View.VISIBLE);
        holder.binding.tvAppValidDate.setVisibility(View.GONE);

        // Pushes the inner layout down by that dimension while expanded; collapse sets it back to
        // zero.
        ViewGroup.MarginLayoutParams constraintLayoutParams = (ViewGroup.MarginLayoutParams) holder.binding.constraintLayout2.getLayoutParams();
        constraintLayoutParams.setMargins(0,bottomMarginTwo, 0, 0);

    }

    public static class AppConnectViewHolder extends RecyclerView.ViewHolder {

        public ItemConnectedAppBinding binding;
        /**
         * Both values are read from the freshly inflated layout, before any expand changes them,
         * so collapse can restore the layout's own values.
         */
        private final float collapsedElevation;
        private final int[] collapsedMargins;
        public AppConnectViewHolder(@NonNull ItemConnectedAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            collapsedElevation = binding.cardView.getCardElevation();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.cardView.getLayoutParams();
            collapsedMargins = new int[]{params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin};

        }
    }

    /**
     * Inflating with a null parent drops the item layout's root layout_ attributes, so the row
     * gets the LinearLayout's default params when it is added.
     */
    public final void addDetailRow(AppConnectViewHolder holder, String head, String url) {
        View detailView;
        detailView = View.inflate(activity, R.layout.item_connected_details_app, null);
        CustomTextView tvConnectedHead = detailView.findViewById(R.id.tvConnectedHead);
        tvConnectedHead.setText(head);
        CustomTextView tvUrl = detailView.findViewById(R.id.tvUrl);
        tvUrl.setText(url);
        holder.binding.LlDetails.addView(detailView);
    }


}

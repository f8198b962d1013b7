/*
 * Shows the user's redeemed loyalty vouchers in a RecyclerView, with one row for each JSON object
 * in a JSONArray. onCreateViewHolder inflates the row, MyViewHolder caches its views, and
 * onBindViewHolder fills them from the item at that position. Each row gets the product image
 * behind a shimmer placeholder, the product name, the voucher code and a validity line that
 * depends on whether the voucher is active. One View.OnClickListener set from outside is attached
 * to both the row and its unique-code button, so that listener must decide what to do from the
 * clicked view and its tag.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.ui.helpers.AppHelpers;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoyaltyMyRewardsAdapter extends RecyclerView.Adapter<LoyaltyMyRewardsAdapter.MyViewHolder> {
    public JSONArray items = new JSONArray();
    public final MyIM3 activity;
    public View.OnClickListener clickListener;

    public LoyaltyMyRewardsAdapter(Context context){
        activity = ((MyIM3) context);

    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length();
    }

    public JSONArray getItems() {
        return items;
    }

    /**
     * Only swaps the array and does not notify RecyclerView, so the caller has to call a notify
     * method before the rows refresh.
     */
    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView partner, packName, voucher, validity,uniqueCodeButton;
        public final ImageView icon;
        public final ShimmerFrameLayout shimmerIcon ;

        public MyViewHolder(View itemView) {
            super(itemView);
            shimmerIcon = itemView.findViewById(R.id.shimmerViewIcon);
            icon = itemView.findViewById(R.id.ivIcon);
            partner = itemView.findViewById(R.id.tvPartner);
            packName = itemView.findViewById(R.id.tvPackName);
            validity = itemView.findViewById(R.id.tvValidity);
            voucher = itemView.findViewById(R.id.tvVoucher);
            uniqueCodeButton = itemView.findViewById(R.id.tvGetUniqueCode);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        try {
            final JSONObject item = items.getJSONObject(position);
            holder.itemView.setOnClickListener(clickListener);
            // The row's tag is the item as a JSON string, while the unique-code button below is
            // tagged with the JSONObject itself, so the shared listener gets a different tag type
            // depending on which view was clicked.
            holder.itemView.setTag(item.toString());
            if (holder.shimmerIcon != null) {
                // On failure only the animation stops and the placeholder stays visible; on
                // success the placeholder is also hidden. Both callbacks return false, so Glide
                // still applies the result to the target itself.
                activity.loadImage(activity, holder.icon, item.optString("productimageurl"), new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        holder.shimmerIcon.stopShimmer();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        Drawable d = (Drawable) resource;
                        return hideShimmer();
                    }

                    private boolean hideShimmer() {
                        holder.shimmerIcon.stopShimmer();
                        holder.shimmerIcon.setVisibility(View.GONE);
                        return false;
                    }
                });
            } else {
                activity.loadImage(holder.icon, item.optString("productimageurl"), -1);
            }
            holder.partner.setText(activity.getResources().getString(R.string.partner_reward));
            holder.packName.setText(Utils.getString(item,"productname"));
            holder.voucher.setText(Utils.getString(item, "vouchercode"));
            // Rows are recycled, so the voucher text and the button are reset to their defaults
            // here before the branches below may change them.
            holder.voucher.setVisibility(View.VISIBLE);
            holder.uniqueCodeButton.setVisibility(View.GONE);

            // optString returns an empty string when type is missing, so any item whose type is
            // not ACTIVE, in any letter case, takes the expired branch.
            if(item.optString("type").equalsIgnoreCase("ACTIVE")){
                String date = DateTimeUtils.getParsedDate(item.optString("voucherexpriydate"), "yyyy/MM/dd HH:mm:ss", "dd MMM yyyy");
                holder.validity.setText(activity.getResources().getString(R.string.valid_until_,date));

                holder.uniqueCodeButton.setTag(item);
                holder.uniqueCodeButton.setOnClickListener(clickListener);

                // A voucher whose type is not CODE hides its code with INVISIBLE, which keeps its
                // space in the layout, and the button shows the see-details label instead. A CODE
                // voucher keeps the button GONE, but the button still gets its tag and listener.
                if(!item.optString("vouchertype").equalsIgnoreCase("CODE")){
                    holder.voucher.setVisibility(View.INVISIBLE);
                    holder.uniqueCodeButton.setVisibility(View.VISIBLE);
                    holder.uniqueCodeButton.setText(activity.getResources().getString(R.string.see_details_1));
                }

            }
            else{
                // Expired items get the same voucher and button handling as active ones; only the
                // validity text differs, and no expiry date is parsed.
                holder.validity.setText(activity.getResources().getString(R.string.expired));
                holder.uniqueCodeButton.setTag(item);
                holder.uniqueCodeButton.setOnClickListener(clickListener);

                if(!item.optString("vouchertype").equalsIgnoreCase("CODE")){
                    holder.voucher.setVisibility(View.INVISIBLE);
                    holder.uniqueCodeButton.setVisibility(View.VISIBLE);
                    holder.uniqueCodeButton.setText(activity.getResources().getString(R.string.see_details_1));
                }
            }


        } catch (Exception ex) {
            // A failure is logged, and any views already set keep their new values, so the
            // recycled row can show a mix of old and new data.
            TraceUtils.logException(ex);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelpers.inflate(parent, R.layout.row_loyalty_myrewards_new, parent, false);
        return new MyViewHolder(view);
    }
}

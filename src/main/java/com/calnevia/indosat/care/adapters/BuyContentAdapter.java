/*
 * Shows JSON category entries with a layout the caller supplies: title, subtitle, image, an
 * optional footer tip and a card background. The background comes from gradient colour keys, or a
 * default blue when they are absent. Clickable views are tagged with the row position and share
 * one listener. Binding errors are logged and leave the row partly bound.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galbevel.card.utils.TraceUtils;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyContentAdapter extends RecyclerView.Adapter<BuyContentAdapter.MyViewHolder> {
    public JSONArray items = new JSONArray();
    /**
     * Every row uses this one layout, so it must contain every id MyViewHolder looks up except
     * tv_helptip, which may be absent.
     */
    public int layoutResId = 0;
    public int defaultColor;

    public View.OnClickListener onItemClickListener = null;
    public MyIM3 activity;

    public BuyContentAdapter(Context context, int layoutResId) {
        // The context must be a MyIM3. Any other context throws ClassCastException while the
        // adapter is being built.
        this.activity = (MyIM3) context;
        this.layoutResId = layoutResId;
        // Used as the card colour whenever an entry has no content_gradient_start.
        this.defaultColor = ContextCompat.getColor(context, R.color.bright_light_blue);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.length();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleText;
        public TextView descriptionText;
        public TextView viewAllText, helpTipText;
        public LinearLayout cardLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.ivIcon);
            titleText = itemView.findViewById(R.id.tvTitle);
            descriptionText = itemView.findViewById(R.id.tvDesc);
            viewAllText = itemView.findViewById(R.id.tvViewAll);
            helpTipText = itemView.findViewById(R.id.tv_helptip);
            cardLayout = itemView.findViewById(R.id.iiCard);
        }
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(this.layoutResId, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Tags are set before the try, so a row whose data then fails to parse still carries its
        // position.
        holder.itemView.setTag(Integer.valueOf(position));
        holder.viewAllText.setTag(Integer.valueOf(position));
        // With no listener set, nothing is attached, and a recycled row keeps any listener it got
        // earlier.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(onItemClickListener);
            holder.viewAllText.setOnClickListener(onItemClickListener);
        }

        try {
            final JSONObject data = this.items.getJSONObject(position);
            holder.titleText.setText(Utils.getString(data, "category_name"));
            holder.descriptionText.setText(Utils.getString(data, "category_subtitle"));

            activity.loadImage(activity, holder.iconView, Utils.getString(data, "category_list_image"), R.drawable.placeholder_category_card);

            // Layouts without a tv_helptip view are allowed; the footer step is then skipped.
            if (holder.helpTipText != null) {
                if (!TextUtils.isEmpty(Utils.getString(data, "category_footer_desc"))) {
                    holder.helpTipText.setText(Utils.getString(data, "category_footer_desc"));
                    ((ViewGroup) holder.helpTipText.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((ViewGroup) holder.helpTipText.getParent()).setVisibility(View.GONE);
                }
            }
            // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on bad text, which the catch logs with the old background
            // left in place.
            if (data.has("content_gradient_start")) {
                String gradientstartColorData = data.optString("content_gradient_start");
                if (data.has("content_gradient_end")) {
                    String gradientendColorData = data.optString("content_gradient_end");
                    int colors[] = {Color.parseColor(gradientstartColorData), Color.parseColor(gradientendColorData)};
                    // RIGHT_LEFT puts the start colour on the right edge. For example, start
                    // "#FF0000" and end "#0000FF" give red on the right fading to blue on the
                    // left.
                    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
                    gradientDrawable.setCornerRadius(0.0f);
                    holder.cardLayout.setBackground(gradientDrawable);
                } else {
                    // With only a start colour, the card gets a solid fill instead of a gradient.
                    holder.cardLayout.setBackgroundColor(Color.parseColor(gradientstartColorData));
                }
            } else {
                holder.cardLayout.setBackgroundColor(defaultColor);
            }
        } catch (final Exception e) {
            TraceUtils.logException(e);
        }
    }

    public JSONArray getItems() {
        return items;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

/*
 * Binds a JSON array of sellable packages into card rows of a RecyclerView. Each row shows the
 * package name and either a single benefit line or a list of benefit rows split out of one string.
 * It also shows a price formatted by setPriceText and, when the original tariff exceeds the
 * current one, the original price as well. The owner sets the array with setItems and one shared
 * click listener. The card, the sell button and the details label carry the row position as their
 * tag so the listener can find the item. Image loading and viewport sizing are delegated to the
 * hosting MyIM3.
 */
package com.calnevia.indosat.care.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAgentPackagesAdapter extends RecyclerView.Adapter<MyAgentPackagesAdapter.MyViewHolder> {

    public final MyIM3 activity;
    public JSONArray items = new JSONArray();
    public View.OnClickListener onClickListener = null;

    public MyAgentPackagesAdapter(Context context) {
        this.activity = (MyIM3) context;
    }

    /**
     * Normalises a price string to a "Rp" prefix with no spaces and draws that prefix at 71% of
     * the text size. For "15.000" the text becomes "rp15.000" and then "Rp15.000". For "Rp.
     * 10.000" it becomes "rp. 10.000", then "Rp 10.000", then "Rp10.000". Every "rp" in the string
     * is replaced, not only the leading one. After the prefix step the text always starts with two
     * characters, so the span over 0..2 stays in range even for an empty input.
     */
    public final void setPriceText(TextView view, String text) {
        try {
            text = text.toLowerCase();
            if (!text.startsWith("rp")) text = "rp" + text;
            text = text.replace("rp.", "Rp");
            text = text.replace("rp", "Rp");
            text = text.replace(" ", "");
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new RelativeSizeSpan(0.71f), 0, 2, 0);
            view.setText(spannableString);
        } catch (Exception e) {
            // On any failure, such as a null text, the error is logged and the text is shown as
            // far as it had been transformed, without the span.
            TraceUtils.logException(e);
            view.setText(text);
        }
    }

    @Override
    public int getItemCount() {
        // A null array yields zero rows instead of a crash.
        return items == null ? 0 : items.length();
    }

    public JSONArray getItems() {
        return items;
    }

    public void setItems(JSONArray items) {
        // Only the reference is replaced; the list redraws only once the caller notifies the
        // adapter.
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            // Tags on the card, the sell button and the details label let one listener resolve the
            // tapped package by position.
            holder.itemView.setTag(position);
            holder.buyGift.setTag(position);
            holder.seeDetails.setTag(position);
            if (onClickListener != null) {
                holder.itemView.setOnClickListener(onClickListener);
                holder.seeDetails.setOnClickListener(onClickListener);
                holder.buyGift.setOnClickListener(onClickListener);
            }
            // optJSONObject returns null for a non-object entry, and the dereferences below then
            // throw into the catch that logs the error.
            JSONObject obj = items.optJSONObject(position);
            // The icon is forced to a square of 100 by 100 viewport units on each bind.
            holder.icon.getLayoutParams().height = activity.getSizeByViewport(100);
            holder.icon.getLayoutParams().width = activity.getSizeByViewport(100);

            // The favourite toggle is always hidden, and the action button always reads the sell
            // string resource.
            holder.favorite.setVisibility(View.GONE);
            holder.buyGift.setText(activity.getResources().getString(R.string.sell));

            // The parent container is hidden when package_footer_desc is empty. The else branch
            // resets recycled rows that showed a tip before.
            if (!TextUtils.isEmpty(obj.optString("package_footer_desc"))) {
                holder.helpTip.setText(obj.optString("package_footer_desc"));
                ((ViewGroup) holder.helpTip.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((ViewGroup) holder.helpTip.getParent()).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(obj.optString("package_ribbon"))) {
                holder.ribbon.setText(obj.optString("package_ribbon"));
                ((ViewGroup) holder.ribbon.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((ViewGroup) holder.ribbon.getParent()).setVisibility(View.GONE);
            }
            holder.title.setText(obj.optString("package_name"));
            String benefits = obj.optString("package_benefit");
            // By default the whole benefit string goes into the single description line and the
            // benefit list is hidden. Both are reset on every bind because holders are recycled.
            holder.desc.setText(obj.optString("package_benefit"));
            holder.desc.setVisibility(View.VISIBLE);
            holder.benefits.setVisibility(View.GONE);
            // A "##" separator switches to list mode: the description is hidden and each non-blank
            // segment, trimmed, becomes its own inflated row. For "10GB##Unlimited chat##" this
            // gives two rows, "10GB" and "Unlimited chat". split drops the trailing empty segment,
            // and the blank check skips empty ones in between.
            if (benefits.contains("##")) {
                holder.desc.setVisibility(View.GONE);
                String[] props = benefits.split("##");
                holder.benefits.setVisibility(View.VISIBLE);
                // Clearing first keeps rows from a previous bind from piling up in a recycled
                // holder.
                holder.benefits.removeAllViews();
                for (String benefit : props) {
                    if (!benefit.trim().isEmpty()) {
                        View subview = View.inflate(activity, R.layout.row_benefits_frag, null);
                        ((TextView) subview.findViewById(R.id.tvBenefit)).setText(benefit.trim());
                        holder.benefits.addView(subview);
                    }
                }
            }

            String price = obj.optString("tariff_display");
            // tariff_display is shown raw first, then replaced by the formatted and spanned
            // version.
            holder.price.setText(price);
            setPriceText(holder.price, price);

            // The old price appears only when original_tariff is strictly greater than tariff.
            // With 50000 against 35000 it is shown; with equal values its container is hidden. The
            // value is turned into a string by concatenation, then passed through
            // Utils.fetchDecimalformatter and setPriceText.
            double originalTariff = Utils.getDoubleValue(obj, "original_tariff");
            double discTariff = Utils.getDoubleValue(obj, "tariff");
            if (originalTariff > discTariff) {
                ((ViewGroup) holder.oldPrice.getParent()).setVisibility(View.VISIBLE);
                setPriceText(holder.oldPrice, Utils.fetchDecimalformatter(originalTariff + ""));
            } else {
                ((ViewGroup) holder.oldPrice.getParent()).setVisibility(View.GONE);
            }

            // The highlight image falls back to the recommended placeholder; the footer image has
            // none.
            activity.loadImage(activity, holder.icon, obj.optString("package_highlight_image"), R.drawable.placeholder_recommended_image);
            activity.loadImage(activity, holder.footerImage, obj.optString("package_footer_image"));

        } catch (Exception e) {
            // A JSON error is logged and the row stays partly bound.
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_buy_package, parent, false);
        return new MyViewHolder(view);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView helpTip, desc;
        public final ImageView icon, footerImage;
        public final LinearLayout benefits;
        public final TextView oldPrice, price;
        public final TextView ribbon, buyGift, seeDetails, title;
        public final ToggleButton favorite;

        public MyViewHolder(View view) {
            super(view);
            helpTip = view.findViewById(R.id.tv_helptip);
            desc = view.findViewById(R.id.tvDesc);
            title = view.findViewById(R.id.tvTitle);
            oldPrice = view.findViewById(R.id.tvPriceOld);
            price = view.findViewById(R.id.tvPrice);
            buyGift = view.findViewById(R.id.tvBuyGift);
            seeDetails = view.findViewById(R.id.tvSeeDetails);
            favorite = view.findViewById(R.id.tbFavorite);
            ribbon = view.findViewById(R.id.tvRibbon);
            icon = view.findViewById(R.id.ivIcon);
            footerImage = view.findViewById(R.id.ivFooter);
            benefits = view.findViewById(R.id.llBenefits);
        }
    }
}

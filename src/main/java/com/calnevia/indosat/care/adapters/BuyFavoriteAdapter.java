/*
 * Shows favourite package entries, each an element holding a "commercial_package" object, as buy
 * cards. A card has name, benefits, price with a shrunken "Rp" prefix, a struck old price when it
 * is higher, images and a buy/gift button. A benefit text with "##" markers becomes one inflated
 * row per line. The clickable views carry the row position as a tag for the shared listener. The
 * favourite toggle always ends checked, and binding writes true back into the entry's JSON.
 */
package com.calnevia.indosat.care.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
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

import app.common.ui.helpers.AppHelpers;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyFavoriteAdapter extends RecyclerView.Adapter<BuyFavoriteAdapter.MyViewHolder> {

    public final MyIM3 activity;
    public JSONArray items;

    public View.OnClickListener onItemClickListener;

    public BuyFavoriteAdapter(Context context) {
        super();

        this.items = new JSONArray();
        this.activity = (MyIM3) context;
    }

    /**
     * Normalizes a price string to start with "Rp" and shrinks those two letters to 70% size. For
     * example, "Rp. 25.000" is lowercased to "rp. 25.000", stripped of spaces to "rp.25.000", and
     * then becomes "Rp25.000". An empty price becomes just "Rp". Other letters come out lowercase.
     * A null price throws and falls back to setting it unformatted.
     */
    public final void formatPrice(final TextView textView, final String price) {
        try {
            String priceText = price.toLowerCase();

            // The prefix is added before spaces are stripped, so "25.000" turns into "Rp25.000" as
            // well.
            if (!priceText.startsWith("rp")) priceText = "rp" + priceText;
            priceText = priceText.replace(" ", "");
            // "rp." is replaced first so the dot is dropped. Otherwise the later "rp" replacement
            // would leave "Rp.".
            priceText = priceText.replace("rp.", "Rp");
            priceText = priceText.replace("rp", "Rp");
            SpannableString spannable = new SpannableString(priceText);
            // The span covers indexes 0 to 2, which is always the "Rp" prefix built above.
            spannable.setSpan(new RelativeSizeSpan(0.7f), 0, 2, 0);
            textView.setText(spannable);
        } catch (final Exception e) {
            TraceUtils.logException(e);
            textView.setText(price);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public final TextView helpTipText;
        public final TextView titleText;
        public final TextView descriptionText;
        public final TextView oldPriceText;
        public final TextView priceText;
        public final TextView buyGiftButton;
        public final TextView seeDetailsButton;
        public final ToggleButton favoriteToggle;
        public final TextView ribbonText;
        public final ImageView iconView;
        public final ImageView footerIconView;
        public final LinearLayout benefitsLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            helpTipText = itemView.findViewById(R.id.tv_helptip);
            titleText = itemView.findViewById(R.id.tvTitle);
            descriptionText = itemView.findViewById(R.id.tvDesc);
            oldPriceText = itemView.findViewById(R.id.tvPriceOld);
            priceText = itemView.findViewById(R.id.tvPrice);
            buyGiftButton = itemView.findViewById(R.id.tvBuyGift);
            seeDetailsButton = itemView.findViewById(R.id.tvSeeDetails);
            favoriteToggle = itemView.findViewById(R.id.tbFavorite);
            ribbonText = itemView.findViewById(R.id.tvRibbon);
            iconView = itemView.findViewById(R.id.ivIcon);
            footerIconView = itemView.findViewById(R.id.ivFooter);
            benefitsLayout = itemView.findViewById(R.id.llBenefits);
        }
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = AppHelpers.inflate(parent, R.layout.row_buy_package, parent, false);

        return new MyViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Tags are autoboxed Integer positions for the listener. The toggle is tagged but gets no
        // click listener here.
        holder.buyGiftButton.setTag(position);
        holder.seeDetailsButton.setTag(position);
        holder.favoriteToggle.setTag(position);
        holder.itemView.setTag(position);

        if (null != onItemClickListener) {
            holder.itemView.setOnClickListener(onItemClickListener);
            holder.seeDetailsButton.setOnClickListener(onItemClickListener);
            holder.buyGiftButton.setOnClickListener(onItemClickListener);
            holder.seeDetailsButton.setOnClickListener(onItemClickListener);
            holder.buyGiftButton.setOnClickListener(onItemClickListener);
        }

        try {
            // getJSONObject throws when "commercial_package" is missing. The catch below logs it
            // and leaves the row partly bound.
            final JSONObject transactionDict = this.items.getJSONObject(position);

            final JSONObject data = transactionDict.getJSONObject("commercial_package");

            // The highlight image is forced square, 100 viewport units on each side.
            holder.iconView.getLayoutParams().height = activity.getSizeByViewport(100);
            holder.iconView.getLayoutParams().width = activity.getSizeByViewport(100);

            if (!TextUtils.isEmpty(data.optString("package_footer_desc"))) {
                holder.helpTipText.setText(data.optString("package_footer_desc"));
                ((ViewGroup) holder.helpTipText.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((ViewGroup) holder.helpTipText.getParent()).setVisibility(View.GONE);
            }

            // The ribbon's parent is hidden when the ribbon text is empty, so no empty badge
            // shows.
            if (!TextUtils.isEmpty(data.optString("package_ribbon"))) {
                holder.ribbonText.setText(data.optString("package_ribbon"));
                ((ViewGroup) holder.ribbonText.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((ViewGroup) holder.ribbonText.getParent()).setVisibility(View.GONE);
            }

            final String description = data.optString("package_benefit");

            holder.titleText.setText(data.optString("package_name"));
            holder.descriptionText.setText(description);
            // Resets to plain description text first, because a recycled row may still show the
            // benefit list from an earlier entry.
            holder.descriptionText.setVisibility(View.VISIBLE);
            holder.benefitsLayout.setVisibility(View.GONE);
            // "10GB##Unlimited chat##" splits into "10GB" and "Unlimited chat", since split drops
            // trailing empty pieces. Blank middle pieces are skipped by the check below.
            if (description.contains("##")) {
                holder.descriptionText.setVisibility(View.GONE);
                final String[] descriptionLines = description.split("##");
                holder.benefitsLayout.setVisibility(View.VISIBLE);
                // Benefit rows from an earlier bind of this holder are removed before the new ones
                // are added.
                holder.benefitsLayout.removeAllViews();
                for (final String line : descriptionLines) {
                    if (line.trim().isEmpty()) continue;
                    // Inflated with no parent and then added to the layout, which becomes its
                    // parent.
                    final View benefitsView = View.inflate(activity, R.layout.row_benefits_frag, null);
                    ((TextView) benefitsView.findViewById(R.id.tvBenefit)).setText(line.trim());
                    holder.benefitsLayout.addView(benefitsView);
                }
            }

            formatPrice(holder.priceText, data.optString("tariff_display"));

            double oldTariffDouble = Utils.getDoubleValue(data, "original_tariff");
            double tariffDouble = Utils.getDoubleValue(data, "tariff");

            // The old price shows only when it is strictly greater than the current one. For
            // example, 50000 against 35000 shows it, while equal or lower values hide it.
            if (Objects.equals(tariffDouble, oldTariffDouble) || !(oldTariffDouble > tariffDouble)) {
                ((ViewGroup) holder.oldPriceText.getParent()).setVisibility(View.GONE);
            } else if (oldTariffDouble > tariffDouble) {
                ((ViewGroup) holder.oldPriceText.getParent()).setVisibility(View.VISIBLE);
                // The double is turned to text, such as "50000.0", before the decimal formatting
                // and the Rp prefix are applied.
                String oldPriceString = Utils.fetchDecimalformatter(oldTariffDouble + "");
                formatPrice(holder.oldPriceText, oldPriceString);
            }

            // The highlight image has a placeholder; the footer image is loaded without one.
            activity.loadImage(activity, holder.iconView, data.optString("package_highlight_image"), R.drawable.placeholder_recommended_image);
            activity.loadImage(activity, holder.footerIconView, data.optString("package_footer_image"));

            // The button reads buy-and-gift when both flags are "Y", otherwise buy or gift
            // according to whichever flag is "Y"; it is hidden when neither is.
            holder.buyGiftButton.setVisibility(View.VISIBLE);
            if (data.optString("buy_flag").equals("Y") && data.optString("gift_flag").equals("Y"))
                holder.buyGiftButton.setText(activity.getResources().getString(R.string.buy_gift));
            else if (data.optString("buy_flag").equals("Y"))
                holder.buyGiftButton.setText(activity.getResources().getString(R.string.buy));
            else if (data.optString("gift_flag").equals("Y"))
                holder.buyGiftButton.setText(activity.getResources().getString(R.string.gift));
            else
                holder.buyGiftButton.setVisibility(View.GONE);
            holder.favoriteToggle.setChecked(data.optBoolean("isfavourite"));
            // This second call leaves every row's toggle checked, whatever the stored flag was.
            holder.favoriteToggle.setChecked(true);

            // Writes the checked state back into the item's JSON, so getItems reports it as a
            // favourite.
            data.put("isfavourite", true);
            holder.favoriteToggle.setOnCheckedChangeListener(
                    (buttonView, isChecked) -> {
                    }
            );
        } catch (final Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        // A null array counts as empty.
        return null == items ? 0 : items.length();
    }

    public JSONArray getItems() {
        // Returns the live array, so the caller can look up the tapped element by its tag
        // position.
        return items;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}

/*
 * Shows hot-promo packages as fixed-size cards built from a JSONArray of product objects. The
 * owner replaces the array with setCommercialArray, and each bind reads the object at that
 * position for the package name, the original tariff, a display tariff and a duration taken from
 * Utils.getAttributes. The original tariff is struck through and formatted with setPriceText. A
 * tap passes the product code and the whole object to the registered ActionCallback.
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyPackHotPromoAdapter extends RecyclerView.Adapter<BuyPackHotPromoAdapter.BuyPackHotPromoViewHolder> {
    public MyIM3 context;
    /**
     * Starts as an empty array, and getItemCount also treats null as zero rows.
     */
    public JSONArray commercialArray = new JSONArray();
    public ActionCallback actionCallback;

    public BuyPackHotPromoAdapter(MyIM3 context) {
        this.context = context;
    }

    // Normalises the price to an "Rp " prefix and shrinks that prefix
    public final void setPriceText(TextView textView, String text) {
        // Example: "Rp 25.000" becomes "rp 25.000", then "rp25.000", has no dotted prefix, and
        // ends as "Rp 25.000" with "Rp" shrunk to 80% size; a null price throws on toLowerCase and
        // the catch empties the field.
        try {
            text = text.toLowerCase();
            if(!text.startsWith("rp"))
                text="rp"+text;
            text = text.replace(" ", "");
            text = text.replace("rp.", "Rp ");
            text = text.replace("rp", "Rp ");

            SpannableString WordToSpan = new SpannableString(text);
            WordToSpan.setSpan(new RelativeSizeSpan(0.8f), 0, 2, 0);

            textView.setText(WordToSpan);
        } catch (Exception e) {
            TraceUtils.logException(e);
            textView.setText("");
        }
    }

    public JSONArray getCommercialArray() {
        return commercialArray;
    }

    @Override
    public int getItemCount() {
        return commercialArray == null ? 0 : commercialArray.length();
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * Only swaps the reference; nothing here notifies the adapter, so the caller must trigger the
     * refresh.
     */
    public void setCommercialArray(JSONArray commercialArray) {
        this.commercialArray = commercialArray;
    }

    @Override
    public void onBindViewHolder(@NonNull BuyPackHotPromoAdapter.BuyPackHotPromoViewHolder holder, int position) {
        try {
            // Throws JSONException if the element is not an object, which skips the rest of the
            // bind and leaves the recycled views showing their previous contents.
            JSONObject commercial_product = commercialArray.getJSONObject(position);
            holder.card.setTag(commercial_product);

            holder.card.getLayoutParams().width = context.getSizeByViewport(188);
            holder.card.getLayoutParams().height = context.getSizeByViewport(86);

            holder.packName.setTag(commercial_product);
            // optString gives an empty string for a missing key, so a product without a name shows
            // a blank title.
            holder.packName.setText(commercial_product.optString("package_name"));
            String offerPrice = commercial_product.optString("original_tariff");
            holder.offerPrice.setText(offerPrice);
            // The duration is read from the attribute object that Utils.getAttributes returns for
            // the product, not from the product's top-level fields.
            JSONObject prod_vals= Utils.getAttributes(commercial_product);
            String validity = prod_vals.optString("duration_month");
            // A missing duration hides the field with INVISIBLE so the card keeps its layout.
            if (Utils.isNullOrEmpty(validity)) {
                holder.validDate.setVisibility(View.INVISIBLE);
            } else {
                holder.validDate.setText(validity);
                holder.validDate.setVisibility(View.VISIBLE);
            }
            holder.offerPrice.setPaintFlags(holder.offerPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            setPriceText(holder.offerPrice, commercial_product.optString("original_tariff"));
            setPriceText(holder.actualPrice,commercial_product.optString("original_tariff"));

            // The actual price ends as the raw tariff_display string, replacing the formatted
            // original tariff written just above.
            holder.actualPrice.setText(commercial_product.optString("tariff_display"));

            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject dataObject = (JSONObject) holder.card.getTag();
                    // Sends myim3_product_cd, or an empty string if absent, with the whole product
                    // object; actionCallback must be set before any card is tapped.
                    actionCallback.onSelectedHotPromoPackage(dataObject.optString("myim3_product_cd"), dataObject);
                }
            });
        }catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public BuyPackHotPromoAdapter.BuyPackHotPromoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BuyPackHotPromoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_buy_pack_hot_promo, parent, false));
    }

    public interface ActionCallback {
        void onSelectedHotPromoPackage(String productCode, JSONObject attributes);
    }

    /**
     * Static because it only caches the views found by id.
     */
    public static class BuyPackHotPromoViewHolder extends RecyclerView.ViewHolder {

        public final CardView card;
        public final CustomTextView packName;
        public final CustomTextView validDate;
        public final CustomTextView offerPrice;
        public final CustomTextView actualPrice;

        public BuyPackHotPromoViewHolder(@NonNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.cvRow);
            validDate = itemView.findViewById(R.id.tvValidDate);
            CustomTextView offers = itemView.findViewById(R.id.tvOffers);
            packName = itemView.findViewById(R.id.tvPackName);
            offerPrice = itemView.findViewById(R.id.tvOfferPrice);
            actualPrice = itemView.findViewById(R.id.tvActualPrice);
        }
    }
}

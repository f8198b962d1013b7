/*
 * Shows a list of payment options in a RecyclerView, one row per JSON object held in a JSONArray,
 * and styles each row by its "id": balance, RENVARO wallet, UCAN, or a generic option.
 * onBindViewHolder first sets the fields common to every row and hides the optional labels, then
 * hands off to a per-id binder, then draws the selection on top and tints some icons. Binding and
 * clicks share the checkedPosition field, and binding writes an "isChecked" flag back into the
 * shared items array. When Constants.deeplinkTransId is set, the first UCAN row bound after
 * setItems is selected and clicked automatically, once per list.
 */
package com.calnevia.indosat.care.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.controls.CircleImageView;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.support.view.helpers.AppHelpers;
import app.payment.selection.adapter.listeners.PaymentOptionClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds rows from the items array; the position chosen by the user or by the deeplink is kept in
 * checkedPosition and is redrawn on every bind.
 */
public class PaymentSelectionAdapterOld extends RecyclerView.Adapter<PaymentSelectionAdapterOld.AmountViewHolder> {
    /**
     * Looks up the row's child views once per inflated view so that each rebind reuses them
     * instead of searching the layout again.
     */
    public static class AmountViewHolder extends RecyclerView.ViewHolder {
        public final TextView title, availability, type, discount, balance, status;
        public final ImageView icon;
        public final CircleImageView tick;
        public final RelativeLayout row;

        public AmountViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.tvPayModeTitle);
            availability = v.findViewById(R.id.tvPayAvailability);
            // findViewById returns null when the inflated layout lacks this id, and binding checks
            // icon for null before using it.
            icon = v.findViewById(R.id.ivPayType);
            type = v.findViewById(R.id.tvPayType);
            discount = v.findViewById(R.id.tvDiscount);
            balance = v.findViewById(R.id.tvBalance);
            status = v.findViewById(R.id.tvStatus);
            tick = v.findViewById(R.id.ivTick);
            row = v.findViewById(R.id.cvRow);
        }
    }

    public final MyIM3 context;
    /**
     * A checkedPosition of -1 means no row is selected. An insufficientColor of -1 means the
     * default pinkish_red is used; any other value is passed to ContextCompat.getColor, so it must
     * be a color resource id, not a packed ARGB value.
     */
    public int checkedPosition = -1, insufficientColor = -1;
    /**
     * Called directly with the row view when a deeplink auto-selects a UCAN row, so it should be
     * set before such a row is bound.
     */
    public View.OnClickListener clickListener;
    /**
     * Each element is a JSONObject read by key ("id", "name", "availability", "isLowBalance" and
     * others). Binding writes "isChecked" back into these same objects.
     */
    public JSONArray items = new JSONArray();
    public String transType = "";
    /**
     * Set once the deeplink auto-selection has been attempted; setItems clears it so that each new
     * list gets one attempt.
     */
    public boolean deeplinkHandled;

    public PaymentSelectionAdapterOld(MyIM3 context) {
        this.context = context;
    }

    /**
     * Gets the localized promotion line for this adapter's transaction type. It takes the item's
     * "promotion" object and, when the language code is "id", steps into its "id" sub-object. It
     * then reads the key equal to the lower-cased transType, so a transType of "TopUp" reads
     * "topup". optString yields "" when that key is absent, and callers treat a blank result as
     * "no promotion".
     */
    public final String getPromotionText(JSONObject item) {
        if (item == null) return "";
        JSONObject promotion = context.getJSONObject(item, "promotion");
        if (context.getLCode().trim().equalsIgnoreCase("id")) {
            promotion = context.getJSONObject(promotion, "id");
        }
        return promotion.optString(transType.toLowerCase());
    }

    public void clear() {
        // With items null, getItemCount reports 0 rows until setItems supplies a new array.
        items = null;
    }

    public void clearPosition() {
        // Only resets the index; the "isChecked" flags in items are rewritten on the next bind of
        // each row.
        this.checkedPosition = -1;
    }

    /**
     * Runs after onBindViewHolder has hidden status, discount and availability, so it only needs
     * to turn labels back on. A sufficient balance shows the discount text. A low balance leaves
     * the discount hidden and instead shows "insuffString", with the balance in red.
     */
    public final void bindBalanceRow(@NonNull AmountViewHolder holder, JSONObject item) {
        if (!item.optBoolean("isLowBalance")) {
            holder.availability.setVisibility(View.GONE);
            holder.status.setVisibility(View.GONE);
            holder.discount.setVisibility(View.VISIBLE);
            holder.type.setTextColor(ContextCompat.getColor(context, R.color.dark));
        } else {
            holder.availability.setVisibility(View.VISIBLE);
            holder.availability.setText(item.optString("insuffString"));
            // Example: with no setInsufficientColor call the value stays -1 and the text uses
            // R.color.pinkish_red; after setInsufficientColor(R.color.x) it uses R.color.x.
            holder.availability.setTextColor(ContextCompat.getColor(context, (insufficientColor == -1) ? R.color.pinkish_red : insufficientColor));
            holder.type.setTextColor(ContextCompat.getColor(context, R.color.dark));
            holder.balance.setTextColor(ContextCompat.getColor(context, R.color.pinkish_red));
        }
    }

    /**
     * An unavailable RENVARO row is greyed with "not applicable". An available one shows "new" or
     * "activate now" depending on activation. A non-activated wallet hides its balance.
     */
    public final void bindRenvaroRow(@NonNull AmountViewHolder holder, JSONObject item) {
        // An unavailable row gets the grey border here, and the later selection step keeps it
        // because only available rows are reset to white or red.
        if (!item.optBoolean("availability")) {
            holder.discount.setVisibility(View.GONE);
            holder.row.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_grey_border));
            holder.availability.setText(context.getResources().getString(R.string.not_applicable));
            holder.availability.setTextColor(ContextCompat.getColor(context, R.color.dark));
            holder.availability.setVisibility(View.VISIBLE);
            holder.type.setTextColor(ContextCompat.getColor(context, R.color.warm_grey_two));
            holder.balance.setTextColor(ContextCompat.getColor(context, R.color.warm_grey_two));
        } else {
            holder.availability.setVisibility(View.GONE);
            holder.type.setTextColor(ContextCompat.getColor(context, R.color.dark));

            // The balance is shown only for an activated wallet; the "new" badge depends on the
            // item's "new" flag.
            if (item.optBoolean("isRenvaRoActivated")) {
                holder.balance.setVisibility(View.VISIBLE);
                if (item.optBoolean("new")) {
                    holder.status.setText(context.getResources().getString(R.string.new_));
                    holder.status.setVisibility(View.VISIBLE);
                } else {
                    holder.status.setText("");
                    holder.status.setVisibility(View.GONE);
                }

                // A low balance takes the availability line for "insuffString" and turns the
                // balance red; only otherwise may a promotion appear there.
                if (item.optBoolean("isLowBalance")) {
                    holder.balance.setTextColor(ContextCompat.getColor(context, R.color.pinkish_red));
                    holder.availability.setText(item.optString("insuffString"));
                    // Same color fallback as the balance row, written with the test reversed: -1
                    // selects pinkish_red.
                    holder.availability.setTextColor(ContextCompat.getColor(context, (insufficientColor != -1) ? insufficientColor : R.color.pinkish_red));
                    holder.availability.setVisibility(View.VISIBLE);
                } else {
                    String promotionDesc = getPromotionText(item);
                    if (!promotionDesc.trim().isEmpty()) {
                        holder.availability.setTextColor(ContextCompat.getColor(context, R.color.pinkish_red));
                        holder.availability.setText(promotionDesc);
                        holder.availability.setVisibility(View.VISIBLE);
                    } else {
                        holder.availability.setVisibility(View.GONE);
                    }
                }
            } else {
                // A wallet that is not activated hides its balance and shows an "activate now"
                // status, with any promotion for the current transType underneath.
                holder.balance.setVisibility(View.GONE);
                holder.status.setText(context.getResources().getString(R.string.activate_now));
                holder.status.setVisibility(View.VISIBLE);
                String promotionDesc = getPromotionText(item);
                if (!promotionDesc.trim().isEmpty()) {
                    holder.availability.setTextColor(ContextCompat.getColor(context, R.color.pinkish_red));
                    holder.availability.setText(promotionDesc);
                    holder.availability.setVisibility(View.VISIBLE);
                } else {
                    holder.availability.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Styles the UCAN row from its "status" string, compared trimmed and without case. The balance
     * is always hidden. An overdue bill is tested first, then availability, then API success, then
     * the remaining statuses. Example: status "limit" on an available row with isAPISuccess true
     * shows "insufficient limit" in red on a grey border.
     */
    public final void bindUcanRow(@NonNull AmountViewHolder holder, JSONObject item) {
        holder.balance.setVisibility(View.GONE);
        String status = item.optString("status");
        // This test comes before the availability check, so an overdue bill greys the row and
        // shows the overdue text whatever "availability" says.
        if (status.trim().equalsIgnoreCase("BILL_OVERDUE")) {
            holder.discount.setVisibility(View.GONE);
            holder.availability.setVisibility(View.VISIBLE);
            holder.type.setTextColor(ContextCompat.getColor(context, R.color.warm_grey_two));
            String overdueString = context.getResources().getString(R.string.bill_overdue);
            holder.availability.setText(overdueString);
            holder.availability.setTextColor(ContextCompat.getColor(context, R.color.pinkish_red));
            holder.row.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_grey_border));
        } else {
            if (!item.optBoolean("availability")) {
                holder.discount.setVisibility(View.GONE);
                holder.row.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_grey_border));
                holder.availability.setText(context.getResources().getString(R.string.not_applicable));
                holder.availability.setVisibility(View.VISIBLE);
                holder.availability.setTextColor(ContextCompat.getColor(context, R.color.dark));
                holder.type.setTextColor(ContextCompat.getColor(context, R.color.warm_grey_two));
            } else {
                // When the status lookup did not succeed, the row is greyed and loses the click
                // listener that onBindViewHolder attached just before, so taps on it do nothing.
                if (!item.optBoolean("isAPISuccess")) {
                    holder.type.setTextColor(ContextCompat.getColor(context, R.color.warm_grey_two));
                    holder.row.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_grey_border));
                    holder.row.setOnClickListener(null);
                } else {
                    // A NEW account shows an "apply now" status with a white border, plus the
                    // promotion line if one exists.
                    if (status.trim().equalsIgnoreCase("NEW")) {
                        holder.availability.setVisibility(View.GONE);
                        holder.row.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_white_border));
                        holder.type.setTextColor(ContextCompat.getColor(context, R.color.dark));
                        holder.status.setText(context.getResources().getString(R.string.apply_now));
                        holder.status.setVisibility(View.VISIBLE);
                        showPromotionText(item, holder);
                    } else if (status.trim().equalsIgnoreCase("NORMAL") || status.trim().equalsIgnoreCase("BILL_READY") || status.trim().equalsIgnoreCase("BILL_OVERDUE")) {
                        holder.availability.setVisibility(View.GONE);
                        holder.row.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_white_border));
                        holder.type.setTextColor(ContextCompat.getColor(context, R.color.dark));
                        if (item.optBoolean("new")) {
                            holder.status.setVisibility(View.VISIBLE);
                            holder.status.setText(context.getResources().getString(R.string.new_));
                        } else {
                            holder.status.setText("");
                            holder.status.setVisibility(View.GONE);
                        }

                        // A low balance overrides the "new" badge set just above: the status is
                        // hidden again and the row is greyed, with "insuffString" shown in red.
                        if (item.optBoolean("isLowBalance")) {
                            holder.status.setVisibility(View.GONE);
                            holder.row.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_grey_border));
                            holder.type.setTextColor(ContextCompat.getColor(context, R.color.warm_grey_two));
                            holder.availability.setText(item.optString("insuffString"));
                            holder.availability.setTextColor(ContextCompat.getColor(context, R.color.pinkish_red));
                            holder.availability.setVisibility(View.VISIBLE);
                        } else {
                            showPromotionText(item, holder);
                        }
                    } else {
                        // Any other status gets a grey row with a label. "LIMIT" and "PROCESSING"
                        // get their own red text; anything else, such as an empty status, falls
                        // back to "not applicable" in the default dark color.
                        String labelText;
                        int colorRsId = R.color.dark;
                        if (status.trim().equalsIgnoreCase("LIMIT")) {
                            labelText = context.getResources().getString(R.string.insufficient_limit);
                            colorRsId = R.color.pinkish_red;
                        } else if (status.trim().equalsIgnoreCase("PROCESSING")) {
                            labelText = context.getResources().getString(R.string.processing);
                            colorRsId = R.color.pinkish_red;
                        } else {
                            labelText = context.getResources().getString(R.string.not_applicable);
                        }
                        holder.status.setVisibility(View.GONE);
                        holder.row.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_grey_border));
                        holder.type.setTextColor(ContextCompat.getColor(context, R.color.warm_grey_two));
                        holder.availability.setText(labelText);
                        holder.availability.setTextColor(ContextCompat.getColor(context, colorRsId));
                        holder.availability.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Shows the promotion text in red in the availability line, or hides that line when the text
     * is blank. The RENVARO binder repeats the same logic inline.
     */
    public final void showPromotionText(JSONObject item, AmountViewHolder holder) {
        String promotionDesc = getPromotionText(item);
        if (!promotionDesc.trim().isEmpty()) {
            holder.availability.setTextColor(ContextCompat.getColor(context, R.color.pinkish_red));
            holder.availability.setText(promotionDesc);
            holder.availability.setVisibility(View.VISIBLE);
        } else {
            holder.availability.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Treats a null array, as left by clear(), as an empty list.
        return items == null ? 0 : items.length();
    }

    public JSONArray getItems() {
        return items;
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    public void setInsufficientColor(int insufficientColor) {
        this.insufficientColor = insufficientColor;
    }

    /**
     * Does not notify the RecyclerView; the caller has to request a redraw after swapping the
     * array.
     */
    public void setItems(JSONArray items) {
        deeplinkHandled = false;
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public void setTransType(String transType) {
        // Used by getPromotionText on later binds, so rows already on screen keep their old
        // promotion text until they are rebound.
        this.transType = transType;
    }

    @Override
    public void onBindViewHolder(@NonNull final AmountViewHolder holder, int position) {
        try {
            JSONObject item = items.getJSONObject(position);
            // The row carries its adapter position as a tag, and this same row view is what the
            // deeplink path passes to clickListener.
            holder.row.setTag(position);
            // A fresh listener is built on every bind so that it holds the current item and
            // position rather than those of a recycled row.
            holder.row.setOnClickListener(new PaymentOptionClickListener(this, item, position));
            if (item.optBoolean("showHeader")) {
                // The header text key is "displayname_" followed by the stored language, e.g.
                // "displayname_en" when the store holds "en".
                holder.title.setText(item.optString("displayname_" + AppPreferences.getInstance(context).getFromStore("language")));
                holder.title.setVisibility(View.VISIBLE);
            } else {
                holder.title.setVisibility(View.GONE);
            }
            if (holder.icon != null) {
                // "image" holds a drawable resource id; optInt returns 0 when the key is absent.
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, item.optInt("image")));
                if (item.optString("id").equalsIgnoreCase("ucan")) {
                    // The horizontal icon padding is scaled through the context's viewport helper:
                    // 15 units for UCAN and 13 for shopee_pay.
                    int padding = context.getSizeByViewport(15);
                    holder.icon.setCropToPadding(true);
                    holder.icon.setPadding(padding, 0, padding, 0);
                } else if (item.optString("id").equalsIgnoreCase("shopee_pay")) {
                    int padding = context.getSizeByViewport(13);
                    holder.icon.setCropToPadding(true);
                    holder.icon.setPadding(padding, 0, padding, 0);
                }
            }
            holder.type.setText(item.optString("name"));
            holder.discount.setText(item.optString("discount"));
            // Reset to grey on every bind because a recycled holder may still carry the red
            // balance color set by a low-balance row.
            holder.balance.setTextColor(ContextCompat.getColor(context, R.color.warm_grey_two));
            if (item.has("balance")) {
                holder.balance.setVisibility(View.VISIBLE);
                holder.balance.setText(item.optString("balance"));
            } else {
                holder.balance.setVisibility(View.GONE);
            }
            // The optional labels all start hidden, so each binder below only needs to show the
            // ones it uses.
            holder.status.setVisibility(View.GONE);
            holder.discount.setVisibility(View.GONE);
            holder.availability.setVisibility(View.GONE);
            if (item.optString("id").trim().equalsIgnoreCase("Balance")) {
                bindBalanceRow(holder, item);
            } else if (item.optString("id").trim().equalsIgnoreCase("RENVARO")) {
                bindRenvaroRow(holder, item);
            } else if (item.optString("id").trim().equalsIgnoreCase("UCAN")) {
                bindUcanRow(holder, item);
                // When opened from a deeplink, select this option once automatically
                if (!deeplinkHandled && !Utils.isNullOrEmpty(Constants.deeplinkTransId)) {
                    // The flag is set before availability is checked, so the single attempt is
                    // used up even when the first UCAN row bound is unavailable.
                    deeplinkHandled = true;
                    if (item.optBoolean("availability")) {
                        try {
                            // Toggles this item's flag and the previously checked item's flag,
                            // calls the click listener, and only then moves checkedPosition.
                            // Example: with checkedPosition 0 and this row at 2, item 0 is
                            // toggled, the listener fires, and checkedPosition becomes 2. The
                            // selection step below then writes "isChecked" true for item 2 and
                            // shows its tick.
                            item.put("isChecked", !item.optBoolean("isChecked"));
                            if (checkedPosition != position && checkedPosition > -1) {
                                getItems().getJSONObject(checkedPosition).put("isChecked", !getItems().getJSONObject(checkedPosition).optBoolean("isChecked"));
                            }
                        } catch (JSONException ex) {
                            TraceUtils.logException(ex);
                        }
                        clickListener.onClick(holder.row);
                        checkedPosition = position;
                    }
                }
            } else {
                // Generic options: an available row shows its promotion and usually its discount,
                // while an unavailable one shows "not applicable" on a grey border.
                holder.status.setVisibility(View.GONE);
                holder.status.setVisibility(View.GONE);
                if (item.optBoolean("availability")) {
                    String promotionDesc = getPromotionText(item);
                    if (!promotionDesc.trim().isEmpty()) {
                        holder.availability.setTextColor(ContextCompat.getColor(context, R.color.pinkish_red));
                        holder.availability.setText(promotionDesc);
                        holder.availability.setVisibility(View.VISIBLE);
                    } else {
                        holder.availability.setVisibility(View.GONE);
                    }
                    // The discount text stays hidden when "salmo_discount_percentage" is present
                    // and is not "0" or "0.0". For example, "10" hides it, while "0" or a missing
                    // key shows it.
                    boolean skipDiscount = (!item.optString("salmo_discount_percentage").isEmpty() && !item.optString("salmo_discount_percentage").equalsIgnoreCase("0") && !item.optString("salmo_discount_percentage").equalsIgnoreCase("0.0"));
                    if (!skipDiscount)
                        holder.discount.setVisibility(View.VISIBLE);
                    holder.type.setTextColor(ContextCompat.getColor(context, R.color.dark));
                    holder.row.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_white_border));
                } else {
                    holder.availability.setText(context.getResources().getString(R.string.not_applicable));
                    holder.availability.setTextColor(ContextCompat.getColor(context, R.color.dark));
                    holder.availability.setVisibility(View.VISIBLE);
                    holder.row.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_grey_border));
                }
            }

            // Only an available row can appear selected. Writing "isChecked" on every bind keeps
            // the flag of each bound item in line with checkedPosition.
            if (position == checkedPosition && item.optBoolean("availability")) {
                item.put("isChecked", true);
                holder.tick.setVisibility(View.VISIBLE);
                holder.row.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_red_border));
            } else {
                item.put("isChecked", false);
                holder.tick.setVisibility(View.GONE);
                // Unavailable rows and UCAN rows keep the border set by their binder.
                if (item.optBoolean("availability") && !item.optString("id").trim().equalsIgnoreCase("UCAN")) {
                    holder.row.setBackground(ContextCompat.getDrawable(context, R.drawable.rectangle_white_border));
                }
            }

            // Icons of the listed ids are tinted gray while unavailable, and the filter is cleared
            // when they are available, so a recycled icon does not keep an old tint.
            if (holder.icon != null && (item.optString("id").equalsIgnoreCase("VA_BNI") || item.optString("id").equalsIgnoreCase("VA_BRI") || item.optString("id").equalsIgnoreCase("VA_BCA") || item.optString("id").equalsIgnoreCase("RENVARO") || item.optString("id").equalsIgnoreCase("shopee_pay") || item.optString("id").equalsIgnoreCase("shopeepay"))) {
                if (!item.optBoolean("availability")) {
                    holder.icon.getDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                } else {
                    holder.icon.getDrawable().setColorFilter(null);
                }
            }
        } catch (Exception ex) {
            // Errors are only logged, so a bad item does not stop the list from binding its other
            // rows.
            TraceUtils.logException(ex);
        }
    }

    /**
     * getItemViewType is not overridden, so viewType is always the same and every row uses the one
     * row_pay_mode_old layout.
     */
    @NonNull
    @Override
    public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate the layout, initialize the View Holder
        View view = AppHelpers.inflate(parent, R.layout.row_pay_mode_old, parent, false);
        return new AmountViewHolder(view);
    }
}

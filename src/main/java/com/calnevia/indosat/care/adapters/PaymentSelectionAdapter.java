/*
 * Renders a JSONArray of payment-method objects as selectable rows in a RecyclerView.
 * onBindViewHolder first cancels the holder's old countdown and binds the promo block, the header,
 * the icon and the balance. It then hands the row to a bind method chosen by the item's "id"
 * (Balance, RENVARO, UCAN, or the generic branch). Last it applies selection, low-balance and bill
 * styling. Selection lives both in checkedPosition and in an "isChecked" flag written back into
 * each item. OnClickListenerWrapper updates both and forwards taps to the listener from
 * setOnClickListener, which is called with no null check and so must be set before binding or
 * clicks.
 */
package com.calnevia.indosat.care.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.controls.CircleImageView;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Item JSON objects are changed in place: bind and click handling both write "isChecked" into the
 * array the caller handed over.
 */
public class PaymentSelectionAdapter extends RecyclerView.Adapter<PaymentSelectionAdapter.AmountViewHolder> {
    /**
     * After clear() this is null; getItemCount then reports 0 and getItems returns null.
     */
    public JSONArray items = new JSONArray();
    public final MyIM3 im3;
    /**
     * An index into items, or -1 for no selection; a row is drawn as checked only if it is at this
     * index and its "availability" is true.
     */
    public int checkedPosition = -1;
    public View.OnClickListener onClickListener;
    /**
     * Used as-is as a key under "promo" and lowercased as a key under "promotion", so "TopUp"
     * reads "promo.TopUp" but "promotion.topup".
     */
    public String transType = "";
    /**
     * -1 means use red_primary; any other value is passed to ContextCompat.getColor, so it must be
     * a color resource id, not a packed ARGB int.
     */
    public int insufficientColor = -1;
    /**
     * Holds only the timer from the latest bindPromoTimer call. A later call replaces the
     * reference; each holder's own timer is cancelled when that holder is bound again.
     */
    public CountDownTimer countDownTimer;
    /**
     * Makes the deeplink auto-selection of a UCAN row happen at most once per list; setItems
     * clears it.
     */
    public boolean deeplinkHandled;

    public void setOnClickListener(View.OnClickListener onClickListener) {this.onClickListener = onClickListener;}
    public void setCheckedPosition(int position){ this.checkedPosition = position;}
    public PaymentSelectionAdapter(MyIM3 ctx) {this.im3 = ctx;}
    public void setInsufficientColor(int color) { this.insufficientColor = color;}

    /**
     * Resetting the flag lets a freshly loaded list act on the pending deeplink again; no notify
     * call is made here, so redrawing is left to the caller.
     */
    public void setItems(JSONArray items) {
        deeplinkHandled = false;
        this.items = items;
    }

    public JSONArray getItems(){ return items; }

    public void setTransType(String transType) {this.transType = transType;}

    /**
     * Reads obj.promotion and, when the language code is "id", descends one more level into
     * promotion.id; the text is then the value under the lowercased transType. optString turns a
     * missing key into "", which callers treat as no promo text.
     */
    public final String getPromoText(JSONObject obj) {
        if (obj == null) return "";

        String value = "";
        JSONObject jsonObject = im3.getJSONObject(obj, "promotion");
        if (im3.getLCode().trim().equalsIgnoreCase("id")) {
            jsonObject = im3.getJSONObject(jsonObject, "id");
        }
        value = jsonObject.optString(transType.toLowerCase());
        return value;
    }

    @NonNull
    @Override
    public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one row layout is used, so viewType is ignored and every holder has the same view
        // set.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pay_mode_new, parent, false);
        return new AmountViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AmountViewHolder holder, int index) {
        try {
            // Holders are recycled, so a countdown started for an earlier item would keep writing
            // into this row's dateTime and hide its description when it finished.
            if (holder.promoTimer != null) {
                holder.promoTimer.cancel();
                holder.promoTimer = null;
            }
            // Everything below runs inside the try, so a missing index or a malformed field stops
            // the bind partway and only logs; the row keeps whatever state was set so far.
            JSONObject payObj = items.getJSONObject(index);

            //region Description Block

            if (payObj.has("promo")) {
                // Starts empty so that, when "promo" has no entry for transType, "shortdesc" reads
                // as empty and the description block is hidden.
                JSONObject promoObject = new JSONObject();

                JSONObject jsonPromoObj = payObj.getJSONObject("promo");
                if(jsonPromoObj.has(transType)) {
                    promoObject = jsonPromoObj.getJSONObject(transType); // Directly getting transType object.
                }

                // For language "id" the per-transType object is replaced by its nested object
                // keyed by the language code; getJSONObject throws if that nesting is missing,
                // which ends the bind in the catch.
                if (im3.getLCode().equalsIgnoreCase("id") && jsonPromoObj.has(transType)) {
                    JSONObject idObj = jsonPromoObj.getJSONObject(transType);

                    JSONObject idData = idObj.getJSONObject(im3.getLCode());

                    promoObject = jsonPromoObj.getJSONObject(transType).getJSONObject(im3.getLCode());
                }

                // Get Maintenance Details
                JSONObject maintenanceObj = null;
                // Maintenance data is read from the transType object itself, not from the
                // language-specific one, under the key "maintainance".
                if (jsonPromoObj.has(transType))
                    maintenanceObj = im3.getJSONObject(jsonPromoObj.getJSONObject(transType),"maintainance");

                // The block is shown only when a short description exists, and its button text
                // comes from "button_title".
                if (!promoObject.optString("shortdesc").isEmpty()) {
                    holder.paymentDescription.setVisibility(View.VISIBLE);
                    holder.seeDetail.setText(promoObject.optString("button_title"));
                    if (!promoObject.optString("shortdesc").isEmpty()) {
                        holder.description.setText(promoObject.optString("shortdesc"));
                    } else {
                        holder.description.setText(im3.getResources().getString(R.string.see_details));
                    }
                } else {
                    holder.paymentDescription.setVisibility(View.GONE);
                }

                // An active maintenance window hands the block to bindPromoTimer, which may hide
                // it; any other "active" value hides it even when a description exists, and with
                // no maintenance object the shortdesc rule above stands.
                if (maintenanceObj != null) {
                    if (maintenanceObj.optString("active").trim().equalsIgnoreCase("Y")) {
                        bindPromoTimer(maintenanceObj, holder, promoObject);
                    } else {
                        holder.paymentDescription.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.paymentDescription.setVisibility(View.GONE);
            }
            //endregion

            holder.row.setTag(Integer.valueOf(index));
            // These index tags let a shared listener find the item from whichever view it
            // receives; since this runs after bindPromoTimer, dateTime ends up tagged with the
            // index, replacing the promo object set there.
            holder.seeDetail.setTag(Integer.valueOf(index));
            holder.dateTime.setTag(Integer.valueOf(index));
            holder.paymentDescription.setTag(Integer.valueOf(index));
            // A new wrapper per bind captures this item and index, so a recycled row never acts on
            // its previous item.
            holder.row.setOnClickListener(new OnClickListenerWrapper(payObj, index));

            if (payObj.optBoolean("showHeader")) {
                // The header text comes from a per-language key built from the stored language,
                // e.g. "displayname_en"; the divider separates groups and is left off the very
                // first row.
                holder.title.setText(payObj.optString("displayname_" + AppPreferences.getInstance(im3).getFromStore("language")));
                holder.title.setVisibility(View.VISIBLE);
                if (index != 0) {
                    holder.divider.setVisibility(View.VISIBLE);
                } else {
                    holder.divider.setVisibility(View.GONE);
                }
            } else {
                holder.title.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
            }

            if (holder.payTypeIcon != null) {
                // "image" holds a drawable resource id stored in the item JSON.
                holder.payTypeIcon.setImageDrawable(ContextCompat.getDrawable(im3,
                        payObj.optInt("image")));
                // Cleared on every bind because bindBalanceRow tints the icon grey for low
                // balance, and a recycled holder would otherwise keep that tint.
                holder.payTypeIcon.setImageTintList(null);
                // The first two id groups get 13 or 9 viewport units of horizontal padding with
                // cropping; every other id restores the padding and crop mode captured when the
                // holder was created, undoing either tweak on recycled holders.
                if (payObj.optString("id").equalsIgnoreCase("shopee_pay") ||
                        payObj.optString("id").equalsIgnoreCase("shopeepay") || payObj.optString("id").equalsIgnoreCase("card")) {
                    int padding = im3.getSizeByViewport(13);
                    holder.payTypeIcon.setCropToPadding(true);
                    holder.payTypeIcon.setPadding(padding, 0, padding, 0);
                } else if (payObj.optString("id").equalsIgnoreCase("ucan") || payObj.optString("id").equalsIgnoreCase("kartuq")) {
                    int padding = im3.getSizeByViewport(9);
                    holder.payTypeIcon.setCropToPadding(true);
                    holder.payTypeIcon.setPadding(padding, 0, padding, 0);
                } else {
                    holder.payTypeIcon.setCropToPadding(holder.iconCropToPadding);
                    holder.payTypeIcon.setPadding(holder.iconPadding[0], holder.iconPadding[1], holder.iconPadding[2], holder.iconPadding[3]);
                }
            }
            holder.payType.setText(payObj.optString("name"));

            holder.discount.setText(payObj.optString("discount"));
            // Reset before the type-specific binds, which may turn it red.
            holder.balance.setTextColor(ContextCompat.getColor(im3, R.color.black60));

            if (payObj.has("balance")) {
                holder.balance.setVisibility(View.VISIBLE);
                holder.balance.setText(payObj.optString("balance"));
            } else {
                holder.balance.setVisibility(View.GONE);
            }

            // Every optional view starts hidden so each type-specific bind only switches on what
            // it needs and nothing leaks from the holder's previous item.
            holder.status.setVisibility(View.GONE);
            holder.discount.setVisibility(View.GONE);
            holder.availability.setVisibility(View.GONE);
            holder.action.setVisibility(View.GONE);

            // Ids are trimmed and compared ignoring case here, so " balance " and "BALANCE" both
            // go to bindBalanceRow.
            if (payObj.optString("id").trim().equalsIgnoreCase("Balance")) {
                bindBalanceRow(holder, payObj);
            } else if (payObj.optString("id").trim().equalsIgnoreCase("RENVARO")) {
                bindRenvaroRow(holder, payObj);
            } else if (payObj.optString("id").trim().equalsIgnoreCase("UCAN")) {
                bindUcanRow(holder, payObj);
                // With a pending deeplink id, the first UCAN row bound after setItems acts as if
                // tapped. An overdue bill forwards the click and returns at once, skipping the
                // selection, low-balance and bill steps below for this bind.
                if(!deeplinkHandled && !Utils.isNullOrEmpty(Constants.deeplinkTransId)) {
                    deeplinkHandled = true;
                    if(payObj.optString("status").equalsIgnoreCase("BILL_OVERDUE")) {
                        onClickListener.onClick(holder.row);
                        return;
                    } else {
                        if (payObj.optBoolean("availability")) {
                            //region set UCAN payment row
                            try {
                                // Mirrors the wrapper's toggle but flips the previously checked
                                // item whatever its id, then records this index so the selection
                                // step below draws this row as checked.
                                payObj.put("isChecked", !payObj.optBoolean("isChecked"));

                                if (checkedPosition != index && checkedPosition > -1) {
                                    getItems().getJSONObject(checkedPosition).put("isChecked", !getItems().getJSONObject(checkedPosition).optBoolean("isChecked"));
                                }
                            } catch (JSONException e) {
                                TraceUtils.logException(e);
                            }
                            //endregion
                            onClickListener.onClick(holder.row);
                            this.checkedPosition = index;
                        }
                    }
                }
            } else {
                holder.status.setVisibility(View.GONE);
                holder.action.setVisibility(View.GONE);
                // Generic rows: when available, show the tick, any promo text in black and the
                // white border; otherwise show the unavailable label on a grey border.
                if (payObj.optBoolean("availability")) {
                    holder.tick.setVisibility(View.VISIBLE);

                    String promoTxt = getPromoText(payObj);
                    if (!promoTxt.trim().isEmpty()) {
                        holder.availability.setTextColor(ContextCompat.getColor(im3, R.color.black));
                        holder.availability.setText(promoTxt);
                        holder.availability.setVisibility(View.VISIBLE);
                    } else {
                        holder.availability.setVisibility(View.GONE);
                    }

                    // hasDiscountPercentage returns true when the percentage is empty or zero, so
                    // the discount text shows only for items without a discount percentage.
                    if (!hasDiscountPercentage(payObj))
                        holder.discount.setVisibility(View.VISIBLE);

                    holder.payType.setTextColor(ContextCompat.getColor(im3, R.color.black));
                    holder.row.setBackground(ContextCompat.getDrawable(im3,
                            R.drawable.bg_payment_selection_white_border));
                } else {
                    holder.tick.setVisibility(View.INVISIBLE);
                    String unAva = im3.getResources().getString(R.string.unavailable);
                    holder.availability.setText(unAva);
                    holder.availability.setTextColor(ContextCompat.getColor(im3, R.color.black50));
                    holder.availability.setVisibility(View.VISIBLE);

                    holder.row.setBackground(ContextCompat.getDrawable(im3, R.drawable.bg_payment_selection_grey_border));
                }
            }

            // This step rewrites "isChecked" from checkedPosition on every bind, so after a redraw
            // the JSON flag matches the checked index whatever the click toggles left there.
            if (index == checkedPosition && payObj.optBoolean("availability")) {
                payObj.put("isChecked", true);
                holder.tick.setImageDrawable(ContextCompat.getDrawable(im3, R.drawable.ic_radio));
                holder.row.setBackground(ContextCompat.getDrawable(im3, R.drawable.bg_payment_selection_red_border));
            } else {
                payObj.put("isChecked", false);
                holder.tick.setImageDrawable(ContextCompat.getDrawable(im3, R.drawable.ic_basic_check_unselected));

                // Only available rows get the white border back; unavailable rows keep the grey
                // border their type bind chose.
                if (payObj.optBoolean("availability")) {
                    // Rows with visible action text, and UCAN rows, keep the border their
                    // type-specific bind gave them.
                    if (holder.action.getVisibility() == View.GONE && !payObj.optString("id").trim().equalsIgnoreCase("UCAN"))
                        holder.row.setBackground(ContextCompat.getDrawable(this.im3, R.drawable.bg_payment_selection_white_border));
                }
            }

            // Runs after the selection step, so a low-balance row gets the grey border even while
            // it is the checked row.
            if (payObj.optBoolean("isLowBalance")) {
                holder.balance.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(im3,
                                R.drawable.ic_notifications_alert_triangle_),
                        null, null, null);
                holder.balance.setTextColor(ContextCompat.getColor(im3, R.color.red_primary));
                holder.row.setBackground(ContextCompat.getDrawable(im3, R.drawable.bg_payment_selection_grey_border));
            } else {
                holder.balance.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.balance.setTextColor(ContextCompat.getColor(im3, R.color.black60));
            }

            if (holder.payTypeIcon != null) {
                // For these six ids the icon drawable is greyed with a color filter when
                // unavailable and the filter is removed otherwise, so a recycled holder does not
                // stay grey.
                if (payObj.optString("id").equalsIgnoreCase("VA_BNI") ||
                        payObj.optString("id").equalsIgnoreCase("VA_BRI") ||
                        payObj.optString("id").equalsIgnoreCase("VA_BCA") ||
                        payObj.optString("id").equalsIgnoreCase("RENVARO") ||
                        payObj.optString("id").equalsIgnoreCase("shopee_pay") ||
                        payObj.optString("id").equalsIgnoreCase("shopeepay")) {
                    if (!payObj.optBoolean("availability")) {
                        holder.payTypeIcon.getDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                    } else {
                        holder.payTypeIcon.getDrawable().setColorFilter(null);
                    }
                }
            }

            //region UC Application Details
            holder.seeDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Detail taps go to the same external listener as row taps; the view's index
                    // tag identifies the item.
                    onClickListener.onClick(v);
                }
            });

            // Sizes the alert icon whenever ucanData is loaded, but fills the bill block only for
            // an item whose "name" (not "id") is UCAN and whose loaded status is BILL_READY or
            // BILL_OVERDUE.
            if (im3.mViewModel.ucanData.getValue() != null) {
                holder.ucanAlert.getLayoutParams().width = im3.getSizeByViewport(11);
                holder.ucanAlert.getLayoutParams().height = im3.getSizeByViewport(10);
                if (payObj.optString("name").equalsIgnoreCase("UCAN")) {
                    if (im3.mViewModel.ucanData.getValue().optString("status").matches("BILL_READY|BILL_OVERDUE")) {
                        // The pay-bill block is hidden when the stored "isLowQuotamyIM3" flag is
                        // true; bindUcanRow shows the description block in exactly that case.
                        holder.ucanPayBill.setVisibility(AppPreferences.getInstance(im3).getBooleanFromStore("isLowQuotamyIM3") ? View.GONE : View.VISIBLE);
                        holder.ucanPayButton.setText(im3.getUcanObject("payment").optString("button_title"));
                        holder.ucanDescription.setText(im3.getUcanObject("payment").optString("description"));
                        im3.loadImage(holder.ucanAlert, im3.getUcanObject("payment").optString("icon"), R.drawable.ic_notifications_alert_triangle_im_3);
                        // Ready bills get black description text and overdue bills red.
                        holder.ucanDescription.setTextColor(im3.mViewModel.ucanData.getValue().optString("status").equalsIgnoreCase("BILL_READY") ? im3.getResources().getColor(R.color.black) : im3.getResources().getColor(R.color.red_primary));
                    }
                }
            }

            holder.ucanPayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(v);
                }
            });
            //endregion
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


    @Override
    public int getItemCount() {
        // A null array after clear() counts as an empty list.
        return (items == null ? 0 : items.length());
    }

    public void clear() {
        items = null;
    }

    public void clearPosition() {
        // Only resets the index; "isChecked" flags in items change on the next bind of each row.
        checkedPosition = -1;
    }

    /**
     * Caches the row's child views; views missing from the layout come back null from
     * findViewById, and only payTypeIcon is null-checked in binding.
     */
    public static class AmountViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final TextView payType;
        public final TextView balance;
        public final TextView discount;
        public final TextView availability;
        public final ImageView divider;
        public final CircleImageView tick;
        public final ImageView payTypeIcon;
        public final TextView status;
        public final TextView action;
        public final ViewGroup row;
        public final CustomTextView seeDetail;
        public final CustomTextView description;
        public final ConstraintLayout paymentDescription;
        public final CustomTextView dateTime;
        public final ConstraintLayout ucanPayBill;
        public final AppCompatImageView ucanAlert;
        public final CustomTextView ucanDescription;
        public final CustomTextView ucanPayButton;
        /**
         * Owned by this holder: set by bindPromoTimer and cancelled at the start of each bind.
         */
        public CountDownTimer promoTimer;
        public final int[] iconPadding;
        public final boolean iconCropToPadding;

        public AmountViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.tvPayModeTitle);
            availability = v.findViewById(R.id.tvPayAvailability);
            divider = v.findViewById(R.id.ivDivider);
            payTypeIcon = v.findViewById(R.id.ivPayType);
            // Snapshot of the layout's own padding and crop mode, taken before any bind changes
            // them, so the bind can restore defaults for ids without special padding.
            iconPadding = payTypeIcon == null ? null : new int[]{payTypeIcon.getPaddingLeft(), payTypeIcon.getPaddingTop(), payTypeIcon.getPaddingRight(), payTypeIcon.getPaddingBottom()};
            iconCropToPadding = payTypeIcon != null && payTypeIcon.getCropToPadding();
            payType = v.findViewById(R.id.tvPayType);
            status = v.findViewById(R.id.tvStatus);
            discount = v.findViewById(R.id.tvDiscount);
            balance = v.findViewById(R.id.tvBalance);
            tick = v.findViewById(R.id.ivTick);
            row = v.findViewById(R.id.cvRow);
            action = v.findViewById(R.id.tvAction);
            paymentDescription = v.findViewById(R.id.clPaymentDescription);
            seeDetail = v.findViewById(R.id.tvSeeDetail);
            description = v.findViewById(R.id.tvDescription);
            dateTime = v.findViewById(R.id.tvDateTime);
            ucanPayBill = v.findViewById(R.id.clUcanPayBill);
            ucanAlert = v.findViewById(R.id.ivUcanAlert);
            ucanDescription = v.findViewById(R.id.tvUcanDescription);
            ucanPayButton = v.findViewById(R.id.tvUcanPayBill);
        }

    }

    /**
     * RENVARO has three states. Unavailable is all grey. Available but not activated shows an
     * activate prompt with no tick or balance. Activated shows the balance, a "new" badge and
     * low-balance text.
     */
    public final void bindRenvaroRow(@NonNull AmountViewHolder holder, JSONObject payObj) {
        if (!payObj.optBoolean("availability")) {
            holder.discount.setVisibility(View.GONE);
            holder.availability.setText(im3.getResources().getString(R.string.unavailable));
            holder.availability.setTextColor(ContextCompat.getColor(im3, R.color.black50));
            holder.availability.setVisibility(View.VISIBLE);
            holder.payType.setTextColor(ContextCompat.getColor(im3, R.color.black50));
            holder.balance.setTextColor(ContextCompat.getColor(im3, R.color.black50));
            holder.tick.setVisibility(View.INVISIBLE);
            holder.row.setBackground(ContextCompat.getDrawable(im3, R.drawable.bg_payment_selection_grey_border));
        } else {
            holder.tick.setVisibility(View.VISIBLE);
            holder.availability.setVisibility(View.GONE);
            holder.payType.setTextColor(ContextCompat.getColor(im3, R.color.black));
            // Only reached for available rows; the flag splits them into the activate-prompt and
            // balance states.
            boolean isActivated = payObj.optBoolean("isRenvaRoActivated");

            if (!isActivated) {
                // Undoes the tick shown just above, since an account that is not activated cannot
                // be picked yet.
                holder.tick.setVisibility(View.INVISIBLE);
                holder.balance.setVisibility(View.GONE);
                holder.action.setText(im3.getResources().getString(R.string.activatefirst));
                holder.action.setVisibility(View.VISIBLE);

                String promoTxt = getPromoText(payObj);

                // The grey border stays after selection styling because the visible action text
                // stops onBindViewHolder from switching it to white.
                holder.row.setBackground(ContextCompat.getDrawable(im3,
                        R.drawable.bg_payment_selection_grey_border));

                if (!promoTxt.trim().isEmpty()) {
                    holder.availability.setTextColor(ContextCompat.getColor(im3, R.color.red_primary));
                    holder.availability.setText(promoTxt);
                    holder.availability.setVisibility(View.VISIBLE);
                } else {
                    holder.availability.setVisibility(View.GONE);
                }
            } else {
                holder.balance.setVisibility(View.VISIBLE);
                if (payObj.optBoolean("new")) {
                    holder.status.setText(im3.getResources().getString(R.string.new1));
                    holder.status.setVisibility(View.VISIBLE);
                } else {
                    holder.status.setText("");
                    holder.status.setVisibility(View.GONE);
                }

                // Low balance replaces promo text with the item's own "insuffString" and removes
                // the tick.
                if (payObj.optBoolean("isLowBalance")) {
                    holder.balance.setTextColor(ContextCompat.getColor(im3, R.color.red_primary));
                    holder.availability.setText(payObj.optString("insuffString"));
                    holder.availability.setTextColor(ContextCompat.getColor(im3,
                            insufficientColor != -1 ? insufficientColor : R.color.red_primary));
                    holder.availability.setVisibility(View.VISIBLE);
                    holder.tick.setVisibility(View.INVISIBLE);
                } else {
                    String promoTxt = getPromoText(payObj);

                    if (!promoTxt.trim().isEmpty()) {
                        holder.availability.setTextColor(ContextCompat.getColor(im3, R.color.red_primary));
                        holder.availability.setText(promoTxt);
                        holder.availability.setVisibility(View.VISIBLE);
                    } else {
                        holder.availability.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Bill-ready and bill-overdue statuses are handled first, before availability is checked. The
     * other cases are unavailable, API failure, NEW, NORMAL (with or without low balance) and any
     * other status.
     */
    public final void bindUcanRow(@NonNull AmountViewHolder holder, JSONObject payObj) {
        holder.balance.setVisibility(View.GONE);
        String statusId = payObj.optString("status");
        if (statusId.trim().equalsIgnoreCase("BILL_OVERDUE") || statusId.trim().equalsIgnoreCase("BILL_READY")) {
            holder.discount.setVisibility(View.GONE);
            holder.action.setVisibility(View.VISIBLE);
            holder.payType.setTextColor(ContextCompat.getColor(im3, R.color.black50));
            String titleName = statusId.trim().equalsIgnoreCase("BILL_READY")
                    ? im3.getResources().getString(R.string.billingavailable)
                    : im3.getResources().getString(R.string.billsdue);

            holder.action.setText(titleName);
            holder.action.setTextColor(ContextCompat.getColor(im3, R.color.red_primary));
            holder.row.setBackground(ContextCompat.getDrawable(im3, R.drawable.bg_payment_selection_grey_border));
            holder.tick.setVisibility(View.INVISIBLE);

            // The description block for bill rows appears only when the stored low-quota flag is
            // true.
            holder.paymentDescription.setVisibility(AppPreferences.getInstance(im3).getBooleanFromStore("isLowQuotamyIM3") ? View.VISIBLE : View.GONE);
        } else {
            if (!payObj.optBoolean("availability")) {
                holder.tick.setVisibility(View.INVISIBLE);
                holder.discount.setVisibility(View.GONE);
                holder.row.setBackground(ContextCompat.getDrawable(im3, R.drawable.bg_payment_selection_grey_border));
                holder.availability.setText(im3.getResources().getString(R.string.unavailable));
                holder.availability.setVisibility(View.VISIBLE);
                holder.availability.setTextColor(ContextCompat.getColor(im3, R.color.black50));
                holder.payType.setTextColor(ContextCompat.getColor(im3, R.color.black50));
            } else if (!payObj.optBoolean("isAPISuccess")) {
                holder.tick.setVisibility(View.INVISIBLE);
                holder.payType.setTextColor(ContextCompat.getColor(im3, R.color.black50));
                holder.row.setBackground(ContextCompat.getDrawable(im3, R.drawable.bg_payment_selection_grey_border));
                // Runs after onBindViewHolder attached the click wrapper, so an available UCAN row
                // whose API call failed ignores taps.
                holder.row.setOnClickListener(null);
            } else if (statusId.trim().equalsIgnoreCase("NEW")) {
                holder.availability.setVisibility(View.GONE);
                holder.row.setBackground(ContextCompat.getDrawable(im3, R.drawable.bg_payment_selection_white_border));
                holder.payType.setTextColor(ContextCompat.getColor(im3, R.color.black));
                holder.action.setText(im3.getResources().getString(R.string.activatenow));
                holder.action.setVisibility(View.VISIBLE);

                holder.tick.setVisibility(View.INVISIBLE);
                bindDescription(payObj, holder);
                // The last background set wins, so a NEW row ends with the grey border even though
                // white was set first.
                holder.row.setBackground(ContextCompat.getDrawable(im3, R.drawable.bg_payment_selection_grey_border));
            } else if (statusId.trim().equalsIgnoreCase("NORMAL")
                    || statusId.trim().equalsIgnoreCase("BILL_READY")
                    || statusId.trim().equalsIgnoreCase("BILL_OVERDUE")) {
                holder.availability.setVisibility(View.GONE);
                holder.row.setBackground(ContextCompat.getDrawable(im3, R.drawable.bg_payment_selection_white_border));
                holder.payType.setTextColor(ContextCompat.getColor(im3, R.color.black));
                if (payObj.optBoolean("new")) {
                    holder.status.setVisibility(View.VISIBLE);
                    holder.status.setText(im3.getResources().getString(R.string.new1));
                } else {
                    holder.status.setText("");
                    holder.status.setVisibility(View.GONE);
                }

                // Low balance overrides the normal look: the "new" badge hides again and the row
                // turns grey with the item's insufficiency message.
                if (payObj.optBoolean("isLowBalance")) {
                    holder.status.setVisibility(View.GONE);
                    holder.row.setBackground(ContextCompat.getDrawable(im3, R.drawable.bg_payment_selection_grey_border));
                    holder.payType.setTextColor(ContextCompat.getColor(im3, R.color.black50));
                    holder.availability.setText(payObj.optString("insuffString"));
                    holder.availability.setTextColor(ContextCompat.getColor(im3, R.color.red_primary));
                    holder.availability.setVisibility(View.VISIBLE);
                    holder.tick.setVisibility(View.INVISIBLE);
                } else {
                    holder.tick.setVisibility(View.VISIBLE);
                    bindDescription(payObj, holder);
                }
            } else {
                holder.status.setVisibility(View.GONE);
                holder.row.setBackground(ContextCompat.getDrawable(im3, R.drawable.bg_payment_selection_grey_border));
                holder.payType.setTextColor(ContextCompat.getColor(im3, R.color.black50));

                // Maps the remaining statuses to a label and color: LIMIT gives insufficient_limit
                // in red, PROCESSING gives processing in red, and any other gives not_applicable
                // in grey.
                String available = "";
                int color = R.color.black50;
                if (statusId.trim().equalsIgnoreCase("LIMIT")) {
                    available = im3.getResources().getString(R.string.insufficient_limit);
                    color = R.color.red_primary;
                } else if (statusId.trim().equalsIgnoreCase("PROCESSING")) {
                    available = im3.getResources().getString(R.string.processing);
                    color = R.color.red_primary;
                } else {
                    available = im3.getResources().getString(R.string.not_applicable);
                }

                holder.availability.setText(available);
                holder.availability.setTextColor(ContextCompat.getColor(im3, color));
                holder.availability.setVisibility(View.VISIBLE);
                holder.tick.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void bindDescription(JSONObject payObj, AmountViewHolder holder) {
        // Same promo lookup as the generic branch, but the text is drawn in red_primary instead of
        // black.
        String promoTxt = getPromoText(payObj);

        if (!promoTxt.trim().isEmpty()) {
            holder.availability.setTextColor(ContextCompat.getColor(im3, R.color.red_primary));
            holder.availability.setText(promoTxt);
            holder.availability.setVisibility(View.VISIBLE);
        } else {
            holder.availability.setVisibility(View.GONE);
        }
    }

    public final void bindBalanceRow(@NonNull AmountViewHolder holder, JSONObject payObj) {
        // The insufficiency message goes into the action view; a visible action view also makes
        // onBindViewHolder keep the grey border rather than restore white.
        if (payObj.optBoolean("isLowBalance")) {
            holder.action.setVisibility(View.VISIBLE);
            holder.action.setText(payObj.optString("insuffString"));
            holder.availability.setTextColor(ContextCompat.getColor(im3,
                    insufficientColor == -1 ? R.color.red_primary : insufficientColor));
            holder.payType.setTextColor(ContextCompat.getColor(im3, R.color.black));
            holder.balance.setTextColor(ContextCompat.getColor(im3, R.color.red_primary));
            // This tint lasts until the next bind, which clears the tint list before drawing the
            // icon.
            holder.payTypeIcon.setImageTintList(ColorStateList.valueOf(im3.getResources().getColor(R.color.black50)));
            holder.tick.setVisibility(View.INVISIBLE);
            holder.row.setBackground(ContextCompat.getDrawable(im3, R.drawable.bg_payment_selection_grey_border));
        } else {
            holder.tick.setVisibility(View.VISIBLE);
            holder.availability.setVisibility(View.GONE);
            holder.status.setVisibility(View.GONE);
            holder.action.setVisibility(View.GONE);
            holder.discount.setVisibility(View.VISIBLE);
            holder.payType.setTextColor(ContextCompat.getColor(im3, R.color.black));
        }
    }

    /**
     * True means no usable discount percentage: a missing key, "", "0" or "0.0". So "5" returns
     * false, while "0.00" also returns false because only those exact strings count as zero.
     */
    public final boolean hasDiscountPercentage(JSONObject payObj) {
        if (payObj.optString("salmo_discount_percentage").isEmpty() ||
                payObj.optString("salmo_discount_percentage").
                        equalsIgnoreCase("0") ||
                payObj.optString("salmo_discount_percentage").
                        equalsIgnoreCase("0.0"))
            return true;
        return false;
    }

    /**
     * Parses "starttime" and "endtime" in 12-hour form and converts them to 24-hour, e.g. "02:30
     * PM" becomes "14:30". The result is then a countdown, a static span or days-left text, or a
     * hidden description block. A parse or lookup failure is only logged, leaving the block as the
     * caller set it.
     */
    public final void bindPromoTimer(JSONObject maintainenceObj, AmountViewHolder holder, JSONObject promoObject) {
        holder.dateTime.setTag(promoObject);
        try {
            // Get dynamic data from Maintenance Object
            String type = maintainenceObj.optString("type"); // 1: date range, 2: week days and times, 3: daily time period
            String startDate = maintainenceObj.optString("startdate");
            String endDate = maintainenceObj.optString("enddate");
            String startTime = maintainenceObj.optString("starttime");
            String endTime = maintainenceObj.optString("endTime");
            String days = maintainenceObj.optString("days");

            SimpleDateFormat toServerTimeformat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            SimpleDateFormat formatAmPmTime = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            Date startTimee = formatAmPmTime.parse(maintainenceObj.optString("starttime"));
            Date endTimee = formatAmPmTime.parse(maintainenceObj.optString("endtime"));
            String start = toServerTimeformat.format(startTimee);
            String end = toServerTimeformat.format(endTimee);
            String millsString = "";
            String span = "";

            // Type 1 always computes a span text, and adds a countdown only when the end date is 0
            // to 1 days away and the 24-hour check passes.
            if (type.trim().equalsIgnoreCase("1")) {
                span = DateTimeUtils.getBetweenDates(startDate, endDate);
                if ((DateTimeUtils.getDaysDifference(endDate) >= 0) && (DateTimeUtils.getDaysDifference(endDate) <= 1)) {
                    if (DateTimeUtils.checkDifference24Hour(endDate, end) < DateTimeUtils.TWENTY_FOUR_HOURS) {
                        millsString = String.valueOf(DateTimeUtils.getDifferenceBetweenDays(endDate, end));
                    }
                }

            } else if (type.trim().equalsIgnoreCase("2")) {
                millsString = DateTimeUtils.isInWeekDaysAndTimes(start, end, days);

            } else if (type.trim().equalsIgnoreCase("3")) {
                millsString = DateTimeUtils.getBetweenTimes(start, end);
            }

            if (!millsString.isEmpty()) {
                // The helpers return a duration in milliseconds as a string; an empty string means
                // no countdown.
                long mills = Long.parseLong(millsString);
                holder.dateTime.setVisibility(View.VISIBLE);
                holder.dateTime.setTag(promoObject);

                // The timer is kept on the holder so the next bind of this holder can cancel it,
                // and on the adapter, which keeps only the latest one.
                countDownTimer = holder.promoTimer = new CountDownTimer(mills, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time, e.g. 5,025,000 ms gives 1 hour, 1,425,000 ms
                        // left for 23 minutes, then 45,000 ms for 45 seconds, shown as "01:23"
                        // with the hours-left label.
                        long hours = millisUntilFinished / 3600000L;
                        long minutes = (millisUntilFinished % 3600000L) / 60000L;
                        long seconds = ((millisUntilFinished % 3600000L) % 60000L) / 1000L;

                        if (hours > DateTimeUtils.TWENTY_FOUR_HOURS) {
                            int daysLeft = DateTimeUtils.checkDaysDifference(endDate, end);
                            holder.dateTime.setText(String.format("%d %s", daysLeft, im3.getResources().getString(R.string.daysleft)));
                        } else if (hours < DateTimeUtils.TWENTY_FOUR_HOURS && hours >= 1) {
                            String format = String.format("%02d:%02d", hours, minutes);
                            String hourFormat = " " + im3.getResources().getString(R.string.hoursleft);
                            holder.dateTime.setText(String.format("%s%s", format, hourFormat));
                        } else if (hours < 1 && minutes != 0) {
                            String format = String.format("%02d:%02d", minutes, seconds);
                            String minutesFormat = " " + im3.getResources().getString(R.string.minsleft);
                            holder.dateTime.setText(String.format("%s%s", format, minutesFormat));
                        } else if (minutes == 0) {
                            String format = String.format("%02d:%02d", minutes, seconds);
                            String secondsFormat = " " + im3.getResources().getString(R.string.secsleft);
                            holder.dateTime.setText(String.format("%s%s", format, secondsFormat));
                        }

                    }

                    @Override
                    public void onFinish() {
                        // When the window's countdown ends the whole description block is hidden.
                        holder.paymentDescription.setVisibility(View.GONE);
                    }
                }.start();
            } else if (!span.isEmpty()) {
                // With no countdown, a window ending more than three days away shows the span
                // text; otherwise the row shows the day count with the days-left label.
                if (DateTimeUtils.checkDaysDifference(endDate, end) > 3) {
                    holder.dateTime.setText(span);
                } else {
                    int daysLeft = DateTimeUtils.checkDaysDifference(endDate, end);
                    holder.dateTime.setText(String.format("%d %s", daysLeft, im3.getResources().getString(R.string.daysleft)));
                }
            } else {
                // No countdown and no span means nothing to show, so the block is hidden.
                holder.paymentDescription.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void isOnlyBalanceChannelVisible(boolean checkVal) {

    }

    class OnClickListenerWrapper implements View.OnClickListener {
        private JSONObject payObj;
        private int index;

        /**
         * Holds the item object itself, not a copy, so the toggles below change the entry inside
         * items.
         */
        OnClickListenerWrapper(JSONObject payObj, int pos) {
            this.payObj = payObj;
            this.index = pos;
        }

        @Override
        public void onClick(View v) {
            // Available rows flip their own flag; for UCAN rows the previously checked UCAN row is
            // flipped too. The listener runs before checkedPosition changes, so it still sees the
            // old selection.
            if (payObj.optBoolean("availability")) {
                try {
                    payObj.put("isChecked", !payObj.optBoolean("isChecked"));
                    if (payObj.optString("id").equalsIgnoreCase("ucan")) {
                        // Check previous selection is also UCAN
                        if (checkedPosition != index && checkedPosition > -1) {
                            if (getItems().getJSONObject(checkedPosition).optString("id").equalsIgnoreCase("ucan")) {
                                getItems().getJSONObject(checkedPosition).put("isChecked", !getItems().getJSONObject(checkedPosition).optBoolean("isChecked"));
                            }
                        }
                    }
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }
                onClickListener.onClick(v);
                checkedPosition = index;
            } else if (!payObj.optBoolean("isAPISuccess") && payObj.optString("id").equalsIgnoreCase("ucan")) {
                onClickListener.onClick(v);
                checkedPosition = index;
            }
        }
    }
}

/*
 * Shows amount options from a JSON array as selectable rows, with at most one row marked as
 * checked. onBindViewHolder reads each object's product_name and optional addnl_info.OFFERDESC. It
 * compares the position with checkedPosition to show the tick, swap the background and write an
 * isChecked flag back into that JSON object. Taps go to AmountClickListener with this adapter and
 * the position. setItems, clear, setcheckedPosition and clearPosition never notify RecyclerView,
 * so rows change only when they are next bound.
 */
package com.calnevia.indosat.care.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.view.layout.AppHelpers;
import app.listeners.ui.adapters.clicks.AmountClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class AmountSelectionAdapter extends RecyclerView.Adapter<AmountSelectionAdapter.AmountViewHolder> {

    /**
     * clear() sets this to null instead of an empty array, and getItemCount turns null into zero
     * rows.
     */
    public JSONArray items = new JSONArray();
    public View.OnClickListener clickListener;
    public final Context context;
    /**
     * Set only while binding the checked row, and left unchanged by clearPosition, so it keeps the
     * last checked position that was bound.
     */
    public int selectedPosition;
    /**
     * -1 means no row is checked, because adapter positions start at 0 and never equal it.
     */
    public int checkedPosition=-1;

    public AmountSelectionAdapter(Activity activity) {
        this.context = activity;
    }

    @Override

    public int getItemCount() {
        return this.items == null ? 0 : this.items.length();
    }


    /**
     * Keeps the caller's array by reference, so later edits to that array are seen by the next
     * bind.
     */
    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void clear() {
        this.items = null;
    }

    public void setcheckedPosition(int selectedPos)
    {
        this.checkedPosition=selectedPos;
    }

    public void clearPosition()
    {
        this.checkedPosition=-1;
    }

    public JSONArray getItems() {
        return items;
    }

    @NonNull
    @Override
    public AmountViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = AppHelpers.inflate(viewGroup, R.layout.row_denom_new, viewGroup, false);
        return new AmountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AmountViewHolder vh, int position) {
        try {
            // Stores the bound position on the row view as its tag.
            vh.rowLayout.setTag(position);
            JSONObject item = this.items.getJSONObject(position);

            // optString returns an empty string when product_name is missing, so the row still
            // binds.
            Utils.setAmountStyle(context, vh.amountText, item.optString("product_name"), 1f);

            JSONObject addnlInfo = item.optJSONObject("addnl_info");
            if (addnlInfo != null) {
                String offer = addnlInfo.optString("OFFERDESC");
                vh.offerText.setText(offer);
                // The offer panel is hidden whenever there is no text, including when addnl_info
                // is absent, so a recycled holder never keeps the previous row's offer.
                if(Utils.isNullOrEmpty(offer))
                    vh.offerLayout.setVisibility(View.GONE);
                else
                    vh.offerLayout.setVisibility(View.VISIBLE);
            } else {
                vh.offerLayout.setVisibility(View.GONE);
            }
            // Example: with checkedPosition 2, only row 2 gets the tick, the selected background
            // and isChecked true; every other row bound gets false, so the flags reflect only rows
            // bound since the last change.
            if(position == checkedPosition) {
                selectedPosition  = position;
                vh.tickLayout.setVisibility(View.VISIBLE);
                item.put("isChecked", true);
                vh.rowLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_csat_emogi_selected_item));
            }else{
                vh.tickLayout.setVisibility(View.GONE);
                item.put("isChecked", false);
                vh.rowLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.background_inner_row_top_up));

            }

            // A fresh listener is built on each bind so it carries this row's current position.
            vh.rowLayout.setOnClickListener(new AmountClickListener(this, position));

        } catch (Exception e) {
            // A JSON failure, such as a non-object entry, is logged and the row keeps whatever the
            // recycled view last showed.
            TraceUtils.logException(e);
        }
    }

    /**
     * Looks up the row's views once per holder, so binding doesn't search the view tree each time.
     */
    public static class AmountViewHolder extends RecyclerView.ViewHolder {
        public final TextView amountText;
        public final ViewGroup rowLayout,topupLayout;
        public final LinearLayout tickLayout;
        public final TextView offerText;
        public final ConstraintLayout offerLayout;

        public AmountViewHolder(View view) {
            super(view);
            amountText = view.findViewById(R.id.tvAmount);
            rowLayout = view.findViewById(R.id.cvRow);
            tickLayout =view.findViewById(R.id.llTick);
            offerText = view.findViewById(R.id.tvOffer);
            topupLayout = view.findViewById(R.id.clTopup);
            offerLayout = view.findViewById(R.id.clOffer);

        }
    }

}

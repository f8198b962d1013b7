/*
 * Single-choice list of denominations built from a JSONArray, where checkedPosition holds the
 * selected row (-1 for none). Tapping a row stores its position and rebinds every row. The row
 * that binds as checked is highlighted, marked isChecked in its JSONObject, and reported by
 * calling the click listener with its container, so the selection reaches the listener from
 * binding rather than from the tap. Each row also shows a discount percentage worked out from
 * original_tariff and tariff.
 */
package com.calnevia.indosat.care.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvPaymentDenomSelectionAdapter extends RecyclerView.Adapter<AdvPaymentDenomSelectionAdapter.AmountViewHolder> {

    public JSONArray items = new JSONArray();
    public Context context;
    /**
     * -1 matches no position, so no row is checked; clearPosition restores this value.
     */
    public int checkedPosition  = -1;
    /**
     * Holds the last position that was bound as checked.
     */
    public int checkedBindPosition;
    public View.OnClickListener onClickListener;
    public boolean enabled = true;

    public AdvPaymentDenomSelectionAdapter(Activity context) {
        this.context = context;
    }

    /**
     * After clear, getItemCount treats the null array as empty.
     */
    public void clear(){ items = null; }

    public void clearPosition(){ checkedPosition = -1; }

    @Override
    public int getItemCount() { return items == null ? 0 : items.length(); }

    public JSONArray getItems() { return items; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    /**
     * Setting items does not refresh the list; the caller must notify the adapter.
     */
    public void setItems(JSONArray items) { this.items = items; }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setcheckedPosition(int pos) {
        this.checkedPosition = pos;
    }

    public static class AmountViewHolder extends RecyclerView.ViewHolder {

        public ViewGroup rowContainer;
        public TextView amountText, discountText;
        public Space emptySpace;
        public LinearLayout tickLayout;

        public AmountViewHolder(View v) {
            super(v);
            rowContainer = v.findViewById(R.id.cvRow);
            amountText = v.findViewById(R.id.tvAmount);
            discountText = v.findViewById(R.id.tvDiscount);
            emptySpace = v.findViewById(R.id.emptySpace);
            tickLayout = v.findViewById(R.id.llTick);
            TextView offerText = v.findViewById(R.id.tvOffer);
            ConstraintLayout offerLayout = v.findViewById(R.id.clOffer);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AmountViewHolder holder, int i) {
        try {
            JSONObject jsonObject = items.getJSONObject(i);

            // The tag is set before the listener can be called below, so the listener reads this
            // row's JSONObject from the view.
            holder.rowContainer.setTag(jsonObject);

            Utils.setAmountStyle(context, holder.amountText, jsonObject.optString("package_name"), 1.0F);

            if(i == checkedPosition){

                checkedBindPosition = i;
                holder.tickLayout.setVisibility(View.VISIBLE);
                // The listener must be set whenever checkedPosition matches a bound row, or this
                // call throws and the rest of the row's bind is skipped. It fires again each time
                // the checked row is rebound, such as after scrolling back.
                onClickListener.onClick(holder.rowContainer);
                jsonObject.put("isChecked",true);
                holder.rowContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_csat_emogi_selected_item));
                jsonObject.put("isChecked",true);
                
            }else{
                holder.tickLayout.setVisibility(View.GONE);
                holder.rowContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.background_inner_row_top_up));
                // isChecked is written into the shared JSONObject, so getItems reflects the
                // current selection.
                jsonObject.put("isChecked",false);
            }

            // The lambda keeps this bind's position. After notifyDataSetChanged every row rebinds,
            // and the newly checked row reports itself to the listener.
            holder.rowContainer.setOnClickListener((v) -> {
                checkedPosition = i;
                notifyDataSetChanged();
            });
            double originalTariff = Utils.getDoubleValue(jsonObject, "original_tariff");
            double newTariff = Utils.getDoubleValue(jsonObject, "tariff");
            // For example an original tariff of 50000 and a tariff of 45000 give a discount of
            // 5000, which is passed with the original tariff to getDisCountPercentage.
            double discount = originalTariff - newTariff;

            double percentange1 = Utils.getDisCountPercentage(originalTariff, discount);

            if(percentange1 != 0){
                // "%.1f" with the default locale can print a comma decimal, for example 10,0
                // instead of 10.0.
                holder.discountText.setText(context.getResources().getString(R.string.disc_, String.format(Locale.getDefault(), "%.1f", percentange1)));
                // The empty space takes the discount text's place when there is no discount, so
                // rows line up either way.
                holder.emptySpace.setVisibility(View.GONE);
                holder.discountText.setVisibility(View.VISIBLE);
            }
            else{
                holder.discountText.setVisibility(View.GONE);
                holder.emptySpace.setVisibility(View.VISIBLE);
            }

            holder.amountText.setTextColor(ContextCompat.getColor(context, R.color.dark));
        }
        catch (Exception e) { TraceUtils.logException(e); }
    }

    @NonNull
    @Override
    public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AmountViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_denom_new, parent, false));
    }

}

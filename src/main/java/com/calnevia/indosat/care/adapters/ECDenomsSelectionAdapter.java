/*
 * Shows selectable denomination offers in a RecyclerView and tracks one checked row. Each
 * JSONObject item is drawn one of two ways by its producttype. "SOS2" items show a wallet icon and
 * a converted price, while other items show a globe icon and their name. Both styles read period,
 * fee and amount from the nested "sos" object. Row taps go through a PositionClickListener built
 * with this adapter and the row position. checkedPosition, set through setcheckedPosition and
 * reset by clearPosition, decides which row is drawn selected. Binding writes an "isChecked" flag
 * into each bound item and fires the click listener for the checked row.
 */
package com.calnevia.indosat.care.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.support.view.inflate.AppHelpers;
import app.main.ui.list.listeners.PositionClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class ECDenomsSelectionAdapter extends RecyclerView.Adapter<ECDenomsSelectionAdapter.AmountViewHolder> {
    public final MyIM3 host;
    /**
     * Updated to the checked row's position each time that row is bound; clearPosition does not
     * reset it.
     */
    public int lastSelectedPosition;
    public JSONArray items = new JSONArray();
    public View.OnClickListener clickListener;
    /**
     * -1 means no row is checked, since no adapter position equals it.
     */
    public int checkedPosition = -1;

    public ECDenomsSelectionAdapter(MyIM3 h) {
        host = h;
    }

    public static class AmountViewHolder extends RecyclerView.ViewHolder {
        public final ViewGroup cardRow;
        public final ViewGroup tickLayout;
        public final TextView nameView;
        public final TextView packNameView;
        public final TextView validityView;
        public final TextView serviceFeeView;
        public final TextView amountTitleView;
        public final TextView amountView;
        public final ImageView typeIcon;
        public AmountViewHolder(View row) {
            super(row);

            cardRow = row.findViewById(R.id.cvRow);
            tickLayout = row.findViewById(R.id.llTick);
            nameView = row.findViewById(R.id.tvName);
            packNameView = row.findViewById(R.id.tvPackName);
            validityView = row.findViewById(R.id.tvValidity);
            serviceFeeView = row.findViewById(R.id.tvServiceFee);
            amountTitleView = row.findViewById(R.id.tvAmountTitle);
            amountView = row.findViewById(R.id.tvAmount);
            typeIcon = row.findViewById(R.id.ivType);
        }
    }

    public void clear(){
        // After clear, getItemCount reports zero until setItems supplies a new array.
        items = null;
    }

    public JSONArray getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length();
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public void setcheckedPosition(int position){
        checkedPosition = position;
    }
    public void clearPosition(){checkedPosition=-1;}

    @Override
    public void onBindViewHolder(@NonNull AmountViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            JSONObject obj = items.getJSONObject(position);

            holder.cardRow.setTag(position);
            // The listener receives this adapter and the row position; the same position is also
            // kept as the card's tag.
            holder.cardRow.setOnClickListener(new PositionClickListener(this,position));

            if(obj.optString("producttype").equalsIgnoreCase("SOS2")){
                holder.typeIcon.setImageDrawable(ContextCompat.getDrawable(host,R.drawable.ic_finance_wallet_im_3));
                holder.amountTitleView.setText(host.getResources().getString(R.string.bywg));

                holder.nameView.setText(Utils.getAmountWithConversion(obj.optString("price"),host));
                holder.nameView.setVisibility(View.VISIBLE);
                holder.packNameView.setVisibility(View.GONE);
            }else {
                holder.typeIcon.setImageDrawable(ContextCompat.getDrawable(host,R.drawable.ic_basic_globe_im_3));
                holder.amountTitleView.setText(host.getResources().getString(R.string.ttntbpl));

                holder.packNameView.setText(obj.optString("name"));
                holder.packNameView.setVisibility(View.VISIBLE);
                holder.nameView.setVisibility(View.GONE);
            }
            // host.getJSONObject supplies the nested "sos" object that feeds validity, service fee
            // and, for SOS2 items, the amount.
            JSONObject sosObj = host.getJSONObject(obj,"sos");

            // Validity is the period plus the lowercased unit, e.g. period "30" and unit "Days"
            // give "30 days".
            holder.validityView.setText(sosObj.optString("period") + " " + sosObj.optString("periodunit").toLowerCase());

            holder.serviceFeeView.setText(Utils.getAmountWithConversion(sosObj.optString("fee"),host));
            // SOS2 items take their amount from sos.amount; other items use their own price, and a
            // blank price such as "  " is trimmed to empty and shown as "0".
            String price = "";
            if(obj.optString("producttype").equalsIgnoreCase("SOS2")){
                price=sosObj.optString("amount");
            }else{
                if(obj.optString("price").trim().isEmpty()){
                    price="0";
                }else if(obj.optString("producttype").equalsIgnoreCase("SOS2")){
                    price=sosObj.optString("amount").trim();
                }else{
                    price=obj.optString("price");
                }
            }
            holder.amountView.setText(Utils.getAmountWithConversion(price,host));
            // Only the row at checkedPosition gets the tick and outlined background; every other
            // bound row is reset to the plain background, clearing leftovers from recycled
            // holders.
            if (position == checkedPosition) {
                lastSelectedPosition=position;
                holder.tickLayout.setVisibility(View.VISIBLE);
                holder.cardRow.setBackground(ContextCompat.getDrawable(host,R.drawable.bg_outline_red_14sdp_solid_grey));
                // The listener is called with the card row on every bind of the checked row, so
                // the selection is delivered again whenever that row is rebound. clickListener
                // must already be set by the time a row at checkedPosition is bound.
                clickListener.onClick(holder.cardRow);
                // The flag is written into the item itself, so the array returned by getItems
                // shows which rows were last drawn checked or unchecked.
                obj.put("isChecked", true);

            } else {
                holder.tickLayout.setVisibility(View.GONE);
                holder.cardRow.setBackground(ContextCompat.getDrawable(host,R.drawable.background_transaction_history_item_view));
                obj.put("isChecked", false);

            }
        }catch (Exception e){
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = AppHelpers.c(parent, R.layout.row_denom_ec_new, parent, false);

        return new AmountViewHolder(view);

    }
}

/*
 * Shows agent transaction history as a list of JSONObject rows, where each row's own type field
 * picks its layout: 1 for the today layout, 2 for a date header, anything else for the standard
 * row. Date rows show only their date text. Other rows show an HTML description from
 * buildDescription, an HH:mm time taken from transdate, and a divider except on the last row. The
 * adapter-wide type set through setType is separate from the per-row type and picks the
 * description template. setItems replaces the list and redraws every row.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyAgentHistoryListAdapter extends RecyclerView.Adapter<MyAgentHistoryListAdapter.MyAgentHistoryViewHolder> {
    public ArrayList<JSONObject> items = new ArrayList<>();
    public View.OnClickListener itemClickListener;
    public final Context context;
    public int type;
    /**
     * Per-row type value whose rows use the date header layout.
     */
    public static final int VIEWTYPE_DATE = 2;

    public MyAgentHistoryListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(ArrayList<JSONObject> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<JSONObject> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A row without a numeric type gets 0 and so uses the standard layout.
        return items != null ? items.get(position).optInt("type") : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAgentHistoryViewHolder holder, int position) {
        try {

            JSONObject json = items.get(position);
            // A holder whose layout has a tvDate view is treated as a date header. It gets only
            // the date text, with no tag and no click listener.
            if(holder.date != null){
                holder.date.setText(Utils.getString(json,"date"));
                return;
            }

            holder.itemView.setTag(json);
            holder.itemView.setOnClickListener(itemClickListener);
            // The divider is set on every bind because holders are recycled, and only the final
            // row hides it.
            if(position==items.size()-1){
                holder.divider.setVisibility(View.GONE);
            }else{
                holder.divider.setVisibility(View.VISIBLE);
            }
            // The description string may contain HTML markup, which Html.fromHtml turns into
            // styled text.
            holder.history.setText(Html.fromHtml(buildDescription(json)));
            holder.history.setTextColor(ContextCompat.getColor(context, R.color.black_two));
            // transdate is parsed as yyyyMMddHHmmss and shown as hour and minute only.
            String time = DateTimeUtils.getParsedDate(Utils.getString(json, "transdate"),
                    "yyyyMMddHHmmss", "HH:mm");
            holder.time.setText(time);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @NonNull
    @Override
    public MyAgentHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The standard row is inflated first, then replaced for view types 1 and VIEWTYPE_DATE.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_myagent_history, parent, false);

        if (viewType == 1) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_myagent_history_today, parent, false);
        } else if (viewType == VIEWTYPE_DATE) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_myagent_history_date, parent, false);
        }
        return new MyAgentHistoryViewHolder(row);
    }


    /**
     * Picks a string template by the adapter's type. 109 describes a top-up to the agent balance.
     * 110 describes a reversal when transtype is "2", and otherwise a sale of packName to the
     * number. Any other type describes an earning and uses earningamount instead of amount. A
     * productname of pulsa, in any case, becomes the localised pulsa label followed by the
     * formatted amount.
     */
    public final String buildDescription(JSONObject json) {
        String des = "";
        String transType = json.optString("transtype");
        String amount = json.optString("amount");
        String packName = json.optString("productname");
        String msisdn = Utils.getMsisdn62Appended(json.optString("toomsisdn"));
        if (json.optString("productname").equalsIgnoreCase("pulsa")) {
            packName = context.getResources().getString(R.string.pulsa)
                    .concat(" ").concat(Utils.fetchDecimalformatter(json.optString("amount")));
        }
        // The number from getMsisdn62Appended gets a leading plus only when it does not already
        // start with one.
        if (!msisdn.startsWith("+"))
            msisdn = "+".concat(msisdn);
        if (type == 109) {
            des = context.getResources().getString(R.string.topup_to_mobo,
                    Utils.getAmountWithConversion(amount, context),
                    context.getResources().getString(R.string.myagent_balance));
        } else if (type == 110) {
            if (transType.equalsIgnoreCase("2")) { //Reversal
                des = context.getResources().getString(R.string.reversal_to_myim3,
                        Utils.getAmountWithConversion(amount, context));
            } else
                des = context.getResources().getString(R.string.sell_pack_or_airtime_msisdn, packName, msisdn);
        } else {
            amount = Utils.getAmountWithConversion(json.optString("earningamount"), context);
            des = context.getResources().getString(R.string.earn_pack_airtime_msisdn, amount, packName, msisdn);
        }
        return des;
    }

    public static class MyAgentHistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView history, time;
        public final TextView date;
        public final View divider;

        public MyAgentHistoryViewHolder(View v) {
            // Views missing from the inflated layout come back null, and onBindViewHolder relies
            // on date being null for layouts other than the date header.
            super(v);
            date = v.findViewById(R.id.tvDate);
            divider = v.findViewById(R.id.divider);
            history = v.findViewById(R.id.tvHistoryItem);
            time = v.findViewById(R.id.tvTime);
        }
    }

}

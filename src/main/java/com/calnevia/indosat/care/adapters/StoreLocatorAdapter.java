/*
 * Shows a searchable list of stores. setItems stores the full list and the displayed list, and
 * setFilter records the query and runs a Filter that rebuilds the displayed list and reports
 * through listCallback whether it ended up empty. Binding styles rows by position and query: with
 * a blank query the first three stores are highlighted, the third carries a closing divider, and
 * the fourth shows an "others" label. In "map" mode, clicks go to an external listener with the
 * position as a string tag; in any other mode, each row gets its own RowClickListener.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.OnReturnList;
import com.calnevia.indosat.care.model.Stores;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import shared.ui.layout.helpers.AppHelpers;
import shared.adapters.row.click.listeners.RowClickListener;

import java.util.ArrayList;

public class StoreLocatorAdapter extends RecyclerView.Adapter<StoreLocatorAdapter.MyViewHolder> {

    /**
     * Must be set before any filter result is published, because publishResults calls it without a
     * null check.
     */
    public OnReturnList listCallback;
    /**
     * Only setFilter updates this value, and onBindViewHolder reads it to choose highlighting, so
     * rows rebound during or after a search reflect the latest query.
     */
    public String filterText = "";
    public ArrayList<Stores> allStores = new ArrayList<>();
    /**
     * This is the list the adapter displays and counts. It can be the very same instance as
     * allStores, both after setItems and after an empty query.
     */
    public ArrayList<Stores> filteredStores = new ArrayList<>();
    public final String mode;
    public View.OnClickListener itemClickListener = null;
    public Context context;

    /**
     * A new Filter is built on each call. Android's Filter runs performFiltering off the main
     * thread and publishResults on it.
     */
    public Filter getFilter() {

        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                ArrayList<Stores> result;
                // An empty query returns the full list itself rather than a copy.
                if (charString.isEmpty()) {
                    result = allStores;
                } else {
                    ArrayList<Stores> filteredList = new ArrayList<>();

                    for (Stores row : allStores) {

                        // The name is matched case-insensitively, but the description is matched
                        // against the raw query and is case-sensitive. For the query "mall", a
                        // name of "Grand MALL" matches, but a description containing only "MALL"
                        // does not.
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getStoredesc().contains(charSequence)) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // The cast holds because performFiltering always stores an ArrayList<Stores>.
                filteredStores = (ArrayList<Stores>) filterResults.values;
                notifyDataSetChanged();
                // Passes true when the query left no rows, so the screen can show an empty state.
                listCallback.noListFound(filteredStores.isEmpty());
            }
        };
    }

    public StoreLocatorAdapter(String mode, Context context) {

        this.mode = mode;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return filteredStores == null ? 0 : filteredStores.size();
    }

    public void setFilter(String text) {

        this.filterText = text;
        // The query is recorded before filtering starts, so rows rebound while results are pending
        // already use the new highlighting rule.
        getFilter().filter(text);
    }

    public void setItems(ArrayList<Stores> inputList) {

        allStores = inputList;
        // Both fields reference the caller's list, so later changes to inputList appear in the
        // full list and the displayed list alike.
        filteredStores = inputList;
        notifyDataSetChanged();
    }

    public void setListItemCallbackListener(OnReturnList onListItemCallback) {

        listCallback = onListItemCallback;
    }

    public void setOnListItemCallbackListener(View.OnClickListener onListItemClickListener) {

        itemClickListener = onListItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull StoreLocatorAdapter.MyViewHolder holder, int position) {

        try {
            // The mode is compared case-insensitively. "map" attaches the shared listener to the
            // inner row view; any other value attaches a per-position RowClickListener to the
            // whole item view.
            if (mode.equalsIgnoreCase("map")) {
                holder.row.setOnClickListener(itemClickListener);
                // The position is stored as a String, for example "5", so the shared listener must
                // parse it.
                holder.row.setTag("" + position);

            } else {
                holder.itemView.setOnClickListener(new RowClickListener(this, position));
            }
            Stores store = filteredStores.get(position);
            holder.name.setText(store.getName());
            holder.address.setText(store.getAddress());
            holder.distance.setText(Utils.fetchDecimalformatter(store.getDistance()));
            holder.distance.setVisibility(View.VISIBLE);

            // Every branch sets all three divider-related visibilities because holders are
            // recycled. With a blank query, rows 0 and 1 get a line and rows 1 through 2 a red pin
            // and distance, row 2 gets the image divider instead of the line, row 3 gets a line
            // plus the "others" label, and rows from 4 on get a line and black styling. Any
            // non-blank query gives every row a line and black styling.
            if (position <= 2) {
                if (position == 2 && filterText.trim().length() == 0) {
                    holder.divider.setVisibility(View.VISIBLE);
                    holder.dividerLine.setVisibility(View.GONE);
                    holder.others.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.GONE);
                    holder.dividerLine.setVisibility(View.VISIBLE);
                    holder.others.setVisibility(View.GONE);
                }
                // Whitespace-only queries count as blank because of trim.
                if (filterText.trim().length() == 0) {
                    holder.distance.setTextColor(ContextCompat.getColor(context, R.color.red_primary));
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_maps_pin));
                } else {
                    holder.distance.setTextColor(ContextCompat.getColor(context, R.color.black60));
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_maps_pin_black));
                }
            } else {

                if (position == 3 && filterText.trim().length() == 0) {
                    holder.divider.setVisibility(View.GONE);
                    holder.dividerLine.setVisibility(View.VISIBLE);
                    holder.others.setVisibility(View.VISIBLE);
                } else {
                    holder.divider.setVisibility(View.GONE);
                    holder.dividerLine.setVisibility(View.VISIBLE);
                    holder.others.setVisibility(View.GONE);
                }

                holder.distance.setTextColor(ContextCompat.getColor(context, R.color.black60));
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_maps_pin_black));
            }
        } catch (Exception e) {
            // A failed bind is logged and the recycled row may keep stale text or styling.
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public StoreLocatorAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The same store row layout is used for every view type.
        View itemView = AppHelpers.inflate((parent), R.layout.row_frag_search_location, (parent), false);
        return new MyViewHolder((itemView));
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public final TextView name;
        public final TextView address;
        public final View row;
        public final TextView distance;
        public final TextView others;
        public final ImageView divider;
        public final View dividerLine;
        public final ImageView icon;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvName);
            address = view.findViewById(R.id.tvAddress);
            row = view.findViewById(R.id.llRowItem);
            distance = view.findViewById(R.id.tvDistance);
            others = view.findViewById(R.id.tvOthersText);
            divider = view.findViewById(R.id.ivDivider);
            dividerLine = view.findViewById(R.id.lineDivider);
            icon = view.findViewById(R.id.ivIcon);
        }
    }
}

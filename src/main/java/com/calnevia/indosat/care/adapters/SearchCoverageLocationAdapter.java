/*
 * Shows a searchable list of location JSON objects, matching a query against each entry's "city"
 * and "code". items holds the full list and filteredItems holds what is displayed. setItems points
 * both at the same array, and the Filter from getFilter later replaces filteredItems with its
 * result. The filter then tells OnFilterList whether that result is empty. Row taps pass the
 * filtered array and the tapped index to the same listener.
 */
package com.calnevia.indosat.care.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchCoverageLocationAdapter extends RecyclerView.Adapter<SearchCoverageLocationAdapter.MyViewHolder> {

    /**
     * The full list that the filter searches; filteredItems is what the RecyclerView counts and
     * binds.
     */
    public JSONArray items = new JSONArray();
    public JSONArray filteredItems = new JSONArray();
    public OnFilterList filterListener;

    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                JSONArray result;
                // An empty query returns the items array itself, so filteredItems becomes that
                // same object again.
                if (charString.isEmpty()) {
                    result = items;
                } else {
                    JSONArray filteredList = new JSONArray();
                    for (int indexTmp = 0; indexTmp < items.length(); indexTmp++) {
                        JSONObject obj = items.optJSONObject(indexTmp);

                        // The city match ignores case but the code match does not: "jak" finds
                        // city "Jakarta", while a code matches only with its exact letter case.
                        if (Utils.getString(obj, "city").toLowerCase().contains(charString.toLowerCase()) || Utils.getString(obj, "code").contains(charSequence)) {
                            filteredList.put(obj);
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
                // filterListener is called here without a null check, so it must be set before
                // filtering starts. noListFound receives true when the result is empty.
                filteredItems = (JSONArray) filterResults.values;
                notifyDataSetChanged();
                filterListener.noListFound(filteredItems.length() == 0);
            }
        };
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText, addressText, distanceText, othersText;
        public final ImageView dividerImage;

        public MyViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.tvName);
            addressText = v.findViewById(R.id.tvAddress);
            distanceText = v.findViewById(R.id.tvDistance);
            dividerImage = v.findViewById(R.id.ivDivider);
            othersText = v.findViewById(R.id.tvOthersText);
        }
    }

    @Override
    public int getItemCount() {
        // Gives 0 when filteredItems is null, for example after setItems(null).
        return filteredItems == null ? 0 : filteredItems.length();
    }

    public JSONArray getItems() {
        return items;
    }

    public void setItems(JSONArray items) {
        // Both fields point at the same array until a filter publishes a new one.
        this.items = items;
        filteredItems = items;
    }

    public void setListItemCallbackListener(OnFilterList listItemCallbackInterface) {
        this.filterListener = listItemCallbackInterface;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Tags the row with its position at bind time.
        holder.itemView.setTag(position);

        if (filterListener != null) {
            // The position is an index into filteredItems, not items, and is the one captured when
            // the row was bound.
            holder.itemView.setOnClickListener(view -> filterListener.filterList(filteredItems, position));
        }

        // Distance, divider and extra text are hidden on every row; only city and code are shown.
        holder.distanceText.setVisibility(View.GONE);
        try {
            JSONObject obj = filteredItems.getJSONObject(position);
            holder.nameText.setText(Utils.getString(obj, "city"));
            holder.addressText.setText(Utils.getString(obj, "code"));
            holder.dividerImage.setVisibility(View.GONE);
            holder.othersText.setVisibility(View.GONE);

        } catch (Exception exception) {
            // Any exception is logged without being rethrown, and the row may keep text from an
            // earlier bind.
            TraceUtils.logException(exception);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_frag_search_location, parent, false);
        return new MyViewHolder(v);
    }

    public interface OnFilterList {
        void filterList(JSONArray filteredList, int position);

        /**
         * Receives true when the filtered list is empty.
         */
        void noListFound(boolean found);
    }
}

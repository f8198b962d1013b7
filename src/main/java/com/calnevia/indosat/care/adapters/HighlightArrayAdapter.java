/*
 * Backs a contact suggestion list of JSON objects with "name" and "msisdn", colouring the part of
 * each number that matches the last query. setItems points originalItems and displayedItems at the
 * same array; ArrayFilter searches originalItems, records the lowercased query in lastQuery and
 * builds a new array, and publishResults swaps displayedItems to it. getCount, getItem and getView
 * read only displayedItems, so the superclass's own list stays unused. The filter computes results
 * on a worker thread while getView runs on the UI thread, and lock guards only access to
 * originalItems.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class HighlightArrayAdapter extends ArrayAdapter<JSONObject> {
    public final Object lock = new Object();
    public Context context;
    public LayoutInflater inflater;
    public JSONArray displayedItems = new JSONArray();
    /**
     * The unfiltered list; each query is matched against it, so widening a query after narrowing
     * it brings entries back.
     */
    public JSONArray originalItems;
    /**
     * Lowercased query of the last filtering pass, or null after an empty query; getView colours
     * matches of it.
     */
    public String lastQuery;
    public ArrayFilter filter;

    public HighlightArrayAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);

        this.context = context;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return (displayedItems != null) ? displayedItems.length() : 0;
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused afterwards.
        if (filter == null) {
            filter = new ArrayFilter();
        }

        return filter;
    }

    /**
     * Returns the full list, not the filtered one on screen.
     */
    public JSONArray getItems() {
        return originalItems;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view;
        TextView text, source;

        if (convertView == null) {
            view = inflater.inflate(R.layout.row_contact, parent, false);
        } else {
            view = convertView;
        }

        try {
            text = (TextView) view.findViewById(R.id.tvName);

            source = (TextView) view.findViewById(R.id.tvNumber);
        } catch (ClassCastException e) {
            // Turns a failed cast of either row view into an IllegalStateException carrying the
            // cause.
            throw new IllegalStateException(
                    "ArrayAdapter requires the resource ID to be a TextView", e);
        }

        JSONObject object = getItem(position);
        if (object != null) {
            source.setText(object.optString("msisdn"));
            text.setText(object.optString("name"));
            // An empty name hides its view, so the row shows only the number; both branches set
            // visibility because rows are recycled.
            if (TextUtils.isEmpty(object.optString("name")))
                text.setVisibility(View.GONE);
            else
                text.setVisibility(View.VISIBLE);
            String term = object.optString("msisdn");
            if (lastQuery != null && !lastQuery.isEmpty()) {
                // Both sides are lowercased, e.g. term "0812345" and query "234" give startPos 3
                // and endPos 6, so characters 3 to 5 are coloured.
                int startPos = term.toLowerCase(Locale.US).indexOf(lastQuery.toLowerCase(Locale.US));
                int endPos = startPos + lastQuery.length();

                if (startPos != -1) {
                    Spannable spannable = new SpannableString(term);
                    // A colour list with one empty state set applies pinkish_red in every state;
                    // the size -1 passed to the span leaves the text size unchanged.
                    ColorStateList blackColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{ContextCompat.getColor(context, R.color.pinkish_red)});
                    TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.NORMAL, -1, blackColor, null);
                    spannable.setSpan(highlightSpan, startPos, endPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    source.setText(spannable);
                } else {
                    source.setText(term);
                }
            } else {
                // With no query the plain number is shown, clearing any span left on a recycled
                // row.
                source.setText(term);
            }
        }

        return view;
    }

    public void setItems(JSONArray items) {
        originalItems = displayedItems = items;
    }

    @Override
    public JSONObject getItem(int position) {
        // An index outside the array yields null from optJSONObject, and getView then leaves the
        // row's old contents.
        return (displayedItems != null) ? displayedItems.optJSONObject(position) : new JSONObject();
    }

    @Override
    public int getPosition(JSONObject adapter) {
        return 0;
    }

    public class ArrayFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence prefix) {
            try {
                FilterResults results = new FilterResults();

                // When setItems was never called, the initial empty displayed array becomes the
                // full list.
                if (originalItems == null) {
                    synchronized (lock) {
                        originalItems = displayedItems;
                    }
                }

                // An empty query clears the highlight and publishes the full list.
                if (prefix == null || prefix.length() == 0) {
                    lastQuery = null;
                    JSONArray list;

                    synchronized (lock) {
                        list = originalItems;
                    }

                    results.values = list;
                    results.count = list.length();
                } else {
                    // Lowercased with the default locale, whereas getView matches with Locale.US.
                    String prefixString = prefix.toString().toLowerCase();
                    lastQuery = prefixString;

                    JSONArray values;

                    synchronized (lock) {
                        values = originalItems;
                    }

                    final int count = values.length();
                    JSONArray newValues = new JSONArray();

                    for (int i = 0; i < count; i++) {
                        JSONObject value = values.optJSONObject(i);

                        String valueText = value.optString("msisdn").toLowerCase();

                        // First match against the whole, non-splitted value
                        if (valueText.contains(prefixString)) {
                            newValues.put(value);
                        } else {
                            final String[] words = valueText.split(" ");
                            final int wordCount = words.length;

                            // Start at index 0, in case valueText starts with space(s)
                            for (int k = 0; k < wordCount; k++) {
                                if (words[k].contains(prefixString)) {
                                    newValues.put(value);
                                    break;
                                }
                            }
                        }
                    }

                    results.values = newValues;
                    results.count = newValues.length();
                }

                return results;
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
            // A non-object entry throws, and this result has null values and count 0, so
            // publishResults sets displayedItems to null and getCount then reports 0.
            return new FilterResults();
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            displayedItems = (JSONArray) results.values;

            // A non-empty result refreshes the list; an empty one invalidates it.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}

/*
 * Lists ManageNumber entries. Each row shows the number with a leading 0, a name chosen by
 * comparing the title with a query fixed at construction, an optional plan type, and a marker when
 * the number is the active one. Parent numbers are drawn in grey. One shared click listener is
 * attached to the rows, each of which carries its position as its tag, unless
 * hasLoggedInWithChildNumber(true) was called. Colors and the placeholder name are resolved once,
 * in the constructor.
 */
package com.calnevia.indosat.care.adapters;

import android.content.res.ColorStateList;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.model.ManageNumber;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectNumberAdapter extends RecyclerView.Adapter<SelectNumberAdapter.ManageNumberHolder> {
    public View.OnClickListener itemClickListener;
    public List<ManageNumber> numbers;
    public final String query;
    public final int greyishColor;
    public final int darkColor;
    public final String noNameText;
    public final String highlightPrefix;
    /**
     * Compared by substring against each row's msisdn in onBindViewHolder.
     */
    public String activeMsisdn = "";
    /**
     * When true, bind attaches no click listener, so rows bound after that get no tap handling
     * from the adapter.
     */
    public boolean loggedInWithChildNumber = false;

    public SelectNumberAdapter(MyIM3 im3, String query, String highlightPrefix, String activeMsisdn) {
        numbers = new ArrayList<>();
        itemClickListener = null;
        this.query = query;
        this.highlightPrefix = highlightPrefix;
        greyishColor = ContextCompat.getColor(im3, R.color.greyish);
        darkColor = ContextCompat.getColor(im3, R.color.dark);
        // Placeholder shown when a title is empty and the query is not.
        noNameText = im3.getResources().getString(R.string.nan);
        this.activeMsisdn = activeMsisdn;
    }

    public static class ManageNumberHolder extends RecyclerView.ViewHolder {
        public final TextView nameText, numberText, noNameText, planTypeText;
        public final ColorStateList nameTextColors, numberTextColors;

        public ManageNumberHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvName);
            noNameText = itemView.findViewById(R.id.tvNoName);
            numberText = itemView.findViewById(R.id.tvNumber);
            planTypeText = itemView.findViewById(R.id.tvPlanType);
            // The layout's own color lists are saved so that bind can restore them after a row was
            // greyed for a parent number.
            nameTextColors = nameText.getTextColors();
            numberTextColors = numberText.getTextColors();
        }
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    public List<ManageNumber> getItems() {
        return numbers;
    }

    public void hasLoggedInWithChildNumber(boolean isLoginWithChildNumber) {
        this.loggedInWithChildNumber = isLoginWithChildNumber;
    }

    public void setItems(List<ManageNumber> numbers) {
        this.numbers = numbers;
        SelectNumberAdapter.this.notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ManageNumberHolder holder, int position) {
        try {
            ManageNumber number = numbers.get(position);

            // For msisdn "8123" the row shows "08123".
            holder.numberText.setText(String.format("0%s", number.getMsisdn()));

            // The title is trimmed and compared ignoring case. An empty query is contained in
            // every string, so with an empty query every row takes this branch, even rows with
            // empty titles.
            if (number.getTitle().trim().toLowerCase().contains(query.toLowerCase())) {
                holder.noNameText.setVisibility(View.GONE);
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText(number.getTitle());
                // An exact match replaces the title with the prefix in grey #aaaaaa, a space, then
                // the query as passed: query "home" on title "Home" shows the prefix followed by
                // "home".
                if (number.getTitle().trim().equalsIgnoreCase(query)) {
                    holder.nameText.setVisibility(View.VISIBLE);
                    String color = "<font color=" + "#aaaaaa" + ">";
                    String text = color + highlightPrefix + "</font>";
                    holder.nameText.setText(Html.fromHtml(text + " " + query));
                }
            } else {
                holder.nameText.setVisibility(View.GONE);
                holder.noNameText.setVisibility(View.VISIBLE);
                holder.noNameText.setText(number.getTitle());
                // An empty title reaches this check only when the query is not empty. It then
                // shows the greyish placeholder, while any other title is drawn in the dark color.
                if (number.getTitle().isEmpty()) {
                    holder.noNameText.setTextColor(greyishColor);
                    holder.noNameText.setText(noNameText);
                } else {
                    holder.noNameText.setTextColor(darkColor);
                }
            }

            // A null or empty service type hides the plan label.
            if (TextUtils.isEmpty(number.getServiceType())) {
                holder.planTypeText.setVisibility(View.GONE);
            } else {
                holder.planTypeText.setText(number.getServiceType());
                holder.planTypeText.setVisibility(View.VISIBLE);
            }
            // The shared listener can read this tag to tell which row was tapped.
            holder.itemView.setTag(position);

            if (!loggedInWithChildNumber) {
                holder.itemView.setOnClickListener(itemClickListener);
            }

            // Substring check: an active value of "628123" marks the row for msisdn "8123". Both
            // name views get the marker, since either one may be the visible view.
            if (activeMsisdn.contains(number.getMsisdn())) {
                holder.nameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.number_active_red, 0, 0, 0);
                holder.noNameText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.number_active_red, 0, 0, 0);
            } else {
                holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.noNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // Greying touches only nameText and numberText; noNameText keeps the color set above.
            if (number.isParentMSISDN()) {
                holder.nameText.setTextColor(greyishColor);
                holder.numberText.setTextColor(greyishColor);
            } else {
                holder.nameText.setTextColor(holder.nameTextColors);
                holder.numberText.setTextColor(holder.numberTextColors);
            }
        } catch (Exception e) {
            // Any exception is logged without being rethrown, and the row stays partly bound.
            TraceUtils.logException(e);
        }
    }

    @NonNull
    @Override
    public ManageNumberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_frag_select, parent, false);
        return new ManageNumberHolder(row);
    }
}

/*
 * RecyclerView adapter that draws a calendar grid from DateModel cells of three kinds: week header
 * labels, dated day cells and blank filler cells. A day is drawn as selected when it falls on the
 * same calendar day as selectedDate, and taps on enabled dated cells are passed to the listener.
 * setItems only swaps the list reference, so callers must trigger the RecyclerView notify methods
 * themselves for the change to show.
 */
package com.calnevia.indosat.care.controls.customcalander.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.customcalander.CalendarUtils;
import com.calnevia.indosat.care.controls.customcalander.models.DateModel;
import com.calnevia.indosat.care.dialogs.CustomDatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder> {

    public Date selectedDate;
    public Context context;
    public CustomDatePickerDialog.IOnDateSelected listener;
    public List<DateModel> items = new ArrayList<>();
    /**
     * Set during binding to the last position whose date matched selectedDate; it stays -1 until
     * such a cell is bound and is not reset when other cells bind.
     */
    public int selectedPosition = -1;

    @Override
    public int getItemCount() {
        // A null list reports zero cells, so onBindViewHolder is not reached for it.
        if (items != null)
            return items.size();
        return 0;
    }

    public DateAdapter(Context cxt, List<DateModel> items, Date selectedDate, CustomDatePickerDialog.IOnDateSelected listener) {
        this.context = cxt;
        this.items = items;
        this.selectedDate = selectedDate;
        this.listener = listener;
    }


    public void setItems(List<DateModel> items) {
        this.items = items;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week_text, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull DateAdapter.ViewHolder holder, int position) {
        DateModel date = items.get(position);

        // Header cells are checked first, so a header is never drawn as a day even if it carries a
        // date.
        if (date.isWeek()) {
            holder.dateText.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.dateText.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.dateText.setText(date.getItem());

        } else if (date.getDate() != null) {

            holder.dateText.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));

            Calendar cal = Calendar.getInstance();
            cal.setTime(date.getDate());

            holder.dateText.setText(String.valueOf(date.getMonthOfDate()));

            // The match is by day only, because checkDatesAreEqual compares yyyyMMdd strings; 9:00
            // and 18:00 on the same day both count as selected.
            if (selectedDate != null && CalendarUtils.checkDatesAreEqual(selectedDate, date.getDate())) {
                selectedPosition = position;
                holder.dateText.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle));
                holder.dateText.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                // Holders are recycled, so this clears a circle left over from a previously
                // selected cell before the colour is chosen.
                holder.dateText.setBackground(null);
                if (date.isEnabled()) {
                    holder.dateText.setTextColor(ContextCompat.getColor(context, R.color.black));
                } else {
                    // Disabled days get a lighter colour, and the click handler below ignores
                    // them.
                    holder.dateText.setTextColor(ContextCompat.getColor(context, R.color.black20));
                }
            }

        } else {
            holder.dateText.setBackground(null);
            holder.dateText.setText("");
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;

        public ViewHolder(@NonNull @NotNull View view) {
            super(view);
            dateText = (TextView) view.findViewById(R.id.tvDate);

            view.setOnClickListener(v -> {
                // The position can be NO_POSITION while the list is being changed, so it is
                // checked before indexing items.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION && items.get(position).getDate() != null
                        && items.get(position).isEnabled()) {
                    // The adapter never changes selectedDate itself; the listener gets the tapped
                    // date.
                    listener.onDateSelected(items.get(position).getDate());
                }
            });

        }
    }
}

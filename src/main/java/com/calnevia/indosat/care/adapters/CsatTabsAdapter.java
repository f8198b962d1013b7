/*
 * Shows a row of text tabs from a list of strings and tracks a single selected tab. A tap first
 * forwards the view to the supplied listener, then records the tapped position and rebinds every
 * row. The rebind paints the selected tab white on primary red and the others in muted colors.
 */
package com.calnevia.indosat.care.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

import java.util.List;

public class CsatTabsAdapter extends RecyclerView.Adapter<CsatTabsAdapter.ViewHolder> {
  public List<String> items;
  public Context context;
  public View.OnClickListener itemClickListener;
  /**
   * -1 means no tab is selected; any position not equal to this value binds as unselected.
   */
  public int selectedPosition = -1;

  public CsatTabsAdapter(Context context, List<String> items, View.OnClickListener itemClickListener) {
    this.context = context;
    this.items = items;
    this.itemClickListener = itemClickListener;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_csat_tab_view, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.textView.setText(items.get(position));
    if (selectedPosition == position) {
      holder.textView.setTextColor(ContextCompat.getColor(context, R.color.white));
      // SRC_IN tints the existing background drawable; the else branch resets the tint because
      // holders are reused.
      holder.textView.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.red_primary), PorterDuff.Mode.SRC_IN);
    } else {
      holder.textView.setTextColor(ContextCompat.getColor(context, R.color.black50));
      holder.textView.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.black10), PorterDuff.Mode.SRC_IN);
    }
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  public int getSelectedItemPosition() {
    return selectedPosition;
  }

  public class ViewHolder
          extends RecyclerView.ViewHolder {
    public CustomTextView textView;

    public ViewHolder(View itemView) {
      super(itemView);
      textView = (CustomTextView) itemView.findViewById(R.id.tvTab);

      itemView.setOnClickListener(view -> {
        // The listener runs before selectedPosition changes, so a getSelectedItemPosition call
        // inside it returns the previous selection.
        itemClickListener.onClick(view);
        selectedPosition = getAdapterPosition();
        notifyDataSetChanged();
      });
    }
  }
}

/*
 * Shows a list of strings as numbered rows, each with a 1-based number and the string itself. The
 * constructor keeps the given list and the MyIM3 context. onCreateViewHolder uses that context to
 * inflate each row, and onBindViewHolder fills the row in by position.
 */
package com.calnevia.indosat.care.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.CustomTextView;

import java.util.ArrayList;

public class PaymentLongDescriptionAdapter extends RecyclerView.Adapter<PaymentLongDescriptionAdapter.PaymentLongDescriptionHolder> {

    public ArrayList<String> items = new ArrayList<>();

    public MyIM3 context;

    public PaymentLongDescriptionAdapter(MyIM3 context, ArrayList<String> messagesList) {
        this.context=context;
        // Stored by reference and must be non-null, since getItemCount calls size on it.
        this.items = messagesList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentLongDescriptionHolder holder, int position) {
        String desc=items.get(position);
        // The row text is also kept as the view's tag, so code holding the view can read it back.
        holder.tvDescription.setTag(desc);
        holder.tvDescription.setText(desc);
        // Position 0 shows "1." and position 4 shows "5.".
        holder.tvCount.setText(String.format("%d.", position +1));

    }

    @NonNull
    @Override
    public PaymentLongDescriptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row to the parent rather than the
        // inflater.
        return new PaymentLongDescriptionHolder(
                LayoutInflater.from(context).inflate(R.layout.inflate_payement_description, parent, false));

    }

    public static class PaymentLongDescriptionHolder extends RecyclerView.ViewHolder {
        public final CustomTextView tvDescription;
        public final CustomTextView tvCount;
        public PaymentLongDescriptionHolder(@NonNull View itemView) {
            super(itemView);
            tvDescription = (CustomTextView) itemView.findViewById(R.id.tvLongDescription);
            tvCount = (CustomTextView) itemView.findViewById(R.id.tvDescriptionCount);
        }
    }

}

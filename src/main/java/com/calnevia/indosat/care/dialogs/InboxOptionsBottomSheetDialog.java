/*
 * Bottom sheet with delete-all and delete-selected options. Tapping either one closes the sheet
 * and passes the tapped view to the caller's listener, which tells the two apart by id. The layout
 * is built once in the constructor, and with a null listener neither option responds.
 */
package com.calnevia.indosat.care.dialogs;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.R;

public class InboxOptionsBottomSheetDialog extends BottomSheetDialog {
    public final View.OnClickListener clickListener;

    public InboxOptionsBottomSheetDialog(@NonNull Context context, View.OnClickListener clickListener) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        this.clickListener = clickListener;
        View view = View.inflate(getContext(), R.layout.bottomsheet_inbox_options, null);

        if (clickListener != null) {
            View tvDeleteAll = view.findViewById(R.id.tvDeleteAll);
            tvDeleteAll.setOnClickListener(v -> {
                dismiss();
                this.clickListener.onClick(v);
            });

            View tvDeleteSelcted = view.findViewById(R.id.tvDeleteSelcted);
            tvDeleteSelcted.setOnClickListener(v -> {
                dismiss();
                this.clickListener.onClick(v);
            });
        }

        setContentView(view);
    }
}

/*
 * Shows a bottom sheet with up to three package option rows. A flag of exactly "N" hides its row.
 * Each tap dismisses the sheet and then passes the tapped view to one shared listener, so callers
 * tell the rows apart by view id.
 */
package com.calnevia.indosat.care.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.R;

public class ContentOptionsBottomSheetDialog extends BottomSheetDialog {
    public final View.OnClickListener listener;

    public ContentOptionsBottomSheetDialog(@NonNull Context context, View.OnClickListener listener, String btn1flag, String btn2flag, String btn3flag, boolean showCart) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        this.listener = listener;
        View view = View.inflate(getContext(), R.layout.bottomsheet_package_options, null);
        TextView tvDea = view.findViewById(R.id.tvDeactivate);
        TextView tvChange = view.findViewById(R.id.tvChange);
        TextView tvMainten = view.findViewById(R.id.tvExtra);

        // A null, empty or other flag keeps the row; for Deactivate and Change the whole parent
        // container is hidden, not just the text.
        if (!TextUtils.isEmpty(btn1flag) && btn1flag.equals("N")) {
            ((ViewGroup) tvDea.getParent()).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(btn2flag) && btn2flag.equals("N")) {
            ((ViewGroup) tvChange.getParent()).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(btn3flag) && btn3flag.equals("N")) {
            tvMainten.setVisibility(View.GONE);
        }

        // The second child of the Deactivate row's container follows the Change row's visibility,
        // and falls back to tvMainten's when the Change row is not visible.
        int vis = ((View) tvChange.getParent()).getVisibility() == View.VISIBLE ? View.VISIBLE : tvMainten.getVisibility();
        ((ViewGroup) tvDea.getParent()).getChildAt(1).setVisibility(vis);
        ((ViewGroup) tvChange.getParent()).getChildAt(1).setVisibility(tvMainten.getVisibility());

        // With a null listener the rows are shown but do nothing when tapped; otherwise the sheet
        // is dismissed before the listener runs.
        if (listener != null) {
            tvDea.setOnClickListener(v -> {
                dismiss();
                this.listener.onClick(v);
            });
            tvChange.setOnClickListener(v -> {
                dismiss();
                this.listener.onClick(v);
            });
            tvMainten.setOnClickListener(v -> {
                dismiss();
                this.listener.onClick(v);
            });
        }

        setContentView(view);
    }
}

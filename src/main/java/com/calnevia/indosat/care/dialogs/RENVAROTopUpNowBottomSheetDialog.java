/*
 * Bottom sheet prompting a top-up, with its text taken from the lowbalance field of the given
 * JSON, or empty when the field is absent. Both the close icon and the top-up button dismiss the
 * sheet and forward the tapped view, so the caller's listener also sees closes and must tell them
 * apart by id. A null listener leaves both inert.
 */
package com.calnevia.indosat.care.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.R;

import org.json.JSONObject;

public class RENVAROTopUpNowBottomSheetDialog extends BottomSheetDialog {
    public final View.OnClickListener clickListener;
    public final JSONObject jsonData;

    public RENVAROTopUpNowBottomSheetDialog(@NonNull Context context, View.OnClickListener clickListener, JSONObject jsonData) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        this.clickListener = clickListener;
        this.jsonData = jsonData;
        View view = View.inflate(getContext(), R.layout.bottomsheet_renvaro_topup_now, null);

        ((TextView) view.findViewById(R.id.tvDesc)).setText(jsonData.optString("lowbalance"));

        if (clickListener != null) {
            View ivClose = view.findViewById(R.id.ivClose);
            ivClose.setOnClickListener(v -> {
                dismiss();
                this.clickListener.onClick(v);
            });

            View pictureButton = view.findViewById(R.id.btTopUpNow);
            pictureButton.setOnClickListener(v -> {
                dismiss();
                this.clickListener.onClick(v);
            });
        }

        setContentView(view);
    }

    /**
     * Maps straight onto setCancelable. BottomSheetDialog ties hide-by-drag to it, and it also
     * controls back presses and outside taps.
     */
    public void setDraggingEnabled(boolean isDraggingEnabled) {
        if (isDraggingEnabled) {
            setCancelable(true);
        } else {
            setCancelable(false);
        }
    }
}

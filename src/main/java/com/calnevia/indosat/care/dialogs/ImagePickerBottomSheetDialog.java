/*
 * Shows a bottom sheet offering photo and gallery choices, or photo and file choices in PDF mode,
 * and hands the tapped option to the caller's click listener after closing the sheet. Callers set
 * the mode with showPdfFiles before calling showDialog, because showDialog reads pdfMode while it
 * builds the view. Each showDialog call inflates and sets a fresh layout.
 */
package com.calnevia.indosat.care.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.Utils;

public class ImagePickerBottomSheetDialog extends BottomSheetDialog {
    public final View.OnClickListener clickListener;
    public Context context;
    public boolean pdfMode;

    public ImagePickerBottomSheetDialog(@NonNull Context context, View.OnClickListener clickListener) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        this.context = context;
        this.clickListener = clickListener;
    }

    public void showDialog() {
        // Falls back to the dialog's own context when the stored one fails Utils.isInValidContext.
        // If both fail, no content is set, but show() still runs below.
        context = Utils.isInValidContext(context)?getContext():context;
        if (!Utils.isInValidContext(context)) {
            View view = View.inflate(context, R.layout.bottomsheet_imagepicker, null);

            TextView title = view.findViewById(R.id.tvTitle);
            TextView tvPhoto = view.findViewById(R.id.tvPhoto);
            TextView tvGallery = view.findViewById(R.id.tvGallery);
            TextView tvFile = view.findViewById(R.id.tvFile);
            ImageView ivClose = view.findViewById(R.id.ivClose);

            // PDF mode swaps the title, reveals the file row and hides the gallery row. Otherwise
            // the layout's own visibility stands.
            if (pdfMode) {
                title.setText(context.getResources().getString(R.string.add_file));
                tvFile.setVisibility(View.VISIBLE);
                tvGallery.setVisibility(View.GONE);
            }

            // With a null listener no row is wired, so even the close icon does nothing.
            if (clickListener != null) {

                ivClose.setOnClickListener(v -> dismiss());
                // Dismissing first and then forwarding the tapped view lets the caller tell the
                // options apart by view id.
                tvPhoto.setOnClickListener(v -> {
                    dismiss();
                    clickListener.onClick(v);
                });
                tvGallery.setOnClickListener(v -> {
                    dismiss();
                    clickListener.onClick(v);
                });
                tvFile.setOnClickListener(v -> {
                    dismiss();
                    clickListener.onClick(v);
                });
            }

            setContentView(view);
        }

        show();
    }

    /**
     * Only stores the flag. It takes effect on the next showDialog call.
     */
    public void showPdfFiles(boolean isPdf) {
        pdfMode = isPdf;
    }
}

/*
 * Builds a bottom sheet of package options whose visible rows depend on whether the subscription
 * is active and on the product's flags. Every option row dismisses the sheet and then passes the
 * clicked view to the caller's listener, which tells the options apart by view. All wiring and
 * visibility are set once in the constructor, before the layout becomes the sheet's content.
 */
package com.calnevia.indosat.care.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.Utils;

public class PackageOptionsBottomSheetDialog extends BottomSheetDialog {

    public String title = "";
    public boolean isActiveSubscription = false;
    public final View.OnClickListener clickListener;

    /**
     * Each display flag hides its row only when it equals "N" exactly; null, empty or any other
     * value keeps the row. isRenewApplicable matters only for an active subscription.
     */
    public PackageOptionsBottomSheetDialog(@NonNull Context context, View.OnClickListener onClickListener, String pageTitle, String displayDeactivate, String displayChange, String displayExtra, String unsubscribe, boolean isRenewApplicable, boolean isActiveSubscription) {
        super(context, R.style.CustomBottomSheetDialogTheme);

        this.clickListener = onClickListener;
        this.title = pageTitle;
        this.isActiveSubscription = isActiveSubscription;

        View layout = View.inflate(getContext(), R.layout.bottomsheet_package_options, null);

        TextView tvTitle = layout.findViewById(R.id.tvTitle);
        TextView tvDeactivate = layout.findViewById(R.id.tvDeactivate);
        TextView tvChange = layout.findViewById(R.id.tvChange);
        TextView tvExtra = layout.findViewById(R.id.tvExtra);
        TextView tvUnsubscribe = layout.findViewById(R.id.tvUnsubscribe);
        TextView tvRenew = layout.findViewById(R.id.tvRenewSubscription);
        ImageView ivClose = layout.findViewById(R.id.ivClose);

        if (!Utils.isNullOrEmpty(title)) {
            tvTitle.setText(title);
        }

        // With a null listener no click handlers are set, including the close icon's.
        if (onClickListener != null) {
            // Each option closes the sheet and hands the click to the caller
            tvDeactivate.setOnClickListener(v -> {
                dismiss();
                clickListener.onClick(v);
            });
            tvChange.setOnClickListener(v -> {
                dismiss();
                clickListener.onClick(v);
            });
            tvExtra.setOnClickListener(v -> {
                dismiss();
                clickListener.onClick(v);
            });
            tvUnsubscribe.setOnClickListener(v -> {
                dismiss();
                clickListener.onClick(v);
            });
            tvRenew.setOnClickListener(v -> {
                dismiss();
                clickListener.onClick(v);
            });
            ivClose.setOnClickListener(v -> dismiss());
        }

        // Visibility is set on each text view's parent, so the whole row hides or shows. An active
        // subscription keeps only unsubscribe and renew, subject to their flags. For example,
        // unsubscribe "N" with isRenewApplicable true leaves only the renew row.
        if (isActiveSubscription) {
            ((ViewGroup) tvDeactivate.getParent()).setVisibility(View.GONE);
            ((ViewGroup) tvChange.getParent()).setVisibility(View.GONE);
            ((ViewGroup) tvExtra.getParent()).setVisibility(View.GONE);
            if(!TextUtils.isEmpty(unsubscribe) && unsubscribe.equals("N")){
                ((ViewGroup) tvUnsubscribe.getParent()).setVisibility(View.GONE);
            }
            // When renew does not apply, its row is hidden.
            if(!isRenewApplicable){
                ((ViewGroup) tvRenew.getParent()).setVisibility(View.GONE);
            }
        } else {
            ((ViewGroup) tvDeactivate.getParent()).setVisibility(View.VISIBLE);
            ((ViewGroup) tvChange.getParent()).setVisibility(View.VISIBLE);
            ((ViewGroup) tvExtra.getParent()).setVisibility(View.VISIBLE);
            ((ViewGroup) tvUnsubscribe.getParent()).setVisibility(View.GONE);
            ((ViewGroup) tvRenew.getParent()).setVisibility(View.GONE);

            // need to check the product property values need to set hide
            if(!TextUtils.isEmpty(displayDeactivate) && displayDeactivate.equals("N")){
                ((ViewGroup) tvDeactivate.getParent()).setVisibility(View.GONE);
            }
            // In the inactive case, unsubscribe and renew are always hidden, and deactivate,
            // change and extra start visible until their own "N" flag hides them.
            if(!TextUtils.isEmpty(displayChange) && displayChange.equals("N")){
                ((ViewGroup) tvChange.getParent()).setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(displayExtra) && displayExtra.equals("N")){
                // This hides the parent row, as the other options do.
                ((ViewGroup) tvExtra.getParent()).setVisibility(View.GONE);
            }
        }

        setContentView(layout);
    }
}

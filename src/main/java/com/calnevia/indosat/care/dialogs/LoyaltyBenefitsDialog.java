/*
 * Non-cancelable bottom sheet listing loyalty benefits. It sets the host language, shows the given
 * title, and adds one item row per JSON object in the benefits array. Each row shows that object's
 * title and description and hides whichever of them is empty. The close listener receives the
 * dialog itself.
 */
package com.calnevia.indosat.care.dialogs;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.databinding.ItemImpoinBenefitsBinding;
import com.calnevia.indosat.care.databinding.PopupImpoinBenefitsBinding;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import support.app.ui.dialog.listeners.LoyaltyBenefitsCloseListener;
import support.app.ui.dialog.listeners.LoyaltyBenefitsShowListener;

import org.json.JSONArray;

public class LoyaltyBenefitsDialog extends BottomSheetDialog {

    public String title = "";
    public static final int DEFAULT_VALUE = 0;
    /**
     * Kept as passed in. The item loop reads from this field after checking the oBenefits
     * parameter, which holds the same array.
     */
    public final JSONArray benefits;

    public LoyaltyBenefitsDialog(@NonNull Context context, String title, JSONArray oBenefits) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        setOnShowListener(LoyaltyBenefitsShowListener.INSTANCE);
        // Selects English only when the stored language equals "en" ignoring case, otherwise "id".
        // Failures are logged and construction continues.
        try {
            ((BaseActivity) context).changeLanguage(!AppPreferences.getInstance(context).getFromStore("language").equalsIgnoreCase("en") ? "id" : "en");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        benefits = oBenefits;
        this.title = title;
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Elements that are not JSON objects are skipped. If any step throws, the error is
        // logged and setContentView is never reached, leaving the sheet without this content.
        try {
            PopupImpoinBenefitsBinding impoinBenefitsBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_impoin_benefits, null, false);
            impoinBenefitsBinding.tvDialogTitle.setText(this.title);
            impoinBenefitsBinding.ivClose.setOnClickListener(new LoyaltyBenefitsCloseListener(this));

            View v = impoinBenefitsBinding.getRoot();

            // A null or empty array leaves layoutBenefits empty, while the sheet still shows its
            // title and close button.
            if (oBenefits != null && oBenefits.length() > 0) {
                for (int i = 0; i < benefits.length(); i++) {
                    if (benefits.optJSONObject(i) == null) continue;
                    ItemImpoinBenefitsBinding itemImpoinBenefitsBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_impoin_benefits, null, false);

                    // optString returns "" for a missing key, so an absent title or description
                    // leads to its view being hidden below.
                    itemImpoinBenefitsBinding.tvTitle.setText(benefits.getJSONObject(i).optString("title"));
                    itemImpoinBenefitsBinding.tvMessage.setText(benefits.getJSONObject(i).optString("description"));

                    if (Utils.isNullOrEmpty(benefits.getJSONObject(i).optString("title")))
                        itemImpoinBenefitsBinding.tvTitle.setVisibility(View.GONE);

                    if (Utils.isNullOrEmpty(benefits.getJSONObject(i).optString("description")))
                        itemImpoinBenefitsBinding.tvMessage.setVisibility(View.GONE);

                    // Rows are appended in array order beneath any existing children of
                    // layoutBenefits.
                    impoinBenefitsBinding.layoutBenefits.addView(itemImpoinBenefitsBinding.getRoot());
                }
            }

            setContentView(v);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }
}

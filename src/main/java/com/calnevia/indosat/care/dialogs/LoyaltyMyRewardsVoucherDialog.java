/*
 * Shows a bottom-sheet popup for one reward voucher, with its product name, voucher code and
 * expiry date read from a JSON string in the fragment arguments. Callers create it with
 * newInstance, passing a Bundle with "requestId" and "data", and must call setOnClickListener
 * before the view is created, because onCreateView hands the stored listener to the copy button
 * only once. The OK and close buttons get listener objects that hold this dialog and the request
 * id, and the OK listener also holds the parsed JSON. show and closeDialog use state-loss-tolerant
 * operations and log any failure.
 */
package com.calnevia.indosat.care.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.databinding.PopupLoyaltyMyrewardsVoucherDialogBinding;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.listeners.ViewPostTask;
import app.listeners.VoucherOkClickListener;
import app.listeners.VoucherCloseClickListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rewards popup
 *
 */

public class LoyaltyMyRewardsVoucherDialog extends BottomSheetDialogFragment {
    /**
     * Used as the requestId when the arguments carry none.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Read only once, in onCreateView, so setting it after the view exists does not reach the copy
     * button.
     */
    public View.OnClickListener clickListener;
    /**
     * Stored by setIDialogListener but never read in this class; the button listeners receive the
     * whole dialog instance.
     */
    public IDialogCallbacks dialogListener;

    public static LoyaltyMyRewardsVoucherDialog newInstance(Bundle args) {
        LoyaltyMyRewardsVoucherDialog liveGasDialog = new LoyaltyMyRewardsVoucherDialog();
        liveGasDialog.setArguments(args);
        return liveGasDialog;
    }

    public void closeDialog() {
        try {
            // Unlike plain dismiss, this does not throw after the host has saved its state; any
            // other failure is only logged.
            dismissAllowingStateLoss();
        } catch (Exception e){
            TraceUtils.logException(e);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        // The stored "language" value is matched without regard to case, so "EN" gives "en" and
        // any other value gives "id". If the cast or lookup fails, the failure is logged and the
        // dialog keeps the current locale.
        try {
            ((BaseActivity)getActivity()).changeLanguage(AppPreferences.getInstance(getActivity()).getFromStore("language").equalsIgnoreCase("en")?"en":"id");
        } catch (Exception e) {
           TraceUtils.logException(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PopupLoyaltyMyrewardsVoucherDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.popup_loyalty_myrewards_voucher_dialog, container, false);
        try {
            Bundle bundle = getArguments();
            int requestId = Utils.getBundleInt("requestId", bundle, DEFAULT_INT);
            String data = Utils.getBundleString("data", bundle, "");

            // Starts as an empty object so that missing or malformed data still fills the views,
            // with optString returning "" for each absent key.
            JSONObject jsonObject = new JSONObject();
            if (!Utils.isNullOrEmpty(data)) {
                try {
                    jsonObject = new JSONObject(data);
                } catch (JSONException e) {
                    TraceUtils.logException(e);
                }
            }

            binding.tvProductName.setText(Utils.getString(jsonObject, "productname"));
            String vouchercode = jsonObject.optString("vouchercode");

            binding.tvVoucher.setText(vouchercode);
            // Keeps the code on the view itself, where a click listener, which only receives the
            // clicked View, can read it back.
            binding.tvCopy.setTag(vouchercode);
            // If setOnClickListener was never called, this is null and the copy button gets no
            // handler.
            binding.tvCopy.setOnClickListener(clickListener);

            binding.tvOK.setOnClickListener(new VoucherOkClickListener(this, requestId, jsonObject));
            binding.ivClose.setOnClickListener(new VoucherCloseClickListener(this, requestId));
            // The expiry is read under the key "voucherexpriydate" and reformatted from the
            // "yyyy/MM/dd HH:mm:ss" pattern to the "dd MMM yyyy" pattern.
            String parsedDate = DateTimeUtils.getParsedDate(jsonObject.optString("voucherexpriydate"), "yyyy/MM/dd HH:mm:ss", "dd MMM yyyy");
            binding.tvExpiresOn.setText(getActivity().getResources().getString(R.string.expireson,parsedDate));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            View view = getView();
            if (view != null) {
                // Posting queues the task to run on the UI thread after onStart has returned, not
                // during it.
                view.post(new ViewPostTask(view));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void setIDialogListener(IDialogCallbacks dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // This replaces DialogFragment's own show with a commit that tolerates saved state, so
            // showing late logs instead of crashing.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e){
            TraceUtils.logException(e);
        }

    }
}

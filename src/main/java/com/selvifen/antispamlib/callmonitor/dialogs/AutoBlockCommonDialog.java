/*
 * Shows a bottom sheet that asks the user to turn on automatic blocking of calls or SMS. Arguments
 * from newInstance are copied into fields in onCreate. onCreateView then inflates the binding and
 * picks the content: a fixed error variant when the stored auto-block API flag is off, otherwise
 * the given title and subtitle. Tapping OK records the matching enabled flag in AppPreference,
 * passes the type to the listener and closes the sheet. The update and show methods touch the
 * views only while the binding exists, between onCreateView and onDestroyView.
 */
package com.selvifen.antispamlib.callmonitor.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.storage.AppPreference;
import com.selvifen.antispamlib.databinding.DialogCommonAutoblockBinding;

public class AutoBlockCommonDialog extends BaseBottomDialog {
    public static final String ARG_TITLE = "title";
    public static final String ARG_SUBTITLE = "subtitle";
    public static final String TYPE = "type";
    /**
     * Holds the inflated views; it is null before onCreateView and again after onDestroyView, and
     * the update methods check for that.
     */
    public DialogCommonAutoblockBinding binding;
    /**
     * Set through setOnDialogActionListener; the OK handler calls it without a null check, so it
     * has to be set before the user can tap OK.
     */
    public OnDialogActionListener actionListener;
    public String title;
    public String subtitle;
    public Integer mType;
    public Context mContext;


    public interface OnDialogActionListener {
        void onActionClicked(int type);
    }

    /**
     * Only non-null values go into the bundle, so a null type leaves TYPE absent and onCreate
     * later reads it as 0.
     */
    public static AutoBlockCommonDialog newInstance(String title, String message, Integer type) {
        AutoBlockCommonDialog dialog = new AutoBlockCommonDialog();
        Bundle args = new Bundle();
        if (title != null) args.putString(ARG_TITLE, title);
        if (message != null) args.putString(ARG_SUBTITLE, message);
        if (type != null) args.putInt(TYPE, type);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            subtitle = getArguments().getString(ARG_SUBTITLE);
            // getInt returns 0 when TYPE is absent; with 0 the OK button writes no preference but
            // still passes 0 to the listener.
            mType = getArguments().getInt(TYPE);
        }
    }

    /**
     * Should be called before the view is created; the error variant reads its strings through
     * mContext when it is set, and through the fragment's context otherwise.
     */
    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogCommonAutoblockBinding.inflate(inflater, container, false);

        setupDialog();
        setupClickListeners();

        dialogSettings();
        return binding.getRoot();
    }

    private void setupDialog() {
            setupSuccessDialog();
    }

    private void setupSuccessDialog() {
        // Reads autoblockapienabled, which defaults to false. When it is false the passed title
        // and subtitle are ignored: the icon switches to the error drawable, the subtitle and
        // cancel button are hidden, and the title and OK label come from string resources.
        boolean isAutoBlockFeatureOn = AppPreference.Companion.getInstance(requireContext()).getBooleanFromStore("autoblockapienabled", false);
        if (!isAutoBlockFeatureOn){
            binding.ivStatusIcon.setImageResource(R.drawable.ic_error_sdk);
            binding.tvSubtitle.setVisibility(View.GONE);
            binding.btnCancel.setVisibility(View.GONE);
            Context textContext = mContext != null ? mContext : requireContext();
            binding.tvTitle.setText(textContext.getString(R.string.tfwba));
            binding.btnOk.setText(textContext.getString(R.string.okay));
        } else {
            if (title != null) {
                binding.tvTitle.setText(title);
            }
            if (subtitle != null) {
                binding.tvSubtitle.setText(subtitle);
            }
        }

    }

    private void setupClickListeners() {
        binding.btnOk.setOnClickListener(v -> {
            // 1 = auto block calls, 2 = auto block SMS
            if (mType == 1) {
                AppPreference.Companion.getInstance(requireContext()).addBooleanToStore("enabledautoblockcall", true);
            } else if (mType == 2) {
                AppPreference.Companion.getInstance(requireContext()).addBooleanToStore("enabledautoblocksms", true);
            }
            // Runs after the preference write, so a listener that reads enabledautoblockcall or
            // enabledautoblocksms already sees true for type 1 or 2.
            actionListener.onActionClicked(mType);
            closeDialog();
        });
        binding.closeButton.setOnClickListener(v -> {
            closeDialog();
        });
        binding.btnCancel.setOnClickListener(v -> {
            closeDialog();
        });

    }

    public void setOnDialogActionListener(OnDialogActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy and turns the update methods into
        // no-ops until a new view is created.
        binding = null;
    }

    /**
     * Each update method changes only the current view; the text is not stored in title or
     * subtitle, so a recreated view shows the argument values again.
     */
    public void updateTitle(String title) {
        if (binding != null) {
            binding.tvTitle.setText(title);
        }
    }

    public void updateSubtitle(String subtitle) {
        if (binding != null) {
            binding.tvSubtitle.setText(subtitle);
        }
    }

    public void updateStatusIcon(int iconResId) {
        if (binding != null) {
            binding.ivStatusIcon.setImageResource(iconResId);
        }
    }

    public void updateActionButtonText(String text) {
        if (binding != null) {
            binding.btnOk.setText(text);
        }
    }

    public void showCancelButton(boolean show) {
        if (binding != null) {
            binding.btnCancel.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showSubtitle(boolean show) {
        if (binding != null) {
            binding.tvSubtitle.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

}

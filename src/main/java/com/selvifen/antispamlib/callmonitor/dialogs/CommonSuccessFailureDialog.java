/*
 * Shows a feedback-confirmation bottom sheet whose texts come from the bundle built by
 * newInstance. onCreate copies the arguments into fields. onCreateView inflates the layout and
 * looks up the views, fills them with the success icon, the given or default texts and an optional
 * button label, then applies the base dialog settings. The action and close buttons both notify an
 * optional listener, dismiss the sheet and finish the activity given to setActivity.
 */
package com.selvifen.antispamlib.callmonitor.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.controls.CustomButton;
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView;

public class CommonSuccessFailureDialog extends BaseBottomDialog {
    public static final String ARG_TITLE = "title";
    public static final String ARG_SUBTITLE = "subtitle";
    public static final String ARG_BUTTON_TEXT = "button_text";
    public static final String FEED_BACK_CALL = "feedBack_call";
    public static final String CALL_TYPE = "call_type";
    public static final String MSISDN = "msisdn";
    public AppCompatActivity mActivity;

    public ImageView statusIconImageView;
    public CustomTextView titleTextView;
    public CustomTextView subtitleTextView;
    public CustomButton actionButton;
    public AppCompatImageView closeButton;

    public OnDialogActionListener actionListener;
    public String title;
    public String subtitle;
    public String buttonText;
    public String mMsisdn;
    public Boolean feedBackCall;
    public Integer callType;


    public interface OnDialogActionListener {
        void onActionClicked();
    }

    /**
     * Builds an empty bundle: the title falls back to the default text, the subtitle keeps the
     * layout's content, callType reads as 0 and feedBackCall as false.
     */
    public static CommonSuccessFailureDialog newInstance() {
        return newInstance(null, null, null, null, null,
                null);
    }

    /**
     * Null arguments are left out of the bundle rather than stored, so onCreate sees the defaults
     * that getBoolean and getInt supply.
     */
    public static CommonSuccessFailureDialog newInstance(String title, String message, String buttonText, Boolean isfeedBackCall,
                                                         Integer aPreviousRecordType, String msisdn) {
        CommonSuccessFailureDialog dialog = new CommonSuccessFailureDialog();
        Bundle args = new Bundle();
        if (title != null) args.putString(ARG_TITLE, title);
        if (message != null) args.putString(ARG_SUBTITLE, message);
        if (buttonText != null) args.putString(ARG_BUTTON_TEXT, buttonText);
        if (isfeedBackCall != null) args.putBoolean(FEED_BACK_CALL, isfeedBackCall);
        if (aPreviousRecordType != null) args.putInt(CALL_TYPE, aPreviousRecordType);
        if (msisdn != null) args.putString(MSISDN, msisdn);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            subtitle = getArguments().getString(ARG_SUBTITLE);
            buttonText = getArguments().getString(ARG_BUTTON_TEXT);
            // Defaults to false, so the Boolean can be unboxed in setupSuccessDialog even when the
            // flag was not passed; callType below likewise reads 0 when CALL_TYPE is absent.
            feedBackCall = getArguments().getBoolean(FEED_BACK_CALL, false);
            callType = getArguments().getInt(CALL_TYPE);
            mMsisdn = getArguments().getString(MSISDN);
        }
    }

    public void setActivity(AppCompatActivity aActivity) {
        this.mActivity = aActivity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_success_failure, container, false);

        initViews(view);
        setupDialog();
        setupClickListeners();

        dialogSettings();
        return view;
    }

    private void initViews(View view) {
        statusIconImageView = view.findViewById(R.id.iv_status_icon);
        titleTextView = view.findViewById(R.id.tv_title);
        subtitleTextView = view.findViewById(R.id.tv_subtitle);
        actionButton = view.findViewById(R.id.btn_ok);
        closeButton = view.findViewById(R.id.close_button);
        // Only an explicit type of -1 hides the subtitle; the missing-argument value 0 keeps it
        // visible. initViews runs after onCreate, so callType is already set.
        if (callType == -1){
            subtitleTextView.setVisibility(View.GONE);
        }
    }

    private void setupDialog() {
            setupSuccessDialog();
    }

    private void setupSuccessDialog() {
        statusIconImageView.setImageResource(R.drawable.ic_feedback_success);

        // Set content or defaults
        if (title != null) {
            titleTextView.setText(title);
        } else {
            titleTextView.setText("Thank you for your feedback");
        }

        if (subtitle != null) {
            // A subtitle containing the literal placeholder [ %1$s ] is not shown itself; the hbsr
            // string resource is formatted with mMsisdn instead. This call resolves to
            // Fragment.getString(int, Object...), not to the bundle helper in BaseBottomDialog.
            if (subtitle.contains("[ %1$s ]")) {
                subtitleTextView.setText(getString(R.string.hbsr, mMsisdn));
            } else {
                subtitleTextView.setText(subtitle);
            }
        }

        if (buttonText != null) {
            actionButton.setText(buttonText);
        }

        // For feedback calls, any type other than 1 replaces the button label with the dismiss
        // resource, including a label set from buttonText. For example, callType 0 shows dismiss,
        // while callType 1 keeps buttonText or the layout default.
        if (feedBackCall) {
            if (callType != 1) {
                actionButton.setText(R.string.dismiss);
            }
        }

    }

    private void setupClickListeners() {

        // The listener, when set, runs before the sheet is dismissed and the host activity is
        // finished.
        actionButton.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onActionClicked();
            }
            closeDialog();
            // setActivity must have been called with the host activity before either button
            // is tapped.
            mActivity.finish();
        });
        // The close icon does the same as the action button, so closing also reports an action and
        // finishes the activity.
        closeButton.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onActionClicked();
            }
            closeDialog();
            mActivity.finish();
        });

    }

    public void setOnDialogActionListener(OnDialogActionListener listener) {
        this.actionListener = listener;
    }

}

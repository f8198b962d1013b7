/*
 * Shows a non-cancelable bottom sheet with an icon, title, message, optional info line and up to
 * two buttons, all read from the fragment's argument bundle in onCreateView. When the bundle's
 * showTimer flag is set, the home_timer text and created_on time from its JSON data drive a
 * once-per-second countdown that rewrites the info line. The solid button stays enabled only until
 * that countdown ends. The countdown timer is shared by startCountdown, stopCountdown and
 * onDestroyView, and onDestroyView cancels it when the view goes away. Showing and dismissing both
 * go through state-loss-tolerant calls, with failures logged.
 */
package com.calnevia.indosat.care.dialogs;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.databinding.PopupTebusgameDialogNewBinding;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.core.ui.common.dialogs.OutlineButtonClickListener;
import app.core.ui.common.dialogs.SolidButtonClickListener;
import app.main.ui.dialogs.callbacks.LoyaltyFilterNewLayoutPostRunnable;

import java.util.Date;

import org.json.JSONObject;

public class TebusGameDialog extends BottomSheetDialogFragment {

    /**
     * Fallback for requestId when the bundle has no requestId entry.
     */
    public static final int DEFAULT_VALUE = 0;
    public PopupTebusgameDialogNewBinding binding;
    /**
     * Stays null until startCountdown finds time remaining; stopCountdown and onDestroyView cancel
     * it only when it is set.
     */
    public CountDownTimer countDownTimer;
    public int requestId;
    public IDialogCallbacks callbacks;

    /**
     * The bundle becomes the fragment arguments, so the values read in onCreateView survive the
     * framework recreating the fragment.
     */
    public static TebusGameDialog newInstance(Bundle bundle) {
        TebusGameDialog fragmentFirst = new TebusGameDialog();
        fragmentFirst.setArguments(bundle);
        return fragmentFirst;
    }

    /**
     * Counts down to startTimeStr and writes the remaining time into tvInfo in place of msg's
     * [TIME] placeholder. The solid button is enabled and the info line shown before the context
     * check, so both stay that way even when an invalid activity makes this return early.
     */
    public final void startCountdown(String msg, String startTimeStr, String positiveStr) {
        binding.tvSolid.setEnabled(true);
        binding.tvInfo.setVisibility(View.VISIBLE);

        if (Utils.isInValidContext(getActivity())) {
            return;
        }

        Date createdOned = DateTimeUtils.getDateWithCustomFormat(startTimeStr, "yyyy-MM-dd HH:mm:ss.SSS");
        // Remaining time is the start moment minus now, passed through getSeconds and scaled back
        // to milliseconds, so it is positive only while the start time lies in the future.
        long timeRemaining = ((DateTimeUtils.getSeconds(createdOned.getTime() - new Date().getTime())) * 1000L);

        // The time placeholder is marked for bold styling and re-appended for replacement
        String template = msg.contains("[TIME]") ? msg.replace("[TIME]", "$B1$") + "^^[TIME]" : msg;

        // With msg "Ends in [TIME]" the template is "Ends in $B1$^^[TIME]", and each replace fills
        // only that trailing [TIME], giving "Ends in $B1$^^" plus the timer string, which is also
        // passed as the bold part. A start time already reached renders the zero or negative
        // remainder once and disables the solid button instead of starting a timer.
        if (timeRemaining <= 0) {

            String timerTxt = DateTimeUtils.getTimerString(getContext(), timeRemaining, true, true);
            SpannableUtils.setBoldTextSpanStyle(getActivity(), binding.tvInfo,
                    template.replace("[TIME]", timerTxt), timerTxt, -1);

            stopCountdown();
            return;
        }

        // Counts down from the remaining milliseconds in 1000 ms steps, re-rendering the info line
        // with the freshly formatted time on each tick.
        countDownTimer = new CountDownTimer(timeRemaining, 1000) {
            public void onTick(long millisUntilFinished) {
                String timerTxt = DateTimeUtils.getTimerString(getContext(), millisUntilFinished, true, true);
                SpannableUtils.setBoldTextSpanStyle(getActivity(), binding.tvInfo,
                        template.replace("[TIME]", timerTxt), timerTxt, -1);

                if(millisUntilFinished < 1000) {

                }

                if(millisUntilFinished == 1000) {

                }
            }

            // Reaching zero disables the solid button; stopCountdown's cancel on the already
            // finished timer has no further effect.
            public void onFinish() {
                stopCountdown();
            }
        };

        countDownTimer.start();
    }

    /**
     * Disables the solid button even when no timer exists, which is how the already-expired path
     * in startCountdown disables it.
     */
    public final void stopCountdown() {
        binding.tvSolid.setEnabled(false);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * dismissAllowingStateLoss lets this run after the host has saved its state; any failure is
     * logged instead of thrown.
     */
    public void closeDialog() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception ignore) {
            TraceUtils.logException(ignore);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built from it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        // The host must be a BaseActivity. The language becomes en only when the stored value
        // equals en ignoring case, and id otherwise. A failed cast or lookup is only logged.
        try {
            ((BaseActivity) getActivity()).changeLanguage(!AppPreferences.getInstance(getActivity()).getFromStore("language").equalsIgnoreCase("en") ? "id" : "en");
        } catch (Exception ignore) {
            TraceUtils.logException(ignore);

        }

        // Back press and outside taps cannot dismiss the sheet.
        setCancelable(false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_tebusgame_dialog_new, container, false);

        try {
            Bundle bundle = getArguments();
            // The data argument is a JSON string that defaults to an empty object, so the
            // optString reads below give empty strings when it is absent.
            JSONObject jsonObject = new JSONObject(Utils.getBundleString("data", bundle, "{}"));
            requestId = Utils.getBundleInt("requestId", bundle, DEFAULT_VALUE);
            String icon = Utils.getBundleString("icon", bundle, "");
            String title = Utils.getBundleString("title", bundle, "");
            String msg = Utils.getBundleString("message", bundle, "");
            String info = Utils.getBundleString("info", bundle, "");
            String positiveStr = Utils.getBundleString("positiveBut", bundle, "");
            String negativeStr = Utils.getBundleString("negativeBut", bundle, "");

            // The shimmer placeholder is visible while Glide loads the icon.
            binding.shimmerView.startShimmer();
            binding.shimmerView.setVisibility(View.VISIBLE);

            // Glide waits up to 180000 ms, which is three minutes. On failure the shimmer stops
            // animating but stays visible; on success it is hidden. Both listener methods return
            // false, so Glide still delivers the image or error result to ivIcon.
            Glide.with(binding.ivIcon.getContext()).load(icon).timeout(180000).addListener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@org.jetbrains.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            binding.shimmerView.stopShimmer();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return hideShimmer();
                        }

                        private boolean hideShimmer() {
                            binding.shimmerView.stopShimmer();
                            binding.shimmerView.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(binding.ivIcon);

            binding.tvTitle.setText(title);
            binding.tvMessage.setText(msg);

            // Each optional text hides its view when empty, so an empty positiveBut or negativeBut
            // removes that button.
            if (!Utils.isNullOrEmpty(info)) {
                binding.tvInfo.setText(info);
                binding.tvInfo.setVisibility(View.VISIBLE);
            } else {
                binding.tvInfo.setVisibility(View.GONE);
            }

            if (!Utils.isNullOrEmpty(positiveStr)) {
                binding.tvSolid.setText(positiveStr);
                binding.tvSolid.setVisibility(View.VISIBLE);
            } else {
                binding.tvSolid.setVisibility(View.GONE);
            }

            if (!Utils.isNullOrEmpty(negativeStr)) {
                binding.tvOutline.setText(negativeStr);
                binding.tvOutline.setVisibility(View.VISIBLE);
            } else {
                binding.tvOutline.setVisibility(View.GONE);
            }

            binding.tvSolid.setOnClickListener(new SolidButtonClickListener(this));

            binding.tvOutline.setOnClickListener(new OutlineButtonClickListener(this));

            // Runs after tvInfo was filled from info, so when showTimer is true the countdown text
            // replaces the info text.
            if (bundle.getBoolean("showTimer", false)) {
                String homeTimer = jsonObject.optString("home_timer");
                String createOn = jsonObject.optString("created_on");
                startCountdown(homeTimer, createOn, positiveStr);
            }

            // A $B1$ marker in the message or info text triggers bold styling with an empty bold
            // part.
            if (binding.tvMessage.getText().toString().contains("$B1$")) {
                SpannableUtils.setBoldTextSpanStyle(binding.tvMessage.getContext(), binding.tvMessage, binding.tvMessage.getText().toString(), "", -1);
            }

            if (binding.tvInfo.getText().toString().contains("$B1$")) {
                SpannableUtils.setBoldTextSpanStyle(getActivity(), binding.tvInfo, binding.tvInfo.getText().toString(), "", -1);
            }
        } catch (Exception ignore) {
            // Any failure is printed, and the layout is still returned as far as it was filled.
            ignore.printStackTrace();

        }
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            View mView = getView();
            if (mView != null) {
                // Posted to the view's queue, so it runs after onStart returns and the view is
                // attached.
                mView.post(new LoyaltyFilterNewLayoutPostRunnable(mView));
            }
        } catch (Exception ignore) {
            TraceUtils.logException(ignore);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops ticks from writing into a binding whose views are gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    public void setIDialogListener(IDialogCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception ignore) {
            TraceUtils.logException(ignore);
        }
    }
}

/*
 * Builds a bottom sheet for loyalty enrollment that cannot be cancelled by the user. Its texts,
 * image and two buttons come from a JSON string in the arguments bundle. The constructor applies
 * the stored language, keeps the arguments and listener, and then calls setDialogContent. That
 * method reads the request id and failure flag, picks either the "fail_popup" or the
 * "default_popup" section, and fills the bound views, using string resources for blank fields.
 * Each button gets a click listener object that receives this dialog, and closeDialog dismisses it
 * and logs any failure.
 */
package com.calnevia.indosat.care.dialogs;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.databinding.PopupLoyaltyEnrollmentDialogNewBinding;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.main.ui.dialogs.callbacks.LoyaltyEnrollmentOutlineClickListener;
import app.core.ui.dialog.listeners.BottomSheetShowListener;
import app.main.ui.dialogs.callbacks.LoyaltyEnrollmentSolidClickListener;

import org.json.JSONObject;

public class LoyaltyEnrollmentDialogNew extends BottomSheetDialog {
    /**
     * Fallback request id used when the bundle has no "requestId" entry.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Set from the arguments in setDialogContent; it stays 0 if reading the bundle throws first.
     */
    public int requestId = DEFAULT_INT;
    /**
     * True selects the "fail_popup" section, the warning image and the failure texts; false
     * selects "default_popup".
     */
    public boolean failed;
    public final MyIM3 activity;
    public final Bundle arguments;
    public final IDialogCallbacks listener;
    public PopupLoyaltyEnrollmentDialogNewBinding binding;

    public LoyaltyEnrollmentDialogNew(MyIM3 context, Bundle arguments, IDialogCallbacks listener) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        // Registered before the content is built, so the listener is in place for the first show.
        setOnShowListener(BottomSheetShowListener.INSTANCE);
        activity = context;
        try {
            // Any stored language other than "en" (case ignored) switches to "id". A failure here
            // is only logged, so the dialog still opens in the current language.
            activity.changeLanguage(!AppPreferences.getInstance(activity).getFromStore("language").equalsIgnoreCase("en") ? "id" : "en");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        this.arguments = arguments;
        this.listener = listener;
        // Tapping outside or pressing back does not close the dialog, so it has to be dismissed in
        // code, for example through closeDialog.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // Must come last, because setDialogContent reads activity and arguments, which are
        // assigned just above.
        setDialogContent();
    }

    /**
     * Method runs to close the loyalty enrollment dialog.
     */
    public void closeDialog() {
        try {
            // Exceptions from dismiss, such as when the window is already gone, are logged and not
            // passed to the caller.
            dismiss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * This method is used to setup the data on the creation of dialog on UI.
     */
    public void setDialogContent() {
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.popup_loyalty_enrollment_dialog_new, null, false);
        JSONObject jsonObject = null;
        String title, desc, image, buttonText, hintMsg, buttonText2;
        try {
            // If the bundle lookup or parsing throws, jsonObject stays null and the views keep
            // their layout text. If only the section lookup throws, jsonObject holds the parsed
            // root.
            requestId = Utils.getBundleInt("requestId", arguments, DEFAULT_INT);
            failed = arguments.getBoolean("isFailed", false);
            // A missing "data" entry becomes "{}", so the section lookup runs on an empty object.
            String data = Utils.getBundleString("data", arguments, "{}");
            jsonObject = new JSONObject(data);
            jsonObject = activity.getJSONObject(jsonObject, failed ? "fail_popup" : "default_popup");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        if (jsonObject != null) {
            // optString returns "" for missing keys, so every trim() call below gets a non-null
            // string.
            image = jsonObject.optString("image");
            String imgUrl = image;
            title = jsonObject.optString("title");
            desc = jsonObject.optString("desc");
            hintMsg =  jsonObject.optString("hint_msg");
            buttonText = jsonObject.optString("button_title");
            buttonText2 = jsonObject.optString("button2_title");

                if (failed) {
                    binding.ivIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    binding.shimmerView.setVisibility(View.GONE);
                    // A blank image field shows the bundled warning drawable; otherwise the URL
                    // loads with a 180000 ms (three-minute) timeout. No shimmer runs on this path.
                    Glide.with(activity).load(image.trim().isEmpty() ? R.drawable.girl_warning : imgUrl).timeout(180000).into(binding.ivIcon);
                    if (Utils.isNullOrEmpty(title)) title = activity.getResources().getString(R.string.oftlc);
                    if (Utils.isNullOrEmpty(desc)) desc = activity.getResources().getString(R.string.aeoltc);
                    if (Utils.isNullOrEmpty(buttonText)) buttonText = activity.getResources().getString(R.string.tryagian);
                    if (Utils.isNullOrEmpty(buttonText2)) buttonText2 = activity.getResources().getString(R.string.return1);
                } else {
                    if (image.trim().isEmpty()) {
                        // With no image in the default section, the URL registered under the
                        // "LMSBANNER" key is used instead.
                        image = Utils.getHelpURL(activity, "LMSBANNER");
                        imgUrl = image;
                    }
                    binding.ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    // The shimmer covers the image until the request listener below reports a
                    // result.
                    binding.shimmerView.startShimmer();
                    binding.shimmerView.setVisibility(View.VISIBLE);

                    activity.loadImage(activity, binding.ivIcon, image, new RequestListener() {
                        private boolean hideShimmer() {
                            binding.shimmerView.stopShimmer();
                            binding.shimmerView.setVisibility(View.GONE);
                            return false;
                        }

                        // On failure the shimmer stops animating but stays visible. Returning
                        // false lets the image load handle the error as usual.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            binding.shimmerView.stopShimmer();
                            return false;
                        }

                        // On success the shimmer is stopped and hidden, and false lets the loaded
                        // image be set into the view.
                        @Override
                        public boolean onResourceReady(Object o, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            Drawable resource = (Drawable) o;
                            return hideShimmer();
                        }
                    });

                    // Whitespace-only values count as blank here and are replaced by string
                    // resources.
                    if (title.trim().isEmpty()) title = activity.getResources().getString(R.string.wti);
                    if (desc.trim().isEmpty()) desc = activity.getResources().getString(R.string.ygsp);
                    if (hintMsg.trim().isEmpty()) hintMsg = activity.getResources().getString(R.string.ycetptgvibfu);
                    if (buttonText.trim().isEmpty()) buttonText = activity.getResources().getString(R.string.rpn);
                    if (buttonText2.trim().isEmpty()) buttonText2 = activity.getResources().getString(R.string.later2);
                }
            binding.tvTitle.setText(title);
            binding.tvMessage.setText(desc);
            // The info line is hidden when the hint is empty; on the default path a blank hint
            // gets a fallback text first.
            binding.tvInfo.setVisibility(Utils.isNullOrEmpty(hintMsg) ? View.GONE: View.VISIBLE);
            binding.tvInfo.setText(hintMsg);
            binding.tvSolid.setText(buttonText);
            binding.tvOutline.setText(buttonText2);
        }
        // Listeners are attached even when no JSON was read, so the buttons still work with the
        // layout's own text.
        binding.tvSolid.setOnClickListener(new LoyaltyEnrollmentSolidClickListener(this));
        binding.tvOutline.setOnClickListener(new LoyaltyEnrollmentOutlineClickListener(this));
        setContentView(binding.getRoot());
    }
}

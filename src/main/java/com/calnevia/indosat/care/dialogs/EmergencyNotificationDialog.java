/*
 * Builds a non-cancelable bottom sheet with a title, two descriptions, a reload button and
 * WhatsApp and UMB buttons. Text, images and button targets come from data.info.offline.<language
 * code> in the token response held by GlobalSettings. When that entry is missing, or reading it
 * throws, string and drawable resources are used instead. A shimmer over the logo runs from
 * construction until the icon load reports back or the defaults are applied. setActionCallBack
 * must be called before the reload button is tapped, because its handler calls actionCallBack
 * directly.
 */
package com.calnevia.indosat.care.dialogs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.databinding.EmergencyNotificationDialogBinding;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.util.common.helpers.AppHelpers;
import app.core.ui.dialog.listeners.BottomSheetShowListener;
import app.core.ui.dialog.listeners.UmbClickListener;
import app.core.ui.dialog.listeners.WhatsappClickListener;

import android.view.View;

import org.json.JSONObject;

public class EmergencyNotificationDialog extends BottomSheetDialog {
    public static final int ZERO_FLAG = 0;
    public final BaseActivity activity;
    /**
     * Set through setActionCallBack. The reload button's handler invokes it before dismissing.
     */
    public ActionCallBack actionCallBack;

    /**
     * Used as is unless button1 in the config has a non-empty "url", which then replaces it.
     */
    public String whatsappUrl = "620000000000";
    /**
     * Used as is unless button2 in the config has a non-empty "url", which then replaces it.
     */
    public String ussdCode = "*123#";
    public EmergencyNotificationDialogBinding binding;

    public EmergencyNotificationDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.CustomBottomSheetDialogTheme);
        setOnShowListener(BottomSheetShowListener.INSTANCE);
        this.activity = activity;

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.emergency_notification_dialog, null, false);
        setContentView(binding.getRoot());

        // The shimmer starts here, before any content is known. It stops in either icon-load
        // callback or in the default branch below.
        setLoading(true);
        // Both button icons get the same square size from the same viewport-based call, before any
        // image is loaded into them.
        binding.ivWhatsapp.getLayoutParams().width = activity.getSizeByViewport(20);
        binding.ivWhatsapp.getLayoutParams().height = activity.getSizeByViewport(20);
        binding.ivUMB.getLayoutParams().width = activity.getSizeByViewport(20);
        binding.ivUMB.getLayoutParams().height = activity.getSizeByViewport(20);

        // This stays true when the token response has no data.info.offline entry for this language,
        // or cannot be read. Resource defaults are then applied below.
        boolean isDefault = true;
        try{
            if(GlobalSettings.getInstance().getTokenResponseObj() != null
                    && GlobalSettings.getInstance().getTokenResponseObj().length() != 0){

                JSONObject tokenObj = GlobalSettings.getInstance().getTokenResponseObj();
                if (tokenObj.has("data")){
                    // If "data" is not a JSON object, optJSONObject returns null and the next call
                    // throws. The catch below then logs it and forces the defaults.
                    JSONObject data = tokenObj.optJSONObject("data");
                    if (data.has("info")){
                        JSONObject info = data.optJSONObject("info");
                        if (info!= null && info.has("offline")){
                            info = info.optJSONObject("offline");
                            // The entry is picked by the activity's language code, so with a code
                            // "en" the JSON path is data.info.offline.en.
                            JSONObject defaultInfo = info.optJSONObject(activity.getLCode());
                            // When an entry for this language is present, the resource defaults
                            // below are skipped.
                            isDefault = defaultInfo == null;
                            if (defaultInfo!= null){
                                // Both callbacks stop the shimmer and set the info drawable as the
                                // view's background. Returning false leaves Glide to update the
                                // target as usual, so the loaded image or its failure handling
                                // still applies.
                                activity.loadImage(activity, binding.ivIcon, defaultInfo.optString("image"), new RequestListener() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                        setLoading(false);
                                        binding.ivIcon.setBackground(activity.getResources().getDrawable(R.drawable.ic_dialog_info));
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                        setLoading(false);
                                        binding.ivIcon.setBackground(activity.getResources().getDrawable(R.drawable.ic_dialog_info));
                                        return false;
                                    }
                                });
                                // optString returns "" for a missing key, so a missing or empty
                                // title, description or description2 falls back to its string
                                // resource.
                                binding.tvTitle.setText(!Utils.isEmpty(defaultInfo.optString("title")) ? defaultInfo.optString("title"): activity.getResources().getString(R.string.otiu));
                                binding.tvDescription.setText(!Utils.isEmpty(defaultInfo.optString("description")) ? defaultInfo.optString("description"): activity.getResources().getString(R.string.coshapaiutpyrttbbtrtma));
                                binding.tvDescription2.setText(!Utils.isEmpty(defaultInfo.optString("description2")) ? defaultInfo.optString("description2") : activity.getResources().getString(R.string.tcyboqapoptycaav));
                                // Each button is shown whenever its key exists, whatever that
                                // entry contains. Its icon, title and target are filled in further
                                // down.
                                binding.btnWhatsapp.setVisibility(defaultInfo.has("button1")? View.VISIBLE: View.GONE);
                                binding.btnUmb.setVisibility(defaultInfo.has("button2")? View.VISIBLE: View.GONE);

                                binding.btnReload.setText(!Utils.isEmpty(defaultInfo.optString("buttontext")) ? defaultInfo.optString("buttontext") : activity.getResources().getString(R.string.reload_));

                                if (defaultInfo.has("button1")){
                                    JSONObject button1 = defaultInfo.optJSONObject("button1");
                                    // Like the main icon, both outcomes set the WhatsApp drawable
                                    // as background behind whatever Glide places in the view.
                                    activity.loadImage(activity, binding.ivWhatsapp, button1.optString("image"), new RequestListener() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                            binding.ivWhatsapp.setBackground(activity.getResources().getDrawable(R.drawable.wha));
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                            binding.ivWhatsapp.setBackground(activity.getResources().getDrawable(R.drawable.wha));
                                            return false;
                                        }
                                    });
                                    binding.tvWhatsapp.setText(button1.optString("title"));
                                    // An empty or missing url keeps the current whatsappUrl value.
                                    whatsappUrl = !button1.optString("url").isEmpty() ? button1.optString("url"):whatsappUrl;
                                }
                                if (defaultInfo.has("button2")){
                                    JSONObject button2 = defaultInfo.optJSONObject("button2");
                                    // Both outcomes set the UMB drawable as background behind the
                                    // loaded image.
                                    activity.loadImage(activity, binding.ivUMB, button2.optString("image"), new RequestListener() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                            binding.ivUMB.setBackground(activity.getResources().getDrawable(R.drawable.umb));
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                            binding.ivUMB.setBackground(activity.getResources().getDrawable(R.drawable.umb));
                                            return false;
                                        }
                                    });
                                    binding.tvUMB.setText(button2.optString("title"));
                                    // An empty or missing url keeps the current ussdCode value.
                                    ussdCode = !button2.optString("url").isEmpty() ? button2.optString("url"):ussdCode;
                                }
                            }
                        }
                    }
                }
            }
        }catch(Exception e){
            // Any failure while reading the config is logged and forces the defaults. Texts that
            // were set before the throw are then overwritten by the default branch.
            TraceUtils.logException(e);
            isDefault = true;
        }

        // The default branch stops the shimmer itself, since no image callback will run. It fills
        // every text and icon from resources and leaves the two buttons' visibility as the layout
        // defines it.
        if (isDefault){
            setLoading(false);
            AppHelpers.setResourceText(activity, R.string.otiu, binding.tvTitle);
            AppHelpers.setResourceText(activity, R.string.coshapaiutpyrttbbtrtma, binding.tvDescription);
            AppHelpers.setResourceText(activity, R.string.tcyboqapoptycaav, binding.tvDescription2);
            AppHelpers.setResourceText(activity, R.string.reload_, binding.btnReload);
            AppHelpers.setResourceText(activity, R.string.umb, binding.tvUMB);
            AppHelpers.setResourceText(activity, R.string.whatsapp, binding.tvWhatsapp);
            binding.ivWhatsapp.setBackground(activity.getResources().getDrawable(R.drawable.wha));
            binding.ivUMB.setBackground(activity.getResources().getDrawable(R.drawable.umb));
            binding.ivIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_dialog_info));
        }

        // The callback runs before dismiss, so the owner can start reloading the token while the
        // sheet closes.
        binding.btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionCallBack.onReloadToken();
                dismiss();
            }
        });

        // Both button listeners receive this dialog rather than a URL or code.
        binding.btnWhatsapp.setOnClickListener(new WhatsappClickListener(EmergencyNotificationDialog.this));

        binding.btnUmb.setOnClickListener(new UmbClickListener(EmergencyNotificationDialog.this));
    }

    /**
     * Must be called before the reload button can be tapped safely.
     */
    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    /**
     * Implemented by the owner so it can refresh the token when the user taps reload.
     */
    public interface ActionCallBack {
        void onReloadToken();
    }

    /**
     * Animation and visibility are switched together. It can also be called after construction,
     * from the Glide callbacks on the icon load.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            binding.shimmerViewLogo.startShimmer();
            binding.shimmerViewLogo.setVisibility(View.VISIBLE);
        } else {
            binding.shimmerViewLogo.stopShimmer();
            binding.shimmerViewLogo.setVisibility(View.GONE);
        }
    }
}

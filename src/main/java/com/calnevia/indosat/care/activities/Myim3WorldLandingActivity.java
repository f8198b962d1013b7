/*
 * Shows a launch page built from the JSON payload in the "myim3world" extra, keeping its icon,
 * texts and buttons hidden behind a non-cancelable loading dialog. onCreate hides the content,
 * opens the dialog, parses the extra and hands its "launch_page" object to bindLaunchContent.
 * bindLaunchContent fills the texts and starts two Glide loads. Each load's callbacks set one flag
 * and call hideMyim3WorldLoadingDialog, which reveals the content only once both flags are set.
 * The user then either continues to the browser screen with the whole payload or cancels, and a
 * far right swipe closes the screen at any time.
 */
package com.calnevia.indosat.care.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.controls.Myim3LandingPageSwipeTouchListener;
import com.calnevia.indosat.care.databinding.ActivityMyim3WorldLandingBinding;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;

import shared.app.ui.base.listeners.LaunchTermsSpanListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Landing screen for the "myim3world" payload. The launch content stays hidden behind a loading
 * dialog until both the background image and the top icon have loaded or failed.
 */
public class Myim3WorldLandingActivity extends BaseActivity implements View.OnClickListener{
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created by showMyim3WorldLoadingDialog during onCreate; dismissed when both image loads end,
     * or by the swipe handler just before finishing.
     */
    public Dialog loadingDialog2;
    /**
     * Each flag turns true once its image request ends, whether it succeeded or failed; neither is
     * set back to false in this class.
     */
    public boolean isBackgroundLoaded = false, isTopIconLoaded=false;
    public ActivityMyim3WorldLandingBinding binding;
    /**
     * Starts as an empty object, so if parsing the extra throws, onClick still forwards "{}" to
     * the browser screen.
     */
    public JSONObject launchData = new JSONObject();
    /**
     * Holds this activity; it serves as the Context for the dialog, the image loads and the
     * preferences.
     */
    public BaseActivity baseActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_myim3_world_landing);

        // The content is hidden and the frame painted white before the dialog appears, so
        // half-loaded images are never shown bare.
        setLaunchVisibility(View.GONE);
        showMyim3WorldLoadingDialog();
        String data = getIntent().getStringExtra("myim3world");
        try {
            // Malformed JSON is only logged and nothing is bound, so no image load starts and the
            // dialog stays open until the swipe gesture closes the screen.
            launchData = new JSONObject(data);
            // A missing "launch_page" key gives null here; bindLaunchContent then throws on its
            // first optString and catches it, again leaving both flags false.
            bindLaunchContent(launchData.optJSONObject("launch_page"));
            TraceUtils.logE("values",data);
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
        binding.viewLanding.setOnTouchListener(new Myim3LandingPageSwipeTouchListener(this) {
            @Override
            public void onExtremeSwipeRight() {
                // The dialog is dismissed first so its window does not outlive the finished
                // activity; while the dialog is up this gesture is the only way out, because back
                // presses are ignored and the dialog is not cancelable.
                if (loadingDialog2 != null) {
                    loadingDialog2.dismiss();
                }
                finish();
            }
        });
        // The launch icon is made square, with 260 passed through getSizeByViewport for both sides
        // of its existing layout params.
        binding.ivMyIM3Launch.getLayoutParams().width = getSizeByViewport(260);
        binding.ivMyIM3Launch.getLayoutParams().height = getSizeByViewport(260);

    }

    /**
     * Every text is read with optString, so an absent key puts an empty string on that view
     * instead of failing.
     */
    public final void bindLaunchContent(JSONObject content){
        try{
            binding.btnContinueMyIM3.setOnClickListener(this);
            binding.btnCancleMyIM3.setOnClickListener(this);
            binding.btnContinueMyIM3.setText(content.optString("button1"));
            binding.btnCancleMyIM3.setText(content.optString("button2"));
            binding.tvInfo.setText(content.optString("terms_conditions"));

            binding.tvLaunchSubTitle.setText(content.optString("sub_title"));
            binding.tvLaunchTitle.setText(content.optString("title"));
            // Both listeners return false so Glide still sets the image into the view; the flags
            // record that a load has finished, so a failed load still reveals the content.
            loadImage(baseActivity, binding.ivBgMyIM3World, content.optString("bg_image"), new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    isBackgroundLoaded = true;
                    hideMyim3WorldLoadingDialog();
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable dr = (Drawable) resource;
                    isBackgroundLoaded = true;
                    hideMyim3WorldLoadingDialog();
                    return false;
                }
            });
            loadImage(baseActivity, binding.ivMyIM3Launch, content.optString("top_icon"), new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    isTopIconLoaded = true;
                    hideMyim3WorldLoadingDialog();
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable dr = (Drawable) resource;
                    isTopIconLoaded = true;
                    hideMyim3WorldLoadingDialog();
                    return false;
                }
            });
            // The terms span listener is built from the same launch_page object that filled the
            // views above.
            SpannableUtils.setClickableBoldSpanText(baseActivity, binding.tvInfo, "", "", Typeface.BOLD, R.color.red_primary, new LaunchTermsSpanListener(content));
        }catch(Exception e){
            TraceUtils.logException(e);
        }
    }
    /**
     * Only the icon, the two texts and the two buttons change visibility; the background image and
     * terms text stay as laid out. Hiding also paints the frame white, and showing makes it
     * transparent.
     */
    public final void setLaunchVisibility(int visibility){
        binding.ivMyIM3Launch.setVisibility(visibility);
        binding.tvLaunchTitle.setVisibility(visibility);
        binding.tvLaunchSubTitle.setVisibility(visibility);
        binding.btnContinueMyIM3.setVisibility(visibility);
        binding.btnCancleMyIM3.setVisibility(visibility);
        binding.flMyIM3World.setBackgroundColor(visibility==View.GONE?Color.WHITE: Color.TRANSPARENT);
    }
    public void hideMyim3WorldLoadingDialog(){
        try {

        // Called from all four image callbacks. Whichever load ends first finds the other flag
        // still false and does nothing; for example, a finished background with the icon pending
        // leaves the dialog up, and the icon's callback then dismisses it and reveals the content.
        if (isBackgroundLoaded && isTopIconLoaded) {
            if(loadingDialog2 != null) {
                loadingDialog2.dismiss();
            }
            setLaunchVisibility(View.VISIBLE);
         }
        }catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
    public void showMyim3WorldLoadingDialog() {
        try {
            // Called only from onCreate, so a single dialog instance exists per screen.
            loadingDialog2 = new Dialog(baseActivity);
            loadingDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (loadingDialog2.getWindow() != null) {
                loadingDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(loadingDialog2.getWindow().getAttributes());
                // The window is 130 by 130 raw pixels, centered, with a transparent background so
                // only the inflated progress layout shows.
                lp.width = 130;
                lp.height = 130;
                lp.gravity = Gravity.CENTER;
                loadingDialog2.getWindow().setAttributes(lp);
            }
            // Not cancelable, so neither the back key nor an outside touch closes it.
            loadingDialog2.setCancelable(false);
            View dialogContent = View.inflate(baseActivity, R.layout.dialog_progress, null);
            ImageView loadingView = dialogContent.findViewById(R.id.av_ooredoo);
            // The animated drawable gets a timeout of 1000 * 180 ms, which is three minutes, and
            // its decoded result is kept in Glide's disk cache.
            Glide.with(this).load(R.drawable.loadinganimation).timeout(1000 * 180)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(loadingView);
            loadingDialog2.setContentView(dialogContent);
            loadingDialog2.show();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnCancleMyIM3:
                baseActivity.finish();
                break;
            case R.id.btnContinueMyIM3:
                // Stores isMyIM3Enable and forwards the full payload, not just launch_page, to the
                // browser screen; finishing afterwards keeps this screen out of the back stack.
                AppPreferences.getInstance(baseActivity).addBooleanToStore("isMyIM3Enable", true);
                Intent intent = new Intent(this, Myim3WorldBrowserActivity.class);
                intent.putExtra("myim3world", launchData.toString());
                startActivity(intent);
                baseActivity.finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Back press is ignored on this screen.
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing zero for both animation resources turns off the transition animation when this
        // screen pauses.
        overridePendingTransition(0,0);
    }
}

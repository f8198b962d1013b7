/*
 * Landing screen that waits for a JSON payload from the activity's view model and fills its
 * titles, buttons and terms text from it. It also loads a background image and a top icon. When
 * the view is created, the content is hidden and a small progress dialog is shown. Each image
 * callback sets its own flag, and only when both the background flag and the icon flag are true is
 * the dialog dismissed and the content revealed. setupScreen hides the host's navigation and makes
 * its toolbar transparent whenever the fragment is set up or shown again.
 */
package com.calnevia.indosat.care.modules;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.databinding.FragmentMyim3worldLandingBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

public class MyIM3WorldFragment extends BaseFragment implements View.OnClickListener {

    /**
     * hideMyim3WorldLoadingDialog reveals the content only when both flags are true; a failed load
     * also sets its flag, so one broken image does not leave the dialog open.
     */
    public boolean isBackgroundLoaded = false, isIconLoaded = false;
    public Dialog loadingDialog3;
    /**
     * Set from the host context in onAttach and cleared in onDetach, so it can be used only
     * between those two calls.
     */
    public OnFragmentInteractionListener interactionListener;
    public FragmentMyim3worldLandingBinding binding;


    public MyIM3WorldFragment() {
        // Required empty public constructor
    }

    /**
     * Uses interactionListener, so it needs onAttach to have run; once onDetach has cleared the
     * listener, a call throws NullPointerException.
     */
    public final void setupScreen() {
        // Two onFragmentInteraction overloads are called, chosen by argument types: (int, String,
        // int, int) and then (int, int, int, int).
        interactionListener.onFragmentInteraction(-1, "", View.GONE, -1);
        interactionListener.onFragmentInteraction(0, 0, View.GONE, View.GONE);
        mActivity.hideNavigations();
        mActivity.setTransparentToolbar();
    }

    /**
     * Expects the dynamic_data object, and missing keys give empty strings from optString rather
     * than errors. A null jsonObject throws at the first listener setup; the catch below logs it,
     * dismisses the dialog and shows the content.
     */
    public final void bindContent(final JSONObject jsonObject) {
        try {
            binding.btnContinueMyIM3.setOnClickListener(this);
            binding.btnCancleMyIM3.setOnClickListener(this);
            binding.btnContinueMyIM3.setText(jsonObject.optString("button1"));
            binding.btnCancleMyIM3.setText(jsonObject.optString("button2"));
            binding.tvInfo.setText(jsonObject.optString("terms_conditions"));
            binding.tvLaunchSubTitle.setText(jsonObject.optString("sub_title"));
            binding.tvLaunchTitle.setText(jsonObject.optString("title"));
            // Every listener returns false, so Glide still sets the result on the view itself;
            // returning true would tell it the listener had handled that.
            mActivity.loadImage(mActivity, binding.ivBgMyIM3World, jsonObject.optString("bg_image"), new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    // A failure counts as loaded, so the dialog can still close when the
                    // background never arrives.
                    isBackgroundLoaded = true;
                    hideMyim3WorldLoadingDialog();
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable resourceDrawable = (Drawable) resource;
                    isBackgroundLoaded = true;
                    hideMyim3WorldLoadingDialog();
                    return false;
                }
            });
            mActivity.loadImage(mActivity, binding.ivMyIM3Launch, jsonObject.optString("top_icon"), new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    isIconLoaded = true;
                    hideMyim3WorldLoadingDialog();
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    Drawable resourceDrawable = (Drawable) resource;
                    isIconLoaded = true;
                    hideMyim3WorldLoadingDialog();
                    return false;
                }
            });
            // Makes the terms text clickable; a tap logs an analytics click event and asks the
            // activity to show the terms, passing the whole payload.
            SpannableUtils.setClickableBoldSpanText(mActivity, binding.tvInfo, "", "", 1, R.color.red_primary, new View.OnClickListener() {
                @Override
                public void onClick(View widget) {
                    AppAnalytic.getInstance(mActivity).logClickEvent(mActivity, "MyIM3 World - Terms & Condition Button Clicked", new Bundle());
                    mActivity.showTermsAndConditions("MyIM3World Screen", jsonObject);
                }
            });
        } catch (Exception e) {
            // Any failure while binding falls back to closing the dialog and showing whatever
            // content is present, so the user is not left behind the progress view.
            TraceUtils.logException(e);
            if (loadingDialog3 != null)
                loadingDialog3.dismiss();
            setContentVisibility(View.VISIBLE);
        }


    }

    /**
     * GONE puts white backgrounds behind the hidden content, and any other value, INVISIBLE
     * included, makes both containers transparent; tvInfo and the background image keep their
     * visibility.
     */
    public final void setContentVisibility(int visibility) {
        binding.ivMyIM3Launch.setVisibility(visibility);
        binding.tvLaunchTitle.setVisibility(visibility);
        binding.tvLaunchSubTitle.setVisibility(visibility);
        binding.btnContinueMyIM3.setVisibility(visibility);
        binding.btnCancleMyIM3.setVisibility(visibility);
        binding.nsvmyim3world.setBackgroundColor(visibility == View.GONE ? Color.WHITE : Color.TRANSPARENT);
        binding.flMyIM3World.setBackgroundColor(visibility != View.GONE ? Color.TRANSPARENT : Color.WHITE);
    }

    /**
     * Called by all four image callbacks. For example, if the icon arrives first, isIconLoaded is
     * true and isBackgroundLoaded is false, so nothing happens; when the background later fails,
     * both flags are true and the dialog closes.
     */
    public void hideMyim3WorldLoadingDialog() {
        try {
            if (isBackgroundLoaded && isIconLoaded) {
                if (loadingDialog3 != null)
                    loadingDialog3.dismiss();
                setContentVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupScreen runs here once the activity exists, and again in onHiddenChanged each time
        // the fragment is shown again.
        setupScreen();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement
        // OnFragmentInteractionListener, so a wrong host fails at attach time.
        interactionListener = (OnFragmentInteractionListener) context;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnContinueMyIM3:
                // Writes isMyIM3Enable as true before handing control to the activity's
                // navigation.
                AppPreferences.getInstance(mActivity).addBooleanToStore("isMyIM3Enable", true);
                mActivity.navigationMyIM3World("");
                break;
            case R.id.btnCancleMyIM3:
                // Cancel reuses the activity's back-key handling with a null KeyEvent, so that
                // handler must accept a null event.
                mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                break;

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the screen view once per fragment creation, not each time the fragment is shown
        // again.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "MyIM3 World Screen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false here too; the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_myim_3world_landing, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment holds no reference to the host; setupScreen called
        // after this would throw.
        interactionListener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to shown reapplies the screen setup, and errors are logged because
        // the listener may already be cleared.
        if (!hidden) {
            try {
                setupScreen();
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Content is hidden and the dialog is shown before the observer is registered, so
        // bindContent and the image callbacks always find a dialog to close.
        setContentVisibility(View.GONE);
        showMyim3WorldLoadingDialog();
        mActivity.mViewModel.MyIM3World.observe(getViewLifecycleOwner(), resource -> {
            if (resource != null && resource.status != null) {
                // Statuses other than SUCCESS and ERROR fall through with no action.
                switch (resource.status) {
                    case SUCCESS:
                        // Takes resp, then dynamic_data, out of the response body and binds that
                        // inner object.
                        JSONObject myIM3WorldObj = resource.data.optJSONObject("resp").optJSONObject("dynamic_data");
                        bindContent(myIM3WorldObj);
                        break;
                    case ERROR:
                        // Only the error dialog is shown; the loading dialog and the hidden
                        // content are left as they are.
                        mActivity.showErrorDialog(resource.apiError, false, null);
                        break;
                }
            }
        });
    }

    /**
     * Each call builds a new dialog and overwrites loadingDialog3, so only the latest dialog can
     * be dismissed through the field.
     */
    public void showMyim3WorldLoadingDialog() {
        try {
            loadingDialog3 = new Dialog(mActivity);
            loadingDialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (loadingDialog3.getWindow() != null) {
                loadingDialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = loadingDialog3.getWindow();
                lp.copyFrom(window.getAttributes());
                // Layout params take width and height in pixels, so the 130 by 130 dialog's
                // physical size varies with screen density.
                lp.width = 130;
                lp.height = 130;
                lp.gravity = Gravity.CENTER;
                loadingDialog3.getWindow().setAttributes(lp);
            }
            // Not cancelable, so back presses do not close it; only hideMyim3WorldLoadingDialog or
            // the catch in bindContent dismisses it.
            loadingDialog3.setCancelable(false);
            View view = View.inflate(mActivity, R.layout.dialog_progress, (ViewGroup) null);
            ImageView imageView = (ImageView) view.findViewById(R.id.av_ooredoo);
            // Loads the animated drawable with a 180000 ms timeout, which is three minutes, and
            // caches the decoded resource on disk.
            Glide.with(this).load(R.drawable.loadinganimation).timeout(180000).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
            loadingDialog3.setContentView(view);
            loadingDialog3.show();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

}

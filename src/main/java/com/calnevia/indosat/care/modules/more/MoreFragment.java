/*
 * Builds the "More" screen from a server template and fills its SIM card, profile and alert
 * sections from several asynchronous requests. onViewCreated asks the activity for the profile and
 * posts a template request. handleModulesResponse turns the template's modules into a SIM card
 * section, an alert card, or lists of rows inside llItems, then requests the customer profile,
 * whose handler finally shows the alert carousel. Each HTTPPostTask result comes back through
 * onFinish under the same integer that was passed to initRequest. Profile and dashboard changes
 * arrive through the two observer callbacks registered in onCreate, and popup buttons come back
 * through onOK and onCancel under the caller number used when the popup was shown.
 */
package com.calnevia.indosat.care.modules.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.MoreAlertAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppDeeplinks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.DashboardDataUpdates;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.ProfileDataUpdates;
import com.calnevia.indosat.care.databinding.FragmentMoreBinding;
import com.calnevia.indosat.care.databinding.ItemMoreCompleteThingsBinding;
import com.calnevia.indosat.care.databinding.ItemMoreMySimCardBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppression covers the switch in onClick, which uses R.id values as case labels.
 */
@SuppressLint("NonConstantResourceId")
public class MoreFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks, ProfileDataUpdates.OnProfileRefresh, DashboardDataUpdates.OnDashboardRefresh {

    /**
     * Set in onAttach by casting the host context, so a host that does not implement the listener
     * interface fails there with a ClassCastException.
     */
    public BaseFragment.OnFragmentInteractionListener mCallback;
    /**
     * Inflated in onCreateView; every method that touches it assumes the view has already been
     * created.
     */
    public FragmentMoreBinding binding;
    /**
     * Both section bindings are inflated once in onViewCreated with no parent and are reused;
     * their roots only become visible when handleModulesResponse adds them to llItems.
     */
    public ItemMoreMySimCardBinding simCardBinding;
    public ItemMoreCompleteThingsBinding completeThingsBinding;
    /**
     * Filled by postUpdateProfile and read by handleSimRegistrationResponse through
     * showCompleteThings, which may remove an email entry from this same array in place, so the
     * removal persists for later calls.
     */
    public JSONArray alerts;
    /**
     * Holds data.status from the last successful roaming response and picks which popup
     * showRoamingPopup opens; it stays false until such a response arrives.
     */
    public boolean roamingActive;
    /**
     * An empty PIN or PUK means the number is not loaded yet or the request failed. errorMessage
     * is only assigned on a failed PUK response and is not reset by a later success, but onClick
     * checks the numbers first, so a loaded number still wins.
     */
    public String pukNumber = "", pinNumber = "", errorMessage = "";
    /**
     * The row whose url is "billingsettings". Its tag holds a Boolean (billonemailstatus or
     * emailverified) that updateSubscriptionUi casts back to boolean to decide visibility; it
     * stays null until the template has been built.
     */
    public View billingSettingsView;

    /**
     * Comes from custtype in the customer profile response and stays empty until that response
     * succeeds. It is passed to the profile screens and decides isEmailAlertApplicable.
     */
    public String customerType = "";
    /**
     * ucanCategory becomes the key prefix in getUcanObject. For example, "billready" selects
     * billready_title. Because the switch there has no default, an unknown status keeps the
     * previous category, which starts as "registered".
     */
    public String ucanStatus = "", ucanCategory = "registered";


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This cast is what enforces the host contract described for mCallback.
        mCallback = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two observer registrations are paired with the removals in onDestroy, not
        // onDestroyView, so updates keep arriving across view recreation.
        ProfileDataUpdates.getInstance().addObserver(this);
        AppAnalytic.getInstance( mActivity).logScreenView( mActivity, "More Page");
        DashboardDataUpdates.getInstance().addObserver(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProfileDataUpdates.getInstance().removeObserver(this);
        DashboardDataUpdates.getInstance().removeObserver(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The analytics event has its own try block, so a failure here is only logged and does
            // not stop the screen setup below.
            JSONObject json = new JSONObject();
            json.put("category", "UI");
            json.put("click", "");
            json.put("screen_name", "More Page");

            AppAnalytic.getInstance( mActivity).logEventView("ui_settings", json);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        try {
            // Any stored language other than "en", including an empty value, selects "id".
            mActivity.changeLanguage(AppPreferences.getInstance( mActivity).getFromStore("language").equalsIgnoreCase("en") ? "en" : "id");

            // These are created before refreshProfile runs below, because refreshProfile reaches
            // fetchCustomerProfile, which writes to simCardBinding straight away.
            simCardBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_more_my_sim_card, null, false);
            completeThingsBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_more_complete_things, null, false);

            binding.tvLogout.setOnClickListener(this);
            binding.llChangeProfile.setOnClickListener(this);
             // When the activity's isLowQuotamyIM3 flag is set, the edit-profile and
             // complete-profile entries are hidden.
             binding.llChangeProfile.setVisibility( mActivity.isLowQuotamyIM3 ? View.GONE: View.VISIBLE);
            binding.llCompleteProfile.setVisibility(mActivity.isLowQuotamyIM3 ? View.GONE: View.VISIBLE);
                // llProfile is looked up by id instead of through a binding field;
                // updateSubscriptionUi looks it up the same way to recolour it.
                binding.getRoot().findViewById(R.id.llProfile).setOnClickListener(this);
            binding.llCheckVolteRediness.setOnClickListener(this);

            // The VoLTE readiness entry is shown only when the activity reports VoLTE as enabled
            // in its settings.
            if ( mActivity.isVolteEnabledInSettings()) {
                binding.llCheckVolteRediness.setVisibility(View.VISIBLE);
            } else {
                binding.llCheckVolteRediness.setVisibility(View.GONE);
            }

           // The profile request and the template request run at the same time, and their results
           // can arrive in either order. updateSubscriptionUi runs here before any template
           // exists, so billingSettingsView is still null, which is why its uses are null-checked.
           refreshProfile();
            fetchMoreTemplate();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onError(int errorType, String errorMsg) {
        super.onError(errorType, errorMsg);
        // Type 1 ends the profile shimmer so it does not run forever. Type 5 clears the PIN and PUK
        // and runs the deeplink step the same way handlePinPukResponse does, so a pending deeplink
        // is cleared.
        if (errorType == 1) {
            hideProfileShimmer();
        } else if (errorType == 5) {
            pinNumber = "";
            pukNumber = "";
            executeDeeplinkAction();
        }
    }

    @Override
    public void onFinish(int taskCode, Object result, boolean isCachedResult) {
        try {
            if (taskCode == 2) {
                handleSimRegistrationResponse(result);
            } else if (taskCode == 3) {
                handleRoamingResponse(result.toString());
            } else if (taskCode == 4) {
                handle4gStatusResponse((JSONObject) result);
            } else if (taskCode == 5) {
                handlePinPukResponse((JSONObject) result);
            } else if (taskCode == 6) {
                handleModulesResponse((JSONObject) result);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onNumberChanged() {
       refreshProfile();
        fetchMoreTemplate();
    }

    @Override
    public void onCancel(int caller, Object obj) {
        if (caller == 1) {
            try {
                mActivity.initialteLogout();
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onOK(int caller, Object obj) {
        try {
            if (caller == 3) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivityForResult(intent, 0);
            } else if (caller == 5) {
                    mActivity.lauchExternalBrowser("market://details?id=" + mActivity.getPackageName());
                    mActivity.finish();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Hides the registration label behind its shimmer until handleSimRegistrationResponse (code 2)
     * restores it. Every caller shown passes true, so the task's own progress display stays off.
     */
    public final void fetchCustomerProfile(boolean disableLoader) {
        try {
            simCardBinding.tvSimRegistration.setVisibility(View.INVISIBLE);
            simCardBinding.shimmerSimRegistration.setVisibility(View.VISIBLE);
            simCardBinding.shimmerSimRegistration.startShimmer();
            HTTPPostTask postTask = new HTTPPostTask( mActivity, MoreFragment.this);
            if (disableLoader)
                postTask.disableProgress();
            postTask.initRequest(2, "customerprofile", "{}");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


    /**
     * Always runs without the task's progress display. The roaming shimmer covers the status until
     * handleRoamingResponse (code 3). Besides setupSimCardSection, onClick calls this when the
     * status tag is 1, after a failure.
     */
    public final void fetchRoamingInfo() {
        try {

            simCardBinding.tvRoamingStatus.setVisibility(View.INVISIBLE);
            simCardBinding.shimmerSimStatus.startShimmer();
            simCardBinding.shimmerSimStatus.setVisibility(View.VISIBLE);

            HTTPPostTask postTask = new HTTPPostTask( mActivity, MoreFragment.this);
            postTask.disableProgress();
            postTask.initRequest(3, "roaminginfo", "{}");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Sends simType "USIM" and the device model to get4g, with cache type 4. With disableLoader
     * true, the two 4G shimmers replace the progress display. The reload buttons pass false, so
     * the progress display shows and the shimmers are not started; handle4gStatusResponse hides
     * them either way.
     */
    public final void fetch4gStatus(boolean disableLoader) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("simType", "USIM");
            jsonObject.put("deviceModel", Build.MODEL);

            HTTPPostTask postTask = new HTTPPostTask( mActivity, MoreFragment.this);
            postTask.setCacheType(4);
            if (disableLoader) {
                postTask.disableProgress();
                simCardBinding.shimmer4gSim.setVisibility(View.VISIBLE);
                simCardBinding.shimmer4gSim.startShimmer();
                simCardBinding.shimmer4gDevice.setVisibility(View.VISIBLE);
                simCardBinding.shimmer4gDevice.startShimmer();
            }
            postTask.initRequest(4, "get4g", jsonObject.toString());
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Has no shimmer of its own. Both a response (code 5) and an error of type 5 end in
     * executeDeeplinkAction, so a pending PUK deeplink is handled once the request settles.
     */
    public final void fetchPuk(boolean disableLoader) {
        try {

            HTTPPostTask postTask = new HTTPPostTask( mActivity, MoreFragment.this);
            postTask.setCacheType(4);
            if (disableLoader) {
                postTask.disableProgress();
            }
            postTask.initRequest(5, "getpuk", "{}");
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * The request type is "Moremenu", or "Moremenu_LowQuota" when the activity's isLowQuotamyIM3
     * flag is set. The page shimmer keeps running until handleModulesResponse calls
     * hideShimmerLoading.
     */
    public final void fetchMoreTemplate() {
        binding.shimmerView.startShimmer();
        binding.shimmerView.setVisibility(View.VISIBLE);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type","Moremenu"+(mActivity.isLowQuotamyIM3 ?"_LowQuota" :""));

            HTTPPostTask postTask = new HTTPPostTask( mActivity, MoreFragment.this);
            postTask.disableProgress();
            postTask.initRequest(6, "templatejson", jsonObject.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Inflates one row_item_more per subcategory entry and appends it to llItems. The first row
     * carries the module name as a header. Entries of type "UCAN" show an image banner instead of
     * the normal row.
     */
    public final void addSubcategoryItems(JSONObject moduleObject) {

        try {
            JSONArray subcategoryArray = moduleObject.getJSONArray("subcategory");
            // Module 2 gets an extra UCAN row only when the stored "isLowQuotamyIM3" preference is
            // false and getUcanObject returns a non-empty object.
            if(moduleObject.optInt("moduleid")==2 && !AppPreferences.getInstance( mActivity).getBooleanFromStore("isLowQuotamyIM3")) {
                JSONObject ucanRow = getUcanObject();
                // The UCAN row is appended to the template's own array, so it always becomes the
                // last row and gets the last-row styling.
                if (ucanRow.length() > 0)
                    subcategoryArray.put(ucanRow);
            }
            TraceUtils.logE("MORE_ARRAY", subcategoryArray.toString());
            for (int pos = 0; pos < subcategoryArray.length(); pos++) {
                final View view = LayoutInflater.from( mActivity).inflate(R.layout.row_item_more, null);
                TextView tvTitle = (TextView) view.findViewById(R.id.tvHeaderTitle);
                TextView tvitemTitle = (TextView) view.findViewById(R.id.tvTitle);
                ImageView ivIcon = (ImageView) view.findViewById(R.id.ivIcon);
                ImageView ivNext = (ImageView) view.findViewById(R.id.ivNext);
                ImageView ivDivider = (ImageView) view.findViewById(R.id.ivDivider);
                View ucanBanner = view.findViewById(R.id.ucanBanner);
                ConstraintLayout clItem = view.findViewById(R.id.clItem);
                View divider = view.findViewById(R.id.divider);
                AppCompatImageView ivBanner = view.findViewById(R.id.ivucanBanner);
                ShimmerFrameLayout shimmer = view.findViewById(R.id.shimmerView);

                // The banner height comes from the activity's viewport sizing for 48.
                ucanBanner.getLayoutParams().height = mActivity.getSizeByViewport(48);

                // With three rows, row 0 shows the header and divider, row 1 only the divider, and
                // row 2 ivDivider instead. A single row takes the pos == 0 branch, so it gets the
                // header rather than the last-row style.
                if (pos == 0) {
                    tvTitle.setText(moduleObject.optString("name"));
                    tvTitle.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    ivDivider.setVisibility(View.GONE);
                }
                else if (pos == subcategoryArray.length()-1) {
                    tvTitle.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                    ivDivider.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.GONE);
                    divider.setVisibility(View.VISIBLE);
                    ivDivider.setVisibility(View.GONE);
                }

                JSONObject subcatObject = subcategoryArray.getJSONObject(pos);
                // In low-quota mode, icons come from bundled drawables chosen by url: favourite,
                // manageaccount and connectedapps. Any other url hides the icon. Otherwise the
                // server's image is loaded, and an empty image hides the icon.
                if ( mActivity.isLowQuotamyIM3) {
                    if (subcatObject != null) {
                        if (subcatObject.optString("url").equalsIgnoreCase("favourite")) {
                            Glide.with(this).load(R.drawable.ic_favourite)
                                    .into(ivIcon);
                        } else if (subcatObject.optString("url").equalsIgnoreCase("manageaccount")) {
                            Glide.with(this).load(R.drawable.ic_manage_number)
                                    .into(ivIcon);
                        } else if (subcatObject.optString("url").equalsIgnoreCase("connectedapps")) {
                            Glide.with(this).load(R.drawable.ic_connectapp)
                                    .into(ivIcon);
                        } else {
                            ivIcon.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (subcatObject.optString("image").length() > 0)
                         mActivity.loadImage(ivIcon, subcatObject.optString("image"), -1);
                    else
                        ivIcon.setVisibility(View.GONE);
                }

                tvitemTitle.setText(subcatObject.optString("title"));
                // The row and its banner open the same page, because each lambda captures that
                // iteration's subcatObject.
                view.setOnClickListener(v -> {
                    mActivity.redirectToPage(subcatObject);
                });
                ucanBanner.setOnClickListener(v-> {
                    mActivity.redirectToPage(subcatObject);
                });
                // UCAN
                if (subcatObject.optString("type").equalsIgnoreCase("UCAN")) {
                    ucanBanner.setVisibility(View.VISIBLE);
                    clItem.setVisibility(View.GONE);
                    shimmer.setVisibility(View.VISIBLE);
                    shimmer.startShimmer();
                    mActivity.loadImage(mActivity, ivBanner, subcatObject.optString("image"), new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return hideShimmerOnReady();
                        }

                        private boolean hideShimmerOnReady() {
                            shimmer.stopShimmer();
                            shimmer.setVisibility(View.GONE);
                            return false;
                        }
                    });
                }
                // Rows are added in loop order, so the on-screen order follows the sorted modules
                // and then each module's subcategory order.
                binding.llItems.addView(view);
                // If several rows have this url, the last one is remembered. The row is hidden at
                // once for prepaid subscribers, and updateSubscriptionUi and postUpdateProfile may
                // change its visibility later.
                if (subcatObject.optString("url").equalsIgnoreCase("billingsettings")) {
                    billingSettingsView = view;
                    if (AppPreferences.getInstance( mActivity).getFromStore("subscriptiontype").trim().equalsIgnoreCase("prepaid")) {
                        billingSettingsView.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Resets the SIM section's state, wires its click targets to onClick, attaches its root to
     * llItems and starts its three requests. clSim and layoutEmpty stay hidden until the 4G
     * response, and the roaming info icon stays hidden until a roaming success.
     */
    public final void setupSimCardSection(JSONObject simobject) {
        try {

            simCardBinding.llPurchaseNumber.setVisibility( mActivity.isLowQuotamyIM3 ? View.GONE: View.VISIBLE);
            simCardBinding.llPrepaidActivation.setVisibility( mActivity.isLowQuotamyIM3 ? View.GONE: View.VISIBLE);
             simCardBinding.ivRoamingInfo.setVisibility(View.GONE);
            simCardBinding.ivRoamingInfo.setOnClickListener(this);
            simCardBinding.tvSimRegistration.setOnClickListener(this);
            simCardBinding.clSim.setVisibility(View.GONE);
            simCardBinding.layoutEmpty.setVisibility(View.GONE);
            simCardBinding.llCheck4gPlusCoverage.setOnClickListener(this);
            simCardBinding.llViewPin.setOnClickListener(this);
            simCardBinding.llViewPuk.setOnClickListener(this);
            simCardBinding.llPurchaseNumber.setOnClickListener(this);
            simCardBinding.llPrepaidActivation.setOnClickListener(this);
            simCardBinding.ivInfo.setOnClickListener(this);
            simCardBinding.tvSimRegistration.setOnClickListener(this);
            simCardBinding.btnReload.setOnClickListener(this);
            simCardBinding.tvReload.setOnClickListener(this);
            simCardBinding.tvTitle.setText(simobject.optString("name"));
            binding.llItems.addView(simCardBinding.getRoot());

            // The roaming, 4G and PIN/PUK requests run in parallel, and each handler touches only
            // its own views. The PUK handler's call to executeDeeplinkAction is what opens a
            // pending PUK deeplink.
            fetchRoamingInfo();
            fetch4gStatus(true);
            fetchPuk(true);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Builds a new adapter on every call and shows it in a horizontal LinearLayoutManager. Adapter
     * clicks reach onClick, where cvMultiAlert reads the alert from the view's tag. The cross-fade
     * only runs while llThings is not yet visible, so a refresh does not animate it again.
     */
    public final void setupAlertList(JSONArray alerts) {
        MoreAlertAdapter adapter = new MoreAlertAdapter( mActivity);
        adapter.setOnClickListener(this);
        adapter.setItems(alerts);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager( mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        completeThingsBinding.autoScrollViewPager.setLayoutManager(linearLayoutManager);
        completeThingsBinding.autoScrollViewPager.setAdapter(adapter);
        if (completeThingsBinding.llThings.getVisibility() != View.VISIBLE)
            Utils.crossFadeVisibility(completeThingsBinding.llThings, binding.llItems, View.VISIBLE);
    }

    /**
     * Status "0" plus a data object counts as success. The plain tag stores custname, which the
     * ivInfo popup reads. The tag keyed by R.id.tvSimRegistration stores custstatus, which onClick
     * reads to decide whether to open the registration page.
     */
    public final void handleSimRegistrationResponse(Object result) {
        try {
            simCardBinding.shimmerSimRegistration.setVisibility(View.GONE);
            simCardBinding.shimmerSimRegistration.stopShimmer();
            JSONObject jsonObject = new JSONObject(result.toString());
            if (jsonObject.optString("status").equalsIgnoreCase("0") && jsonObject.has("data")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                if (null != billingSettingsView)
                billingSettingsView.setTag(dataObject.optBoolean("billonemailstatus"));
                if (null != simCardBinding) {
                    simCardBinding.tvSimRegistration.setTag(dataObject.optString("custname"));
                    simCardBinding.tvSimRegistration.setTag(R.id.tvSimRegistration, dataObject.optString("custstatus"));
                }
                // Any custstatus equal to "Active", in any case, shows as registered in green with
                // the info icon. Any other value, including a missing one, shows as not registered
                // in red.
                if (dataObject.optString("custstatus").equalsIgnoreCase("Active")) {
                    simCardBinding.tvSimRegistration.setText(mActivity.getResources().getString(R.string.registered));
                    simCardBinding.ivInfo.setVisibility(View.VISIBLE);
                    simCardBinding.tvSimRegistration.setKeyText("registered");
                    simCardBinding.tvSimRegistration.setTextColor(ContextCompat.getColor( mActivity, R.color.green_secondary));
                    simCardBinding.tvSimRegistration.setTag(dataObject.optString("custname"));

                } else {
                    simCardBinding.tvSimRegistration.setText(mActivity.getString(R.string.notregistered));
                    simCardBinding.ivInfo.setVisibility(View.GONE);
                    simCardBinding.tvSimRegistration.setKeyText("notregistered");
                    simCardBinding.tvSimRegistration.setTextColor(ContextCompat.getColor( mActivity, R.color.red_primary));
                    simCardBinding.tvSimRegistration.setTag(dataObject.optString("custname"));
                }
                simCardBinding.tvSimRegistration.setVisibility(View.VISIBLE);
               // customerType is updated only on success, so a failed response keeps the earlier
               // value.
               customerType = dataObject.optString("custtype");
            } else {
                simCardBinding.tvSimRegistration.setVisibility(View.GONE);
                simCardBinding.ivInfo.setVisibility(View.GONE);
            }
            // Registration status is hidden for any non-empty subscription type other than
            // prepaid. For example, "postpaid" hides it, while "" or "Prepaid" leaves it as set
            // above.
            String subscriptionType = AppPreferences.getInstance( mActivity).getFromStore("subscriptiontype").trim();
            if (!(subscriptionType.equalsIgnoreCase("prepaid")) && !subscriptionType.isEmpty()) {
                simCardBinding.tvSimRegistration.setVisibility(View.GONE);
                simCardBinding.ivInfo.setVisibility(View.GONE);
            }
            // The alert list is shown only after this response because isEmailAlertApplicable
            // reads the customerType set above.
            showCompleteThings(alerts);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Stops both 4G shimmers, then on success fades clSim in (or keeps it gone in low-quota mode)
     * and sets the SIM and device indicators independently; a failure fades clSim out.
     */
    public final void handle4gStatusResponse(JSONObject result) {
        try {
            simCardBinding.shimmer4gSim.setVisibility(View.GONE);
            simCardBinding.shimmer4gSim.stopShimmer();
            simCardBinding.shimmer4gDevice.setVisibility(View.GONE);
            simCardBinding.shimmer4gDevice.stopShimmer();
            // Parses a copy of the result's text rather than the received object.
            JSONObject jsonObject = new JSONObject(result.toString());
            if (jsonObject.optString("status").equalsIgnoreCase("0") && jsonObject.has("data")) {
                Utils.crossFadeVisibility(simCardBinding.clSim,simCardBinding.constraintLayout, mActivity.isLowQuotamyIM3? View.GONE:View.VISIBLE);
                JSONObject dataObject = jsonObject.getJSONObject("data");
                // optString returns "" for a missing key, so only an explicit "N" shows the
                // warning icon; a missing flag shows as supported with the green tint.
                if (dataObject.optString("simflag").equalsIgnoreCase("N")) {
                    simCardBinding.iv4gSimStatus.setImageResource(R.drawable.ic_notifications_alert_triangle_);
                    simCardBinding.tv4gSimCard.setText(R.string.dns4gp);
                    simCardBinding.tv4gSimCard.setKeyText("dns4gp");
                } else {
                    simCardBinding.iv4gSimStatus.setImageResource(R.drawable.ic_basic_circle_checked_green);
                    simCardBinding.tv4gSimCard.setText(R.string.s4gp);
                    simCardBinding.cl4gSim.setBackgroundTintList(ContextCompat.getColorStateList( mActivity, R.color.green10));

                    simCardBinding.tv4gSimCard.setKeyText("s4gp");
                }

                if (dataObject.optString("deviceflag").equalsIgnoreCase("N")) {
                    simCardBinding.iv4gPhoneStatus.setImageResource(R.drawable.ic_notifications_alert_triangle_);
                    simCardBinding.tv4gPhoneCard.setText(R.string.dns4gp);

                    simCardBinding.tv4gPhoneCard.setKeyText("dns4gp");
                } else {
                    simCardBinding.iv4gPhoneStatus.setImageResource(R.drawable.ic_basic_circle_checked_green);
                    simCardBinding.tv4gPhoneCard.setText(R.string.s4gp);
                    simCardBinding.cl4gPhone.setBackgroundTintList(ContextCompat.getColorStateList( mActivity, R.color.green10));
                    simCardBinding.tv4gPhoneCard.setKeyText("s4gp");

                }
            } else {
                Utils.crossFadeVisibility(simCardBinding.clSim, simCardBinding.constraintLayout, View.GONE);
            }
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Reads data.modules, sorts it with Utils.sortItemsByOrder, and rebuilds llItems: moduleid 3
     * becomes the SIM section, 1 the alert card, and any other id a list of rows. A missing data
     * or modules key throws and is logged, and the page is left as it was.
     */
    public final void handleModulesResponse(JSONObject result) {
        try {
            JSONArray modulesArray = result.getJSONObject("data").getJSONArray("modules");
            List<JSONObject> modulesList = Utils.sortItemsByOrder(modulesArray);
            // Clearing first detaches the reused SIM and alert roots from the last build. Adding a
            // view that still has a parent throws IllegalStateException.
            binding.llItems.removeAllViews();
            for (int pos = 0; pos < modulesList.size(); pos++) {
                if ( modulesList.get(pos).optInt("moduleid") == 3) {
                    setupSimCardSection(modulesList.get(pos));
                } else if (modulesList.get(pos).optInt("moduleid") == 1) {

                    JSONObject simobject = modulesList.get(pos);
                    try {
                        // The alert card starts hidden; showCompleteThings reveals it once alerts
                        // and customerType are known.
                        completeThingsBinding.llThings.setVisibility(View.GONE);
                        completeThingsBinding.tvTitle.setText(simobject.optString("name"));
                        binding.llItems.addView(completeThingsBinding.getRoot());
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }
                else
                    addSubcategoryItems(modulesList.get(pos));
            }
            // The customer profile is requested after the sections exist, so its handler can find
            // billingSettingsView and go on to show the alerts.
            fetchCustomerProfile(true);
            hideShimmerLoading();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    /**
     * Hides the alert card for null or empty alerts. When isEmailAlertApplicable is true, it
     * removes only the first alert of type "email" and stops. For example, [email, pack] becomes
     * [pack] and is shown, while [email] becomes empty and the card is hidden.
     */
    public final void showCompleteThings(JSONArray alerts) {
        try {
            if (null != completeThingsBinding) {
                if (null == alerts || alerts.length() == 0) {
                    completeThingsBinding.llThings.setVisibility(View.GONE);
                    return ;
                }
                JSONArray alertResponse = alerts;
                for (int index = 0; index < alertResponse.length(); index++) {
                    if (alertResponse.getJSONObject(index).optString("type").equalsIgnoreCase("email") && isEmailAlertApplicable()) {
                        alertResponse.remove(index);
                        break;
                    }
                }
                if (alertResponse.length() == 0) {
                    completeThingsBinding.llThings.setVisibility(View.GONE);
                    return;
                }
                setupAlertList(alertResponse);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Success stores both numbers. Failure keeps the server message and clears them. In every
     * outcome, including a JSON error, executeDeeplinkAction runs so a pending PUK deeplink is not
     * left waiting.
     */
    public final void handlePinPukResponse(JSONObject result) {
        try {
            JSONObject jsonObject = result;
            if (jsonObject.optString("status").equalsIgnoreCase("0") && jsonObject.has("data")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                pinNumber = dataObject.optString("pinnumber");
                pukNumber = dataObject.optString("puknumber");
                executeDeeplinkAction();
            } else {
                errorMessage = result.optString("message");
                pinNumber = "";
                pukNumber = "";
                executeDeeplinkAction();
            }
        } catch (JSONException e) {
            TraceUtils.logException(e);
            executeDeeplinkAction();
        }
    }

    @Override
    public void postUpdateDashboard(JSONObject jsonObject) {
        try {
            JSONObject data =  mActivity.getUserAccountData();
            if (null != data) {
                data.getJSONObject("customerinfo");
                updateSubscriptionUi();
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Success sets tag 2, shows the info icon and colours the status from data.status. Failure
     * shows "reload", sets tag 1 and attaches the click listener. onClick refetches only for tag
     * 1, so after a later success the listener stays attached but does nothing.
     */
    public final void handleRoamingResponse(String result) {
        try {
            simCardBinding.shimmerSimStatus.stopShimmer();
            simCardBinding.shimmerSimStatus.setVisibility(View.GONE);
            simCardBinding.tvRoamingStatus.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optString("status").equalsIgnoreCase("0") && jsonObject.has("data")) {
                simCardBinding.ivRoamingInfo.setVisibility(View.VISIBLE);
                simCardBinding.tvRoamingStatus.setTag(2);
                JSONObject dataObject = jsonObject.getJSONObject("data");
                roamingActive = dataObject.optBoolean("status");
                if (roamingActive) {
                    simCardBinding.tvRoamingStatus.setText(mActivity.getResources().getString(R.string.active));
                    simCardBinding.tvRoamingStatus.setKeyText("active");
                    simCardBinding.tvRoamingStatus.setTextColor(ContextCompat.getColor( mActivity, R.color.green_secondary));
                    // SRC_IN tints the status background drawable with the given colour while
                    // keeping its shape.
                    simCardBinding.tvRoamingStatus.getBackground().setColorFilter(ContextCompat.getColor( mActivity, R.color.green10), PorterDuff.Mode.SRC_IN);

                } else {
                    simCardBinding.tvRoamingStatus.setText(mActivity.getResources().getString(R.string.not_active));
                    simCardBinding.tvRoamingStatus.setKeyText("not_active");
                    simCardBinding.tvRoamingStatus.setTextColor(ContextCompat.getColor( mActivity, R.color.red_primary));
                    simCardBinding.tvRoamingStatus.getBackground().setColorFilter(ContextCompat.getColor( mActivity, R.color.red10), PorterDuff.Mode.SRC_IN);

                }
            } else {
                simCardBinding.ivRoamingInfo.setVisibility(View.GONE);
                simCardBinding.tvRoamingStatus.setText(mActivity.getResources().getString(R.string.reload));
                simCardBinding.tvRoamingStatus.setTag(1);
                simCardBinding.tvRoamingStatus.setOnClickListener(this);

                simCardBinding.tvRoamingStatus.setKeyText("reload");
                simCardBinding.tvRoamingStatus.setTextColor(ContextCompat.getColor( mActivity, R.color.white));
                simCardBinding.tvRoamingStatus.getBackground().setColorFilter(ContextCompat.getColor( mActivity, R.color.red_primary), PorterDuff.Mode.SRC_IN);

            }
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        try {
            switch (view.getId()) {
                case R.id.tvLogout:
                    // The preference is written as soon as the popup opens, before the user
                    // chooses; the logout itself starts in onCancel for caller 1.
                    AppPreferences.getInstance( mActivity).addBooleanToStore("isMyIM3Enable", false);
                    mActivity.showCustomBottomPopup(1, "", R.drawable.ic_dialog_info, GlobalSettings.getInstance().getTranslationFromAppStrings( mActivity, "logout1", R.string.logout1), GlobalSettings.getInstance().getTranslationFromAppStrings( mActivity, "dywtlfya", R.string.dywtlfya), "", -1, GlobalSettings.getInstance().getTranslationFromAppStrings( mActivity, "ywblofyayc", R.string.ywblofyayc), "", -1, GlobalSettings.getInstance().getTranslationFromAppStrings( mActivity, "cancel2", R.string.cancel2), GlobalSettings.getInstance().getTranslationFromAppStrings( mActivity, "logout1", R.string.logout1), null, this);
                    break;
                case R.id.ivRoamingInfo:
                    showRoamingPopup();
                    break;
                case R.id.tvRoamingStatus:
                    // The tag is an Integer written by handleRoamingResponse: 1 means the last
                    // request failed.
                    if ((int) view.getTag() == 1)
                        fetchRoamingInfo();
                    break;
                // These pass false, so the task's progress display is shown instead of the 4G
                // shimmers.
                case R.id.btnReload:
                case R.id.tvReload:
                    fetch4gStatus(false);
                    break;
                case R.id.llCheck4gPlusCoverage:
                    mActivity.swiftFragments(CoverageFragment.class.getName(), null);
                    break;
                // If the PIN is loaded, a popup with caller 101 shows it. Otherwise a stored
                // server error is shown with caller -1. With neither, the PUK request is repeated
                // quietly, and a later tap finds the result.
                case R.id.llViewPin:
                    if (pinNumber.length() > 0) {
                        mActivity.showCustomPkBottomPopup(101, "", R.drawable.ic_security_lock, mActivity.getString(R.string.ypn), "", "", -1, mActivity.getString(R.string.aniydpbymac), "", -1, "", "", getString(R.string.viewpin), pinNumber, this);
                    } else if (errorMessage.length() > 0)
                        mActivity.showCustomBottomPopup(-1, "", R.drawable.ic_dialog_info, "", errorMessage, "", -1, "", "", -1, mActivity.getResources().getString(R.string.oktxt), "", null, this);
                    else
                        fetchPuk(true);
                    break;
                // This branch follows the same three-way rule as the PIN case.
                // executeDeeplinkAction reaches it through callOnClick.
                case R.id.llViewPuk:
                    if (pukNumber.length() > 0) {
                        mActivity.showCustomPkBottomPopup(101, "", R.drawable.ic_security_key_im_3, mActivity.getString(R.string.ypukn), mActivity.getString(R.string.uypniypibt8dpipacbc), mActivity.getString(R.string._8dpipacbc), R.color.black60, mActivity.getString(R.string.iyetwpnftyscwbbayhtgansc), "", -1, "", "", getString(R.string.viewpuk), pukNumber, this);
                    } else if (errorMessage.length() > 0)
                        mActivity.showCustomBottomPopup(-1, "", R.drawable.ic_dialog_info, "", errorMessage, "", -1, "", "", -1, mActivity.getResources().getString(R.string.oktxt), "", null, this);
                    else
                        fetchPuk(true);
                    break;
                case R.id.llPurchaseNumber:
                    mActivity.showAppWebPage(3);
                    break;
                case R.id.llPrepaidActivation:
                    mActivity.showAppWebPage(4);
                    break;
                case R.id.ivInfo:
                    // The message is formatted with the shown mobile number and the custname tag.
                    // Before any profile response the tag is null, and toString throws, which is
                    // logged.
                    mActivity.showCustomBottomPopup(-1, "", R.drawable.ic_dialog_success, mActivity.getString(R.string.sim_card_status), mActivity.getResources().getString(R.string.simregisteredmessage, binding.tvMobileNo.getText().toString(), simCardBinding.tvSimRegistration.getTag().toString()), "", -1, "", "", -1, mActivity.getResources().getString(R.string.oktxt), "", null, this);
                    break;
                case R.id.tvSimRegistration:
                    // Any custstatus other than "Active" opens the registration page from the
                    // REGISTRATION_WEBVIEW_URL setting. Before a profile response the keyed tag is
                    // null and this throws and is logged.
                    if (!simCardBinding.tvSimRegistration.getTag(R.id.tvSimRegistration).toString().equalsIgnoreCase("Active")) {
                        mActivity.showInAppBrowser(GlobalSettings.getInstance().getStringProperty("REGISTRATION_WEBVIEW_URL"), mActivity.getResources().getString(R.string.sim_card_status));
                    }
                    break;
                case R.id.llChangeProfile:
                    mActivity.showEditProfileFrag(customerType);
                    break;
                case R.id.llProfile:
                    // In low-quota mode the profile header does not open the profile screen.
                    if (!mActivity.isLowQuotamyIM3)
                        mActivity.showProfileFrag(false, customerType);
                    break;
                case R.id.cvMultiAlert:
                    // Expects the tapped alert view's tag to be the alert JSONObject that
                    // redirectToPage takes.
                    mActivity.redirectToPage((JSONObject) view.getTag());
                    break;
                case R.id.llCheckVolteRediness:
                    mActivity.checkVolteReadiness();
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Active roaming uses caller 2, for which onOK does nothing. Inactive roaming uses caller 3,
     * whose button opens the system settings. If building the first popup throws, the inactive
     * popup is shown instead.
     */
    public final void showRoamingPopup() {
        try {
            if (roamingActive) {
                logRoamingEvent("ui_roaming_active");
                 mActivity.showCustomBottomPopup(2, "", R.drawable.ic_dialog_success,  mActivity.getString(R.string.roaming_status), mActivity.getResources().getString(R.string.roaming_active_title), "", -1, mActivity.getResources().getString(R.string.roaming_status_message), "", -1, mActivity.getResources().getString(R.string.okaymore), "", null, this);
            } else {
                logRoamingEvent("ui_roaming_notactive");
                 mActivity.showCustomBottomPopup(3, "", R.drawable.ic_dialog_info, mActivity.getString(R.string.roaming_status), mActivity.getResources().getString(R.string.roaming_inactive_title), "", -1, mActivity.getResources().getString(R.string.roaming_inactive_message), "", -1, mActivity.getResources().getString(R.string.phone_Settings), mActivity.getResources().getString(R.string.cancel), null, this);
            }
        } catch (Exception e) {
            mActivity.showCustomBottomPopup(3, "", R.drawable.ic_dialog_info, mActivity.getString(R.string.roaming_status), mActivity.getResources().getString(R.string.roaming_inactive_title), "", -1, mActivity.getResources().getString(R.string.roaming_inactive_message), "", -1, mActivity.getResources().getString(R.string.phone_Settings), mActivity.getResources().getString(R.string.cancel), null, this);
        }
    }

    /**
     * The item list and the logout link appear only once the template has been built, replacing
     * the page shimmer.
     */
    public void hideShimmerLoading() {
        binding.shimmerView.stopShimmer();
        binding.shimmerView.setVisibility(View.GONE);
        binding.llItems.setVisibility(View.VISIBLE);
        binding.tvLogout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            try {
                if (null != mActivity &&  AppPreferences.getInstance( mActivity).getBooleanFromStore("refreshMore")) {
                     AppPreferences.getInstance( mActivity).removeFromStore("refreshMore", false);
                    onNumberChanged();
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            executeDeeplinkAction();

        }
    }

    /**
     * A pending "puk" deeplink opens the PUK row as if tapped. The reset sits outside the try
     * block, so it runs even after an exception and the pending page is acted on at most once.
     */
    public final void executeDeeplinkAction() {
        try {
            if (AppDeeplinks.getInstance().getDeeplinkPage().equalsIgnoreCase("puk"))
                simCardBinding.llViewPuk.callOnClick();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        AppDeeplinks.getInstance().resetDeeplinkPage();

    }

    /**
     * Both roaming events share the "roaming" category and the More Page screen name.
     */
    public final void logRoamingEvent(String event) {
        try {
            JSONObject json = new JSONObject();
            json.put("category", "roaming");
            json.put("screen_name", "More Page");
            AppAnalytic.getInstance( mActivity).logEventView(event, json);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Labels the subscription badge, refetches the customer profile, and themes the page. An exact
     * "postpaid" (in any case) gets the dark theme and hides billing and registration. Any other
     * value, including prepaid or empty, gets the light theme.
     */
    public final void updateSubscriptionUi() {
        try {
           String subscriptionType = AppPreferences.getInstance( mActivity).getFromStore("subscriptiontype").trim();
           if (!TextUtils.isEmpty(subscriptionType)) {
               binding.tvSubscriptionType.setVisibility(View.VISIBLE);
               // Any non-empty value other than "prepaid" is labelled postpaid, while the theme
               // branch below checks for "postpaid" exactly.
               binding.tvSubscriptionType.setText((subscriptionType.equalsIgnoreCase("prepaid")) ? getResources().getString(R.string.prepaid) : getResources().getString(R.string.postpaid));
              binding.tvSubscriptionType.setKeyText(subscriptionType.equalsIgnoreCase("prepaid") ? "prepaid" : "postpaid");

             } else {
                binding.tvSubscriptionType.setVisibility(View.GONE);
             }

            fetchCustomerProfile(true);
            if (subscriptionType.equalsIgnoreCase("postpaid")) {

                if (null != billingSettingsView)
                billingSettingsView.setVisibility(View.GONE);
                simCardBinding.ivInfo.setVisibility(View.GONE);
                simCardBinding.tvSimRegistration.setVisibility(View.GONE);
                binding.tvFullName.setTextColor(ContextCompat.getColor( mActivity, R.color.white));
                binding.mNestedScrollViewMore.setBackgroundColor(ContextCompat.getColor( mActivity, R.color.postpaid_bg));
                binding.getRoot().findViewById(R.id.llProfile).setBackgroundColor(ContextCompat.getColor( mActivity, R.color.postpaid_bg));
                binding.tvMobileNo.setTextColor(ContextCompat.getColor( mActivity, R.color.white));
                binding.tvCheckVolte.setTextColor(ContextCompat.getColor( mActivity, R.color.white));
                ((ImageView)binding.getRoot().findViewById(R.id.ivCheckVolte)).setImageDrawable(ContextCompat.getDrawable( mActivity, R.drawable.ic_connection_broadcasting_white));
                binding.llCheckVolteRediness.getBackground().setColorFilter(ContextCompat.getColor(mActivity, R.color.black59), PorterDuff.Mode.SRC_IN);
                // Uses the dimension in pixels for all four sides, so both themes end up with the
                // same inner spacing.
                binding.llCheckVolteRediness.setPadding( (int)mActivity.getResources().getDimension(R.dimen._7sdp), (int) mActivity.getResources().getDimension(R.dimen._7sdp), (int) mActivity.getResources().getDimension(R.dimen._7sdp), (int) mActivity.getResources().getDimension(R.dimen._7sdp));
                binding.tvSubscriptionType.getBackground().setColorFilter( ContextCompat.getColor(mActivity, R.color.white), PorterDuff.Mode.SRC_IN);
                binding.tvSubscriptionType.setTextColor(ContextCompat.getColor(mActivity, R.color.midnight_secondary));
            } else {

                // The billing row is shown unless its Boolean tag is false. For example, tag false
                // gives GONE, and a null tag leaves it VISIBLE.
                if (null != billingSettingsView) {
                billingSettingsView.setVisibility(View.VISIBLE);
                if (null != billingSettingsView.getTag())
                billingSettingsView.setVisibility((boolean)billingSettingsView.getTag() ? View.VISIBLE : View.GONE);
                }
                simCardBinding.ivInfo.setVisibility(View.VISIBLE);
                simCardBinding.tvSimRegistration.setVisibility(View.VISIBLE);
                binding.tvFullName.setTextColor(ContextCompat.getColor( mActivity, R.color.black80));
                binding.mNestedScrollViewMore.setBackgroundColor(ContextCompat.getColor( mActivity, R.color.black10));
                binding.tvMobileNo.setTextColor(ContextCompat.getColor( mActivity, R.color.black80));
                binding.getRoot().findViewById(R.id.llProfile).setBackgroundColor(ContextCompat.getColor( mActivity, R.color.black10));
                ((ImageView)binding.getRoot().findViewById(R.id.ivCheckVolte)).setImageDrawable(ContextCompat.getDrawable( mActivity, R.drawable.ic_connection_broadcasting_im_3));
                binding.tvCheckVolte.setTextColor(ContextCompat.getColor( mActivity, R.color.red_primary));
                binding.llCheckVolteRediness.setBackground(ContextCompat.getDrawable( mActivity, R.drawable.bg_outline_touch_red10_round));
                // setBackground replaces the drawable and can reset padding to the new drawable's
                // own, so the padding is set again right after it.
                binding.llCheckVolteRediness.setPadding( (int)mActivity.getResources().getDimension(R.dimen._7sdp), (int) mActivity.getResources().getDimension(R.dimen._7sdp), (int) mActivity.getResources().getDimension(R.dimen._7sdp), (int) mActivity.getResources().getDimension(R.dimen._7sdp));

                binding.tvSubscriptionType.getBackground().setColorFilter( ContextCompat.getColor(mActivity, R.color.red10), PorterDuff.Mode.SRC_IN);
                binding.tvSubscriptionType.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Returns true for postpaid pack data unless the samuflag is "NON-SAMU" and customerType is
     * Individual or VVIP. Prepaid, missing pack data or an exception gives false. For example, a
     * postpaid NON-SAMU account of type VVIP gives false.
     */
    public final boolean isEmailAlertApplicable() {

            try {
                JSONObject packdata = mActivity.getUserAccountData();
                if (packdata != null && packdata.has("packdata") ) {
                    JSONObject dataObject = packdata.getJSONObject("packdata");
                    if (dataObject.optString("substype").equalsIgnoreCase("postpaid")) {
                        if (dataObject.has("samuflag") && dataObject.optString("samuflag").equalsIgnoreCase("NON-SAMU")) {
                            return !( customerType.equalsIgnoreCase("Individual") || customerType.equalsIgnoreCase("VVIP"));
                        } else {
                            return true;
                        }
                    } else {
                        return false;
                    }
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

        return false;
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        try {
            binding.mNestedScrollViewMore.smoothScrollTo(0,0);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Passes this fragment as the listener for the profile fetch, then applies the stored
     * subscription type to the UI at once without waiting for the profile.
     */
    public final void refreshProfile() {
        try {
            mActivity.fetchProfile(this);
            updateSubscriptionUi();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void postUpdateProfile(JSONObject jsonObject) {
        try {
            if (null != jsonObject) {
                alerts =  mActivity.getJSONArray(jsonObject, "alerts");
                String userName = jsonObject.optString("firstname").trim();
                binding.tvFullName.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen._6sdp));
                if (userName.isEmpty()) {
                    userName = mActivity.getResources().getString(R.string.hithere);
                    binding.tvFullName.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen._4sdp));
                }
                binding.tvFullName.setText(userName);
                binding.tvMobileNo.setText(jsonObject.optString("msisdn"));
                loadProfilePicture();
                boolean isEmailVerified = jsonObject.optBoolean("emailverified");
                // An unverified email hides the billing row and stores false in its tag, so
                // updateSubscriptionUi keeps it hidden. A verified email leaves the row as it is.
                if (isEmailVerified == false) {
                    if (null != billingSettingsView) {
                    billingSettingsView.setVisibility(View.GONE);
                    billingSettingsView.setTag(isEmailVerified);
                    }
                }
            } else {
                hideProfileShimmer();
                completeThingsBinding.llThings.setVisibility(View.GONE);

            }
        } catch ( Exception e) {
                    TraceUtils.logException(e);
                }
    }

    /**
     * Hides the initials placeholder and runs the avatar shimmer until Glide reports back. In
     * low-quota mode an empty URL is passed. On failure, initials from
     * Utils.getFirstLettersOfWords with a limit of 2 are shown, or "NA" when the first name is
     * empty.
     */
    public final void loadProfilePicture() {

        String json_image = mActivity.getProfileProperty("imagelocation");
        String firstName = mActivity.getProfileProperty("firstname") ;
            binding.tvNamePlaceHolder.setVisibility(View.GONE);
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                    binding.shimmerLayout.startShimmer();

            mActivity.loadProfileImage(binding.ivProfilepic,  mActivity.isLowQuotamyIM3 ? "" : json_image, new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    binding.tvNamePlaceHolder.setText(Utils.isNullOrEmpty(firstName) ? "NA" : Utils.getFirstLettersOfWords(firstName, 2));
                    binding.tvNamePlaceHolder.setVisibility(View.VISIBLE);
                    hideProfileShimmer();
                    return false;
                }
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return hideProfilePlaceholder();
                }
                private boolean hideProfilePlaceholder() {
                    binding.tvNamePlaceHolder.setText("");
                    binding.tvNamePlaceHolder.setVisibility(View.GONE);
                    hideProfileShimmer();
                    return false;
                }
            });

        }

    /**
     * Called from error type 1, from a null profile and from both avatar callbacks, so the avatar
     * shimmer stops whatever the outcome.
     */
    public final void hideProfileShimmer() {
        binding.shimmerLayout.stopShimmer();
        binding.shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * Reloads the view model from the stored "ucan_info" and "ucan_temp_banner" JSON strings, maps
     * the status to a category, and builds a row with type "UCAN". Malformed stored JSON throws
     * before any put, so the row stays empty.
     */
    public JSONObject getUcanObject() {
        JSONObject ucanObject = new JSONObject();
        try {
            if(!AppPreferences.getInstance(mActivity).getFromStore("ucan_info").isEmpty()) {
                mActivity.mViewModel.ucanData.setValue(new JSONObject(AppPreferences.getInstance(mActivity).getFromStore("ucan_info")));
            }
            if(!AppPreferences.getInstance(mActivity).getFromStore("ucan_temp_banner").isEmpty()) {
                mActivity.mViewModel.ucanBannerData.setValue(new JSONObject(AppPreferences.getInstance(mActivity).getFromStore("ucan_temp_banner")));
            }
            if(mActivity.mViewModel.ucanData.getValue()!=null) {
                ucanStatus = mActivity.mViewModel.ucanData.getValue().optString("status");
            }
            // ucanStatus comes from optString and is never null, so the switch cannot throw. With
            // no ucanData it keeps its previous value, initially "", which matches no case.
            switch (ucanStatus) {
                case "ACTIVE_CREDIT_FREEZED":
                case "NORMAL":
                case "LIMIT":
                    ucanCategory ="registered";
                    break;
                case "BILL_READY":
                    ucanCategory = "billready";
                    break;
                case "BILL_OVERDUE":
                    ucanCategory = "billoverdue";
                    break;
                case "NEW":
                case "NOT_APPLICABLE":
                case "PROCESSING":
                    ucanCategory = "unregistered";
                    break;
            }
            // Without both view-model values the object stays empty, and addSubcategoryItems then
            // adds no row for it.
            if(mActivity.mViewModel.ucanBannerData.getValue()!=null && mActivity.mViewModel.ucanData.getValue()!=null) {
                // Each level of banner[subscriptiontype in lower case]["more"][language code] must
                // exist; a missing level leaves the object empty.
                JSONObject ucanObj =  mActivity.mViewModel.ucanBannerData.getValue().optJSONObject(AppPreferences.getInstance(mActivity).getFromStore("subscriptiontype").toLowerCase());
                ucanObj = ucanObj == null ? null : ucanObj.optJSONObject("more");
                ucanObj = ucanObj == null ? null : ucanObj.optJSONObject(mActivity.getLCode());
                if (ucanObj == null)
                    return ucanObject;
                // Each field is read under the category prefix. For example, category "billready"
                // reads billready_button_title, billready_image, billready_title and
                // billready_url. A missing key gives "".
                ucanObject.put("button_title", ucanObj.optString(ucanCategory+"_button_title"));
                ucanObject.put("image", ucanObj.optString(ucanCategory+"_image"));
                ucanObject.put("icon", ucanObj.optString(ucanCategory+"_icon"));
                ucanObject.put("title", ucanObj.optString(ucanCategory+"_title"));
                ucanObject.put("description", ucanObj.optString(ucanCategory+"_desc"));
                ucanObject.put("url", ucanObj.optString(ucanCategory+"_url"));
                // This type is what makes addSubcategoryItems render the row as an image banner.
                ucanObject.put("type", "UCAN");
            }
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
        return ucanObject;
    }
}

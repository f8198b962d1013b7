/*
 * Shows the agent's balance with links to history and top-up, plus banner groups loaded from the
 * server. The balance text is updated from three places: the activity's cached balance object when
 * the view is created, events from the view model's kiosData, and MyAgentBalanceUpdates callbacks,
 * which are registered in onCreate and removed in onDestroy. onViewCreated also asks for a fresh
 * balance and requests banners for a key taken from settings. It then shows either a
 * registration-success dialog or the guided tour. While the fragment is visible, the host
 * toolbar's icons and title are drawn white; hiding or destroying it turns them grey and black
 * again.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.MyAgentBalanceUpdates;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.controls.livedataevent.EventObserver;
import com.calnevia.indosat.care.dialogs.MyAgentRegistrationSuccessDialog;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.core.common.helpers.AppHelpers;
import app.ui.common.views.guide.tour.TourStarter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAgentAccountFragment extends BaseFragment implements View.OnClickListener, IRequestHandler, IDialogCallbacks, MyAgentBalanceUpdates.MyAgentBlanaceUpdateListener {

    public OnFragmentInteractionListener fragmentListener;
    public TextView balanceText;
    /**
     * True only when the arguments flag a new registration; in that case the tour waits until the
     * success dialog is closed.
     */
    public boolean newRegistration;
    /**
     * Source id for the banner request, parsed in onViewCreated; if the setting yields none it
     * stays empty and no request is sent.
     */
    public String bannerKey = "";
    public BindBanners bannerBinder;
    public LinearLayout containerLayout;
    public TextView toolbarTitle;
    public ImageView backArrow;
    public ImageView supportIcon;
    public ViewGroup topupNowLayout;
    /**
     * Set while the registration dialog is open; both dialog callbacks and onDestroy clear it, and
     * while it is set the banner request runs without a progress indicator.
     */
    public MyAgentRegistrationSuccessDialog mDialog;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentListener.onFragmentInteraction(R.drawable.back_light, mActivity.getResources().getString(R.string.myagent), View.GONE, R.drawable.ic_help);
        // Overloaded toolbar call with white, white and pinkish_red colours and GONE, which go
        // with the light back icon set just before.
        fragmentListener.onFragmentInteraction(R.color.white, R.color.white, R.color.pinkish_red, View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fragmentListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onCancel(int flag, @Nullable Object data) {
        // Flag 1 is the requestId given to the registration dialog; dismissing that dialog starts
        // the tour that was held back while it was open.
        if (flag == 1) {
            mDialog = null;
            showP2pTour();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTitle:
                // The title opens web page 1, while history and top-up replace this screen through
                // swiftFragments by class name.
                mActivity.showAppWebPage(1);
                break;
            case R.id.layoutMyAgentShowHistory:
                mActivity.swiftFragments(MyAgentHistoryFragment.class.getName(), null);
                break;
            case R.id.layoutMyAgentTopupNow:
                mActivity.swiftFragments(MyAgentDenomsTopUpFragment.class.getName(), null);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "P2P Agent Dashboard Page");

        try {
            JSONObject data = new JSONObject();
            data.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            data.put("category", "UI");
            data.put("screen_name", "P2P Agent Dashboard Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_p2p_dashboard", data);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        MyAgentBalanceUpdates.getInstance().addObserver(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myagent_account, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Restores the toolbar colours this screen changed, because those views belong to the
            // activity and outlive the fragment.
            backArrow.setColorFilter(ContextCompat.getColor(mActivity, R.color.warm_grey_two));
            supportIcon.setColorFilter(ContextCompat.getColor(mActivity, R.color.warm_grey_two));
            toolbarTitle.setTextColor(Color.BLACK);
            // Pairs with addObserver in onCreate, so the singleton stops calling into this
            // fragment once it is destroyed.
            MyAgentBalanceUpdates.getInstance().removeObserver(this);
            fragmentListener = null;
            if (mDialog != null) {
                mDialog.closeDialog();
                mDialog = null;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onFinish(int requestType, Object object, boolean isCachedObject) {
        super.onFinish(requestType, object, isCachedObject);

        try {
            JSONObject response = (JSONObject) object;
            // A response with a status other than "0", or with no data, shows its message as a top
            // alert, whatever the request type.
            if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
                if (requestType == 1) {
                    // For banners, only the first element of data is read, and its banner_info
                    // array goes to parseBannerModules.
                    JSONArray array = mActivity.getJSONArray(response, "data");
                    if (array.length() > 0) {
                        JSONObject array2 = array.getJSONObject(0);
                        JSONArray bannerInfo = mActivity.getJSONArray(array2, "banner_info");
                        parseBannerModules(bannerInfo);
                    }
                }
            } else mActivity.showTopAlert("", response.optString("message"));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        try {
            if (!hidden) {
                fragmentListener.onFragmentInteraction(R.drawable.back_light, mActivity.getResources().getString(R.string.myagent), View.GONE, R.drawable.ic_help);
                fragmentListener.onFragmentInteraction(R.color.white, R.color.white, R.color.pinkish_red, View.GONE);
                // When the fragment is shown again, the balance is refreshed only if the activity
                // reports that a call is due.
                if (mActivity.isShouldCallMyAgentBalanceAPI())
                    mActivity.getKiosBalance();


                backArrow.setColorFilter(null);
                supportIcon.setColorFilter(null);
                toolbarTitle.setTextColor(Color.WHITE);
            } else {
                backArrow.setColorFilter(ContextCompat.getColor(mActivity, R.color.warm_grey_two));
                supportIcon.setColorFilter(ContextCompat.getColor(mActivity, R.color.warm_grey_two));
                toolbarTitle.setTextColor(Color.BLACK);

            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onMyAgentBalanceUpdated(JSONObject object) {
        // Skips the update once the activity is gone or closing; a missing amount is shown as "0".
        if (!(mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed())) {
            String sAmount = AppHelpers.isValueMissing(object, "amount") ? "0" : object.optString("amount");
            balanceText.setText(Utils.getAmountWithRPStyle(mActivity, sAmount, 2.0F));
        }
    }

    @Override
    public void onOK(int flag, @Nullable Object data) {
        if (flag == 1) {
            mDialog = null;
            // The positive button, top up now, goes straight to the top-up denominations screen.
            mActivity.swiftFragments(MyAgentDenomsTopUpFragment.class.getName(), null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clears the fragment back stack so this dashboard becomes the base, and reapplies the
        // language preference: "en" when stored as such, otherwise "id".
        mActivity.clearStackFragments();
        mActivity.changeLanguage(AppHelpers.isPreferenceEqual(mActivity, "language", "en") ? "en" : "id");

        // These views are looked up on the activity rather than the fragment view because they
        // belong to the host's toolbar.
        backArrow = mActivity.findViewById(R.id.ivBackArrow);
        supportIcon = mActivity.findViewById(R.id.ivSupport);
        toolbarTitle = mActivity.findViewById(R.id.tvToolbarTitle);
        backArrow.setColorFilter(null);
        supportIcon.setColorFilter(null);
        toolbarTitle.setTextColor(Color.WHITE);

        balanceText = view.findViewById(R.id.tvMyAgentBalance);
        // Initial value from the activity's cached balance object; the later getKiosBalance call
        // and the observers replace it.
        balanceText.setText(Utils.getAmountWithRPStyle(mActivity, mActivity.getKiosBalanceObj().optString("amount"), 2.0F));

        view.findViewById(R.id.tvTitle).setOnClickListener(this);
        view.findViewById(R.id.layoutMyAgentShowHistory).setOnClickListener(this);
        topupNowLayout = view.findViewById(R.id.layoutMyAgentTopupNow);
        topupNowLayout.setOnClickListener(this);

        bannerBinder = new BindBanners(mActivity, "P2P Agent Dashboard Page");
        containerLayout = view.findViewById(R.id.llContainer);

        // The observer is bound to the view lifecycle, so events stop arriving once the view is
        // destroyed, even if the fragment remains.
        mActivity.mViewModel.kiosData.observe(getViewLifecycleOwner(), new EventObserver() {
            @Override
            public void onEvent(Object data) {
                JSONObject object = (JSONObject) data;
                super.onEvent(object);
                try {
                    balanceText.setText(Utils.getAmountWithRPStyle(mActivity, object.optString("amount"), 2.0F));
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }
        });

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            try {
                // A missing or false flag leaves newRegistration false; a true flag passes an
                // empty object, which showRegistrationSuccessDialog fills in.
                if (bundle.containsKey("isNewRegistration") && bundle.getBoolean("isNewRegistration")) {
                    newRegistration = true;
                    JSONObject data = new JSONObject();
                    showRegistrationSuccessDialog(data);
                } else {
                    newRegistration = false;
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

        // Without arguments, newRegistration keeps its default false, so the tour is tried
        // straight away.
        if (!newRegistration) {
            showP2pTour();
        }

        mActivity.getKiosBalance();

        String keys = GlobalSettings.getInstance().getStringProperty("P2P_AGENT_BANNER_KEYS_NEW");
        if (!keys.isEmpty()) {
            try {
                // Takes the first comma-separated entry and, if it contains an underscore, the
                // part after the first one: "p2p_home,p2p_other" gives "home", and "a_b_c" gives
                // "b".
                String key = keys.split(",")[0];
                if (key.contains("_"))
                    bannerKey = key.split("_")[1];
                else
                    bannerKey = key;
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            if (!Utils.isNullOrEmpty(bannerKey))
                try {
                    JSONObject reqObj = new JSONObject();
                    reqObj.put("sourceid", bannerKey);
                    HTTPPostTask task = new HTTPPostTask(mActivity, this);
                    // While the success dialog is up, the request runs without a progress
                    // indicator over it.
                    if (mDialog != null)
                        task.disableProgress();
                    task.initRequest(1, "mobosellpulsabanners", reqObj.toString());
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
        }

    }

    /**
     * Sorts banners by title, matched case-insensitively, into SELLPULSA and SELLPACK groups and
     * ignores other titles. Each non-empty group is bound into containerLayout under its localized
     * heading, pulsa with 90 and then packs with 91.
     */
    public final void parseBannerModules(JSONArray data) throws JSONException {
        if (data != null && data.length() > 0) {
            JSONArray pulsaData = new JSONArray();
            JSONArray packsData = new JSONArray();
            for (int i = 0; i < data.length(); i++) {
                JSONObject obj = data.getJSONObject(i);
                String title = obj.optString("title");
                if (title.toLowerCase().equalsIgnoreCase("SELLPULSA")) {
                    pulsaData.put(obj);
                } else if (title.toLowerCase().equalsIgnoreCase("SELLPACK")) {
                    packsData.put(obj);
                }
            }

            if (pulsaData.length() > 0) {
                String title = mActivity.getResources().getString(R.string.sell_pulsa);
                bannerBinder.parseModulesData(90, title, pulsaData, containerLayout, this, this);
            }

            if (packsData.length() > 0) {
                String title = mActivity.getResources().getString(R.string.sell_internet_package);
                bannerBinder.parseModulesData(91, title, packsData, containerLayout, this, this);
            }
        }
    }

    /**
     * Writes the title and a two-paragraph description into the given object, then reads them back
     * with optString, together with any image entry, to build the dialog bundle. requestId 1 is
     * the value onOK and onCancel check, and the buttons read top up now and later.
     */
    public final void showRegistrationSuccessDialog(JSONObject object) throws JSONException {
        object.put("title", mActivity.getResources().getString(R.string.myagent_registration_succeed));
        object.put("desc", mActivity.getResources().getString(R.string.myagent_registration_msg1)
                .concat("\n\n").concat(mActivity.getResources().getString(R.string.myagent_registration_msg2)));
        try {
            String icon = object.optString("image");
            String title = object.optString("title");
            String message = object.optString("desc");
            String b1 = mActivity.getResources().getString(R.string.topup_now);
            String b2 = mActivity.getResources().getString(R.string.later);
            Bundle bundle = new Bundle();
            bundle.putString("icon", icon);
            bundle.putString("title", title);
            bundle.putString("message", message);
            bundle.putInt("requestId", 1);
            bundle.putString("positiveBut", b1);
            bundle.putString("negativeBut", b2);
            mDialog = MyAgentRegistrationSuccessDialog.newInstance(bundle);
            mDialog.setIDialogListener(this);
            mDialog.show(mActivity.getSupportFragmentManager(), mDialog.getClass().getName());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void showP2pTour() {
        // The tour starts only while the stored P2P_TOUR_STEP is below 1; TourStarter is posted to
        // the main thread and runs after 500 ms.
        if (AppPreferences.getInstance(mActivity).getIntegerFromStore("P2P_TOUR_STEP") < 1) {
            Handler h = new Handler(Looper.getMainLooper());
            Runnable r = new TourStarter(this);
            h.postDelayed(r, 500);
        }
    }
}

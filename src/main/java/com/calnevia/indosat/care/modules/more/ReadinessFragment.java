/*
 * Shows whether the SIM and the phone support 4G. onViewCreated binds the icons, titles and store
 * links, then posts a request carrying the SIM type and the device model, and onFinish fills the
 * SIM and phone rows from the reply. The host activity must implement
 * OnFragmentInteractionListener, because onAttach casts it and onActivityCreated and
 * onHiddenChanged call it to set the toolbar. A row marked not supported reveals a link to the
 * store locator, and the coverage row opens the coverage screen; both switch screens through
 * mActivity.
 */
package com.calnevia.indosat.care.modules.more;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadinessFragment extends BaseFragment implements View.OnClickListener {

    public OnFragmentInteractionListener interactionListener;
    public TextView locateDeviceLink;
    public TextView locateStoreLink;
    public ImageView simIcon;
    public ImageView deviceIcon;
    public TextView simTitle;
    public TextView phoneTitle;

    /**
     * Builds the body {"simType":"USIM","deviceModel":Build.MODEL} and sends it under request
     * index 1, the tag that onFinish checks, with this fragment as the callback. Any failure while
     * building or starting the request is only logged, so the rows stay as inflated.
     */
    public final void request4gStatus() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("simType", "USIM");
            jsonObject.put("deviceModel", Build.MODEL);
            HTTPPostTask httpPostTask = new HTTPPostTask(mActivity,ReadinessFragment.this);
            httpPostTask.setCacheType(4);
            httpPostTask.initRequest(1, "get4g", jsonObject.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.readiness), View.GONE, R.drawable.ic_help);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement the listener; onDetach
        // clears the reference again.
        this.interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View v) {
        // Both not-supported links lead to the same store locator screen.
        if (v.getId() == R.id.tvLocateStoreDevice || v.getId() == R.id.tvLocateStore) {
            mActivity.swiftFragments(StoreLocatorFragment.class.getName(), null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(this.mActivity).logScreenView(mActivity,"Readiness Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_readiness, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.interactionListener = null;
    }

    @Override
    public void onFinish(int indexTag, Object object, boolean isSuccess) {
        // Only replies to request index 1 are handled. The rows change only when status is "0" and
        // a data object exists; otherwise, or on a JSON error, the icons and texts stay as
        // inflated.
        if (indexTag == 1) {
            JSONObject jsonObject = (JSONObject) object;
            try {
                JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                String statusCode = jsonObject1.optString("status");
                if (statusCode.equalsIgnoreCase("0")) {
                    if (jsonObject1.has("data")) {
                        JSONObject data = jsonObject1.getJSONObject("data");
                        // Only "N", in any case, marks the SIM as unsupported. optString yields ""
                        // for a missing key, so a missing flag, "Y" or anything else shows the
                        // green check and hides the store link.
                        if (data.optString("simflag").equalsIgnoreCase("N")) {
                            this.locateStoreLink.setVisibility(View.VISIBLE);
                            this.simIcon.setImageResource(R.drawable.clear);
                            this.simTitle.setText(R.string.notsupport_sim);
                        } else {
                            this.simIcon.setImageResource(R.drawable.checked_green);
                            this.locateStoreLink.setVisibility(View.GONE);
                            this.simTitle.setText(R.string._4g_network_success_message);
                        }
                        // The device flag follows the same rule on its own, so for example simflag
                        // "Y" with deviceflag "N" shows a supported SIM next to an unsupported
                        // phone.
                        if (data.optString("deviceflag").equalsIgnoreCase("N")) {
                            this.locateDeviceLink.setVisibility(View.VISIBLE);
                            this.deviceIcon.setImageResource(R.drawable.clear);
                            this.phoneTitle.setText(R.string.notsupport_phone);
                        } else {
                            this.deviceIcon.setImageResource(R.drawable.checked_green);
                            this.locateDeviceLink.setVisibility(View.GONE);
                            this.phoneTitle.setText(R.string._4g_network_success_message);
                        }
                    }
                }
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again it resets the toolbar to the same values that
        // onActivityCreated set.
        if (!hidden) {
            this.interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.readiness), View.GONE, R.drawable.ic_help);
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            this.simIcon = view.findViewById(R.id.ivSim);
            this.deviceIcon = view.findViewById(R.id.ivDevice);
            this.locateDeviceLink = view.findViewById(R.id.tvLocateStoreDevice);
            this.locateStoreLink = view.findViewById(R.id.tvLocateStore);
            this.phoneTitle = view.findViewById(R.id.tvPhoneTitle);
            this.simTitle = view.findViewById(R.id.tvSimTitle);
            this.locateStoreLink.setOnClickListener(this);
            this.locateDeviceLink.setOnClickListener(this);
            // The request starts only after every view field is bound, because onFinish writes to
            // them. If a lookup fails, the request is skipped and the failure is logged.
            ViewGroup layoutCoverage = view.findViewById(R.id.layoutCoverage);
            layoutCoverage.setOnClickListener(v -> mActivity.swiftFragments(CoverageFragment.class.getName(), null));
            request4gStatus();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

}

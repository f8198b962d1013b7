/*
 * Shows the billing settings screen with a switch for sending statements to email. The switch
 * starts from the "status" boolean in the fragment arguments, read in onCreate, and the label
 * shows on or off through the send_statement_to_email format string; changing the switch rewrites
 * that label. The host activity, cast to OnFragmentInteractionListener in onAttach and released in
 * onDetach, receives the toolbar setup when the fragment is created and each time it is shown
 * again.
 */
package com.calnevia.indosat.care.modules.billing.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.modules.common.BaseFragment;

public class BillingSettingFragment extends BaseFragment {

    /**
     * Non-null only between onAttach and onDetach; both toolbar calls run inside that window.
     */
    public BaseFragment.OnFragmentInteractionListener listener;
    public boolean statusEnabled = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.billing_setting), 8, R.drawable.ic_help);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement the listener interface, or this cast throws ClassCastException.
        listener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged once per fragment creation, not each time the fragment is shown again.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Billing Settings Page");

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments or a missing key leave the switch off.
            statusEnabled = bundle.getBoolean("status", false);
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_billing_setting, container, false);


        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.billing_setting), 8, R.drawable.ic_help);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvSendStatement = view.findViewById(R.id.tvSendStatement);
        // The label starts from statusEnabled. The listener is attached after setChecked, so the initial
        // check does not run it.
        tvSendStatement.setText(mActivity.getResources().getString(R.string.send_statement_to_email, mActivity.getResources().getString(statusEnabled ? R.string.on : R.string.off)));

        SwitchCompat switchEnable = view.findViewById(R.id.switchEnable);
        switchEnable.setChecked(statusEnabled);
        switchEnable.setOnCheckedChangeListener((buttonView, isChecked) ->
                tvSendStatement.setText(mActivity.getResources().getString(R.string.send_statement_to_email,
                        mActivity.getResources().getString(isChecked ? R.string.on : R.string.off))));

    }

    @Override
    public void onFinish(int requestID, Object result, boolean isSuccess) {

    }

    @Override
    public void onError(int i, String str) {

    }

}

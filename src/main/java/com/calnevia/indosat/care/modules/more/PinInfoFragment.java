/*
 * Shows the SIM's PIN and PUK codes, fetched from the server each time the view is created.
 * onViewCreated binds the two text views and then starts a "getpuk" post request with an empty
 * JSON body, passing this fragment as the callback. onFinish then writes the returned codes into
 * those views, or shows the server's message as a top alert. Toolbar setup goes through the host
 * activity's listener when the activity is created and whenever the fragment is shown again.
 */
package com.calnevia.indosat.care.modules.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class PinInfoFragment extends BaseFragment {


    public OnFragmentInteractionListener interactionListener;


    /**
     * Bound in onViewCreated before the request starts, so onFinish has views to fill.
     */
    public TextView pinText, pukText;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.pininfo), View.GONE, R.drawable.ic_help);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException.
        interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "PinPUK Info Page");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pin_info, container, false);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    @Override
    public void onFinish(int requestId, Object result, boolean isFromCache) {

        // The result is taken to be a JSONObject; any other type throws ClassCastException here,
        // which the catch below does not handle.
        JSONObject response = (JSONObject) result;

        try {

            // Success needs status "0" and a data entry; anything else, for example status "1",
            // shows the response's message field instead.
            if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
                JSONObject jsonObject = response.getJSONObject("data");
                pinText.setText(jsonObject.optString("pinnumber"));
                pukText.setText(jsonObject.optString("puknumber"));
            } else {
                // The alert gets an empty title, so only the server message is shown.
                mActivity.showTopAlert("", response.optString("message"));
            }
        } catch (JSONException ex) {
            // A data value that is not a JSON object lands here and is only logged, leaving both
            // codes unchanged.
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // Like the show-only check in the balance screen, this runs only on show.
        if (!isHidden) {
            interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.pininfo), View.GONE, R.drawable.ic_help);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pinText = (TextView) view.findViewById(R.id.pinTV);
        pukText = (TextView) view.findViewById(R.id.pukTV);

        try {

            HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
            httpPostTask.setCacheType(4);
            // Request id 1 is sent to "getpuk" with body "{}"; onFinish does not check the id.
            httpPostTask.initRequest(1, "getpuk", new JSONObject().toString());
        } catch (Exception e) {
            // If the request cannot be built or started, the error is only logged and the codes
            // keep their layout text.
            TraceUtils.logException(e);
        }
    }
}

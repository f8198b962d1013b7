/*
 * Shows the packages of one category that an agent can sell to a recipient number, along with the
 * agent's balance. Once the view is created, the fragment reads the recipient number and the
 * category JSON from its arguments and posts a request with request code 1. onFinish then fills
 * the adapter with the first category's package array and keeps it in packages. Tapping a row,
 * whose tag holds its position, logs an analytics event and opens that package's details, while
 * the top-up link switches to another fragment.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.MyAgentPackagesAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.ODPRC4;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAgentPackagesFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Host activity, cast in onAttach and cleared in onDetach; it sets the toolbar icons and
     * title.
     */
    public BaseFragment.OnFragmentInteractionListener interactionListener;
    public MyAgentPackagesAdapter adapter;
    public String recipientMsisdn = "";
    public String categoryName = "";
    /**
     * Package list from the last successful response. It is null until onFinish sets it, and
     * onClick indexes it by the row position.
     */
    public JSONArray packages;

    public MyAgentPackagesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_myagent_packages, container, false);
    }

    /**
     * Builds the body from the service name, the category id and the encrypted 62-prefixed
     * recipient number. It then posts under request code 1 so that onFinish can match the reply.
     * If any step throws, the exception is logged and no request goes out.
     */
    public final void loadPackages(String id) {
        try {
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            JSONObject obj = new JSONObject();
            obj.put("servicename", "GET PACKAGE");

            obj.put("CATEGORY_ID", id);
            ODPRC4 encrypt = new ODPRC4("123");
            String tomsisdn = encrypt.encrypt(Utils.getMsisdn62Appended(recipientMsisdn));
            obj.put("tomsisdn", tomsisdn);
            task.initRequest(1, "mobopackagelist", obj.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvRecipientNumber = view.findViewById(R.id.tvRecipientNumber);
        TextView tvBalance = view.findViewById(R.id.tvBalance);
        view.findViewById(R.id.tvTopUp).setOnClickListener(this);
        // The balance comes from the activity's stored kiosk balance object. A missing amount key
        // passes an empty string to the conversion helper.
        tvBalance.setText(Utils.getAmountWithConversion(mActivity.getKiosBalanceObj().optString("amount"),mActivity));
        RecyclerView listView = view.findViewById(R.id.recyclerview);
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        llm.setOrientation(RecyclerView.VERTICAL);
        adapter = new MyAgentPackagesAdapter(mActivity);
        listView.setLayoutManager(llm);
        listView.setAdapter(adapter);
        listView.setNestedScrollingEnabled(true);
        // The fragment handles adapter clicks as well as the top-up link; onClick tells them apart
        // by view id and tag.
        adapter.setOnClickListener(this);
        JSONObject object = null;
        try {
            if (getArguments() != null) {
                recipientMsisdn = getArguments().getString("tomsisdn");
                tvRecipientNumber.setText(Utils.getMsisdnZeroAppended(recipientMsisdn));
                // The data argument must be a JSON string. If it fails to parse, the exception is
                // logged and no packages are loaded.
                object = new JSONObject(getArguments().getString("data"));
            }
            if(null != object) {
                // categoryName is kept for the toolbar title and for the details bundle.
                categoryName = object.optString("category_name");
                String id = object.optString("category_id");
                loadPackages(id);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        interactionListener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "P2P Sell Internet Package List Page");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    /*
     * Inherited method to parse the response and compose the screen
     */
    @SuppressWarnings("static-access")
    @Override
    public void onFinish(int requestCode, Object result, boolean fromCache) {

        switch (requestCode) {
            case 1:
                try {
                    JSONObject jsonObj = (JSONObject) result;
                    String message = jsonObj.optString("message");
                    // Success needs a status of "0", compared without case, plus a data key.
                    // Anything else shows the server message as a top alert.
                    if (jsonObj.optString("status").equalsIgnoreCase("0") && jsonObj.has("data")) {
                        JSONObject data = jsonObj.getJSONObject("data");

                        if(data.has("commercial_package_category")) {
                            // Only the first entry of the category array is read. If the key holds
                            // no array, optJSONArray returns null, the resulting exception is
                            // logged, and the list stays as it was.
                            packages = data.optJSONArray("commercial_package_category").getJSONObject(0).getJSONArray("commercial_package");
                            adapter.setItems(packages);
                            adapter.notifyDataSetChanged();
                        }


                    } else {
                        mActivity.showTopAlert("", message);

                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
        }

    }


    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // These are the same toolbar calls as in onActivityCreated, repeated whenever the
            // fragment becomes visible again after being hidden. A top margin is also added to the
            // root view.
            interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, categoryName, View.GONE, R.drawable.ic_help);
            interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
            mActivity.addTopMarginToRootView();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onViewCreated, so categoryName has already been read from the arguments
        // when it is set as the title.
        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, categoryName, View.GONE, R.drawable.ic_help);
        interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvTopUp) {
            mActivity.swiftFragments(MyAgentDenomsTopUpFragment.class.getName(), null);
        } else if (v.getTag() instanceof Integer) {
            int position = (int) v.getTag();
            // The tag is the row position, and positions at or beyond the list length are ignored.
            // For example, with 3 packages, a tag of 3 does nothing.
            if(position < packages.length()) {
                Bundle bundle = new Bundle();
                bundle.putString("category", categoryName);
                bundle.putString("tomsisdn", recipientMsisdn);
                bundle.putBoolean("MOBO SELL PACKAGE", true);
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The event carries the package's original_tariff as its value and its
                    // pvr_code as the content id. A failure here is only logged and does not stop
                    // the details screen from opening.
                    jsonObject.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                    jsonObject.put("screen_name", "P2P Sell Package Page");
                    jsonObject.put("category", "UI");
                    jsonObject.put("value", packages.optJSONObject(position).optString("original_tariff"));
                    jsonObject.put("content_type", "Kios - Sell Package");
                    jsonObject.put("content_id", packages.optJSONObject(position).optString("pvr_code"));

                    AppAnalytic.getInstance(mActivity).logEventView("ui_p2p_sellpackage", jsonObject);
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                // The bundle tells the details screen the category, the recipient and that this is
                // a MOBO SELL PACKAGE flow; the selected package object is passed alongside it.
                mActivity.showPackageDetailsFrag(bundle, packages.optJSONObject(position));
            }
        }

    }
}

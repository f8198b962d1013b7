/*
 * Shows one inbox message and the support case linked to it. onCreate parses the message JSON from
 * the "obj" argument, and onViewCreated shows its icon, title, HTML summary and date. If the
 * message has a "pushid", it then sends two independent requests, code 2 for the case details and
 * code 3 for the attachments, which onFinish handles in whatever order they arrive. Case details
 * are stored in caseObj and drawn by bindCaseDetails, which calls applyStatus to choose the action
 * button's label. The action button opens the case details screen for the same pushid.
 */
package com.calnevia.indosat.care.modules.e2e;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.E2EAttachmentsAdapter;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.controls.TextViewLinkHandler;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.util.helpers.AppHelpers;

import org.json.JSONArray;
import org.json.JSONObject;

public class E2EInboxDetailsFragment extends BaseFragment implements View.OnClickListener, IRequestHandler {

    /**
     * Assigned in onAttach from the host activity and cleared in onDetach. Both the chrome setup
     * in onActivityCreated and the one in onHiddenChanged depend on it being set.
     */
    public BaseFragment.OnFragmentInteractionListener fragmentListener;

    /**
     * Starts as an empty object, so the optString reads in onViewCreated and onClick work even
     * when no arguments were passed or the "obj" text failed to parse.
     */
    public JSONObject itemObj = new JSONObject();
    /**
     * Replaced by the first case record from the code 2 reply. While it is empty, bindCaseDetails
     * does nothing.
     */
    public JSONObject caseObj = new JSONObject();

    public View rootView;
    public ViewGroup alertView;
    public Button actionButton;

    public E2EInboxDetailsFragment() {
        new JSONObject();
        new Handler(Looper.getMainLooper());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets up the host's chrome for this screen: a back icon, the inbox title and a trash
        // icon, then the second call with a white color. onHiddenChanged repeats these calls.
        fragmentListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.inbox), View.GONE, R.drawable.ic_trash);
        fragmentListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        mActivity.addTopMarginToRootView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fragmentListener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btSolid) {
            // With no pushid there is no case to open, so the tap does nothing.
            if (itemObj == null || Utils.isNullOrEmpty(itemObj.optString("pushid")))
                return;
            try {
                Bundle bundle = new Bundle();
                bundle.putString("id", itemObj.optString("pushid"));
                mActivity.swiftFragments(E2ECaseDetailsFragment.class.getName(), bundle);
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "E2E Inbox Details Page");

        if (Constants.E2ETermsObj.getE2ETermsObj() != null && Constants.E2ETermsObj.getE2ETermsObj().length() > 0)
            Constants.E2ETermsObj.getE2ETermsObj();

        try {
            // Malformed argument JSON is logged and itemObj stays empty. In that case
            // onViewCreated sends no requests and the action button does nothing.
            if (getArguments() != null)
                itemObj = new JSONObject(getArguments().getString("obj", "{}"));
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_e2e_inbox_details, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentListener = null;
    }

    @Override
    public void onFinish(int code, Object data, boolean success) {
        super.onFinish(code, data, success);
        JSONObject responseObj = (JSONObject) data;
        // Code 1 handles a terms reply. A non-empty data object is stored in the shared
        // Constants.E2ETermsObj, and the case details are then redrawn.
        if (code == 1) {
            try {
                // Terms JSON
                if (responseObj.optString("status").equalsIgnoreCase("0")) {
                    JSONObject dataObj = mActivity.getJSONObject(responseObj, "data");
                    if (dataObj.length() > 0) {
                        Constants.E2ETermsObj.setE2ETermsObj(dataObj);
                        bindCaseDetails();
                    }
                }
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        } else if (code == 2) {
            // case details
            if (responseObj.optString("status").equalsIgnoreCase("0")) {
                JSONObject dataObj = mActivity.getJSONObject(responseObj, "data");
                JSONArray recordsArr = mActivity.getJSONArray(dataObj, "records");
                if (recordsArr.length() > 0) {
                    // Only the first record is used. An empty records array leaves the case
                    // section unbound.
                    caseObj = recordsArr.optJSONObject(0);
                    bindCaseDetails();
                }
            } else {
                mActivity.showTopAlert("", responseObj.optString("message"));
            }
        } else if (code == 3) {
            // case attachments
            if (responseObj.optString("status").equalsIgnoreCase("0")) {
                JSONObject dataObj = mActivity.getJSONObject(responseObj, "data");
                JSONArray recordsArr = mActivity.getJSONArray(dataObj, "records");
                // This branch uses rootView, so it depends on onViewCreated having run before the
                // attachments reply arrives.
                RecyclerView rvAttachments = rootView.findViewById(R.id.rvAttachments);
                // With at least one record, the title and a horizontal list become visible and the
                // list gets a new adapter for these records. With none, both are hidden.
                if (recordsArr.length() > 0) {
                    rootView.findViewById(R.id.tvAttachmentsTitle).setVisibility(View.VISIBLE);
                    rvAttachments.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    rvAttachments.setLayoutManager(layoutManager);
                    E2EAttachmentsAdapter alertsAdapter = new E2EAttachmentsAdapter(mActivity, R.layout.row_e2e_attachment);
                    alertsAdapter.setItems(recordsArr);
                    rvAttachments.setAdapter(alertsAdapter);
                } else {
                    rootView.findViewById(R.id.tvAttachmentsTitle).setVisibility(View.GONE);
                    rvAttachments.setVisibility(View.GONE);
                }
            } else {
                mActivity.showTopAlert("", responseObj.optString("message"));
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The chrome and top margin are set again when the fragment is shown after being hidden,
        // because another screen may have changed them.
        if (!hidden) {
            fragmentListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.inbox), View.GONE, R.drawable.ic_trash);
            fragmentListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
            mActivity.addTopMarginToRootView();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Later reply handlers look up their views through rootView, and applyStatus uses
        // alertView and actionButton, so all three must be set before any reply is processed.
        rootView = view;
        alertView = view.findViewById(R.id.templateAlert);
        actionButton = rootView.findViewById(R.id.btSolid);
        actionButton.setOnClickListener(this);
        // The icon loads only if the "icon" value is not blank after trimming, so a value of
        // spaces skips it.
        if (itemObj.optString("icon").trim().length() > 0)
            mActivity.loadImage(mActivity, view.findViewById(R.id.ivIcon), itemObj.optString("icon"));
        ((TextView) view.findViewById(R.id.tvTitle)).setText(Utils.getString(itemObj, "title"));
        ((TextView) view.findViewById(R.id.tvDesc)).setText(Html.fromHtml(Utils.getString(itemObj, "summary")));


        ((TextView) view.findViewById(R.id.tvDesc)).setMovementMethod(new TextViewLinkHandler() {
            // Links in the HTML summary open in the in-app browser instead of going to the default
            // handler.
            @Override
            public void onLinkClick(String url) {
                mActivity.showInAppBrowser(url, "");
            }
        });
        ((TextView) view.findViewById(R.id.tvDate)).setText(DateTimeUtils.getParsedDate(Utils.getString(itemObj, "created_on"), "yyyy-MM-dd HH:mm:ss.SSS", "dd-MMM-yyyy HH:mm:ss"));

        //case details
        if (itemObj != null && !Utils.isNullOrEmpty(itemObj.optString("pushid"))) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("id", itemObj.optString("pushid"));
                new HTTPPostTask(mActivity, this).initRequest(2, "e2egetcasedetails", obj.toString());
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        }

        // case attachments
        if (itemObj != null && !Utils.isNullOrEmpty(itemObj.optString("pushid"))) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("id", itemObj.optString("pushid"));
                new HTTPPostTask(mActivity, this).initRequest(3, "e2egetcaseattachments", obj.toString());
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
        }
    }

    /**
     * Guards on an empty caseObj, so a terms reply that arrives before the case details has no
     * effect. Any failure while drawing is logged and the fields after it are left unset.
     */
    public final void bindCaseDetails() {
        try {
            if (caseObj == null || caseObj.length() == 0)
                return;

            applyStatus(Utils.getString(caseObj, "Status"));

            ((TextView) rootView.findViewById(R.id.tvCaseNumber)).setText(caseObj.optString("CaseNumber"));

            String date = Utils.getString(caseObj, "CreatedDate");
            // The server timestamp is parsed with an ISO-style pattern with a numeric zone and
            // shown as day, short month, year and hours:minutes.
            date = DateTimeUtils.getParsedDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd MMM yyyy, HH:mm");
            ((TextView) rootView.findViewById(R.id.tvDateTime)).setText(date);

            ((TextView) rootView.findViewById(R.id.tvCategory)).setText(Utils.getString(caseObj, "Type"));
            ((TextView) rootView.findViewById(R.id.tvSubject)).setText(Utils.getString(caseObj, "Subject"));
            ((TextView) rootView.findViewById(R.id.tvDescription)).setText(Utils.getString(caseObj, "Description"));
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * A null or empty status returns at once and leaves the button and case card as they are.
     * Otherwise the template alert and its texts are hidden and the case card is hidden, then
     * shown again by the chosen branch.
     */
    public final void applyStatus(String status) {
        if (Utils.isNullOrEmpty(status))
            return;

        alertView.findViewById(R.id.tvTitle).setVisibility(View.GONE);
        alertView.findViewById(R.id.tvDesc).setVisibility(View.GONE);
        alertView.setVisibility(View.GONE); // hide top message

        TextView topTitleView = alertView.findViewById(R.id.tvTimeLimitTitle);
        TextView topDateView = alertView.findViewById(R.id.tvTimeLimit);

        rootView.findViewById(R.id.cvCaseDetails).setVisibility(View.GONE);

        // Status matching trims the value and ignores case, so " open " matches "Open". Every
        // branch shows the button and the case card. Only the label changes: New and Open show
        // see_status, InProgress or "In Progress" shows give_response, and any other status shows
        // see_details_1.
        if (status.trim().equalsIgnoreCase("New")) {
            actionButton.setVisibility(View.VISIBLE);
            AppHelpers.setTextFromResource(mActivity, R.string.see_status, actionButton);
            rootView.findViewById(R.id.cvCaseDetails).setVisibility(View.VISIBLE);
        } else if (status.trim().equalsIgnoreCase("Open")) {
            actionButton.setVisibility(View.VISIBLE);
            AppHelpers.setTextFromResource(mActivity, R.string.see_status, actionButton);
            rootView.findViewById(R.id.cvCaseDetails).setVisibility(View.VISIBLE);
        } else if (status.trim().equalsIgnoreCase("InProgress") || status.trim().equalsIgnoreCase("In Progress")) {
            actionButton.setVisibility(View.VISIBLE);
            AppHelpers.setTextFromResource(mActivity, R.string.give_response, actionButton);
            rootView.findViewById(R.id.cvCaseDetails).setVisibility(View.VISIBLE);
        } else {
            actionButton.setVisibility(View.VISIBLE);
            AppHelpers.setTextFromResource(mActivity, R.string.see_details_1, actionButton);
            rootView.findViewById(R.id.cvCaseDetails).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the field itself, so changes made by a caller show up in this fragment's own message
     * data.
     */
    public JSONObject getItemJSON() {
        return itemObj;
    }
}

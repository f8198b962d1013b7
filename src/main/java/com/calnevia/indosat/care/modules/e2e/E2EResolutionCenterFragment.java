/*
 * Shows the user's support cases as a list with status counts, a search by number, and a button to
 * open a new case. Three HTTPPostTask requests share this fragment as their callback. onFinish
 * routes each reply by request code: 1 is the terms template, 2 is the case list and 3 is a
 * search. onError shows the failure panel. Every handler switches the views bound in onViewCreated
 * between the list (showCases), an empty or not-found panel (showNoCases) and the failure panel
 * (showError). State shared across calls is the cached template, the last full list in records,
 * the last requestType, and hasError.
 */
package com.calnevia.indosat.care.modules.e2e;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.E2ECasesAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.shared.outline.helpers.AppHelpers;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for case rows, the submit button and refresh, and as the request
 * handler for every HTTPPostTask it starts. IDialogCallbacks is implemented with empty bodies.
 */
public class E2EResolutionCenterFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks, IRequestHandler {

    /**
     * Set in onAttach from the host context and cleared in onDestroy. Every screen state pushes
     * the back icon, title and a colour resource through it.
     */
    public OnFragmentInteractionListener listener;
    public ViewGroup submitCaseLayout, searchLayout, templateFailLayout, ticketsCard;
    public RecyclerView recyclerView;
    public E2ECasesAdapter casesAdapter;
    // requestType: 2 = case list request, 3 = search request
    public int maxCases = 3, dayCount = 0, newCount = 0, inProgressCount = 0, resolvedCount = 0, cancelledCount = 0, requestType = 2;
    public EditText searchInput;
    /**
     * Holds the last text read by searchCases, including an empty value. It is injected into the
     * not-found and fail messages and reused when refresh repeats a search.
     */
    public String searchQuery;
    /**
     * Set by showError and cleared by showNoCases. onHiddenChanged reads it to pick the white
     * colour over the yellow one.
     */
    public boolean hasError = false;
    public TextView countText;
    /**
     * Holds the last full case list from request 2. Search replies never overwrite it, so clearing
     * the search can redraw the list without a network call.
     */
    public JSONArray records = new JSONArray();
    /**
     * Holds the terms template, taken from the shared Constants holder or from request 1. Its keys
     * supply the limit, the popup texts and the message templates; each text falls back to a
     * string resource when absent.
     */
    public JSONObject templateObj = new JSONObject();

    /**
     * Accepts the template only when status is "0" and the data object has at least one key. On
     * any other reply the previous templateObj and maxCases stay as they were.
     */
    public final void onTemplateResponse(JSONObject response) {

        try {

            if (response.optString("status").equalsIgnoreCase("0")) {

                JSONObject dataObj = mActivity.getJSONObject(response, "data");

                if (dataObj.length() > 0) {

                    templateObj = dataObj;
                    // Stores the template in the shared holder so that a later instance of this
                    // fragment picks it up in onViewCreated instead of requesting it again.
                    Constants.E2ETermsObj.setE2ETermsObj(templateObj);
                    // A template without max_cases sets the limit to 0. The dayCount >= maxCases
                    // check in onClick then holds even for dayCount 0, so submitting is blocked.
                    maxCases = templateObj.optInt("max_cases", 0);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Handles request 2. Status "0" shows search and submit and stores daycount for the submit
     * limit. It then shows either the empty panel, with an all-zero analytics event, or the list
     * with counts. Any other status shows the failure panel.
     */
    public final void onCaseListResponse(JSONObject response) {

        try {

            if (response.optString("status").equalsIgnoreCase("0")) {

                searchLayout.setVisibility(View.VISIBLE);
                submitCaseLayout.setVisibility(View.VISIBLE);
                JSONObject dataObj = mActivity.getJSONObject(response, "data");
                // daycount is compared against maxCases when the user taps submit. A missing key
                // gives 0, which allows submitting whenever maxCases is above 0.
                dayCount = dataObj.optInt("daycount", 0);
                JSONArray recordsArr = mActivity.getJSONArray(dataObj, "records");

                if (recordsArr.length() == 0) {

                    records = recordsArr;
                    showNoCases(response);

                    try {

                        JSONObject eventProperties = new JSONObject();
                        eventProperties.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                        eventProperties.put("category", "UI");
                        eventProperties.put("screen_name", "E2E Resolution Center Page");
                        eventProperties.put("new_case", "0");
                        eventProperties.put("inprogress_case", "0");
                        eventProperties.put("resolve_case", "0");
                        eventProperties.put("cancel_case", "0");

                        AppAnalytic.getInstance(mActivity).logEventView("ui_ticket_view_caselist", eventProperties);

                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                    return;
                }
                // records is replaced by every successful list reply, including an empty one.
                records = recordsArr;
                // showCases must run before showCaseCounts, because showCaseCounts reads the field
                // records set on the line above, not the argument.
                showCases(recordsArr);
                showCaseCounts();

            } else {
                showError();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Handles request 3. The code check runs before the status check, so a reply with code 90111
     * takes the not-found path whatever its status. Matches replace only the adapter contents;
     * records keeps the full list.
     */
    public final void onSearchResponse(JSONObject response) {

        try {

            if (response.optString("code").equalsIgnoreCase("90111")) {

                showNoCases(response);
            } else if (response.optString("status").equalsIgnoreCase("0")) {

                searchLayout.setVisibility(View.VISIBLE);
                submitCaseLayout.setVisibility(View.VISIBLE);
                JSONObject dataObj = mActivity.getJSONObject(response, "data");
                JSONArray recordsArr = mActivity.getJSONArray(dataObj, "records");

                if (recordsArr.length() == 0) {

                    showNoCases(response);
                    return;
                }

                // Hides the panel, the counts card and the count line, because search results are
                // shown without the totals that belong to the full list.
                templateFailLayout.setVisibility(View.GONE);
                ticketsCard.setVisibility(View.GONE);
                countText.setVisibility(View.GONE);

                casesAdapter.setItems(recordsArr);
                casesAdapter.notifyDataSetChanged();
            } else {
                showError();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * An empty query restores the full list, refetching it when nothing is cached. A non-empty
     * query is sent as "number" under request code 3. requestType is set only after the request is
     * started, so refresh after a failure repeats the right call.
     */
    public final void searchCases() {

        try {
            JSONObject requestJSON = new JSONObject();
            searchQuery = searchInput.getText().toString();

            // Only blank input counts as empty here, because of trim. The query sent on the
            // following lines is untrimmed, so a value like " ABC" keeps its leading space.
            if (searchQuery.trim().isEmpty()) {

                if (records == null || records.length() == 0) getMyTickets();
                else showCases(records);
                searchInput.clearFocus();
                return;
            }
            requestJSON.put("number", searchQuery);
            new HTTPPostTask(mActivity, this).initRequest(3, "e2esearchcasebynumber", requestJSON.toString());
            requestType = 3;

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Adds one to a counter for each record whose Status matches a group, ignoring case. For
     * example, statuses Open, InProgress, Closed and Pending give new 1, in progress 1, resolved
     * 1, cancelled 0. Pending matches no group.
     */
    public final void showCaseCounts() throws Exception {

        if (records == null) return;

        // The counters are not zeroed here. getMyTickets zeroes them before each list request, so
        // one reply gives one set of totals.
        for (int i = 0; i < records.length(); i++) {

            String status = records.getJSONObject(i).optString("Status");

            if (status.equalsIgnoreCase("New") || status.equalsIgnoreCase("Open")) {
                newCount++;
            } else if (status.equalsIgnoreCase("In Progress") || status.equalsIgnoreCase("InProgress")) {
                inProgressCount++;
            } else if (status.equalsIgnoreCase("Resolved") || status.equalsIgnoreCase("Closed")) {
                resolvedCount++;
            } else if (status.equalsIgnoreCase("Cancelled")) {
                cancelledCount++;
            }
        }

        ((TextView) ticketsCard.findViewById(R.id.tvNewCount)).setText(newCount + "");
        ((TextView) ticketsCard.findViewById(R.id.tvInProgressCount)).setText(inProgressCount + "");
        ((TextView) ticketsCard.findViewById(R.id.tvResolvedCount)).setText(resolvedCount + "");
        ((TextView) ticketsCard.findViewById(R.id.tvCancelledCount)).setText(cancelledCount + "");

        // The analytics step has its own try block, so a failure there still leaves the counts on
        // screen. The method itself declares throws for the record reads above.
        try {

            JSONObject eventProperties = new JSONObject();
            eventProperties.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            eventProperties.put("category", "UI");
            eventProperties.put("screen_name", "E2E Resolution Center Page");
            eventProperties.put("new_case", newCount + "");
            eventProperties.put("inprogress_case", inProgressCount + "");
            eventProperties.put("resolve_case", resolvedCount + "");
            eventProperties.put("cancel_case", cancelledCount + "");

            AppAnalytic.getInstance(mActivity).logEventView("ui_ticket_view_case_list", eventProperties);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Empties the list and hides search, submit, the counts card and the count line. It then fills
     * the shared panel with the warning image, title, message and refresh button. The variant-1
     * icon and title used by showNoCases are hidden first, so the two states do not overlap.
     */
    public final void showError() {

        try {

            // Set first so that onHiddenChanged picks the white colour even if a later step in
            // this block throws.
            hasError = true;
            casesAdapter.setItems(new JSONArray());
            casesAdapter.notifyDataSetChanged();
            submitCaseLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.GONE);
            ticketsCard.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);

            templateFailLayout.findViewById(R.id.ivIcon1).setVisibility(View.GONE);
            templateFailLayout.findViewById(R.id.tvTitle1).setVisibility(View.GONE);

            ((ImageView) templateFailLayout.findViewById(R.id.ivIcon)).setImageResource(R.drawable.girl_warning);
            templateFailLayout.findViewById(R.id.ivIcon).setVisibility(View.VISIBLE);
            templateFailLayout.findViewById(R.id.tvTitle).setVisibility(View.VISIBLE);
            templateFailLayout.findViewById(R.id.btRefresh).setVisibility(View.VISIBLE);

            ((TextView) templateFailLayout.findViewById(R.id.tvTitle)).setText(Html.fromHtml(mActivity.getResources().getString(R.string.something_went_wrong)));
            ((TextView) templateFailLayout.findViewById(R.id.tvMessage)).setText(mActivity.getResources().getString(R.string.pls_try_again_in_few_min));
            templateFailLayout.setVisibility(View.VISIBLE);
            listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.resolution_center), View.GONE, -1);
            listener.onFragmentInteraction(0, 0, R.color.white, View.GONE);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Asks for the template typed E2E_TERMS under request code 1, with the progress indicator
     * turned off so the list request can show its own.
     */
    public void getE2ETemplate() {

        try {

            JSONObject reqJSON = new JSONObject();
            reqJSON.put("type", "E2E_TERMS");

            HTTPPostTask postTask = new HTTPPostTask(mActivity, this);
            postTask.disableProgress();
            postTask.initRequest(1, "templatejson", reqJSON.toString());

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Zeroes all four counters before asking for the list, because showCaseCounts only adds to
     * them. The body is an empty JSON object, sent under request code 2.
     */
    public void getMyTickets() {

        try {
            newCount = inProgressCount = resolvedCount = cancelledCount = 0;
            new HTTPPostTask(mActivity, this).initRequest(2, "e2egetcaselist", "{}");
            requestType = 2;

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Reuses the template panel in its variant-1 form (ivIcon1, tvTitle1, tvMessage). The branch
     * is chosen by the last requestType, not by which reply arrived. Type 2 shows the no-tickets
     * message and keeps the counts card visible. A search shows one of two not-found texts.
     */
    public final void showNoCases(JSONObject response) {

        // Clears the error flag so that onHiddenChanged returns to the yellow colour.
        hasError = false;
        casesAdapter.setItems(new JSONArray());
        casesAdapter.notifyDataSetChanged();
        ticketsCard.setVisibility(View.GONE);
        countText.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        submitCaseLayout.setVisibility(View.VISIBLE);

        // Hides every view the error state may have shown before showing the variant-1 views.
        // Without this, the refresh button and the error title could remain visible.
        templateFailLayout.findViewById(R.id.ivIcon).setVisibility(View.GONE);
        templateFailLayout.findViewById(R.id.tvTitle).setVisibility(View.GONE);
        templateFailLayout.findViewById(R.id.btRefresh).setVisibility(View.GONE);
        templateFailLayout.findViewById(R.id.tvMessage1).setVisibility(View.GONE);

        ((ImageView) templateFailLayout.findViewById(R.id.ivIcon1)).setImageResource(R.drawable.girl_warning);
        templateFailLayout.findViewById(R.id.ivIcon1).setVisibility(View.VISIBLE);
        templateFailLayout.findViewById(R.id.tvTitle1).setVisibility(View.VISIBLE);
        templateFailLayout.findViewById(R.id.tvMessage).setVisibility(View.VISIBLE);
        templateFailLayout.setVisibility(View.VISIBLE);

        listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.resolution_center), View.GONE, -1);
        listener.onFragmentInteraction(0, 0, R.color.sunflower_yellow_two, View.GONE);

        // For an empty full list, the counts card stays visible with its old values. ivIcon
        // replaces ivIcon1, the default image replaces the warning one, and the no-tickets texts
        // fill tvTitle1 and tvMessage.
        if (requestType == 2) {

            ticketsCard.setVisibility(View.VISIBLE);
            templateFailLayout.findViewById(R.id.ivIcon1).setVisibility(View.GONE);
            ((ImageView) templateFailLayout.findViewById(R.id.ivIcon)).setImageResource(R.drawable.girl_default);
            templateFailLayout.findViewById(R.id.ivIcon).setVisibility(View.VISIBLE);
            ((TextView) templateFailLayout.findViewById(R.id.tvTitle1)).setText(Html.fromHtml(mActivity.getResources().getString(R.string.e2e_no_tickets_title)));
            TextView tvMsg = templateFailLayout.findViewById(R.id.tvMessage);
            AppHelpers.setTextFromResource(mActivity, R.string.e2e_no_tickets_msg, tvMsg);
        } else {

            // Code 90111 uses the case_over_30d template, or e2e_fail_msg filled with the query
            // and "30". Any other empty search uses case_notfound or e2e_fail_msg1.
            if (response.optString("code").equalsIgnoreCase("90111")) {

                String failMsg = templateObj.optString("case_over_30d");
                String failMsg1 = mActivity.getResources().getString(R.string.e2e_fail_msg, searchQuery, "30");

                if (Utils.isNullOrEmpty(failMsg)) {
                    ((TextView) templateFailLayout.findViewById(R.id.tvTitle1)).setText(Html.fromHtml(failMsg1));
                } else {

                    // The template text is split on "***" markers; the second part is replaced by the highlighted search number
                    String[] splits = failMsg.replace("***", "||").split("[|][|]");
                    // The template is expected to hold at least three parts after splitting. For
                    // example, "A***B***C***D" becomes ["A","B","C","D"]. Part 1 is discarded and
                    // replaced by the query in coloured font between line breaks. With fewer than
                    // three parts the index throws, and the catch shows the resource message.
                    try {
                        splits[1] = "<br><font color=\"#ed2324\">\"xxxxxx\"</font><br>";
                        ((TextView) templateFailLayout.findViewById(R.id.tvTitle1)).setText(Html.fromHtml("<html>" + splits[0] + (splits[1].replace("xxxxxx", searchQuery)) + splits[2] + "</html>"));
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                        ((TextView) templateFailLayout.findViewById(R.id.tvTitle1)).setText(Html.fromHtml(mActivity.getResources().getString(R.string.e2e_fail_msg, searchQuery, "30")));
                    }

                    // Part 3 becomes the text under the title, with the call_185 value turned into
                    // an underlined clickable span. With fewer than four parts this throws and
                    // tvMessage1 keeps its previous text.
                    try {
                        String message = splits[3];
                        String message1 = templateObj.optString("call_185");

                        // Tapping the span opens the dialler with call_185 prefilled through
                        // ACTION_DIAL. No call is placed, so no call permission is needed.
                        SpannableUtils.setUnderlineTextWithClickableSpan(mActivity, (TextView) templateFailLayout.findViewById(R.id.tvMessage1), message, message1,
                                view -> mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + message1))));
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }
                // This path always shows tvMessage1 in place of tvMessage. When the template is
                // empty, tvMessage1 keeps whatever text it held before.
                templateFailLayout.findViewById(R.id.tvMessage).setVisibility(View.GONE);
                templateFailLayout.findViewById(R.id.tvMessage1).setVisibility(View.VISIBLE);
            } else {

                ((ImageView) templateFailLayout.findViewById(R.id.ivIcon1)).setImageResource(R.drawable.girl_warning);

                // Newlines become line breaks and XXXX becomes the query in coloured font. For
                // example, "Case XXXX\nnot found" with query ABC1 turns into "Case
                // <font…>ABC1</font><br>not found". An empty template falls through to the
                // e2e_fail_msg1 resource below.
                String failMsg = templateObj.optString("case_notfound");

                if (!Utils.isNullOrEmpty(failMsg))
                    failMsg = "<html>" + failMsg.replace("\n", "<br>").replace("XXXX", "<font color=\"#ed2324\">" + searchQuery + "</font>") + "</html>";

                if (!Utils.isNullOrEmpty(failMsg))
                    ((TextView) templateFailLayout.findViewById(R.id.tvTitle1)).setText(Html.fromHtml(failMsg));

                if (Utils.isNullOrEmpty(failMsg)) {
                    TextView tvTitle = templateFailLayout.findViewById(R.id.tvTitle1);
                    AppHelpers.setFormattedText(mActivity.getResources(), R.string.e2e_fail_msg1, new Object[]{searchQuery}, tvTitle);
                }

                templateFailLayout.findViewById(R.id.tvMessage).setVisibility(View.GONE);
                templateFailLayout.findViewById(R.id.tvMessage1).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the adapter with the given array and shows list, counts card, count line, search and
     * submit. It hides the panel left by showNoCases or showError. The count line uses the
     * template's page_title when available, otherwise a resource filled with the array length and
     * "30".
     */
    public final void showCases(JSONArray records) {

        templateFailLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        ticketsCard.setVisibility(View.VISIBLE);
        countText.setVisibility(View.VISIBLE);
        submitCaseLayout.setVisibility(View.VISIBLE);

        listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.resolution_center), View.GONE, -1);
        listener.onFragmentInteraction(0, 0, R.color.sunflower_yellow_two, View.GONE);

        // If the list reply is handled before the template reply, templateObj is still empty here
        // and the resource text is used.
        String textStr = templateObj.optString("page_title");
        // The default applies only when the key is missing. A present but empty value takes the
        // resource branch below.
        String expDays = templateObj.optString("expirey_days", "30 days");

        if (Utils.isNullOrEmpty(textStr) || Utils.isNullOrEmpty(expDays)) {

            TextView tvCount = countText;
            Resources res = mActivity.getResources();
            int resId = R.string.e2e_tickets_count_msg;
            Object[] args = new Object[]{records.length()
                    + "", "30"};
            AppHelpers.setFormattedText(res, resId, args, tvCount);
        } else {
            // XX becomes the bold record count and each occurrence of expDays is bolded. For
            // example, "XX cases in 30 days" with 2 records renders "2" and "30 days" in bold.
            // Newlines become line breaks.
            countText.setText(Html.fromHtml("<html>" + textStr.replace("XX", "<font color=\"#211e20\"><b>" + records.length() + "</b></font>").replace(expDays, "<font color=\"#211e20\"><b>" + expDays + "</b></font>").replace("\n", "<br>") + "</html>"));
        }
        casesAdapter.setItems(records);
        casesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Pushes the title and the yellow colour when the host activity is ready, before any reply
        // can switch to the error colour.
        listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.resolution_center), View.GONE, -1);
        listener.onFragmentInteraction(0, 0, R.color.sunflower_yellow_two, View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement OnFragmentInteractionListener, otherwise this cast
        // throws while attaching.
        listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View v) {

        // Row clicks arrive here because onViewCreated registers this fragment as the adapter's
        // click listener. The row's tag is read as its case record.
        if (v.getId() == R.id.cvRow) {

            Bundle bundle = new Bundle();

            // A row whose tag is not a JSONObject still opens the details screen, but with an
            // empty bundle.
            if (v.getTag() instanceof JSONObject) {
                bundle.putString("data", ((JSONObject) v.getTag()).toString());
            }
            mActivity.swiftFragments(E2ECaseDetailsFragment.class.getName(), bundle);

        } else if (v.getId() == R.id.layoutSubmitCase) {

            // Blocks a new case once dayCount reaches maxCases. With the default limit 3 and
            // daycount 3 the popup shows; with daycount 2 the submit screen opens. Popup texts
            // come from the template, with string resources for any that are empty.
            if (dayCount >= maxCases) {

                String failTitle = "", failMsg1 = "", failMsg3 = "";

                if (templateObj != null && templateObj.length() > 0) {

                    failTitle = templateObj.optString("case_max_reached_popup_title");
                    failMsg1 = templateObj.optString("case_max_reached_popup_sub_title");
                    failMsg3 = templateObj.optString("got_it_button_title");
                }

                if (Utils.isNullOrEmpty(failTitle))
                    failTitle = mActivity.getResources().getString(R.string.cant_submit_case);

                if (Utils.isNullOrEmpty(failMsg1))
                    failMsg1 = mActivity.getResources().getString(R.string.cant_submit_case_msg);

                if (Utils.isNullOrEmpty(failMsg3))
                    failMsg3 = mActivity.getResources().getString(R.string.gotit);

                // Passing this fragment as the dialog callback routes the popup buttons to onOK
                // and onCancel, which do nothing, so the popup only informs.
                mActivity.showCustomPopUp(R.drawable.girl_fail, failTitle, failMsg1, 1, failMsg3, "", this, null);

                try {

                    JSONObject eventProperties = new JSONObject();
                    eventProperties.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                    eventProperties.put("category", "UI");
                    eventProperties.put("screen_name", "E2E Resolution Center Page");
                    eventProperties.put("error_message", failMsg1);

                    AppAnalytic.getInstance(mActivity).logEventView("ui_popup_cannot_submit_case", eventProperties);

                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                return;
            }
            try {

                JSONObject eventProperties = new JSONObject();
                eventProperties.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                eventProperties.put("category", "UI");
                eventProperties.put("screen_name", "E2E Resolution Center Page");

                AppAnalytic.getInstance(mActivity).logEventView("ticketing_submit_new_case_click", eventProperties);

            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            mActivity.swiftFragments(E2ESubmitCaseFragment.class.getName(), null);

        } else if (v.getId() == R.id.btRefresh) {

            // Retries whichever request was started last. A search retry reads the field's current
            // text again rather than the stored searchQuery.
            if (requestType == 2) getMyTickets();
            else searchCases();
        }
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            // Logs the screen view once per fragment creation, not each time it is shown again
            // after onHiddenChanged.
            AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "E2E Resolution Center Page");

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_e2e_resolution_center, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener drops the host reference. Replies handled after this would reach a
        // null listener, and the handlers' catch blocks log the resulting exception.
        listener = null;
    }

    @Override
    public void onError(int requestCode, String errorMessage) {
        // Any failed request, including the background template request, replaces the whole screen
        // with the failure panel.
        showError();
    }

    @Override
    public void onFinish(int requestCode, Object result, boolean isJustContent) {

        try {

            // A non-JSONObject result throws a ClassCastException here, which is logged, and the
            // screen is left unchanged.
            JSONObject response = (JSONObject) result;

            if (requestCode == 1) {

                onTemplateResponse(response);
            } else if (requestCode == 2) {

                onCaseListResponse(response);
            } else if (requestCode == 3) {

                onSearchResponse(response);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            try {

                listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.resolution_center), View.GONE, -1);
                // Restores the title and colour when the fragment is shown again after being
                // hidden. The colour depends on whether the last screen state was an error.
                listener.onFragmentInteraction(0, 0, hasError ? R.color.white : R.color.sunflower_yellow_two, View.GONE);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the app language to English or Indonesian from the stored preference before any
        // resource strings are read for this screen.
        boolean isEnglishLang = AppHelpers.matchesPreference(mActivity, "language", "en");
        String language = isEnglishLang ? "en" : "id";
        mActivity.changeLanguage(language);

        // Reuses a template cached by an earlier instance. Request 1 is sent only when there is
        // none.
        if (Constants.E2ETermsObj.getE2ETermsObj() != null && Constants.E2ETermsObj.getE2ETermsObj().length() > 0) {
            templateObj = Constants.E2ETermsObj.getE2ETermsObj();
            maxCases = templateObj.optInt("max_cases", 0);
        }

        if (templateObj == null || templateObj.length() == 0) getE2ETemplate();

        recyclerView = view.findViewById(R.id.recyclerView);

        // Turns off the list's own nested scrolling from the API level after Lollipop onward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        casesAdapter = new E2ECasesAdapter(mActivity);
        casesAdapter.setOnClickListener(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(casesAdapter);

        searchInput = view.findViewById(R.id.etSearch);
        // Turns typed letters into capitals before they reach searchQuery.
        searchInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        templateFailLayout = view.findViewById(R.id.templateFail);
        searchLayout = view.findViewById(R.id.layoutSearch);
        submitCaseLayout = view.findViewById(R.id.layoutSubmitCase);
        ticketsCard = view.findViewById(R.id.cvTickets);
        countText = view.findViewById(R.id.tvCount);

        submitCaseLayout.setOnClickListener(this);
        templateFailLayout.findViewById(R.id.btRefresh).setOnClickListener(this);

        // Clearing the field restores the full list without pressing search. If no list is cached,
        // it is fetched again so the proper state is shown.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the search field shows the full case list again
                if (s != null && Utils.isNullOrEmpty(s.toString())) {

                    mActivity.hideOnlySoftKeyboard();
                    searchInput.clearFocus();
                    // When nothing is cached, the list is refetched so its proper state is shown.
                    if (records == null || records.length() == 0) getMyTickets();
                    else showCases(records);
                }
            }
        });

        // Only the keyboard's search action starts a search; other actions return false and keep
        // their default handling.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchCases();
                return true;
            }
            return false;
        });
        // Runs last because its reply handlers use the adapter and every view bound above. It also
        // resets the counters before the first list arrives.
        getMyTickets();
    }

    @Override
    public void onCancel(int requestCode, Object data) {

    }

    @Override
    public void onOK(int requestCode, Object data) {

    }
}

/*
 * Shows one support case with its fields, a status banner, its comments and its attachments, and
 * lets the user reply with files, cancel the case or resolve it. onViewCreated reads limits from
 * the cached terms JSON and the case from the arguments, then starts numbered HTTP requests: 1
 * terms template, 2 details, 3 comments, 4 attachments, 5 status update, 6 add comment. Every
 * result comes back to onFinish, which branches on that number. Those callbacks rewrite shared
 * state (caseJson, caseStatus, termsJson, the limits, the attachments list), and bindCaseDetails
 * runs again whenever details or terms arrive so the banner follows the newest data. Files come
 * from the camera, gallery or file chooser through permission checks and onActivityResult, pass
 * through attachFile, and are uploaded in the background only after a reply post succeeds.
 */
package com.calnevia.indosat.care.modules.e2e;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.E2EAttachmentsAdapter;
import com.calnevia.indosat.care.adapters.E2ECaseCommentsAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppSettings;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.controls.TextViewLinkHandler;
import com.calnevia.indosat.care.dialogs.ImagePickerBottomSheetDialog;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.common.IndosatBrowserFragment;
import com.calnevia.indosat.care.tasks.BackgroundFileUploaderTask;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.FileUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;
import com.qiscus.sdk.util.QiscusImageUtil;

import app.shared.common.helpers.AppHelpers;
import app.main.core.base.ui.casedetails.CancelReplyListener;
import app.main.core.base.ui.casedetails.DescriptionTouchListener;
import app.main.core.base.ui.casedetails.RemoveAttachmentListener;
import app.main.core.base.ui.casedetails.ScrollToReplyRunnable;
import app.main.core.base.ui.casedetails.SubmitReplyListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class E2ECaseDetailsFragment extends BaseFragment implements View.OnClickListener, IRequestHandler, IDialogCallbacks, PermissionManager.PermissionAskListener {

    /**
     * Set in onViewCreated. Every later view lookup goes through it, so no binding method may run
     * before onViewCreated.
     */
    public View rootView;
    public ViewGroup caseDetailsLayout;
    public ViewGroup commentContainer;
    public BaseFragment.OnFragmentInteractionListener listener;
    public E2ECaseCommentsAdapter commentsAdapter;
    public Button actionButton;
    public TextView timeLimitTitle, timeLimit, addFileView, descriptionCounter, attachmentsMessage;
    public EditText descriptionInput;
    /**
     * Starts empty rather than null so the equalsIgnoreCase checks work before the case loads.
     * bindCaseDetails refills it from the case's "Status" field.
     */
    public String caseStatus = "";
    /**
     * Set true by the comments callback when an In Progress case's last record is not a reply.
     * Once true, bindStatusAlert stops overwriting the banner text for In Progress cases.
     */
    public boolean waitingForAgent;
    /**
     * Computed in the comments callback. While true, the reply control shows a popup instead of
     * opening the reply form.
     */
    public boolean maxRepliesReached;
    /**
     * Only ever set to true here, by bindCaseDetails, when Origin is non-empty and differs from
     * the origin literal it checks. Later steps read it to hide actions and to limit comment
     * loading.
     */
    public boolean nonMyim3Origin;
    /**
     * These five defaults match the optInt fallbacks used whenever terms are applied, so behaviour
     * is the same with or without a terms payload.
     */
    public int imageUploadRetries = 3;
    public int maxFiles = 3;
    public int maxReplies = 3;
    public int descriptionMinLength = 20;
    public int descriptionMaxLength = 1000;
    /**
     * Becomes false when validateReplyInput finds an attachment over the size limit. While false,
     * attachFile adds nothing and no upload starts. resetReplyForm sets it true again, and so does
     * updateAttachmentState when the list becomes empty.
     */
    public boolean attachmentsValid = true;
    /**
     * Kept in the same order as the rows in attachmentsContainer. It is filled by attachFile and
     * emptied after a successful reply hands it to the uploader.
     */
    public final ArrayList<File> attachments = new ArrayList<>();
    /**
     * cameraImageFile is the temp file the camera app writes into. compressedFile holds the last
     * file produced by onActivityResult, which is either compressed or used as it is.
     */
    public File cameraImageFile, compressedFile = null;
    public ViewGroup attachmentsContainer;
    /**
     * Comes first from the "data" argument and is then replaced by the first record of the details
     * response.
     */
    public JSONObject caseJson = new JSONObject();
    /**
     * Holds the limits and every banner string. It stays empty until the static cache or request 1
     * fills it, and until then optString returns "" for the banner keys.
     */
    public JSONObject termsJson = new JSONObject();
    /**
     * Written only by validateReplyInput when the form is valid. submitReply posts it as it
     * stands.
     */
    public final JSONObject replyJson = new JSONObject();
    public static final int DEFAULT_VALUE = 0;

    public E2ECaseDetailsFragment() {
        // Handler on the main looper; the instance is not kept
        new Handler(Looper.getMainLooper());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attach leaves attaching the view to the fragment manager; adding it
        // here as well would give the view two parents.
        return inflater.inflate(R.layout.fragment_e2e_case_details, container, false);
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Failures of the screen-view log are caught and logged so that fragment creation
            // still goes on.
            AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "E2E Case Details Page");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        commentContainer = view.findViewById(R.id.cvComment);
        caseDetailsLayout = (ViewGroup) rootView.findViewById(R.id.layoutCaseDetails);
        attachmentsContainer = view.findViewById(R.id.layoutAttachments);
        attachmentsMessage = view.findViewById(R.id.tvAttachmentsMsg);
        descriptionCounter = view.findViewById(R.id.tvDescTextCount);
        addFileView = view.findViewById(R.id.tvAddFile);
        // Both this control and the action button send their clicks to this class's onClick, which
        // branches on the view id.
        addFileView.setOnClickListener(this);
        actionButton = rootView.findViewById(R.id.btSolid);
        actionButton.setOnClickListener(this);
        descriptionInput = view.findViewById(R.id.etDescription);
        descriptionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the minimum-length message while the field is empty, and the
                // character count otherwise. It turns grey only when the count is strictly above
                // the minimum. For example, with a minimum of 20, a 20-character text shows "20"
                // in red, while validateReplyInput already enables submit at 20.
                String charmsg = mActivity.getResources().getString(R.string.min_150_char, descriptionMinLength + "");
                int colorid = R.color.pinkish_red;
                int count = descriptionInput.getText().toString().length();

                if (count > 0) {
                    charmsg = "" + count;

                    if (count > descriptionMinLength) {
                        colorid = R.color.warm_grey_two;
                    }
                }

                descriptionCounter.setText(charmsg);
                descriptionCounter.setTextColor(ContextCompat.getColor(mActivity, colorid));

                // Runs on each edit so that the submit button and replyJson follow the current
                // text.
                validateReplyInput();
            }
        });
        descriptionInput.setOnTouchListener(new DescriptionTouchListener(this));

        // Terms cached by an earlier load are used right away. If none are cached, getE2ETemplate
        // at the end of this method fetches them, and onFinish applies the same values.
        if (Constants.E2ETermsObj.getE2ETermsObj() != null && Constants.E2ETermsObj.getE2ETermsObj().length() > 0) {
            termsJson = Constants.E2ETermsObj.getE2ETermsObj();
            maxFiles = termsJson.optInt("max_files", 3);
            imageUploadRetries = termsJson.optInt("image_upload_retry", 3);
            maxReplies = termsJson.optInt("max_replies", 3);
            descriptionMinLength = termsJson.optInt("desc_limit_min", 20);
            descriptionMaxLength = termsJson.optInt("desc_limit_max", 1000);

            descriptionCounter.setText(mActivity.getResources().getString(R.string.min_150_char, descriptionMinLength + ""));
            // Replaces any earlier filters and caps input at descriptionMaxLength characters,
            // which is 1000 when the terms give no value.
            descriptionInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(descriptionMaxLength)});
        }

        try {
            // "data" holds the case as a JSON string. When it is missing or "{}", only the Id is
            // stored, so the network requests below can still run. If the string fails to parse,
            // caseJson stays as it was and the error is logged.
            if (getArguments() != null) {
                String id = getArguments().getString("id", "");
                caseJson = new JSONObject(getArguments().getString("data", "{}"));
                if (caseJson.length() == 0) {
                    caseJson.put("Id", id);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // Binds the argument data first so that fields and the banner appear before any response
        // arrives. This also sets nonMyim3Origin and caseStatus, which the comment decision below
        // reads.
        bindCaseDetails();

        if (caseJson != null && !Utils.isNullOrEmpty(caseJson.optString("Id"))) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", caseJson.optString("Id"));
                // Request 2 fetches fresh details. Its result replaces caseJson in onFinish and
                // rebinds the screen.
                new HTTPPostTask(mActivity, this).initRequest(2, "e2egetcasedetails", jsonObject.toString());
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

        // Comments always load for matching origins. For other origins they load only for Resolved
        // cases, judged by the status bound from the arguments.
        if (!nonMyim3Origin) {
            fetchCaseComments();
        } else if (caseStatus.equalsIgnoreCase("Resolved")) {
            fetchCaseComments();
        }

        if (caseJson != null && !Utils.isNullOrEmpty(caseJson.optString("Id"))) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", caseJson.optString("Id"));
                // Request 4 fetches the attachments already on the case, which fill the horizontal
                // list in onFinish.
                new HTTPPostTask(mActivity, this).initRequest(4, "e2egetcaseattachments", jsonObject.toString());
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

        if (termsJson == null || termsJson.length() == 0) {
            // Runs without a progress indicator. When the result arrives, bindCaseDetails runs
            // again so the banner text appears.
            getE2ETemplate();
        }
    }

    /**
     * Returns whether a reply can be sent. The attachment scan stops at the first file over 5.0
     * (in the units FileUtils uses) and shows the size popup. The form counts as valid only when
     * every attachment passes and the text has at least descriptionMinLength characters.
     */
    public final boolean validateReplyInput() {
        boolean enabled = true;

        // Reset before the scan so that a list with no oversized file clears an earlier failure.
        attachmentsValid = true;
        for (File file : attachments) {
            if (FileUtils.isFileSizeGreaterThan(5.0, file)) {
                attachmentsValid = false;
                showFileSizeError();
                break;
            }
        }

        try {
            String text = descriptionInput.getText().toString();
            if (!attachmentsValid || text.length() < descriptionMinLength) {
                enabled = false;
            }

            // The submit button is inside commentContainer, not directly under rootView.
            commentContainer.findViewById(R.id.tvSubmit).setEnabled(enabled);

            // On an invalid form replyJson is not cleared, so it keeps the values from the last
            // valid state.
            if (enabled) {
                replyJson.put("commentbody", text);
                replyJson.put("id", caseJson.optString("Id"));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return enabled;
    }

    /**
     * Logs the submit-reply event, then posts replyJson as request 6. It relies on
     * validateReplyInput having filled replyJson. Analytics failures do not stop the post.
     */
    public void submitReply() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            jsonObject.put("category", "UI");
            jsonObject.put("screen_name", "E2E Case Details Page");
            jsonObject.put("ticket_id", caseJson.optString("Id"));
            AppAnalytic.getInstance(mActivity).logEventView("ticketing_submit_reply_case", jsonObject);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        try {
            new HTTPPostTask(mActivity, this).initRequest(6, "e2eaddcasecomments", replyJson.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Fills the header fields and the banner from caseJson. It does nothing when caseJson is null
     * or empty, and any exception is logged and leaves the rest unbound. It can run several times:
     * at start, after details arrive and after terms arrive.
     */
    public final void bindCaseDetails() {

        try {
            if (caseJson != null && caseJson.length() != 0) {
                // caseStatus is updated first because the adapter, bindStatusAlert and
                // bindNonMyim3Alert all read it.
                caseStatus = Utils.getString(caseJson, "Status");

                // The adapter exists only once comments have loaded; before that there is nothing
                // to refresh.
                if (commentsAdapter != null) {
                    commentsAdapter.setStatus(caseStatus);
                    commentsAdapter.notifyDataSetChanged();
                }

                bindStatusAlert(caseStatus);

                TextView tvCaseNumber = rootView.findViewById(R.id.tvCaseNumber);
                tvCaseNumber.setText(caseJson.optString("CaseNumber"));

                String cDate = Utils.getString(caseJson, "CreatedDate");
                // Turns an ISO-style timestamp with milliseconds and a zone offset into day, short
                // month name, year, hours and minutes.
                String date = DateTimeUtils.getParsedDate(cDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "dd MMM yyyy, HH:mm");

                TextView tvDateTime = rootView.findViewById(R.id.tvDateTime);
                tvDateTime.setText(date);

                TextView tvCategory = rootView.findViewById(R.id.tvCategory);
                tvCategory.setText(Utils.getString(caseJson, "Type"));

                TextView tvSubject = rootView.findViewById(R.id.tvSubject);
                tvSubject.setText(Utils.getString(caseJson, "Subject"));

                TextView tvDescription = rootView.findViewById(R.id.tvDescription);
                // The description is parsed as HTML. Link taps go to the in-app browser through
                // onLinkClick instead of leaving the app.
                tvDescription.setText(Html.fromHtml(Utils.getString(caseJson, "Description")));
                tvDescription.setMovementMethod(new TextViewLinkHandler() {
                    @Override
                    public void onLinkClick(String url) {
                        mActivity.showInAppBrowser(url, "");
                    }
                });

                String origin = Utils.getString(caseJson, "Origin");

                // bindNonMyim3Alert runs after bindStatusAlert, so its banner text, hidden button
                // and channel label override what was just set.
                if (!Utils.isNullOrEmpty(origin) && !origin.trim().equalsIgnoreCase("myim3")) {
                    nonMyim3Origin = true;
                    bindNonMyim3Alert();
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Starts request 3 when an Id exists. Cases whose Status is New get no comment request, and
     * the comment list keeps whatever it showed before.
     */
    public final void fetchCaseComments() {
        if (caseJson != null && !Utils.isNullOrEmpty(caseJson.optString("Id"))) {
            if (Utils.getString(caseJson, "Status").equalsIgnoreCase("New")) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", caseJson.optString("Id"));
                new HTTPPostTask(mActivity, this).initRequest(3, "e2egetcasecomments", jsonObject.toString());
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    /**
     * Each call starts from the same state: time-limit views hidden, alert and divider shown,
     * action button hidden. It then picks the branch by trimmed, case-insensitive status. New and
     * Open show a cancel button, In Progress shows a resolve button, Resolved, Closed and
     * Cancelled show text only, and any other status hides the alert and divider. It also
     * reassigns the timeLimit fields.
     */
    public final void bindStatusAlert(String status) {

        // A null or empty status leaves the banner and button exactly as they were.
        if (Utils.isNullOrEmpty(status)) {
            return;
        }

        ViewGroup alertView = rootView.findViewById(R.id.templateAlert);
        View divider = rootView.findViewById(R.id.divider);
        TextView title = alertView.findViewById(R.id.tvTitle);
        TextView desc = alertView.findViewById(R.id.tvDesc);
        timeLimitTitle = alertView.findViewById(R.id.tvTimeLimitTitle);
        timeLimit = alertView.findViewById(R.id.tvTimeLimit);

        timeLimitTitle.setVisibility(View.GONE);
        timeLimit.setVisibility(View.GONE);

        alertView.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.GONE);
        caseDetailsLayout.setVisibility(View.VISIBLE);

        if (status.trim().equalsIgnoreCase("New")) {
            actionButton.setVisibility(View.VISIBLE);
            AppHelpers.setButtonText(mActivity, R.string.cancel_case, actionButton);

            title.setText(termsJson.optString("waiting_for_response_new"));
            desc.setText(termsJson.optString("waiting_for_response_24hrs"));

        } else if (status.trim().equalsIgnoreCase("Open")) {
            actionButton.setVisibility(View.VISIBLE);
            AppHelpers.setButtonText(mActivity, R.string.cancel_case, actionButton);

            title.setText(termsJson.optString("waiting_for_response"));
            desc.setText(termsJson.optString("waiting_for_response_new_desc"));

        } else if (status.trim().equalsIgnoreCase("InProgress") ||
                status.trim().equalsIgnoreCase("In Progress")) {

            actionButton.setVisibility(View.VISIBLE);
            AppHelpers.setButtonText(mActivity, R.string.resolve_case, actionButton);

            // When waitingForAgent is set, the agent-waiting text written by the comments callback
            // is kept.
            if (!waitingForAgent) {
                title.setText(termsJson.optString("waiting_for_response"));
                desc.setText(termsJson.optString("waiting_for_response_new_desc"));
            }
        } else if (status.trim().equalsIgnoreCase("Resolved")
                || status.trim().equalsIgnoreCase("Closed")) {

            title.setText(termsJson.optString("case_resolved_title"));
            desc.setText(termsJson.optString("case_resolved_desc"));

        } else if (status.trim().equalsIgnoreCase("Cancelled")) {

            title.setText(termsJson.optString("case_canceled_title"));
            desc.setText(termsJson.optString("case_canceled_desc"));

        } else {
            alertView.setVisibility(View.GONE);
            rootView.findViewById(R.id.divider).setVisibility(View.GONE);
        }
    }

    /**
     * Banner for cases from another origin. It hides the action button and the submit and
     * check-status prompts, and renames the category row to channel with Origin as its value. The
     * text follows caseStatus for New, In Progress and Resolved; other statuses keep the text
     * bindStatusAlert wrote.
     */
    public final void bindNonMyim3Alert() {
        ViewGroup alertView = rootView.findViewById(R.id.templateAlert);
        View divider = rootView.findViewById(R.id.divider);
        TextView title = alertView.findViewById(R.id.tvTitle);
        TextView desc = alertView.findViewById(R.id.tvDesc);
        timeLimitTitle = alertView.findViewById(R.id.tvTimeLimitTitle);
        timeLimit = alertView.findViewById(R.id.tvTimeLimit);

        timeLimitTitle.setVisibility(View.GONE);
        timeLimit.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);

        alertView.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);

        rootView.findViewById(R.id.tvCheckCaseStatusMsg).setVisibility(View.GONE);
        rootView.findViewById(R.id.tvSubmitCaseMsg).setVisibility(View.GONE);
        rootView.findViewById(R.id.tvSubmitCase).setVisibility(View.GONE);
        rootView.findViewById(R.id.tvCheckStatus).setVisibility(View.GONE);

        AppHelpers.setTextViewText(mActivity, R.string.channel, (TextView) rootView.findViewById(R.id.tvCategoryTitle));
        TextView tvCategory = rootView.findViewById(R.id.tvCategory);
        tvCategory.setText(Utils.getString(caseJson, "Origin"));

        if (caseStatus.trim().equalsIgnoreCase("New")) {

            title.setText(termsJson.optString("waiting_for_response_new"));
            desc.setText(termsJson.optString("waiting_for_response_24hrs"));

        } else if (caseStatus.trim().equalsIgnoreCase("In Progress") ||
                caseStatus.trim().equalsIgnoreCase("InProgress")) {
            title.setText(termsJson.optString("non_myim3_waiting_case_title"));
            desc.setText(termsJson.optString("non_myim3_waiting_case_desc"));
        } else if (caseStatus.trim().equalsIgnoreCase("Resolved")) {

            title.setText(termsJson.optString("case_resolved_title"));
            desc.setText(termsJson.optString("case_resolved_desc"));
        }
    }

    /**
     * Request 1 asks the template service for the E2E_TERMS payload without showing progress.
     */
    public void getE2ETemplate() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "E2E_TERMS");
            HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
            httpPostTask.disableProgress();
            httpPostTask.initRequest(1, "templatejson", jsonObject.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the host's back icon and case-details title through the listener given in onAttach,
        // which runs before this method. The remaining arguments are passed as they stand.
        listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.case_details), View.GONE, -1);
        listener.onFragmentInteraction(0, 0, R.color.white_two, View.GONE);

        mActivity.addTopMarginToRootView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Applies the same host setup each time the fragment is shown again after being hidden.
        if (!hidden) {
            listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.case_details), View.GONE, -1);
            listener.onFragmentInteraction(0, 0, R.color.white_two, View.GONE);

            mActivity.addTopMarginToRootView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach.
        listener = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; any other host throws
        // ClassCastException here.
        listener = (OnFragmentInteractionListener) context;
    }

    /**
     * Every click routed to this fragment comes here, including the views of the attachment sheet
     * and the comments adapter, and is handled by view id.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvSubmitCase) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                jsonObject.put("category", "UI");
                jsonObject.put("screen_name", "E2E Case Details Page");
                AppAnalytic.getInstance(mActivity).logEventView("ticketing_submit_new_case_click", jsonObject);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

            mActivity.swiftFragments(E2ESubmitCaseFragment.class.getName(), null);

        } else if (view.getId() == R.id.tvCheckStatus) {
            // Reads the URL from terms. An empty value does nothing. A value URLUtil rejects shows
            // popup code 1, which onOK ignores. A valid URL opens the in-app browser, replacing
            // any browser fragment already open.
            String url = termsJson.optString("open_twitter_url");
            if (Utils.isNullOrEmpty(url)) {
                return;
            }

            if (!URLUtil.isValidUrl(url)) {
                mActivity.showCustomPopUp(R.drawable.girl_fail, "Bad URL",
                        "Check entered URL..", 1, mActivity.getResources().getString(R.string.oktxt), "", this, null);
                return;
            }

            try {
                Bundle bundle = new Bundle();
                bundle.putString("link", url);
                bundle.putBoolean("headers", false);
                bundle.putBoolean("hideOnlyBottomBar", true);
                bundle.putBoolean("useWideViewPort", false);
                bundle.putBoolean("showNavigations", true);
                mActivity.removeIfExistsAndSwiftFragment(IndosatBrowserFragment.class.getName(), bundle);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        } else if (view.getId() == R.id.btSolid) {
            // The button label decides the popup. By default it asks to confirm resolving. When
            // the label matches the cancel-case string, it uses yes and no buttons with no
            // description. Both use popup code 2, which onOK turns into a status update.
            if (actionButton == null || Utils.isNullOrEmpty(actionButton.getText().toString())) {
                return;
            }

            String title = mActivity.getResources().getString(R.string.areyousure1);
            String desc = mActivity.getResources().getString(R.string.got_your_resolved_already);
            String yes = mActivity.getResources().getString(R.string.resolve_case);
            String no = mActivity.getResources().getString(R.string.cancel);

            String action = actionButton.getText().toString().trim();
            if (AppHelpers.matchesString(mActivity, R.string.cancel_case, action)) {
                yes = mActivity.getResources().getString(R.string.yes_);
                no = mActivity.getResources().getString(R.string.no);
                desc = "";
            }

            mActivity.showCustomPopUp(R.drawable.girl_ask, title, desc, 2, yes, no,
                    this, null);

        } else if (view.getId() == R.id.tvReply) {
            // Popup code 3 only informs the user; onOK does nothing for it.
            if (maxRepliesReached) {
                mActivity.showCustomPopUp(R.drawable.girl_fail, mActivity.getResources().getString(R.string.please_wait_), mActivity.getResources().getString(R.string.max_replies_msg),
                        3, mActivity.getResources().getString(R.string.gotit), "", this, null);
            } else {

                // Shows the reply form and binds its cancel and submit controls. The scroll is
                // posted with zero delay so it runs after the current event, once the newly
                // visible form can be laid out.
                commentContainer.setVisibility(View.VISIBLE);
                commentContainer.findViewById(R.id.tvCancel).setOnClickListener(new CancelReplyListener(this));
                commentContainer.findViewById(R.id.tvSubmit).setOnClickListener(new SubmitReplyListener(this));

                NestedScrollView scrollView = rootView.findViewById(R.id.nestedScrollView);
                new Handler().postDelayed(new ScrollToReplyRunnable(this, scrollView), 0);
            }
        } else if (view.getId() == R.id.tvAddFile) {
            showAttachmentSheet();
        } else if (view.getId() == R.id.tvPhoto) {
            // Request ids 0, 1 and 2 for camera, gallery and file are mapped back in
            // onPermissionGranted. When shouldAskPermission is false, the picker opens directly.
            if (mActivity.getPermissionManager().shouldAskPermission()) {
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                mActivity.getPermissionManager().checkPermission(mActivity, perms, this, 0);
            } else {
                openCamera();
            }
        } else if (view.getId() == R.id.tvGallery) {
            if (mActivity.getPermissionManager().shouldAskPermission()) {
                mActivity.getPermissionManager().checkPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, this, 1);
            } else {
                openImagePicker();
            }
        } else if (view.getId() == R.id.tvFile) {
            if (mActivity.getPermissionManager().shouldAskPermission()) {
                String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                mActivity.getPermissionManager().checkPermission(mActivity, perms, this, 2);
            } else {
                openFileChooser();
            }
        }
    }

    /**
     * Builds the sheet with this fragment as its listener and the PDF option turned on. It is
     * shown only while the activity exists and is not finishing.
     */
    public final void showAttachmentSheet() {
        ImagePickerBottomSheetDialog dialog = new ImagePickerBottomSheetDialog(mActivity, this);
        dialog.showPdfFiles(true);
        if (mActivity != null && !mActivity.isFinishing()) {
            dialog.showDialog();
        }
    }

    /**
     * Clearing the text fires afterTextChanged, which runs validateReplyInput; an empty text is
     * shorter than any positive minimum, so submit is disabled. Attachments stay; only a
     * successful reply clears them.
     */
    public final void resetReplyForm() {
        try {
            commentContainer.setVisibility(View.GONE);
            descriptionInput.setText("");
            attachmentsValid = true;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Only popup code 2, the cancel or resolve confirmation, does anything. It logs a cancel or
     * resolve event using the same status test as the request and then posts request 5.
     */
    @Override
    public void onOK(int requestCode, Object object) {
        if (requestCode == 2) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                jsonObject.put("category", "UI");
                jsonObject.put("screen_name", "E2E Case Details Page");
                jsonObject.put("ticket_id", caseJson.optString("Id"));
                AppAnalytic.getInstance(mActivity).logEventView((caseStatus.equalsIgnoreCase("NEW") || caseStatus.equalsIgnoreCase("Open")) ?
                        "ticketing_cancel_case_click" : "ticketing_resolve_case_click", jsonObject);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            try {
                JSONObject postObj = new JSONObject();
                postObj.put("id", caseJson.optString("Id"));
                // The target status follows caseStatus, not the button label. A "New" or "Open"
                // case is cancelled and every other status is resolved. The reason is always sent empty.
                postObj.put("status", (caseStatus.equalsIgnoreCase("NEW") || caseStatus.equalsIgnoreCase("Open")) ? "Cancelled" : "Resolved");
                postObj.put("reason", "");
                new HTTPPostTask(mActivity, this).initRequest(5, "e2eupdatestatus", postObj.toString());
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onCancel(int requestCode, Object object) {

    }

    /**
     * All request results arrive here. A "status" of "0" counts as success. Every branch assumes
     * resultObj is a JSONObject.
     */
    @Override
    public void onFinish(int serviceID, Object resultObj, boolean isReloading) {
        super.onFinish(serviceID, resultObj, isReloading);
        JSONObject jsonObj = (JSONObject) resultObj;
        // Stores the terms both in the field and in the static cache, so later screens skip
        // request 1. It then applies the same limits as onViewCreated and rebinds so the banner
        // strings appear.
        if (serviceID == 1) {
            try {
                if (jsonObj.optString("status").equalsIgnoreCase("0")) {
                    JSONObject dataResult = mActivity.getJSONObject(jsonObj, "data");
                    if (dataResult.length() > 0) {
                        termsJson = dataResult;
                        Constants.E2ETermsObj.setE2ETermsObj(dataResult);

                        maxFiles = termsJson.optInt("max_files", 3);
                        imageUploadRetries = termsJson.optInt("image_upload_retry", 3);
                        maxReplies = termsJson.optInt("max_replies", 3);
                        descriptionMinLength = termsJson.optInt("desc_limit_min", 20);
                        descriptionMaxLength = termsJson.optInt("desc_limit_max", 1000);

                        descriptionCounter.setText(mActivity.getResources().getString(R.string.min_150_char, "" + descriptionMinLength));
                        descriptionInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(descriptionMaxLength)});
                        bindCaseDetails();
                    }
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        } else if (serviceID == 2) {
            // The first record replaces caseJson completely before rebinding. An empty records
            // array changes nothing; a failure shows the server message in a top alert.
            if (jsonObj.optString("status").equalsIgnoreCase("0")) {
                JSONObject dataResult = mActivity.getJSONObject(jsonObj, "data");
                JSONArray records = mActivity.getJSONArray(dataResult, "records");
                if (records.length() > 0) {
                    caseJson = records.optJSONObject(0);
                    bindCaseDetails();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
                        jsonObject.put("category", "UI");
                        jsonObject.put("screen_name", "E2E Case Details Page");
                        jsonObject.put("ticket_id", caseJson.optString("Id"));
                        jsonObject.put("case_status", caseJson.optString("Status"));
                        AppAnalytic.getInstance(mActivity).logEventView("ui_ticket_view_details_case", jsonObject);
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }
            } else {
                mActivity.showTopAlert("", jsonObj.optString("message"));
            }
        } else if (serviceID == 3) {
            // Builds a new vertical adapter on each success, so the refresh after a reply replaces
            // the whole list. Nested scrolling is turned off so the list scrolls with the outer
            // NestedScrollView. When there are no records, the list is hidden and
            // maxRepliesReached is left as it was.
            if (jsonObj.optString("status").equalsIgnoreCase("0")) {
                JSONObject dataResult = mActivity.getJSONObject(jsonObj, "data");
                JSONArray records = mActivity.getJSONArray(dataResult, "records");
                RecyclerView rvComments = rootView.findViewById(R.id.rvComments);
                if (records.length() > 0) {
                    if (Build.VERSION.SDK_INT > 21) {
                        rvComments.setNestedScrollingEnabled(false);
                    }
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    rvComments.setLayoutManager(layoutManager);

                    commentsAdapter = new E2ECaseCommentsAdapter(mActivity);
                    commentsAdapter.setOnClickListener(this);
                    commentsAdapter.setItems(records);
                    commentsAdapter.setStatus(caseJson.optString("Status"));
                    rvComments.setAdapter(commentsAdapter);

                    // The loop also checks In Progress cases. When the final record is not a
                    // reply, the banner switches to the agent-waiting text. For flags [false,
                    // true, false], index 2 qualifies. For [false, false, true], the last record
                    // hits continue first, so the banner is left alone.
                    int count = 0;
                    for (int i = 0; i < records.length(); i++) {
                        JSONObject jsonObject = records.optJSONObject(i);
                        if (jsonObject.optBoolean("reply")) {
                            continue;
                        } else {
                            count++;
                        }

                        if (!(caseStatus.equalsIgnoreCase("InProgress")
                                || caseStatus.equalsIgnoreCase("In Progress"))) {
                            continue;
                        }

                        if (i == records.length() - 1) {
                            waitingForAgent = true;
                            ((TextView) rootView.findViewById(R.id.tvTitle)).setText(termsJson.optString("waiting_for_response_agent"));
                            ((TextView) rootView.findViewById(R.id.tvDesc)).setText(termsJson.optString("waiting_for_response_agent_desc"));
                        }
                    }

                    // Only records whose "reply" flag is false add to count. The reply button is
                    // blocked once count reaches maxReplies. For example, with
                    // maxReplies 3, three or more such records set the flag and two leave it clear.
                    maxRepliesReached = (count >= maxReplies);
                } else {
                    rvComments.setVisibility(View.GONE);
                }
            } else {
                mActivity.showTopAlert("", jsonObj.optString("message"));
            }
        } else if (serviceID == 4) {
            // The attachment title and list are shown or hidden together by record count. The
            // local commentsAdapter shadows the field of that name and leaves it untouched.
            if (jsonObj.optString("status").equalsIgnoreCase("0")) {
                JSONObject dataResult = mActivity.getJSONObject(jsonObj, "data");
                JSONArray records = mActivity.getJSONArray(dataResult, "records");
                RecyclerView rvComments = rootView.findViewById(R.id.rvAttachments);
                if (records.length() > 0) {
                    rootView.findViewById(R.id.tvAttachmentsTitle).setVisibility(View.VISIBLE);
                    rvComments.setVisibility(View.VISIBLE);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    rvComments.setLayoutManager(layoutManager);

                    E2EAttachmentsAdapter commentsAdapter = new E2EAttachmentsAdapter(mActivity, R.layout.row_e2e_attachment);
                    commentsAdapter.setItems(records);
                    rvComments.setAdapter(commentsAdapter);
                } else {
                    rootView.findViewById(R.id.tvAttachmentsTitle).setVisibility(View.GONE);
                    rvComments.setVisibility(View.GONE);
                }
            } else {
                mActivity.showTopAlert("", jsonObj.optString("message"));
            }
        } else if (serviceID == 5) {
            // On success it asks the resolution center fragment, if it is in the back stack by
            // tag, to reload its tickets. It then sends a back key to leave this screen. A failure
            // shows nothing.
            if (jsonObj.optString("status").equalsIgnoreCase("0")) {
                try {
                    E2EResolutionCenterFragment resolutionCenterFragment = (E2EResolutionCenterFragment) mActivity.getSupportFragmentManager().findFragmentByTag(E2EResolutionCenterFragment.class.getName());
                    if (resolutionCenterFragment != null) {
                        resolutionCenterFragment.getMyTickets();
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

                mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
            }
        } else if (serviceID == 6) {
            // On success the form resets. If there are valid attachments and a case Id, a
            // background upload starts, tied to the case and to the new comment id from data.id
            // and using the configured retry count. Then the list and its rows are cleared.
            // Comments are fetched again in every success case.
            if (jsonObj.optString("status").equalsIgnoreCase("0")) {
                resetReplyForm();

                String caseId = caseJson.optString("Id");
                String commentId = mActivity.getJSONObject(jsonObj, "data").optString("id");

                if (attachmentsValid && attachments.size() != 0 && !Utils.isNullOrEmpty(caseId)) {
                    try {
                        BackgroundFileUploaderTask backgroundFileUploaderTask =
                                new BackgroundFileUploaderTask(mActivity, AppSettings.getInstance().getPropertyValue("e2eaddattachments"));
                        backgroundFileUploaderTask.setAttachments(attachments);
                        backgroundFileUploaderTask.setCaseId(caseId);
                        backgroundFileUploaderTask.setCaseCommentId(commentId);
                        backgroundFileUploaderTask.setMaxRetries(imageUploadRetries);
                        backgroundFileUploaderTask.startUploadInBackground();
                        attachments.clear();
                        attachmentsContainer.removeAllViews();
                        // With the list now empty, this sets attachmentsValid again and shows the
                        // add-file control.
                        updateAttachmentState();
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }

                fetchCaseComments();
            }
        }
    }

    /**
     * Maps the permission request ids from onClick back to the action that asked for them.
     */
    @Override
    public void onPermissionGranted(int requestID) {
        if (requestID == 0) {
            openCamera();
        } else if (requestID == 1) {
            openImagePicker();
        } else if (requestID == 2) {
            openFileChooser();
        }
    }

    /**
     * Passing the file through EXTRA_OUTPUT makes the camera write the full image there; the
     * result comes back as request code 1. The authority, package name plus ".provider", has to
     * match the FileProvider declared for the app. If no file could be created, nothing happens.
     */
    public final void openCamera() {
        try {
            cameraImageFile = createImageFile();

            if (cameraImageFile != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                Uri photoURI = FileProvider.getUriForFile(
                        mActivity,
                        mActivity.getPackageName() + ".provider",
                        cameraImageFile);

                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                    startActivityForResult(intent, 1);
                } else {
                    mActivity.showToast("Camera is Unavailable");
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Creates a uniquely named temp file such as JPEG_<yyyyMMdd_HHmmss>_<random>.jpg in the app's
     * external pictures folder. Locale.US keeps the digits ASCII. Returns null on any failure. If
     * getExternalFilesDir returns null, createTempFile uses the system temp directory.
     */
    public final File createImageFile() {
        File file = null;

        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_";
            File storageDir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            file = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return file;
    }

    /**
     * The wildcard type widens the chooser, and EXTRA_MIME_TYPES narrows it back to images and
     * PDFs. It shares result code 2 with the gallery, so onActivityResult handles both the same
     * way. If launching fails, the attachment sheet opens again.
     */
    public final void openFileChooser() {
        try {
            String[] mimetypes = {"image/*", "application/pdf"};
            Intent intent1 = new Intent(Intent.ACTION_GET_CONTENT);
            intent1.addCategory(Intent.CATEGORY_OPENABLE);
            intent1.setType("*/*");
            intent1.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
            startActivityForResult(intent1, 2);
        } catch (Exception e) {
            TraceUtils.logException(e);
            showAttachmentSheet();
        }
    }

    /**
     * Picks from the external images collection with result code 2. If no app can handle the
     * intent, a toast says so.
     */
    public final void openImagePicker() {
        try {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(photoPickerIntent, 2);
        } catch (Exception e) {
            TraceUtils.logException(e);
            mActivity.showToast(mActivity.getResources().getString(R.string.no_apps_installed));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled pick or photo is ignored silently.
        if (resultCode == Activity.RESULT_OK) {
            String picturePath = null;
            try {
                if (requestCode == 1) {
                    // If compression works, the original capture is deleted and its reference
                    // cleared. If it returns null, the uncompressed capture is attached instead.
                    compressedFile = QiscusImageUtil.compressImage(cameraImageFile);

                    if (compressedFile != null) {
                        try {
                            cameraImageFile.delete();
                            cameraImageFile = null;
                        } catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                    } else {
                        compressedFile = cameraImageFile;
                    }

                    attachFile(compressedFile);
                } else if (requestCode == 2) {
                    // Resolves the chosen URI in three steps: the MediaStore DATA column, then the
                    // document-id lookup, then FileUtils.getFileFromUri. A null intent or any
                    // failure ends in the invalid-path toast.
                    Uri selectedImage = data.getData();
                    Cursor cursor = null;

                    try {
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        cursor = mActivity.getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);

                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (columnIndex >= 0 && cursor.moveToFirst()) {
                                picturePath = cursor.getString(columnIndex);
                            }
                            cursor.close();
                        } else if (cursor != null) {
                            cursor.close();
                        }

                        if (Utils.isNullOrEmpty(picturePath)) {
                            picturePath = getFilePathFromUri(selectedImage);
                        }

                        if (!Utils.isNullOrEmpty(picturePath)) {
                            // Only paths ending in ".pdf", in any case, skip compression. Any
                            // other path is treated as an image.
                            if (!picturePath.toLowerCase().endsWith(".pdf")) {
                                compressedFile = QiscusImageUtil.compressImage(new File(picturePath));
                            } else {
                                compressedFile = new File(picturePath);
                            }

                            // A null result from compression attaches nothing and shows no
                            // message.
                            if (compressedFile != null) {
                                attachFile(compressedFile);
                            }

                        } else {
                            compressedFile = FileUtils.getFileFromUri(mActivity, mActivity.getContentResolver(), selectedImage);
                            if (compressedFile != null) {
                                compressedFile.setWritable(true);
                                attachFile(compressedFile);
                            } else {
                                mActivity.showToast(mActivity.getResources().getString(R.string.invalid_file_path));
                            }
                        }

                    } catch (Exception e) {
                        TraceUtils.logException(e);
                        mActivity.showToast(mActivity.getResources().getString(R.string.invalid_file_path));
                    } finally {
                        if (cursor != null)
                            cursor.close();
                    }
                } else {
                    // Result codes other than 1 and 2 show the invalid-path toast.
                    mActivity.showToast(mActivity.getResources().getString(R.string.invalid_file_path));
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
                mActivity.showToast(mActivity.getResources().getString(R.string.invalid_file_path));
            }
        }
    }

    /**
     * Works for document URIs whose id has a "type:number" form. For example, "image:42" gives
     * "42", which is matched against MediaStore _ID to read the DATA column. A non-document URI or
     * an id without a colon throws and returns null. A null cursor returns null. A query with no
     * matching row returns "".
     */
    public final String getFilePathFromUri(Uri selectedImage) {
        String path = null;
        try {
            String wholeID = DocumentsContract.getDocumentId(selectedImage);

            // Split at colon, use second item in the array
            String id = wholeID.split(":")[1];
            String[] column = {MediaStore.Images.Media.DATA};

            // where id is equal to
            String sel = MediaStore.Images.Media._ID + "=?";

            Cursor cursor = mActivity.getContentResolver().
                    query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            column, sel, new String[]{id}, null);
            String filePath = "";

            if (cursor != null) {
                int columnIndex = cursor.getColumnIndex(column[0]);

                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(columnIndex);
                }

                cursor.close();
            } else {
                return null;
            }

            path = filePath;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return path;
    }

    /**
     * Adds a file to the reply. Null input is ignored. Files over 5.0 show the size popup. While
     * attachmentsValid is false, or when the list already holds maxFiles entries, the file is
     * dropped silently.
     */
    public final void attachFile(File file) {
        if (file == null) {
            return;
        }

        if (FileUtils.isFileSizeGreaterThan(5.0, file)) {
            showFileSizeError();
            return;
        }

        if (!attachmentsValid || attachments.size() == maxFiles) {
            return;
        }

        try {
            // The index is the list position the file is about to take. For example, with two
            // files attached it is 2, and with maxFiles 3 this third file then hides the add-file
            // control.
            int index = attachments.size();

            View attachmentView = View.inflate(mActivity, R.layout.template_file_attachment, null);
            ((TextView) attachmentView.findViewById(R.id.tvFileName)).setText(file.getName() + "");
            ((TextView) attachmentView.findViewById(R.id.tvFileSize)).setText("- " + Utils.convertBytesToReadableFormat(file.length(), "bytes"));
            attachmentView.findViewById(R.id.ivClose).setOnClickListener(new RemoveAttachmentListener(this, index));
            attachmentsContainer.addView(attachmentView);
            // The tag is the row's position in the container, which equals index as long as the
            // container and the list stay the same length.
            attachmentView.findViewById(R.id.ivClose).setTag(attachmentsContainer.getChildCount() - 1);
            attachments.add(file);

            updateAttachmentState();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Called after every add and after the post-upload clear. An empty list sets attachmentsValid
     * again. At maxFiles or more, the limit message replaces the hint and the add-file control is
     * hidden.
     */
    public final void updateAttachmentState() {
        if (attachments.size() == 0) {
            attachmentsValid = true;
        }

        if (attachments.size() >= maxFiles) {
            AppHelpers.setTextViewText(mActivity, R.string.attachment_max_files_msg, attachmentsMessage);
            addFileView.setVisibility(View.GONE);
        } else {
            AppHelpers.setTextViewText(mActivity, R.string.attachment_hint, attachmentsMessage);
            addFileView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses popup code 1 with no callback, so dismissing it does nothing else.
     */
    public final void showFileSizeError() {
        mActivity.showCustomPopUp(R.drawable.girl_fail, mActivity.getResources().getString(R.string.file_size_exceeded),
                mActivity.getResources().getString(R.string.file_size_exceeded_msg),
                1, mActivity.getResources().getString(R.string.gotit), "", null, null);
    }
}

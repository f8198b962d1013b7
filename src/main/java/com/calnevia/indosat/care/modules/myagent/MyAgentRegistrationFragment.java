/*
 * Shows the agent sign-up screen, fills it from a server template, sends the registration and then
 * polls until the registration shows up. onViewCreated binds the views, builds the clickable terms
 * link and requests the template, and onFinish routes each response by task id. Tapping join sends
 * the register request; a status of "0" switches to the registering layout and calls
 * startCountdown, which runs a one-second countdown on mainHandler and posts a delayed retry.
 * Check responses either open the PIN screen once data arrives or post another poll, up to
 * maxRetries. All timed work shares mainHandler, so stopCountdown cancels it in one call.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.common.TermsConditionsFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.core.ui.helpers.AppHelpers;
import app.feature.care.ui.myagent.registration.CountdownFinishRunnable;
import app.feature.care.ui.myagent.registration.RetryPollRunnable;
import app.feature.care.ui.myagent.registration.RetryRunnable;
import app.feature.care.ui.myagent.registration.TermsCheckedListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAgentRegistrationFragment extends BaseFragment implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener, IRequestHandler, IDialogCallbacks {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Request ids passed to initRequest; onFinish and onError switch on them to tell the three
     * responses apart.
     */
    private static final int HTTP_MY_AGENT_REGISTER = 2;
    private static final int HTTP_CAMPAIGN_TEXT = 1;
    private static final int HTTP_CHECK_REGISTERING = 3;
    public BaseFragment.OnFragmentInteractionListener interactionListener;
    public ImageView bannerImage;
    public TextView countDownView;
    public ViewGroup actionLayout, registeringLayout, registerFailedLayout;
    public TextView firstDescView, howItWorksTitle, transactionsTitle, faqTitle;
    public ViewGroup howItWorksLayout, transactionsLayout, faqLayout;
    /**
     * registered switches the toolbar title to the registering string; retried makes a second tap
     * on retry go home.
     */
    public boolean registered, retried;
    public boolean timerRunning;
    /**
     * retryCount counts empty check responses since the last startCountdown or successful
     * register; polling stops once it reaches maxRetries.
     */
    public int retryCount, maxRetries = 3; // maximum number of retries
    /**
     * Both this and maxRetries can be replaced from the P2P_REG_MAXRETRIES_TIME setting in
     * onViewCreated.
     */
    public int retryIntervalSeconds = 5; // each retry is done every 5 seconds
    /**
     * Last app bar offset, kept so onHiddenChanged can replay it to the activity when the fragment
     * is shown again.
     */
    public int verticalOffset;
    public ImageView backArrow;
    public View dividerView;
    public AppBarLayout appBarLayout;
    public ViewGroup infoLayout;
    /**
     * Every timed runnable is posted on this one main-thread handler, which is what lets
     * stopCountdown cancel them all at once.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MyAgentRegistrationFragment() {
    }

    public static MyAgentRegistrationFragment newInstance() {
        return new MyAgentRegistrationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the screen view, then an event carrying the msisdn; any failure while building the
        // params is logged and that event is skipped.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "P2P Agent Join Now Page");

        try {
            JSONObject params = new JSONObject();
            params.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            params.put("category", "UI");
            params.put("screen_name", "P2P Agent Join Now Page");

            AppAnalytic.getInstance(mActivity).logEventView("ui_p2p_registration", params);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myagent_registration, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or this cast throws ClassCastException
        // when the fragment attaches.
        interactionListener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Stores the offset before forwarding it, so the value can be sent again when the fragment
        // is unhidden.
        this.verticalOffset = verticalOffset;
        mActivity.onOffsetChanged(appBarLayout, verticalOffset, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same three calls are made in onFinish and onHiddenChanged to rebuild the toolbar;
        // they run in this order each time.
        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, getToolbarTitle(), View.GONE, R.drawable.ic_help);
        mActivity.setUpHomeToolBarUI();
        interactionListener.onFragmentInteraction(0, 0, 0, View.GONE);
    }

    public final String getToolbarTitle() {
        // Returns the registering string once a register request has succeeded, and the agent
        // title before that.
        return !registered ? mActivity.getResources().getString(R.string.myagent) : mActivity.getResources().getString(R.string.registering);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // The setting is "interval#retries", for example "10#6" gives a 10 s interval and 6
            // retries, so a 60000 ms countdown.
            String intervals = GlobalSettings.getInstance().getStringProperty("P2P_REG_MAXRETRIES_TIME");
            if (!Utils.isNullOrEmpty(intervals)) {
                // A value with no "#" makes arr[1] throw; the catch logs it, and any interval
                // already parsed from arr[0] is kept.
                String[] arr = intervals.split("#");
                if (!Utils.isNullOrEmpty(arr[0])) {
                    retryIntervalSeconds = Integer.parseInt(arr[0]);
                }
                if (!Utils.isNullOrEmpty(arr[1])) {
                    maxRetries = Integer.parseInt(arr[1]);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        backArrow = mActivity.findViewById(R.id.ivBackArrow);
        // This fragment takes over the activity's back arrow here; onDestroy, onHiddenChanged and
        // the back tap hand it back to the activity.
        backArrow.setOnClickListener(this);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        appBarLayout.addOnOffsetChangedListener(this);
        bannerImage = view.findViewById(R.id.ivBanner);
        countDownView = view.findViewById(R.id.tvCountDown);
        actionLayout = view.findViewById(R.id.cvAction);
        registeringLayout = view.findViewById(R.id.layoutRegistering);
        registerFailedLayout = view.findViewById(R.id.layoutRegisteringFailed);
        infoLayout = view.findViewById(R.id.layoutInfo);

        firstDescView = view.findViewById(R.id.tvFirstDesc);

        howItWorksTitle = view.findViewById(R.id.tvHowItWorksTitle);
        howItWorksLayout = view.findViewById(R.id.layoutHowItWorks);

        transactionsTitle = view.findViewById(R.id.tvTransactionsTitle);
        transactionsLayout = view.findViewById(R.id.cvTransactions);

        faqTitle = view.findViewById(R.id.tvFAQTitle);
        faqLayout = view.findViewById(R.id.layoutFAQ);

        dividerView = view.findViewById(R.id.divider);

        TextView joinInButton = view.findViewById(R.id.tvJoinIn);
        joinInButton.setOnClickListener(this);

        CheckBox termsCheckbox = view.findViewById(R.id.cbTermsConditions);
        // The listener is given the join button so that the checkbox state can act on it.
        termsCheckbox.setOnCheckedChangeListener(new TermsCheckedListener(joinInButton));

        // Terms & Conditions
        TextView tcText = view.findViewById(R.id.tvTermsConditions);
        String fullTCText = tcText.getText().toString();
        String targetString = mActivity.getResources().getString(R.string.terms_conditions);

        SpannableString spanString = new SpannableString(fullTCText);
        if (getActivity() != null) {

            // A plain substring search is tried first; the regex fallback below runs only when the
            // literal text is not found.
            int startTextIndex = fullTCText.indexOf(targetString);

            Typeface tf = AppFonts.getInstance(getActivity()).getNotosanLight();
            if (startTextIndex < 0) {
                // The terms string is compiled as a regular expression here, so any regex
                // characters in it act as pattern syntax.
                final Pattern p = Pattern.compile(targetString);
                final Matcher m = p.matcher(fullTCText);
                int endTextIndex = -1;
                // The loop keeps overwriting both indexes, so the span range ends up as the last
                // match.
                while (m.find()) {
                    int start = m.start();
                    startTextIndex = start;
                    endTextIndex = m.end();
                }
                if (startTextIndex < 0) {
                    // Not Found a way to split the String
                } else {
                    // Every span covers the last regex match.
                    spanString.setSpan(new StyleSpan(tf.getStyle()), startTextIndex, endTextIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Tapping the linked text opens the terms screen with page "P2PTerms".
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            widget.invalidate();
                            Bundle bundle = new Bundle();
                            bundle.putString("page", "P2PTerms");
                            mActivity.swiftFragments(TermsConditionsFragment.class.getName(), bundle);
                        }
                    };
                    spanString.setSpan(clickableSpan, startTextIndex, endTextIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.pinkish_red)), startTextIndex, endTextIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Both branches put the same four spans on the same range: style, click,
                    // colour and underline.
                    spanString.setSpan(new UnderlineSpan(), startTextIndex, endTextIndex, 0);
                }
            } else {
                // Here the range is the literal match, for example a 20-character term found at 35
                // spans 35 to 55.
                int endTextIndex = startTextIndex + targetString.length();
                spanString.setSpan(new StyleSpan(tf.getStyle()), startTextIndex, endTextIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        widget.invalidate();
                        Bundle bundle = new Bundle();
                        bundle.putString("page", "P2PTerms");
                        mActivity.swiftFragments(TermsConditionsFragment.class.getName(), bundle);
                    }
                };
                spanString.setSpan(clickableSpan, startTextIndex, endTextIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.pinkish_red)), startTextIndex, endTextIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new UnderlineSpan(), startTextIndex, endTextIndex, 0);

            }
        }
        tcText.setText(spanString);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps; without it the text
        // is only styled.
        tcText.setMovementMethod(LinkMovementMethod.getInstance());

        try {
            // Requests the page template of type "P2PRegistration"; the response fills the banner
            // and the info sections in onFinish.
            HTTPPostTask task = new HTTPPostTask(mActivity, this);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "P2PRegistration");
            task.initRequest(HTTP_CAMPAIGN_TEXT, "templatejson", jsonObject.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvJoinIn) {
            try {
                JSONObject params = new JSONObject();

                // The register request is sent with an empty JSON body, "{}".
                HTTPPostTask task = new HTTPPostTask(mActivity, this);
                task.initRequest(HTTP_MY_AGENT_REGISTER, "moboregister", params.toString());
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        } else if (v.getId() == R.id.tvRetry) {
            // The first tap restarts the checking countdown with the re-checking message, and any
            // later tap goes to home, because retried is set after either branch.
            if (retried) {
                mActivity.showHomeFragment();
            } else {
                TextView tvChecking = registeringLayout.findViewById(R.id.tvChecking);
                AppHelpers.setResourceText(mActivity, R.string.re_checking_your_account, tvChecking);

                actionLayout.setVisibility(View.GONE);
                registerFailedLayout.setVisibility(View.GONE);
                registeringLayout.setVisibility(View.VISIBLE);
                startCountdown();
            }
            retried = true;
        } else if (v.getId() == R.id.ivBackArrow) {
            // Hands the back arrow back to the activity first; if neither the registering nor the
            // failed layout is showing, nothing else happens here, and the next tap reaches the
            // activity.
            backArrow.setOnClickListener(mActivity);

            if (registeringLayout.getVisibility() == View.VISIBLE || registerFailedLayout.getVisibility() == View.VISIBLE) {
                // Pending countdown and poll callbacks are cancelled before leaving, so they do
                // not run after the home screen opens.
                stopCountdown();
                mActivity.showHomeFragment();
            }
        }
    }

    @Override
    public void onCancel(int taskId, Object errorMessage) {
    }

    @Override
    public void onError(int taskId, String errorMessage) {
        super.onError(taskId, errorMessage);
        // Only register failures show a popup; errors from the template and check requests get
        // nothing more than the base handling.
        switch (taskId) {
            case HTTP_MY_AGENT_REGISTER: {
                showErrorPopup(errorMessage, HTTP_MY_AGENT_REGISTER);
                break;
            }
        }
    }

    public final void showErrorPopup(String errorMessage, int taskId) {
        // Falls back to the generic failure text when the server message is null or empty; the
        // task id is passed on so onOK knows which popup was dismissed.
        mActivity.showCustomPopUp(R.drawable.girl_warning,
                Utils.isNullOrEmpty(errorMessage) ? mActivity.getResources().getString(R.string.oops_msg_failure) : errorMessage,
                mActivity.getResources().getString(R.string.please_try_again_later),
                taskId, mActivity.getResources().getString(R.string.gotit), "", this, null);
    }

    @Override
    public void onFinish(int taskId, Object result, boolean cached) {
        super.onFinish(taskId, result, cached);
        JSONObject jsonResult = (JSONObject) result;

        switch (taskId) {
            case HTTP_MY_AGENT_REGISTER: {
                String message = jsonResult.optString("message");
                // optString gives "" for a missing status, so a response without one takes the
                // error popup path.
                if (jsonResult.optString("status").equalsIgnoreCase("0")) {

                    mActivity.mViewModel.refreshProfile(mActivity, true);

                    if (registeringLayout != null) {
                        registeringLayout.setVisibility(View.VISIBLE);
                    }

                    if (actionLayout != null) {
                        actionLayout.setVisibility(View.GONE);
                    }

                    try {
                        // registered must be set before getToolbarTitle is called, so the toolbar
                        // shows the registering title.
                        registered = true;
                        retryCount = 0;
                        interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, getToolbarTitle(), View.GONE, R.drawable.ic_help);
                        mActivity.setUpHomeToolBarUI();
                        interactionListener.onFragmentInteraction(0, 0, 0, View.GONE);
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                    try {
                        // Starts the countdown and the first delayed check, which leads to
                        // requestRegistration responses landing in HTTP_CHECK_REGISTERING.
                        startCountdown();
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                } else {
                    showErrorPopup(message, HTTP_MY_AGENT_REGISTER);
                }

                break;
            }
            case HTTP_CHECK_REGISTERING: {
                try {
                    // With the default of 3, responses that arrive at counts 0, 1 and 2 can
                    // schedule polls; once the count reaches 3 a response is ignored and no poll
                    // follows.
                    if (retryCount < maxRetries) {

                        // Non-empty data means the registration is now visible, so the countdown
                        // stops and the flow moves on to the PIN screen.
                        if (jsonResult.has("data") && mActivity.getJSONObject(jsonResult, "data").length() > 0) {
                            if (registeringLayout != null) {
                                registeringLayout.setVisibility(View.GONE);
                            }

                            if (actionLayout != null) {
                                actionLayout.setVisibility(View.VISIBLE);
                            }
                            try {
                                interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, getToolbarTitle(), View.GONE, R.drawable.ic_help);
                                mActivity.setUpHomeToolBarUI();
                                interactionListener.onFragmentInteraction(0, 0, 0, View.GONE);
                            } catch (Exception e) {
                                TraceUtils.logException(e);
                            }
                            try {
                                stopCountdown();
                            } catch (Exception e) {
                                TraceUtils.logException(e);
                            }

                            // These calls override the visibility set just above, so only the
                            // registering layout is left showing while the PIN screen opens.
                            actionLayout.setVisibility(View.GONE);
                            registerFailedLayout.setVisibility(View.GONE);
                            registeringLayout.setVisibility(View.VISIBLE);

                            mActivity.mViewModel.refreshProfile(mActivity, true);

                            mActivity.swiftFragments(MyAgentPINCreateResetFragment.class.getName(), new Bundle());
                            // Clearing the stack after the switch leaves the PIN screen without
                            // this registration page behind it.
                            mActivity.clearStackFragments();
                        } else {
                            // Empty or absent data means the registration is not visible yet, so
                            // poll again after retryIntervalSeconds. This is posted on
                            // mainHandler, so stopCountdown clears it.
                            mainHandler.postDelayed(new RetryPollRunnable(this), retryIntervalSeconds * 1000);
                            retryCount++;
                        }
                    }

                } catch (Exception e) {
                    TraceUtils.logException(e);
                }

                break;
            }
            case HTTP_CAMPAIGN_TEXT: {
                String message = jsonResult.optString("message");
                // The template is used only when status is "0" and data is present; otherwise the
                // server message is shown as a top alert.
                if (jsonResult.optString("status").equalsIgnoreCase("0") &&
                        jsonResult.has("data")) {

                    final JSONObject dataObject = mActivity.getJSONObject(jsonResult, "data");
                    try {
                        if (!Utils.isInValidContext(mActivity)) {
                            //noinspection ResultOfMethodCallIgnored
                            Glide.with(mActivity)
                                    .load(dataObject.optString("imageurl"))
                                    .timeout(180000)
                                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_category_header))
                                    .into(bannerImage);
                        }
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }

                    // Html.fromHtml renders the server's markup in the description fields; the FAQ
                    // title is set as plain text.
                    firstDescView.setText(Html.fromHtml(dataObject.optString("first_desc")));
                    dividerView.setVisibility(View.VISIBLE);

                    // How it works
                    final JSONObject howObject = mActivity.getJSONObject(dataObject, "how_it_works");
                    howItWorksTitle.setText(Html.fromHtml(howObject.optString("title")));

                    TextView subTitleTextView = infoLayout.findViewById(R.id.tvHowItWorksDesc);
                    subTitleTextView.setText(Html.fromHtml(howObject.optString("description")));

                    try {
                        // getJSONArray throws when "list" is missing or not an array; the catch
                        // logs it and leaves the rest of the page filled.
                        populateHowItWorks(howObject.getJSONArray("list"));
                    } catch (JSONException e) {
                        TraceUtils.logException(e);
                    }

                    // Transactions
                    JSONObject transObject = mActivity.getJSONObject(dataObject, "transaction_simulation");
                    transactionsTitle.setText(Html.fromHtml(transObject.optString("title")));

                    TextView transactionsSubTitleTextView = infoLayout.findViewById(R.id.tvTransactionsDesc);
                    transactionsSubTitleTextView.setText(Html.fromHtml(transObject.optString("description")));


                    ((TextView) transactionsLayout.findViewById(R.id.tvProductName)).setText(transObject.optString("production_name"));
                    ((TextView) transactionsLayout.findViewById(R.id.tvPrice)).setText(Utils.getAmountWithConversion(transObject.optString("price"), mActivity));
                    ((TextView) transactionsLayout.findViewById(R.id.tvDiscount)).setText(transObject.optString("discount"));
                    ((TextView) transactionsLayout.findViewById(R.id.tvPaidAmount)).setText(Utils.getAmountWithConversion(transObject.optString("paid_amount"), mActivity));
                    ((TextView) transactionsLayout.findViewById(R.id.tvEarning)).setText(Utils.getAmountWithConversion(transObject.optString("earning"), mActivity));
                    transactionsLayout.setVisibility(View.VISIBLE);

                    // FAQs
                    final JSONObject fqsObject = mActivity.getJSONObject(dataObject, "faqs");
                    faqTitle.setText(fqsObject.optString("title"));
                    try {
                        populateFaq(fqsObject.getJSONArray("list"));
                    } catch (JSONException e) {
                        TraceUtils.logException(e);
                    }
                } else {
                    mActivity.showTopAlert("", message);
                }
                break;
            }
        }
    }

    public final void populateHowItWorks(JSONArray jsonArray) {
        // create view here
        howItWorksLayout.setVisibility(View.VISIBLE);

        // Clearing first means a repeated template response replaces the rows instead of adding to
        // them.
        howItWorksLayout.removeAllViews();
        for (int i = DEFAULT_INDEX; i < jsonArray.length(); i++) {
            // Blank or whitespace-only entries are skipped, so ["a", " ", "b"] gives two rows.
            if (!jsonArray.optString(i).trim().isEmpty()) {
                @SuppressLint("InflateParams") View benefits = View.inflate(mActivity, R.layout.row_benefits_frag, null);
                ImageView bullet = benefits.findViewById(R.id.tv_dot);
                bullet.setColorFilter(ContextCompat.getColor(mActivity, R.color.dark), android.graphics.PorterDuff.Mode.SRC_IN);
                ((TextView) benefits.findViewById(R.id.tvBenefit)).setText(jsonArray.optString(i).trim());
                ((TextView) benefits.findViewById(R.id.tvBenefit)).setTextColor(ContextCompat.getColor(mActivity, R.color.dark));
                howItWorksLayout.addView(benefits);
            }
        }
    }

    public final void populateFaq(JSONArray jsonArray) throws JSONException {
        // create view here
        faqLayout.setVisibility(View.VISIBLE);

        // Clears old rows so that the list reflects only the latest response.
        faqLayout.removeAllViews();
        for (int i = DEFAULT_INDEX; i < jsonArray.length(); i++) {
            // An entry that is not an object throws JSONException to the caller; rows added before
            // it stay on screen.
            JSONObject object = jsonArray.getJSONObject(i);
            // Empty objects are skipped without a row.
            if (object.length() > 0) {
                @SuppressLint("InflateParams") View faqs = View.inflate(mActivity, R.layout.template_myagent_faq, null);
                ((TextView) faqs.findViewById(R.id.tvQuestion)).setText(object.optString("question"));
                ((TextView) faqs.findViewById(R.id.tvAnswer)).setText(object.optString("answer"));
                // The check uses the array index, so if the last entry is an empty object that
                // gets skipped, no row has its divider hidden.
                if (i == jsonArray.length() - 1) {
                    faqs.findViewById(R.id.divider).setVisibility(View.GONE);
                }
                faqLayout.addView(faqs);
            }
        }
    }

    public final void startCountdown() {
        // Each start resets the retry count, so a restart from the retry button gets the full
        // number of polls.
        retryCount = 0;
        timerRunning = true;

        // With the defaults of 3 retries at 5 s this is 15000 ms; long arithmetic keeps large
        // settings from overflowing int.
        final long totalMillis = (long) maxRetries * retryIntervalSeconds * 1000;
        // A one-element array lets the anonymous runnable change the remaining time it captured.
        final long[] millisLeft = {totalMillis};
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ticks show 15000, 14000 and so on down to 0, one second apart; after 0 the value
                // drops to -1000 and the finish runnable is posted one second later, 16 s after
                // start.
                countDownView.setText(DateTimeUtils.getTimerString(millisLeft[0]));
                millisLeft[0] -= 1000;
                if (millisLeft[0] < 0) {
                    mainHandler.postDelayed(new CountdownFinishRunnable(MyAgentRegistrationFragment.this), 1000);
                } else {
                    mainHandler.postDelayed(this, 1000);
                }
            }
        }, 0);

        if (timerRunning) {
            // This is posted on mainHandler, so stopCountdown also removes this pending retry.
            mainHandler.postDelayed(new RetryRunnable(this), retryIntervalSeconds * 1000);
        }
    }

    public final void requestRegistration() {
        HTTPPostTask task = new HTTPPostTask(mActivity, this);
        // Progress display is turned off for these background checks.
        task.disableProgress();

        JSONObject params = new JSONObject();
        try {
            params.put("action", "REGISTER");
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        // Sent with the check id so that the reply is handled in the HTTP_CHECK_REGISTERING branch
        // of onFinish.
        task.initRequest(HTTP_CHECK_REGISTERING, "mobobalance", params.toString());
    }

    public final void stopCountdown() {
        // Removes every pending callback on mainHandler: the countdown ticks, the finish
        // runnable and the pending retry polls. Runnables posted on other Handler instances are
        // not affected.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (backArrow != null) {
            // Returns the shared back arrow to the activity, because this fragment's listener must
            // not outlive it.
            backArrow.setOnClickListener(mActivity);
        }

        interactionListener = null;
        // Cancels pending ticks and polls, so nothing posted on mainHandler runs against the
        // destroyed views.
        stopCountdown();
    }

    @Override
    public void onOK(int taskId, Object errorMessage) {
        switch (taskId) {
            case HTTP_MY_AGENT_REGISTER: {
                // Dismissing the register failure popup sends the user to home.
                mActivity.showHomeFragment();
                break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When shown again, rebuilds the toolbar, replays the stored app bar offset and takes back
        // the back arrow; when hidden, gives the arrow back to the activity.
        if (!hidden) {
            interactionListener.onFragmentInteraction(R.drawable.ic_basic_back, getToolbarTitle(), View.GONE, R.drawable.ic_help);
            mActivity.setUpHomeToolBarUI();
            interactionListener.onFragmentInteraction(0, 0, 0, View.GONE);
            mActivity.onOffsetChanged(appBarLayout, verticalOffset, true);

            if (backArrow != null) {
                backArrow.setOnClickListener(this);
            }
        } else {
            if (backArrow != null) {
                backArrow.setOnClickListener(mActivity);
            }
        }

    }
}

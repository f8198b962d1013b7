/*
 * Shows a screen where the user picks security questions and enters answers, then sends them to a
 * server. On view creation it posts request 1 for the question template, and onFinish passes a
 * successful reply to onQuestionsLoaded, which builds one inflated row per allowed question with
 * its own spinner, answer and confirm-answer fields and watchers. updateSubmitState re-checks
 * every row to enable the submit button, and isQuestionTaken stops two rows from using the same
 * question. Submitting opens a confirmation dialog; its onOK callback posts request 2 with the
 * ODPRC4-encrypted answersJson, and a successful reply opens the success screen with the answers
 * list.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.ODPRC4;
import com.calnevia.indosat.care.dialogs.MyAgentSecurityQuestionsConfirmationDialog;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import core.app.common.helpers.AppHelpers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAgentSecurityQuestionsSelectFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks, IRequestHandler {
    /**
     * Spinner items shared by every row's adapter; index 0 is the localized "select a question"
     * prompt, so real questions start at position 1.
     */
    public ArrayList<String> questions = new ArrayList<>();
    /**
     * Flat map sent to the server: for row N, key "qN" holds the chosen question and "qNa" its
     * answer, both put in that order when the row is created.
     */
    public JSONObject answersJson = new JSONObject();
    /**
     * One object per row with "question" and "answer" keys, created empty; its text is what the
     * confirmation dialog and the success screen receive.
     */
    public ArrayList<JSONObject> answers = new ArrayList<>();
    public Button submitButton;
    public ViewGroup container;
    public ScrollView scrollView;
    public BaseFragment.OnFragmentInteractionListener listener;

    public static final int defaultIndex = 0;

    /**
     * Static so the row listeners can call it with the fragment; it scans every row and enables
     * submit only if all of them pass.
     */
    public static void updateSubmitState(MyAgentSecurityQuestionsSelectFragment fragment) throws JSONException {
        boolean allQuestionsValid = true;

        for (int i = 0; i < fragment.container.getChildCount(); i++) {
            View v = fragment.container.getChildAt(i);
            Spinner spinner = v.findViewById(R.id.securityQuestionSpinner);
            TextView error = (((ViewGroup) v.findViewById(R.id.templateErrorSpinner)).findViewById(R.id.tv_error));
            // Position 0 is the prompt entry, so a row with no real question picked fails the
            // check in the else branch.
            if (spinner.getSelectedItemPosition() > 0) {
                // Row i maps to key "q(i+1)" because rows were numbered that way when inflated;
                // the row's own key is passed so its current choice is not counted as a clash.
                if (fragment.isQuestionTaken(AppHelpers.newStringBuilder("q").append(i + 1).toString(), spinner.getSelectedItem().toString())) {
                    allQuestionsValid = false;
                    ((ViewGroup) error.getParent()).setVisibility(View.VISIBLE);
                    spinner.setBackgroundResource(R.drawable.bg_spinner_error);
                } else {
                    ((ViewGroup) error.getParent()).setVisibility(View.GONE);
                    spinner.setBackgroundResource(R.drawable.bg_spinner_light);
                }

                EditText answer = v.findViewById(R.id.etAnswer);
                String a = answer.getText().toString();
                // Whitespace-only answers count as empty.
                if (a.trim().isEmpty()) {
                    allQuestionsValid = false;
                }

                EditText confirmAnswer = v.findViewById(R.id.etConfirmAnswer);
                String a2 = confirmAnswer.getText().toString();
                // The comparison uses the untrimmed strings, so "abc" and "abc " do not match even
                // though both pass the empty check.
                if (a2.trim().isEmpty() || !a2.equals(a)) {
                    allQuestionsValid = false;
                }


            } else {
                allQuestionsValid = false;
            }

        }

        fragment.submitButton.setEnabled(allQuestionsValid);
    }

    /**
     * Returns true when any other question key in answersJson already holds the given text; for
     * keys q1, q1a, q2, q2a and questionId "q1", only index 2 ("q2") is compared.
     */
    public final boolean isQuestionTaken(@NonNull String questionId, String question) throws JSONException {
        // Keys alternate between a question key and its answer key, so only every second key is a question.
        for (int j = 0; j < answersJson.names().length(); j += 2) {
            if (answersJson.names().getString(j).equals(questionId)) {
                // skip editing question
            } else {
                if (answersJson.optString(answersJson.names().getString(j)).equals(question)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The reply nests the payload as data.data; "security_questions" gives the spinner entries and
     * "limit" the number of rows.
     */
    public final void onQuestionsLoaded(JSONObject jsonResponse) {
        JSONObject data = mActivity.getJSONObject(jsonResponse, "data");
        JSONObject inner = mActivity.getJSONObject(data, "data");
        JSONArray securityQuestions = mActivity.getJSONArray(inner, "security_questions");

        // The prompt is inserted at position 0 before the server questions are appended, so
        // spinner positions above zero line up with real questions.
        questions.add(0, mActivity.getResources().getString(R.string.select_a_question));
        for (int i = 0; i < securityQuestions.length(); i++) {
            try {
                JSONObject att = securityQuestions.getJSONObject(i);
                String q = att.optString("question");
                questions.add(q);
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        }

        int limit;
        try {
            String limitString = inner.optString("limit");
            limit = Integer.parseInt(limitString);
        } catch (Exception e) {
            TraceUtils.logException(e);
            limit = 2;
        }

        for (int i = 0; i < limit; i++) {
            // Numbering comes from the rows already in the container, so with two rows the keys
            // are "q1" and "q2", matching what updateSubmitState rebuilds from each row's index.
            final String answerKey = AppHelpers.newStringBuilder("q").append(container.getChildCount() + 1).toString();

            try {
                // The question key is put before its answer key so the keys alternate, which
                // isQuestionTaken depends on.
                answersJson.put(answerKey, "");
                answersJson.put(answerKey + "a", "");
                answers.add(new JSONObject()
                        .put("question", "")
                        .put("answer", ""));
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }

            View view = View.inflate(mActivity, R.layout.template_myagent_security_questions_select, null);
            // The tag holds the zero-based row index, the same value used to build answerKey.
            view.setTag(container.getChildCount());

            // Set Question number.
            ((TextView) view.findViewById(R.id.tvTitle)).setText(mActivity.getResources().getString(R.string.question).concat(AppHelpers.newStringBuilder(" ").append(container.getChildCount() + 1).toString()));

            // Question dropdown.
            final Spinner spinner = view.findViewById(R.id.securityQuestionSpinner);
            final TextView error = (((ViewGroup) view.findViewById(R.id.templateErrorSpinner)).findViewById(R.id.tv_error));
            // Each row's three error templates share the tv_error id, so each is looked up inside
            // its own template before its message is set.
            error.setText(mActivity.getResources().getString(R.string.question_same));

            // Answer field.
            final EditText answer = view.findViewById(R.id.etAnswer);
            final TextView answerError = (((ViewGroup) view.findViewById(R.id.templateErrorEtAnswer)).findViewById(R.id.tv_error));
            answerError.setText(mActivity.getResources().getString(R.string.this_field_is_required));

            // Confirm answer field.
            final EditText confirmAnswer = view.findViewById(R.id.etConfirmAnswer);
            final TextView confirmAnswerError = (((ViewGroup) view.findViewById(R.id.templateErrorEtConfirmAnswer)).findViewById(R.id.tv_error));
            confirmAnswerError.setText(mActivity.getResources().getString(R.string.answer_did_not_match));

            // Set Adapter.
            ArrayAdapter<String> adapter = new SecurityQuestionsAdapter(this, mActivity, R.layout.row_spinner_multiline, questions);
            adapter.setDropDownViewResource(R.layout.row_spinner_multiline);
            spinner.setAdapter(adapter);

            // The listeners get the row view and its fields so they can update the row and re-run
            // validation without looking up views again.
            spinner.setOnItemSelectedListener(new SecurityQuestionSelectedListener(this, answerKey, spinner, error, view));

            answer.addTextChangedListener(new SecurityAnswerWatcher(this, view, confirmAnswer, answer, answerError, confirmAnswerError));

            confirmAnswer.addTextChangedListener(new SecurityConfirmAnswerWatcher(this, view, confirmAnswer, answer, confirmAnswerError));

            container.addView(view);
        }
    }

    public final void openSuccessScreen() {
        Bundle bundle = new Bundle();
        // The answers list is passed as its JSON text, not as objects.
        bundle.putString("questions", answers.toString());
        // Clearing the back stack keeps the user from returning to this form after a successful
        // submit.
        mActivity.clearFragStackAndDisplayFragment(MyAgentSecurityQuestionsSuccessFragment.class.getName(), bundle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pushes the toolbar setup to the host activity; onHiddenChanged repeats these calls so
        // the toolbar is restored when the fragment is shown again.
        listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.security_questions), View.GONE, R.drawable.ic_help);
        listener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        mActivity.setToolbarElevation();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement the listener interface, or this cast throws
        // ClassCastException.
        listener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btSubmit:
                try {
                    Bundle bundle = new Bundle();
                    // requestId 1 is handed to the dialog so that onOK can tell this confirmation
                    // apart from any other request.
                    bundle.putString("questions", answers.toString());
                    bundle.putInt("requestId", 1);

                    MyAgentSecurityQuestionsConfirmationDialog confirmation = MyAgentSecurityQuestionsConfirmationDialog.newInstance(bundle);
                    confirmation.setIDialogListener(this);
                    confirmation.show(getChildFragmentManager(), confirmation.getClass().getName());
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String screenName = "P2P Security Question Page";
        AppAnalytic.getInstance(getActivity()).logScreenView(getActivity(), screenName);

        try {
            JSONObject params = new JSONObject();
            params.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            params.put("category", "UI");
            params.put("screen_name", screenName);
            AppAnalytic.getInstance(mActivity).logEventView("ui_p2p_registration_sec_question", params);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myagent_security_questions_select, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mActivity.mViewModel.refreshProfile(mActivity, false);
        // The listener is dropped so the fragment keeps no reference to the activity after
        // destruction.
        listener = null;
    }

    @Override
    public void onFinish(int requestId, Object result, boolean cache) {
        try {
            JSONObject jsonResponse = (JSONObject) result;
            //noinspection ConstantConditions
            if (jsonResponse.optString("status").equalsIgnoreCase("0")) { // Success
                switch (requestId) {
                    // Request 1 is the template fetch started in onViewCreated; request 2 is the
                    // answer upload started in onOK.
                    case 1:
                        onQuestionsLoaded(jsonResponse);
                        break;
                    case 2:
                        openSuccessScreen();
                        break;
                    default:
                        break;
                }
            } else {
                mActivity.showTopAlert("", jsonResponse.optString("message"));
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
                listener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.security_questions), View.GONE, R.drawable.ic_help);
                listener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
                mActivity.setToolbarElevation();
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onOK(int requestId, Object object) {
        // Only the submit confirmation (request 1) starts the upload; other dialog ids do nothing.
        if (requestId == 1) {
            HTTPPostTask businessLogicTaskSecond = new HTTPPostTask(mActivity, this);
            ODPRC4 odprc4 = new ODPRC4("ODP_KEY_PLACEHOLDER");
            // The whole answersJson map, keys qN and qNa, is serialized and encrypted before
            // posting as request 2.
            businessLogicTaskSecond.initRequest(2, "mobosetquestion", odprc4.encrypt(answersJson.toString()));
        }
    }

    @Override
    public void onCancel(int requestId, Object object) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The app language is set from the stored "language" preference before the form is built,
        // and any value other than "en" selects "id".
        mActivity.changeLanguage(AppHelpers.matchesPreference(mActivity, "language", "en") ? "en" : "id");

        scrollView = view.findViewById(R.id.nestedScrollView);
        submitButton = view.findViewById(R.id.btSubmit);
        submitButton.setOnClickListener(this);
        // The container must be assigned before the request below, because onQuestionsLoaded adds
        // rows to it.
        container = view.findViewById(R.id.layoutSecurityQuestions);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "P2PQuestions");

            // The reply comes back through onFinish with request id 1.
            new HTTPPostTask(mActivity, this).initRequest(1, "templatejson", jsonObject.toString());
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onError(int requestId, String errorMsg) {

    }
}

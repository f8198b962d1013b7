/*
 * Runs a customer-satisfaction survey in a bottom sheet, driven by a JSON object with "info"
 * (header image URLs, title, button text) and "questions". The constructor shows an intro screen
 * with a take-survey button. Listener classes receive the dialog itself and drive the flow through
 * its public members. showQuestion routes a question id to showEmojiQuestion (five fixed rating
 * slots) or to showFeedbackQuestion (predefined chips plus free text). Answers build up in the
 * shared answers array, one entry per "q". When no question matches, submit is clicked in code.
 * The request result then arrives in onFinish, which for request id 1 switches to the end screen.
 */
package com.calnevia.indosat.care.dialogs.csatdialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.CsatTabsAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.databinding.PopupCsatFeedbackDialogNewBinding;
import com.calnevia.indosat.care.modules.inbox.InboxDetailFragment;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.client.ui.main.dialogs.csat.CsatCloseClickListener;
import app.client.ui.main.dialogs.csat.CsatFeedbackPostRunnable;
import app.client.ui.main.dialogs.csat.CsatTabsCallback;
import app.client.ui.main.dialogs.csat.CsatEmojiClickListener;
import app.client.ui.main.dialogs.csat.CsatSubmitClickListener;
import app.client.ui.main.dialogs.csat.CsatTakeSurveyClickListener;
import app.client.ui.main.dialogs.csat.CsatDoneClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CSATFeedbackDialog extends BottomSheetDialog implements IRequestHandler {

    public static final int DEFAULT_STATE = 0;
    public final IDialogCallbacks callbacks;
    public final MyIM3 activity;
    public final JSONObject surveyData;
    public JSONObject info;
    public JSONArray questions;
    public PopupCsatFeedbackDialogNewBinding binding;
    public boolean fromInbox;

    /**
     * Each entry has the form {"q": question id, "a": answer text}; removeAnswer is called before
     * each put so an entry is replaced, not appended again.
     */
    public final JSONArray answers = new JSONArray();

    /**
     * Kept so the next showFeedbackQuestion can detach the earlier watcher; otherwise earlier
     * watchers would keep writing answers for earlier questions into answers.
     */
    private TextWatcher feedbackWatcher;

    /**
     * Set to true in onFinish once a successful request 1 has switched the sheet to the end
     * screen.
     */
    public boolean surveyEnded;

    /**
     * Five rating slots filled in the constructor, from very dissatisfied to very satisfied; list
     * index i is paired with option i in showEmojiQuestion.
     */
    public final ArrayList<EmojiModel> emojiModels = new ArrayList<>();
    public int selectedIndex = -1;

    /**
     * The context must be a MyIM3 because it is cast directly; any other Context throws
     * ClassCastException here.
     */
    public CSATFeedbackDialog(@NonNull Context context, IDialogCallbacks callbacks, JSONObject surveyData) {
        super(context, R.style.CustomBottomSheetDialogTheme);

        this.activity = (MyIM3) context;
        this.callbacks = callbacks;
        this.surveyData = surveyData;

        // With an invalid activity the constructor stops after setting the cancel flags, so
        // binding is never inflated; show() checks the same condition and returns without showing.
        if (Utils.isInValidContext(this.activity)) {
            super.setCancelable(false);
            super.setCanceledOnTouchOutside(false);
            return;
        }

        final String currentLanguage = AppPreferences.getInstance(this.activity).getFromStore("language");
        // Any stored language other than "en" (ignoring case) maps to "id". For example, "EN"
        // gives "en" and "fr" gives "id".
        this.activity.changeLanguage(!currentLanguage.equalsIgnoreCase("en") ? "id" : "en");

        try {
            // If either lookup throws, the exception is logged and the field keeps its null value.
            info = this.activity.getJSONObject(surveyData, "info");
            questions = this.activity.getJSONArray(surveyData, "questions");

            TraceUtils.logE("VOICE", info.toString());
        } catch (final Exception e) {
            TraceUtils.logException(e);
        }

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popup_csat_feedback_dialog_new, null, false);

        // The order matters: emoji slot i later takes option i of the question and the code point
        // at index i.
        emojiModels.add(new EmojiModel(binding.clVeryDisatisfied, binding.ivVeryDisatisfied, binding.tvVeryDisatisfied));
        emojiModels.add(new EmojiModel(binding.clNotSatisfied, binding.ivNotSatisfied, binding.tvNotSatisfied));
        emojiModels.add(new EmojiModel(binding.clNuteral, binding.ivNuteral, binding.tvNuteral));
        emojiModels.add(new EmojiModel(binding.clSatisfied, binding.ivSatisfied, binding.tvSatisfied));
        emojiModels.add(new EmojiModel(binding.clVerySatisfied, binding.ivVerySatisfied, binding.tvVerySatisfied));

        binding.ivClose.setOnClickListener(new CsatCloseClickListener(this));
        binding.btnTakeSurvey.setOnClickListener(new CsatTakeSurveyClickListener(this));

        // The shimmer runs until the header image loads. SurveyStartImageListener stops it on success
        // only.
        binding.shimmerView.startShimmer();
        binding.shimmerView.setVisibility(View.VISIBLE);
        activity.loadImage(binding.ivHeader, info.optString("start_survey"), -1, -1, 0, new SurveyStartImageListener(this));

        // Intro state: only the take-survey area, its button and the title message are visible;
        // the emoji grid, feedback area and submit stay hidden until a question is shown.
        binding.layoutTakeSurvey.setVisibility(View.VISIBLE);

        binding.clEmoji.setVisibility(View.GONE);
        binding.layoutFeedback.setVisibility(View.GONE);
        binding.btnSubmit.setVisibility(View.GONE);
        binding.btnTakeSurvey.setVisibility(View.VISIBLE);

        binding.tvFeedbackMsg.setText(info.optString("title"));

        binding.btnTakeSurvey.setText(info.optString("buttontext"));

        try {
            final JSONObject analyticPayLoad = new JSONObject();
            analyticPayLoad.put("category", "UI");
            analyticPayLoad.put("surveyid", "");
            analyticPayLoad.put("channel", "");
            AppAnalytic.getInstance(this.activity).logEventView("survey_open", analyticPayLoad);
        } catch (final Exception e) {
            TraceUtils.logException(e);
        }
        // Queued on the root view, so the runnable runs on the UI thread after the constructor's
        // work finishes.
        binding.getRoot().post(new CsatFeedbackPostRunnable(this));

        super.setCancelable(false);
        super.setContentView(binding.getRoot());

        super.setCancelable(false);
        super.setCanceledOnTouchOutside(false);
    }

    /**
     * Matches on "q" ignoring case and removes matching entries from the shared answers array in
     * place.
     */
    public final void removeAnswer(final JSONObject answer) throws JSONException {
        for (int i = 0; i < answers.length(); i++) {
            if (answers.getJSONObject(i).optString("q").equalsIgnoreCase(answer.optString("q"))) {
                answers.remove(i);
            }
        }
    }

    /**
     * Switches to the free-text layout. Submit starts disabled and takes its label from the first
     * option's "button". The text field, its counter, the divider and the suggestions strip start
     * hidden.
     */
    public final void showFeedbackQuestion(final JSONObject question) throws JSONException {
        final String qid = question.optString("qid");

        binding.tvQuestion.setText(question.optString("title"));
        binding.tvQuestion.setVisibility(View.VISIBLE);

        binding.layoutTakeSurvey.setVisibility(View.GONE);

        binding.clEmoji.setVisibility(View.GONE);
        binding.layoutFeedback.setVisibility(View.VISIBLE);
        binding.btnSubmit.setVisibility(View.VISIBLE);

        binding.btnSubmit.setEnabled(false);

        try {
            binding.btnSubmit.setText(question.getJSONArray("options").getJSONObject(0).optString("button"));
        } catch (final Exception e) {
            TraceUtils.logException(e);
        }

        final EditText etFeedback = binding.etFeedback;
        etFeedback.setVisibility(View.GONE);
        binding.ctiFeedback.setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);

        binding.hsvSuggestions.setVisibility(View.GONE);

        final JSONObject answer = new JSONObject();
        // selectedTitle and tag are one-element arrays so CsatTabsCallback can write into them and
        // the watcher below reads the latest value.
        final String[] selectedTitle = {""};

        final ArrayList<String> predefinedTitles = new ArrayList<>();
        final ArrayList<ArrayList<String>> predefinedTitlesList = new ArrayList<>();

        // Builds two parallel lists: predefinedTitles[i] is the chip text of option i and
        // predefinedTitlesList[i] holds that option's "predefined" suggestions. An option without
        // a "predefined" array throws JSONException out of this method.
        for (int i = 0; i < question.getJSONArray("options").length(); i++) {
            final JSONObject option = question.getJSONArray("options").getJSONObject(i);
            predefinedTitles.add(option.optString("title"));
            final List<String> predefinedOptions = Arrays.asList(Utils.getStringArray(option.getJSONArray("predefined")));
            predefinedTitlesList.add(new ArrayList<>(predefinedOptions));
        }

        // Flexbox rows that wrap and align to the start lay the chips out like tags instead of a
        // single scrolling line.
        final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.rvCsat.setLayoutManager(layoutManager);

        final String[] tag = {""};

        final CsatTabsCallback csatTabsCallback = new CsatTabsCallback(this, etFeedback, selectedTitle, question, tag, predefinedTitlesList);
        final CsatTabsAdapter adapter = new CsatTabsAdapter(getContext(), predefinedTitles, csatTabsCallback);

        binding.rvCsat.setAdapter(adapter);

        if (feedbackWatcher != null)
            etFeedback.removeTextChangedListener(feedbackWatcher);
        // The same answer object is reused on every edit: its "q" and "a" are overwritten, it is
        // removed by qid, and then it is put back, so answers holds one entry for this question.
        etFeedback.addTextChangedListener(feedbackWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {

                try {
                    final String feedback = editable.toString().trim();
                    // Submit turns on only when a chip is selected (position 0 or more) and the
                    // trimmed text is not empty; text that is only whitespace keeps it off.
                    binding.btnSubmit.setEnabled(adapter.getSelectedItemPosition() >= 0 && feedback.length() > 0);
                    if (surveyData != null && surveyData.length() > 0) {
                        answer.put("q", qid);
                        // The chip title and the untrimmed text are joined with "||". For example,
                        // the chip "Slow" and the text " app lags" give "Slow|| app lags".
                        answer.put("a", selectedTitle[0].concat("||").concat(editable.toString()));
                    }
                    removeAnswer(answer);
                    answers.put(answer);
                } catch (final Exception e) {
                    TraceUtils.logException(e);
                }
            }
        });

        try {
            final JSONObject analyticPayLoad = new JSONObject();
            analyticPayLoad.put("category", "UI");
            analyticPayLoad.put("surveyid", "");
            analyticPayLoad.put("position", "");
            analyticPayLoad.put("channel", "");
            analyticPayLoad.put("key", "");
            // Adds one empty key per child of llItems; with three children the keys are qno_1,
            // qno_2 and qno_3.
            for (int i = 1; i <= binding.llItems.getChildCount(); i++) {
                analyticPayLoad.put("qno" + "_" + i, "");
            }
            AppAnalytic.getInstance(this.activity).logEventView("survey_end", analyticPayLoad);
        } catch (final Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Throws JSONException only from the questions array or the show methods it calls. Both the
     * start branch and the lookup below make clReview visible before anything else.
     */
    public final void showQuestion(final String qid, final boolean fromTakeSurvey) throws JSONException {
        if (questions == null)
            return;

        binding.clReview.setVisibility(View.VISIBLE);

        // From the take-survey button the first question is always shown. The layout is chosen by
        // whether the passed qid is "0", not by the question's "type".
        if (fromTakeSurvey) {
            if (qid.equalsIgnoreCase("0"))
                showEmojiQuestion(questions.getJSONObject(0));
            else
                showFeedbackQuestion(questions.getJSONObject(0));

            return;
        }

        JSONObject question = null;
        boolean predefinedOptionsFound = false;

        // Matching ignores case; if several questions share the id, the last one wins.
        for (int i = 0; i < questions.length(); i++) {
            final JSONObject item = questions.getJSONObject(i);

            if (item.optString("qid").equalsIgnoreCase(qid)) {
                question = item;
                predefinedOptionsFound = true;
            }
        }

        // No matching id means there is no further question, so submit is wired and clicked in
        // code to send the collected answers.
        if (!predefinedOptionsFound) {
            binding.btnSubmit.setOnClickListener(new CsatSubmitClickListener(this));
            binding.btnSubmit.callOnClick();
            return;
        }

        // Only types "0" and "1" are handled; any other type leaves the current screen as it is.
        if (question.optString("type").equalsIgnoreCase("0"))
            showEmojiQuestion(question);
        else if (question.optString("type").equalsIgnoreCase("1"))
            showFeedbackQuestion(question);
    }

    /**
     * Needs at least five options; fewer makes getJSONObject throw JSONException out of this
     * method. Submit starts disabled and takes the first option's "button" label.
     */
    public final void showEmojiQuestion(final JSONObject question) throws JSONException {
        binding.tvQuestion.setVisibility(View.VISIBLE);

        binding.tvQuestion.setText(question.optString("title"));

        binding.layoutTakeSurvey.setVisibility(View.GONE);

        binding.clEmoji.setVisibility(View.VISIBLE);
        binding.layoutFeedback.setVisibility(View.GONE);
        binding.btnSubmit.setVisibility(View.VISIBLE);

        binding.btnSubmit.setEnabled(false);

        try {
            binding.btnSubmit.setText(question.getJSONArray("options").getJSONObject(0).optString("button"));
        } catch (final Exception e) {
            TraceUtils.logException(e);
        }

        // Each value is a code point above U+FFFF, so Character.toChars turns it into a surrogate
        // pair before it becomes a String.
        final int[] emojis = {0x1F62E, 0x1F612, 0x1F610, 0x1F60a, 0x1F60d};
        final String[] tag = {""};

        final String qid = question.optString("qid");

        // For each slot, the layout's tag is its index and the emoji view's tag is its option
        // JSON. All five listeners share one tag array and the same qid.
        for (int i = 0; i < 5; i++) {
            final JSONObject option = question.getJSONArray("options").getJSONObject(i);
            final ViewGroup clEmogi = emojiModels.get(i).getEmogiLayout();

            clEmogi.setTag(i);
            final TextView ivEmogi = emojiModels.get(i).getIvEmogi();
            ivEmogi.setTag(option);
            ivEmogi.setText(new String(Character.toChars(emojis[i])));
            emojiModels.get(i).getTvEmogiText().setText(option.optString("title"));
            clEmogi.setOnClickListener(new CsatEmojiClickListener(this, tag, qid));
        }
    }

    /**
     * Request errors are ignored here, so the sheet stays on its current screen.
     */
    @Override
    public void onError(final int requestId, final String error) {

    }

    /**
     * The data must be a JSONObject, since it is cast directly. A "status" of "0" means success;
     * any other status shows the response message as a top alert.
     */
    @Override
    public void onFinish(final int requestId, final Object data, final boolean fromCache) {
        final JSONObject response = (JSONObject) data;

        if (response.optString("status").equalsIgnoreCase("0")) {
            switch (requestId) {
                // Only request id 1 is handled; a successful response with any other id does
                // nothing.
                case 1:
                    // When opened from the inbox, the detail fragment is reloaded and its action
                    // button disabled; any failure, such as the fragment not being found, is only
                    // logged.
                    if (fromInbox) {
                        try {
                            ((InboxDetailFragment) activity.getFragmentByTag(InboxDetailFragment.class.getName())).reloadPage();
                            ((InboxDetailFragment) activity.getFragmentByTag(InboxDetailFragment.class.getName())).setActionButtonEnabled(false);
                        } catch (final Exception e) {
                            TraceUtils.logException(e);
                        }
                    }

                    final String message = response.optString("message");
                    surveyEnded = true;

                    binding.shimmerView.startShimmer();
                    binding.shimmerView.setVisibility(View.VISIBLE);
                    // The end image reuses the same shimmer, stopped by SurveyEndImageListener on
                    // success.
                    activity.loadImage(binding.ivHeader, info.optString("end_survey"), -1, -1, 0, new SurveyEndImageListener(this));

                    // The end screen reuses the take-survey area to show the end image and the
                    // server message, hides every question control and the bonus text, and leaves
                    // only the done button.
                    binding.layoutTakeSurvey.setVisibility(View.VISIBLE);

                    binding.clEmoji.setVisibility(View.GONE);
                    binding.layoutFeedback.setVisibility(View.GONE);
                    binding.btnSubmit.setVisibility(View.GONE);

                    binding.tvBonus.setVisibility(View.GONE);
                    binding.btnTakeSurvey.setVisibility(View.GONE);

                    binding.tvFeedbackMsg.setText(message);
                    binding.tvFeedbackMsg.setVisibility(View.VISIBLE);

                    binding.tvQuestion.setVisibility(View.GONE);

                    binding.btnDone.setVisibility(View.VISIBLE);
                    binding.btnDone.setEnabled(true);

                    binding.btnDone.setOnClickListener(new CsatDoneClickListener(this));

                    try {
                        final JSONObject analyticPayLoad = new JSONObject();
                        analyticPayLoad.put("category", "UI");
                        analyticPayLoad.put("surveyid", "");
                        analyticPayLoad.put("position", "");
                        analyticPayLoad.put("channel", "");
                        analyticPayLoad.put("key", "");
                        for (int i = 1; i <= binding.llItems.getChildCount(); i++) {
                            analyticPayLoad.put("qno" + "_" + i, "");
                        }
                        AppAnalytic.getInstance(this.activity).logEventView("survey_submit", analyticPayLoad);
                    } catch (final Exception e) {
                        TraceUtils.logException(e);
                    }
                    break;
            }
        } else {
            activity.showTopAlert("", response.optString("message"));
        }
    }

    /**
     * Must be called before the submit request finishes, because onFinish reads the flag at that
     * point.
     */
    public void setFromInbox(final boolean fromInbox) {
        this.fromInbox = fromInbox;
    }

    /**
     * Refusing here matters because the constructor skips inflation for an invalid activity, which
     * would otherwise show an empty sheet.
     */
    @Override
    public void show() {
        if (Utils.isInValidContext(activity))
            return;

        super.show();
    }

}

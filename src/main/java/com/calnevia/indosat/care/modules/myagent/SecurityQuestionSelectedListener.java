/*
 * Spinner selection listener for one security-question row. A real choice, at a position above 0,
 * is written to answersJson under answerKey. If the fragment reports that question as already
 * taken, it is cleared again, the spinner and its error are marked and submit is disabled.
 * Otherwise the question is stored in the row's answers entry and updateSubmitState decides.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;

import core.ui.common.views.focus.tasks.UpdateSubmitStateRunnable;

public class SecurityQuestionSelectedListener implements AdapterView.OnItemSelectedListener {
    public final MyAgentSecurityQuestionsSelectFragment fragment;
    public final String answerKey;
    public final Spinner spinner;
    public final TextView error;
    public final View itemView;

    public SecurityQuestionSelectedListener(MyAgentSecurityQuestionsSelectFragment fragment, String answerKey, Spinner spinner, TextView error, View itemView) {
        this.fragment = fragment;
        this.answerKey = answerKey;
        this.spinner = spinner;
        this.error = error;
        this.itemView = itemView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped, so selecting it leaves the earlier state untouched.
        if (position > 0) {
            try {
                this.fragment.mActivity.hideOnlySoftKeyboard();
                String question = ((TextView) view).getText().toString();
                // The question is put first; the duplicate branch below resets this key to empty.
                this.fragment.answersJson.put(this.answerKey, question);

                if (this.fragment.isQuestionTaken(this.answerKey, question)) {
                    this.spinner.setBackgroundResource(R.drawable.bg_spinner_error);
                    ((ViewGroup) this.error.getParent()).setVisibility(View.VISIBLE);
                    this.fragment.answersJson.put(this.answerKey, "");
                    this.fragment.submitButton.setEnabled(false);

                    MyAgentSecurityQuestionsSelectFragment target = this.fragment;
                    View viewParent = (ViewGroup) this.error.getParent();
                    // Run the task once, right before the visible error is next drawn.
                    try {
                        // Skipped only when the container is GONE; it was just made VISIBLE above,
                        // so normally the listener is added.
                        if (viewParent.getVisibility() != View.GONE) {
                            UpdateSubmitStateRunnable task = new UpdateSubmitStateRunnable(target, viewParent);
                            // The wrapper removes itself on the first pre-draw, so each duplicate
                            // pick adds one listener that fires once.
                            RunOncePreDrawListener preDrawListener = new RunOncePreDrawListener(viewParent, task);
                            viewParent.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
                        }
                    } catch (Exception focusError) {
                        TraceUtils.logException(focusError);
                    }

                } else {
                    // Only a unique question reaches the answers list, at the index held in the
                    // row's tag.
                    this.fragment.answers.get((Integer) this.itemView.getTag()).put("question", question);
                    MyAgentSecurityQuestionsSelectFragment.updateSubmitState(this.fragment);
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

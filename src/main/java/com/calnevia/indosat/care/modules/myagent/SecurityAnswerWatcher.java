/*
 * Text watcher on one security-question row's answer field, working alongside
 * SecurityConfirmAnswerWatcher on the same row's confirm field. After each edit it writes the
 * answer into the fragment's answersJson and answers list, but only when it matches the confirm
 * field, so an unconfirmed answer is stored as empty. It then shows or clears the errors, and
 * either disables submit or leaves the decision to updateSubmitState.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;

public class SecurityAnswerWatcher implements TextWatcher {
    public final MyAgentSecurityQuestionsSelectFragment fragment;
    public final View itemView;
    public final EditText confirmField;
    public final EditText answerField;
    public final TextView answerError;
    public final TextView confirmAnswerError;

    public SecurityAnswerWatcher(MyAgentSecurityQuestionsSelectFragment fragment, View itemView, EditText confirmAnswer, EditText answer, TextView answerError, TextView confirmAnswerError) {

        this.fragment = fragment;
        this.itemView = itemView;
        this.confirmField = confirmAnswer;
        this.answerField = answer;
        this.answerError = answerError;
        this.confirmAnswerError = confirmAnswerError;

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String a = s.toString();
            // The row's tag is its zero-based index, so row 0 writes "q1a"; an answer of "cat"
            // against a confirm of "ca" writes an empty string.
            this.fragment.answersJson.put("q" + (((Integer) this.itemView.getTag()) + 1) + "a", a.equals(this.confirmField.getText().toString()) ? a : "");
            this.fragment.answers.get((Integer) this.itemView.getTag()).put("answer", a.equals(this.confirmField.getText().toString()) ? a : "");

            // Whitespace-only counts as empty: the answer error shows, the confirm error is hidden
            // because the answer is what is missing, and submit is disabled.
            if (a.trim().isEmpty()) {
                this.answerField.setBackgroundResource(R.drawable.input_error);
                ((ViewGroup) this.answerError.getParent()).setVisibility(View.VISIBLE);
                this.confirmField.setBackgroundResource(R.drawable.input_default);
                ((ViewGroup) this.confirmAnswerError.getParent()).setVisibility(View.GONE);
                this.fragment.submitButton.setEnabled(false);
            } else {
                this.answerField.setBackgroundResource(R.drawable.input_default);
                ((ViewGroup) this.answerError.getParent()).setVisibility(View.GONE);
                // On a mismatch the confirm field keeps whatever state it had; this watcher only
                // clears its error, never sets it.
                if (this.answerField.getText().toString().equals(this.confirmField.getText().toString())) {
                    this.confirmField.setBackgroundResource(R.drawable.input_default);
                    ((ViewGroup) this.confirmAnswerError.getParent()).setVisibility(View.GONE);
                }

                // With a non-empty answer, the fragment decides the submit state rather than this
                // row alone.
                MyAgentSecurityQuestionsSelectFragment.updateSubmitState(this.fragment);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

/*
 * Text watcher on a row's confirm-answer field. Each edit writes to the row's entries in
 * answersJson and answers, then compares the confirm text with the answer field: a match clears
 * the confirm error and leaves submit to updateSubmitState, while a mismatch marks the field,
 * shows the error and disables submit.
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

public class SecurityConfirmAnswerWatcher implements TextWatcher {
    public final MyAgentSecurityQuestionsSelectFragment fragment;
    public final View itemView;
    public final EditText confirmField;
    public final EditText answerField;
    public final TextView confirmAnswerError;

    public SecurityConfirmAnswerWatcher(MyAgentSecurityQuestionsSelectFragment fragment, View itemView, EditText confirmAnswer, EditText answer, TextView confirmAnswerError) {

        this.fragment = fragment;
        this.itemView = itemView;
        this.confirmField = confirmAnswer;
        this.answerField = answer;
        this.confirmAnswerError = confirmAnswerError;
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String ca = s.toString();
            this.fragment.answersJson.put("q" + (((Integer) this.itemView.getTag()) + 1) + "a", ca.equals(this.confirmField.getText().toString()) ? ca : "");
            this.fragment.answers.get((Integer) this.itemView.getTag()).put("answer", ca.equals(this.confirmField.getText().toString()) ? ca : "");

            // The comparison is exact and case-sensitive, so "Cat" and "cat" differ, while two
            // empty fields count as a match.
            if (this.answerField.getText().toString().equals(ca)) {
                this.confirmField.setBackgroundResource(R.drawable.input_default);
                ((ViewGroup) this.confirmAnswerError.getParent()).setVisibility(View.GONE);
                // Submit is left to updateSubmitState rather than enabled outright, since other
                // rows may still be incomplete.
                MyAgentSecurityQuestionsSelectFragment.updateSubmitState(this.fragment);
            } else {
                this.confirmField.setBackgroundResource(R.drawable.input_error);
                ((ViewGroup) this.confirmAnswerError.getParent()).setVisibility(View.VISIBLE);
                // A mismatch blocks submit at once, whatever the other rows hold.
                this.fragment.submitButton.setEnabled(false);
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

/*
 * Holds the case fragment and on each click hands off to its submitReply. Reading the reply text
 * and sending it are left to the fragment.
 */
package app.main.core.base.ui.casedetails;

import android.view.View;

import com.calnevia.indosat.care.modules.e2e.E2ECaseDetailsFragment;

/** The reply form's submit sends the reply. */
public class SubmitReplyListener implements View.OnClickListener {

    private final E2ECaseDetailsFragment fragment;

    public SubmitReplyListener(E2ECaseDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitReply();
    }
}

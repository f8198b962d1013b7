package app.main.core.base.ui.casedetails;

import android.view.View;

import com.calnevia.indosat.care.modules.e2e.E2ECaseDetailsFragment;

/** The reply form's cancel closes the form and clears its text. */
public class CancelReplyListener implements View.OnClickListener {

    private final E2ECaseDetailsFragment fragment;

    public CancelReplyListener(E2ECaseDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.resetReplyForm();
    }
}

package app.main.core.base.ui.casedetails;

import android.view.View;

import com.calnevia.indosat.care.modules.e2e.E2ECaseDetailsFragment;

/**
 * An attachment's close removes its row and its file. The row's place in the container is the
 * file's place in the list (the index given at creation shifts once an earlier one is removed).
 */
public class RemoveAttachmentListener implements View.OnClickListener {

    private final E2ECaseDetailsFragment fragment;
    private final int index;

    public RemoveAttachmentListener(E2ECaseDetailsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        View row = v;
        while (row.getParent() != fragment.attachmentsContainer && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        int position = fragment.attachmentsContainer.indexOfChild(row);
        if (position < 0 || position >= fragment.attachments.size()) {
            return;
        }
        fragment.attachmentsContainer.removeViewAt(position);
        fragment.attachments.remove(position);
        fragment.updateAttachmentState();
    }
}

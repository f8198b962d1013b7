package app.listeners;

import android.view.View;

import com.calnevia.indosat.care.modules.e2e.E2ESubmitCaseFragment;

/**
 * A new case's attachment close removes its row and its file; the row's place in the container is
 * the file's place in the list (the index given at creation shifts once an earlier one is removed).
 */
public class AttachmentRemoveListener implements View.OnClickListener {

    private final E2ESubmitCaseFragment fragment;
    private final int index;

    public AttachmentRemoveListener(E2ESubmitCaseFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        View row = v;
        while (row.getParent() != fragment.attachmentsLayout && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        int position = fragment.attachmentsLayout.indexOfChild(row);
        if (position < 0 || position >= fragment.attachments.size()) {
            return;
        }
        fragment.attachmentsLayout.removeViewAt(position);
        fragment.attachments.remove(position);
        fragment.updateAttachmentHint();
        E2ESubmitCaseFragment.updateSubmitState(fragment);
    }
}

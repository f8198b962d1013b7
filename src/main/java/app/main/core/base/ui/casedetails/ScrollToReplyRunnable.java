/*
 * Reads commentContainer's top only when it runs, so the offset is right only once that view has
 * been laid out.
 */
package app.main.core.base.ui.casedetails;

import androidx.core.widget.NestedScrollView;

import com.calnevia.indosat.care.modules.e2e.E2ECaseDetailsFragment;

/** Scrolls the case page to the reply form that was just opened. */
public class ScrollToReplyRunnable implements Runnable {

    private final E2ECaseDetailsFragment fragment;
    private final NestedScrollView scrollView;

    public ScrollToReplyRunnable(E2ECaseDetailsFragment fragment, NestedScrollView scrollView) {
        this.fragment = fragment;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // If either view is null, nothing scrolls.
        if (scrollView != null && fragment.commentContainer != null) {
            // getTop is measured from the container's parent, and smoothScrollTo animates the view
            // to that vertical offset.
            scrollView.smoothScrollTo(0, fragment.commentContainer.getTop());
        }
    }
}

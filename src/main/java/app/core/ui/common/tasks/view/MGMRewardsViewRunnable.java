/*
 * Run once the rewards screen has been laid out. It sets the bottom sheet's peek height to the
 * space between the banner's bottom edge and the bottom of the given view, and logs any failure.
 */
package app.core.ui.common.tasks.view;

import android.view.View;

import com.calnevia.indosat.care.modules.rewards.MGMRewardsFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

/** Once the rewards screen is laid out, its bottom sheet peeks from just under the top banner. */
public class MGMRewardsViewRunnable implements Runnable {

    private final MGMRewardsFragment fragment;
    private final View view;

    public MGMRewardsViewRunnable(MGMRewardsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            if (fragment.binding == null || fragment.bottomSheetBehavior == null) {
                return;
            }
            // For example, a 2000 px view with the banner ending at 600 px gives a 1400 px peek. A
            // zero or negative result leaves the current peek height unchanged.
            int peekHeight = view.getHeight() - fragment.binding.banner.getRoot().getBottom();
            if (peekHeight > 0) {
                fragment.bottomSheetBehavior.setPeekHeight(peekHeight);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}

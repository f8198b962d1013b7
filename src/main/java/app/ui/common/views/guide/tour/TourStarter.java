/*
 * Runnable that starts the agent tour at step 1 by pointing at the fragment's top-up-now layout.
 */
package app.ui.common.views.guide.tour;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.modules.myagent.MyAgentAccountFragment;

/** Step 1 of the agent tour: points at "top up now" on the dashboard. */
public class TourStarter implements Runnable {

    private final MyAgentAccountFragment fragment;

    public TourStarter(MyAgentAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The run may come after the fragment has left or before the layout exists, so it quits in
        // either case.
        if (!fragment.isAdded() || fragment.topupNowLayout == null) {
            return;
        }
        // Passes an empty second text and step number 1.
        fragment.mActivity.onShowP2PTour(fragment.topupNowLayout,
                fragment.mActivity.getResources().getString(R.string.topupnow_start_selling), "", fragment, 1);
    }
}

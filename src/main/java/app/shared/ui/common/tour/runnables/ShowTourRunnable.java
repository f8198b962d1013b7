package app.shared.ui.common.tour.runnables;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.modules.myagent.MyAgentDenomsTopUpFragment;

/** Step 3 of the agent tour: once an amount is picked, points at the continue button. */
public class ShowTourRunnable implements Runnable {

    private final MyAgentDenomsTopUpFragment fragment;

    public ShowTourRunnable(MyAgentDenomsTopUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isAdded() || fragment.continueButton == null) {
            return;
        }
        fragment.mActivity.onShowP2PTour(fragment.continueButton,
                fragment.mActivity.getResources().getString(R.string._continue), "", fragment, 3);
    }
}

package app.feature.care.ui.myagent.registration;

import com.calnevia.indosat.care.modules.myagent.MyAgentRegistrationFragment;

/** The first check whether the new registration shows on the account, one interval after the countdown starts. */
public class RetryRunnable implements Runnable {

    private final MyAgentRegistrationFragment fragment;

    public RetryRunnable(MyAgentRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            fragment.requestRegistration();
        }
    }
}

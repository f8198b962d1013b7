package app.feature.care.ui.myagent.registration;

import com.calnevia.indosat.care.modules.myagent.MyAgentRegistrationFragment;

/** The next check of the registration, while the countdown is still running. */
public class RetryPollRunnable implements Runnable {

    private final MyAgentRegistrationFragment fragment;

    public RetryPollRunnable(MyAgentRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && fragment.timerRunning) {
            fragment.requestRegistration();
        }
    }
}

package app.care.payment.ui.confirmation.delayed.runnables;

import com.calnevia.indosat.care.modules.payment.fragments.PaymentConfirmationFragment;

/** Posted while the eligibility status is still pending: polls it again, counting the retry. */
public class EligibilityPollRetry implements Runnable {

    private final PaymentConfirmationFragment fragment;

    public EligibilityPollRetry(PaymentConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pollEligibilityStatus(true);
    }
}

package app.care.payment.ui.confirmation.delayed.runnables;

import com.calnevia.indosat.care.modules.payment.fragments.PaymentConfirmationFragment;

/** Posted after a failed eligibility status response: polls it again, counting the retry. */
public class EligibilityRetry implements Runnable {

    private final PaymentConfirmationFragment fragment;

    public EligibilityRetry(PaymentConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pollEligibilityStatus(true);
    }
}

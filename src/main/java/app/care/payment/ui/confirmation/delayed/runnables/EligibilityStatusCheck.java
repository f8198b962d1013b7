package app.care.payment.ui.confirmation.delayed.runnables;

import com.calnevia.indosat.care.modules.payment.fragments.PaymentConfirmationFragment;

/** Posted once the eligibility check has given a transaction id: the first poll of the eligibility status. */
public class EligibilityStatusCheck implements Runnable {

    private final PaymentConfirmationFragment fragment;

    public EligibilityStatusCheck(PaymentConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pollEligibilityStatus(true);
    }
}

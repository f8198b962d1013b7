package app.care.payment.ui.confirmation.delayed.runnables;

import com.calnevia.indosat.care.modules.payment.fragments.PaymentConfirmationFragment;

/** Posted after a status response that is neither success nor failed: polls the payment status again, counting the retry. */
public class StatusPollRunnable implements Runnable {

    private final PaymentConfirmationFragment fragment;

    public StatusPollRunnable(PaymentConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pollPaymentStatus(true);
    }
}

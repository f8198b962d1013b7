package app.care.payment.ui.confirmation.delayed.runnables;

import com.calnevia.indosat.care.modules.payment.fragments.PaymentConfirmationFragment;

/** Posted after a failed status response while the countdown runs: polls the payment status again, counting the retry. */
public class PaymentStatusRetry implements Runnable {

    private final PaymentConfirmationFragment fragment;

    public PaymentStatusRetry(PaymentConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pollPaymentStatus(true);
    }
}

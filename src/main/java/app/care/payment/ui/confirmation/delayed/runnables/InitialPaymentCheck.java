package app.care.payment.ui.confirmation.delayed.runnables;

import com.calnevia.indosat.care.modules.payment.fragments.PaymentConfirmationFragment;

/** Posted when the screen opens on a payment that asked for status checks: the first poll of its status. */
public class InitialPaymentCheck implements Runnable {

    private final PaymentConfirmationFragment fragment;

    public InitialPaymentCheck(PaymentConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pollPaymentStatus(true);
    }
}

package app.care.payment.ui.confirmation.delayed.runnables;

import com.calnevia.indosat.care.modules.payment.fragments.PaymentConfirmationFragment;

/** Posted when the screen opens on a payment without status checks: one poll of its status. */
public class DirectStatusCheck implements Runnable {

    private final PaymentConfirmationFragment fragment;

    public DirectStatusCheck(PaymentConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pollPaymentStatus(true);
    }
}

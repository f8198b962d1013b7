package app.care.payment.ui.confirmation.delayed.runnables;

import com.calnevia.indosat.care.modules.payment.fragments.PaymentConfirmationFragment;

/** Posted once the payment is initiated without a web page: the first poll of its status. */
public class PaymentSentStatusCheck implements Runnable {

    private final PaymentConfirmationFragment fragment;

    public PaymentSentStatusCheck(PaymentConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pollPaymentStatus(true);
    }
}

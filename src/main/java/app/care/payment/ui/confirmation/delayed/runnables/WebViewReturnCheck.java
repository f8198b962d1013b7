package app.care.payment.ui.confirmation.delayed.runnables;

import com.calnevia.indosat.care.modules.payment.fragments.PaymentConfirmationFragment;

/** Posted when the payment web page opens: from here on a reshown screen polls again, and the first poll of the status runs. */
public class WebViewReturnCheck implements Runnable {

    private final PaymentConfirmationFragment fragment;

    public WebViewReturnCheck(PaymentConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.firstStatusCheck) {
            fragment.firstStatusCheck = false;
        }
        fragment.pollPaymentStatus(true);
    }
}

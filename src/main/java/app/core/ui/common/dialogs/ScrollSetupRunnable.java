package app.core.ui.common.dialogs;

import com.calnevia.indosat.care.dialogs.TransactionHistoryFilterDialog;

/** Once the filter is laid out, shows it from its top. */
public class ScrollSetupRunnable implements Runnable {

    private final TransactionHistoryFilterDialog dialog;

    public ScrollSetupRunnable(TransactionHistoryFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.scrollView.scrollTo(0, 0);
    }
}

package app.main.ui.screens.fragments.listeners;

import android.widget.CompoundButton;

import com.calnevia.indosat.care.modules.advpayment.AdvPaymentDenomsFragment;

/** Accepting the terms is the last condition for the advance payment's continue button. */
public class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final AdvPaymentDenomsFragment fragment;

    public TermsCheckedListener(AdvPaymentDenomsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.hasAmountSelection = isChecked;
        fragment.updateContinueButton();
    }
}

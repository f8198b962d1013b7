package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

/** The contract-renewal actions are usable only while the terms box is ticked. */
public class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final View sendGift;
    public final View buyNow;

    public TermsCheckedListener(View sendGift, View buyNow) {
        this.sendGift = sendGift;
        this.buyNow = buyNow;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        sendGift.setEnabled(isChecked);
        buyNow.setEnabled(isChecked);
    }
}

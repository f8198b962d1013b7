package support.app.ui.dialog.listeners;

import android.view.View;
import android.widget.CompoundButton;

/** The KartuQ continue button is usable only while the terms box is ticked. */
public class KartuQTermsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final View okButton;

    public KartuQTermsCheckedListener(View okButton) {
        this.okButton = okButton;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        okButton.setEnabled(isChecked);
    }
}

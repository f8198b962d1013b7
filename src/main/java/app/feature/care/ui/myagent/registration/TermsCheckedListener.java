package app.feature.care.ui.myagent.registration;

import android.view.View;
import android.widget.CompoundButton;

/** Joining is possible only while the terms box is ticked. */
public class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final View joinButton;

    public TermsCheckedListener(View joinButton) {
        this.joinButton = joinButton;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        joinButton.setEnabled(isChecked);
    }
}

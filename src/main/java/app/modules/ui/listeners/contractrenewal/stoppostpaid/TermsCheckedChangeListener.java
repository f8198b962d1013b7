package app.modules.ui.listeners.contractrenewal.stoppostpaid;

import android.view.View;
import android.widget.CompoundButton;

import com.calnevia.indosat.care.R;

/** The stop-postpaid screen's terms box: the confirm button can be pressed only while the terms are accepted. */
public class TermsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final View root;

    public TermsCheckedChangeListener(View root) {
        this.root = root;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        root.findViewById(R.id.btSolid).setEnabled(isChecked);
    }
}

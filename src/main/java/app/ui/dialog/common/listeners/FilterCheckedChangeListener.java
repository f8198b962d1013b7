/*
 * Bound to one filter dialog, it reads that dialog's public dateInput field directly each time the
 * radio group's checked option changes.
 */
package app.ui.dialog.common.listeners;

import android.widget.RadioGroup;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.dialogs.MyAgentHistoryFilterDialog;

/** Choosing the today option drops any date entered for the date option. */
public class FilterCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    private final MyAgentHistoryFilterDialog dialog;

    public FilterCheckedChangeListener(MyAgentHistoryFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only R.id.rbToday acts, and only when dateInput exists; any other option leaves the
        // typed date untouched.
        if (checkedId == R.id.rbToday && dialog.dateInput != null) {
            dialog.dateInput.getText().clear();
        }
    }
}

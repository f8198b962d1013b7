package app.ui.dialog.common.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Locale;

/** Writes the picked date into the field as dd/MM/yyyy, the form the filter parses back. */
public class FilterDateSetListener implements DatePickerDialog.OnDateSetListener {

    private final EditText dateField;

    public FilterDateSetListener(EditText dateField) {
        this.dateField = dateField;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        dateField.setText(String.format(Locale.ENGLISH, "%02d/%02d/%04d", dayOfMonth, month + 1, year));
    }
}

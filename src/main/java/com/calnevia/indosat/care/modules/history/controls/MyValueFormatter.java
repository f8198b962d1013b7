/*
 * Formats chart numbers with thousands grouping. It shows up to two decimals only when the unit is
 * GB in any letter case, and whole numbers otherwise. The unit must not be null, because the
 * constructor calls equalsIgnoreCase on it.
 */
package com.calnevia.indosat.care.modules.history.controls;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyValueFormatter extends ValueFormatter {

    public final DecimalFormat decimalFormat;
    public String unit;

    public MyValueFormatter(String unit) {
        if (!unit.equalsIgnoreCase("GB")) {
            decimalFormat = new DecimalFormat("###,###,###,##0");
        } else {
            decimalFormat = new DecimalFormat("###,###,###,##0.##");
        }
        this.unit = unit;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // X axis labels carry no unit, and on the other axis negative values also drop it: with
        // unit GB, 1234.567 gives "1,234.57 GB" and -2 gives "-2".
        if (axis instanceof XAxis)
            return decimalFormat.format(value);
        else if (value >= 0)
            return decimalFormat.format(value) + " " + unit;
        else
            return decimalFormat.format(value);
    }

    @Override
    public String getFormattedValue(float value) {
        return decimalFormat.format(value) + " " + unit;
    }
}

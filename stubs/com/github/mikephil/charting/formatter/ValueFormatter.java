// Stand-in for MPAndroidChart's ValueFormatter (MPAndroidChart is JitPack-only, not served by the registry): axis labels go through getAxisLabel, which by default prints getFormattedValue(value).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter implements IAxisValueFormatter {
    /** Kept as in MPAndroidChart 3.1: the old interface entry point hands on to getAxisLabel. */
    @Override
    @Deprecated
    public String getFormattedValue(float value, AxisBase axis) {
        return getAxisLabel(value, axis);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}

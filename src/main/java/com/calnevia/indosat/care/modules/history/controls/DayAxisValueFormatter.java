package com.calnevia.indosat.care.modules.history.controls;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Labels an x value as a day of this year (0 is 1 January): "d MMM", or only the month when the
 * chart's x axis spans more than a month.
 */
public class DayAxisValueFormatter extends ValueFormatter {

    private final BarChart chart;

    public DayAxisValueFormatter(BarChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        calendar.add(Calendar.DAY_OF_YEAR, (int) value);
        float span = chart.getXAxis().getAxisMaximum() - chart.getXAxis().getAxisMinimum();
        String pattern = span > 30 ? "MMM" : "d MMM";
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime());
    }
}

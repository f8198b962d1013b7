/*
 * Draws a bar chart of monthly values with MPAndroidChart. The host passes the data array, the bar
 * color resource and the value suffix through the setters, and must do so before the view is
 * created, because onViewCreated calls updateChartAgain, which reads those fields once.
 * updateChartAgain sets up the custom bar and x-axis renderers, the axes and the marker, then
 * builds one BarEntry per array element in reverse order and either updates the chart's first data
 * set or creates a new one. If there is no data array, the build step throws; the error is logged
 * and the chart is still invalidated without data.
 */
package com.calnevia.indosat.care.modules.history.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.history.controls.CustomBarChartRender;
import com.calnevia.indosat.care.modules.history.controls.CustomXAxisRenderer;
import com.calnevia.indosat.care.modules.history.controls.DayAxisValueFormatter;
import com.calnevia.indosat.care.modules.history.controls.MyMarkerView;
import com.calnevia.indosat.care.modules.history.controls.MyValueFormatter;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class UsageStatisticsFragment extends BaseFragment {
    /**
     * Found in onCreateView and used by updateChartAgain, so updateChartAgain must not run before
     * the view is inflated.
     */
    public BarChart chart;
    public String barSuffix;
    /**
     * Holds a color resource id, which ContextCompat.getColor turns into the bar color.
     */
    public int barColor;
    /**
     * Stays null until setData receives a non-empty array.
     */
    public JSONArray chartData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        final View view = inflater.inflate(R.layout.template_chart, container, false);
        chart = view.findViewById(R.id.mChart);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateChartAgain();
    }

    public void setLastUpdated(String usageDate) {
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public void setBarSuffix(String barSuffix) {
        this.barSuffix = barSuffix;
    }

    public void setData(JSONArray chartData) {
        try {
            // A null or empty array is ignored, so any earlier data is kept.
            if (chartData != null && chartData.length() > 0) {
                this.chartData = chartData;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void updateChartAgain() {
        chart.getLayoutParams().height = mActivity.getSizeByViewport(281);
        CustomBarChartRender customBarChartRender = new CustomBarChartRender(chart, chart.getAnimator(), chart.getViewPortHandler());
        customBarChartRender.setRadius(70);
        customBarChartRender.setItems(AppFonts.getInstance(mActivity).getOoredooHeavy(),
                barSuffix,
                getResources().getDimension(R.dimen._8sdp),
                ContextCompat.getColor(mActivity, R.color.white),
                ContextCompat.getColor(mActivity, R.color.black40),
                getResources().getDimension(R.dimen._4sdp),
                ContextCompat.getColor(mActivity, R.color.white_02));
        chart.setRenderer(customBarChartRender);
        CustomXAxisRenderer customXAxisRenderer = new CustomXAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT),
                mActivity.getResources().getDimension(R.dimen._10sdp),
                mActivity.getResources().getDimension(R.dimen._10sdp),
                ContextCompat.getColor(mActivity, R.color.black60),
                ContextCompat.getColor(mActivity, R.color.black40));
        chart.setXAxisRenderer(customXAxisRenderer);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(4);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.setExtraBottomOffset(20);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 20 percent headroom above the tallest bar and forces exactly six labels starting
        // from zero.
        leftAxis.setSpaceTop(20);
        leftAxis.setLabelCount(6, true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);

        MyMarkerView mv = new MyMarkerView(mActivity, R.layout.custom_marker_view);
        mv.setChartView(chart);
        chart.setMarker(mv);
        leftAxis.setTypeface(AppFonts.getInstance(mActivity).getOoredooHeavy());
        xAxis.setTypeface(AppFonts.getInstance(mActivity).getOoredooHeavy());
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        chart.setDrawBorders(false);
        leftAxis.setZeroLineColor(ContextCompat.getColor(mActivity, R.color.white));
        Legend l = chart.getLegend();
        l.setEnabled(false);
        // Passing the field back to setData changes nothing; the local copy below reads that same
        // field.
        setData(chartData);
        if (chart != null) {
            JSONArray chartData = this.chartData;
            try {
                IAxisValueFormatter xAxisValueFormatter = new DayAxisValueFormatter(chart);
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                String[] months = new String[chartData.length()];
                ArrayList<BarEntry> values = new ArrayList<>();
                double minrange = 0;
                SimpleDateFormat fm = new SimpleDateFormat("yyyyMM", Locale.US);
                // Entries are added in reverse order of the source array
                for (int i = 0; i < chartData.length(); i++) {
                    // i counts up while the source index counts down, so the last array element
                    // becomes bar 0. With three months A, B and C, bar 0 is C and bar 2 is A, and
                    // months[i] follows the same order.
                    JSONObject jsonObject = chartData.getJSONObject(chartData.length() - 1 - i);
                    double doubleValue = Utils.getDoubleValue(jsonObject, "value");
                    if (doubleValue > minrange) {
                        minrange = doubleValue;
                    }
                    values.add(new BarEntry(i, (float) doubleValue));
                    // The "month" field is read as yyyyMM and relabelled in "MMM yyyy" form, for
                    // example "202403" becomes "Mar 2024"; a malformed value makes parse throw and
                    // ends the rest of the build.
                    Date oldDate = fm.parse(jsonObject.optString("month"));
                    if (oldDate != null) {
                        SimpleDateFormat fmOut = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
                        months[i] = fmOut.format(oldDate);
                    }
                }
                IAxisValueFormatter formatter = new MyValueFormatter(barSuffix);
                chart.getAxisLeft().setValueFormatter(formatter);
                // When the chart already has data, the first data set is reused, so repeated calls
                // replace the values instead of adding more sets.
                if (chart.getData() != null &&
                        chart.getData().getDataSetCount() > 0) {
                    BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
                    set1.setColor(ContextCompat.getColor(mActivity, barColor));
                    set1.setBarShadowColor(ContextCompat.getColor(mActivity, barColor));
                    set1.setHighLightAlpha(0);
                    set1.setValues(values);
                    chart.getData().notifyDataChanged();
                    chart.notifyDataSetChanged();
                } else {
                    BarDataSet set1;
                    // The set is labelled with bar 0's month, which comes from the last array
                    // element.
                    set1 = new BarDataSet(values, months[0]);
                    set1.setColor(ContextCompat.getColor(mActivity, barColor));
                    set1.setBarShadowColor(ContextCompat.getColor(mActivity, barColor));
                    set1.setHighLightAlpha(0);
                    dataSets.add(set1);
                    BarData data = new BarData(dataSets);
                    data.setBarWidth(0.36f); // set custom bar width
                    chart.setData(data);
                }
                AxisBase bottomAxis = chart.getXAxis();
                // Gives one label slot per bar, one unit apart.
                bottomAxis.setLabelCount(chartData.length());
                bottomAxis.setGranularity(1f);
                // bottomAxis and xAxis are the same XAxis, so the formatter set on the next line
                // replaces this one.
                bottomAxis.setValueFormatter(xAxisValueFormatter);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(months) {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // Returns the x index as text, for example 2.0 gives "2"; this method does
                        // not read the months array passed to the constructor.
                        return String.valueOf((int) value);
                    }
                });
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
            // Runs even when the build above failed, so the axis and renderer settings are still
            // redrawn.
            chart.invalidate();
        }
    }
}

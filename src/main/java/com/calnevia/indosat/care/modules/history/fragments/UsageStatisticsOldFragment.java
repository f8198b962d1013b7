/*
 * Shows a bar chart with one bar per entry of a JSON array of monthly values. onCreateView
 * inflates the layout, sets the chart to a third of the screen height and installs the custom bar
 * and x-axis renderers. onViewCreated configures the axes, the marker and the touch flags, then
 * calls setData with any chartData stored earlier. setData keeps the array and draws it only once
 * barChart exists, so callers may pass data before or after the view is built. setBarColor and
 * setBarSuffix must run before drawing, because populateChart reads barColor and barSuffix when it
 * builds the data set and the formatters.
 */
package com.calnevia.indosat.care.modules.history.fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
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

public class UsageStatisticsOldFragment extends BaseFragment {

    public BarChart barChart;
    public JSONArray chartData;
    /**
     * Holds a color resource id rather than a color value; populateChart turns it into a color
     * through ContextCompat.getColor.
     */
    public int barColor;
    /**
     * Unit text used by the bar renderer and the axis value formatter; populateChart calls
     * equalsIgnoreCase on it, so it has to be set before any data is drawn.
     */
    public String barSuffix;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.template_chart, container, false);

        barChart = (BarChart) view.findViewById(R.id.mChart);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        ViewGroup.LayoutParams params = barChart.getLayoutParams();

        // chart takes a third of the screen height
        params.height  = displayMetrics.heightPixels/3;

        CustomBarChartRender customBarChartRender = new CustomBarChartRender(barChart, barChart.getAnimator(), barChart.getViewPortHandler());
        customBarChartRender.setRadius(70);
        // The renderer gets the string barSuffix holds at this moment, so a later setBarSuffix
        // call does not change what the renderer was given.
        customBarChartRender.setItems(AppFonts.getInstance(mActivity).getOoredooHeavy(), barSuffix, getResources().getDimension(R.dimen._8sdp),
                ContextCompat.getColor(mActivity, R.color.white), ContextCompat.getColor(mActivity, R.color.black40),
                getResources().getDimension(R.dimen._4sdp), ContextCompat.getColor(mActivity, R.color.white_02));
        barChart.setRenderer(customBarChartRender);

        barChart.setXAxisRenderer(new CustomXAxisRenderer(barChart.getViewPortHandler(), barChart.getXAxis(), barChart.getTransformer(YAxis.AxisDependency.LEFT), mActivity.getResources().getDimension(R.dimen._10sdp), mActivity.getResources().getDimension(R.dimen._10sdp),                        ContextCompat.getColor(mActivity, R.color.black60),ContextCompat.getColor(mActivity, R.color.black40)));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BarChart chart = barChart;
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(4);

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDoubleTapToZoomEnabled(false);

        chart.setDrawGridBackground(false);
        // With scaling, pinch zoom and double-tap zoom all off, the chart stays at a fixed scale
        // and cannot be zoomed.
        chart.setScaleEnabled(false);
        chart.setExtraBottomOffset(20);


        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 20 percent of headroom above the tallest bar.
        leftAxis.setSpaceTop(20f);
        // Forces exactly four evenly spaced labels, and the zero minimum keeps every bar starting
        // at the baseline.
        leftAxis.setLabelCount(4, true);
        leftAxis.setAxisMinimum(0f);

        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setDrawAxisLine(false);

        MyMarkerView mv = new MyMarkerView(mActivity, R.layout.custom_marker_view);
        // set the marker to the chart
        mv.setChartView(chart);
        chart.setMarker(mv);

        chart.getXAxis().setTypeface(AppFonts.getInstance(mActivity).getOoredooHeavy());
        chart.getAxisLeft().setTypeface(AppFonts.getInstance(mActivity).getOoredooHeavy());
        chart.getAxisRight().setEnabled(false);
        chart.setDrawBorders(false);
        leftAxis.setZeroLineColor(ContextCompat.getColor(mActivity, R.color.white));
        chart.getLegend().setEnabled(false);

        // Draws data stored by an earlier setData call; while chartData is still null, setData
        // does nothing.
        setData(chartData);


    }


    public void setLastUpdated(String ts) {

    }

    public void setBarColor(int color){
        barColor = color;
    }

    public void setBarSuffix(String barSuffix){
        this.barSuffix = barSuffix;
    }

    /**
     * Stores the monthly entries ("month", "value") and redraws the chart when it exists.
     *
     * @param data
     */
    public void setData(JSONArray data) {
        try {
            // A null or empty array is ignored completely, so the previous chartData and the
            // current chart stay as they are.
            if (data != null && data.length() > 0) {
                this.chartData = data;
                // Before onCreateView runs, barChart is null, so the data is only stored here and
                // onViewCreated draws it later.
                if (barChart != null) {
                    populateChart(data);
                    barChart.invalidate();
                }
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    public final void populateChart(JSONArray data) {
        try {

            DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(barChart);

            ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
            String[] labels = new String[data.length()];

            final ArrayList<BarEntry> yVals = new ArrayList<>();
            SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyyMM", Locale.US);
            double maxValue = 0;
            int size = data.length();
            for (int i = 0; i < size; i++) {
                // The array is read in reverse: with size 3, bar 0 takes element 2 and bar 2 takes
                // element 0, so the bars appear in the opposite order to the array.
                JSONObject itemObj = data.getJSONObject((size - 1) - i);
                double value = Utils.getDoubleValue(itemObj, "value");
                // The running maximum starts at 0, so negative values never raise it.
                maxValue = value > maxValue ? value : maxValue;
                yVals.add(new BarEntry(i, (float) value));

                // An unparseable month string makes parse throw ParseException, which ends the
                // whole method in the catch before any data set is built.
                Date mDate = sourceFormat.parse(itemObj.optString("month"));

                if (mDate != null) {
                    SimpleDateFormat targetFormat = new SimpleDateFormat("MMM yyyy",  Locale.ENGLISH);
                    // The label is an English month abbreviation followed by the year; a null date
                    // would leave labels[i] null.
                    labels[i] = targetFormat.format(mDate);
                }
            }

            // Example: with an MB suffix and a largest value of 2.5, the axis top is fixed at 4,
            // and the four forced labels fall at 0, 1.33, 2.67 and 4. A GB suffix or a maximum
            // above 3 leaves the axis maximum to the library. Nothing in this method resets the
            // maximum once it is set.
            if(maxValue <= 3.0 && !barSuffix.equalsIgnoreCase("GB")){
                /* small non-GB values: fix the top of the axis at 4 */
                barChart.getAxisLeft().setAxisMaximum(4f);
            }

            MyValueFormatter mIValueFormatter = new MyValueFormatter(barSuffix);
            barChart.getAxisLeft().setValueFormatter(mIValueFormatter);

            // When a data set already exists, its first set receives the new entries in place and
            // the chart is told to recompute. Color, shadow and bar width are applied only on the
            // first build.
            if (barChart.getData() != null &&
                    barChart.getData().getDataSetCount() > 0) {
                ((BarDataSet) barChart.getData().getDataSetByIndex(0)).setValues(yVals);
                barChart.getData().notifyDataChanged();
                barChart.notifyDataSetChanged();
            } else {
                // labels[0] becomes the data set's label; the legend is turned off in
                // onViewCreated, so this label is not displayed.
                BarDataSet set1 = new BarDataSet(yVals, labels[0]);
                set1.setColor(ContextCompat.getColor(mActivity, barColor));
                set1.setBarShadowColor(ContextCompat.getColor(mActivity, barColor));
                // A highlight alpha of 0 keeps a tapped bar's color unchanged.
                set1.setHighLightAlpha(0);

                barDataSets.add(set1);

                BarData data1 = new BarData(barDataSets);
                // With an x granularity of 1, each bar fills 0.36 of the space between
                // neighbouring x positions.
                data1.setBarWidth(0.36f);
                barChart.setData(data1);
            }

            XAxis xAxis = barChart.getXAxis();
            xAxis.setLabelCount(yVals.size());
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(xAxisFormatter);
            // Each x label is the integer bar index: a value of 2.0 gives "2".
            xAxis.setValueFormatter(new IndexAxisValueFormatter(labels) {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return String.valueOf((int) value);
                }});

        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }

    }


}

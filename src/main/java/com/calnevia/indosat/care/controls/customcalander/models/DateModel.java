package com.calnevia.indosat.care.controls.customcalander.models;

import java.util.Date;

/**
 * One cell of the calendar grid: a week-name header, a date, or a blank padding cell (no date).
 */
public class DateModel {

    public Date date;
    public String item;
    public boolean isWeek;
    public boolean isEnabled;
    public int monthOfDate;

    public DateModel(Date date, String item, boolean isWeek, boolean isEnabled, int monthOfDate) {
        this.date = date;
        this.item = item;
        this.isWeek = isWeek;
        this.isEnabled = isEnabled;
        this.monthOfDate = monthOfDate;
    }

    public Date getDate() {
        return date;
    }

    public String getItem() {
        return item;
    }

    public boolean isWeek() {
        return isWeek;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public int getMonthOfDate() {
        return monthOfDate;
    }
}

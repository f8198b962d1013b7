/*
 * Mutable holder for one tab: id, url and title strings, a JSON array of data, int action, order
 * and title resource id values, and a TextView reference. The strings start as "" and data as an
 * empty JSONArray, so those getters return non-null values until a setter passes null, while
 * tvCount starts null.
 */
package com.calnevia.indosat.care.model;

import android.widget.TextView;

import org.json.JSONArray;

/**
 * This class provides the Tab Info model
 */
public class TabInfo {

    private String id = "", url = "", title = "";
    /**
     * getData hands back this same array, so changes a caller makes to it are seen by any later
     * reader of this TabInfo.
     */
    private JSONArray data = new JSONArray();
    private int action;
    private int order;
    private int titleResId;
    private TextView tvCount;

    public int getAction() {
        return action;
    }

    public JSONArray getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public String getUrl() {
        return url;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setData(JSONArray data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public TextView getTvCount() {
        return tvCount;
    }

    public void setTvCount(TextView tvCount) {
        this.tvCount = tvCount;
    }
}

package com.calnevia.indosat.care.modules.search;

import java.util.Comparator;

import org.json.JSONObject;

/** Nearest store first, by "plan_distance"; stores without one keep their order after those with one. */
public class StoreDistanceComparator implements Comparator<JSONObject> {
    public static final StoreDistanceComparator INSTANCE = new StoreDistanceComparator();

    @Override
    public int compare(JSONObject first, JSONObject second) {
        return Double.compare(first.optDouble("plan_distance", Double.MAX_VALUE), second.optDouble("plan_distance", Double.MAX_VALUE));
    }
}

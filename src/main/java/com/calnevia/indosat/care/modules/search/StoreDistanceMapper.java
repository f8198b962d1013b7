package com.calnevia.indosat.care.modules.search;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Hands the stores out one by one for their distances to be worked out again; the page's list is
 * emptied first, as each store is added back to it.
 */
public class StoreDistanceMapper implements Function<List<JSONObject>, ObservableSource<JSONObject>> {
    private final DefaultSearchFragmentNew fragment;

    public StoreDistanceMapper(DefaultSearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public ObservableSource<JSONObject> apply(List<JSONObject> stores) {
        List<JSONObject> copy = new ArrayList<>(stores);
        fragment.stores.clear();
        return Observable.fromIterable(copy);
    }
}

package com.calnevia.indosat.care.modules.search;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Locale;

import org.json.JSONObject;

/** A store matches when its name, city or address holds the search term, whatever the case. */
public class SearchTermPredicate implements Predicate<JSONObject> {
    private final String term;

    public SearchTermPredicate(String term) {
        this.term = term.trim().toLowerCase(Locale.ROOT);
    }

    @Override
    public boolean test(JSONObject store) {
        for (String key : new String[]{"name", "city", "address"}) {
            if (store.optString(key).toLowerCase(Locale.ROOT).contains(term)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Works on the fragment's recentSearches list and searchQuery field, saving and redrawing the list
 * before the package search starts.
 */
package com.calnevia.indosat.care.modules.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calnevia.indosat.care.common.AppPreferences;

/**
 * The search box's search key: the typed term goes first into the recent searches (kept as one
 * comma-separated "recentsearch" string, without repeats) and is searched for.
 */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private final DefaultSearchFragmentNew fragment;

    public SearchEditorActionListener(DefaultSearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Returning false for other actions lets their default handling run.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String query = textView.getText().toString().trim();
        if (query.isEmpty()) {
            return true;
        }
        fragment.searchQuery = query;
        // Commas become spaces because the history is stored comma-joined: "a,b" is kept as "a b",
        // while the search itself still uses "a,b".
        String entry = query.replace(',', ' ').trim();
        if (!entry.isEmpty()) {
            // Removing before inserting moves a repeat to the front: with ["x", "y"], searching
            // "y" gives ["y", "x"].
            fragment.recentSearches.remove(entry);
            fragment.recentSearches.add(0, entry);
        }
        AppPreferences.getInstance(fragment.mActivity).addToStore("recentsearch", TextUtils.join(",", fragment.recentSearches), false);
        fragment.showRecentSearches(fragment.recentSearches);
        fragment.requestPackageSearch(query);
        return true;
    }
}

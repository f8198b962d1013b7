package com.calnevia.indosat.care.modules.search;

import android.text.TextUtils;
import android.view.View;

import com.calnevia.indosat.care.common.AppPreferences;

/** A recent search's close icon (its tag is the row's index): the term leaves the kept history and the list. */
public class RecentSearchRemoveListener implements View.OnClickListener {
    private final DefaultSearchFragmentNew fragment;

    public RecentSearchRemoveListener(DefaultSearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int index = Integer.parseInt(view.getTag().toString());
        if (index < 0 || index >= fragment.recentSearches.size()) {
            return;
        }
        fragment.recentSearches.remove(index);
        AppPreferences.getInstance(fragment.mActivity).addToStore("recentsearch", TextUtils.join(",", fragment.recentSearches), false);
        fragment.showRecentSearches(fragment.recentSearches);
    }
}

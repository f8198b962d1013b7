package com.calnevia.indosat.care.modules.search;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** A recent search's row: its term goes into the search box and is searched for again. */
public class RecentSearchClickListener implements View.OnClickListener {
    private final DefaultSearchFragmentNew fragment;
    private final TextView keyword;

    public RecentSearchClickListener(DefaultSearchFragmentNew fragment, TextView keyword) {
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.etSearch.setText(keyword.getText());
        fragment.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}

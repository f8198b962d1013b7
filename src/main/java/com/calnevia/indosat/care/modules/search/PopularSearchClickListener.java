package com.calnevia.indosat.care.modules.search;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** A popular search's row: its term goes into the search box and is searched for. */
public class PopularSearchClickListener implements View.OnClickListener {
    private final DefaultSearchFragmentNew fragment;
    private final TextView keyword;

    public PopularSearchClickListener(DefaultSearchFragmentNew fragment, TextView keyword) {
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.etSearch.setText(keyword.getText());
        fragment.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}

package com.calnevia.indosat.care.modules.search;

import android.view.View;

/** On the UI thread: shows the nearest store in the store locator module of the search page (module code 50 carries its own index). */
public class NearestStoreUpdateRunnable implements Runnable {
    private final DefaultSearchFragmentNew fragment;

    public NearestStoreUpdateRunnable(DefaultSearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding == null || fragment.banners == null) {
            return;
        }
        fragment.banners.parseModulesData(50, fragment.nearestStoreDefault, fragment.mActivity.mViewModel.searchPageModules.getValue(), fragment.binding.llContainer, fragment, fragment);
        fragment.binding.llContainer.setVisibility(fragment.binding.llContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}

package com.calnevia.indosat.care.lambdas.inbox;

import androidx.lifecycle.Observer;

import com.calnevia.indosat.care.modules.inbox.InboxFragment;

/** Once the first inbox tab has loaded its list, the inbox stops its shimmer. */
public class FirstTabObserver implements Observer<Boolean> {

    private final InboxFragment fragment;

    public FirstTabObserver(InboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean initiated) {
        if (Boolean.TRUE.equals(initiated)) {
            fragment.hideShimmerLoading();
        }
    }
}

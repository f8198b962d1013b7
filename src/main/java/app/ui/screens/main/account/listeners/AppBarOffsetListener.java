package app.ui.screens.main.account.listeners;

import com.google.android.material.appbar.AppBarLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.modules.account.AccountFragmentNew;

/**
 * Passes each app bar offset of the account page to the activity, with white header items for
 * postpaid users and black for everyone else.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final AccountFragmentNew fragment;
    public final boolean isPostpaid;

    public AppBarOffsetListener(AccountFragmentNew fragment, boolean isPostpaid) {
        this.fragment = fragment;
        this.isPostpaid = isPostpaid;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (fragment.mActivity != null) {
            fragment.mActivity.onOffsetChanged(verticalOffset, appBarLayout, isPostpaid ? R.color.white : R.color.black);
        }
    }
}

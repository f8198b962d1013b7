package shared.app.core.base.modules.common;

import android.view.View;

import com.calnevia.indosat.care.modules.common.IndosatBrowserFragment;

/** The toolbar's back arrow over the browser: the main screen's back (which asks the page first). */
public class BackArrowListener implements View.OnClickListener {

    private final IndosatBrowserFragment fragment;

    public BackArrowListener(IndosatBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mActivity != null) {
            fragment.mActivity.onBackPressed();
        }
    }
}

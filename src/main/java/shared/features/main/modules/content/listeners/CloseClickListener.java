package shared.features.main.modules.content.listeners;

import android.view.View;

import com.calnevia.indosat.care.modules.common.BaseFragment;

/** The close icon of a content page: leaves the page as the back key does. */
public class CloseClickListener implements View.OnClickListener {

    private final BaseFragment fragment;

    public CloseClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mActivity.onBackPressed();
    }
}

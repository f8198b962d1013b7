package shared.app.core.base.modules.common;

import android.view.View;

import com.calnevia.indosat.care.modules.common.IndosatBrowserFragment;

/** The toolbar's help icon over the browser opens the chat, as the page's chat icon does. */
public class HelpClickListener implements View.OnClickListener {

    private final IndosatBrowserFragment fragment;

    public HelpClickListener(IndosatBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onClick(v);
    }
}

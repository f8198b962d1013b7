// Stand-in for the partner bank pay-later SDK (not served by any registry): a navibar button's click: hands the button's click handler name to the fragment's listener.
package com.webank.ctcooperation;

import android.view.View;

public class NavibarButtonClickListener implements View.OnClickListener {
    private final CTNavibarFragment navibarFragment;
    private final String clickHandler;

    public NavibarButtonClickListener(CTNavibarFragment navibarFragment, String clickHandler) {
        this.navibarFragment = navibarFragment;
        this.clickHandler = clickHandler;
    }

    @Override
    public void onClick(View v) {
        if (navibarFragment.clickListener != null) {
            navibarFragment.clickListener.onNavibarClicked(clickHandler);
        }
    }
}

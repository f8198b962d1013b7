/*
 * Receives view updates from the hybrid manager, which registers it for the navigation bar class.
 * For a navigation bar description it finds the child navigation bar fragment and posts a
 * NavibarUpdateRunnable to the UI thread through the fragment's activity.
 */
package com.webank.ctcooperation;

import com.webank.ctcooperation.hybrid.CTHybridViewHandler;
import com.webank.ctcooperation.hybrid.view.CTHybridNaviBarView;
import com.webank.ctcooperation.hybrid.view.CTHybridView;

import java.lang.ref.WeakReference;

public class NavibarUpdateHandler implements CTHybridViewHandler {

    public final CTMainViewFragment fragment;

    public NavibarUpdateHandler(CTMainViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewUpdated(CTHybridView updatedView) {
        // The test is on the runtime class of the update, and other view kinds are ignored.
        if (updatedView.getClass().isAssignableFrom(CTHybridNaviBarView.class)){
            CTNavibarFragment navibarFragment = (CTNavibarFragment) this.fragment.getChildFragmentManager()
                    .findFragmentById(R.id.ct_navi_bar);

            CTHybridNaviBarView naviBarView = (CTHybridNaviBarView) updatedView;
            Runnable runnable = new NavibarUpdateRunnable(this,navibarFragment, naviBarView, new WeakReference<Object>(this.fragment));
            // Widget changes are posted to the UI thread through the fragment's activity.
            this.fragment.mActivity.runOnUiThread(runnable);
        }
    }
}

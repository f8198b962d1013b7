package app.ui.widget.common.nested.scroll;

import androidx.core.widget.NestedScrollView;

import com.calnevia.indosat.care.modules.nativecontent.NativeContentEcommercePartnerFragment;

/**
 * Keeps the partner page's scroll offset, which onHiddenChanged restores the toolbar from, and moves
 * the toolbar with the scroll.
 */
public class NestedScrollListener implements NestedScrollView.OnScrollChangeListener {

    private final NativeContentEcommercePartnerFragment fragment;

    public NestedScrollListener(NativeContentEcommercePartnerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        fragment.scrollOffset = scrollY;
        fragment.mActivity.onOffsetChanged(fragment.mActivity.getSizeByViewport(140), fragment.scrollOffset, null, true);
    }
}

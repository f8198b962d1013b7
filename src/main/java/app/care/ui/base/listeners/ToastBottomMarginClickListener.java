package app.care.ui.base.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.calnevia.indosat.care.controls.CustomToastView;
import com.calnevia.indosat.care.utils.TraceUtils;

/** Tap on a custom toast shown above a bottom margin: removes it from the content frame. */
public final class ToastBottomMarginClickListener implements View.OnClickListener {
    public final FrameLayout layout;
    public final CustomToastView toastView;

    public ToastBottomMarginClickListener(FrameLayout layout, CustomToastView toastView) {
        this.layout = layout;
        this.toastView = toastView;
    }

    @Override
    public void onClick(View view) {
        try {
            layout.removeView(toastView);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}

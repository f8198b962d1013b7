package app.care.ui.base.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.calnevia.indosat.care.controls.CustomToastView;
import com.calnevia.indosat.care.utils.TraceUtils;

/** Tap on a custom toast: removes it from the content frame it was added to. */
public final class ToastDismissClickListener implements View.OnClickListener {
    public final FrameLayout layout;
    public final CustomToastView toastView;

    public ToastDismissClickListener(FrameLayout layout, CustomToastView toastView) {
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

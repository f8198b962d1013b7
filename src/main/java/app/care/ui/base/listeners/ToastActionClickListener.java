package app.care.ui.base.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.calnevia.indosat.care.controls.CustomToastView;
import com.calnevia.indosat.care.utils.TraceUtils;

/**
 * Action or close tap on a custom toast: removes the toast from the content frame, then passes
 * the tap on to the caller's listener, when there is one.
 */
public final class ToastActionClickListener implements View.OnClickListener {
    public final FrameLayout layout;
    public final CustomToastView toastView;
    public final View.OnClickListener clickListener;

    public ToastActionClickListener(FrameLayout layout, CustomToastView toastView, View.OnClickListener clickListener) {
        this.layout = layout;
        this.toastView = toastView;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        try {
            layout.removeView(toastView);
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}

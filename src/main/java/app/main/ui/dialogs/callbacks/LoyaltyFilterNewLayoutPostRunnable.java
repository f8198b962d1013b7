package app.main.ui.dialogs.callbacks;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Once laid out, sets the activity filter sheet's peek height to its full height so it opens fully expanded. */
public class LoyaltyFilterNewLayoutPostRunnable implements Runnable {

    private final View view;

    public LoyaltyFilterNewLayoutPostRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        View parent = (View) view.getParent();
        if (parent != null && parent.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
            if (behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior<?>) behavior).setPeekHeight(view.getMeasuredHeight());
            }
        }
    }
}

/*
 * Wraps any content in a full-window CoordinatorLayout that holds one top-gravity sheet, driven by
 * a TopSheetBehavior set to expanded, so the content shows whole at the top. The layout-resource
 * overload inflates the layout and passes it to the view overload, which builds the wrapper views
 * anew on each call.
 */
package com.calnevia.indosat.care.controls.TopSheetNew;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calnevia.indosat.care.R;

/**
 * A dialog whose content hangs from the top of the screen in a sheet (id design_bottom_sheet)
 * that a TopSheetBehavior places; a tap outside the sheet closes it.
 */
public class TopSheetDialog extends AppCompatDialog {

    public TopSheetDialog(Context context) {
        super(context);
        // Requested in the constructor because window features must be set before any content is
        // added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the layout_ attributes on the layout's root are not applied.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        CoordinatorLayout coordinator = new CoordinatorLayout(getContext());
        coordinator.setOnClickListener(v -> cancel());
        FrameLayout sheet = new FrameLayout(getContext());
        sheet.setId(R.id.design_bottom_sheet);
        // Made clickable so taps inside the sheet are consumed there and never reach the
        // coordinator's cancel listener.
        sheet.setClickable(true);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        TopSheetBehavior<FrameLayout> behavior = new TopSheetBehavior<>();
        // Expanded gives an offset of 0, so the whole sheet is shown from the first layout.
        behavior.setState(TopSheetBehavior.STATE_EXPANDED);
        params.setBehavior(behavior);
        sheet.addView(view);
        coordinator.addView(sheet, params);
        super.setContentView(coordinator);
        if (getWindow() != null) {
            // The window fills the screen so the coordinator, and with it the cancel-on-tap area,
            // covers everything below the sheet.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().setGravity(Gravity.TOP);
        }
    }
}

/*
 * Runs when a TopSheetDialog is shown and sets the sheet behavior's peek height to the sheet's
 * current height, so the collapsed sheet shows its whole content.
 */
package com.calnevia.indosat.care.activities;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.TopSheetNew.TopSheetBehavior;
import com.calnevia.indosat.care.controls.TopSheetNew.TopSheetDialog;
import com.calnevia.indosat.care.utils.TraceUtils;

public class TopSheetShowListener implements DialogInterface.OnShowListener {

    public TopSheetShowListener(HomePageActivity homePageActivity) {
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        try {
            TopSheetDialog topSheetDialog = ((TopSheetDialog) dialogInterface);
            FrameLayout bottomSheet = (FrameLayout) topSheetDialog.findViewById(R.id.design_bottom_sheet);
            // A missing sheet view or a dialog of another type throws here, and the catch only
            // logs it, leaving the sheet unchanged.
            CoordinatorLayout coordinator = (CoordinatorLayout) bottomSheet.getParent();
            TopSheetBehavior layoutParams = TopSheetBehavior.from(bottomSheet);
            layoutParams.setPeekHeight(bottomSheet.getHeight());
            // Asks the coordinator's parent to lay out again so that the new peek height takes
            // effect.
            coordinator.getParent().requestLayout();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}

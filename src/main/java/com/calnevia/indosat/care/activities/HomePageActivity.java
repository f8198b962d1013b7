/*
 * Shows the home page layout and opens a notifications sheet that drops down from the top when the
 * openDrawer handle is tapped.
 */
package com.calnevia.indosat.care.activities;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.TopSheetNew.TopSheetDialog;

public class HomePageActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        NestedScrollView nestedScrollView = ((NestedScrollView) findViewById(R.id.nestedScrollView));
        View dragHandle = findViewById(R.id.openDrawer);

        dragHandle.setOnClickListener(view -> {
            // Each tap builds a new dialog. The sheet container's background is made transparent,
            // and TopSheetShowListener sets the peek height once the dialog is shown.
            TopSheetDialog dialog = new TopSheetDialog(HomePageActivity.this);
            dialog.setContentView(R.layout.notifications_sheet);
            if (dialog.getWindow() != null) {
                dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            }
            dialog.setOnShowListener(new TopSheetShowListener(this));
            dialog.show();
        });

    }
}

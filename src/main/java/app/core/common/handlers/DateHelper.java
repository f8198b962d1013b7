package app.core.common.handlers;

import android.view.View;

import com.calnevia.indosat.care.HomePageActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/** The collapsed balance's animator line: a tap opens the mini dashboard panel, as on the main screen (MyIM3.expandMiniDashboard). */
public class DateHelper implements View.OnClickListener {
    private final HomePageActivity activity;

    public DateHelper(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.binding.slidingPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }
}

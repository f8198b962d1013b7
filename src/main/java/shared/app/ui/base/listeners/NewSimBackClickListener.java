package shared.app.ui.base.listeners;

import android.view.View;

import com.calnevia.indosat.care.activities.NewSIMActivity;

/** The new-SIM screen's back arrow: leaves the screen as the back key does. */
public class NewSimBackClickListener implements View.OnClickListener {

    private final NewSIMActivity activity;

    public NewSimBackClickListener(NewSIMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

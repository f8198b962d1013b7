package app.feature.care.ui.myagent.registration;

import android.view.View;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.modules.myagent.MyAgentRegistrationFragment;

/** The countdown ran out before the registration showed: the checking panel gives way to the failed panel and its retry. */
public class CountdownFinishRunnable implements Runnable {

    private final MyAgentRegistrationFragment fragment;

    public CountdownFinishRunnable(MyAgentRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.timerRunning = false;
        fragment.stopCountdown();
        if (!fragment.isAdded()) {
            return;
        }
        fragment.registeringLayout.setVisibility(View.GONE);
        fragment.actionLayout.setVisibility(View.GONE);
        fragment.registerFailedLayout.setVisibility(View.VISIBLE);
        View retry = fragment.registerFailedLayout.findViewById(R.id.tvRetry);
        if (retry != null) {
            retry.setOnClickListener(fragment);
        }
    }
}

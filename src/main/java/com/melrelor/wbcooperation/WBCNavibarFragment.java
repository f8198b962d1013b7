/*
 * A navigation bar fragment whose views start hidden and are filled in and shown by its parent
 * fragment's navibar update handler. The parent reaches straight into rootView to find views and
 * assigns clickListener, which button clicks then call; the lifecycle overrides only report to the
 * instrumentation agent.
 */
package com.melrelor.wbcooperation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.melrelor.wbcooperation.utils.WBCLogger;

public class WBCNavibarFragment extends Fragment {
    public WBCLogger logger = new WBCLogger("WBCNavibarFragment");

    /**
     * Callback receiving the clickHandler string of the pressed navigation button.
     */
    public static interface WBCNavibarClickedInterface {
        void onNaviClick(String infomation);
    }

    /**
     * Set by the parent fragment after each navigation bar update; null until the first update.
     */
    public WBCNavibarClickedInterface clickListener;
    /**
     * Exposed so the parent can look up the bar's child views; it is null before onCreateView.
     */
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity();
        rootView = inflater.inflate(R.layout.fragment_navibar, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hidden until the web page sends a navigation bar description with display set to true.
        ConstraintLayout naviBar = rootView.findViewById(R.id.naviBar);
        naviBar.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
    }
}

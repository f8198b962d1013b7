/*
 * Shows the navigation bar area: it inflates the bar layout, keeps the root view for later
 * lookups, and hides the bar once the activity is created. NavibarUpdateRunnable later fills the
 * bar from a page description, shows it, and sets clickListener. The lifecycle overrides report to
 * the instrumentation callbacks.
 */
package com.webank.ctcooperation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.webank.ctcooperation.utils.CTLogger;

public class CTNavibarFragment extends Fragment {

    public View rootView;

    // 外界可以设置的点击事件
    public WBCNavibarClickedInterface clickListener;

    public CTLogger logger = new CTLogger("WBCNavibarFragment");

    // 导航栏Fragment的点击事件回调
    public  interface WBCNavibarClickedInterface{
        void onNavibarClicked(String evt);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.getActivity();
        // The view isn't attached here because the fragment manager adds it; rootView is read
        // later by NavibarUpdateRunnable.
        rootView = inflater.inflate(R.layout.fragment_ct_navibar, container, false);
        return rootView;
    }


    /**
     * Runs after onCreateView, so rootView is set; the bar starts hidden until a page update
     * displays it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //隐藏导航栏
        ((ConstraintLayout)rootView.findViewById(R.id.ct_navi_bar)).setVisibility(View.GONE);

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

package com.calnevia.indosat.care.modules.nativecontent;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calnevia.indosat.care.utils.Utils;

/**
 * One partner's videos: the videos landing page in its partner mode, which loads "videospartner"
 * for the "partner" argument instead of the page modules.
 */
public class NativeContentVideosLandingFragment extends NativeContentVideosFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null && !arguments.containsKey("deeplink")) {
            arguments.putBoolean("deeplink", !Utils.getBundleString("partner", arguments, "").trim().isEmpty());
        }
        super.onCreate(savedInstanceState);
    }
}

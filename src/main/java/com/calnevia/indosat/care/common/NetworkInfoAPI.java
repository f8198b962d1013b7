/*
 * Registers one default-network callback with the system ConnectivityManager and turns each
 * availability or loss into a status string for a single listener. initialize must run before any
 * change is reported. onDestroy unregisters the same callback object and drops the listener, so
 * later events reach nobody. isConnected is a one-off check that looks up its own manager and so
 * does not depend on initialize. The status is chosen by transport, and Wi-Fi wins over cellular
 * when a network has both.
 */
package com.calnevia.indosat.care.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.calnevia.indosat.care.utils.TraceUtils;

/**
 * Watches the default network and tells its listener each change: the status is "wifi",
 * "mobile", "other" or "none", the reason "available" or "lost".
 */
public class NetworkInfoAPI {

    public interface OnNetworkChangeListener {
        void onNetworkChange(String strStatus, String strReason);
    }

    private ConnectivityManager mConnectivityManager;
    private OnNetworkChangeListener mListener;
    /**
     * Held in a final field so that onDestroy unregisters the very instance that initialize
     * registered.
     */
    private final ConnectivityManager.NetworkCallback mCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            notifyChange(statusOf(network), "available");
        }

        @Override
        public void onLost(Network network) {
            // A lost network is reported as "none" directly, without classifying the network that
            // went away.
            notifyChange("none", "lost");
        }
    };

    public void initialize(Context context) {
        try {
            mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any failure here, such as a null service, is logged and leaves the watcher silent;
            // onDestroy skips the unregister when the manager was never set.
            mConnectivityManager.registerDefaultNetworkCallback(mCallback);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void setOnNetworkChangeListener(OnNetworkChangeListener listener) {
        mListener = listener;
    }

    public boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected means the active network has capabilities. A null active network, or one
        // without capabilities, gives "none" and so false.
        return manager != null && !"none".equals(statusOf(manager, manager.getActiveNetwork()));
    }

    public void onDestroy() {
        try {
            if (mConnectivityManager != null) {
                mConnectivityManager.unregisterNetworkCallback(mCallback);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // Clearing the listener after unregistering means a callback still in flight notifies
        // nobody.
        mListener = null;
    }

    private void notifyChange(String status, String reason) {
        if (mListener != null) {
            mListener.onNetworkChange(status, reason);
        }
    }

    /**
     * Uses the manager that initialize stored. Only the callback calls this, and the callback is
     * registered after that field is set.
     */
    private String statusOf(Network network) {
        return statusOf(mConnectivityManager, network);
    }

    private static String statusOf(ConnectivityManager manager, Network network) {
        // Wifi is tested before cellular, so a network with both reports "wifi"; an Ethernet-only
        // network falls through to "other".
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return "none";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "mobile";
        }
        return "other";
    }
}

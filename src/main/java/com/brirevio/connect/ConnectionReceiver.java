/*
 * Turns system connectivity broadcasts into a single boolean callback for one process-wide
 * listener held in a static field. setListener replaces that listener, and passing null stops the
 * callbacks.
 */
package com.brirevio.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The Class ConnectionReceiver.
 */
public class ConnectionReceiver extends BroadcastReceiver {

    /**
     * The Interface ConnectivityListener.
     */
    public interface ConnectivityListener {
        
        /**
         * On connectivity changed.
         *
         * @param connected the connected
         */
        void onConnectivityChanged(boolean connected);
    }

    /** The listener. */
    private static ConnectivityListener listener;

    /* (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Without the connectivity service the broadcast is ignored and the listener is not called
        // at all.
        ConnectivityManager systemService = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (systemService == null) {
            return;
        }

        NetworkInfo netInfo = systemService.getActiveNetworkInfo();
        // No active network counts as disconnected, and a network that is still connecting already
        // counts as connected.
        boolean connected = netInfo != null &&
                netInfo.isConnectedOrConnecting();

        // Broadcasts that arrive while no listener is set are dropped, not queued for later.
        if (listener != null) {
            listener.onConnectivityChanged(connected);
        }
    }

    /**
     * Sets the listener.
     *
     * @param l the new listener
     */
    public static void setListener(ConnectivityListener l) {
        listener = l;
    }

}

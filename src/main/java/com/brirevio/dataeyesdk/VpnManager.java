/*
 * Offers static limit settings, route rules and state queries for the VPN feature, each passing
 * the caller's context straight to a method on xy. Also declares callback interfaces for network
 * state, service cancellation and trigger events. An instance holds only a VpnController built
 * from a context. DummyActivity uses the package-private state queries to choose its access
 * dialog, while isVpnServiceRunning defers to DataEyeVpnService.
 */
package com.brirevio.dataeyesdk;

import android.content.Context;
import android.os.Bundle;

import com.brirevio.vpn.xy;

import internal.VpnController;

public class VpnManager {
    public static abstract interface OnNetworkStateChanged {
        public abstract void onChanged(int netstate);
    }

    public static abstract interface OnVpnServiceCanceled {
        public abstract void onCanceled();
    }

    public static abstract interface DataEyeTriggerCallback {
        public abstract void OnTrigger(int ntype, Bundle params);
    }

    public final VpnController vpnController;

    public VpnManager(Context context) {
        this.vpnController = new VpnController(context);
    }

    public static boolean isVpnServiceRunning() {
        return DataEyeVpnService.isRunning();
    }

    public static void setTimeLimit(Context context, long value) {
        xy.kc(context, value);
    }

    public static void setDataLimit(Context context, long value) {
        xy.ic(context, value);
    }

    public static void setSessionLimit(Context context, long value) {
        xy.jc(context, value);
    }

    public static void setUsageLimit(Context context, long value) {
        xy.c7(context, value);
    }

    /**
     * The action and rules strings are forwarded without any parsing here.
     */
    public static void setRouteRules(Context context, String action, String rules) {
        xy.hc(context, action, rules);
    }

    static boolean isEnabledState(Context context) {
        return xy.r2(context);
    }

    public static boolean isConnected(Context context) {
        return xy.r3(context);
    }

    static boolean isActive(Context context) {
        return xy.r4(context);
    }

    static boolean isRegistered(Context context) {
        return xy.r5(context);
    }
}

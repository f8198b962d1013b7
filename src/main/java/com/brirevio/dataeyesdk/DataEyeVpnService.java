/*
 * Runs as the app's Android VpnService and passes each lifecycle event to a method on xy. It also
 * passes the static start, stop and running queries to xy. Each lifecycle call hands over the
 * config of a VpnHelper built from this service and its own Builder. The helper is created on the
 * first start command, so revoke and destroy do nothing before one arrives.
 */
package com.brirevio.dataeyesdk;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import com.brirevio.vpn.xy;

import internal.VpnHelper;

public class DataEyeVpnService extends VpnService {
    private VpnHelper vpnHelper = null;
    private VpnService.Builder vpnBuilder = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (vpnHelper == null || vpnBuilder == null) {

            vpnBuilder = new Builder();

            vpnHelper = new VpnHelper(this, vpnBuilder);
        }

        return xy.jl(vpnHelper.config, intent, flags, startId);
    }

    public void onRevoke() {
        if (vpnHelper == null) return;

        xy.gl(vpnHelper.config);
    }

    public void onDestroy() {
        if (vpnHelper == null) return;
        xy.fl(vpnHelper.config);
    }

    public static void start(Context context) {
        xy.dl(context);
    }

    static void stop(Context context) {
        xy.el(context);
    }

    static boolean isRunning() {
        // Passes null because no helper config is available in a static context.
        return xy.al(null);
    }
}

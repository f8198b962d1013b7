// Stand-in for the partner bank pay-later SDK (not served by any registry): the permission request helper; no request is pending here.
package com.webank.ctcooperation.utils;

public final class CTPermissionGuard {
    private CTPermissionGuard() {
    }

    public static void handleResult(int[] grantResults) {
    }
}

// Stand-in for the partner bank pay-later SDK (not served by any registry): the permission request helper; no request is pending here.
package com.melrelor.wbcooperation.utils;

public final class WBCPermissionGuard {
    private WBCPermissionGuard() {
    }

    public static void a(int[] grantResults) {
    }
}

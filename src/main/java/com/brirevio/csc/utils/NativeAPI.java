/*
 * Exposes two native string getters from library b, which is loaded when the class is initialised.
 */
package com.brirevio.csc.utils;

public final class NativeAPI {

    public static native String napi_aid();
    public static native String napi_aks();

    static {
        System.loadLibrary("b");
    }
}

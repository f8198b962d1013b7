package com.calnevia.indosat.care.common;

/** The older screens' RC4 cipher: the app's com.selvifen.common.ODPRC4 under the name they import. */
public class ODPRC4 extends com.selvifen.common.ODPRC4 {

    public ODPRC4(String key) {
        super(key);
    }
}

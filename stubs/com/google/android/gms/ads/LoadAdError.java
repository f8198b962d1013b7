// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads is not served by the registry): the error every load of this stand-in ends with.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error the stand-in ad classes fail every load with. */
    public static LoadAdError notAvailable() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                "Google Mobile Ads is not available in this build", UNDEFINED_DOMAIN);
    }
}

package com.calnevia.indosat.care.common;

/** Names of analytics events and of their parameters. */
public interface AppConstants {

    interface CHRISTINA_TAP {
        String COUPON_CODE = "coupon_code";
    }

    interface ANALYTICS_EVENT {
        String UI_NATIVE_CONTENT_COMMERCE_COPY_CODE = "ui_native_content_commerce_copy_code";
        String UI_NATIVE_CONTENT_COMMERCE_CONTINUE = "ui_native_content_commerce_continue";
    }
}

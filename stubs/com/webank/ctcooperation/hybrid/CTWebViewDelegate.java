// Stand-in for the partner bank pay-later SDK (not served by any registry): the page's error report.
package com.webank.ctcooperation.hybrid;

public interface CTWebViewDelegate {
    void onSdkError(String code, String message);
}

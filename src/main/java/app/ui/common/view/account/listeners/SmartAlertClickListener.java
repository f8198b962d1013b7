/*
 * Opens the smart alert's page by wrapping the page URL given at construction in a redirect JSON
 * for the fragment's activity.
 */
package app.ui.common.view.account.listeners;

import android.view.View;

import com.calnevia.indosat.care.modules.account.AccountFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

/** Tap on the smart alert row: opens the alert's pageurl through the app's redirect. */
public final class SmartAlertClickListener implements View.OnClickListener {
    public final AccountFragment fragment;
    public final String pageUrl;

    public SmartAlertClickListener(AccountFragment fragment, String pageUrl) {
        this.fragment = fragment;
        this.pageUrl = pageUrl;
    }

    @Override
    public void onClick(View view) {
        try {
            JSONObject redirect = new JSONObject();
            // Only "url" is set; redirectToPage gets nothing else.
            redirect.put("url", pageUrl);
            fragment.mActivity.redirectToPage(redirect);
        } catch (Exception e) {
            // A failed put or redirect is logged and the tap does nothing.
            TraceUtils.logException(e);
        }
    }
}

/*
 * Exposes a JavaScript bridge that web content calls through exec with a service name, an action
 * name and a JSON argument string. exec matches each service and action without regard to case and
 * routes it to one of three targets: an action object posted to the UI thread, a setUpActionButton
 * call on the inbox fragment, or a method on the activity. Each constructor sets only one of the
 * two fragment fields, and many actions do nothing while their fragment is null. The tebusoffers
 * and tebusofferactivation actions first pass through verifyHash, which rebuilds an expected
 * digest from stored preferences and request headers.
 */
package com.calnevia.indosat.care.common;

import android.webkit.JavascriptInterface;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.ad_mob.AdMobActions;
import com.calnevia.indosat.care.controls.ad_mob.AdmobWebInterface;
import com.calnevia.indosat.care.modules.common.IndosatBrowserFragment;
import com.calnevia.indosat.care.modules.inbox.InboxDetailFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.web.bridge.script.actions.OffersRefreshAction;
import app.web.bridge.script.actions.TebusBackAction;
import app.web.bridge.script.actions.OffersLoadedAction;
import app.web.bridge.script.actions.OnHashMismatch;
import app.web.bridge.script.actions.SpinTheWheelAction;
import app.web.bridge.script.actions.TebusOffersAction;

import org.json.JSONException;
import org.json.JSONObject;

public class ContainerScriptInterface extends AdmobWebInterface {

    /**
     * Serves as the Context for preferences and headers, as the thread that posted actions run on,
     * and as the target of share and offer activation.
     */
    public final MyIM3 activity;

    /**
     * Set by the second constructor; the tebus, tebus_rewards, tebus_account and voce actions do
     * nothing while it is null.
     */
    public InboxDetailFragment inboxFragment;

    /**
     * Set by the first constructor; getoffers, tebusback and tebusoffers post nothing while it is
     * null.
     */
    public IndosatBrowserFragment browserFragment;

    public ContainerScriptInterface(final MyIM3 activity, final AdMobActions actionHandler, IndosatBrowserFragment browserFragment) {
        super(activity, actionHandler);
        this.activity = activity;
        this.browserFragment = browserFragment;
    }

    public ContainerScriptInterface(final MyIM3 activity, final AdMobActions actionHandler, InboxDetailFragment inboxFragment) {
        super(activity, actionHandler);
        this.activity = activity;
        this.inboxFragment = inboxFragment;
    }

    // Compares the page's hash with SHA-512 of the stored transid salted with the odd characters of the token id
    public final boolean verifyHash(String hash) {
        // Stays empty if the stored tebuspromo value fails to parse, and the digest input then
        // begins directly with "&SALT=".
        String transId = "";
        try {
            transId = new JSONObject(AppPreferences.getInstance(activity).getFromStore("tebuspromo")).optString("transid");
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }

        MixUpValue mixUpValue = new MixUpValue();

        // Worked example: transid "T1" and token id "abcdef" give the digest input "T1&SALT=ace";
        // trim applies only to the salt part.
        String stringFormatHash = new StringBuilder().append(transId).append("&SALT=").append(mixUpValue.getValues(((Item)ProjectHeaders.getInstance().getHeaders(activity).clone()).getAttribute("X-IMI-TOKENID")).trim()).toString();

        String encrypted = mixUpValue.encryption(stringFormatHash);
        // Only the page's hash is trimmed, and the match is case-sensitive, so a hash sent in
        // uppercase hex fails against the lowercase digest.
        if (!hash.trim().equals(encrypted)) {
            activity.showTopAlert("", activity.getResources().getString(R.string.oops_msg_failure));

            // The mismatch action is only queued for the UI thread while false is returned at
            // once, so the caller has already skipped its action before that action runs.
            activity.runOnUiThread(new OnHashMismatch(this));

            return false;
        }

        return true;
    }

    @JavascriptInterface
    public void exec(String service, String action, String args) throws JSONException {
        TraceUtils.logE("service || action || arg", service + " || " + action + " || " + args);
        // Under indosatooredoo a null args value skips everything, and malformed args make the
        // JSONObject constructor throw a JSONException out of exec.
        if (service.equalsIgnoreCase("indosatooredoo") && args != null) {
            JSONObject argumentsObj = new JSONObject(args);
            if (action.equalsIgnoreCase("spinthewheel")) {
                activity.runOnUiThread(new SpinTheWheelAction(this, argumentsObj));
            } else if (action.equalsIgnoreCase("getoffers")) {
                // Both posts need browserFragment, so getoffers queues OffersLoadedAction and then
                // OffersRefreshAction, in that order, or queues nothing.
                if (browserFragment != null)
                    activity.runOnUiThread(new OffersLoadedAction(this, argumentsObj));

                if (browserFragment != null)
                    activity.runOnUiThread(new OffersRefreshAction(this, argumentsObj));
            }
        } else if (service.equalsIgnoreCase("myim3")) {
            // tebusback is tested before the args null check because it takes no arguments.
            if (action.equalsIgnoreCase("tebusback")) {
                if (browserFragment != null) {
                    activity.runOnUiThread(new TebusBackAction(this));
                }
            } else if (args != null) {
                JSONObject argumentsObj = new JSONObject(args);

                if (action.equalsIgnoreCase("tebus")) {
                    if (inboxFragment != null) {
                        // The third argument comes from the page's tebusgame flag and is false
                        // when that flag is absent, while the rewards and account actions always
                        // pass true.
                        inboxFragment.setUpActionButton(argumentsObj.optString("title"), "TEBUS_INIT", argumentsObj.optBoolean("tebusgame"));
                    }
                } else if (action.equalsIgnoreCase("tebusoffers")) {
                    // optString yields an empty string when hash is missing, and that cannot match
                    // a successful 128-character digest.
                    if (verifyHash(argumentsObj.optString("hash"))) {
                        if (browserFragment != null)
                            activity.runOnUiThread(new TebusOffersAction(this, argumentsObj));
                    }
                } else if (action.equalsIgnoreCase("tebusofferactivation")) {
                    if (verifyHash(argumentsObj.optString("hash"))) {
                        // Unlike tebusoffers, activation checks no fragment field and calls the
                        // activity directly.
                        activity.runOnUiThread(activity::activeTebusOffer);
                    }
                } else if (action.equalsIgnoreCase("tebus_rewards")) {
                    if (inboxFragment != null) {
                        inboxFragment.setUpActionButton(argumentsObj.optString("title"), "REWARDS", true);
                    }
                } else if (action.equalsIgnoreCase("tebus_account")) {
                    if (inboxFragment != null) {
                        inboxFragment.setUpActionButton(argumentsObj.optString("title"), "ACCOUNT", true);
                    }
                } else if (action.equalsIgnoreCase("share")) {
                    // Share needs neither fragment; a missing title or url reaches openShareApp as
                    // an empty string.
                    activity.openShareApp(argumentsObj.optString("title"), argumentsObj.optString("url"));
                } else if (action.equalsIgnoreCase("voce")) {
                    if (inboxFragment != null) {
                        inboxFragment.setUpActionButton(argumentsObj.optString("title"), "CSAT", argumentsObj.optBoolean("survey"));
                    }
                }
            }
        }
    }
}

/*
 * Drives a step-by-step tooltip walkthrough over a screen's views. A template is fetched through
 * an HTTP POST and kept in templateData. When a screen hands over its anchor tips,
 * showTipsForCurrentScreen pairs each tip with the template entry at the same index and drops tips
 * whose rule is already stored as read or whose anchor is missing or not visible. It then
 * renumbers the rest and shows the first. Display is passed to MyIM3New with a next or show
 * callback object, and read flags are stored per rule through AppPreferences. The shared instance
 * holds the active list and the template, so tips can only be matched after the template response
 * has arrived.
 */
package com.calnevia.indosat.care.controls.tooltip;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.callbacks.OnFinishCallback;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.modules.home.HomeFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.core.ui.widget.controls.tooltip.TooltipShowCallback;
import app.core.ui.widget.controls.tooltip.TooltipDrawRunnable;
import app.core.ui.widget.controls.tooltip.TooltipNextCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TooltipWalkthrough implements IRequestHandler {
    /**
     * Created on the first getInstance call and reused afterwards, so tooltips and templateData
     * carry over between screens.
     */
    public static TooltipWalkthrough instance = null;

    /**
     * Active sequence of tips, replaced by each show-for-screen call and indexed by each tip's
     * currentPosition.
     */
    public List<TooltipModel> tooltips = new ArrayList<>();

    public static TooltipWalkthrough getInstance() {
        if (instance == null) {
            instance = new TooltipWalkthrough();
        }

        return instance;
    }

    // Walks up the view hierarchy to the nearest enclosing NestedScrollView
    public final NestedScrollView findNestedScrollView(View anchorView) {
        // Recursion ends with null once a parent is not a View, so an anchor outside any
        // NestedScrollView yields null.
        View aView = null;
        if (anchorView.getParent() instanceof View) {
            if (anchorView.getParent() instanceof NestedScrollView) {
                aView = (View) anchorView.getParent();
                return (NestedScrollView) aView;
            } else {
                return findNestedScrollView((View) anchorView.getParent());
            }
        } else {
            return null;
        }
    }

    public final void removeHomeTreeObserver(final MyIM3New myIM3New) {
        try {
            // The home fragment is looked up with its class name as tag; if it is not found
            // nothing is removed, and any exception is only logged.
            if (((HomeFragment) myIM3New.getFragmentByTag(HomeFragment.class.getName())) != null) {
                ((HomeFragment)myIM3New.getFragmentByTag(HomeFragment.class.getName())).
                        removeGlobalTreeObserverForContainer();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Shows the tip at once, without waiting for layout; a null tip, an empty list or an index
     * past the end returns without showing anything.
     */
    public final void showNextTooltip(final MyIM3New myIM3New, final TooltipModel tip, final String screenName) {
        if (tip == null || tooltips.isEmpty() || tip.getCurrentPosition() >= tooltips.size()) {
            return;
        }

        myIM3New.showUpdatedTooltip(tip.getAnchorView(), tip, new TooltipNextCallback(this, myIM3New, screenName),
                screenName);
    }

    public void clearList() {
        tooltips.clear();
    }

    /**
     * Same guard as showNextTooltip; only a tip whose rule is home1 waits for its anchor to be
     * drawn inside a scroll view, and every other rule goes straight to showHomeToolTipDialog.
     */
    public final void showTooltipWhenDrawn(final MyIM3New myIM3New, final TooltipModel tip, final String screenName) {
        if (tip == null || tooltips.isEmpty() || tip.getCurrentPosition() >= tooltips.size()) {
            return;
        }

        if (tip.getRule().equalsIgnoreCase("home1")) {
            final View view = tip.getAnchorView();
            NestedScrollView nestedScrollView = findNestedScrollView(view);
            // Without an enclosing NestedScrollView the home1 tip is not shown at all.
            if (nestedScrollView == null) {
                return;
            } else {
                final View anchorView = tip.getAnchorView();
                // When the draw action reports finish the dialog is shown, while an error shows
                // nothing.
                OnFinishCallback onFinishCallback = new OnFinishCallback() {
                    @Override
                    public void onFinish(Object response) {
                        showHomeToolTipDialog(myIM3New, tip, screenName);
                    }


                    @Override
                    public void onError(Object error) {
                        return;
                    }
                };

                try {
                    // A GONE anchor gets no listener, so nothing is shown for it.
                    if (tip.getAnchorView().getVisibility() != View.GONE) {
                        final Runnable drawAction = new TooltipDrawRunnable(myIM3New, nestedScrollView, anchorView, onFinishCallback);

                        // The listener removes itself before running, so the draw action runs
                        // once, on the first pre-draw pass after registration; returning true lets
                        // that frame go ahead.
                        tip.getAnchorView().getViewTreeObserver().addOnPreDrawListener(
                                new ViewTreeObserver.OnPreDrawListener() {
                                    private final View anchorView = tip.getAnchorView();

                                    @Override
                                    public boolean onPreDraw() {
                                        anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
                                        drawAction.run();
                                        return true;
                                    }
                                });
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }
        } else {
            showHomeToolTipDialog(myIM3New, tip, screenName);
        }
    }

    public final void markAllRulesRead(Context context) {
        if (tooltips == null || tooltips.isEmpty()) {
            return;
        }

        for (int i = 0; i < tooltips.size(); i++) {
            setRuleRead(context, tooltips.get(i), true);
        }
    }

    /**
     * The rule is lower-cased so it matches the lower-cased key read back in
     * showTipsForCurrentScreen; the list check only gates the write, and the tip need not be in
     * the list.
     */
    public final void setRuleRead(Context context, TooltipModel tip, boolean isRead) {
        if (tooltips == null || tooltips.isEmpty()) {
            return;
        }
        AppPreferences.getInstance(context).addBooleanToStore(tip.getRule().toLowerCase(), isRead, false);
    }

    /**
     * After onFinish, keys such as homepage are read as arrays whose entries carry title, desc,
     * rule and moduleid.
     */
    public JSONObject templateData = new JSONObject();
    public JSONArray tipsArray = new JSONArray();

    public void getTemplateData(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "walkthrough");

            HTTPPostTask httpPostTask = new HTTPPostTask(context, this);
            httpPostTask.disableProgress();
            // Request code 1 is the value onFinish switches on, and progress is disabled so no
            // indicator is shown for this fetch.
            httpPostTask.initRequest(1, "templatejson", jsonObject.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Returns null when the key is absent or its value is not an array.
     */
    public JSONArray getTipsArray(String key) {
        return templateData.optJSONArray(key);
    }

    @Override
    public void onFinish(int urlRequest, Object object, boolean isCache) {
        try {
            switch (urlRequest) {
                case 1:
                    // The raw response replaces templateData first; if status is not 0 or there is
                    // no data, that raw object is what stays.
                    templateData = new JSONObject(object.toString());

                    // Unwraps up to two data levels, so {status:0, data:{data:{homepage:[...]}}}
                    // ends as {homepage:[...]}, and a single data level ends at that inner object.
                    if (templateData.optString("status").equalsIgnoreCase("0") && templateData.has("data")) {
                        templateData = templateData.optJSONObject("data");

                        if (templateData.has("data")) {
                            templateData = templateData.optJSONObject("data");
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * A failed fetch leaves templateData as it was.
     */
    @Override
    public void onError(int urlRequest, String errorMsg) {
    }


    public void showHomeToolTipDialog(final MyIM3New myIM3New, final TooltipModel tip, final String screenName) {
        // When the first active tip is home1 the home tree observer is kept; otherwise it is
        // removed before showing.
        if (tooltips.get(0).getRule().equalsIgnoreCase("home1")) {

        } else {
            removeHomeTreeObserver(myIM3New);
        }


        // A sequence reduced to one home3 tip first expands the mini dashboard, and is not shown
        // when the dashboard data is null or empty.
        if (tooltips.size() == 1 && tip.getRule().equalsIgnoreCase("home3")) {

            if (myIM3New.mViewModel.dashboardData.getValue() == null || myIM3New.mViewModel.dashboardData.
                    getValue().length() <= 0) {
                return;
            }
            myIM3New.expandMiniDashboard();

        }
        // Unlike showNextTooltip, TooltipShowCallback is also given the tip itself.
        myIM3New.showUpdatedTooltip(tip.getAnchorView(), tip,
                new TooltipShowCallback(this, myIM3New, tip, screenName), screenName);
    }

    // show tips for kiosk
    public void showKIOSTipsForCurrentScreen(final MyIM3New myIM3New, final String templateKey,
                                             final List<TooltipModel> tooltips,
                                             final String screenName) {

        // The given list is used as is, with no template pairing, no read filtering and no
        // donotshowwalkthrough check; when isLowQuotamyIM3 is set only the cleanup below runs.
        if (!myIM3New.isLowQuotamyIM3 ) {
            this.tooltips = tooltips;

            tipsArray = templateData.optJSONArray(templateKey);

            // Numbers tips in list order, so three tips become 0 of 3, 1 of 3 and 2 of 3.
            for (int i = 0; i < tooltips.size(); i++) {
                tooltips.get(i).setCurrentPosition(i);
                tooltips.get(i).setTotalItems(tooltips.size());
            }

            if (!this.tooltips.isEmpty()) {
                showNextTooltip(myIM3New, this.tooltips.get(0), screenName);
                return;
            }
        }
            // Reached when the list is empty or isLowQuotamyIM3 is set, and the observer is
            // removed only for the home screen.
            if(screenName.equalsIgnoreCase(HomeFragment.class.getName())){
                removeHomeTreeObserver(myIM3New);
            }


    }

    /**
     * The home screen's walkthrough: its tips against the "homepage" template.
     */
    public void showWalkthrough(final MyIM3New myIM3New, final List<TooltipModel> tooltips) {
        showTipsForCurrentScreen(myIM3New, "homepage", tooltips, HomeFragment.class.getName());
    }

    public void showTipsForCurrentScreen(final MyIM3New myIM3New, final String templateKey,
                                         final List<TooltipModel> tooltips,
                                         final String screenName) {
        // Low quota or the stored donotshowwalkthrough flag skips everything, including the home
        // observer cleanup done in the other branches.
        if (!myIM3New.isLowQuotamyIM3) {
            boolean isDonotShowWalkthrough = AppPreferences.getInstance(myIM3New).getBooleanFromStore("donotshowwalkthrough");
            if (isDonotShowWalkthrough) {
                return;
            }

            this.tooltips = tooltips;

            tipsArray = templateData.optJSONArray(templateKey);

            if (tipsArray != null) {
                if (tipsArray.length() > 0) {
                    // Only as many tips as both lists share are considered: with 5 anchors and 3
                    // template entries, anchors 3 and 4 are ignored. Pairing is by index, so the
                    // screen's list order must follow the template order.
                    int size = (tooltips.size() <= tipsArray.length()) ?
                            tooltips.size() : tipsArray.length();
                    List<TooltipModel> newTooltips = new ArrayList<>();

                    for (int i = 0; i < size; i++) {
                        JSONObject jsonObject = tipsArray.optJSONObject(i);
                        // Read state is looked up by the template entry's rule, lower-cased as
                        // setRuleRead stores it, not by the tip's own rule.
                        boolean isRuleRead = AppPreferences.getInstance(myIM3New).getBooleanFromStore(
                                jsonObject.optString("rule").toLowerCase());

                        if (!isRuleRead) {
                            // An unread tip whose anchor is null or not VISIBLE is left out of
                            // this run but is not marked read.
                            if(tooltips.get(i).getAnchorView()!= null && tooltips.get(i).getAnchorView().getVisibility() == View.VISIBLE) {
                                // The caller's model object is updated in place with the
                                // template's text, rule and moduleid.
                                TooltipModel tooltipModel = tooltips.get(i);
                                tooltipModel.setTitle(jsonObject.optString("title"));
                                tooltipModel.setDescription(jsonObject.optString("desc"));
                                tooltipModel.setRule(jsonObject.optString("rule"));
                                tooltipModel.setModuleId(jsonObject.optInt("moduleid", -1));

                                newTooltips.add(tooltipModel);
                            }
                        }
                    }

                    // Renumbering after filtering keeps positions contiguous: if entries 0 and 2
                    // of 3 survive, they become 0 of 2 and 1 of 2, which the currentPosition check
                    // relies on.
                    for (int i = 0; i < newTooltips.size(); i++) {
                        newTooltips.get(i).setCurrentPosition(i);
                        newTooltips.get(i).setTotalItems(newTooltips.size());
                    }

                    this.tooltips = newTooltips;

                    if (!this.tooltips.isEmpty()) {
                        // Only the homepage template waits for the first anchor to be drawn; other
                        // screens show the first tip at once.
                        if (templateKey.equalsIgnoreCase("homepage")) {
                            showTooltipWhenDrawn(myIM3New, this.tooltips.get(0), screenName);
                        } else {
                            showNextTooltip(myIM3New, this.tooltips.get(0), screenName);
                        }
                    }else{
                        // Each path that shows nothing removes the home observer when the screen
                        // is the home fragment.
                        if(screenName.equalsIgnoreCase(HomeFragment.class.getName())){
                            removeHomeTreeObserver(myIM3New);
                        }
                    }
                } else{
                    if(screenName.equalsIgnoreCase(HomeFragment.class.getName())){
                        removeHomeTreeObserver(myIM3New);
                    }
                }
            }else{
                if(screenName.equalsIgnoreCase(HomeFragment.class.getName())){
                    removeHomeTreeObserver(myIM3New);
                }
            }
        }
    }

    /**
     * Marks every rule in every array of the template as unread. Keys are lower-cased to match
     * the lookup in showTipsForCurrentScreen.
     */
    public void updateAllRulesAsUnread(Context context) {
        try {
            // Keys whose value is not an array are skipped; an exception stops the walk and is
            // logged, and rules reset before it stay reset.
            Iterator<String> iter = templateData.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                if (templateData.get(key) instanceof JSONArray) {
                    JSONArray jsonArray = templateData.getJSONArray(key);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        // Uses the same store call as setRuleRead, so the next
                        // showTipsForCurrentScreen treats these tips as unread again.
                        AppPreferences.getInstance(context).addBooleanToStore(jsonObject.optString("rule").toLowerCase(), false, false);
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}

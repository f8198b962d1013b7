/*
 * Shows the host activity's in-app notifications as swipeable pages in a non-cancelable dialog and
 * posts their status changes to the server. onAttach stores the host activity, onCreateView styles
 * the window, and onViewCreated binds activity.inAppNotificationsArray to the pager adapter. Each
 * page that becomes current is posted as viewed and decides whether the action button appears.
 * Close and action clicks remove the current entry from that array, and the dialog closes once the
 * array is empty. A BUY action posts a free-offer request whose result reaches onFinish under key
 * 3.
 */
package com.calnevia.indosat.care.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.OoredooApp;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.InAppNotificationLowQuotaAdapter;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.ApiRequestUpdates;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.LinePageIndicator;
import com.calnevia.indosat.care.controls.WrapContentViewPager;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

/**
 * Acts as its own click listener for the close icon, the action button and the adapter's pages,
 * and as the request handler for every HTTPPostTask it starts; onError and onAPIRequested do
 * nothing.
 */
public class NotificationLowQuotaDialog extends DialogFragment implements View.OnClickListener, IRequestHandler, ApiRequestUpdates.APIRequestListener {

    public Object payload;
    /**
     * Set in onAttach by casting the host context, so every other method depends on the dialog
     * being attached first.
     */
    public MyIM3 activity;
    public View rootView;

    public WrapContentViewPager viewPager;
    public LinePageIndicator pageIndicator;
    /**
     * Index of the last page reported by onPageSelected; the pager snaps back to it whenever
     * scrolling settles.
     */
    public int currentPosition;
    /**
     * Its tag holds the current page's "context" object while the button is visible, and null
     * otherwise.
     */
    public CustomTextView actionButton;

    public static final int INITIAL_INDEX = 0;
    public static NotificationLowQuotaDialog newInstance() {
        return new NotificationLowQuotaDialog();
    }


    /**
     * Acts only on a status of "0" whose "data" object holds a non-empty "voce" object with an
     * "apprating" object. In that case it hands that object to the activity's rating dialog and
     * closes this dialog. A response that is not a JSONObject, or a "voce" or "apprating" value
     * that is not an object, throws inside the try and is only logged.
     */
    public final void handleRatingResponse(Object response) {
        if (response == null) {
            return;
        }
        try {
            JSONObject json = (JSONObject) response;
            if (json.optString("status").equalsIgnoreCase("0")) {
                if (json.has("data") && json.opt("data") instanceof JSONObject) {
                    JSONObject data = json.getJSONObject("data");
                    if (data.has("voce")) {
                        JSONObject voce = data.getJSONObject("voce");
                        if (voce.length() > 0) {
                            if (voce.has("apprating")) {
                                JSONObject appRatingObject = voce.getJSONObject("apprating");
                                activity.showAppRatingDialog(appRatingObject);
                                closeDialog();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * The entry is removed by the pager's current index, so this must run while the pager still
     * shows the page being acted on. For example, with 2 notifications, removing one leaves 1, so
     * the adapter is refreshed and the page indicator is hidden; removing the last one closes the
     * dialog instead.
     */
    public final void removeCurrentNotification() {
        try {
            activity.inAppNotificationsArray.remove(viewPager.getCurrentItem());
            if (activity.inAppNotificationsArray.length() == 0) {
                closeDialog();
            } else {
                if (viewPager.getAdapter() != null) {
                    viewPager.getAdapter().notifyDataSetChanged();
                    pageIndicator.setVisibility(activity.inAppNotificationsArray.length() > 1 ? View.VISIBLE : View.GONE);
                }

            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Posts the status given by the caller (onClick passes "D") for one transaction under request
     * key 1, with no progress UI. An empty id sends nothing. onFinish acts only on key 3, so the
     * reply to this request is not read here.
     */
    public final void deleteNotification(String transactionId, String status) {
        if (TextUtils.isEmpty(transactionId)) {
            return;
        }
        try {
            JSONObject params1 = new JSONObject();
            params1.put("action", "update");
            params1.put("id", transactionId);
            params1.put("status", status);

            HTTPPostTask request2 = new HTTPPostTask(activity, this);
            request2.disableProgress();
            request2.initRequest(1, "notificationdelete", params1.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the host has saved its state,
     * where a plain dismiss would throw.
     */
    public void closeDialog() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Marks a notification as viewed by posting status "V" under request key 2, with no progress
     * UI. It is called each time a page is selected, so revisiting a page posts again. An empty id
     * sends nothing.
     */
    public final void updateNotificationStatus(String transactionId) {
        if (TextUtils.isEmpty(transactionId)) {
            return;
        }
        try {
            JSONObject params1 = new JSONObject();
            params1.put("action", "update");
            params1.put("id", transactionId);
            params1.put("status", "V");

            HTTPPostTask request1 = new HTTPPostTask(activity, this);
            request1.disableProgress();
            request1.initRequest(2, "notificationupdate", params1.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * This method hides and clears the button first, then shows and fills it when the page has
     * buttontext. Type "loyalty" always leaves it hidden. A non-blank "context"
     * that is not an object makes getJSONObject throw; that is logged, and the loyalty check is
     * then skipped.
     */
    public final void showActionButton(int position) {
        try {
            actionButton.setVisibility(View.GONE);
            actionButton.setTag(null);
            JSONObject notificationObject = activity.inAppNotificationsArray.getJSONObject(position);
            if (notificationObject.has("context") && !notificationObject.optString("context").trim().isEmpty()) {
                JSONObject contextObject = notificationObject.getJSONObject("context");
                if (contextObject.has("buttontext") && contextObject.optString("buttontext").trim().length() > 0) {
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setTag(contextObject);
                    actionButton.setText(contextObject.optString("buttontext"));
                }
            }

            if (notificationObject.optString("type").equalsIgnoreCase("loyalty")) {
                actionButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);

        }
    }

    @Override
    public void onAPIRequested(JSONObject jsonObject) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not MyIM3 makes this cast throw a ClassCastException while attaching.
        this.activity = (MyIM3) context;
    }

    @Override
    public void onClick(View v) {
        try {
            // The close icon deletes BROWSE entries on the server, drops the current entry locally
            // and always closes the dialog, even when other notifications remain.
            if (v.getId() == R.id.ivClose) {
                // Read before removeCurrentNotification, because the removal shifts the current
                // index to another entry.
                JSONObject jsonObject = activity.inAppNotificationsArray.getJSONObject(viewPager.getCurrentItem());
                if (jsonObject.optString("catagory").equalsIgnoreCase("BROWSE")) {
                    deleteNotification(jsonObject.optString("transactionid"), "D");
                }
                removeCurrentNotification();
                closeDialog();
            } else if (v.getId() == R.id.tvAction) {
                // Action button: BROWSE entries are deleted and the dialog closed. A BUY entry
                // claims the offer and stays on the remaining pages. Any other category follows
                // the button's context: "spin" opens the spin wheel and closes, anything else
                // opens the page and keeps the dialog open for the rest.
                JSONObject jsonObject = activity.inAppNotificationsArray.getJSONObject(viewPager.getCurrentItem());
                if (jsonObject.optString("catagory").equalsIgnoreCase("BROWSE")) {
                    deleteNotification(jsonObject.optString("transactionid"), "D");
                    closeDialog();
                }
                if (jsonObject.optString("catagory").equalsIgnoreCase("BUY")) {
                    String transactionId = jsonObject.optString("transactionid");
                    HTTPPostTask request = new HTTPPostTask(activity, this);
                    request.setDisableVoceObjectCheck(true);
                    // The body is built by hand as {"pushid": "<transactionid>"}. The reply comes
                    // back to onFinish with key 3.
                    request.initRequest(3, "freeoffer", "{\"pushid\":\"" + transactionId + "\"}");
                    removeCurrentNotification();
                } else {
                    // The tag comes from showActionButton, which sets it only when it also makes
                    // the button visible.
                    JSONObject contextObject = (JSONObject) v.getTag();
                    // Copies "buttonurl" into "url" on the shared context object before handing it
                    // to the activity's redirect methods.
                    contextObject.put("url", contextObject.optString("buttonurl"));
                    if (contextObject.optString("type").equalsIgnoreCase("spin")) {
                        activity.redirectToSpinTheWheel(contextObject);
                        removeCurrentNotification();
                        closeDialog();
                    } else {
                        activity.redirectToPage(contextObject);
                        removeCurrentNotification();
                    }
                }
            } else {
                // Any other view that routes its click here, such as the adapter's pages, drops
                // the current entry and closes the dialog.
                removeCurrentNotification();
                closeDialog();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a stored "en" (in any case) keeps English; every other stored value switches the
        // activity to "id".
        String langCode = AppPreferences.getInstance(activity).getFromStore("language");
        activity.changeLanguage(langCode.equalsIgnoreCase("en") ? "en" : "id");
        // Registers for API request updates; onAPIRequested is empty, so updates are received but
        // not acted on.
        ApiRequestUpdates.getInstance().addObserver(this);

        rootView = inflater.inflate(R.layout.popup_low_quota_notification, container, false);
        try {
            if (getDialog() != null) {
                Window window = getDialog().getWindow();
                if (window != null) {
                    // requestFeature must run before the window's content is set, which a
                    // DialogFragment does only after onCreateView returns.
                    window.requestFeature(STYLE_NO_TITLE);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.getAttributes().windowAnimations = R.style.DialogAnimation;
                }
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().setCancelable(false);
                // Swallow the back key so the dialog is only closed from its own buttons
                getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return rootView;
    }

    @Override
    public void onFinish(int key, Object result, boolean isValid) {
        // The cast runs before the switch, so every key must deliver a JSONObject or null; only
        // key 3 (the free-offer claim) is handled.
        JSONObject json = (JSONObject) result;
        switch (key) {
            case 3:
                try {
                    // This may already close the dialog and open the rating dialog; the alert
                    // below is still shown through the activity.
                    handleRatingResponse(json);
                    // Success needs status "0" and a "data" key; then the server's message is
                    // shown as a success alert and the dashboard is refreshed. Any other reply
                    // shows the message as an error.
                    if (json.optString("status").equalsIgnoreCase("0") && json.has("data")) {
                        activity.showTopAlert(activity.getResources().getString(R.string.successful), json.optString("message"));
                        activity.refreshDashBoard();
                    } else {
                        activity.showTopAlert(activity.getResources().getString(R.string.error), json.optString("message"));
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
        }
    }

    @Override
    public void onError(int key, String error) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the window exists, so the dialog fills the screen width and is as tall as its
        // content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is the view returned by onCreateView, so it is the same view passed in here.
        viewPager = rootView.findViewById(R.id.viewpager);
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.width = activity.getSizeByViewport(296);
        viewPager.setLayoutParams(params);
        pageIndicator = rootView.findViewById(R.id.pagedots);
        actionButton = rootView.findViewById(R.id.tvAction);

        rootView.findViewById(R.id.ivClose).setOnClickListener(this);
        try {
            // The indicator is shown only when there are at least two notifications.
            pageIndicator.setVisibility(activity.inAppNotificationsArray.length() > 1 ? View.VISIBLE : View.GONE);

            final InAppNotificationLowQuotaAdapter inAppNotificationAdapter = new InAppNotificationLowQuotaAdapter(activity, this);
            inAppNotificationAdapter.setOnClickListener(this);
            inAppNotificationAdapter.setItems(activity.inAppNotificationsArray);

            viewPager.setAdapter(inAppNotificationAdapter);
            viewPager.setNestedScrollingEnabled(true);
            actionButton.setOnClickListener(this);

            pageIndicator.setViewPager(viewPager);
            inAppNotificationAdapter.notifyDataSetChanged();
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(final int state) {
                    // State 0 is the idle state: once a drag or fling ends, the pager is put back
                    // on currentPosition and relaid out.
                    if (state == 0) {
                        viewPager.setCurrentItem(currentPosition);
                        viewPager.requestLayout();
                        viewPager.invalidate();
                    }
                }

                @Override
                public void onPageSelected(final int position) {
                    try {
                        currentPosition = position;
                        viewPager.requestLayout();
                        pageIndicator.setCurrentItem(position);
                        // Each page that becomes current is posted as viewed, and then its action
                        // button is set up.
                        updateNotificationStatus(inAppNotificationAdapter.getItems().getJSONObject(position).optString("transactionid"));
                        viewPager.invalidate();

                        showActionButton(position);
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                }

                @Override
                public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                }
            });
            // Setting the pager to the index it already shows does not call onPageSelected, so the
            // first page is marked as viewed and its button is set up by hand below.
            viewPager.setCurrentItem(INITIAL_INDEX);
            viewPager.invalidate();
            // With an empty array getJSONObject throws; that is logged and the action button is
            // not set up.
            updateNotificationStatus(inAppNotificationAdapter.getItems().getJSONObject(INITIAL_INDEX).optString("transactionid"));
            showActionButton(INITIAL_INDEX);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void setObject(Object object) {
        payload = object;
    }

    /**
     * Adds the dialog with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw; any other failure is only logged.
     */
    @Override
    public void show(@NonNull FragmentManager fragmentManager, String tag) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Returns true whenever the array has entries, even if showing fails inside, and false after
     * dismissing when it is empty. The fragment is looked up under this class's name. If no
     * fragment has that tag, the lookup gives null and the resulting exception is logged, but true
     * is still returned.
     */
    public boolean showDialog() {
        try {
            if (activity.inAppNotificationsArray.length() > 0) {
                try {
                    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                    NotificationLowQuotaDialog dialog = (NotificationLowQuotaDialog) activity.getSupportFragmentManager().findFragmentByTag(this.getClass().getName());
                    if (dialog.isAdded()) {
                        getDialog().show();
                        ft.show(dialog);
                    }

                    // A normal commit is used only while the app reports the relevant activity as
                    // visible; otherwise state loss is allowed, so the commit cannot throw after
                    // state is saved.
                    if (((OoredooApp) activity.getApplicationContext()).getIsInterestingActivityVisible()) {
                        ft.commit();
                    } else {
                        ft.commitAllowingStateLoss();
                    }

                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                return true;
            } else {
                dismissAllowingStateLoss();
                return false;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
            return false;
        }
    }

}

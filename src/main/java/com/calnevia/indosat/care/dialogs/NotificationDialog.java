/*
 * Shows the host activity's in-app notifications as swipeable pages in a full-width dialog. For
 * the current page it shows the title and an optional action button, and it routes taps to the
 * browser, in-app pages, the loyalty flow, the clipboard or a free-offer request. All methods
 * share the host's notification array and the pager's current index: entries are removed from that
 * array, and the header is redrawn for whatever page is current afterwards. onAttach must run
 * before anything else, since every method uses host. onViewCreated builds the pager and shows
 * page 0. The ApiRequestUpdates observer lives between onCreateView and onDestroyView.
 */
package com.calnevia.indosat.care.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.calnevia.indosat.care.adapters.InAppNotificationAdapter;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.ApiRequestUpdates;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.LinePageIndicator;
import com.calnevia.indosat.care.modules.loyalty.LoyaltyFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

/**
 * Plays three callback roles: it is the click listener for its own views and for the adapter's
 * pages, it receives HTTPPostTask results, and it receives ApiRequestUpdates broadcasts.
 */
public class NotificationDialog extends DialogFragment implements View.OnClickListener, IRequestHandler, ApiRequestUpdates.APIRequestListener
{
    public static final int DEFAULT_VALUE = 0;
    public CustomTextView actionButton;
    public CustomTextView titleView;
    public LinePageIndicator pageIndicator;
    /**
     * Set in onAttach by casting the context, and read without null checks everywhere else, so no
     * method may run before the dialog is attached.
     */
    public MyIM3 host;
    public ViewPager viewPager;
    /**
     * Set only after the "Count me in" tap; until then onAPIRequested ignores every update.
     */
    public boolean lmsEnrollmentRequested = false;
    public Object pendingObject;

    public static NotificationDialog newInstance()
    {
        return new NotificationDialog();
    }

    /**
     * Acts only on a successful response that carries data.voce.apprating. For example
     * {"status":"0","data":{"voce":{"apprating":{...}}}} hands the inner object to the host and
     * closes this dialog, while status "1" or a non-object data does nothing.
     */
    public final void handleAppRating(Object response)
    {
        try
        {
            if (response == null)
            {
                return;
            }

            // A response that is not a JSONObject throws ClassCastException here, and it is caught
            // and logged below.
            JSONObject jsonObject = (JSONObject) response;
            if (jsonObject.optString("status").equalsIgnoreCase("0") && jsonObject.has("data") && jsonObject.opt("data") instanceof JSONObject)
            {
                JSONObject jsonData = jsonObject.getJSONObject("data");

                if (jsonData.has("voce"))
                {
                    JSONObject voceObject = jsonData.getJSONObject("voce");

                    // An empty voce object is skipped even when the key exists.
                    if (voceObject.length() > 0 && voceObject.has("apprating"))
                    {
                        JSONObject apprating = voceObject.getJSONObject("apprating");
                        host.showAppRatingDialog(apprating);
                        closeDialog();
                    }
                }
            }
        }
        catch (Exception e)
        {
            TraceUtils.logException(e);
        }
    }

    /**
     * Works as a stepwise chain: with no cached profile it requests "profile", with a profile but
     * no LMS point object it requests "lmspointstatus", and only when both exist does it navigate.
     * onAPIRequested calls this method again when an update carries the "check lms enrollment"
     * flag.
     */
    public final void checkLoyaltyStatus()
    {

        try
        {
            JSONObject jsonObjectProfile = null;
            // The profile is cached as a JSON string. An empty value counts as missing, and
            // malformed JSON throws into the outer catch, which shows the error alert and closes.
            if (!TextUtils.isEmpty(AppPreferences.getInstance(host).getFromStore("profile")))
            {
                jsonObjectProfile = new JSONObject(AppPreferences.getInstance(host).getFromStore("profile"));
            }


            if (jsonObjectProfile == null)
            {
                JSONObject jsonObject = new JSONObject().put("api", "profile");
                ApiRequestUpdates.getInstance().postUpdate(jsonObject);
            }
            else
            {
                if (host.getLmsPointObj() == null)
                {
                    JSONObject api = new JSONObject().put("api", "lmspointstatus");
                    ApiRequestUpdates.getInstance().postUpdate(api);
                }
                else
                {
                    // A missing returncode reads as "", so it falls to navigateToLoyaltyPage. Only
                    // a trimmed, case-insensitive "0" opens LoyaltyFragment.
                    if (host.getLmsPointObj().optString("returncode").trim().equalsIgnoreCase("0"))
                    {
                        host.swiftFragments(LoyaltyFragment.class.getName(), null);
                        closeDialog();
                    }
                    else
                    {
                        // Failures here are only logged and the dialog stays open, unlike the
                        // outer catch, which also alerts and closes.
                        try
                        {
                            host.navigateToLoyaltyPage();
                            closeDialog();
                        }
                        catch (Exception e)
                        {
                            TraceUtils.logException(e);
                        }

                    }
                }
            }
        }
        catch (Exception e)
        {
            TraceUtils.logException(e);
            host.showTopAlert(host.getResources().getString(R.string.error), host.getResources().getString(R.string.oswwptaas));
            closeDialog();
        }
    }

    /**
     * Request id 3 is the only id onFinish handles, so its response goes to the app-rating check
     * and then to the success or error alert. A pushId of "abc" gives the body {"pushid":"abc"}.
     * Unlike the read and delete requests, progress is left enabled.
     */
    public final void submitFreeOffer(String pushId)
    {

        HTTPPostTask httpPostTask = new HTTPPostTask(host, this);
        httpPostTask.setDisableVoceObjectCheck(true);
        httpPostTask.initRequest(3, "freeoffer", "{\"pushid\":\"" + pushId + "\"}");

    }

    /**
     * dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws after the
     * activity's state is saved.
     */
    public void closeDialog()
    {
        try
        {
            dismissAllowingStateLoss();
        }
        catch (Exception e)
        {
            TraceUtils.logException(e);
        }
    }

    /**
     * Removes the entry under the current page from the shared host array, where later entries
     * shift down. It closes when nothing is left; otherwise it refreshes the adapter, shows the
     * indicator only for two or more entries, and redraws the header. Example: with three entries
     * on page 1, removal leaves two, and page 1 now shows what was entry 2.
     */
    public final void removeCurrentNotification()
    {
        try
        {
            host.inAppNotificationsArray.remove(viewPager.getCurrentItem());

            if (host.inAppNotificationsArray.length() == 0)
            {
                closeDialog();
            }
            else if (viewPager.getAdapter() != null)
            {
                viewPager.getAdapter().notifyDataSetChanged();
                pageIndicator.setVisibility(host.inAppNotificationsArray.length() > 1 ? View.VISIBLE : View.GONE);
                showNotificationAt(viewPager.getCurrentItem());
            }
        }
        catch (Exception e)
        {
            TraceUtils.logException(e);
        }
    }

    /**
     * Ignores null or empty ids, which TextUtils.isEmpty treats alike. Request id 1 runs without a
     * progress indicator, and onFinish does nothing for it. Every caller here passes status "D".
     */
    public final void deleteNotification(String transactionId, String status)
    {
        if (!TextUtils.isEmpty(transactionId))
        {
            try
            {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("action", "update");
                jsonObject.put("id", transactionId);
                jsonObject.put("status", status);

                HTTPPostTask httpPostTask = new HTTPPostTask(host, this);
                httpPostTask.disableProgress();
                httpPostTask.initRequest(1, "notificationdelete", jsonObject.toString());
            }
            catch (Exception e)
            {
                TraceUtils.logException(e);
            }
        }
    }

    /**
     * Same payload shape as deleteNotification but with status "V" and request id 2, whose result
     * onFinish also ignores.
     */
    public final void markNotificationRead(String transactionId)
    {
        if (!TextUtils.isEmpty(transactionId))
        {
            try
            {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("action", "update");
                jsonObject.put("id", transactionId);
                jsonObject.put("status", "V");

                HTTPPostTask httpPostTask = new HTTPPostTask(host, this);
                httpPostTask.disableProgress();
                httpPostTask.initRequest(2, "notificationupdate", jsonObject.toString());
            }
            catch (Exception e)
            {
                TraceUtils.logException(e);
            }
        }
    }

    /**
     * The button is hidden and its tag cleared before the entry is read, so a page without a
     * usable context never keeps the previous page's button. An out-of-range position throws a
     * JSONException that is logged, which leaves the title as set before.
     */
    public final void showNotificationAt(int position)
    {

        try
        {
            JSONObject jsonObject = host.inAppNotificationsArray.getJSONObject(position);
            titleView.setText(jsonObject.optString("title"));
            actionButton.setVisibility(View.GONE);
            actionButton.setTag(null);

            if (jsonObject.has("context"))
            {
                // "context" must be a non-blank JSON object. A non-object value makes
                // getJSONObject throw, which is logged, and the button stays hidden.
                if (!jsonObject.optString("context").trim().isEmpty())
                {
                    JSONObject context = jsonObject.getJSONObject("context");

                    // Blank or whitespace-only button text keeps the button hidden.
                    if (context.has("buttontext") && context.optString("buttontext").trim().length() > 0)
                    {
                        actionButton.setVisibility(View.VISIBLE);
                        actionButton.setTag(context);
                        actionButton.setText(context.optString("buttontext"));
                    }
                }
            }

            // Runs after the context check, so "loyalty" entries never show the button even when
            // they have button text.
            if (jsonObject.optString("type").equalsIgnoreCase("loyalty"))
            {
                actionButton.setVisibility(View.GONE);
            }


        }
        catch (Exception e)
        {

            TraceUtils.logException(e);
        }
    }

    //region ApiRequestListener
    @Override
    public void onAPIRequested(JSONObject apiHit)
    {

        // If the APIHit is null
        if (apiHit == null)
        {
            return;
        }

        // Both flags are checked independently, so one update can both close the dialog and start
        // the next loyalty step.
        if (lmsEnrollmentRequested)
        {

            if (apiHit.optBoolean("DISMISS"))
            {
                closeDialog();
            }

            if (apiHit.optBoolean("check lms enrollment"))
            {
                checkLoyaltyStatus();
            }
        }
    }

    //endregion

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        // The host activity must be a MyIM3, or this cast throws.
        host = ((MyIM3) context);
    }

    /**
     * Dispatches on the view id. Apart from the copy button and the fallback, every branch first
     * reads the entry under the current page. On close, coupon and action taps, "BROWSE" entries
     * are also deleted on the server with status "D", and "BUY" entries go to submitFreeOffer
     * instead of navigating.
     */
    @Override
    public void onClick(View v)
    {
        try
        {
            if (v.getId() == R.id.ivClose)
            {
                // The close button removes the entry locally and then closes the dialog, however
                // many entries remain.
                JSONObject jsonObject = this.host.inAppNotificationsArray.getJSONObject(viewPager.getCurrentItem());
                if (jsonObject.optString("catagory").equalsIgnoreCase("BROWSE"))
                {
                    deleteNotification(jsonObject.optString("transactionid"), "D");
                }

                removeCurrentNotification();
                closeDialog();
            }
            else if (v.getId() == R.id.ivCoupon)
            {
                JSONObject jsonObject = this.host.inAppNotificationsArray.getJSONObject(viewPager.getCurrentItem());
                if (jsonObject.optString("catagory").equalsIgnoreCase("BROWSE"))
                {
                    deleteNotification(jsonObject.optString("transactionid"), "D");
                }

                if (jsonObject.optString("catagory").equalsIgnoreCase("BUY"))
                {
                    // The entry is removed first. The offer result arrives later through onFinish
                    // with id 3.
                    removeCurrentNotification();
                    submitFreeOffer(jsonObject.optString("transactionid"));
                }
                else
                {
                    String url = jsonObject.optString("u");
                    // Only http and https URLs open the external browser. Any other value,
                    // including an empty one, is passed to the host as an in-app page key.
                    if (url.startsWith("https://") || url.startsWith("http://"))
                    {
                        this.host.lauchExternalBrowser(url);
                    }
                    else
                    {
                        this.host.redirectToPage(url);
                    }

                    removeCurrentNotification();
                }


            }
            else if (v.getId() == R.id.tvAction)
            {
                JSONObject jsonObject = this.host.inAppNotificationsArray.getJSONObject(viewPager.getCurrentItem());
                if (jsonObject.optString("catagory").equalsIgnoreCase("BROWSE"))
                {
                    deleteNotification(jsonObject.optString("transactionid"), "D");
                }

                if (jsonObject.optString("catagory").equalsIgnoreCase("BUY"))
                {
                    submitFreeOffer(jsonObject.optString("transactionid"));
                    removeCurrentNotification();
                }
                else
                {
                    // The tag is the context object that showNotificationAt attached. Its
                    // "buttonurl" is copied into "url" before the context is handed to the host.
                    JSONObject context = (JSONObject) v.getTag();
                    context.put("url", context.optString("buttonurl"));


                    // Spin targets close the dialog. Other targets leave it open on the remaining
                    // entries.
                    if (context.optString("type").equalsIgnoreCase("spin"))
                    {
                        this.host.redirectToSpinTheWheel(context);
                        removeCurrentNotification();
                        closeDialog();
                    }
                    else
                    {
                        this.host.redirectToPage(context);
                        removeCurrentNotification();
                    }

                }

            }
            else if (v.getId() == R.id.tvCopy)
            {
                // Without a tag the concatenation yields the text "null". When no clipboard
                // service is returned, the method exits with no toast and no removal.
                String coupon = "" + v.getTag();
                // Copy to clipboard
                ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", coupon);
                if (clipboard == null)
                {
                    return;
                }
                clipboard.setPrimaryClip(clip);
                host.showToast(host.getResources().getString(R.string.copied));
                removeCurrentNotification();
            }
            else if (v.getId() == R.id.tvCountMeIn)
            {
                // The analytics event is logged before the loyalty check, so it is recorded even
                // if that check fails.
                JSONObject analyticsObj = new JSONObject();
                analyticsObj.put("category", "UI");
                analyticsObj.put("screen_name", "Count me in agree button");
                analyticsObj.put("msisdn", this.host.getProfileProperty("msisdn").trim());
                AppAnalytic.getInstance(host).logEventView("loyalty_count_me_in_aggree", analyticsObj);

                // Check whether the user is enrolled already or not (by fetching the profile info and lmspoint info APIs)
                checkLoyaltyStatus();
                // Set after checkLoyaltyStatus returns, so only updates that arrive later reach
                // the loyalty handling in onAPIRequested.
                lmsEnrollmentRequested = true;
                removeCurrentNotification();
            }
            else if (v.getId() == R.id.tvLater)
            {
                removeCurrentNotification();
            }
            else
            {
                // Any other clicked view, such as one wired through the adapter's listener,
                // removes the current entry and closes.
                removeCurrentNotification();
                closeDialog();
            }
        }
        catch (Exception e)
        {
            TraceUtils.logException(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Only a stored "en" keeps English. Any other value, including a missing one, switches to
        // "id".
        host.changeLanguage(AppPreferences.getInstance(host).getFromStore("language").equalsIgnoreCase("en") ? "en" : "id");

        // Registered here and removed in onDestroyView, so updates are received only while the
        // view exists.
        ApiRequestUpdates.getInstance().addObserver(this);
        View view = inflater.inflate(R.layout.popup_notification_dialog, container, false);

        try
        {
            if (getDialog() != null)
            {
                Window window = getDialog().getWindow();
                if (window != null)
                {
                    // requestFeature works only before the window's content is set, which is why
                    // it is called while the view is still being created.
                    window.requestFeature(Window.FEATURE_NO_TITLE);

                    // Make dialog's window background transparent
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    // Setting dialogs animation
                    window.getAttributes().windowAnimations = R.style.DialogAnimation;
                }

                getDialog().setCanceledOnTouchOutside(false); // Don't cancel this dialog when it's touched outside
                // Back, outside touches and cancel are all blocked. The dialog leaves only through
                // the code's own close paths.
                getDialog().setCancelable(false);

                // Consume the back key so it cannot close the dialog
                getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            }

        }
        catch (Exception e)
        {
            TraceUtils.logException(e);
        }

        return view;
    }

    @Override
    public void onDestroyView()
    {
        ApiRequestUpdates.getInstance().removeObserver(this);
        super.onDestroyView();
    }

    /**
     * Only the free-offer request, id 3, is handled. handleAppRating runs first and may already
     * close the dialog, and the top alert is shown either way. Success needs status "0" and a
     * "data" key.
     */
    @Override
    public void onFinish(int requestID, Object responseObject, boolean isDataFromServer)
    {
        JSONObject jsonObject = (JSONObject) responseObject;
        if (requestID == 3) // Check if it is a free offer based request
        {
            try
            {
                handleAppRating(jsonObject);

                if (jsonObject.optString("status").equalsIgnoreCase("0") && jsonObject.has("data"))
                {
                    host.showTopAlert(host.getResources().getString(R.string.successful), jsonObject.optString("message"));
                    host.refreshDashBoard();
                }
                else
                {
                    host.showTopAlert(host.getResources().getString(R.string.error), jsonObject.optString("message"));
                }
            }
            catch (Exception e)
            {
                TraceUtils.logException(e);
            }
        }
    }

    /**
     * Failures of all three request types are dropped without feedback.
     */
    @Override
    public void onError(int requestID, String reason)
    {
    }

    /**
     * The window size is set on every resume, after super, so the full-width, content-height
     * layout is applied again whenever the dialog returns.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // Setting the dialog width and height
        if (getDialog() == null || getDialog().getWindow() == null)
        {
            return;
        }

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.autoScrollViewPager);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.width = host.getSizeByViewport(296);
        viewPager.setLayoutParams(layoutParams);
        pageIndicator = view.findViewById(R.id.pagedots);
        actionButton = view.findViewById(R.id.tvAction);
        titleView = view.findViewById(R.id.tvTitle);


        // Only the close button and the action button use this listener directly. Page views reach
        // onClick through the adapter's listener.
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        try
        {
            pageIndicator.setVisibility(host.inAppNotificationsArray.length() > 1 ? View.VISIBLE : View.GONE);
            InAppNotificationAdapter adapter = new InAppNotificationAdapter(host, this);
            adapter.setOnClickListener(this);
            adapter.setItems(host.inAppNotificationsArray);
            viewPager.setAdapter(adapter);

            actionButton.setOnClickListener(this);

            pageIndicator.setViewPager(viewPager);
            // onPageSelected does not fire for the page shown at start, so page 0 is marked read
            // and shown explicitly after this block.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                {

                }

                @Override
                public void onPageSelected(int position)
                {

                    try
                    {
                        pageIndicator.setCurrentItem(position);

                        // Mark the notification as read
                        markNotificationRead(adapter.getItems().getJSONObject(position).optString("transactionid"));
                        showNotificationAt(position);
                    }
                    catch (Exception e)
                    {
                        TraceUtils.logException(e);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state)
                {

                }
            });

            // Mark the notification as read
            markNotificationRead(adapter.getItems().getJSONObject(0).optString("transactionid"));


            // Show the first notification details.
            showNotificationAt(0);
        }
        catch (Exception e)
        {
            TraceUtils.logException(e);
        }

    }

    /**
     * The object is only stored; nothing in this class reads it back.
     */
    public void setObject(Object object)
    {
        this.pendingObject = object;
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the activity's state is
     * saved does not throw. Any other failure is logged.
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag)
    {
        try
        {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
        catch (Exception e)
        {
            TraceUtils.logException(e);
        }
    }

    /**
     * Returns true whenever the host array has entries, even if re-showing fails and is only
     * logged. With no entries it dismisses and returns false. The lookup uses the class name as
     * tag, so the dialog must have been added under that tag. A strict commit is used only while
     * the app reports its activity visible.
     */
    public boolean showDialog()
    {
        try
        {
            if (host.inAppNotificationsArray.length() > 0)
            {

                try
                {
                    FragmentTransaction fragmentTransaction = host.getSupportFragmentManager().beginTransaction();

                    NotificationDialog fragment = (NotificationDialog) host.getSupportFragmentManager().findFragmentByTag(getClass().getName());
                    if (fragment.isAdded())
                    {
                        getDialog().show();
                        fragmentTransaction.show(fragment);
                    }

                    if (((OoredooApp) host.getApplicationContext()).getIsInterestingActivityVisible())
                    {
                        fragmentTransaction.commit();
                    }
                    else
                    {
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }
                catch (Exception e)
                {
                    TraceUtils.logException(e);
                }

                return true;
            }
            else
            {
                dismissAllowingStateLoss();
            }
        }
        catch (Exception e)
        {
            TraceUtils.logException(e);
        }

        return false;
    }
}

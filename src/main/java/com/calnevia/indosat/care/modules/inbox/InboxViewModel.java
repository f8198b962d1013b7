/*
 * Connects CleverTap's app inbox and the app's notification endpoints to the inbox screen.
 * initCleverTap registers this view model as the inbox listener. Each inbox initialize or update
 * callback runs loadInboxMessages, which flattens every CTInboxMessage through buildInboxItem and
 * parseNotificationContent and posts the array to cleverTapNotificationsList. The request methods
 * start HTTPPostTask calls tagged with the request-code constants. Five of them report to a
 * handler the caller passes in; delete-all reports to this object and sets
 * liveDataAllNotificationsDeleted. Multi-delete reads deleteMultipleList, which the caller fills
 * first, and the sort helpers order items newest first and then unread first.
 */
package com.calnevia.indosat.care.modules.inbox;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.clevertap.android.sdk.CTInboxListener;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class InboxViewModel extends ViewModel implements CTInboxListener, IRequestHandler {

    /**
     * Request codes passed to HTTPPostTask.initRequest; onFinish compares its first argument
     * against them to tell which request finished.
     */
    public static final int GET_NOTIFICATIONS = 1;
    public static final int UPDATE_NOTIFICATION_STATUS = 2;
    public static final int DELETE_SINGLE_NOTIFICATION = 3;
    public static final int DELETE_MULTIPLE_NOTIFICATIONS = 4;
    public static final int DELETE_ALL_NOTIFICATIONS = 5;
    public static final int GET_HISTORY_DETAILS = 6;

    /**
     * Dialog ids handed to the popup helpers. They reuse the numbers 1 and 2 of the request codes
     * but are compared only within dialog callbacks.
     */
    public static final int DIALOG_DELETE_ALL_NOTIFICATIONS = 1;
    public static final int DIALOG_FAILED_TO_LOAD = 2;

    /**
     * Selected items keyed by string. requestMultipleNoificationsDelete copies the entries whose
     * msg_type is not "inbox" into deleteInboxSelectedItemList. Nothing in this view model clears
     * either map, so entries persist across calls.
     */
    public final Map<String, JSONObject> deleteMultipleList = new HashMap<String, JSONObject>();
    public final Map<String, JSONObject> deleteInboxSelectedItemList = new HashMap<>();
    /**
     * Static, so the value is shared by every instance and outlives any single view model.
     */
    public static String currentInboxCategory = "";
    public CleverTapAPI mCleverTapAPI;
    /**
     * Written with postValue by loadInboxMessages, so it may be updated from a background thread
     * such as an inbox callback.
     */
    public MutableLiveData<JSONArray> cleverTapNotificationsList = new MutableLiveData<>();
    public MutableLiveData<Boolean> liveDataAllNotificationsDeleted = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFirstTabInitiated = new MutableLiveData<>();
    public MutableLiveData<Boolean> updateAllTab = new MutableLiveData<>();


    /**
     * Only requestNotificationDeleteAll passes this object as handler, so only that code is acted
     * on. The response object and the boolean are ignored, and true is posted whenever the code
     * matches.
     */
    @Override
    public void onFinish(int i, Object o, boolean b) {
        if (i == DELETE_ALL_NOTIFICATIONS) {
            liveDataAllNotificationsDeleted.postValue(true);
        }
    }

    /**
     * Errors are dropped, so a failed delete-all leaves liveDataAllNotificationsDeleted unchanged.
     */
    @Override
    public void onError(int i, String s) {

    }

    /**
     * The listener and inbox are set up only when getmCleverTapAPI() returns an instance, if need
     * be after initializeCleverTap().
     * Any exception is logged and not rethrown.
     */
    public void initCleverTap(MyIM3 im3) {
        // A null instance triggers one initializeCleverTap attempt and a second read. If that
        // still yields null, no listener is registered and the inbox callbacks will not call
        // loadInboxMessages.
        try {
            mCleverTapAPI = im3.getmCleverTapAPI();
            if (mCleverTapAPI == null) {
                im3.initializeCleverTap();
                mCleverTapAPI = im3.getmCleverTapAPI();
            }

            if (mCleverTapAPI != null) {
                // The listener is set before initializeInbox so that the inboxDidInitialize
                // callback reaches this object.
                mCleverTapAPI.setCTNotificationInboxListener(this);
                mCleverTapAPI.initializeInbox();
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Both callbacks rebuild the whole list rather than applying a diff.
     */
    @Override
    public void inboxDidInitialize() {
        TraceUtils.logE("INBOX", "INBOX: inboxDidInitialize");
        loadInboxMessages();
    }

    @Override
    public void inboxMessagesDidUpdate() {
        TraceUtils.logE("INBOX", "INBOX: inboxMessagesDidUpdate");
        loadInboxMessages();
    }

    public final void loadInboxMessages() {
        try {
            // If initCleverTap has not set mCleverTapAPI, this call throws a NullPointerException.
            // The catch logs it and nothing is posted. The count is only logged.
            int count = mCleverTapAPI.getInboxMessageCount();
            TraceUtils.logE("INBOX", "INBOX: getInboxData count: " + count);


            ArrayList<CTInboxMessage> inboxItems = mCleverTapAPI.getAllInboxMessages();
            JSONArray inboxArray = new JSONArray();

            for (CTInboxMessage message : inboxItems) {
                TraceUtils.logE("INBOX CT INFO", "INBOX CT INFO: " + message);
                JSONObject mJsonObject = buildInboxItem(message);

                inboxArray.put(mJsonObject);

            }
            // An empty inbox still posts an empty array, so observers are notified.
            cleverTapNotificationsList.postValue(inboxArray);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Always sets msg_type "inbox", id and created_on. The remaining fields are set only when the
     * data holds msg.content as an array. Each content entry rewrites the same keys, so the last
     * one wins: with titles "A" then "B", title ends as "B". An item without content has no status
     * key, and sortByUnreadStatus treats that as unread.
     */
    public final JSONObject buildInboxItem(CTInboxMessage message) {
        JSONObject finalJsonObject = new JSONObject();
        try {
            finalJsonObject.put("msg_type", "inbox");
            finalJsonObject.put("id", message.getMessageId());
            // The fixed-width, zero-padded pattern makes plain string comparison in sortByDate
            // match chronological order.
            finalJsonObject.put("created_on", DateTimeUtils.getDateStringFromLong(message.getDate(), "yyyy-MM-dd HH:mm:ss.SSS"));

            TraceUtils.logE("Inbox content:", "Inbox content: " + message.getInboxMessageContents());
            JSONArray mJSONArray = null;
            JSONObject mCustomContent;
            JSONObject mCustomDataObj = message.getData();

            if (mCustomDataObj != null) {

                TraceUtils.logE("JSON CT DATA", "JSON CT DATA: " + mCustomDataObj.toString());

                // has plus getJSONObject throws when "msg" exists but is not an object. The catch
                // then returns the object with only msg_type, id and created_on.
                mCustomContent = mCustomDataObj.has("msg") ? mCustomDataObj.getJSONObject("msg") : null;
                if (mCustomContent != null) {
                    if (mCustomContent.has("content")) {
                        mJSONArray = mCustomContent.getJSONArray("content");
                    }

                    if (mJSONArray != null) {

                        for (int i = 0; i < mJSONArray.length(); i++) {
                            JSONObject mJSONItem = mJSONArray.getJSONObject(i);
                            JSONObject mFinalItem = parseNotificationContent(mJSONItem);

                            // optString gives "" when parseNotificationContent found no message.
                            String msg = mFinalItem.optString("message");
                            // Both entities are unescaped only when "&lt;" occurs; a message
                            // containing only "&gt;" is left as is.
                            if (msg.contains("&lt;")) {
                                msg = msg.replace("&lt;", "<");
                                msg = msg.replace("&gt;", ">");
                            }
                            finalJsonObject.put("summary", msg);
                            finalJsonObject.put("title", mFinalItem.optString("title"));
                            finalJsonObject.put("url", mFinalItem.optString("url"));
                            finalJsonObject.put("external", mFinalItem.optString("external"));
                            finalJsonObject.put("buttontext", mFinalItem.optString("buttontext"));
                            // "V" marks a read message and "U" an unread one; sortByUnreadStatus
                            // relies on "V".
                            finalJsonObject.put("status", message.isRead() ? "V" : "U");
                            finalJsonObject.put("type", mFinalItem.optString("type"));
                            finalJsonObject.put("category", mFinalItem.optString("category"));
                            finalJsonObject.put("icon", mFinalItem.optString("icon"));
                            finalJsonObject.put("image", mFinalItem.optString("image"));
                        }
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return finalJsonObject;
    }

    /**
     * Reads title.text, message.text, action.url.android.text and the kv data of the first action
     * link. A kv value may be a single object, which is wrapped into an array, or an array. Each
     * kv entry rewrites every key through optString, so a present but empty kv field blanks the
     * url taken from action.url. For example, android text "x" followed by a kv entry without url
     * gives url "". On an exception, the fields filled so far are returned.
     */
    public final JSONObject parseNotificationContent(JSONObject mJSONItem) {
        JSONObject finalJson = new JSONObject();
        try {
            // A "title" or "message" that is not an object makes getJSONObject throw. Everything
            // parsed after that point is lost.
            JSONObject mTitleObject = mJSONItem.has("title") ? mJSONItem.getJSONObject("title") : null;
            if (mTitleObject != null) {
                finalJson.put("title", mTitleObject.has("text") ? mTitleObject.getString("text") : "");
            }

            JSONObject mMessageObject = mJSONItem.has("message") ? mJSONItem.getJSONObject("message") : null;
            if (mMessageObject != null) {
                finalJson.put("message", mMessageObject.has("text") ? mMessageObject.getString("text") : "");
            }

            JSONObject mActionObject = mJSONItem.has("action") ? mJSONItem.getJSONObject("action") : null;
            if (mActionObject != null) {
                // optJSONObject returns null for a missing or non-object value, so this path never
                // throws, unlike the has/getJSONObject lookups above.
                JSONObject mURLObject = mActionObject.optJSONObject("url");
                if (mURLObject != null) {
                    JSONObject mAndroidObject = mURLObject.optJSONObject("android");
                    if (mAndroidObject != null) {
                        finalJson.put("url", mAndroidObject.optString("text"));
                    }
                }

                JSONArray mLinksArray = mActionObject.optJSONArray("links");
                // Only the first link is read; further links are ignored.
                if (mLinksArray != null && mLinksArray.length() > 0) {
                    JSONObject mLinksObject = mLinksArray.optJSONObject(0);
                    if (mLinksObject != null) {
                        JSONArray mKVArray = new JSONArray();
                        if (mLinksObject.has("kv")) {
                            Object mKVObject = mLinksObject.get("kv");
                            if (mKVObject instanceof JSONObject) {
                                mKVArray.put(mKVObject);
                            } else if (mKVObject instanceof JSONArray) {
                                // A kv value of any other type leaves the empty array, and the
                                // loop below does nothing.
                                mKVArray = (JSONArray) mKVObject;
                            }
                        }

                        for (int k = 0; k < mKVArray.length(); k++) {

                            JSONObject mKVItem = mKVArray.optJSONObject(k);
                            if (mKVItem != null) {
                                finalJson.put("url", mKVItem.optString("url"));
                                finalJson.put("external", mKVItem.optString("external"));
                                finalJson.put("buttontext", mKVItem.optString("buttontext"));
                                finalJson.put("type", mKVItem.optString("type"));
                                finalJson.put("icon", mKVItem.optString("icon"));
                                finalJson.put("image", mKVItem.optString("image"));
                                finalJson.put("category", mKVItem.optString("category"));

                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return finalJson;
    }


    /**
     * Returns null when the strings settings are missing or empty, so callers must handle null.
     * Otherwise it takes info.notification_category, picks the array keyed by the lower-cased
     * getLCode() value, and orders it with Utils.sortItemsByOrder.
     */
    public ArrayList<JSONObject> getInboxCategories(MyIM3 myim3) {
        JSONObject stringsObj = GlobalSettings.getInstance().getStringsObj();
        if (stringsObj == null || stringsObj.length() == 0) {
            return null;
        }
        JSONObject objInfo = Utils.getJSONObject(stringsObj, "info");
        JSONObject notObj = Utils.getJSONObject(objInfo, "notification_category");
        return Utils.sortItemsByOrder(Utils.getJSONArray(notObj, myim3.getLCode().toLowerCase()));
    }

    /**
     * An invalid context returns silently. A null or empty categoryGroup omits the key, so the
     * body is just "{}". The progress indicator is always disabled.
     */
    public void requestNotifications(Context context, String categoryGroup, IRequestHandler iHandler) {
        if (Utils.isInValidContext(context)) {
            return;
        }
        try {
            JSONObject dataObj = new JSONObject();
            if (!Utils.isNullOrEmpty(categoryGroup)) {
                dataObj.put("category_group", categoryGroup);
            }
            HTTPPostTask mTask = new HTTPPostTask(context, iHandler);
            mTask.disableProgress();
            mTask.initRequest(GET_NOTIFICATIONS, "getnotifications", dataObj.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * An invalid context or empty id returns without starting a request, so iHandler receives no
     * callback. The status string is forwarded unchanged.
     */
    public void requestNotificationUpdate(Context context, String id, String status, boolean hideProgress, IRequestHandler iHandler) {
        if (Utils.isInValidContext(context)) {
            return;
        }
        if (Utils.isNullOrEmpty(id)) {
            return;
        }
        try {
            JSONObject dataObj = new JSONObject();
            dataObj.put("action", "update");
            dataObj.put("id", id);
            dataObj.put("status", status);
            HTTPPostTask mTask = new HTTPPostTask(context, iHandler);
            if (hideProgress) {
                mTask.disableProgress();
            }
            mTask.initRequest(UPDATE_NOTIFICATION_STATUS, "notificationupdate", dataObj.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Sends action "update" to the notificationdelete endpoint. Unlike requestNotificationUpdate,
     * the progress indicator is left on.
     */
    public void requestNotificationSingleDelete(Context context, String id, String status, IRequestHandler iHandler) {
        if (Utils.isInValidContext(context)) {
            return;
        }
        if (TextUtils.isEmpty(id)) {
            return;
        }
        try {
            JSONObject dataObj = new JSONObject();
            dataObj.put("action", "update");
            dataObj.put("id", id);
            dataObj.put("status", status);
            HTTPPostTask mTask = new HTTPPostTask(context, iHandler);

            mTask.initRequest(DELETE_SINGLE_NOTIFICATION, "notificationdelete", dataObj.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void requestMultipleNoificationsDelete(Context context, IRequestHandler iHandler) {
        if (Utils.isInValidContext(context)) {
            return;
        }

        // An empty selection sends nothing and calls nothing back.
        if (!deleteMultipleList.isEmpty()) {
            try {
                JSONObject dataObj = new JSONObject();
                dataObj.put("action", "update");
                for (String key : deleteMultipleList.keySet()) {
                    JSONObject mJSONObject = deleteMultipleList.get(key);
                    if (!mJSONObject.optString("msg_type").equalsIgnoreCase("inbox")) {
                        deleteInboxSelectedItemList.put(key, mJSONObject);
                    }
                }
                // Sized to the accumulated map, which can still hold entries from earlier calls.
                // Entries without a transaction id leave trailing null slots.
                String[] arrayTransactionIDS = new String[deleteInboxSelectedItemList.size()];

                int totalItem = 0;
                // i advances only for entries with a transaction id, so the filled slots stay
                // contiguous at the start of the array.
                int i = 0;
                for (String key : deleteInboxSelectedItemList.keySet()) {
                    JSONObject mJSONObject = deleteInboxSelectedItemList.get(key);
                    // Only entries with a non-empty transactionid are collected; the rest take no
                    // slot.
                    if (!mJSONObject.optString("msg_type").equalsIgnoreCase("inbox") && !Utils.isNullOrEmpty(mJSONObject.optString("transactionid"))) {
                        arrayTransactionIDS[i] = mJSONObject.optString("transactionid");
                        totalItem += 1;
                        i += 1;
                    }

                }
                // When no entry has a transaction id, no request is sent and iHandler is not
                // called.
                if (totalItem == 0) {
                    return;
                }
                // For example, selected entries A (msg_type "inbox"), B (transactionid "11"), C
                // (transactionid "22") and D (no transactionid). A is dropped, the array has 3
                // slots, 2 are filled, and copyOf trims it to two ids. The result is "11,22" or
                // "22,11", because HashMap iteration order is unspecified.
                String result = TextUtils.join(",", Arrays.copyOf(arrayTransactionIDS, totalItem));
                dataObj.put("id", result);
                dataObj.put("status", "D");
                new HTTPPostTask(context, iHandler).initRequest(DELETE_MULTIPLE_NOTIFICATIONS, "notificationdelete", dataObj.toString());
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    /**
     * Requests deletion of all notifications; the result is reported back to this view model.
     */
    public void requestNotificationDeleteAll(Context context) {
        // The body is an empty JSON object. Passing this as the handler routes completion to
        // onFinish and then to liveDataAllNotificationsDeleted.
        if (Utils.isInValidContext(context)) {
            return;
        }
        try {
            JSONObject dataObj = new JSONObject();
            new HTTPPostTask(context, this).initRequest(DELETE_ALL_NOTIFICATIONS, "notificationsdeleteall", dataObj.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Sends the id under "transid" and tags the request GET_HISTORY_DETAILS, so the handler can
     * tell this response apart from the notification requests.
     */
    public void getTransactionDetails(Context context, String id, IRequestHandler iHandler) {
        if (Utils.isInValidContext(context)) {
            return;
        }
        if (Utils.isNullOrEmpty(id)) {
            return;
        }
        try {
            JSONObject dataObj = new JSONObject();
            dataObj.put("transid", id);
            HTTPPostTask mTask = new HTTPPostTask(context, iHandler);
            mTask.initRequest(GET_HISTORY_DETAILS, "historydetails", dataObj.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Passes DIALOG_DELETE_ALL_NOTIFICATIONS as the dialog id so iCallback can tell which popup
     * was answered.
     */
    public void showDeleteAllPopup(MyIM3 myim3, IDialogCallbacks iCallback) {
        if (Utils.isInValidContext(myim3)) {
            return;
        }

        myim3.showCustomBottomPopup(DIALOG_DELETE_ALL_NOTIFICATIONS, "", R.drawable.ic_dialog_question,
                myim3.getResources().getString(R.string.dan),
                myim3.getResources().getString(R.string.aysywtdan), "", -1,
                myim3.getResources().getString(R.string.oydanycgtb),
                "", -1,
                myim3.getResources().getString(R.string.cancel1),
                myim3.getResources().getString(R.string.ydan), null, iCallback);
    }

    /**
     * Passes DIALOG_FAILED_TO_LOAD as the dialog id so iCallback can tell which popup was
     * answered.
     */
    public void showFailedToLoadPopup(MyIM3 myim3, IDialogCallbacks iCallback) {
        if (Utils.isInValidContext(myim3)) {
            return;
        }

        myim3.showCustomPopUp(R.drawable.ic_dialog_info, myim3.getResources().getString(R.string.oftlc),
                myim3.getResources().getString(R.string.aeoltc),
                DIALOG_FAILED_TO_LOAD, myim3.getResources().getString(R.string.tryagian),
                myim3.getResources().getString(R.string.return1),
                iCallback, null);
    }

    /**
     * A null input gives a new empty array. Items are ordered by descending created_on string, so
     * items with no created_on ("") come last. If any element is not an object, getJSONObject
     * throws and the input array is returned unsorted.
     */
    public JSONArray sortByDate(JSONArray mJSONArray) {
        if (mJSONArray == null) {
            return new JSONArray();
        }
        try {
            JSONArray newArray = new JSONArray();
            List<JSONObject> jsons = new ArrayList<>();
            for (int i = 0; i < mJSONArray.length(); i++) {
                jsons.add(mJSONArray.getJSONObject(i));
            }
            // newest first
            Collections.sort(jsons, (first, second) -> second.optString("created_on").compareTo(first.optString("created_on")));
            for (int i = 0; i < mJSONArray.length(); i++) {
                newArray.put(jsons.get(i));
            }
            return newArray;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return mJSONArray;
    }

    /**
     * Boolean.compare puts false before true, so every item whose status is not "V" comes before
     * the read items. That includes "U" and a missing status. For example, statuses V, U, V, U
     * become U, U, V, V. Failure returns the input unchanged.
     */
    public JSONArray sortByUnreadStatus(JSONArray mJSONArray) {
        if (mJSONArray == null) {
            return new JSONArray();
        }
        try {
            JSONArray newArray = new JSONArray();
            List<JSONObject> jsons = new ArrayList<>();
            for (int i = 0; i < mJSONArray.length(); i++) {
                jsons.add(mJSONArray.getJSONObject(i));
            }
            // unread items first; the sort is stable, so the date order is kept within each group
            Collections.sort(jsons, (first, second) -> Boolean.compare(
                    "V".equalsIgnoreCase(first.optString("status")),
                    "V".equalsIgnoreCase(second.optString("status"))));
            for (int i = 0; i < mJSONArray.length(); i++) {
                newArray.put(jsons.get(i));
            }
            return newArray;
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return mJSONArray;
    }


    /**
     * The date sort must run first. Reversing the two steps would let the date order break up the
     * unread group. sortByDate turns null into an empty array, and an empty result returns early.
     */
    public JSONArray sortInboxItems(JSONArray mJSONArray) {
        JSONArray listByDate = sortByDate(mJSONArray);
        if (listByDate.length() == 0) return listByDate;

        JSONArray listByUnreadMessages = sortByUnreadStatus(listByDate);
        return listByUnreadMessages;
    }
}

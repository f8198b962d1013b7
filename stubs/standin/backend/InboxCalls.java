// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The inbox calls: each number's messages, in InboxListData's keys. A number's
 * inbox opens with a welcome message, and gets one for each thing its line did
 * (StandInServer.User.transactions: purchases, reloads, transfers, ...) when the inbox is next
 * read, under the transaction's id. A message is read (status V) or deleted by its id (transactionid),
 * one or all at once. getTransDetails ({"transid"}) gives the line's transaction of that id in the
 * inbox detail's keys (InboxDetailObject's Transaction), also as the one item of "transactions"
 * (TransactionObject's readers ask the same call).
 */
final class InboxCalls implements StandInServer.Calls {

    /** A number's messages, oldest first, and how many of its line's transactions they tell of. */
    private static final class Inbox {
        final List<JsonObject> messages = new ArrayList<>();
        int transactionsTold;
    }

    private final StandInServer mServer;
    private final Map<String, Inbox> mInboxes = new HashMap<>();

    InboxCalls(StandInServer aServer) {
        mServer = aServer;
    }

    @Override
    public void keys(Map<String, String> aKeys) {
        aKeys.put("/notifications/list/v2", "inboxNotification");
        aKeys.put("/notifications/update", "notificationupdate");
        aKeys.put("/notifications/delete", "notificationdelete");
        aKeys.put("/notifications/deleteall", "notificationsdeleteall");
        aKeys.put("/notifications/readall", "readAllNotification");
        aKeys.put("/transaction/getbyid", "getTransDetails");
    }

    @Override
    public JsonObject answer(StandInServer.Call aCall) {
        switch (aCall.key) {
            case "inboxNotification":
            case "notificationupdate":
            case "notificationdelete":
            case "notificationsdeleteall":
            case "readAllNotification":
            case "getTransDetails":
                break;
            default:
                return null;
        }
        if (aCall.user == null) {
            return mServer.error(10002, "Your session has expired, please sign in again");
        }
        if (aCall.key.equals("getTransDetails")) {
            return transaction(aCall.user, StandInServer.text(aCall.request, "transid"));
        }
        Inbox lInbox = inboxOf(aCall.user);
        String lId = StandInServer.text(aCall.request, "id");
        switch (aCall.key) {
            case "inboxNotification": {
                JsonArray lList = new JsonArray();
                for (int i = lInbox.messages.size() - 1; i >= 0; i--) {
                    lList.add(lInbox.messages.get(i));
                }
                return mServer.ok("Success", lList);
            }
            case "notificationupdate": {
                JsonObject lMessage = find(lInbox, lId);
                if (lMessage == null) {
                    return mServer.error(1, "No such message");
                }
                lMessage.addProperty("status", StandInServer.text(aCall.request, "status"));
                return mServer.ok("Updated", null);
            }
            case "notificationdelete": {
                JsonObject lMessage = find(lInbox, lId);
                if (lMessage == null) {
                    return mServer.error(1, "No such message");
                }
                lInbox.messages.remove(lMessage);
                StandInServer.log("notificationdelete: " + aCall.user.msisdn + " deleted " + lId);
                return mServer.ok("Deleted", null);
            }
            case "notificationsdeleteall":
                lInbox.messages.clear();
                return mServer.ok("Deleted", null);
            default:
                lInbox.messages.forEach(lMessage -> lMessage.addProperty("status", "V"));
                return mServer.ok("Updated", null);
        }
    }

    private static JsonObject find(Inbox aInbox, String aId) {
        for (JsonObject lMessage : aInbox.messages) {
            if (lMessage.get("transactionid").getAsString().equals(aId)) {
                return lMessage;
            }
        }
        return null;
    }

    /** The number's inbox, with a message for each transaction of its line not yet told. */
    private Inbox inboxOf(StandInServer.User aUser) {
        Inbox lInbox = mInboxes.get(aUser.msisdn);
        if (lInbox == null) {
            lInbox = new Inbox();
            mInboxes.put(aUser.msisdn, lInbox);
            lInbox.messages.add(message("Welcome", "Welcome, " + aUser.msisdn + ": your balance, quota and rewards are here.",
                    "info", System.currentTimeMillis()));
        }
        for (; lInbox.transactionsTold < aUser.transactions.size(); lInbox.transactionsTold++) {
            StandInServer.Transaction lDone = aUser.transactions.get(lInbox.transactionsTold);
            JsonObject lMessage = message(lDone.title, lDone.title + ": Rp" + lDone.amount, "transaction", lDone.time);
            lMessage.addProperty("transactionid", lDone.id);
            lInbox.messages.add(lMessage);
        }
        return lInbox;
    }

    /** The line's transaction of this id, in Transaction's keys; an error when the line has none. */
    private JsonObject transaction(StandInServer.User aUser, String aId) {
        for (StandInServer.Transaction lDone : aUser.transactions) {
            if (!lDone.id.equals(aId)) {
                continue;
            }
            JsonObject lItem = new JsonObject();
            lItem.addProperty("tid", lDone.id);
            lItem.addProperty("productname", lDone.title);
            lItem.addProperty("transactiontype", lDone.type);
            lItem.addProperty("operationtype", lDone.type);
            lItem.addProperty("status", "SUCCESS");
            lItem.addProperty("msisdn", aUser.msisdn);
            lItem.addProperty("tomsisdn", aUser.msisdn);
            lItem.addProperty("price", String.valueOf(lDone.amount));
            lItem.addProperty("diplay_price", "Rp" + String.format(Locale.GERMANY, "%,d", lDone.amount));
            String lTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(lDone.time));
            lItem.addProperty("timestamp", lTime);
            lItem.addProperty("transdate", lTime);
            JsonObject lData = lItem.deepCopy();
            JsonArray lList = new JsonArray();
            lList.add(lItem);
            lData.add("transactions", lList);
            return mServer.ok("Success", lData);
        }
        return mServer.error(1, "No such transaction");
    }

    private JsonObject message(String aTitle, String aSummary, String aCategory, long aTime) {
        JsonObject lMessage = new JsonObject();
        lMessage.addProperty("transactionid", mServer.randomHex(8));
        lMessage.addProperty("status", "N");
        lMessage.addProperty("title", aTitle);
        lMessage.addProperty("summary", aSummary);
        lMessage.addProperty("catagory", aCategory);
        lMessage.addProperty("msg_type", "inbox");
        lMessage.addProperty("created_on", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT).format(new Date(aTime)));
        return lMessage;
    }
}

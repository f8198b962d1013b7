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
 * The account calls, from the stand-in's state:
 * <ul>
 * <li>the signed-in line's profile as updateProfile left it, and the verification of its e-mail:
 * getVerifyEmail mails (see {@link StandInServer#mailTo}) a link that holds a one-time code; following the
 * link ({@code /profile/verifyemail/confirm?code=}) marks the address verified when it is still the
 * profile's, and answers the app link that shows the outcome (emailverify, page verified or failed);</li>
 * <li>the numbers a line manages: addNumber and removeNumber take the transid of a code that the added or
 * removed number validated for that action (see StandInServer's validateOTP); getNumberList lists the line
 * (parent) and its numbers;</li>
 * <li>its devices (the sessions open for the number): getAllDevices, disconnectDevice (one other device),
 * disconnectAllDevice (every other one), each ending those sessions;</li>
 * <li>its connected partner apps (each line starts with the partner apps of {@link #PARTNERS} connected),
 * connectApps and connectRevoke;</li>
 * <li>the line's personal data consent: pdpConsent names its page (and reminds until it is given), pdpSubmit gives it;</li>
 * <li>the popups these pages ask before acting, in appinit's popup.json ({@link #popups()}).</li>
 * </ul>
 */
final class AccountCalls implements StandInServer.Calls {

    /** The app link the verification page hands on to (DeeplinkHandler reads its action and page). */
    static final String APP_LINK = "https://app.example/open?action=emailverify&page=";

    /** The partner apps a line can connect: id, name, home page. */
    private static final String[][] PARTNERS = {
        {"P01", "Music Stream", "https://music.example"},
        {"P02", "Game Club", "https://games.example"}};

    private final StandInServer mServer;
    /** Connected partner apps per number: partner id to when it was connected. */
    private final Map<String, Map<String, Long>> mConnected = new HashMap<>();
    /** E-mail verification codes: code to {msisdn, e-mail}. */
    private final Map<String, String[]> mEmailCodes = new HashMap<>();
    /** The numbers that gave their personal data consent. */
    private final java.util.Set<String> mConsented = new java.util.HashSet<>();

    AccountCalls(StandInServer aServer) {
        mServer = aServer;
    }

    @Override
    public void keys(Map<String, String> aKeys) {
        aKeys.put("/profile/get", "getProfile");
        aKeys.put("/profile/verifyemail", "getVerifyEmail");
        aKeys.put("/profile/verifyemail/confirm", "confirmEmail");
        aKeys.put("/primary/lines", "getNumberList");
        aKeys.put("/primary/addline", "addNumber");
        aKeys.put("/primary/removeline", "removeNumber");
        aKeys.put("/primary/removeline/v3", "removeNumberNew");
        aKeys.put("/account/alldevices", "getAllDevices");
        aKeys.put("/account/disconnectdevice", "disconnectDevice");
        aKeys.put("/account/disconnectall", "disconnectAllDevice");
        aKeys.put("/partner/list", "connectApps");
        aKeys.put("/partner/revoke", "connectRevoke");
        aKeys.put("/profile/connect", "socialConnect");
        aKeys.put("/profile/disconnect", "socialDisconnect");
        aKeys.put("/profile/pdpconsent", "pdpConsent");
        aKeys.put("/profile/pdp/submit", "pdpSubmit");
    }

    @Override
    public JsonObject answer(StandInServer.Call aCall) {
        if ("confirmEmail".equals(aCall.key)) {
            return confirmEmail(aCall.requestLine.replaceAll("^.*[?&]code=([^&\\s]*).*$", "$1"));
        }
        if (!SESSION_KEYS.contains(aCall.key)) {
            return null;
        }
        if (aCall.user == null) {
            return expired();
        }
        switch (aCall.key) {
            case "getProfile":
                JsonObject lProfile = profile(aCall.user);
                lProfile.addProperty("managenumber", !isManaged(aCall.user.msisdn));
                return mServer.ok("Success", lProfile);
            case "getVerifyEmail":
                return sendVerifyEmail(aCall.user, StandInServer.text(aCall.request, "email"));
            case "getNumberList":
                return numberList(aCall.user);
            case "addNumber":
            case "removeNumber":
            case "removeNumberNew":
                return changeNumbers(aCall);
            case "getAllDevices":
                return devices(aCall);
            case "disconnectDevice":
            case "disconnectAllDevice":
                return disconnect(aCall);
            case "connectApps":
                return connectedApps(aCall.user);
            case "pdpConsent":
                JsonObject lConsent = new JsonObject();
                lConsent.addProperty("reminder", !mConsented.contains(aCall.user.msisdn));
                lConsent.addProperty("webviewredirect", !mConsented.contains(aCall.user.msisdn));
                lConsent.addProperty("url", mServer.baseUrl() + "/pdp/consent");
                return mServer.ok("Success", lConsent);
            case "pdpSubmit":
                mConsented.add(aCall.user.msisdn);
                return mServer.ok("Consent recorded", null);
            case "socialConnect":
            case "socialDisconnect":
                return bindSocial(aCall);
            default:
                return revoke(aCall.user, StandInServer.text(aCall.request, "partnerid"));
        }
    }

    /** The keys of this area that need a signed-in line. */
    private static final List<String> SESSION_KEYS = List.of("getProfile", "getVerifyEmail", "getNumberList", "addNumber",
            "removeNumber", "removeNumberNew", "getAllDevices", "disconnectDevice", "disconnectAllDevice", "connectApps",
            "connectRevoke", "socialConnect", "socialDisconnect", "pdpConsent", "pdpSubmit");

    private JsonObject expired() {
        return mServer.error(10002, "Your session has expired, please sign in again");
    }

    /** The line's profile in ProfileData's keys (evf: 1 once its e-mail is verified; social: its bound accounts). */
    static JsonObject profile(StandInServer.User aUser) {
        JsonObject lData = new JsonObject();
        JsonObject lSocial = new JsonObject();
        aUser.profile.forEach((lName, lValue) -> {
            if (lName.startsWith("social.")) {
                JsonObject lAccount = new JsonObject();
                lAccount.addProperty("id", lValue.substring(0, lValue.indexOf(' ')));
                lAccount.addProperty("email", lValue.substring(lValue.indexOf(' ') + 1));
                lSocial.add(lName.substring("social.".length()), lAccount);
            } else {
                lData.addProperty(lName, lValue);
            }
        });
        lData.add("social", lSocial);
        lData.addProperty("mob", aUser.msisdn);
        lData.addProperty("utype", "PREPAID");
        lData.addProperty("userclass", "");
        lData.addProperty("cid", aUser.cid);
        lData.addProperty("managenumber", true);
        return lData;
    }

    private JsonObject sendVerifyEmail(StandInServer.User aUser, String aEmail) {
        if (aEmail.isEmpty() || !aEmail.equals(aUser.profile.get("email"))) {
            return mServer.error(1, "Please save this e-mail address in your profile first");
        }
        String lCode = mServer.randomHex(12);
        mEmailCodes.put(lCode, new String[] {aUser.msisdn, aEmail});
        mServer.mail(aEmail, "Verify your e-mail address: " + mServer.baseUrl() + "/profile/verifyemail/confirm?code=" + lCode);
        return mServer.ok("Verification e-mail sent", null);
    }

    private JsonObject confirmEmail(String aCode) {
        String[] lSent = mEmailCodes.remove(aCode);
        StandInServer.User lUser = lSent == null ? null : mServer.line(lSent[0]);
        boolean lVerified = lUser != null && lSent[1].equals(lUser.profile.get("email"));
        if (lVerified) {
            lUser.profile.put("evf", "1");
            StandInServer.log("confirmEmail: " + lSent[1] + " of " + lUser.msisdn + " verified");
        }
        JsonObject lData = new JsonObject();
        lData.addProperty("deeplink", APP_LINK + (lVerified ? "verified" : "failed"));
        return mServer.ok(lVerified ? "Your e-mail address is verified" : "This link is not valid", lData);
    }

    /** Whether another line manages this number. */
    private boolean isManaged(String aMsisdn) {
        return mServer.managerOf(aMsisdn) != null;
    }

    private static String name(StandInServer.User aUser) {
        return (aUser.profile.getOrDefault("fname", "") + " " + aUser.profile.getOrDefault("lname", "")).trim();
    }

    private static JsonObject numberItem(StandInServer.User aUser, boolean aParent) {
        JsonObject lItem = new JsonObject();
        lItem.addProperty("msisdn", aUser.msisdn);
        lItem.addProperty("parent", aParent);
        lItem.addProperty("serviceType", "PREPAID");
        lItem.addProperty("usertype", "PREPAID");
        lItem.addProperty("name", name(aUser));
        return lItem;
    }

    /** The line first (parent), then the numbers it manages, in ManageNumberData's keys. */
    private JsonObject numberList(StandInServer.User aUser) {
        JsonArray lList = new JsonArray();
        lList.add(numberItem(aUser, true));
        aUser.childLines.forEach(lChild -> lList.add(numberItem(mServer.line(lChild), false)));
        JsonObject lData = new JsonObject();
        lData.add("numberList", lList);
        return mServer.ok("Success", lData);
    }

    /** Adds or removes a managed number; the number's own code (its transid) proves the request. */
    private JsonObject changeNumbers(StandInServer.Call aCall) {
        StandInServer.User lUser = aCall.user;
        String lChild = StandInServer.text(aCall.request, "childmsisdn");
        lChild = lChild.startsWith("0") ? "62" + lChild.substring(1) : lChild;
        boolean lAdd = "addNumber".equals(aCall.key);
        if (!"removeNumberNew".equals(aCall.key)) {
            String lVerified = mServer.verified(StandInServer.text(aCall.request, "transid"), lAdd ? "addnumber" : "removenumber");
            if (!lChild.equals(lVerified)) {
                return mServer.error(1, "Please confirm the number with the code sent to it");
            }
        }
        if (lAdd) {
            if (lChild.equals(lUser.msisdn) || lUser.childLines.contains(lChild) || isManaged(lChild)) {
                return mServer.error(1, "This number is already managed");
            }
            lUser.childLines.add(lChild);
            mServer.line(lChild);
            StandInServer.log("addNumber: " + lUser.msisdn + " manages " + lChild);
            return mServer.ok("Number added", null);
        }
        if (!lUser.childLines.remove(lChild)) {
            return mServer.error(1, "This number is not one of yours");
        }
        StandInServer.log("removeNumber: " + lUser.msisdn + " no longer manages " + lChild);
        return mServer.ok("Number removed", null);
    }

    /** The id the app knows a device (session) by: not its token. */
    private static String deviceId(StandInServer.Session aSession) {
        return Integer.toHexString(aSession.tokenId.hashCode());
    }

    private JsonObject devices(StandInServer.Call aCall) {
        SimpleDateFormat lDay = new SimpleDateFormat("EEEE", Locale.US);
        SimpleDateFormat lDate = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        SimpleDateFormat lHour = new SimpleDateFormat("HH:mm", Locale.US);
        JsonArray lList = new JsonArray();
        for (StandInServer.Session lSession : mServer.sessionsOf(aCall.user.msisdn)) {
            Date lSince = new Date(lSession.since);
            JsonObject lDevice = new JsonObject();
            lDevice.addProperty("name", lSession.device.isEmpty() || "null".equals(lSession.device)
                    ? "Unknown device" : lSession.device);
            lDevice.addProperty("id", deviceId(lSession));
            lDevice.addProperty("logindevice", lSession == aCall.session);
            lDevice.addProperty("loginday", lDay.format(lSince));
            lDevice.addProperty("logindate", lDate.format(lSince));
            lDevice.addProperty("loginhour", lHour.format(lSince));
            lDevice.addProperty("secondarynumber", "");
            lDevice.addProperty("location", "");
            lList.add(lDevice);
        }
        JsonObject lData = new JsonObject();
        lData.add("device_information", lList);
        lData.add("info", new JsonObject());
        return mServer.ok("Success", lData);
    }

    /** Ends the named other device's session, or every other one; the caller's own stays. */
    private JsonObject disconnect(StandInServer.Call aCall) {
        String lId = StandInServer.text(aCall.request, "deviceid");
        List<StandInServer.Session> lEnded = new ArrayList<>();
        for (StandInServer.Session lSession : mServer.sessionsOf(aCall.user.msisdn)) {
            if (lSession != aCall.session && ("disconnectAllDevice".equals(aCall.key) || deviceId(lSession).equals(lId))) {
                lEnded.add(lSession);
            }
        }
        if (lEnded.isEmpty()) {
            return mServer.error(1, "No such device is signed in");
        }
        lEnded.forEach(lSession -> mServer.endSession(lSession.tokenId));
        StandInServer.log(aCall.key + ": " + aCall.user.msisdn + " signed out on " + lEnded.size() + " device(s)");
        JsonObject lSuccess = new JsonObject();
        lSuccess.addProperty("image", "");
        lSuccess.addProperty("title", "Signed out");
        lSuccess.addProperty("description", lEnded.size() + " device(s) signed out");
        lSuccess.addProperty("gotit_button_title", "Got it");
        JsonObject lInfo = new JsonObject();
        lInfo.add("success", lSuccess);
        JsonObject lData = new JsonObject();
        lData.add("info", lInfo);
        return mServer.ok("Success", lData);
    }

    private Map<String, Long> connected(StandInServer.User aUser) {
        return mConnected.computeIfAbsent(aUser.msisdn, lMsisdn -> {
            Map<String, Long> lApps = new HashMap<>();
            for (String[] lPartner : PARTNERS) {
                lApps.put(lPartner[0], System.currentTimeMillis());
            }
            return lApps;
        });
    }

    private JsonObject connectedApps(StandInServer.User aUser) {
        SimpleDateFormat lFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        JsonArray lList = new JsonArray();
        Map<String, Long> lApps = connected(aUser);
        for (String[] lPartner : PARTNERS) {
            if (lApps.containsKey(lPartner[0])) {
                JsonObject lApp = new JsonObject();
                lApp.addProperty("partnerid", lPartner[0]);
                lApp.addProperty("partnername", lPartner[1]);
                lApp.addProperty("homepageurl", lPartner[2]);
                lApp.addProperty("connected_since", lFormat.format(new Date(lApps.get(lPartner[0]))));
                lApp.addProperty("imageurl", "");
                lApp.addProperty("userid", aUser.cid);
                lApp.addProperty("client_id", lPartner[0].toLowerCase(Locale.US));
                lApp.addProperty("username", name(aUser));
                lList.add(lApp);
            }
        }
        return mServer.ok("Success", lList);
    }

    private JsonObject revoke(StandInServer.User aUser, String aPartnerId) {
        if (connected(aUser).remove(aPartnerId) == null) {
            return mServer.error(1, "This app is not connected");
        }
        StandInServer.log("connectRevoke: " + aUser.msisdn + " revoked " + aPartnerId);
        return mServer.ok("Access revoked", null);
    }

    /**
     * Binds the social account the app's social SDK signed in (socialtype, socialid, emailid) to the line,
     * or unbinds it (socialtype); the profile's social part shows it. Kept in the profile as "social.type".
     */
    private JsonObject bindSocial(StandInServer.Call aCall) {
        String lType = StandInServer.text(aCall.request, "socialtype");
        if (!lType.equals("google") && !lType.equals("facebook")) {
            return mServer.error(1, "Unknown social account");
        }
        if ("socialDisconnect".equals(aCall.key)) {
            if (aCall.user.profile.remove("social." + lType) == null) {
                return mServer.error(1, "This account is not bound");
            }
            return mServer.ok("Account unbound", null);
        }
        String lId = StandInServer.text(aCall.request, "socialid");
        if (lId.isEmpty()) {
            return mServer.error(1, "The social sign-in gave no account");
        }
        aCall.user.profile.put("social." + lType, lId.replace(' ', '_') + " " + StandInServer.text(aCall.request, "emailid"));
        return mServer.ok("Account bound", null);
    }

    /** The popups of these pages (popup.json), the same in English and Indonesian here. */
    static String popups() {
        return "{" + popup("removenumber", "Remove number", "Remove [NAME_NUMBER] from your numbers?", "Cancel", "Remove")
                + "," + popup("revokeaccess", "Revoke access", "[PARTNER] will no longer reach your account.", "Revoke", "Cancel")
                + "," + popup("deleteAccount", "Delete account", "Your account and its data will be deleted.", "Delete", "Cancel")
                + "," + popup("socialDisconnect", "Unbind account", "Unbind this account from your number?", "Unbind", "Cancel")
                + "," + popup("logout", "Log out", "Do you want to log out of this device?", "Log out", "Cancel")
                + "," + popup("logoutdevice", "Log out device", "Log out [DEVICE]?", "Log out", "Cancel")
                + "," + popup("logoutalldevice", "Log out all devices", "Log out every other device?", "Log out", "Cancel")
                + "," + popup("user_consent_policy_success", "Consent saved", "Thank you, your consent is recorded.", "OK", "")
                + "," + popup("user_consent_policy_failed", "Consent not saved", "Your consent could not be recorded.", "OK", "")
                + "}";
    }

    private static String popup(String aKey, String aTitle, String aDesc, String aPositive, String aNegative) {
        JsonObject lText = new JsonObject();
        lText.addProperty("icon", "");
        lText.addProperty("title", aTitle);
        lText.addProperty("desc", aDesc);
        lText.addProperty("desc2", "");
        lText.addProperty("positivebuttontitle", aPositive);
        lText.addProperty("negativebuttontitle", aNegative);
        JsonObject lPopup = new JsonObject();
        lPopup.add("en", lText);
        lPopup.add("id", lText);
        return "\"" + aKey + "\":" + lPopup;
    }
}

// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The anti-spam library's own calls: reports of a caller, each line's block list and the
 * spam list that the library downloads as a zipped CSV. The spam list holds the numbers the backend knows as
 * scam (category 1) or spam (2), with a name, or as unverified (3, with none); a reported number joins it under
 * the report's label (spam when the report gives none). Each change of the list raises its version, sent as the
 * download's ETag. The call records (CDRs) that the library sends after each call are kept per line; the call
 * summary of a period (today, this week, this month) counts them by the list's category (scam or spam) and hour,
 * with the line's reports and the calls from numbers on its block list. The library sends no SMS records (its
 * call records are of network and WhatsApp calls), so the SMS summary counts none. A caller's lookup answers from
 * the list (reports included). It also gives the app's protection page (with each plan's picture) and each line's
 * protection pack (pack info): the plus protection, with its expiry and grace expiry, that a line holds only once
 * bought (the stand-in sells none), to the app and, with the local list's caller overlays on, to the library.
 */
final class AntiSpamCalls implements StandInServer.Calls {

    /**
     * The protection page's modules (anti-spam-protection.json in the appinit files): the card of the line's
     * active plan (3594) that a basic or downgraded plan shows, whose [DATE] the app fills with a downgraded plan's
     * grace validity (a basic plan has no end date: none), so its description reads whole with or without it; and
     * the menu of the library's pages (3621, a data collection in {@link #PROTECTION_MENU}) that a plus plan shows.
     */
    static final String PROTECTION_PAGE = "{\"data\":[{\"id\":1,\"moduleid\":3594,\"ruleid\":\"ALL\",\"datatype\":\"text\","
            + "\"position\":1,\"meta\":{\"en\":{\"title\":\"Your protection plan\",\"description\":\"Active [DATE]\",\"icon\":\"\"},"
            + "\"id\":{\"title\":\"Paket perlindungan Anda\",\"description\":\"Aktif [DATE]\",\"icon\":\"\"}}},"
            + "{\"id\":2,\"moduleid\":3621,\"ruleid\":\"ALL\",\"datatype\":\"datacollection\",\"sourceid\":3621,"
            + "\"datasource\":\"anti-spam-protection-menu.json\",\"position\":2,\"meta\":{\"en\":{\"title\":\"More protection\"},"
            + "\"id\":{\"title\":\"Perlindungan lainnya\"}}}]}";

    /**
     * The protection menu's data collection (Item 3621): its rows open the library's call log and its settings
     * (where the blocked numbers are), by the mapping keys the protection page reads.
     */
    private static final String PROTECTION_MENU = "anti-spam-protection-menu.json";

    /**
     * The protection page's top picture of each plan, one plain colour each, by the key of appconfig.json's settings
     * (SettingsData) that names it: basic, downgraded, plus, and the one for any other plan.
     */
    private static final String PICTURES = "/antispam/picture/";
    private static final Map<String, Integer> PICTURE_COLOURS = Map.of("ANTI_PROTECTION_BASIC", 0xBBDEFB,
            "ANTI_PROTECTION_PLUS_DOWNGRADE", 0xFB8C00, "PLUSUSER_BG_IMAGE", 0xF000F0, "ANTI_PROTECTION", 0x546E7A);

    /** A number that the backend knows from the start, with its name and category. */
    static final String KNOWN_SPAMMER = "+6285700001111";
    /** A number that the backend knows from the start as unverified (category 3), with no name. */
    static final String KNOWN_UNVERIFIED = "+6285700002222";

    private final StandInServer mServer;
    /** The spam list: number to {first name, last name, category}. */
    private final Map<String, String[]> mSpamList = new LinkedHashMap<>();
    private int mListVersion = 1;
    /** Reports per reported number (as sent, without a plus). */
    private final Map<String, Integer> mReports = new HashMap<>();
    /** Each line's blocked numbers, by the line's msisdn. */
    private final Map<String, Set<String>> mBlocked = new HashMap<>();
    /** Each line's calls as its CDRs give them (the other party, the time the call landed), by the line's msisdn. */
    private final Map<String, List<CallRecord>> mCalls = new HashMap<>();
    /** Each reporting line's reports (the time of each), by the line's msisdn. */
    private final Map<String, List<Long>> mReportsBy = new HashMap<>();

    /** Each line's protection pack, {expiry, grace expiry} (ms), by the line's msisdn. */
    private final Map<String, long[]> mProtection = new HashMap<>();
    /** The protection pack's id and name. */
    private static final int PROTECTION_PACK_ID = 501;
    private static final String PROTECTION_PACK_NAME = "Spam protection plus";
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Each line's library token, by the line's msisdn. */
    private final Map<String, String> mTokens = new HashMap<>();
    /** The reasons a report may give: option id and text. */
    private static final String[][] REPORT_REASONS = {{"7", "Fraud"}, {"8", "Telemarketing"}};
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private record CallRecord(String caller, long landedAt) {
    }

    AntiSpamCalls(StandInServer aServer) {
        mServer = aServer;
        mSpamList.put(KNOWN_SPAMMER, new String[]{"Loan", "Offer", "2"});
        mSpamList.put(KNOWN_UNVERIFIED, new String[]{"", "", "3"});
        aServer.mAssets.put(PROTECTION_MENU, "data", "{\"en\":[" + protectionMenu("Call log", "Calls with their spam labels",
                "Settings", "Alerts and blocked numbers") + "],\"id\":[" + protectionMenu("Riwayat panggilan",
                "Panggilan dengan label spam", "Pengaturan", "Peringatan dan nomor diblokir") + "]}");
        aServer.mAssets.put("popup.json", "antispam_permission_settings_v2_android", "{\"en\":" + permissionSheet(
                "Permissions and settings", "Allow these for the full protection.", "Call log", "Label the calls in your log.",
                "Contacts", "Keep your contacts out of the spam labels.", "Display over other apps", "Show the caller as it rings.",
                "Caller ID", "Screen calls and reject blocked numbers.") + ",\"id\":" + permissionSheet(
                "Izin dan pengaturan", "Izinkan ini untuk perlindungan penuh.", "Riwayat panggilan", "Beri label panggilan di riwayatmu.",
                "Kontak", "Kontakmu tidak diberi label spam.", "Tampil di atas aplikasi lain", "Tampilkan penelepon saat berdering.",
                "ID penelepon", "Saring panggilan dan tolak nomor yang diblokir.") + "}");
    }

    /**
     * popup.json's "antispam_permission_settings_v2_android" (AntiProtectionPermissionSetting): the sheet of the
     * protection's permissions that its onboarding's permission row opens, an option for each (its key the
     * permission's, as the sheet's filter reads them).
     */
    private static String permissionSheet(String aTitle, String aSubtitle, String... aOptions) {
        String[] lKeys = {"call_log", "contact", "overlay", "caller_Id"};
        JsonArray lOptions = new JsonArray();
        for (int i = 0; i < lKeys.length; i++) {
            JsonObject lOption = new JsonObject();
            lOption.addProperty("icon", "");
            lOption.addProperty("title", aOptions[2 * i]);
            lOption.addProperty("desc", aOptions[2 * i + 1]);
            lOption.addProperty("key", lKeys[i]);
            lOptions.add(lOption);
        }
        JsonObject lSheet = new JsonObject();
        lSheet.addProperty("title", aTitle);
        lSheet.addProperty("subtitle", aSubtitle);
        lSheet.add("options", lOptions);
        return lSheet.toString();
    }

    /**
     * appconfig.json's "antispamonboarding_user_android_v2" (AntiSpamOnBoardingV2Object): the protection's
     * onboarding page (AntiSpamOnboardingFragmentV1, the home's "Anti-spam" link), a page for each plan (the line's
     * plan picks its own, the first one without a plan), with the terms and privacy links of desc1; a plus plan's
     * page holds the permission row that opens the permission sheet.
     */
    static String onboarding(String aBaseUrl) {
        JsonObject lPages = new JsonObject();
        lPages.add("en", onboardingPages(aBaseUrl, new String[]{"Spam protection", "Calls from numbers known as spam are"
                + " labelled as they ring.", "Spam protection plus", "Spam and scam calls are labelled as they ring, and you"
                + " block a caller in a tap.", "By going on you agree to the Terms and the Privacy Policy.", "Terms",
                "Privacy Policy", "Continue", "See the permissions the protection needs"}));
        lPages.add("id", onboardingPages(aBaseUrl, new String[]{"Perlindungan spam", "Panggilan dari nomor spam diberi"
                + " label saat berdering.", "Perlindungan spam plus", "Panggilan spam dan penipuan diberi label saat"
                + " berdering, dan penelepon diblokir dalam satu ketukan.", "Dengan lanjut kamu setuju dengan Ketentuan dan"
                + " Kebijakan Privasi.", "Ketentuan", "Kebijakan Privasi", "Lanjut", "Lihat izin yang dibutuhkan perlindungan"}));
        return lPages.toString();
    }

    /** The basic and plus pages of one language: basic and plus titles and texts, terms, its links, button, permission row. */
    private static JsonArray onboardingPages(String aBaseUrl, String[] aTexts) {
        JsonArray lPages = new JsonArray();
        String[] lPlans = {"ANTI_PROTECTION_BASIC", "ANTI_PROTECTION_PLUS"};
        for (int i = 0; i < lPlans.length; i++) {
            JsonObject lPage = new JsonObject();
            lPage.addProperty("icon", "");
            lPage.addProperty("plantype", lPlans[i]);
            lPage.addProperty("title", aTexts[2 * i]);
            lPage.addProperty("desc", aTexts[2 * i + 1]);
            lPage.addProperty("desc1", aTexts[4]);
            lPage.addProperty("tnctext", aTexts[5]);
            lPage.addProperty("webtitle", aTexts[5]);
            lPage.addProperty("url", aBaseUrl + "/web/page?title=Terms");
            lPage.addProperty("pptext", aTexts[6]);
            lPage.addProperty("webtitle1", aTexts[6]);
            lPage.addProperty("url1", aBaseUrl + "/web/page?title=Privacy%20Policy");
            lPage.addProperty("positivebuttontitle", aTexts[7]);
            if (lPlans[i].equals("ANTI_PROTECTION_PLUS")) {
                lPage.addProperty("permissiontitle", aTexts[8]);
                lPage.addProperty("permission_bg_color", "#FFF3E0");
            }
            lPages.add(lPage);
        }
        return lPages;
    }

    /** appconfig.json's settings that name the protection page's pictures: one address each, for every language. */
    static String pictureSettings(String aBaseUrl) {
        JsonObject lSettings = new JsonObject();
        PICTURE_COLOURS.keySet().forEach(lKey -> lSettings.addProperty(lKey, aBaseUrl + PICTURES + lKey + ".png"));
        return lSettings.toString();
    }

    /** The menu's item: the call log's row and the settings' row, each with its title and short description. */
    private static String protectionMenu(String aLogTitle, String aLogDesc, String aSettingsTitle, String aSettingsDesc) {
        return "{\"itemid\":\"3621\",\"ruleid\":\"ALL\",\"items\":["
                + "{\"itemid\":\"1\",\"ruleid\":\"ALL\",\"position\":\"1\",\"title\":\"" + aLogTitle + "\",\"short_description\":\""
                + aLogDesc + "\",\"mappingkey\":\"calllogs_sdk\"},"
                + "{\"itemid\":\"2\",\"ruleid\":\"ALL\",\"position\":\"2\",\"title\":\"" + aSettingsTitle + "\",\"short_description\":\""
                + aSettingsDesc + "\",\"mappingkey\":\"settings_sdk\"}]}";
    }

    @Override
    public void keys(Map<String, String> aKeys) {
        aKeys.put("/antispam/report", "report");
        aKeys.put("/antispam/blocklist", "blockList");
        aKeys.put("/antispam/spamlist", "zipdownloadurl");
        aKeys.put("/antispam/cdr", "cdr");
        aKeys.put("/antispam/voicedigest", "voiceDigest");
        aKeys.put("/antispam/smsdigest", "smsDigest");
        aKeys.put("/antispam/token", "antiSpamToken");
        aKeys.put("/antispam/token/refresh", "antiSpamRefresh");
        aKeys.put("/antispam/config", "antiSpamConfig");
        aKeys.put("/antispam/callanalyze", "callAnalyze");
        aKeys.put("/antispam/packinfo", "packInfo");
        aKeys.put("/packages/antispam/packinfo/v2", "antiSpamPackInfo");
        PICTURE_COLOURS.keySet().forEach(lKey -> aKeys.put(PICTURES + lKey + ".png", "protectionPicture"));
    }

    @Override
    public JsonObject answer(StandInServer.Call aCall) {
        switch (aCall.key) {
            case "report":
                return report(aCall);
            case "blockList":
                return blockList(aCall);
            case "cdr":
                return cdr(aCall);
            case "voiceDigest":
                return voiceDigest(aCall);
            case "smsDigest":
                return smsDigest(aCall);
            case "antiSpamToken":
            case "antiSpamRefresh":
                return token(aCall);
            case "antiSpamConfig":
                return configuration();
            case "callAnalyze":
                return callAnalyze(aCall);
            case "antiSpamPackInfo":
                return packInfo(aCall);
            case "packInfo":
                return libraryPackInfo(aCall);
            default:
                return null;
        }
    }

    /**
     * The library's sign-in of the signed-in line (and its refresh, once signed in): a new token pair in
     * TokenObject's keys, the line's tokens kept until the next one.
     */
    private JsonObject token(StandInServer.Call aCall) {
        if (aCall.user == null || (aCall.key.equals("antiSpamRefresh") && !mTokens.containsKey(aCall.user.msisdn))) {
            return mServer.error(10002, "Your session has expired, please sign in again");
        }
        String lToken = mServer.randomHex(16);
        mTokens.put(aCall.user.msisdn, lToken);
        JsonObject lAnswer = mServer.ok("Success", null);
        lAnswer.addProperty("access_token", lToken);
        lAnswer.addProperty("expires_in_seconds", 3600);
        lAnswer.addProperty("refresh_token", mServer.randomHex(16));
        lAnswer.addProperty("refresh_expires_in_seconds", 86400);
        StandInServer.log("antispam: " + aCall.user.msisdn + " signed in to the library");
        return lAnswer;
    }

    /**
     * The library's configuration in ConfigurationObject's keys: reporting on with its reasons, the
     * backend's block list in use, no feedback (the stand-in takes none), the spam list kept a day.
     */
    private JsonObject configuration() {
        JsonObject lAnswer = mServer.ok("Success", null);
        lAnswer.addProperty("is_report_enabled", 1);
        JsonArray lReasons = new JsonArray();
        for (String[] lReason : REPORT_REASONS) {
            JsonObject lOption = new JsonObject();
            lOption.addProperty("id", lReason[0]);
            lOption.addProperty("text", lReason[1]);
            lReasons.add(lOption);
        }
        lAnswer.add("report_options", lReasons);
        lAnswer.addProperty("manual_block_feature_enabled", 1);
        lAnswer.addProperty("is_feedback_enabled", 0);
        lAnswer.addProperty("local_directory_ttl_ms", DAY_MILLIS);
        lAnswer.addProperty("local_directory_refresh_ms", DAY_MILLIS);
        StandInServer.log("antispam: the library's configuration");
        return lAnswer;
    }

    /** {option_id, a_party, label_id, b_party, timestamp, comment}: counts the report and lists the number. */
    private JsonObject report(StandInServer.Call aCall) {
        JsonObject lRequest = aCall.request == null ? new JsonObject() : aCall.request;
        String lNumber = StandInServer.text(lRequest, "a_party");
        if (lNumber.isEmpty() || StandInServer.text(lRequest, "option_id").isEmpty()) {
            return mServer.error(1, "Please choose what this number did");
        }
        mReports.merge(lNumber, 1, Integer::sum);
        String lBy = aCall.user != null ? aCall.user.msisdn : StandInServer.text(lRequest, "b_party");
        mReportsBy.computeIfAbsent(lBy, lLine -> new ArrayList<>()).add(System.currentTimeMillis());
        String lLabel = StandInServer.text(lRequest, "label_id");
        String lCategory = "1".equals(lLabel) || "2".equals(lLabel) ? lLabel : "2";
        // the list holds its numbers as callers show (+62...), the app sends the reported number without its plus
        String lListed = lNumber.startsWith("+") ? lNumber : "+" + lNumber;
        String[] lKnown = mSpamList.get(lListed);
        if (lKnown == null || !lKnown[2].equals(lCategory)) {
            mSpamList.put(lListed, new String[]{lKnown == null ? "" : lKnown[0], lKnown == null ? "" : lKnown[1], lCategory});
            mListVersion++;
        }
        StandInServer.log("report: " + lNumber + " (" + mReports.get(lNumber) + " reports) by " + lBy);
        return mServer.ok("Thank you, your report was received", null);
    }

    /** The line holds the protection pack until aExpiry, with its grace until aGraceExpiry (ms), as buying it leaves it. */
    void protectionPack(String aMsisdn, long aExpiry, long aGraceExpiry) {
        mProtection.put(aMsisdn, new long[]{aExpiry, aGraceExpiry});
    }

    /**
     * The signed-in line's protection pack: its id, name, expiry and grace expiry, enabled; a line with none gets
     * pack 0, not enabled, with no dates; both with the backend's time (current_datetime).
     */
    private JsonObject packInfo(StandInServer.Call aCall) {
        if (aCall.user == null) {
            return mServer.error(10002, "Your session has expired, please sign in again");
        }
        long[] lPack = mProtection.get(aCall.user.msisdn);
        JsonObject lData = new JsonObject();
        lData.addProperty("is_enabled", lPack != null);
        lData.addProperty("pack_id", lPack == null ? 0 : PROTECTION_PACK_ID);
        if (lPack != null) {
            lData.addProperty("pack_name", PROTECTION_PACK_NAME);
            lData.addProperty("exp", dateTime(lPack[0]));
            lData.addProperty("grace_exp", dateTime(lPack[1]));
        }
        lData.addProperty("current_datetime", dateTime(System.currentTimeMillis()));
        lData.addProperty("show_popup", 0);
        StandInServer.log("packInfo: " + aCall.user.msisdn + (lPack == null ? " has no protection pack" : " has the protection pack until " + dateTime(lPack[0])));
        return mServer.ok("Success", lData);
    }

    /**
     * The library's own pack info (PackInfoResponse's keys, beside the status): the signed-in line's protection pack
     * as {@link #packInfo} gives it, its dates in ms (0 without a pack), and the caller overlays of the local spam
     * list on (show_popup 1: the stand-in turns no line's overlays off).
     */
    private JsonObject libraryPackInfo(StandInServer.Call aCall) {
        if (aCall.user == null) {
            return mServer.error(10002, "Your session has expired, please sign in again");
        }
        long[] lPack = mProtection.getOrDefault(aCall.user.msisdn, new long[]{0, 0});
        JsonObject lAnswer = mServer.ok("Success", null);
        lAnswer.addProperty("is_enabled", lPack[0] > 0);
        lAnswer.addProperty("pack_id", lPack[0] > 0 ? PROTECTION_PACK_ID : 0);
        lAnswer.addProperty("exp", lPack[0]);
        lAnswer.addProperty("grace_exp", lPack[1]);
        lAnswer.addProperty("show_popup", 1);
        StandInServer.log("antispam: the library's pack info for " + aCall.user.msisdn);
        return lAnswer;
    }

    /** A time (ms) as the backend writes it, in the zone of the stand-in's other dates. */
    private static String dateTime(long aMillis) {
        return DATE_TIME.format(ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(aMillis), ZoneId.systemDefault()));
    }

    /**
     * {mobile_number, ...}: the caller as the list knows it (reported numbers included), in CallAnalyzeObject's keys:
     * its category (0 when the list does not hold it, 3 for an unverified caller) and name, with the popup shown.
     */
    private JsonObject callAnalyze(StandInServer.Call aCall) {
        if (aCall.user == null) {
            return mServer.error(10002, "Your session has expired, please sign in again");
        }
        String lNumber = aCall.request == null ? "" : StandInServer.text(aCall.request, "mobile_number");
        String[] lEntry = null;
        for (Map.Entry<String, String[]> lListed : mSpamList.entrySet()) {
            if (!lNumber.isEmpty() && digits(lListed.getKey()).equals(digits(lNumber))) {
                lEntry = lListed.getValue();
            }
        }
        JsonObject lAnswer = mServer.ok("Success", null);
        lAnswer.addProperty("label_id", lEntry == null ? 0 : Integer.parseInt(lEntry[2]));
        lAnswer.addProperty("caller_name", lEntry == null ? "" : (lEntry[0] + " " + lEntry[1]).trim());
        lAnswer.addProperty("verified_icon_url", "");
        lAnswer.addProperty("show_popup", 1);
        StandInServer.log("callAnalyze: " + lNumber + " is " + (lEntry == null ? "not listed" : "listed in category " + lEntry[2]));
        return lAnswer;
    }

    /** GET gives the signed-in line's block list; POST {add, delete} changes it. */
    private JsonObject blockList(StandInServer.Call aCall) {
        if (aCall.user == null) {
            return mServer.error(10002, "Your session has expired, please sign in again");
        }
        Set<String> lBlocked = mBlocked.computeIfAbsent(aCall.user.msisdn, lMsisdn -> new LinkedHashSet<>());
        if (aCall.requestLine.startsWith("GET")) {
            JsonObject lAnswer = mServer.ok("Success", null);
            lAnswer.addProperty("msisdn", aCall.user.msisdn);
            JsonArray lList = new JsonArray();
            lBlocked.forEach(lList::add);
            lAnswer.add("block_list", lList);
            return lAnswer;
        }
        if (aCall.request == null) {
            return mServer.error(1, "The request could not be read");
        }
        for (String lName : new String[]{"add", "delete"}) {
            if (aCall.request.has(lName) && aCall.request.get(lName).isJsonArray()) {
                for (JsonElement lNumber : aCall.request.getAsJsonArray(lName)) {
                    if (lName.equals("add")) {
                        lBlocked.add(lNumber.getAsString());
                    } else {
                        lBlocked.remove(lNumber.getAsString());
                    }
                }
            }
        }
        StandInServer.log("blockList: " + aCall.user.msisdn + " blocks " + lBlocked);
        return mServer.ok("Block list updated", null);
    }

    /** [{cdr_type, data: {b_party, call_landing_ts, ...}}, ...]: keeps each call of the signed-in line. */
    private JsonObject cdr(StandInServer.Call aCall) {
        if (aCall.user == null) {
            return mServer.error(10002, "Your session has expired, please sign in again");
        }
        JsonElement lBody;
        try {
            lBody = JsonParser.parseString(aCall.body);
        } catch (RuntimeException e) {
            return mServer.error(1, "The request could not be read");
        }
        if (!lBody.isJsonArray()) {
            return mServer.error(1, "The request could not be read");
        }
        List<CallRecord> lCalls = mCalls.computeIfAbsent(aCall.user.msisdn, lMsisdn -> new ArrayList<>());
        for (JsonElement lItem : lBody.getAsJsonArray()) {
            JsonObject lData = lItem.isJsonObject() ? lItem.getAsJsonObject().getAsJsonObject("data") : null;
            if (lData == null || StandInServer.text(lData, "b_party").isEmpty()) {
                continue;
            }
            long lLanded = lData.has("call_landing_ts") ? lData.get("call_landing_ts").getAsLong() : 0L;
            lCalls.add(new CallRecord(StandInServer.text(lData, "b_party"),
                    lLanded > 0 ? lLanded : System.currentTimeMillis()));
        }
        StandInServer.log("cdr: " + aCall.user.msisdn + " has " + lCalls.size() + " calls");
        return mServer.ok("Success", null);
    }

    /** {time_window: today, week or month}: the line's calls of the period by category and hour, its reports, its blocked callers' calls. */
    private JsonObject voiceDigest(StandInServer.Call aCall) {
        if (aCall.user == null) {
            return mServer.error(10002, "Your session has expired, please sign in again");
        }
        long lFrom = periodStart(aCall.request == null ? "" : StandInServer.text(aCall.request, "time_window"));
        int[] lCounts = new int[3];
        int[] lBlocked = new int[3];
        JsonObject lSpamByHour = new JsonObject();
        JsonObject lScamByHour = new JsonObject();
        Set<String> lBlockList = mBlocked.getOrDefault(aCall.user.msisdn, Set.of());
        for (CallRecord lCall : mCalls.getOrDefault(aCall.user.msisdn, List.of())) {
            if (lCall.landedAt() < lFrom) {
                continue;
            }
            int lCategory = category(lCall.caller());
            lCounts[lCategory]++;
            if (lCategory > 0) {
                JsonObject lByHour = lCategory == 1 ? lScamByHour : lSpamByHour;
                String lHour = String.valueOf(ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(lCall.landedAt()), ZoneId.systemDefault()).getHour());
                lByHour.addProperty(lHour, (lByHour.has(lHour) ? lByHour.get(lHour).getAsInt() : 0) + 1);
            }
            if (lBlockList.stream().anyMatch(lNumber -> digits(lNumber).equals(digits(lCall.caller())))) {
                lBlocked[lCategory]++;
            }
        }
        JsonObject lData = new JsonObject();
        lData.addProperty("scam_count", lCounts[1]);
        lData.addProperty("spam_count", lCounts[2]);
        lData.addProperty("report_count", mReportsBy.getOrDefault(aCall.user.msisdn, List.of()).stream().filter(lAt -> lAt >= lFrom).count());
        lData.addProperty("feedback_count", 0);
        lData.add("spam_by_hour", lSpamByHour);
        lData.add("scam_by_hour", lScamByHour);
        JsonObject lBlockedCounts = new JsonObject();
        lBlockedCounts.addProperty("total", lBlocked[0] + lBlocked[1] + lBlocked[2]);
        lBlockedCounts.addProperty("scam", lBlocked[1]);
        lBlockedCounts.addProperty("spam", lBlocked[2]);
        lBlockedCounts.addProperty("others", lBlocked[0]);
        lData.add("blocked", lBlockedCounts);
        StandInServer.log("voiceDigest: " + aCall.user.msisdn + " since " + lFrom + ": " + lCounts[2] + " spam, " + lCounts[1] + " scam");
        return mServer.ok("Success", lData);
    }

    /** No SMS passes this backend: the period's digest counts none. */
    private JsonObject smsDigest(StandInServer.Call aCall) {
        if (aCall.user == null) {
            return mServer.error(10002, "Your session has expired, please sign in again");
        }
        JsonObject lData = new JsonObject();
        lData.addProperty("scam_count", 0);
        lData.addProperty("spam_count", 0);
        lData.add("scam_categories", new JsonObject());
        lData.add("spam_by_hour", new JsonObject());
        lData.add("scam_by_hour", new JsonObject());
        return mServer.ok("Success", lData);
    }

    /** The first moment of today, of this week (from Monday) or of this month; today when the window is unknown. */
    private static long periodStart(String aWindow) {
        LocalDate lToday = LocalDate.now();
        LocalDate lFrom = switch (aWindow) {
            case "week" -> lToday.with(DayOfWeek.MONDAY);
            case "month" -> lToday.withDayOfMonth(1);
            default -> lToday;
        };
        return lFrom.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The list's category of this number (1 scam, 2 spam), or 0 when it is not listed as either. */
    private int category(String aNumber) {
        for (Map.Entry<String, String[]> lEntry : mSpamList.entrySet()) {
            if (digits(lEntry.getKey()).equals(digits(aNumber))) {
                int lCategory = Integer.parseInt(lEntry.getValue()[2]);
                return lCategory <= 2 ? lCategory : 0;
            }
        }
        return 0;
    }

    /** The number in its international form, digits only (0812... and +62812... alike). */
    private static String digits(String aNumber) {
        String lDigits = aNumber.replaceAll("[^0-9]", "");
        return lDigits.startsWith("0") ? "62" + lDigits.substring(1) : lDigits;
    }

    /** The spam list as the library reads it: one CSV (number, first name, last name, category) in a zip; a plan's picture. */
    @Override
    public byte[] file(StandInServer.Call aCall) {
        if ("protectionPicture".equals(aCall.key)) {
            return BuyCalls.banner(PICTURE_COLOURS.get(aCall.requestLine.replaceAll("^.*" + PICTURES + "(\\w+)\\.png.*$", "$1")), 360, 400);
        }
        if (!"zipdownloadurl".equals(aCall.key)) {
            return null;
        }
        StringBuilder lCsv = new StringBuilder();
        mSpamList.forEach((lNumber, lEntry) -> lCsv.append(lNumber).append(',').append(lEntry[0]).append(',')
                .append(lEntry[1]).append(',').append(lEntry[2]).append('\n'));
        ByteArrayOutputStream lBytes = new ByteArrayOutputStream();
        try (ZipOutputStream lZip = new ZipOutputStream(lBytes)) {
            lZip.putNextEntry(new ZipEntry("spamlist.csv"));
            lZip.write(lCsv.toString().getBytes(StandardCharsets.UTF_8));
            lZip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lBytes.toByteArray();
    }

    /** The zip's size, SHA-256 (hex), record count and the list's version, which the library checks and keeps; a picture none. */
    @Override
    public Map<String, String> fileHeaders(StandInServer.Call aCall, byte[] aFile) {
        if (!"zipdownloadurl".equals(aCall.key)) {
            return Map.of();
        }
        Map<String, String> lHeaders = new HashMap<>();
        lHeaders.put("Content-Type", "application/zip");
        lHeaders.put("X-File-Size", String.valueOf(aFile.length));
        lHeaders.put("X-File-Records", String.valueOf(mSpamList.size()));
        lHeaders.put("ETag", "\"" + mListVersion + "\"");
        try {
            StringBuilder lHex = new StringBuilder();
            for (byte lByte : MessageDigest.getInstance("SHA-256").digest(aFile)) {
                lHex.append(String.format("%02x", lByte));
            }
            lHeaders.put("X-File-Hash", lHex.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return lHeaders;
    }
}

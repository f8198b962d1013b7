// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The Kios area (program-map J23): a line registers as a reseller, sets its PIN (step 1), then its
 * two security questions (step 3); a PIN is reset by answering one of them. The profile tells the
 * app the line's reseller state (p2p_status, p2p_step). A reseller holds a stock (rupiah) that it
 * sells from; the landing page shows the stock and what was sold. The PIN bodies come encrypted
 * with the app's ODPAESEncryption; the server opens them ({@link StandInServer#readRequest}).
 */
final class KiosCalls implements StandInServer.Calls {

    /** The kios landing page (kios-main-page.json of the appinit files): the reseller card. */
    static final String MAIN_PAGE = "{\"data\":[{\"id\":1,\"moduleid\":3567,\"ruleid\":\"ALL\",\"datatype\":\"meta\",\"position\":1,"
            + "\"meta\":{\"en\":{\"title\":\"Become a Kios reseller\",\"title2\":\"Sell airtime and packs from your own stock\"},"
            + "\"id\":{\"title\":\"Jadi reseller Kios\",\"title2\":\"Jual pulsa dan paket dari stok Anda\"}}}]}";
    private static final String[] QUESTIONS = {"Your first school?", "Your mother's maiden name?", "Your favourite food?"};
    private static final long MAX_TRANSACTIONS = 10;
    /** What a new reseller holds in stock (rupiah), as a line starts with its balance. */
    private static final long OPENING_STOCK = 100000;
    /** The airtime a reseller sells: id, amount (rupiah) and the reseller's margin (percent). */
    private static final String[][] DENOMS = {{"P5", "5000", "2"}, {"P10", "10000", "2"}, {"P25", "25000", "3"}};
    /** URL paths (after the API prefix) of the AppSettings keys served here. */
    private static final Map<String, String> PATHS = new HashMap<>();

    static {
        PATHS.put("/profile/get", "getProfile");
        PATHS.put("/template/json", "templatejson");
        PATHS.put("/p2p/register", "kiosRegistration");
        PATHS.put("/p2p/balance", "kiosBalance");
        PATHS.put("/p2p/resetpin", "kiosPin");
        PATHS.put("/p2p/changepin/v2", "kiosChangePin");
        PATHS.put("/p2p/setquestion", "kiosSetQuestion");
        PATHS.put("/p2p/questions", "getSecurityQuestion");
        PATHS.put("/p2p/validate", "validateAnswer");
        PATHS.put("/kioshistory/sales", "kiosHistorySales");
        PATHS.put("/kioshistory/check/v2", "kiosHistoryCheck");
        PATHS.put("/p2p/sellairtime/v2", "sellCredit");
    }

    /** A reseller: its step, PIN, security answers, stock and what it sold today. */
    private static final class Kios {
        String step = "1";
        String pin = "";
        final Map<String, String> answers = new java.util.LinkedHashMap<>();
        long stock = OPENING_STOCK;
        long sold;
        long transactions;
    }

    private final StandInServer mServer;
    /** The resellers by number. */
    private final Map<String, Kios> mKios = new HashMap<>();

    KiosCalls(StandInServer aServer) {
        mServer = aServer;
    }

    @Override
    public void keys(Map<String, String> aKeys) {
        aKeys.putAll(PATHS);
    }

    @Override
    public JsonObject answer(StandInServer.Call aCall) {
        JsonObject lAnswer = answerOf(aCall);
        if (lAnswer != null) {
            StandInServer.log(aCall.key + " (" + (aCall.user == null ? "no line" : aCall.user.msisdn) + "): "
                    + lAnswer.get("status") + " " + lAnswer.get("message"));
        }
        return lAnswer;
    }

    private JsonObject answerOf(StandInServer.Call aCall) {
        String lType = StandInServer.text(aCall.request, "type");
        boolean lOurs = !aCall.key.equals("templatejson") || lType.equals("P2PRegistration") || lType.equals("P2PQuestions")
                || lType.equals("p2pdenom82130");
        if (!lOurs || !PATHS.containsValue(aCall.key)) {
            return null;
        }
        if (aCall.user == null) {
            return mServer.error(10002, "Your session has expired, please sign in again");
        }
        Kios lKios = mKios.get(aCall.user.msisdn);
        switch (aCall.key) {
            case "getProfile":
                return profile(aCall.user, lKios);
            case "templatejson":
                return lType.equals("p2pdenom82130") ? denominations() : template(lType);
            case "kiosRegistration":
                if (lKios != null) {
                    return mServer.error(1, "This number is already a Kios reseller");
                }
                mKios.put(aCall.user.msisdn, new Kios());
                return mServer.ok("You are registered as a Kios reseller, please set your PIN", null);
            default:
                break;
        }
        if (lKios == null) {
            return mServer.error(1, "This number is not a Kios reseller");
        }
        switch (aCall.key) {
            case "kiosBalance":
                JsonObject lBalance = new JsonObject();
                lBalance.addProperty("amount", String.valueOf(lKios.stock));
                lBalance.addProperty("trans", String.valueOf(lKios.transactions));
                lBalance.addProperty("maxtrans", String.valueOf(MAX_TRANSACTIONS));
                return mServer.ok("Success", lBalance);
            case "kiosHistorySales":
                String lToday = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
                JsonObject lSales = new JsonObject();
                lSales.addProperty("dateStart", lToday);
                lSales.addProperty("dateEnd", lToday);
                lSales.addProperty("total", String.valueOf(lKios.sold));
                return mServer.ok("Success", lSales);
            case "kiosChangePin":
                return changePin(lKios, aCall.request);
            case "kiosPin":
                // a reset is allowed once an answer was validated (step "2"): the PIN is cleared
                if (!lKios.step.equals("2")) {
                    return mServer.error(1, "Please answer your security question first");
                }
                lKios.pin = "";
                return mServer.ok("Please set your new PIN", null);
            case "kiosSetQuestion":
                return setQuestions(lKios, aCall.request);
            case "getSecurityQuestion":
                if (lKios.answers.isEmpty()) {
                    return mServer.error(1, "No security question is set");
                }
                JsonObject lQuestion = new JsonObject();
                lQuestion.addProperty("question", lKios.answers.keySet().iterator().next());
                return mServer.ok("Success", lQuestion);
            case "kiosHistoryCheck":
                // a number may be sold to unless it is a reseller itself
                String lTo = BuyCalls.validNumber(StandInServer.text(aCall.request, "tomsisdn"));
                JsonObject lCheck = new JsonObject();
                lCheck.addProperty("status", lTo != null && !mKios.containsKey(lTo));
                return mServer.ok("Success", lCheck);
            case "sellCredit":
                return sellAirtime(aCall.user, lKios, aCall.request);
            case "validateAnswer":
                String lExpected = lKios.answers.get(StandInServer.text(aCall.request, "q"));
                if (lExpected == null || !lExpected.equalsIgnoreCase(StandInServer.text(aCall.request, "a"))) {
                    return mServer.error(1, "The answer is not right");
                }
                lKios.step = "2";
                return mServer.ok("Success", null);
            default:
                return null;
        }
    }

    /** The airtime on sale (KiosPack's keys); the top-up list is the same amounts. */
    private JsonObject denominations() {
        JsonArray lSell = new JsonArray();
        for (String[] lDenom : DENOMS) {
            JsonObject lPack = new JsonObject();
            lPack.addProperty("id", lDenom[0]);
            lPack.addProperty("denom", lDenom[1]);
            lPack.addProperty("name", "Airtime " + lDenom[1]);
            lPack.addProperty("price", lDenom[1]);
            lPack.addProperty("salmoDiscountPercentage", lDenom[2]);
            lPack.addProperty("discountPercentage", "0");
            lSell.add(lPack);
        }
        JsonObject lData = new JsonObject();
        lData.add("sell", lSell);
        lData.add("topup", lSell.deepCopy());
        return mServer.ok("Success", lData);
    }

    /**
     * A sale of airtime ({"id", "tomsisdn", "pin"}) with the reseller's PIN: the reseller's stock
     * pays the amount less its margin, the number gets the whole amount on its balance.
     */
    private JsonObject sellAirtime(StandInServer.User aSeller, Kios aKios, JsonObject aRequest) {
        if (aKios.pin.isEmpty() || !aKios.pin.equals(StandInServer.text(aRequest, "pin"))) {
            return mServer.error(1, "The PIN is not right");
        }
        String lTo = BuyCalls.validNumber(StandInServer.text(aRequest, "tomsisdn"));
        if (lTo == null || mKios.containsKey(lTo)) {
            return mServer.error(1, "This number can not be sold to");
        }
        if (aKios.transactions >= MAX_TRANSACTIONS) {
            return mServer.error(1, "The daily limit of sales is reached");
        }
        for (String[] lDenom : DENOMS) {
            if (!lDenom[0].equals(StandInServer.text(aRequest, "id"))) {
                continue;
            }
            long lAmount = Long.parseLong(lDenom[1]);
            long lCost = lAmount - lAmount * Long.parseLong(lDenom[2]) / 100;
            if (aKios.stock < lCost) {
                return mServer.error(1, "Your Kios balance is too low, please top it up");
            }
            aKios.stock -= lCost;
            aKios.sold += lAmount;
            aKios.transactions++;
            StandInServer.User lBuyer = mServer.line(lTo);
            lBuyer.balance += lAmount;
            String lId = mServer.randomHex(8);
            long lNow = System.currentTimeMillis();
            aSeller.transactions.add(new StandInServer.Transaction(lId, "KIOS_SALE", "Airtime " + lAmount + " to " + lTo, lCost, lNow));
            lBuyer.transactions.add(new StandInServer.Transaction(lId, "RELOAD", "Airtime " + lAmount + " from Kios " + aSeller.msisdn, lAmount, lNow));
            JsonObject lData = new JsonObject();
            lData.addProperty("transid", lId);
            lData.addProperty("message", "Airtime " + lAmount + " was sent to " + lTo);
            return mServer.ok("Success", lData);
        }
        return mServer.error(1, "No such airtime");
    }

    /** The line's profile in ProfileData's keys, with its reseller state. */
    private JsonObject profile(StandInServer.User aUser, Kios aKios) {
        JsonObject lData = new JsonObject();
        aUser.profile.forEach(lData::addProperty);
        lData.addProperty("mob", aUser.msisdn);
        lData.addProperty("utype", "PREPAID");
        lData.addProperty("cid", aUser.cid);
        lData.addProperty("p2p_status", aKios != null);
        if (aKios != null) {
            lData.addProperty("p2p_step", aKios.step);
        }
        return mServer.ok("Success", lData);
    }

    /** The about texts of the registration page (KiosAboutData) or the questions to choose from. */
    private JsonObject template(String aType) {
        if (aType.equals("P2PRegistration")) {
            JsonObject lAbout = new JsonObject();
            lAbout.addProperty("title", "Kios reseller");
            lAbout.addProperty("description", "Sell airtime and packs to other numbers from your Kios stock and earn from each sale.");
            return mServer.ok("Success", lAbout);
        }
        JsonArray lList = new JsonArray();
        for (String lQuestion : QUESTIONS) {
            lList.add(lQuestion);
        }
        JsonObject lQuestions = new JsonObject();
        lQuestions.add("questions", lList);
        JsonObject lData = new JsonObject();
        lData.add("data", lQuestions);
        return mServer.ok("Success", lData);
    }

    /** action "create": the first or a reset PIN (none is set); else the old PIN must match. */
    private JsonObject changePin(Kios aKios, JsonObject aRequest) {
        String lNew = StandInServer.text(aRequest, "newpin");
        if (!lNew.matches("\\d{6}")) {
            return mServer.error(1, "The PIN must have 6 digits");
        }
        if (!aKios.pin.isEmpty() && !aKios.pin.equals(StandInServer.text(aRequest, "oldpin"))) {
            return mServer.error(1, "The old PIN is not right");
        }
        aKios.pin = lNew;
        aKios.step = aKios.answers.isEmpty() ? "3" : "4";
        return mServer.ok("Your PIN is set", null);
    }

    private JsonObject setQuestions(Kios aKios, JsonObject aRequest) {
        String lQ1 = StandInServer.text(aRequest, "q1");
        String lQ2 = StandInServer.text(aRequest, "q2");
        String lA1 = StandInServer.text(aRequest, "q1a");
        String lA2 = StandInServer.text(aRequest, "q2a");
        if (lQ1.isEmpty() || lQ2.isEmpty() || lQ1.equals(lQ2) || lA1.isEmpty() || lA2.isEmpty()) {
            return mServer.error(1, "Please choose two different questions and answer both");
        }
        aKios.answers.clear();
        aKios.answers.put(lQ1, lA1);
        aKios.answers.put(lQ2, lA2);
        aKios.step = "4";
        return mServer.ok("Your security questions are set", null);
    }
}

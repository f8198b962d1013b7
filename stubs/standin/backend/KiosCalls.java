// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The Kios area: a line registers as a reseller, sets its PIN (step 1), then its
 * two security questions (step 3); a PIN is reset by answering one of them. The profile tells the
 * app the line's reseller state (p2p_status, p2p_step). A reseller holds a stock (rupiah) that it
 * sells from (airtime, or a data pack of its categories once the number may have it); the landing
 * page shows the stock and what was sold. The stock is topped up from the
 * line's balance (the top-up's payment channel and the payment); the status page checks a top-up
 * by its id (this area, the last that checks payments, refuses an id no area knows). Each sale and top-up
 * is kept in the reseller's history (the history tabs, the top-up and sales lists of a day or a
 * range, with the sales' total) and the months that hold any give the monthly reports. The PIN
 * bodies come encrypted with the app's ODPAESEncryption; the server opens them
 * ({@link StandInServer#readRequest}).
 */
final class KiosCalls implements StandInServer.Calls {

    /**
     * The kios landing page (kios-main-page.json of the appinit files): the reseller card, then the sales' quick links
     * (QuickLinkTemplate's grid, 3564), whose banners file ({@link #menu}) lists what a reseller sells.
     */
    static final String MAIN_PAGE = "{\"data\":[{\"id\":1,\"moduleid\":3567,\"ruleid\":\"ALL\",\"datatype\":\"meta\",\"position\":1,"
            + "\"meta\":{\"en\":{\"title\":\"Become a Kios reseller\",\"title2\":\"Sell airtime and packs from your own stock\"},"
            + "\"id\":{\"title\":\"Jadi reseller Kios\",\"title2\":\"Jual pulsa dan paket dari stok Anda\"}}},"
            + "{\"id\":2,\"moduleid\":3564,\"name\":\"Sell\",\"datatype\":\"banners\",\"datasource\":\"kios-menu.json\",\"sourceid\":1,"
            + "\"ruleid\":\"ALL\",\"position\":2,\"accesscontrol\":1,\"meta\":{\"en\":{\"title\":\"Sell\"},\"id\":{\"title\":\"Jual\"}}}]}";
    private static final String[] QUESTIONS = {"Your first school?", "Your mother's maiden name?", "Your favourite food?"};
    private static final long MAX_TRANSACTIONS = 10;
    /** The transaction type of a stock top-up, and the one channel that pays it (the line's balance). */
    private static final String TOPUP_TYPE = "p2ptopupmobo";
    private static final String TOPUP_CHANNEL = "BALANCE";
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
        PATHS.put("/payment/checkavailability", "checkAvailability");
        PATHS.put("/p2p/topup/v2", "p2pTopUp");
        PATHS.put("/payment/chkstatus/v4", "paymentCheckStatus");
        PATHS.put("/kioshistory/topup/today", "kiosHistoryTopUpToday");
        PATHS.put("/kioshistory/sales/today", "kiosHistorySalesToday");
        PATHS.put("/kioshistory/all/topup", "kiosHistoryAllTopUp");
        PATHS.put("/kioshistory/all/sales", "kiosHistoryAllSales");
        PATHS.put("/kioshistory/monthly", "kioshistoryPDF");
        PATHS.put("/kioshistory/pdf", "kiosHistoryPDFDownload");
        PATHS.put("/p2p/getpackagecategory/v2", "getKiosPackageCategory");
        PATHS.put("/p2p/getpackageslist/v3", "getDataPackageList");
        PATHS.put("/p2p/checkeligible/v2", "checkPackEligibility");
        PATHS.put("/p2p/sellpackage/v2", "sellPackage");
    }

    /**
     * The data packs a reseller sells: code, name, price (rupiah), data (MB), validity (days) and
     * the reseller's margin (percent); all in one category (K1) of the Internet group.
     */
    private static final String[][] DATA_PACKS = {{"KD1", "Internet 2GB 7 days", "20000", "2048", "7", "5"},
            {"KD2", "Internet 10GB 30 days", "60000", "10240", "30", "5"}};
    private static final String DATA_CATEGORY = "K1";

    /**
     * The landing's sales links (kios-menu_en.json / _id.json, one group): airtime (P2PSELLAIRTIME) while there are
     * denominations to sell, the data packs' list (P2PSELLPACKAGE) while there are packs.
     */
    static String menu(boolean aEnglish) {
        java.util.List<String[]> lLinks = new java.util.ArrayList<>();
        if (DENOMS.length > 0) lLinks.add(new String[] {aEnglish ? "Sell airtime" : "Jual pulsa", "P2PSELLAIRTIME"});
        if (DATA_PACKS.length > 0) lLinks.add(new String[] {aEnglish ? "Sell data packs" : "Jual paket data", "P2PSELLPACKAGE"});
        return "{\"data\":[" + HomeModules.group(1, "kios", lLinks.toArray(new String[0][])) + "]}";
    }

    /** The history's two tabs (tabs.json "historytabs"): top-up at position 0, sales at 1, as the page reads them. */
    private static final String HISTORY_TABS = "{\"en\":[{\"icon\":\"\",\"id\":\"topup\",\"name\":\"Top up\",\"order\":1},"
            + "{\"icon\":\"\",\"id\":\"sales\",\"name\":\"Sales\",\"order\":2}],"
            + "\"id\":[{\"icon\":\"\",\"id\":\"topup\",\"name\":\"Isi saldo\",\"order\":1},"
            + "{\"icon\":\"\",\"id\":\"sales\",\"name\":\"Penjualan\",\"order\":2}]}";
    /** The date of a history record as the server gives it (KiosHistoryData's format). */
    private static final String RECORD_FORMAT = "yyyyMMddHHmmss";

    /** A sale (PULSA) or a top-up (TOPUP) of a reseller, in KiosHistoryData's keys. */
    private static final class Record {
        final String id;
        final String type;
        final long time;
        final long amount;
        final long profit;
        final String name;
        final String to;
        final String channel;

        Record(String aId, String aType, long aTime, long aAmount, long aProfit, String aName, String aTo, String aChannel) {
            id = aId;
            type = aType;
            time = aTime;
            amount = aAmount;
            profit = aProfit;
            name = aName;
            to = aTo;
            channel = aChannel;
        }
    }

    /** A reseller: its step, PIN, security answers, stock and what it sold today. */
    private static final class Kios {
        String step = "1";
        String pin = "";
        final Map<String, String> answers = new java.util.LinkedHashMap<>();
        long stock = OPENING_STOCK;
        long sold;
        long transactions;
        /** Its sales and top-ups, oldest first. */
        final java.util.List<Record> history = new java.util.ArrayList<>();
    }

    private final StandInServer mServer;
    /** The resellers by number. */
    private final Map<String, Kios> mKios = new HashMap<>();

    KiosCalls(StandInServer aServer) {
        mServer = aServer;
        aServer.mAssets.put("tabs.json", "historytabs", HISTORY_TABS);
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
        // the channels of a stock top-up are this area's; the others are the buy area's
        if (aCall.key.equals("checkAvailability")) {
            lOurs = StandInServer.text(aCall.request, "transtype").equalsIgnoreCase(TOPUP_TYPE);
        }
        if (!lOurs || !PATHS.containsValue(aCall.key)) {
            return null;
        }
        if (aCall.key.equals("paymentCheckStatus")) {
            return topUpStatus(StandInServer.text(aCall.request, "paymenttid"));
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
            case "checkAvailability":
                return topUpChannels(aCall.request);
            case "p2pTopUp":
                return topUp(aCall.user, lKios, aCall.request);
            case "kiosHistoryTopUpToday":
            case "kiosHistoryAllTopUp":
                return history(lKios, aCall.request, "TOPUP");
            case "kiosHistorySalesToday":
            case "kiosHistoryAllSales":
                return history(lKios, aCall.request, "SALES");
            case "kioshistoryPDF":
                return reportMonths(lKios);
            case "getKiosPackageCategory":
                return packCategories();
            case "getDataPackageList":
                return dataPacks(StandInServer.text(aCall.request, "CATEGORY_ID"));
            case "checkPackEligibility":
                // a number may get a pack unless it is a reseller itself
                String lFor = BuyCalls.validNumber(StandInServer.text(aCall.request, "tomsisdn"));
                JsonObject lEligibility = new JsonObject();
                lEligibility.addProperty("eligibility", lFor != null && !mKios.containsKey(lFor) ? "ELIGIBLE" : "NOTELIGIBLE");
                return mServer.ok("Success", lEligibility);
            case "sellPackage":
                return sellPack(aCall.user, lKios, aCall.request);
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
        JsonArray lTopUp = lSell.deepCopy();
        for (com.google.gson.JsonElement lPack : lTopUp) {
            lPack.getAsJsonObject().addProperty("paymentchannels", TOPUP_CHANNEL);
        }
        JsonObject lData = new JsonObject();
        lData.add("sell", lSell);
        lData.add("topup", lTopUp);
        return mServer.ok("Success", lData);
    }

    /** Why a sale ({"tomsisdn", "pin"}) is refused: a wrong PIN, a number that can't be sold to, or the day's limit; null when it may go on. */
    private JsonObject refusal(Kios aKios, JsonObject aRequest) {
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
        return null;
    }

    /**
     * A sale of airtime ({"id", "tomsisdn", "pin"}) with the reseller's PIN: the reseller's stock
     * pays the amount less its margin, the number gets the whole amount on its balance.
     */
    private JsonObject sellAirtime(StandInServer.User aSeller, Kios aKios, JsonObject aRequest) {
        JsonObject lRefused = refusal(aKios, aRequest);
        if (lRefused != null) {
            return lRefused;
        }
        String lTo = BuyCalls.validNumber(StandInServer.text(aRequest, "tomsisdn"));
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
            aKios.history.add(new Record(lId, "PULSA", lNow, lAmount, lAmount - lCost, "Airtime " + lAmount, lTo, "KIOS"));
            lBuyer.transactions.add(new StandInServer.Transaction(lId, "RELOAD", "Airtime " + lAmount + " from Kios " + aSeller.msisdn, lAmount, lNow));
            JsonObject lData = new JsonObject();
            lData.addProperty("transid", lId);
            lData.addProperty("message", "Airtime " + lAmount + " was sent to " + lTo);
            return mServer.ok("Success", lData);
        }
        return mServer.error(1, "No such airtime");
    }

    /** The channels that pay a stock top-up ({"paymentchannels", "transtype"}): the line's balance. */
    private JsonObject topUpChannels(JsonObject aRequest) {
        JsonArray lList = new JsonArray();
        if (java.util.List.of(StandInServer.text(aRequest, "paymentchannels").split(",")).contains(TOPUP_CHANNEL)) {
            JsonObject lItem = new JsonObject();
            lItem.addProperty("channelid", TOPUP_CHANNEL);
            lItem.addProperty("groupid", TOPUP_CHANNEL);
            lItem.addProperty("groupname", TOPUP_CHANNEL);
            lItem.addProperty("name", "Balance");
            lItem.addProperty("icon", "");
            lItem.addProperty("paymentgw", "KIOS"); // not the gateway (ESB): the top-up is paid by its own call
            lItem.addProperty("order", 1);
            lItem.addProperty("group_order", 1);
            lItem.addProperty("chkeligibility_retrycount", "3");
            lItem.addProperty("chkeligibility_retryinterval", "1");
            lItem.addProperty("payment_retrycount", "3");
            lItem.addProperty("payment_retryinterval", "1");
            lItem.addProperty("callbackurl", "");
            lList.add(lItem);
        }
        JsonObject lData = new JsonObject();
        lData.add("sofAvailability", lList);
        return mServer.ok("Success", lData);
    }

    /**
     * A top-up of the stock ({"paymentchannel", "transtype", "offerid", ...}) from the line's
     * balance: the balance pays the amount and the stock gets it, at once.
     */
    private JsonObject topUp(StandInServer.User aUser, Kios aKios, JsonObject aRequest) {
        if (!TOPUP_CHANNEL.equals(StandInServer.text(aRequest, "paymentchannel"))) {
            return mServer.error(1, "This payment channel can not top up the Kios balance");
        }
        for (String[] lDenom : DENOMS) {
            if (!lDenom[0].equals(StandInServer.text(aRequest, "offerid"))) {
                continue;
            }
            long lAmount = Long.parseLong(lDenom[1]);
            if (aUser.balance < lAmount) {
                return mServer.error(1, "Your balance is not enough for this top-up");
            }
            aUser.balance -= lAmount;
            aKios.stock += lAmount;
            String lId = mServer.randomHex(8);
            long lNow = System.currentTimeMillis();
            aUser.transactions.add(new StandInServer.Transaction(lId, "KIOS_TOPUP", "Kios balance " + lAmount, lAmount, lNow));
            aKios.history.add(new Record(lId, "TOPUP", lNow, lAmount, 0, "Kios balance " + lAmount, aUser.msisdn, TOPUP_CHANNEL));
            JsonObject lResponse = new JsonObject();
            lResponse.addProperty("uniquetransactioncode", lId);
            lResponse.addProperty("servicebetransid", lId);
            JsonObject lData = new JsonObject();
            lData.addProperty("protip", "");
            lData.addProperty("status", "SUCCESS");
            lData.add("SendPaymentResp", lResponse);
            JsonObject lAnswer = mServer.ok("Success", lData);
            lAnswer.addProperty("transid", lId);
            return lAnswer;
        }
        return mServer.error(1, "No such top-up");
    }

    /** The status of a top-up (done at once: SUCCESS) in CheckStatusResp's keys; the earlier areas knew their own payments. */
    private JsonObject topUpStatus(String aId) {
        for (Kios lKios : mKios.values()) {
            for (Record lRecord : lKios.history) {
                if (lRecord.type.equals("TOPUP") && lRecord.id.equals(aId)) {
                    JsonObject lStatus = new JsonObject();
                    lStatus.addProperty("statustransaction", "SUCCESS");
                    lStatus.addProperty("protip", "");
                    JsonObject lData = new JsonObject();
                    lData.add("checkStatusResp", lStatus);
                    return mServer.ok("Success", lData);
                }
            }
        }
        return mServer.error(1, "No such payment");
    }

    /**
     * The reseller's top-ups or sales (aKind TOPUP or SALES) from "start" to "end" (yyyyMMdd), in
     * "orderas" order (Desc: newest first), "maxlimit" a "page"; sales may be limited to the
     * comma-separated "type"s, and come with their total.
     */
    private JsonObject history(Kios aKios, JsonObject aRequest, String aKind) {
        String lStart = StandInServer.text(aRequest, "start");
        String lEnd = StandInServer.text(aRequest, "end");
        String lTypes = StandInServer.text(aRequest, "type");
        java.text.SimpleDateFormat lDay = new java.text.SimpleDateFormat("yyyyMMdd");
        java.util.List<Record> lFound = new java.util.ArrayList<>();
        for (Record lRecord : aKios.history) {
            String lOn = lDay.format(new java.util.Date(lRecord.time));
            boolean lKind = aKind.equals("TOPUP") == lRecord.type.equals("TOPUP");
            boolean lType = lTypes.isEmpty() || java.util.List.of(lTypes.split(",")).contains(lRecord.type);
            if (lKind && lType && lOn.compareTo(lStart) >= 0 && lOn.compareTo(lEnd) <= 0) {
                lFound.add(lRecord);
            }
        }
        if (!"Asc".equalsIgnoreCase(StandInServer.text(aRequest, "orderas"))) {
            java.util.Collections.reverse(lFound);
        }
        int lLimit = Math.max(1, number(StandInServer.text(aRequest, "maxlimit"), 10));
        int lPage = Math.max(1, number(StandInServer.text(aRequest, "page"), 1));
        JsonArray lList = new JsonArray();
        long lSales = 0;
        java.text.SimpleDateFormat lWhen = new java.text.SimpleDateFormat(RECORD_FORMAT);
        for (int i = 0; i < lFound.size(); i++) {
            Record lRecord = lFound.get(i);
            lSales += lRecord.amount;
            if (i < (lPage - 1) * lLimit || i >= lPage * lLimit) {
                continue;
            }
            JsonObject lItem = new JsonObject();
            lItem.addProperty("transactionId", lRecord.id);
            lItem.addProperty("transactionType", lRecord.type);
            lItem.addProperty("transactionDate", lWhen.format(new java.util.Date(lRecord.time)));
            lItem.addProperty("format", RECORD_FORMAT);
            lItem.addProperty("transactionAmount", String.valueOf(lRecord.amount));
            lItem.addProperty("transactionProfit", String.valueOf(lRecord.profit));
            lItem.addProperty("packageName", lRecord.name);
            lItem.addProperty("packagePrice", String.valueOf(lRecord.amount));
            lItem.addProperty("sellingPrice", String.valueOf(lRecord.amount));
            lItem.addProperty("destinationMsisdn", lRecord.to);
            lItem.addProperty("paymentMethod", lRecord.channel);
            lList.add(lItem);
        }
        JsonObject lPagination = new JsonObject();
        lPagination.addProperty("currentpage", lPage);
        lPagination.addProperty("totalpage", (lFound.size() + lLimit - 1) / lLimit);
        lPagination.addProperty("totalrecords", lFound.size());
        JsonObject lData = new JsonObject();
        lData.add("data", lList);
        lData.add("pagination", lPagination);
        if (aKind.equals("SALES")) {
            JsonObject lTotal = new JsonObject();
            lTotal.addProperty("sales", lSales);
            lTotal.addProperty("transactions", lFound.size());
            lData.add("total", lTotal);
        }
        return mServer.ok("Success", lData);
    }

    /** The months (yyyyMM, newest first) whose sales and top-ups a report can be had for. */
    private JsonObject reportMonths(Kios aKios) {
        java.util.TreeSet<String> lMonths = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
        java.text.SimpleDateFormat lMonth = new java.text.SimpleDateFormat("yyyyMM");
        for (Record lRecord : aKios.history) {
            lMonths.add(lMonth.format(new java.util.Date(lRecord.time)));
        }
        JsonArray lList = new JsonArray();
        lMonths.forEach(lList::add);
        JsonObject lData = new JsonObject();
        lData.add("month", lList);
        return mServer.ok("Success", lData);
    }

    /** A month's report (kiosHistoryPDFDownload, the month as yyyyMM in the body): a PDF of the reseller's sales and top-ups of that month. */
    @Override
    public byte[] file(StandInServer.Call aCall) {
        for (String[] lPack : DATA_PACKS) { // the roll-over page (BuyCalls' path) of a data pack sold here
            if ("dataRollover".equals(aCall.key) && lPack[0].equals(BuyCalls.query(aCall.requestLine, "offerid"))) {
                return BuyCalls.rolloverPage(lPack[1], Long.parseLong(lPack[3]), Long.parseLong(lPack[4]));
            }
        }
        Kios lKios = aCall.user == null ? null : mKios.get(aCall.user.msisdn);
        if (!"kiosHistoryPDFDownload".equals(aCall.key) || lKios == null) {
            return null;
        }
        String lMonth = StandInServer.text(aCall.request, "month");
        java.text.SimpleDateFormat lMonthOf = new java.text.SimpleDateFormat("yyyyMM");
        java.text.SimpleDateFormat lWhen = new java.text.SimpleDateFormat("dd MMM yyyy HH:mm", java.util.Locale.US);
        java.util.List<String> lLines = new java.util.ArrayList<>(java.util.List.of("Number " + aCall.user.msisdn));
        for (Record lRecord : lKios.history) {
            if (lMonthOf.format(new java.util.Date(lRecord.time)).equals(lMonth)) {
                lLines.add(lWhen.format(new java.util.Date(lRecord.time)) + " " + lRecord.type + " " + lRecord.name
                        + (lRecord.to.isEmpty() ? "" : " to " + lRecord.to) + " Rp" + lRecord.amount);
            }
        }
        return StandInServer.pdf("Kios report " + lMonth, lLines);
    }

    private static int number(String aText, int aDefault) {
        try {
            return Integer.parseInt(aText);
        } catch (NumberFormatException e) {
            return aDefault;
        }
    }

    /** The pack groups (KiosPackageCategoryData): Internet, with its one category. */
    private JsonObject packCategories() {
        JsonObject lCategory = new JsonObject();
        for (String lKey : new String[] {"lang", "channel", "category_main", "category_subtitle", "category_footer_desc",
                "category_footer_image", "category_list_image", "category_banner_image", "category_feature_images", "category_ribbon"}) {
            lCategory.addProperty(lKey, "");
        }
        lCategory.addProperty("category_id", DATA_CATEGORY);
        lCategory.addProperty("category_name", "Data packs");
        lCategory.addProperty("category", "Internet");
        lCategory.addProperty("category_seq", "1");
        lCategory.addProperty("category_start_price", DATA_PACKS[0][2]);
        lCategory.add("commercial_attribute", new JsonObject());
        lCategory.addProperty("show_recommendation", false);
        JsonArray lCategories = new JsonArray();
        lCategories.add(lCategory);
        JsonObject lGroup = new JsonObject();
        lGroup.addProperty("title", "Internet");
        lGroup.addProperty("order", 1);
        lGroup.add("categories", lCategories);
        JsonObject lPackages = new JsonObject();
        lPackages.add("Internet", lGroup);
        JsonObject lData = new JsonObject();
        lData.add("packages", lPackages);
        return mServer.ok("Success", lData);
    }

    /** The data packs of a category (CommercialPackCategoryData), in CommercialPackage's keys. */
    private JsonObject dataPacks(String aCategory) {
        JsonArray lPacks = new JsonArray();
        for (String[] lPack : DATA_PACKS) {
            if (!aCategory.equals(DATA_CATEGORY)) {
                break;
            }
            JsonObject lItem = new JsonObject();
            lItem.addProperty("pvr_code", lPack[0]);
            lItem.addProperty("package_name", lPack[1]);
            lItem.addProperty("offertype", "package");
            lItem.addProperty("original_tariff", Double.parseDouble(lPack[2]));
            lItem.addProperty("tariff", Double.parseDouble(lPack[2]));
            lItem.addProperty("tariff_display", lPack[2]);
            lItem.addProperty("keyword", lPack[0]);
            lItem.addProperty("shortcode", "363");
            lItem.addProperty("buy_flag", "Y");
            lItem.addProperty("gift_flag", "N");
            lItem.addProperty("validity", lPack[4] + " days");
            lItem.addProperty("total_data_quota", Double.parseDouble(lPack[3]));
            lItem.addProperty("category_id", DATA_CATEGORY);
            JsonObject lAttributes = new JsonObject();
            lAttributes.addProperty("duration_month", lPack[4] + " days");
            lAttributes.addProperty("salmo_discount_percentage", lPack[5]);
            lAttributes.addProperty("hide_recommendation", true);
            BuyCalls.rollover(lAttributes, mServer.baseUrl(), lPack[0], Long.parseLong(lPack[3]), Long.parseLong(lPack[4]));
            lItem.add("commercial_attribute", lAttributes);
            lPacks.add(lItem);
        }
        JsonObject lGroup = new JsonObject();
        lGroup.add("commercialPackage", lPacks);
        JsonArray lList = new JsonArray();
        lList.add(lGroup);
        JsonObject lData = new JsonObject();
        lData.add("commercialDataPackList", lList);
        return mServer.ok("Success", lData);
    }

    /**
     * A sale of a data pack ({"offerid", "tomsisdn", "pin"}) with the reseller's PIN: the stock
     * pays the price less the margin, the number gets the pack.
     */
    private JsonObject sellPack(StandInServer.User aSeller, Kios aKios, JsonObject aRequest) {
        JsonObject lRefused = refusal(aKios, aRequest);
        if (lRefused != null) {
            return lRefused;
        }
        String lTo = BuyCalls.validNumber(StandInServer.text(aRequest, "tomsisdn"));
        for (String[] lPack : DATA_PACKS) {
            if (!lPack[0].equals(StandInServer.text(aRequest, "offerid"))) {
                continue;
            }
            long lPrice = Long.parseLong(lPack[2]);
            long lCost = lPrice - lPrice * Long.parseLong(lPack[5]) / 100;
            if (aKios.stock < lCost) {
                return mServer.error(1, "Your Kios balance is too low, please top it up");
            }
            aKios.stock -= lCost;
            aKios.sold += lPrice;
            aKios.transactions++;
            long lNow = System.currentTimeMillis();
            mServer.line(lTo).packs.add(new StandInServer.Pack(lPack[0], lPack[1], lPrice, Long.parseLong(lPack[3]),
                    lNow + Long.parseLong(lPack[4]) * 24 * 60 * 60 * 1000L));
            String lId = mServer.randomHex(8);
            aSeller.transactions.add(new StandInServer.Transaction(lId, "KIOS_SALE", lPack[1] + " to " + lTo, lCost, lNow));
            aKios.history.add(new Record(lId, "PAKETDATA", lNow, lPrice, lPrice - lCost, lPack[1], lTo, "KIOS"));
            JsonObject lData = new JsonObject();
            lData.addProperty("transid", lId);
            lData.addProperty("message", lPack[1] + " was sent to " + lTo);
            return mServer.ok("Success", lData);
        }
        return mServer.error(1, "No such package");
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

// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The calls of the number's own records: its active packs, their status, usage and stopping,
 * from the packs the line holds ({@link StandInServer.User#packs}: what it bought or was given, and
 * how much of each it used); its transaction history, from what the other areas wrote on the line
 * ({@link StandInServer.User#transactions}), newest first; a postpaid line's bills, their statements, the
 * bill inquiry and paying the bill (from the balance at once, by card pending on the partner's page),
 * and the e-mail code of stopping postpaid; its SIM's VoLTE readiness and the SIM orders made for
 * it. The bills, the SIM orders and the handset's VoLTE readiness are this area's own state, kept
 * by number.
 */
final class UsageCalls implements StandInServer.Calls {

    /** What the stand-in records of a transaction that went through. */
    static final String SUCCESS = "SUCCESS";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** The transaction history tabs of the appinit tabs.json (CommonTabsObject): a tab's id is the status it lists. */
    static final String TRANSACTION_TABS = "{\"en\":" + tabs("All", "Success", "Pending", "Failed")
            + ",\"id\":" + tabs("Semua", "Berhasil", "Tertunda", "Gagal") + "}";

    /** The SIM order tabs of tabs.json (TrackOrderTabObject): a tab's id is the order status it lists (0: all). */
    static final String ORDER_TABS = "{\"en\":" + orderTabs("All", "Processed", "Shipped", "Delivered")
            + ",\"id\":" + orderTabs("Semua", "Diproses", "Dikirim", "Diterima") + "}";

    /** The bill tabs of tabs.json (billinghistory_tabs_v1, CommonTabsObject): a tab's id is the bill status it lists ("": all). */
    static final String BILL_TABS = "{\"en\":" + billTabs("All", "Paid") + ",\"id\":" + billTabs("Semua", "Lunas") + "}";

    private static String billTabs(String aAll, String aPaid) {
        return "[{\"icon\":\"\",\"id\":\"\",\"name\":\"" + aAll + "\",\"order\":1},"
                + "{\"icon\":\"\",\"id\":\"0\",\"name\":\"" + aPaid + "\",\"order\":2}]";
    }

    private static String orderTabs(String... aNames) {
        StringBuilder lTabs = new StringBuilder("[");
        for (int i = 0; i < aNames.length; i++) {
            lTabs.append(i == 0 ? "" : ",").append("{\"icon\":\"\",\"id\":\"").append(i).append("\",\"name\":\"")
                    .append(aNames[i]).append("\",\"order\":").append(i + 1).append("}");
        }
        return lTabs.append("]").toString();
    }

    private static String tabs(String aAll, String aSuccess, String aPending, String aFailed) {
        return "[{\"icon\":\"\",\"id\":\"\",\"name\":\"" + aAll + "\",\"order\":1},"
                + "{\"icon\":\"\",\"id\":\"SUCCESS\",\"name\":\"" + aSuccess + "\",\"order\":2},"
                + "{\"icon\":\"\",\"id\":\"PENDING\",\"name\":\"" + aPending + "\",\"order\":3},"
                + "{\"icon\":\"\",\"id\":\"FAILED\",\"name\":\"" + aFailed + "\",\"order\":4}]";
    }

    /** The active pack page's menu (appconfig.json packageMenuObject: ids 1 change, 2 buy extra, 3 stop, 6 upgrade
     *  plan: the contract renewal, which the page offers a postpaid line in place of change). */
    static final String APPCONFIG = "\"packageMenuObject\":{\"en\":" + menu("Options for [PACKAGE_NAME]", "Change package",
            "Buy extra", "Stop package", "Upgrade plan") + ",\"id\":" + menu("Pilihan untuk [PACKAGE_NAME]", "Ganti paket",
            "Beli tambahan", "Hentikan paket", "Tingkatkan paket") + "}";
    /** The confirmation before a pack is stopped (popup.json packageRemoval); its negative button stops it. */
    static final String POPUPS = "\"packageRemoval\":{\"en\":" + popup("Stop this package?",
            "Its remaining quota will be lost.", "Stop", "Keep") + ",\"id\":" + popup("Hentikan paket ini?",
            "Sisa kuotanya akan hilang.", "Hentikan", "Simpan") + "}";

    private static String menu(String aTitle, String aChange, String aExtra, String aStop, String aUpgrade) {
        return "{\"title\":\"" + aTitle + "\",\"options\":[{\"id\":1,\"title\":\"" + aChange + "\",\"ruleid\":\"ALL\"},"
                + "{\"id\":2,\"title\":\"" + aExtra + "\",\"ruleid\":\"ALL\"},{\"id\":3,\"title\":\"" + aStop
                + "\",\"ruleid\":\"ALL\"},{\"id\":6,\"title\":\"" + aUpgrade + "\",\"ruleid\":\"POSTPAID\"}]}";
    }

    private static String popup(String aTitle, String aDesc, String aNegative, String aPositive) {
        return "{\"icon\":\"\",\"title\":\"" + aTitle + "\",\"desc\":\"" + aDesc + "\",\"desc2\":\"\","
                + "\"negativebuttontitle\":\"" + aNegative + "\",\"positivebuttontitle\":\"" + aPositive + "\"}";
    }

    /** A bill of a postpaid line: its number, amount (rupiah), bill and due dates, and whether it is paid. */
    static final class Bill {
        final String number;
        final long amount;
        final Date billDate;
        final Date dueDate;
        boolean paid;

        Bill(String aNumber, long aAmount, Date aBillDate, Date aDueDate) {
            number = aNumber;
            amount = aAmount;
            billDate = aBillDate;
            dueDate = aDueDate;
        }
    }

    /** A SIM ordered for a number: its hash, type, status (1 processed, 2 shipped, 3 delivered) and details. */
    static final class SimOrder {
        final String hash;
        final String type;
        final Date date;
        final String packageName;
        final long price;
        final String address;
        int status = 1;
        String awb = "";

        SimOrder(String aHash, String aType, Date aDate, String aPackageName, long aPrice, String aAddress) {
            hash = aHash;
            type = aType;
            date = aDate;
            packageName = aPackageName;
            price = aPrice;
            address = aAddress;
        }
    }

    private static final String[] ORDER_STATUS = {"", "Order processed", "Shipped", "Delivered"};

    final Map<String, List<Bill>> mBills = new HashMap<>();
    /** The bills' payments by id: the payer, the bill and the payment's status. */
    private final Map<String, Object[]> mBillPayments = new HashMap<>();
    /** The channels a bill may be paid with: the balance at once, the card on the partner's page (which takes no payment). */
    private static final String[][] BILL_CHANNELS = {{"BALANCE", "Balance"}, {"CARD", "Credit card"}};
    final Map<String, List<SimOrder>> mOrders = new HashMap<>();
    /** Each number's SIM codes (PIN, PUK), made when the number first asks for them. */
    final Map<String, String[]> mSimCodes = new HashMap<>();
    private final java.util.Random mRandom = new java.security.SecureRandom();
    /** Numbers whose handset can't use VoLTE (every other handset can). */
    final List<String> mNoVolte = new ArrayList<>();
    private final StandInServer mServer;

    /** The VoLTE page's modules (VolteFragment): the ready card with its options (a data collection), then the not-ready card. */
    static final String VOLTE_PAGE = "myim3-antiprotectionv2-volteinfo.json";
    private static final String VOLTE_OPTIONS = "volteinfo.json";

    UsageCalls(StandInServer aServer) {
        mServer = aServer;
        String lReady = "{\"en\":{\"title\":\"Your SIM and phone are VoLTE ready\",\"description\":\"Calls go over 4G with HD voice.\"},"
                + "\"id\":{\"title\":\"SIM dan HP kamu siap VoLTE\",\"description\":\"Panggilan lewat 4G dengan suara HD.\"}}";
        String lNotReady = "{\"en\":{\"title\":\"Your phone is not VoLTE ready\",\"description\":\"Calls drop to 3G or 2G on this phone.\","
                + "\"title2\":\"Turn on VoLTE in your phone's mobile network settings, or use a VoLTE phone.\","
                + "\"more_title\":\"Open network settings\",\"more_url\":\"DEVICEVOLTESETTINGS\",\"showallcardtext\":\"Call customer service\"},"
                + "\"id\":{\"title\":\"HP kamu belum siap VoLTE\",\"description\":\"Panggilan turun ke 3G atau 2G di HP ini.\","
                + "\"title2\":\"Aktifkan VoLTE di pengaturan jaringan seluler HP kamu, atau pakai HP VoLTE.\","
                + "\"more_title\":\"Buka pengaturan jaringan\",\"more_url\":\"DEVICEVOLTESETTINGS\",\"showallcardtext\":\"Hubungi layanan pelanggan\"}}";
        aServer.mAssets.put(VOLTE_PAGE, "data", "[{\"id\":1,\"moduleid\":3625,\"ruleid\":\"ALL\",\"position\":1,"
                + "\"datatype\":\"datacollection\",\"sourceid\":3625,\"datasource\":\"" + VOLTE_OPTIONS + "\",\"meta\":" + lReady + "},"
                + "{\"id\":2,\"moduleid\":3624,\"ruleid\":\"ALL\",\"position\":2,\"datatype\":\"text\",\"meta\":" + lNotReady + "}]");
        aServer.mAssets.put(VOLTE_OPTIONS, "data", "{\"en\":[" + volteOptions("HD voice calls", "Clearer calls over 4G",
                "Browse while you call", "Your data stays on 4G during a call") + "],\"id\":[" + volteOptions("Panggilan suara HD",
                "Panggilan lebih jernih lewat 4G", "Internetan sambil menelepon", "Data tetap 4G saat menelepon") + "]}");
        // the SIM information page's sheets of the PIN and the PUK (CommonDialogDisplayObject)
        aServer.mAssets.put("popup.json", "pin", "{\"en\":" + popup("Your SIM PIN", "Enter it when your phone asks for the SIM PIN.",
                "", "Close") + ",\"id\":" + popup("PIN SIM kamu", "Masukkan saat HP meminta PIN SIM.", "", "Tutup") + "}");
        aServer.mAssets.put("popup.json", "puk", "{\"en\":" + popup("Your SIM PUK", "Enter it to unblock your SIM after three wrong PINs.",
                "", "Close") + ",\"id\":" + popup("PUK SIM kamu", "Masukkan untuk membuka blokir SIM setelah tiga kali salah PIN.", "", "Tutup") + "}");
    }

    /** The SIM's PIN and PUK (PINPUKData) of the number. */
    private JsonObject simCodes(StandInServer.User aUser) {
        String[] lCodes = mSimCodes.computeIfAbsent(aUser.msisdn, m -> new String[] {
                String.format(Locale.US, "%04d", mRandom.nextInt(10000)), String.format(Locale.US, "%08d", mRandom.nextInt(100000000))});
        JsonObject lData = new JsonObject();
        lData.addProperty("pinNumber", lCodes[0]);
        lData.addProperty("pukNumber", lCodes[1]);
        return mServer.ok("Success", lData);
    }

    /** The ready card's data collection item: two options, each with its title and short description. */
    private static String volteOptions(String aTitle1, String aDesc1, String aTitle2, String aDesc2) {
        return "{\"itemid\":\"3625\",\"ruleid\":\"ALL\",\"items\":["
                + "{\"itemid\":\"1\",\"ruleid\":\"ALL\",\"position\":\"1\",\"title\":\"" + aTitle1 + "\",\"short_description\":\"" + aDesc1 + "\"},"
                + "{\"itemid\":\"2\",\"ruleid\":\"ALL\",\"position\":\"2\",\"title\":\"" + aTitle2 + "\",\"short_description\":\"" + aDesc2 + "\"}]}";
    }

    @Override
    public void keys(Map<String, String> aKeys) {
        aKeys.put("/transaction/history", "getTransactionHistory");
        aKeys.put("/dashboard/activepack/v2", "activePackStatus");
        aKeys.put("/usages/history", "getUsageHistory");
        aKeys.put("/packages/getvaslist", "getvaslist");
        aKeys.put("/packages/deactivate", "deActivate");
        aKeys.put("/invoice/getlist", "getInvoiceList");
        aKeys.put("/invoice/statement", "invoiceStatement");
        aKeys.put("/payment/inquirybill", "inquiryBill");
        aKeys.put("/partner/bill", "partnerBillPage");
        aKeys.put("/emailotp/send", "sendemailotp");
        aKeys.put("/volte/check", "voLTECheck");
        aKeys.put("/simtrack/all", "trackOrder");
        aKeys.put("/simtrack/id", "kiosSimTrack");
        aKeys.put("/customerprofile/getpuk/v1", "getPUK");
    }

    @Override
    public JsonObject answer(StandInServer.Call aCall) {
        switch (aCall.key) {
            case "getTransactionHistory":
                return aCall.user == null ? expired() : transactionHistory(aCall.user, aCall.request);
            case "activePackStatus":
                return aCall.user == null ? expired() : packStatus(aCall.user, aCall.body);
            case "getUsageHistory":
                return aCall.user == null ? expired() : usageHistory(aCall.user);
            case "getvaslist":
                return aCall.user == null ? expired() : subscriptions();
            case "deActivate":
                return aCall.user == null ? expired() : deactivate(aCall.user, aCall.request);
            case "getInvoiceList":
                return aCall.user == null ? expired() : invoices(aCall.user);
            case "inquiryBill":
                return aCall.user == null ? expired() : inquiry(aCall.user);
            case "checkAvailability": // a bill's channels; other purchases' belong to their areas
                return isBill(aCall) ? billChannels(StandInServer.text(aCall.request, "paymentchannels")) : null;
            case "doPayment":
                return !isBill(aCall) ? null : aCall.user == null ? expired() : payBill(aCall.user, aCall.request);
            case "paymentCheckStatus": // a bill payment's; the others' belong to their areas
                return billStatus(StandInServer.text(aCall.request, "paymenttid"));
            case "sendemailotp":
                return aCall.user == null ? expired() : emailCode(aCall.user, aCall.request);
            case "voLTECheck":
                return aCall.user == null ? expired() : volte(aCall.user);
            case "trackOrder":
                return aCall.user == null ? expired() : orders(aCall.user, aCall.request);
            case "kiosSimTrack":
                return aCall.user == null ? expired() : order(aCall.user, aCall.request);
            case "getPUK":
                return aCall.user == null ? expired() : simCodes(aCall.user);
            default:
                return null;
        }
    }

    /** The packs the line holds, in the dashboard's packageslist keys (PackagesList, Quota). */
    static JsonArray packagesList(StandInServer.User aUser) {
        JsonArray lList = new JsonArray();
        for (StandInServer.Pack lPack : aUser.packs) {
            JsonObject lItem = new JsonObject();
            lItem.addProperty("ServiceType", "Package");
            lItem.addProperty("ServiceName", lPack.code);
            lItem.addProperty("ServiceDescription", lPack.name);
            lItem.addProperty("PackageCode", lPack.code);
            lItem.addProperty("PackageName", lPack.name);
            lItem.addProperty("EndDate", new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(new Date(lPack.expiresAt)));
            // every pack a line buys can have extra bought and be stopped
            lItem.addProperty("BuyExtra", "Y");
            lItem.addProperty("Unreg", "Y");
            lItem.addProperty("lp", String.valueOf(lPack.price));
            JsonArray lQuotas = new JsonArray();
            if (lPack.quotaMb > 0) {
                JsonObject lQuota = new JsonObject();
                lQuota.addProperty("Name", "Main quota");
                lQuota.addProperty("Description", "Main quota");
                lQuota.addProperty("BenefitType", "DATA");
                lQuota.addProperty("InitialQuota", lPack.quotaMb);
                lQuota.addProperty("RemainingQuota", Math.max(0, lPack.quotaMb - lPack.usedMb));
                lQuota.addProperty("QuotaUnit", "MB");
                lQuota.addProperty("ExpiryDate", new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(lPack.expiresAt)));
                lQuota.addProperty("QuotaSource", quotaSource(lPack));
                lQuota.addProperty("ActiveStatus", "ACTIVE");
                lQuotas.add(lQuota);
            }
            lItem.add("Quotas", lQuotas);
            lList.add(lItem);
        }
        return lList;
    }

    private static String quotaSource(StandInServer.Pack aPack) {
        return aPack.code + "-DATA";
    }

    private static StandInServer.Pack pack(StandInServer.User aUser, String aCode) {
        for (StandInServer.Pack lPack : aUser.packs) {
            if (lPack.code.equals(aCode)) {
                return lPack;
            }
        }
        return null;
    }

    /**
     * The body is the list of the packs shown ([{"servicetype","servicename","packagecode","quotas":[sources]}]):
     * each one the line still holds comes back with its quotas, active while they have quota left.
     */
    private JsonObject packStatus(StandInServer.User aUser, String aBody) {
        JsonElement lRequest;
        try {
            lRequest = JsonParser.parseString(aBody);
        } catch (RuntimeException e) {
            lRequest = null;
        }
        if (lRequest == null || !lRequest.isJsonArray()) {
            return mServer.error(1, "The request could not be read");
        }
        JsonArray lPacks = new JsonArray();
        for (JsonElement lAsked : lRequest.getAsJsonArray()) {
            StandInServer.Pack lPack = pack(aUser, StandInServer.text(lAsked.getAsJsonObject(), "packagecode"));
            if (lPack == null) {
                continue;
            }
            JsonObject lItem = new JsonObject();
            lItem.addProperty("serviceType", "Package");
            lItem.addProperty("serviceName", lPack.code);
            lItem.addProperty("packageCode", lPack.code);
            JsonArray lQuotas = new JsonArray();
            if (lPack.quotaMb > 0) {
                JsonObject lQuota = new JsonObject();
                lQuota.addProperty("source", quotaSource(lPack));
                lQuota.addProperty("active", lPack.usedMb < lPack.quotaMb && lPack.expiresAt > System.currentTimeMillis());
                lQuotas.add(lQuota);
            }
            lItem.add("quotas", lQuotas);
            lPacks.add(lItem);
        }
        JsonObject lInfo = new JsonObject();
        lInfo.addProperty("initialRetryInterval", 120);
        lInfo.addProperty("regularRetryInterval", 120);
        lInfo.addProperty("refreshMessage", "Your packages are up to date");
        JsonObject lData = new JsonObject();
        lData.add("packs", lPacks);
        lData.add("info", lInfo);
        return mServer.ok("Success", lData);
    }

    /**
     * The data the line used this month (UsageHistoryData): the sum over its packs and, per pack that
     * was used, one history entry. The line's calls and SMS are not metered here: they show none.
     */
    private JsonObject usageHistory(StandInServer.User aUser) {
        Date lNow = new Date();
        String lMonth = new SimpleDateFormat("MMMM", Locale.US).format(lNow);
        long lUsedMb = 0;
        JsonArray lData = new JsonArray();
        for (StandInServer.Pack lPack : aUser.packs) {
            if (lPack.usedMb > 0) {
                lUsedMb += lPack.usedMb;
                JsonObject lHistory = new JsonObject();
                lHistory.addProperty("type", "data");
                lHistory.addProperty("title", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(lNow));
                lHistory.addProperty("desc", lPack.name + ": " + lPack.usedMb + " MB");
                lHistory.addProperty("amount", (double) lPack.usedMb);
                lData.add(lHistory);
            }
        }
        JsonObject lTransactions = new JsonObject();
        lTransactions.add("data", lData);
        lTransactions.add("voice", new JsonArray());
        lTransactions.add("sms", new JsonArray());
        JsonObject lSummary = new JsonObject();
        lSummary.add("data", summary("data", lMonth, lUsedMb, "MB"));
        lSummary.add("voice", summary("voice", lMonth, 0, "min"));
        lSummary.add("sms", summary("sms", lMonth, 0, "sms"));
        JsonObject lHistory = new JsonObject();
        lHistory.addProperty("last_update", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(lNow));
        for (String lType : new String[] {"data", "voice", "sms"}) {
            JsonArray lMonths = new JsonArray();
            lMonths.add(lSummary.get(lType));
            lHistory.add(lType, lMonths);
        }
        lHistory.add("summary", lSummary);
        lHistory.add("transactions", lTransactions);
        return mServer.ok("Success", lHistory);
    }

    private static JsonObject summary(String aType, String aMonth, double aValue, String aUnit) {
        JsonObject lSummary = new JsonObject();
        lSummary.addProperty("type", aType);
        lSummary.addProperty("month", aMonth);
        lSummary.addProperty("value", aValue);
        lSummary.addProperty("unit", aUnit);
        return lSummary;
    }

    /** The line's content subscriptions: the stand-in sells none, so the list is empty. */
    private JsonObject subscriptions() {
        JsonObject lData = new JsonObject();
        lData.add("packageslist", new JsonArray());
        return mServer.ok("Success", lData);
    }

    /** Stops the pack named by offerid: the line no longer holds it. */
    private JsonObject deactivate(StandInServer.User aUser, JsonObject aRequest) {
        StandInServer.Pack lPack = pack(aUser, StandInServer.text(aRequest, "offerid"));
        if (lPack == null) {
            return mServer.error(1, "This package is not active on your number");
        }
        aUser.packs.remove(lPack);
        StandInServer.log("deActivate: " + aUser.msisdn + " stopped " + lPack.code);
        JsonObject lData = new JsonObject();
        lData.addProperty("message", lPack.name + " has been stopped");
        return mServer.ok(lPack.name + " has been stopped", lData);
    }

    /** A bill's statement: a PDF naming the line, the bill, its amount and its dates; the partner's page of a bill payment. */
    @Override
    public byte[] file(StandInServer.Call aCall) {
        if ("partnerBillPage".equals(aCall.key)) {
            Object[] lPayment = mBillPayments.get(aCall.requestLine.replaceAll("^.*[?&]trans=([^&\\s]*).*$", "$1"));
            String lText = lPayment == null ? "No such payment" : "Bill " + ((Bill) lPayment[1]).number + ": Rp"
                    + ((Bill) lPayment[1]).amount + " - " + lPayment[2] + " (unpaid: this stand-in partner takes no payment)";
            return ("<html><body><p>" + lText + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        }
        if (!"invoiceStatement".equals(aCall.key) || aCall.user == null) {
            return null;
        }
        String lNumber = aCall.requestLine.replaceAll("^.*[?&]invoice=([^&\\s]*).*$", "$1");
        for (Bill lBill : mBills.getOrDefault(aCall.user.msisdn, List.of())) {
            if (lBill.number.equals(lNumber)) {
                return statement(aCall.user, lBill);
            }
        }
        return null;
    }

    /** The statement's PDF: the line, the bill, its amount and its dates. */
    private static byte[] statement(StandInServer.User aUser, Bill aBill) {
        SimpleDateFormat lDate = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        return StandInServer.pdf("Statement " + aBill.number, List.of("Number " + aUser.msisdn, "Amount Rp" + aBill.amount,
                "Bill date " + lDate.format(aBill.billDate), "Due date " + lDate.format(aBill.dueDate)));
    }

    /**
     * The line's bills, newest first, in BillingHistoryData's keys: status "1" for the bill to pay, "0"
     * for one paid; a line without bills (prepaid) is told it has none.
     */
    private JsonObject invoices(StandInServer.User aUser) {
        List<Bill> lBills = new ArrayList<>(mBills.getOrDefault(aUser.msisdn, List.of()));
        JsonObject lData = new JsonObject();
        lData.addProperty("billingaccountnumber", lBills.isEmpty() ? "" : "BA" + aUser.cid);
        if (lBills.isEmpty()) {
            lData.addProperty("servicedesc", "There are no bills for this number");
            return mServer.ok("Success", lData);
        }
        lBills.sort((a, b) -> b.billDate.compareTo(a.billDate));
        // the app fetches a statement only over https (GetConnection): its link is the https listener's
        String lHttps;
        try {
            lHttps = mServer.httpsBaseUrl();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        SimpleDateFormat lDay = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        JsonArray lList = new JsonArray();
        for (Bill lBill : lBills) {
            JsonObject lItem = new JsonObject();
            lItem.addProperty("amount", String.valueOf(lBill.amount));
            lItem.addProperty("billdate", lDay.format(lBill.billDate));
            lItem.addProperty("debtage", lBill.paid ? 0
                    : (int) Math.max(0, (System.currentTimeMillis() - lBill.dueDate.getTime()) / 86_400_000L));
            lItem.addProperty("downloadbill", lHttps + "/invoice/statement?invoice=" + lBill.number);
            lItem.addProperty("duedate", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(lBill.dueDate));
            lItem.addProperty("invoicedate", lDay.format(lBill.billDate));
            long lTax = lBill.amount / 11;
            lItem.addProperty("invoicenetvalue", lBill.amount - lTax);
            lItem.addProperty("invoicenumber", lBill.number);
            lItem.addProperty("invoicetaxvalue", lTax);
            lItem.addProperty("invoicevalue", lBill.amount);
            lItem.addProperty("isCredit", false);
            lItem.addProperty("isInvoicegenerated", true);
            lItem.addProperty("paymentmethod", "");
            lItem.addProperty("status", lBill.paid ? "0" : "1");
            lItem.addProperty("label", new SimpleDateFormat("MMMM yyyy", Locale.US).format(lBill.billDate) + " bill");
            lList.add(lItem);
        }
        lData.addProperty("servicedesc", "Postpaid");
        lData.add("invoiceslist", lList);
        return mServer.ok("Success", lData);
    }

    private static boolean isBill(StandInServer.Call aCall) {
        return aCall.request != null && "billpay".equalsIgnoreCase(StandInServer.text(aCall.request, "transtype"));
    }

    /** The line's bill to pay (the newest unpaid one, as its bills page shows it), or null. */
    Bill billToPay(StandInServer.User aUser) {
        Bill lToPay = null;
        for (Bill lBill : mBills.getOrDefault(aUser.msisdn, List.of())) {
            if (!lBill.paid && (lToPay == null || lBill.billDate.after(lToPay.billDate))) {
                lToPay = lBill;
            }
        }
        return lToPay;
    }

    /** The bill inquiry: the bill to pay in inquiryBillResp's keys, with the transaction id its payment goes on with. */
    private JsonObject inquiry(StandInServer.User aUser) {
        Bill lBill = billToPay(aUser);
        if (lBill == null) {
            return mServer.error(1, "There is no bill to pay for this number");
        }
        JsonObject lBillResp = new JsonObject();
        lBillResp.addProperty("amount", String.valueOf(lBill.amount));
        lBillResp.addProperty("msisdn", aUser.msisdn);
        lBillResp.addProperty("billReference", lBill.number);
        lBillResp.addProperty("paymentchannels", "BALANCE,CARD");
        JsonObject lData = new JsonObject();
        lData.add("inquiryBillResp", lBillResp);
        JsonObject lAnswer = mServer.ok("Success", lData);
        lAnswer.addProperty("transid", mServer.randomHex(8));
        return lAnswer;
    }

    /** The asked channels a bill may be paid with, each paid by its own call (not the gateway's eligibility check). */
    private JsonObject billChannels(String aIds) {
        List<String> lAsked = List.of(aIds.toUpperCase(Locale.US).split(","));
        JsonArray lChannels = new JsonArray();
        int lOrder = 1;
        for (String[] lChannel : BILL_CHANNELS) {
            if (!lAsked.contains(lChannel[0])) {
                continue;
            }
            JsonObject lItem = new JsonObject();
            lItem.addProperty("channelid", lChannel[0]);
            lItem.addProperty("name", lChannel[1]);
            lItem.addProperty("groupid", lChannel[0]);
            lItem.addProperty("groupname", lChannel[0]);
            lItem.addProperty("group_order", lOrder);
            lItem.addProperty("position", lOrder);
            lItem.addProperty("order", lOrder++);
            lItem.addProperty("icon", "");
            lItem.addProperty("connected", true);
            lItem.addProperty("paymentgw", lChannel[0]);
            lChannels.add(lItem);
        }
        JsonObject lData = new JsonObject();
        lData.add("sofAvailability", lChannels);
        return mServer.ok("Success", lData);
    }

    /**
     * A bill's payment ({"offerid": the bill, "paymentchannel"}): from the balance it is paid at once and the
     * bill is marked paid; by card it waits, pending, on the partner's page, which takes no payment.
     */
    private JsonObject payBill(StandInServer.User aUser, JsonObject aRequest) {
        Bill lBill = null;
        for (Bill lCandidate : mBills.getOrDefault(aUser.msisdn, List.of())) {
            if (lCandidate.number.equals(StandInServer.text(aRequest, "offerid")) && !lCandidate.paid) {
                lBill = lCandidate;
            }
        }
        if (lBill == null) {
            return mServer.error(1, "This bill is not open for payment");
        }
        String lChannel = StandInServer.text(aRequest, "paymentchannel");
        String lId = mServer.randomHex(8);
        JsonObject lResponse = new JsonObject();
        lResponse.addProperty("uniquetransactioncode", lId);
        lResponse.addProperty("servicebetransid", lId);
        String lStatus;
        if ("BALANCE".equals(lChannel)) {
            if (aUser.balance < lBill.amount) {
                return mServer.error(1, "Your balance is not enough to pay this bill");
            }
            aUser.balance -= lBill.amount;
            lBill.paid = true;
            aUser.transactions.add(new StandInServer.Transaction(lId, "BILLPAY", "Bill " + lBill.number, lBill.amount,
                    System.currentTimeMillis()));
            lStatus = SUCCESS;
        } else if ("CARD".equals(lChannel)) {
            lStatus = "PENDING";
            lResponse.addProperty("actiondata", mServer.baseUrl() + "/partner/bill?trans=" + lId);
            lResponse.addProperty("expirytime", 15);
        } else {
            return mServer.error(1, "Choose the balance or a card to pay the bill with");
        }
        mBillPayments.put(lId, new Object[] {aUser.msisdn, lBill, lStatus});
        StandInServer.log("doPayment: bill " + lBill.number + " of " + aUser.msisdn + " by " + lChannel + ": " + lStatus);
        JsonObject lData = new JsonObject();
        lData.addProperty("protip", "");
        lData.addProperty("status", lStatus);
        lData.add("SendPaymentResp", lResponse);
        JsonObject lAnswer = mServer.ok("Success", lData);
        lAnswer.addProperty("transid", lId);
        return lAnswer;
    }

    /** The status of a bill payment, or null when the id is no bill payment's. */
    private JsonObject billStatus(String aId) {
        Object[] lPayment = mBillPayments.get(aId);
        if (lPayment == null) {
            return null;
        }
        JsonObject lStatus = new JsonObject();
        lStatus.addProperty("statustransaction", (String) lPayment[2]);
        lStatus.addProperty("protip", "");
        JsonObject lData = new JsonObject();
        lData.add("checkStatusResp", lStatus);
        return mServer.ok("Success", lData);
    }

    /** A code for the e-mail the number asks to verify (stopping postpaid): printed in this log, never sent. */
    private JsonObject emailCode(StandInServer.User aUser, JsonObject aRequest) {
        String lEmail = StandInServer.text(aRequest, "email");
        if (!lEmail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return mServer.error(1, "Please enter a valid e-mail address");
        }
        String lTransId = mServer.randomHex(8);
        StandInServer.log("sendemailotp: code for " + lEmail + " (" + aUser.msisdn + ") is "
                + Long.parseLong(mServer.randomHex(3), 16) % 1_000_000 + " (transid " + lTransId + ")");
        JsonObject lData = new JsonObject();
        lData.addProperty("transid", lTransId);
        lData.addProperty("expiry", StandInServer.OTP_VALID_MILLIS / 1000);
        lData.addProperty("status", "SENT");
        return mServer.ok("A code was sent to " + lEmail, lData);
    }

    /** The VoLTE readiness of the number's SIM and handset (VoLTEData). */
    private JsonObject volte(StandInServer.User aUser) {
        boolean lReady = !mNoVolte.contains(aUser.msisdn);
        JsonObject lData = new JsonObject();
        lData.addProperty("eligibleHandset", lReady ? "Y" : "N");
        lData.addProperty("location", "ELIGIBLE");
        lData.addProperty("handsetType", lReady ? "4G VoLTE" : "4G");
        return mServer.ok("Success", lData);
    }

    /**
     * The number's SIM orders (TrackOrderData) of the asked status (0: all) between "from" and "to"
     * (yyyy-MM-dd), ordered by date ("Asc" or newest first), from "offset", at most "limit".
     */
    private JsonObject orders(StandInServer.User aUser, JsonObject aRequest) {
        int lStatus = aRequest == null || !aRequest.has("status") ? 0 : aRequest.get("status").getAsInt();
        String lFrom = StandInServer.text(aRequest, "from");
        String lTo = StandInServer.text(aRequest, "to");
        SimpleDateFormat lDay = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        List<SimOrder> lMatching = new ArrayList<>();
        for (SimOrder lOrder : mOrders.getOrDefault(aUser.msisdn, List.of())) {
            String lDate = lDay.format(lOrder.date);
            if ((lStatus == 0 || lOrder.status == lStatus) && (lFrom.isEmpty() || lDate.compareTo(lFrom) >= 0)
                    && (lTo.isEmpty() || lDate.compareTo(lTo) <= 0)) {
                lMatching.add(lOrder);
            }
        }
        boolean lAscending = "Asc".equalsIgnoreCase(StandInServer.text(aRequest, "order"));
        lMatching.sort((a, b) -> lAscending ? a.date.compareTo(b.date) : b.date.compareTo(a.date));
        int lOffset = aRequest == null || !aRequest.has("offset") ? 0 : aRequest.get("offset").getAsInt();
        int lLimit = aRequest == null || !aRequest.has("limit") ? lMatching.size() : aRequest.get("limit").getAsInt();
        JsonArray lList = new JsonArray();
        for (int i = lOffset; i < lMatching.size() && i < lOffset + lLimit; i++) {
            SimOrder lOrder = lMatching.get(i);
            JsonObject lItem = new JsonObject();
            lItem.addProperty("order_hash", lOrder.hash);
            lItem.addProperty("order_type", lOrder.type);
            lItem.addProperty("status", lOrder.status);
            lItem.addProperty("order_date", new SimpleDateFormat(DATE_TIME, Locale.US).format(lOrder.date));
            lItem.addProperty("msisdn", aUser.msisdn);
            lItem.addProperty("status_desc", ORDER_STATUS[lOrder.status]);
            lList.add(lItem);
        }
        JsonObject lData = new JsonObject();
        lData.add("data", lList);
        lData.addProperty("offset", lOffset);
        lData.addProperty("limit", lLimit);
        lData.addProperty("total", lMatching.size());
        return mServer.ok("Success", lData);
    }

    /** One SIM order of the number by its "order_hash", in TrackOrderDetails' keys. */
    private JsonObject order(StandInServer.User aUser, JsonObject aRequest) {
        String lHash = StandInServer.text(aRequest, "order_hash");
        for (SimOrder lOrder : mOrders.getOrDefault(aUser.msisdn, List.of())) {
            if (lOrder.hash.equals(lHash)) {
                SimpleDateFormat lTime = new SimpleDateFormat(DATE_TIME, Locale.US);
                JsonObject lData = new JsonObject();
                lData.addProperty("order_code", lOrder.hash);
                lData.addProperty("order_date", lTime.format(lOrder.date));
                lData.addProperty("order_type", lOrder.type);
                lData.addProperty("msisdn", aUser.msisdn);
                lData.addProperty("shipping_address", lOrder.address);
                lData.addProperty("shipping_name", aUser.profile.getOrDefault("fname", aUser.msisdn));
                lData.addProperty("shipping_phone", aUser.msisdn);
                lData.addProperty("package_name", lOrder.packageName);
                lData.addProperty("package_price", lOrder.price);
                lData.addProperty("delivery_price", 0);
                lData.addProperty("price", lOrder.price);
                lData.addProperty("status", lOrder.status);
                lData.addProperty("status_desc", ORDER_STATUS[lOrder.status]);
                lData.addProperty("awb", lOrder.awb);
                lData.addProperty("subs_type", "PREPAID");
                return mServer.ok("Success", lData);
            }
        }
        return mServer.error(1, "No such order");
    }

    private JsonObject expired() {
        return mServer.error(10002, "Your session has expired, please sign in again");
    }

    /**
     * The page {"pagination":{"start","end"}} (start: the offset, end: how many) of the line's
     * transactions of the asked status ("" for all), newest first, in TransactionData's keys.
     */
    private JsonObject transactionHistory(StandInServer.User aUser, JsonObject aRequest) {
        String lStatus = StandInServer.text(aRequest, "status");
        List<StandInServer.Transaction> lMatching = new ArrayList<>();
        for (StandInServer.Transaction lTransaction : aUser.transactions) {
            if (lStatus.isEmpty() || lStatus.equalsIgnoreCase(SUCCESS)) {
                lMatching.add(lTransaction);
            }
        }
        lMatching.sort((a, b) -> Long.compare(b.time, a.time));
        JsonObject lPage = aRequest != null && aRequest.has("pagination") ? aRequest.getAsJsonObject("pagination") : null;
        int lStart = Math.max(0, lPage == null ? 0 : lPage.get("start").getAsInt());
        int lCount = lPage == null ? lMatching.size() : lPage.get("end").getAsInt();
        JsonArray lItems = new JsonArray();
        for (int i = lStart; i < lMatching.size() && i < lStart + lCount; i++) {
            lItems.add(transactionItem(lMatching.get(i)));
        }
        JsonObject lData = new JsonObject();
        lData.addProperty("totalRecords", lMatching.size());
        lData.addProperty("filteredRecords", lItems.size());
        lData.add("transactions", lItems);
        return mServer.ok("Success", lData);
    }

    /** One transaction in TransactionItem's keys. */
    private static JsonObject transactionItem(StandInServer.Transaction aTransaction) {
        JsonObject lItem = new JsonObject();
        lItem.addProperty("tid", aTransaction.id);
        lItem.addProperty("productname", aTransaction.title);
        lItem.addProperty("operationtype", aTransaction.type);
        lItem.addProperty("transactiontype", aTransaction.type);
        lItem.addProperty("status", SUCCESS);
        lItem.addProperty("price", String.valueOf(aTransaction.amount));
        lItem.addProperty("diplay_price", "Rp" + aTransaction.amount);
        String lTime = new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date(aTransaction.time));
        lItem.addProperty("transdate", lTime);
        lItem.addProperty("datetime", lTime);
        return lItem;
    }
}

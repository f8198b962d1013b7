// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The reload, balance transfer, build-your-own-package, emergency credit and payment-channel calls,
 * from state: the quota matrix of a pack built to one's own choice and
 * the price of a chosen quota and days, the reload denominations, the custom amount check and the reload vouchers
 * (each code reloads a number once), the amounts a line can transfer and the transfers it starts
 * (each confirmed by the one-time code sent to the sender, then committed), the emergency credits on offer and each line's open one, the
 * advance payment packs and a line's eligibility for one, the payment channels a reload may be paid with and a reload
 * paid by a wallet or card (it waits, pending, on the partner's page, a stand-in that takes no payment), Indepay's terms and each line's consent to them, and
 * each line's linked e-wallets (channel id to the wallet's number and balance) with its default
 * channel.
 * Linking goes through the partner's page, a stand-in too: walletsAuthurl opens a link request
 * and answers that page's address; the request is recorded as a link only when the page is
 * approved (its address with approve=1), as the partner would tell the backend. Bodies that the
 * app encrypts are opened with the app's own ODPAESEncryption under the key that the Java system
 * property named by the code's placeholder holds (see {@link AppCodec}).
 */
final class MoneyCalls implements StandInServer.Calls {

    /** The emergency credits on offer: amount and fee (rupiah), paid back within EMERGENCY_DAYS. */
    private static final long[][] EMERGENCY_OFFERS = {{5000, 1000}, {10000, 2000}};
    private static final String EMERGENCY_DAYS = "3";
    /** The amounts a line can transfer (rupiah), and the fee of a transfer. */
    private static final long[] TRANSFER_DENOMS = {5000, 10000, 25000, 100000};
    private static final long TRANSFER_FEE = 1000;
    /**
     * Build your own package: the days a pack can last and, for each, its quota range (GB), the quota
     * the graph peaks at and the price of one GB (rupiah); the recommended pack is 10 GB for 7 days.
     */
    private static final String[] BYOP_DAYS = {"1", "3", "7", "30"};
    private static final long[][] BYOP_MATRIX = {{1, 5, 3, 3000}, {1, 10, 5, 4000}, {2, 25, 10, 5000}, {5, 100, 50, 8000}};
    /** The add-on that can go with a built pack, and its price (rupiah). */
    private static final long BYOP_ADDON_PRICE = 5000;
    /** The BYOP add-on in BuyCalls' add-on rows (id, category, name, price, validity): it sells it with a BYOP pack. */
    static final String[] BYOP_ADDON = {"BYOPADDONSOCIAL", "BYOP", "Unlimited social media, 30 days", String.valueOf(BYOP_ADDON_PRICE), "30 days"};
    /** The reload denominations (rupiah) and the bounds of a custom amount. */
    private static final long[] DENOMS = {10000, 25000, 50000, 100000};
    private static final long CUSTOM_MIN = 10000;
    private static final long CUSTOM_MAX = 500000;
    /** Days a reload keeps the line active. */
    private static final String RELOAD_DAYS = "30";
    /** The channels a reload may be paid with. */
    private static final String RELOAD_CHANNELS = "GOPAY,DANA,INDEPAY,CARD";
    /** The channels a line can pay with: id to name, group id and group name. BALANCE is the line's own. */
    private static final Map<String, String[]> CHANNELS = new LinkedHashMap<>();
    /** The page a linked wallet's details show, and the data collection of its options. */
    private static final String CHANNEL_PAGE = "myim3-gopay-dashboard";
    private static final String CHANNEL_OPTIONS_FILE = "tokenization.json";
    private static final int CHANNEL_OPTIONS_ID = 3521;
    /**
     * The advance payment packs: code, name, price (rupiah) and days, paid ahead from the balance, by a wallet
     * or card (the buy calls sell them). A line is eligible for one it does not already hold.
     */
    static final String[][] ADVANCE_PACKS = {{"ADV3", "Advance payment 3 months", "45000", "90"},
            {"ADV12", "Advance payment 12 months", "162000", "360"}};
    private static final String ADVANCE_CHANNELS = "BALANCE,DANA,CARD";
    /** What a newly linked wallet holds at the partner (rupiah). */
    private static final long WALLET_OPENING_BALANCE = 100000;

    static {
        CHANNELS.put("BALANCE", new String[] {"Balance", "1", "Balance"});
        CHANNELS.put("GOPAY", new String[] {"GoPay", "2", "E-Wallet"});
        CHANNELS.put("DANA", new String[] {"DANA", "2", "E-Wallet"});
        CHANNELS.put("INDEPAY", new String[] {"Indepay", "2", "E-Wallet"});
        CHANNELS.put("CARD", new String[] {"Credit card", "3", "Card"});
    }

    private final StandInServer mServer;
    /** Per number: the wallets it linked (channel id to wallet number) and their balances. */
    private final Map<String, Map<String, String>> mLinks = new HashMap<>();
    private final Map<String, Long> mWalletBalances = new HashMap<>();
    /** Per number: its default channel, when not BALANCE. */
    private final Map<String, String> mDefaults = new HashMap<>();
    /** Link requests waiting for the partner's page: transid to number, channel id, wallet number. */
    private final Map<String, String[]> mLinkRequests = new HashMap<>();
    /** The reload vouchers on sale (code to value in rupiah) and the codes already used. */
    private final Map<String, Long> mVouchers = new HashMap<>();
    private final Set<String> mUsedVouchers = new HashSet<>();
    /** Each number's consents (Indepay's terms, the platinum circle's), as its profile shows them. */
    private final Map<String, Set<String>> mConsents = new HashMap<>();
    /** Each number's open emergency credit: what it pays back (rupiah). */
    private final Map<String, Long> mLoans = new HashMap<>();
    /** Reloads paid by a wallet or card, waiting on the partner's page: payment id to payer, target, amount and status. */
    private final Map<String, String[]> mReloadPayments = new HashMap<>();
    /** Balance transfers waiting for their one-time code: transid to sender, receiver, amount and amount with fee. */
    private final Map<String, String[]> mTransfers = new HashMap<>();
    /** The transfers whose code was validated, which the commit then carries out. */
    private final Set<String> mConfirmedTransfers = new HashSet<>();

    MoneyCalls(StandInServer aServer) {
        mServer = aServer;
        mVouchers.put("1111222233334444", 10000L);
        mVouchers.put("5555666677778888", 25000L);
        // the channel page's options (a data collection of the appinit assets) and its unlink dialogs
        String lOptions = "{\"itemid\":\"" + CHANNEL_OPTIONS_ID + "\",\"ruleid\":\"ALL\",\"items\":[{\"itemid\":\"1\","
                + "\"ruleid\":\"ALL\",\"title\":\"Payment method\",\"items\":["
                + "{\"itemid\":\"2\",\"ruleid\":\"ALL\",\"position\":\"1\",\"title\":\"Unlink\",\"url\":\"disconnect_channel\"}]}]}";
        aServer.mAssets.put(CHANNEL_OPTIONS_FILE, "data", "{\"en\":[" + lOptions + "],\"id\":[" + lOptions + "]}");
        aServer.mAssets.put("popup.json", "disconnectdefaultpaymentmethod", dialog("Unlink your default payment method?",
                "Your balance becomes the default payment method."));
        aServer.mAssets.put("popup.json", "disconnectnondefaultpaymentmethod", dialog("Unlink this payment method?", ""));
        aServer.mAssets.put("popup.json", "advancepayment_first", dialog("Pay your package in advance",
                "Pay now and your package renews by itself for its months.", "Pay in advance", "Later"));
        // the connect page's failure popup (its title is the server's message when it gives one)
        aServer.mAssets.put("popup.json", "channelaccountnotfind", dialog("Wallet account not found",
                "Check the number of your wallet account and try again.", "OK", ""));
    }

    /** A CommonDialogDisplayObject of the same texts in both languages. */
    private static String dialog(String aTitle, String aDesc) {
        return dialog(aTitle, aDesc, "Unlink", "Cancel");
    }

    /** A CommonDialogDisplayObject of the same texts and buttons in both languages. */
    private static String dialog(String aTitle, String aDesc, String aPositive, String aNegative) {
        JsonObject lTexts = new JsonObject();
        lTexts.addProperty("icon", "");
        lTexts.addProperty("title", aTitle);
        lTexts.addProperty("desc", aDesc);
        lTexts.addProperty("desc2", "");
        lTexts.addProperty("positivebuttontitle", aPositive);
        lTexts.addProperty("negativebuttontitle", aNegative);
        JsonObject lDialog = new JsonObject();
        lDialog.add("en", lTexts);
        lDialog.add("id", lTexts);
        return lDialog.toString();
    }

    @Override
    public void keys(Map<String, String> aKeys) {
        aKeys.put("/payment/getdenoms/v1", "getDenominations");
        aKeys.put("/payment/checkdenom/v1", "checkDenom");
        aKeys.put("/prepaid/voucherreload", "reloadPrepaidVoucher");
        aKeys.put("/transfer/denoms", "getTransferDenoms");
        aKeys.put("/transfer/init/v1", "getTransferInit");
        aKeys.put("/transfer/validateotp", "validateBalanceTransferOtp");
        aKeys.put("/transfer/resendotp", "balanceTransferResendOtp");
        aKeys.put("/transfer/commit", "transferCommit");
        aKeys.put("/byopservice/offers", "byopOffers");
        aKeys.put("/byopservice/offerprice", "byopOfferPrice");
        aKeys.put("/template/json", "templatejson");
        aKeys.put("/profile/updateconsent", "updateconsent");
        aKeys.put("/emg/servicelist", "ecservicelist");
        aKeys.put("/emg/activate/v1", "ecactivatepack");
        aKeys.put("/payment/checkavailability", "checkAvailability");
        aKeys.put("/payment/mangechannels", "walletManageChannel");
        aKeys.put("/wallets/balance", "walletBalance");
        aKeys.put("/wallets/authurl/v1", "walletsAuthurl");
        aKeys.put("/wallets/disconnect", "walletsDisconnect");
        aKeys.put("/wallets/setdefault", "walletSetDefault");
        aKeys.put("/wallets/removedefault", "walletRemoveDefault");
        aKeys.put("/pages/getmodules", "walletGetPageModules");
        aKeys.put("/partner/wallet/link", "partnerWalletLink");
        aKeys.put("/profile/get", "getProfile");
        aKeys.put("/payment/payment/v6", "doPayment");
        aKeys.put("/payment/chkstatus/v4", "paymentCheckStatus");
        aKeys.put("/partner/reload", "partnerReloadPage");
        aKeys.put("/advance/getpackagelist/v3", "advancePackageList");
        aKeys.put("/packages/checkeligible", "checkEligible");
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
        switch (aCall.key) {
            case "partnerWalletLink":
                return partnerLink(aCall.requestLine);
            case "checkAvailability":
                // a reload's channels; other purchases' belong to the buy calls
                return aCall.request != null && "reload".equalsIgnoreCase(StandInServer.text(aCall.request, "transtype"))
                        ? signedIn(aCall, () -> reloadChannels(aCall.user, StandInServer.text(aCall.request, "paymentchannels")))
                        : null;
            case "getProfile":
                return signedIn(aCall, () -> profile(aCall.user));
            case "doPayment":
                // a reload's payment; other payments belong to their areas
                return aCall.request != null && StandInServer.text(aCall.request, "offerid").matches("\\d{1,9}")
                        ? signedIn(aCall, () -> reloadPayment(aCall.user, aCall.request)) : null;
            case "paymentCheckStatus":
                // a reload's; the buy and bill areas answer theirs first, any other goes on to KiosCalls
                return mReloadPayments.containsKey(StandInServer.text(aCall.request, "paymenttid"))
                        ? mServer.ok("Success", reloadStatus(mReloadPayments.get(StandInServer.text(aCall.request, "paymenttid"))))
                        : null;
            case "advancePackageList":
                return signedIn(aCall, this::advancePacks);
            case "checkEligible":
                return "ADVPAYMENT".equals(StandInServer.text(aCall.request, "action"))
                        ? signedIn(aCall, () -> advanceEligible(aCall.user, aCall.request)) : null;
            case "getDenominations":
                return signedIn(aCall, () -> denominations(aCall.request));
            case "checkDenom":
                return signedIn(aCall, () -> checkDenom(aCall.request));
            case "reloadPrepaidVoucher":
                return signedIn(aCall, () -> voucherReload(aCall.request));
            case "byopOffers":
                return signedIn(aCall, this::byopOffers);
            case "byopOfferPrice":
                return signedIn(aCall, () -> byopPrice(aCall.request));
            case "getTransferDenoms":
                return signedIn(aCall, this::transferDenoms);
            case "templatejson":
                // Indepay's terms; other templates belong to their areas
                return "INDEPAY_TNC".equals(StandInServer.text(aCall.request, "type")) ? signedIn(aCall, this::indepayTerms) : null;
            case "updateconsent":
                return Set.of("indepay", "platinum_referral").contains(StandInServer.text(aCall.request, "key"))
                        ? signedIn(aCall, () -> consent(aCall.user, aCall.request)) : null;
            case "ecservicelist":
                return signedIn(aCall, () -> emergencyOffers(aCall.user));
            case "ecactivatepack":
                return signedIn(aCall, () -> emergencyTake(aCall.user, aCall.request));
            case "getTransferInit":
                return signedIn(aCall, () -> transferInit(aCall.user, aCall.request));
            case "validateBalanceTransferOtp":
                return signedIn(aCall, () -> transferCode(aCall.user, aCall.request));
            case "balanceTransferResendOtp":
                return signedIn(aCall, () -> transferResend(aCall.user, aCall.request));
            case "transferCommit":
                return signedIn(aCall, () -> transferCommit(aCall.user, aCall.request));
            case "walletManageChannel":
                return signedIn(aCall, () -> channelList(aCall.user));
            case "walletBalance":
                return signedIn(aCall, () -> walletBalance(aCall.user, channel(aCall.request)));
            case "walletsAuthurl":
                return signedIn(aCall, () -> linkRequest(aCall.user, aCall.request));
            case "walletSetDefault":
                return signedIn(aCall, () -> setDefault(aCall.user, channel(aCall.request)));
            case "walletRemoveDefault":
                return signedIn(aCall, () -> removeDefault(aCall.user, channel(aCall.request)));
            case "walletGetPageModules":
                // the channel page's; other pages' modules belong to their areas
                return CHANNEL_PAGE.equals(StandInServer.text(aCall.request, "name")) ? channelPage() : null;
            case "walletsDisconnect":
                return signedIn(aCall, () -> unlink(aCall.user, channel(aCall.request)));
            default:
                return null;
        }
    }

    private JsonObject signedIn(StandInServer.Call aCall, java.util.function.Supplier<JsonObject> aAnswer) {
        return aCall.user == null ? mServer.error(10002, "Your session has expired, please sign in again") : aAnswer.get();
    }
    private static String channel(JsonObject aRequest) {
        return StandInServer.text(aRequest, "channelid").toUpperCase();
    }

    private static String rupiah(long aAmount) {
        return String.format("Rp%,d", aAmount).replace(',', '.');
    }

    /** The line's profile in ProfileData's keys (the reload page reloads the number it shows). */
    private JsonObject profile(StandInServer.User aUser) {
        JsonObject lData = new JsonObject();
        aUser.profile.forEach(lData::addProperty);
        lData.addProperty("mob", aUser.msisdn);
        lData.addProperty("utype", "PREPAID");
        lData.addProperty("cid", aUser.cid);
        JsonArray lConsents = new JsonArray();
        for (String lKey : mConsents.getOrDefault(aUser.msisdn, Set.of())) {
            JsonObject lConsent = new JsonObject();
            lConsent.addProperty("key", lKey);
            lConsent.addProperty("consentStatus", "true");
            lConsents.add(lConsent);
        }
        lData.add("consent", lConsents);
        return mServer.ok("Success", lData);
    }

    // ---- reload ----

    /** One DenomsItem: a reload of aAmount, paid with the reload channels. */
    private static JsonObject denom(long aAmount) {
        JsonObject lItem = new JsonObject();
        lItem.addProperty("product_id", String.valueOf(aAmount));
        lItem.addProperty("esb_productid", "RELOAD" + aAmount);
        lItem.addProperty("product_name", String.valueOf(aAmount)); // the page reads the amount from it
        lItem.addProperty("normal_price", String.valueOf(aAmount));
        lItem.addProperty("discount_price", "0");
        lItem.addProperty("footer", rupiah(aAmount));
        lItem.addProperty("trx_type", "RELOAD");
        lItem.addProperty("validity", RELOAD_DAYS);
        JsonObject lInfo = new JsonObject();
        lInfo.addProperty("RELOAD_DENOM", String.valueOf(aAmount));
        lInfo.addProperty("VALIDITY", RELOAD_DAYS);
        lItem.add("addnl_info", lInfo);
        JsonObject lAttribute = new JsonObject();
        lAttribute.addProperty("payment_method", RELOAD_CHANNELS);
        lAttribute.add("bonus", new JsonArray());
        lItem.add("commercial_attribute", lAttribute);
        return lItem;
    }

    /** The denominations for the target number (any number of the network may be reloaded). */
    private JsonObject denominations(JsonObject aRequest) {
        if (StandInServer.text(aRequest, "target_msisdn").isEmpty()) {
            return mServer.error(1, "Please choose the number to reload");
        }
        JsonArray lDenoms = new JsonArray();
        for (long lAmount : DENOMS) {
            lDenoms.add(denom(lAmount));
        }
        JsonObject lData = new JsonObject();
        lData.add("denomResponse", lDenoms);
        lData.add("recommendations", new JsonArray());
        lData.addProperty("mindenom", CUSTOM_MIN);
        lData.addProperty("maxdenom", CUSTOM_MAX);
        return mServer.ok("Success", lData);
    }

    /** A custom amount: whole thousands between the bounds. */
    private JsonObject checkDenom(JsonObject aRequest) {
        String lValue = StandInServer.text(aRequest, "denomvalue");
        long lAmount = lValue.matches("\\d{1,9}") ? Long.parseLong(lValue) : -1;
        if (lAmount < CUSTOM_MIN || lAmount > CUSTOM_MAX || lAmount % 1000 != 0) {
            return mServer.error(1, "Enter an amount in thousands from " + rupiah(CUSTOM_MIN) + " to " + rupiah(CUSTOM_MAX));
        }
        return mServer.ok("Success", denom(lAmount));
    }

    /** A voucher code reloads the target number with its value, once; a used or unknown code is refused. */
    private JsonObject voucherReload(JsonObject aRequest) {
        String lCode = StandInServer.text(aRequest, "vouchercode");
        String lTarget = StandInServer.text(aRequest, "target_msisdn");
        if (!mVouchers.containsKey(lCode)) {
            return mServer.error(1, "The voucher code is not valid");
        }
        if (!mUsedVouchers.add(lCode)) {
            return mServer.error(1, "This voucher code has already been used");
        }
        StandInServer.User lLine = mServer.line(lTarget);
        long lValue = mVouchers.get(lCode);
        lLine.balance += lValue;
        lLine.transactions.add(new StandInServer.Transaction(mServer.randomHex(8), "RELOAD", "Voucher reload",
                lValue, System.currentTimeMillis()));
        JsonObject lData = new JsonObject();
        lData.addProperty("protip", "");
        return mServer.ok("Your balance is reloaded with " + rupiah(lValue), lData);
    }

    // ---- Indepay ----

    /** Indepay's terms in IndepayTerms' keys. */
    private JsonObject indepayTerms() {
        JsonObject lTerms = new JsonObject();
        lTerms.addProperty("navigation_title", "Indepay");
        lTerms.addProperty("top_icon", "");
        lTerms.addProperty("top_title", "Indepay");
        lTerms.addProperty("title1", "Pay from your bank account");
        lTerms.addProperty("description1", "Link your bank account to pay in the app.");
        lTerms.addProperty("title2", "Terms and conditions");
        lTerms.addProperty("bottom_title", "I agree to the terms and conditions");
        lTerms.addProperty("button_title", "Join Indepay");
        JsonArray lBullets = new JsonArray();
        lBullets.add("Your number (MSISDN) is shared with Partner X.");
        lBullets.add("You can unlink at any time.");
        JsonObject lBulletText = new JsonObject();
        lBulletText.addProperty("type", "number");
        lBulletText.add("text", lBullets);
        JsonObject lBody = new JsonObject();
        lBody.addProperty("text", "By joining:");
        lBody.add("bullet_txt", lBulletText);
        JsonArray lBodies = new JsonArray();
        lBodies.add(lBody);
        lTerms.add("body", lBodies);
        JsonObject lData = new JsonObject();
        lData.addProperty("consent_key", "indepay");
        lData.add("terms", lTerms);
        return mServer.ok("Success", lData);
    }

    /** Records (or withdraws) the number's consent to the key, which its profile then shows. */
    private JsonObject consent(StandInServer.User aUser, JsonObject aRequest) {
        Set<String> lConsents = mConsents.computeIfAbsent(aUser.msisdn, k -> new HashSet<>());
        if ("true".equals(StandInServer.text(aRequest, "consent"))) {
            lConsents.add(StandInServer.text(aRequest, "key"));
        } else {
            lConsents.remove(StandInServer.text(aRequest, "key"));
        }
        return mServer.ok("Success", null);
    }

    /**
     * A reload paid by a wallet or card ({"offerid": the amount, "paymentchannel", "tomsisdn"}): it waits on
     * the partner's page, which takes no payment, so nothing reaches the balance.
     */
    private JsonObject reloadPayment(StandInServer.User aUser, JsonObject aRequest) {
        String lChannel = StandInServer.text(aRequest, "paymentchannel");
        if (!CHANNELS.containsKey(lChannel) || "BALANCE".equals(lChannel)) {
            return mServer.error(1, "Choose a wallet or card to pay the reload with");
        }
        String lTarget = BuyCalls.validNumber(StandInServer.text(aRequest, "tomsisdn"));
        if (lTarget == null) {
            return mServer.error(1, "The number " + StandInServer.text(aRequest, "tomsisdn") + " can not be reloaded");
        }
        String lId = mServer.randomHex(8);
        String[] lPayment = {aUser.msisdn, lTarget, StandInServer.text(aRequest, "offerid"), "PENDING"};
        mReloadPayments.put(lId, lPayment);
        JsonObject lResponse = new JsonObject();
        lResponse.addProperty("uniquetransactioncode", lId);
        lResponse.addProperty("servicebetransid", lId);
        lResponse.addProperty("actiondata", mServer.baseUrl() + "/partner/reload?trans=" + lId);
        lResponse.addProperty("expirytime", 15);
        JsonObject lData = new JsonObject();
        lData.addProperty("protip", "");
        lData.addProperty("status", lPayment[3]);
        lData.add("SendPaymentResp", lResponse);
        JsonObject lAnswer = mServer.ok("Success", lData);
        lAnswer.addProperty("transid", lId);
        return lAnswer;
    }

    private static JsonObject reloadStatus(String[] aPayment) {
        JsonObject lStatus = new JsonObject();
        lStatus.addProperty("statustransaction", aPayment[3]);
        lStatus.addProperty("protip", "");
        JsonObject lData = new JsonObject();
        lData.add("checkStatusResp", lStatus);
        return lData;
    }

    /** The partner's page of a reload payment: it takes no payment, the reload stays unpaid. */
    @Override
    public byte[] file(StandInServer.Call aCall) {
        if (!"partnerReloadPage".equals(aCall.key)) {
            return null;
        }
        String[] lPayment = mReloadPayments.get(aCall.requestLine.replaceAll("^.*[?&]trans=([^&\\s]*).*$", "$1"));
        String lText = lPayment == null ? "No such payment"
                : "Reload " + lPayment[1] + ": " + rupiah(Long.parseLong(lPayment[2])) + " - " + lPayment[3]
                + " (unpaid: this stand-in partner takes no payment)";
        return ("<html><body><p>" + lText + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    // ---- advance payment ----

    /** The advance payment packs, as the buy area's packs are listed. */
    private JsonObject advancePacks() {
        JsonArray lPacks = new JsonArray();
        for (String[] lPack : ADVANCE_PACKS) {
            JsonObject lItem = new JsonObject();
            lItem.addProperty("pvr_code", lPack[0]);
            lItem.addProperty("package_name", lPack[1]);
            lItem.addProperty("offertype", "advpayment");
            lItem.addProperty("original_tariff", Double.parseDouble(lPack[2]));
            lItem.addProperty("tariff", Double.parseDouble(lPack[2]));
            lItem.addProperty("tariff_display", rupiah(Long.parseLong(lPack[2])));
            lItem.addProperty("keyword", lPack[0]);
            lItem.addProperty("shortcode", "363");
            lItem.addProperty("paymentchannels", ADVANCE_CHANNELS);
            lPacks.add(lItem);
        }
        JsonObject lData = new JsonObject();
        lData.add("commercial_package", lPacks);
        return mServer.ok("Success", lData);
    }

    /** {"tomsisdn", "keyword", "shortcode"}: a pack on offer that the number does not already hold. */
    private JsonObject advanceEligible(StandInServer.User aUser, JsonObject aRequest) {
        String lKeyword = StandInServer.text(aRequest, "keyword");
        String[] lOffer = null;
        for (String[] lPack : ADVANCE_PACKS) {
            if (lPack[0].equals(lKeyword) && "363".equals(StandInServer.text(aRequest, "shortcode"))) {
                lOffer = lPack;
            }
        }
        if (lOffer == null) {
            return mServer.error(1, "This advance payment package is not available");
        }
        String lNumber = BuyCalls.validNumber(StandInServer.text(aRequest, "tomsisdn"));
        if (lNumber == null) {
            return mServer.error(1, "The number " + StandInServer.text(aRequest, "tomsisdn") + " is not valid");
        }
        for (StandInServer.Pack lHeld : mServer.line(lNumber).packs) {
            if (lHeld.code.equals(lKeyword)) {
                return mServer.error(1, "You already hold " + lOffer[1]);
            }
        }
        return mServer.ok("Eligible", null);
    }

    // ---- emergency credit ----

    /** The offers in ServiceList's keys; while a credit is open, none is eligible. */
    private JsonObject emergencyOffers(StandInServer.User aUser) {
        boolean lOpen = mLoans.containsKey(aUser.msisdn);
        JsonArray lList = new JsonArray();
        for (int i = 0; i < EMERGENCY_OFFERS.length; i++) {
            long lAmount = EMERGENCY_OFFERS[i][0];
            long lFee = EMERGENCY_OFFERS[i][1];
            JsonObject lSos = new JsonObject();
            lSos.addProperty("eligible", String.valueOf(!lOpen));
            lSos.addProperty("eligibilitystatus", lOpen ? "OPEN_LOAN" : "ELIGIBLE");
            lSos.addProperty("amount", String.valueOf(lAmount));
            lSos.addProperty("fee", String.valueOf(lFee));
            lSos.addProperty("feepercentage", String.valueOf(lFee * 100 / lAmount));
            lSos.addProperty("period", EMERGENCY_DAYS);
            lSos.addProperty("periodunit", "days");
            JsonObject lItem = new JsonObject();
            lItem.addProperty("seqid", String.valueOf(i + 1));
            lItem.addProperty("name", "Emergency credit " + rupiah(lAmount));
            lItem.addProperty("producttype", "SOS2");
            lItem.addProperty("actiontype", "LOAN");
            lItem.addProperty("price", String.valueOf(lAmount + lFee));
            lItem.addProperty("actioncode", "EC" + lAmount);
            lItem.addProperty("param", "");
            lItem.add("sos", lSos);
            lList.add(lItem);
        }
        JsonObject lData = new JsonObject();
        lData.add("servicelist", lList);
        JsonObject lAnswer = mServer.ok("Success", lData);
        lAnswer.addProperty("transid", mServer.randomHex(8));
        return lAnswer;
    }

    /** Takes an offer: its amount goes onto the balance and the line owes amount and fee; one credit at a time. */
    private JsonObject emergencyTake(StandInServer.User aUser, JsonObject aRequest) {
        if (aRequest == null) {
            return mServer.error(1, "The request could not be read");
        }
        String lSeqId = StandInServer.text(aRequest, "seqid");
        int lIndex = lSeqId.matches("\\d{1,2}") ? Integer.parseInt(lSeqId) - 1 : -1;
        if (lIndex < 0 || lIndex >= EMERGENCY_OFFERS.length) {
            return mServer.error(1, "This offer is not available");
        }
        if (mLoans.containsKey(aUser.msisdn)) {
            return mServer.error(1, "Repay your emergency credit of " + rupiah(mLoans.get(aUser.msisdn)) + " first");
        }
        long lAmount = EMERGENCY_OFFERS[lIndex][0];
        mLoans.put(aUser.msisdn, lAmount + EMERGENCY_OFFERS[lIndex][1]);
        aUser.balance += lAmount;
        aUser.transactions.add(new StandInServer.Transaction(mServer.randomHex(8), "EMERGENCY", "Emergency credit",
                lAmount, System.currentTimeMillis()));
        return mServer.ok("Emergency credit of " + rupiah(lAmount) + " is added to your balance", null);
    }

    // ---- balance transfer ----

    private JsonObject transferDenoms() {
        JsonArray lDenoms = new JsonArray();
        for (long lAmount : TRANSFER_DENOMS) {
            JsonObject lItem = new JsonObject();
            lItem.addProperty("trx_type", "TRANSFER");
            lItem.addProperty("product_id", "TRF" + lAmount);
            lItem.addProperty("normal_price", String.valueOf(lAmount));
            lItem.addProperty("product_name", String.valueOf(lAmount));
            lItem.addProperty("footer", rupiah(lAmount));
            lItem.addProperty("fee", String.valueOf(TRANSFER_FEE));
            lItem.addProperty("discount_price", "0");
            JsonObject lAttribute = new JsonObject();
            lAttribute.addProperty("payment_method", "BALANCE");
            lItem.add("commercial_attribute", lAttribute);
            lDenoms.add(lItem);
        }
        JsonObject lData = new JsonObject();
        lData.add("denoms", lDenoms);
        return mServer.ok("Success", lData);
    }

    /**
     * Starts a transfer of one of the amounts to another number of the network, when the sender's
     * balance covers it with the fee. It waits for the one-time code that confirms it.
     */
    private JsonObject transferInit(StandInServer.User aUser, JsonObject aRequest) {
        if (aRequest == null) {
            return mServer.error(1, "The request could not be read");
        }
        String lTarget = StandInServer.text(aRequest, "msisdn").replaceAll("[^0-9]", "");
        if (!lTarget.matches("628\\d{7,11}") || lTarget.equals(aUser.msisdn)) {
            StandInServer.log("getTransferInit: " + aUser.msisdn + " can't send to " + aRequest.get("msisdn"));
            return mServer.error(1, "Please enter another valid IM3 number");
        }
        String lProduct = StandInServer.text(aRequest, "denoms");
        long lAmount = -1;
        for (long lDenom : TRANSFER_DENOMS) {
            if (lProduct.equals("TRF" + lDenom)) {
                lAmount = lDenom;
            }
        }
        if (lAmount < 0) {
            return mServer.error(1, "Please choose an amount to transfer");
        }
        if (aUser.balance < lAmount + TRANSFER_FEE) {
            return mServer.error(1, "Your balance is not enough to transfer " + rupiah(lAmount));
        }
        String lTransId = mServer.randomHex(8);
        mTransfers.put(lTransId, new String[] {aUser.msisdn, lTarget, String.valueOf(lAmount), String.valueOf(lAmount + TRANSFER_FEE)});
        mServer.sendCode(aUser.msisdn, lTransId, "transferbalance");
        StandInServer.log("getTransferInit: " + aUser.msisdn + " sends " + rupiah(lAmount) + " to " + lTarget
                + " (transid " + lTransId + ")");
        JsonObject lData = new JsonObject();
        lData.addProperty("transid", lTransId);
        return mServer.ok("Enter the code we sent to confirm the transfer of " + rupiah(lAmount) + " to " + lTarget, lData);
    }

    /** The sender's transfer under the request's transid, or null. */
    private String[] transfer(StandInServer.User aUser, JsonObject aRequest) {
        String[] lTransfer = aRequest == null ? null : mTransfers.get(StandInServer.text(aRequest, "transid"));
        return lTransfer != null && lTransfer[0].equals(aUser.msisdn) ? lTransfer : null;
    }

    private JsonObject transferAnswer(String aMessage, String aTransId) {
        JsonObject lData = new JsonObject();
        lData.addProperty("transid", aTransId);
        return mServer.ok(aMessage, lData);
    }

    /** The code sent to the sender (token) confirms the transfer, which the commit then carries out. */
    private JsonObject transferCode(StandInServer.User aUser, JsonObject aRequest) {
        if (transfer(aUser, aRequest) == null) {
            return mServer.error(1, "This transfer is not known, please start it again");
        }
        String lTransId = StandInServer.text(aRequest, "transid");
        String lWrong = mServer.useCode(lTransId, StandInServer.text(aRequest, "token"));
        if (lWrong != null) {
            return mServer.error(1, lWrong);
        }
        mConfirmedTransfers.add(lTransId);
        return transferAnswer("Success", lTransId);
    }

    /** A new code for a transfer that waits for one. */
    private JsonObject transferResend(StandInServer.User aUser, JsonObject aRequest) {
        if (transfer(aUser, aRequest) == null) {
            return mServer.error(1, "This transfer is not known, please start it again");
        }
        String lTransId = StandInServer.text(aRequest, "transid");
        mServer.sendCode(aUser.msisdn, lTransId, "transferbalance");
        return transferAnswer("A new code is sent", lTransId);
    }

    /** Carries out a confirmed transfer: the amount with its fee leaves the sender, the amount reaches the receiver. */
    private JsonObject transferCommit(StandInServer.User aUser, JsonObject aRequest) {
        String[] lTransfer = transfer(aUser, aRequest);
        String lTransId = StandInServer.text(aRequest, "transid");
        if (lTransfer == null || !mConfirmedTransfers.contains(lTransId)) {
            return mServer.error(1, "Enter the code we sent to confirm the transfer");
        }
        long lAmount = Long.parseLong(lTransfer[2]);
        long lTotal = Long.parseLong(lTransfer[3]);
        if (aUser.balance < lTotal) {
            return mServer.error(1, "Your balance is not enough to transfer " + rupiah(lAmount));
        }
        mTransfers.remove(lTransId);
        mConfirmedTransfers.remove(lTransId);
        StandInServer.User lReceiver = mServer.line(lTransfer[1]);
        aUser.balance -= lTotal;
        lReceiver.balance += lAmount;
        long lNow = System.currentTimeMillis();
        aUser.transactions.add(new StandInServer.Transaction(lTransId, "TRANSFER", "Balance transfer to " + lTransfer[1], lTotal, lNow));
        lReceiver.transactions.add(new StandInServer.Transaction(mServer.randomHex(8), "TRANSFER", "Balance transfer from " + aUser.msisdn, lAmount, lNow));
        StandInServer.log("transferCommit: " + rupiah(lAmount) + " from " + aUser.msisdn + " to " + lTransfer[1]);
        return transferAnswer(rupiah(lAmount) + " is sent to " + lTransfer[1], lTransId);
    }

    // ---- build your own package ----

    /** A pack of aQuota GB for aDays days, in CommercialPackage's keys. */
    private static JsonObject byopPack(long aQuota, String aDays, long aTariff) {
        JsonObject lAttribute = new JsonObject();
        lAttribute.addProperty("short_benefit", String.valueOf(aQuota));
        lAttribute.addProperty("duration_month", aDays);
        lAttribute.addProperty("total_data_quota", String.valueOf(aQuota * 1024));
        JsonObject lPack = new JsonObject();
        lPack.addProperty("pvr_code", "BYOP" + aQuota + "GB" + aDays + "D");
        lPack.addProperty("package_name", "Custom data " + aQuota + " GB, " + aDays + " days");
        lPack.addProperty("offertype", "BYOP");
        lPack.addProperty("keyword", "BYOP");
        lPack.addProperty("shortcode", "");
        lPack.addProperty("tariff", aTariff);
        lPack.addProperty("original_tariff", aTariff);
        lPack.addProperty("tariff_display", rupiah(aTariff));
        lPack.addProperty("buy_flag", "Y");
        lPack.addProperty("gift_flag", "N");
        lPack.addProperty("paymentchannels", "BALANCE");
        lPack.add("commercial_attribute", lAttribute);
        return lPack;
    }

    /** The quota matrix of BYOP_MATRIX (ByopConfig's keys) with the recommended pack. */
    private JsonObject byopOffers() {
        JsonArray lMatrix = new JsonArray();
        JsonArray lDays = new JsonArray();
        JsonArray lSlider = new JsonArray();
        for (int i = 0; i < BYOP_DAYS.length; i++) {
            lDays.add(BYOP_DAYS[i]);
            JsonObject lPeak = new JsonObject();
            lPeak.addProperty("quota", String.valueOf(BYOP_MATRIX[i][2]));
            lPeak.addProperty("validity", BYOP_DAYS[i]);
            lSlider.add(lPeak);
        }
        for (int i = 0; i < BYOP_DAYS.length; i++) {
            JsonObject lRow = new JsonObject();
            lRow.addProperty("quotaCode", "BYOP" + BYOP_DAYS[i] + "D");
            lRow.addProperty("quotaMin", String.valueOf(BYOP_MATRIX[i][0]));
            lRow.addProperty("quotaMax", String.valueOf(BYOP_MATRIX[i][1]));
            lRow.addProperty("quotaValidity", BYOP_DAYS[i]);
            lRow.addProperty("peakUpsell", String.valueOf(BYOP_MATRIX[i][2]));
            lRow.add("peakUpsellSlider", lSlider);
            lMatrix.add(lRow);
        }
        JsonObject lConfig = new JsonObject();
        lConfig.addProperty("matrixQuotaMin", "1");
        lConfig.addProperty("matrixQuotaMax", "100");
        lConfig.add("matrixQuota", lMatrix);
        lConfig.add("validityList", lDays);
        JsonObject lData = new JsonObject();
        lData.add("byopconfig", lConfig);
        lData.add("recommendation", byopPack(10, "7", 10 * BYOP_MATRIX[2][3]));
        JsonObject lAddon = byopPack(0, "30", BYOP_ADDON_PRICE);
        lAddon.addProperty("pvr_code", BYOP_ADDON[0]);
        lAddon.addProperty("package_name", BYOP_ADDON[2]);
        JsonArray lAddons = new JsonArray();
        lAddons.add(lAddon);
        lData.add("addon_package", lAddons);
        JsonObject lAnswer = mServer.ok("Success", lData);
        lAnswer.addProperty("transid", mServer.randomHex(8));
        return lAnswer;
    }

    /** The price of the chosen quota (GB) and days: the GB price of those days times the quota, within their range. */
    private JsonObject byopPrice(JsonObject aRequest) {
        String lQuota = StandInServer.text(aRequest, "dataquota");
        String lDays = StandInServer.text(aRequest, "validity");
        for (int i = 0; i < BYOP_DAYS.length; i++) {
            if (BYOP_DAYS[i].equals(lDays)) {
                long lGb = lQuota.matches("\\d{1,4}") ? Long.parseLong(lQuota) : -1;
                if (lGb < BYOP_MATRIX[i][0] || lGb > BYOP_MATRIX[i][1]) {
                    return mServer.error(1, "Choose from " + BYOP_MATRIX[i][0] + " to " + BYOP_MATRIX[i][1] + " GB for " + lDays + " days");
                }
                JsonObject lData = new JsonObject();
                lData.add("commercial_package", byopPack(lGb, lDays, lGb * BYOP_MATRIX[i][3]));
                JsonObject lAnswer = mServer.ok("Success", lData);
                lAnswer.addProperty("transid", mServer.randomHex(8));
                return lAnswer;
            }
        }
        return mServer.error(1, "This validity is not offered");
    }

    /** The price of aGb GB for aDays days as byopPrice gives it (BuyCalls sells the pack), or -1 outside the matrix. */
    static long byopTariff(long aGb, String aDays) {
        for (int i = 0; i < BYOP_DAYS.length; i++) {
            if (BYOP_DAYS[i].equals(aDays) && aGb >= BYOP_MATRIX[i][0] && aGb <= BYOP_MATRIX[i][1]) {
                return aGb * BYOP_MATRIX[i][3];
            }
        }
        return -1;
    }

    /** The channels of aIds that the stand-in knows, in Channel's keys; a linked wallet shows connected. */
    private JsonObject reloadChannels(StandInServer.User aUser, String aIds) {
        JsonArray lChannels = new JsonArray();
        int lOrder = 1;
        for (String lId : aIds.toUpperCase().split(",")) {
            String[] lChannel = CHANNELS.get(lId.trim());
            if (lChannel == null || "BALANCE".equals(lId.trim())) {
                continue;
            }
            JsonObject lItem = channelItem(aUser, lId.trim(), lChannel, lOrder++);
            lItem.addProperty("paymentgw", lId.trim());
            lItem.addProperty("walletmsisdn", !"CARD".equals(lId.trim()));
            lChannels.add(lItem);
        }
        JsonObject lData = new JsonObject();
        lData.add("sofAvailability", lChannels);
        return mServer.ok("Success", lData);
    }

    // ---- payment channels ----

    private Map<String, String> links(StandInServer.User aUser) {
        return mLinks.computeIfAbsent(aUser.msisdn, k -> new LinkedHashMap<>());
    }

    private String defaultChannel(StandInServer.User aUser) {
        return mDefaults.getOrDefault(aUser.msisdn, "BALANCE");
    }

    private JsonObject channelItem(StandInServer.User aUser, String aId, String[] aChannel, int aPosition) {
        JsonObject lItem = new JsonObject();
        lItem.addProperty("channelid", aId);
        lItem.addProperty("name", aChannel[0]);
        lItem.addProperty("groupid", aChannel[1]);
        lItem.addProperty("groupname", aChannel[2]);
        lItem.addProperty("group_order", Integer.parseInt(aChannel[1]));
        lItem.addProperty("position", aPosition);
        lItem.addProperty("order", aPosition);
        lItem.addProperty("icon", "");
        lItem.addProperty("connected", "BALANCE".equals(aId) || links(aUser).containsKey(aId));
        lItem.addProperty("default_channel", aId.equals(defaultChannel(aUser)));
        return lItem;
    }

    /** The line's balance and the e-wallets it can link, in TokenizationChannel's keys. */
    private JsonObject channelList(StandInServer.User aUser) {
        JsonArray lList = new JsonArray();
        int lPosition = 1;
        for (Map.Entry<String, String[]> lChannel : CHANNELS.entrySet()) {
            if (!"CARD".equals(lChannel.getKey()) && !"INDEPAY".equals(lChannel.getKey())) {
                lList.add(channelItem(aUser, lChannel.getKey(), lChannel.getValue(), lPosition++));
            }
        }
        return mServer.ok("Success", lList);
    }

    /** The texts of the connect page for a wallet (Info's keys). */
    private static JsonObject info(String aName) {
        JsonObject lInfo = new JsonObject();
        lInfo.addProperty("title", aName);
        lInfo.addProperty("desc", "Pay with " + aName + " in the app once it is linked to your number.");
        lInfo.addProperty("msg", "Enter the number of your " + aName + " account");
        return lInfo;
    }

    /** A linked wallet's balance; "60600" with the connect texts when it is not linked. */
    private JsonObject walletBalance(StandInServer.User aUser, String aId) {
        String[] lChannel = CHANNELS.get(aId);
        if (lChannel == null || "BALANCE".equals(aId) || "CARD".equals(aId)) {
            return mServer.error(1, "This channel has no balance");
        }
        JsonObject lData = new JsonObject();
        lData.addProperty("name", lChannel[0]);
        lData.add("info", info(lChannel[0]));
        String lWalletNumber = links(aUser).get(aId);
        if (lWalletNumber == null) {
            JsonObject lAnswer = mServer.error(1, lChannel[0] + " is not linked to your number");
            lAnswer.addProperty("code", "60600");
            lAnswer.add("data", lData);
            return lAnswer;
        }
        lData.addProperty("active", true);
        lData.addProperty("default_channel", aId.equals(defaultChannel(aUser)));
        lData.addProperty("msisdn", lWalletNumber);
        JsonObject lBalance = new JsonObject();
        lBalance.addProperty("value", String.valueOf(mWalletBalances.get(aUser.msisdn + "/" + aId)));
        lBalance.addProperty("currency", "IDR");
        lData.add("balance", lBalance);
        return mServer.ok("Success", lData);
    }

    /** Opens a link request of a wallet for the given number; answers the partner page's address. */
    private JsonObject linkRequest(StandInServer.User aUser, JsonObject aRequest) {
        if (aRequest == null) {
            return mServer.error(1, "The request could not be read");
        }
        String lId = channel(aRequest);
        String lWalletNumber = StandInServer.text(aRequest, "msisdn");
        if (!CHANNELS.containsKey(lId) || "BALANCE".equals(lId) || "CARD".equals(lId)) {
            return mServer.error(1, "This channel can't be linked");
        }
        if (!lWalletNumber.matches("628\\d{7,11}")) { // a wallet account is a mobile number's
            return mServer.error(1, "Please enter a valid number");
        }
        String lTransId = mServer.randomHex(8);
        mLinkRequests.put(lTransId, new String[] {aUser.msisdn, lId, lWalletNumber});
        String lPage = mServer.baseUrl() + "/partner/wallet/link?transid=" + lTransId;
        JsonObject lData = new JsonObject();
        lData.addProperty("url", lPage);
        lData.addProperty("callback", lPage + "&approve=1");
        lData.addProperty("transid", lTransId);
        StandInServer.log("walletsAuthurl: " + aUser.msisdn + " links " + lId + " (" + lWalletNumber + ") at " + lPage);
        return mServer.ok("Success", lData);
    }

    /** The partner's page: shows the request; with approve=1 the partner approves it and the link is recorded. */
    private JsonObject partnerLink(String aRequestLine) {
        String lTransId = aRequestLine.replaceAll("^.*[?&]transid=([0-9a-f]*).*$", "$1");
        String[] lRequest = mLinkRequests.get(lTransId);
        if (lRequest == null) {
            return mServer.error(1, "This link request is not known to the partner");
        }
        if (!aRequestLine.matches("^.*[?&]approve=1(&.*|\\s.*|)$")) {
            JsonObject lData = new JsonObject();
            lData.addProperty("channel", lRequest[1]);
            lData.addProperty("msisdn", lRequest[2]);
            return mServer.ok("Approve linking " + CHANNELS.get(lRequest[1])[0] + " " + lRequest[2] + " to " + lRequest[0], lData);
        }
        mLinkRequests.remove(lTransId);
        links(mServer.line(lRequest[0])).put(lRequest[1], lRequest[2]);
        mWalletBalances.putIfAbsent(lRequest[0] + "/" + lRequest[1], WALLET_OPENING_BALANCE);
        StandInServer.log("partner: " + lRequest[1] + " " + lRequest[2] + " linked to " + lRequest[0]);
        return mServer.ok(CHANNELS.get(lRequest[1])[0] + " is linked", null);
    }

    /** The channel page's modules (Module's keys): the channel's card, then its options from the assets. */
    private JsonObject channelPage() {
        JsonObject lCard = new JsonObject();
        lCard.addProperty("id", 1);
        lCard.addProperty("moduleid", 3520);
        lCard.addProperty("ruleid", "ALL");
        lCard.addProperty("position", 1);
        JsonObject lOptions = new JsonObject();
        lOptions.addProperty("id", 2);
        lOptions.addProperty("moduleid", 1010);
        lOptions.addProperty("ruleid", "ALL");
        lOptions.addProperty("position", 2);
        lOptions.addProperty("datatype", "datacollection");
        lOptions.addProperty("sourceid", CHANNEL_OPTIONS_ID);
        lOptions.addProperty("datasource", CHANNEL_OPTIONS_FILE);
        JsonArray lModules = new JsonArray();
        lModules.add(lCard);
        lModules.add(lOptions);
        return mServer.ok("Success", lModules);
    }

    private JsonObject setDefault(StandInServer.User aUser, String aId) {
        if (!"BALANCE".equals(aId) && !links(aUser).containsKey(aId)) {
            return mServer.error(1, "Link this payment method before making it the default");
        }
        if ("BALANCE".equals(aId)) {
            mDefaults.remove(aUser.msisdn);
        } else {
            mDefaults.put(aUser.msisdn, aId);
        }
        return mServer.ok(CHANNELS.get(aId)[0] + " is now your default payment method", null);
    }

    private JsonObject removeDefault(StandInServer.User aUser, String aId) {
        if (!aId.equals(defaultChannel(aUser)) || "BALANCE".equals(aId)) {
            return mServer.error(1, "This payment method is not your default");
        }
        mDefaults.remove(aUser.msisdn);
        return mServer.ok("Balance is now your default payment method", null);
    }

    private JsonObject unlink(StandInServer.User aUser, String aId) {
        if (links(aUser).remove(aId) == null) {
            return mServer.error(1, "This payment method is not linked");
        }
        if (aId.equals(defaultChannel(aUser))) {
            mDefaults.remove(aUser.msisdn);
        }
        return mServer.ok(CHANNELS.get(aId)[0] + " is unlinked", null);
    }
}

// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

/**
 * The buy area: the buy tab's categories and their packs, a pack's
 * details (with the add-ons a pack offers, whose price the purchase adds), favourites, the search (packs, and the content and rewards it finds), the payment channels, and paying for a pack for oneself or as a gift through
 * the payment gateway (ESB): eligibility, its status, the payment and the payment's status. From
 * balance the price comes off the payer's line at once and the pack goes to the receiving line
 * ({@link StandInServer.User#packs}, with a transaction on the payer's line). A wallet or card
 * payment waits for the partner, whose payment page is a stand-in that takes no payment: the
 * payment stays pending, nothing is charged. The payment bodies come encrypted with the app's
 * ODPAESEncryption; the server opens them ({@link StandInServer#readRequest}).
 */
final class BuyCalls implements StandInServer.Calls {

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /** Each game's registered players: customer id to zone id. */
    private static final Map<String, Map<String, String>> PLAYERS = Map.of("G1", Map.of("12345678", "2001"));

    /** A pack on sale: code, name, category, offer type, price (rupiah), data (MB), validity (days). */
    private static final class Offer {
        final String code;
        final String name;
        final String categoryId;
        final String offerType;
        final long price;
        final long quotaMb;
        final int days;

        Offer(String aCode, String aName, String aCategoryId, String aOfferType, long aPrice, long aQuotaMb, int aDays) {
            code = aCode;
            name = aName;
            categoryId = aCategoryId;
            offerType = aOfferType;
            price = aPrice;
            quotaMb = aQuotaMb;
            days = aDays;
        }
    }

    /** A payment channel: id, group, name; a wallet or card pays on the partner's page. */
    private static final String[][] CHANNELS = {
            {"BALANCE", "BALANCE", "Balance"},
            {"DANA", "WALLET", "DANA"},
            {"CARD", "CARD", "Credit card"},
    };

    /** The add-ons a pack's details offer with it (offerAddon): id, category, name, price (rupiah), validity. */
    private static final String[][] ADDONS = {
            {"ADD01", "Video", "Video streaming 7 days", "5000", "7 days"},
            {"ADD02", "Music", "Music streaming 30 days", "8000", "30 days"},
    };
    /** The packs that offer the add-ons. */
    private static final Set<String> WITH_ADDONS = Set.of("PKG201");

    /** What the search finds besides packs: content (category, title, link) and rewards (category, name, points). */
    private static final String[][] CONTENT = {
            {"News", "Internet tips for travellers", "https://content.example/news/internet-tips"},
            {"Music", "Top ten songs of the week", "https://content.example/music/top-ten"},
    };
    private static final String[][] REWARDS = {
            {"Internet", "Internet 1GB bonus", "100"},
            {"Food", "Coffee 20% off", "50"},
    };

    /** A purchase under way: who pays, which line gets which pack, through which channel, and its state. */
    private static final class Purchase {
        final String payer;
        final String receiver;
        final Offer offer;
        final String channel;
        final boolean gift;
        /** The add-on bought with the pack (ADDONS' row), or null. */
        String[] addOn;
        String paymentId;
        String status = "PENDING";

        Purchase(String aPayer, String aReceiver, Offer aOffer, String aChannel, boolean aGift) {
            payer = aPayer;
            receiver = aReceiver;
            offer = aOffer;
            channel = aChannel;
            gift = aGift;
        }
    }

    /** The category whose list comes from the content API: the content packs, each linking to its offer. */
    private static final String CONTENT_CATEGORY = "104";
    /** The buy tab's category of a line with favourite packs, listed by the content API: a link to the favourites page. */
    private static final String FAVOURITE_CATEGORY = "FAV";
    /** The category of the zero-quota special offers, which the buy tab does not list. */
    private static final String SPECIAL_CATEGORY = "ZQ";
    /** The roaming countries' banners (the roaming page shows a country by its banner alone): one plain colour each. */
    private static final String BANNERS = "/roaming/banner/";
    private static final Map<String, Integer> BANNER_COLOURS = Map.of("RJP", 0xC62828, "RSG", 0x1565C0);
    /** The category of the contract renewal's plans. */
    private static final String RENEWAL_CATEGORY = "CR";
    /** The roll-over page of a pack whose data rolls over (?offerid=), and its banner (ROLLOVER + ".png"). */
    private static final String ROLLOVER = "/packages/rollover";

    private final StandInServer mServer;
    /** Category id to title; a category without packs of its own groups the categories below it. */
    private final Map<String, String> mCategories = new LinkedHashMap<>();
    private final Map<String, List<String>> mChildCategories = new HashMap<>();
    private final Map<String, Offer> mOffers = new LinkedHashMap<>();
    /** Each number's favourite pack codes. */
    private final Map<String, Set<String>> mFavourites = new HashMap<>();
    /** Eligibility transaction id, and payment id, to the purchase. */
    private final Map<String, Purchase> mEligibility = new HashMap<>();
    private final Map<String, Purchase> mPayments = new HashMap<>();

    BuyCalls(StandInServer aServer) {
        mServer = aServer;
        mCategories.put("101", "Internet");
        mCategories.put("102", "Calls and SMS");
        mCategories.put("103", "Roaming");
        mCategories.put("RJP", "Japan");
        mCategories.put("RSG", "Singapore");
        mChildCategories.put("103", List.of("RJP", "RSG"));
        mCategories.put(CONTENT_CATEGORY, "Entertainment");
        mCategories.put(FAVOURITE_CATEGORY, "Favourites");
        // the billers' category: game vouchers, and the games whose top-ups are bought by their game id
        mCategories.put("105", "Games");
        mCategories.put("GV", "Game vouchers");
        mCategories.put("GT", "Game top-up");
        mCategories.put("G1", "Mobile Arena");
        mCategories.put("G1C", "Combo");
        mCategories.put("G1K", "Game credit");
        mChildCategories.put("105", List.of("GV", "GT"));
        mChildCategories.put("GT", List.of("G1"));
        mChildCategories.put("G1", List.of("G1C", "G1K"));
        offer(new Offer("PKG101", "Internet 10GB 30 days", "101", "package", 50000, 10240, 30));
        offer(new Offer("PKG102", "Internet 25GB 30 days", "101", "package", 100000, 25600, 30));
        offer(new Offer("PKG201", "Calls 100 minutes 7 days", "102", "package", 15000, 0, 7));
        offer(new Offer("RJP01", "Japan Roaming 1GB 3 days", "RJP", "package", 30000, 1024, 3));
        offer(new Offer("RJP02", "Japan Roaming 15GB 15 days", "RJP", "package", 300000, 15360, 15));
        offer(new Offer("RSG01", "Singapore Roaming 3GB 5 days", "RSG", "package", 90000, 3072, 5));
        // the content (VAS) packs that the flash sale (RewardsCalls) lists, offered by their code alone at the sale's price
        for (String[] lPack : RewardsCalls.FLASH_SALE) {
            offer(new Offer(lPack[0], lPack[1], "", "content", Long.parseLong(lPack[3]), 0, Integer.parseInt(lPack[7])));
        }
        // the welcome rewards' monthly pack, free, handed by RewardsCalls' claim of a month
        offer(new Offer(RewardsCalls.WELCOME_PACK, "Welcome reward 2GB", "", "package", 0, 2048, 7));
        offer(new Offer("GV01", "Game voucher 100 diamonds", "GV", "package", 20000, 0, 30));
        offer(new Offer("G1C01", "Mobile Arena combo 5GB + 50 diamonds", "G1C", "package", 40000, 5120, 30));
        offer(new Offer("G1K01", "Mobile Arena 100 diamonds", "G1K", "package", 25000, 0, 30));
        // the zero-quota special offers (page key ZQDETAILS): once to a line, so a line that holds one is not offered it again
        mCategories.put(SPECIAL_CATEGORY, "Special offers");
        offer(new Offer("ZQ01", "Special 2GB 1 day", SPECIAL_CATEGORY, "package", 5000, 2048, 1));
        offer(new Offer("ZQ02", "Special 5GB 3 days", SPECIAL_CATEGORY, "package", 10000, 5120, 3));
        // the contract renewal's plans (page key CONTRACTRENEWALPLAN), which the buy tab does not list
        mCategories.put(RENEWAL_CATEGORY, "Renewal plans");
        offer(new Offer("CR01", "Renewal plan 30GB 30 days", RENEWAL_CATEGORY, "package", 30000, 30720, 30));
        // the special offers page: its modules, the feature packages (the internet category) and the special offers
        aServer.mAssets.put("myim3-zeroquota.json", "data", "[" + specialModule(1, "ZqFeaturePackage", "Feature packages", "101")
                + "," + specialModule(2, "ZqSpecialForYou", "Special for you", SPECIAL_CATEGORY) + "]");
        aServer.mAssets.put("popup.json", "zoneidregistered", popup("Player found", "This game id is registered: the package goes to it."));
        aServer.mAssets.put("popup.json", "zoneidnotregistered", popup("Player not found", "Check the game id and the zone id and try again."));
    }

    /** A module of the special offers page: a tab listing the packs of a category. */
    private static String specialModule(int aPosition, String aName, String aTitle, String aCategoryId) {
        String lMeta = "{\"title\":\"" + aTitle + "\"}";
        return "{\"id\":" + aPosition + ",\"moduleid\":" + (3900 + aPosition) + ",\"name\":\"" + aName + "\",\"datatype\":\"api\","
                + "\"method\":\"/packages/getpackagelist?catid=" + aCategoryId + "\",\"datasource\":\"packages\",\"sourceid\":" + aPosition
                + ",\"ruleid\":\"ALL\",\"display_type\":5,\"position\":" + aPosition + ",\"accesscontrol\":1,"
                + "\"meta\":{\"en\":" + lMeta + ",\"id\":" + lMeta + "}}";
    }

    private void offer(Offer aOffer) {
        mOffers.put(aOffer.code, aOffer);
    }

    /** A popup of popup.json, the same texts in both languages. */
    private static String popup(String aTitle, String aDesc) {
        JsonObject lTexts = new JsonObject();
        lTexts.addProperty("icon", "");
        lTexts.addProperty("title", aTitle);
        lTexts.addProperty("desc", aDesc);
        lTexts.addProperty("desc2", "");
        lTexts.addProperty("positivebuttontitle", "OK");
        lTexts.addProperty("negativebuttontitle", "");
        JsonObject lPopup = new JsonObject();
        lPopup.add("en", lTexts);
        lPopup.add("id", lTexts);
        return lPopup.toString();
    }

    @Override
    public void keys(Map<String, String> aKeys) {
        aKeys.put("/packages/getpackagecategory/v2", "getSubCategories");
        aKeys.put("/packages/getpackagelist", "getPackageListByCatId");
        for (String lCountry : BANNER_COLOURS.keySet()) {
            aKeys.put(BANNERS + lCountry + ".png", "roamingBanner");
        }
        aKeys.put("/content/category", "gameById");
        aKeys.put("/billergame/validate", "validatecustomer");
        aKeys.put("/packages/getpackage", "getPackageDetails");
        aKeys.put("/favourites/add", "addFavourites");
        aKeys.put("/favourites/delete", "deleteFav");
        aKeys.put("/favourites/get", "getFavourite");
        aKeys.put("/offer/addon", "offerAddon");
        aKeys.put("/payment/checkavailability", "checkAvailability");
        aKeys.put("/esb/checkeligible/v5", "esbCheckEligible");
        aKeys.put("/esb/checkeligiblestatus", "esbCheckEligibleStatus");
        aKeys.put("/esb/initiatepayment/v5", "initiatePayment");
        aKeys.put("/esb/cancel", "esbCancel");
        aKeys.put("/payment/chkstatus/v4", "paymentCheckStatus");
        aKeys.put("/partner/pay", "partnerPaymentPage");
        aKeys.put(ROLLOVER, "dataRollover");
        aKeys.put(ROLLOVER + ".png", "dataRolloverBanner");
        aKeys.put("/packages/search", "packagesSearch");
        aKeys.put("/rss/search", "contentSearch");
        aKeys.put("/lms/rewards/search", "rewardsSearch");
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
            case "getSubCategories": // the contract renewal page asks for its own categories ({"category": "renewal"})
                return "renewal".equals(StandInServer.text(aCall.request, "category")) ? renewalCategories() : categories(aCall.user);
            case "getPackageListByCatId":
                return packList(aCall);
            case "gameById":
                return content(aCall);
            case "validatecustomer":
                return validateCustomer(aCall);
            case "getPackageDetails":
                return details(aCall);
            case "addFavourites":
            case "deleteFav":
            case "getFavourite":
                return favourites(aCall);
            case "offerAddon":
                return addOns(aCall);
            case "checkAvailability": // a reload's channels (transtype reload) are MoneyCalls', a kios top-up's (p2ptopupmobo) KiosCalls', a bill's UsageCalls'
                return List.of("reload", "p2ptopupmobo", "billpay").contains(StandInServer.text(aCall.request, "transtype").toLowerCase()) ? null : channels(aCall);
            case "esbCheckEligible":
                return checkEligible(aCall);
            case "esbCheckEligibleStatus":
                return eligibilityStatus(aCall);
            case "initiatePayment":
                return pay(aCall);
            case "esbCancel":
                if (aCall.user != null) {
                    mEligibility.values().removeIf(lPurchase -> lPurchase.payer.equals(aCall.user.msisdn));
                }
                return mServer.ok("Cancelled", null);
            case "paymentCheckStatus":
                return paymentStatus(aCall);
            case "packagesSearch": // the help centre's article search (servicename GET FAQ) is CareCalls'
                if ("GET FAQ".equals(StandInServer.text(aCall.request, "servicename"))) {
                    return null;
                }
                return search(aCall);
            case "contentSearch":
            case "rewardsSearch":
                return search(aCall);
            default:
                return null;
        }
    }

    /**
     * The packs ({"SEARCH_TERM": word}), content or rewards ({"search": word}) whose name holds the
     * word, ignoring case; nothing found answers an empty list.
     */
    private JsonObject search(StandInServer.Call aCall) {
        String lWord = StandInServer.text(aCall.request, aCall.key.equals("packagesSearch") ? "SEARCH_TERM" : "search").toLowerCase();
        if (lWord.isEmpty()) {
            return mServer.error(1, "Please type what to search for");
        }
        JsonObject lData = new JsonObject();
        if (aCall.key.equals("packagesSearch")) {
            JsonArray lPacks = new JsonArray();
            for (Offer lOffer : mOffers.values()) {
                if (lOffer.name.toLowerCase().contains(lWord)) {
                    lPacks.add(pack(lOffer, aCall.user));
                }
            }
            JsonObject lGroup = new JsonObject();
            lGroup.add("commercialPackage", lPacks);
            JsonArray lGroups = new JsonArray();
            lGroups.add(lGroup);
            lData.add("commercialDataPackList", lGroups);
            return mServer.ok("Success", lData);
        }
        boolean lContent = aCall.key.equals("contentSearch");
        JsonObject lFound = new JsonObject();
        for (String[] lItem : lContent ? CONTENT : REWARDS) {
            if (!lItem[1].toLowerCase().contains(lWord)) {
                continue;
            }
            JsonObject lEntry = new JsonObject();
            if (lContent) {
                lEntry.addProperty("title", lItem[1]);
                lEntry.addProperty("category", lItem[0]);
                lEntry.addProperty("feed_category", lItem[0]);
                lEntry.addProperty("url", lItem[2]);
                lEntry.addProperty("image", "");
            } else {
                lEntry.addProperty("productid", "R-" + lItem[1].hashCode());
                lEntry.addProperty("productname", lItem[1]);
                lEntry.addProperty("category", lItem[0]);
                lEntry.addProperty("productpoints", lItem[2]);
                lEntry.addProperty("imagepath", "");
            }
            if (!lFound.has(lItem[0])) {
                lFound.add(lItem[0], new JsonArray());
            }
            lFound.getAsJsonArray(lItem[0]).add(lEntry);
        }
        if (lContent) {
            return mServer.ok("Success", lFound);
        }
        lData.add("products", lFound);
        lData.addProperty("pointsredeemable", aCall.user == null ? "0" : String.valueOf(aCall.user.points));
        return mServer.ok("Success", lData);
    }

    /** The partner's payment page (a wallet's or card's): it takes no payment, the purchase stays unpaid. */
    @Override
    public byte[] file(StandInServer.Call aCall) {
        if ("roamingBanner".equals(aCall.key)) {
            return banner(BANNER_COLOURS.get(aCall.requestLine.replaceAll("^.*" + BANNERS + "(\\w+)\\.png.*$", "$1")));
        }
        if ("dataRolloverBanner".equals(aCall.key)) {
            return banner(0x2E7D32);
        }
        if ("dataRollover".equals(aCall.key)) {
            String lCode = query(aCall.requestLine, "offerid");
            Offer lOffer = mOffers.containsKey(lCode) ? mOffers.get(lCode) : byop(lCode);
            return lOffer == null ? null : rolloverPage(lOffer.name, lOffer.quotaMb, lOffer.days); // else a kios pack's, KiosCalls'
        }
        if (!"partnerPaymentPage".equals(aCall.key)) {
            return null;
        }
        Purchase lPurchase = mPayments.get(query(aCall.requestLine, "trans"));
        String lText = lPurchase == null ? "No such payment"
                : lPurchase.offer.name + ": Rp" + price(lPurchase) + " - " + lPurchase.status
                + " (unpaid: this stand-in partner takes no payment)";
        return ("<html><body><p>" + lText + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A pack's data rolls over when it has data and lasts a month or more (30 days): what it leaves unused carries on. */
    private static boolean rollsOver(long aQuotaMb, long aDays) {
        return aQuotaMb > 0 && aDays >= 30;
    }

    /**
     * A pack's data_rollover_link and data_rollover_image: for a pack whose data rolls over, its roll-over page
     * and the page's banner; for one whose data doesn't, both null (the pack details then wire no tap to their roll-over info).
     */
    static void rollover(JsonObject aAttributes, String aBaseUrl, String aCode, long aQuotaMb, long aDays) {
        boolean lRolls = rollsOver(aQuotaMb, aDays);
        aAttributes.addProperty("data_rollover_link", lRolls ? aBaseUrl + ROLLOVER + "?offerid=" + aCode : null);
        aAttributes.addProperty("data_rollover_image", lRolls ? aBaseUrl + ROLLOVER + ".png" : null);
    }

    /** The roll-over page of a pack whose data rolls over, or null for one whose data doesn't. */
    static byte[] rolloverPage(String aName, long aQuotaMb, long aDays) {
        if (!rollsOver(aQuotaMb, aDays)) {
            return null;
        }
        return ("<!DOCTYPE html><html><head><title>Data roll-over</title></head><body><h1>Data roll-over</h1><p>" + aName
                + ": the data of its " + aQuotaMb / 1024 + " GB left unused when its " + aDays
                + " days end rolls over to its next period.</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A banner of one plain colour, as a PNG. */
    static byte[] banner(int aColour) {
        return banner(aColour, 360, 120);
    }

    /** A picture of one plain colour and this size, as a PNG. */
    static byte[] banner(int aColour, int aWidth, int aHeight) {
        BufferedImage lImage = new BufferedImage(aWidth, aHeight, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < lImage.getWidth(); x++) {
            for (int y = 0; y < lImage.getHeight(); y++) {
                lImage.setRGB(x, y, aColour);
            }
        }
        ByteArrayOutputStream lOut = new ByteArrayOutputStream();
        try {
            ImageIO.write(lImage, "png", lOut);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lOut.toByteArray();
    }

    static String query(String aRequestLine, String aName) {
        String lValue = aRequestLine.replaceAll("^.*[?&]" + aName + "=([^&\\s]*).*$", "$1");
        return lValue.equals(aRequestLine) ? "" : lValue;
    }

    /**
     * The buy tab's categories: id, title, position and the list call of each, or the categories
     * below it (countries, billers' games); last the favourites of a line that has some.
     */
    private JsonObject categories(StandInServer.User aUser) {
        JsonArray lList = new JsonArray();
        int lPosition = 1;
        for (String lId : List.of("101", "102", "103", CONTENT_CATEGORY, "105")) {
            lList.add(category(lId, lPosition++));
        }
        if (aUser != null && !favouritesOf(aUser.msisdn).isEmpty()) {
            lList.add(category(FAVOURITE_CATEGORY, lPosition));
        }
        return mServer.ok("Success", lList);
    }

    /** The contract renewal's categories: its plans. */
    private JsonObject renewalCategories() {
        JsonArray lList = new JsonArray();
        lList.add(category(RENEWAL_CATEGORY, 1));
        return mServer.ok("Success", lList);
    }

    private JsonObject category(String aId, int aPosition) {
        JsonObject lItem = new JsonObject();
        lItem.addProperty("categoryid", aId);
        lItem.addProperty("title", mCategories.get(aId));
        lItem.addProperty("position", String.valueOf(aPosition));
        lItem.addProperty("apiurl", List.of(CONTENT_CATEGORY, FAVOURITE_CATEGORY).contains(aId) ? "/content/category?id=" + aId + "&group=true"
                : "/packages/getpackagelist?catid=" + aId);
        if (BANNER_COLOURS.containsKey(aId)) {
            lItem.addProperty("list_banner", mServer.baseUrl() + BANNERS + aId + ".png");
            lItem.addProperty("grid_banner", mServer.baseUrl() + BANNERS + aId + ".png");
        }
        List<String> lChildren = mChildCategories.get(aId);
        if (lChildren != null) {
            lItem.addProperty("apiurl", "");
            JsonArray lBelow = new JsonArray();
            int lOrder = 1;
            for (String lChild : lChildren) {
                lBelow.add(category(lChild, lOrder++));
            }
            lItem.add("categories", lBelow);
        }
        return lItem;
    }

    /** The game whose packs the offer's category lists, or null. */
    private String game(Offer aOffer) {
        for (Map.Entry<String, List<String>> lGame : mChildCategories.entrySet()) {
            if (PLAYERS.containsKey(lGame.getKey()) && lGame.getValue().contains(aOffer.categoryId)) {
                return lGame.getKey();
            }
        }
        return null;
    }

    /**
     * A game's pack is bought for a registered player ({"customerid", "zoneid", "pvrcode"}): the
     * customer id must be one of the game's players, with its zone id.
     */
    private JsonObject validateCustomer(StandInServer.Call aCall) {
        Offer lOffer = mOffers.get(StandInServer.text(aCall.request, "pvrcode"));
        String lGame = lOffer == null ? null : game(lOffer);
        Map<String, String> lPlayers = lGame == null ? null : PLAYERS.get(lGame);
        String lZone = lPlayers == null ? null : lPlayers.get(StandInServer.text(aCall.request, "customerid"));
        if (lZone == null || !lZone.equals(StandInServer.text(aCall.request, "zoneid"))) {
            return mServer.error(1, "This game id is not registered");
        }
        return mServer.ok("Success", null);
    }

    /**
     * The content category's items, grouped under its title: each content pack, linking to its offer;
     * the favourites category's: one item counting the line's favourite packs, linking to the favourites page.
     */
    private JsonObject content(StandInServer.Call aCall) {
        String lId = query(aCall.requestLine, "id");
        if (lId.equals(FAVOURITE_CATEGORY) && aCall.user != null) {
            JsonObject lItem = new JsonObject();
            lItem.addProperty("id", FAVOURITE_CATEGORY);
            lItem.addProperty("title", "My favourite packs (" + favouritesOf(aCall.user.msisdn).size() + ")");
            lItem.addProperty("image", "");
            lItem.addProperty("url", mServer.baseUrl() + "/deeplink?action=carrieroffer&tab=favourite");
            JsonArray lItems = new JsonArray();
            lItems.add(lItem);
            JsonObject lData = new JsonObject();
            lData.add(mCategories.get(lId), lItems);
            return mServer.ok("Success", lData);
        }
        if (!lId.equals(CONTENT_CATEGORY)) {
            return mServer.error(1, "No such category");
        }
        JsonArray lItems = new JsonArray();
        for (Offer lOffer : mOffers.values()) {
            if (lOffer.offerType.equals("content")) {
                JsonObject lItem = new JsonObject();
                lItem.addProperty("id", lOffer.code);
                lItem.addProperty("title", lOffer.name);
                lItem.addProperty("image", "");
                lItem.addProperty("url", mServer.baseUrl() + "/deeplink?action=carrieroffer&offerid=" + lOffer.code);
                lItems.add(lItem);
            }
        }
        JsonObject lData = new JsonObject();
        lData.add(mCategories.get(lId), lItems);
        return mServer.ok("Success", lData);
    }

    /** The packs of the category named by the catid query parameter. */
    private JsonObject packList(StandInServer.Call aCall) {
        String lCategoryId = query(aCall.requestLine, "catid");
        if ("16".equals(query(aCall.requestLine, "mid"))) {
            return null; // the help articles' lists, CareCalls'
        }
        if (!mCategories.containsKey(lCategoryId) || mChildCategories.containsKey(lCategoryId)) {
            return mServer.error(1, "No such category");
        }
        JsonArray lPacks = new JsonArray();
        for (Offer lOffer : mOffers.values()) {
            if (lOffer.categoryId.equals(lCategoryId) && !(lCategoryId.equals(SPECIAL_CATEGORY) && holds(aCall.user, lOffer))) {
                lPacks.add(pack(lOffer, aCall.user));
            }
        }
        JsonObject lData = new JsonObject();
        lData.addProperty("category_id", lCategoryId);
        lData.addProperty("category_name", mCategories.get(lCategoryId));
        lData.add("commercial_package", lPacks);
        return mServer.ok("Success", lData);
    }

    /** The widgets' hot promo (WidgetCalls): the first pack of the internet category, as the buy tab lists it. */
    JsonObject hotPromo(StandInServer.User aUser) {
        for (Offer lOffer : mOffers.values()) {
            if (lOffer.categoryId.equals("101")) {
                return pack(lOffer, aUser);
            }
        }
        return null;
    }

    private static boolean holds(StandInServer.User aUser, Offer aOffer) {
        return aUser != null && aUser.packs.stream().anyMatch(lPack -> lPack.code.equals(aOffer.code));
    }

    /** A pack in CommercialPackage's keys; isfavourite for the asking number. */
    private JsonObject pack(Offer aOffer, StandInServer.User aUser) {
        JsonObject lPack = new JsonObject();
        lPack.addProperty("pvr_code", aOffer.code);
        lPack.addProperty("package_name", aOffer.name);
        lPack.addProperty("offertype", aOffer.offerType);
        lPack.addProperty("original_tariff", (double) aOffer.price);
        lPack.addProperty("tariff", (double) aOffer.price);
        lPack.addProperty("tariff_display", String.valueOf(aOffer.price));
        lPack.addProperty("keyword", aOffer.code);
        lPack.addProperty("shortcode", "363");
        lPack.addProperty("buy_flag", "Y");
        lPack.addProperty("gift_flag", "Y");
        lPack.addProperty("paymentchannels", "BALANCE,DANA,CARD");
        lPack.addProperty("validity", aOffer.days + " days");
        lPack.addProperty("total_data_quota", (double) aOffer.quotaMb);
        lPack.addProperty("category_id", aOffer.categoryId);
        JsonObject lAttributes = new JsonObject();
        lAttributes.addProperty("duration_month", aOffer.days + " days");
        lAttributes.addProperty("sc_tab_title", aOffer.name);
        lAttributes.addProperty("auto_renew", "0");
        rollover(lAttributes, mServer.baseUrl(), aOffer.code, aOffer.quotaMb, aOffer.days);
        lPack.add("commercial_attribute", lAttributes);
        if (game(aOffer) != null) {
            JsonObject lAddon = new JsonObject();
            lAddon.addProperty("GAME_ZONEID_REQUIRED", "1");
            lAddon.addProperty("GAME_ZONEID_VERIFICATION", "1");
            lPack.add("addon_attribute", lAddon);
        }
        if (WITH_ADDONS.contains(aOffer.code)) {
            JsonObject lAddOnInfo = new JsonObject();
            lAddOnInfo.addProperty("addon", true);
            lAddOnInfo.addProperty("extid", "ADDON-" + aOffer.code);
            lAddOnInfo.addProperty("offerid", aOffer.code);
            lPack.add("addOnInfo", lAddOnInfo);
        }
        lPack.addProperty("isfavourite", aUser != null && favouritesOf(aUser.msisdn).contains(aOffer.code));
        return lPack;
    }

    private Set<String> favouritesOf(String aMsisdn) {
        return mFavourites.computeIfAbsent(aMsisdn, lMsisdn -> new LinkedHashSet<>());
    }

    private JsonObject details(StandInServer.Call aCall) {
        Offer lOffer = mOffers.get(StandInServer.text(aCall.request, "PVR_CODE"));
        if (lOffer == null) {
            return mServer.error(1, "This package is not available");
        }
        JsonObject lData = new JsonObject();
        lData.add("commercial_package", pack(lOffer, aCall.user));
        return mServer.ok("Success", lData);
    }

    /** addFavourites / deleteFav take {"pkgid": code}; getFavourite lists the packs, newest last. */
    private JsonObject favourites(StandInServer.Call aCall) {
        if (aCall.user == null) {
            return mServer.error(10002, "Your session has expired, please sign in again");
        }
        Set<String> lFavourites = favouritesOf(aCall.user.msisdn);
        if (aCall.key.equals("getFavourite")) {
            JsonArray lList = new JsonArray();
            for (String lCode : lFavourites) {
                JsonObject lItem = new JsonObject();
                lItem.add("commercial_package", pack(mOffers.get(lCode), aCall.user));
                lList.add(lItem);
            }
            return mServer.ok("Success", lList);
        }
        String lCode = StandInServer.text(aCall.request, "pkgid");
        if (!mOffers.containsKey(lCode)) {
            return mServer.error(1, "This package is not available");
        }
        if (aCall.key.equals("addFavourites")) {
            lFavourites.add(lCode);
        } else {
            lFavourites.remove(lCode);
        }
        return mServer.ok("Success", null);
    }

    /** The add-ons of a pack ({"eventid", "addon_offerid": the pack's code}), in AddOnPackObject's keys. */
    private JsonObject addOns(StandInServer.Call aCall) {
        if (!WITH_ADDONS.contains(StandInServer.text(aCall.request, "addon_offerid"))) {
            return mServer.error(1, "This package has no add-ons");
        }
        JsonArray lList = new JsonArray();
        for (String[] lAddOn : ADDONS) {
            JsonObject lItem = new JsonObject();
            lItem.addProperty("addonid", lAddOn[0]);
            lItem.addProperty("category", lAddOn[1]);
            lItem.addProperty("packagename", lAddOn[2]);
            lItem.addProperty("ottprice", Double.parseDouble(lAddOn[3]));
            lItem.addProperty("ottnormalprice", Double.parseDouble(lAddOn[3]));
            lItem.addProperty("validity_addon", lAddOn[4]);
            lItem.addProperty("urlicon", "");
            lItem.addProperty("urldesc", "");
            lList.add(lItem);
        }
        JsonObject lData = new JsonObject();
        lData.add("addons", lList);
        return mServer.ok("Success", lData);
    }

    private static String[] addOn(String aId) {
        for (String[] lAddOn : ADDONS) {
            if (lAddOn[0].equals(aId)) {
                return lAddOn;
            }
        }
        return null;
    }

    /** What the purchase costs: the pack, and its add-on when one was chosen. */
    private static long price(Purchase aPurchase) {
        return aPurchase.offer.price + (aPurchase.addOn == null ? 0 : Long.parseLong(aPurchase.addOn[3]));
    }

    /** The channels of the pack's list ({"paymentchannels": "BALANCE,DANA"}), all through the gateway. */
    private JsonObject channels(StandInServer.Call aCall) {
        List<String> lAsked = List.of(StandInServer.text(aCall.request, "paymentchannels").split(","));
        JsonArray lList = new JsonArray();
        int lOrder = 1;
        for (String[] lChannel : CHANNELS) {
            if (!lAsked.contains(lChannel[0])) {
                continue;
            }
            JsonObject lItem = new JsonObject();
            lItem.addProperty("channelid", lChannel[0]);
            lItem.addProperty("groupid", lChannel[1]);
            lItem.addProperty("groupname", lChannel[1]);
            lItem.addProperty("name", lChannel[2]);
            lItem.addProperty("icon", "");
            lItem.addProperty("paymentgw", "ESB");
            lItem.addProperty("order", lOrder);
            lItem.addProperty("group_order", lOrder++);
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

    /** A number of the network, in its 62... form, or null when it is not one. */
    static String validNumber(String aNumber) {
        String lDigits = aNumber.replaceAll("[^0-9]", "");
        if (lDigits.startsWith("0")) {
            lDigits = "62" + lDigits.substring(1);
        } else if (lDigits.startsWith("8")) {
            lDigits = "62" + lDigits;
        }
        return lDigits.matches("628[0-9]{7,11}") ? lDigits : null;
    }

    /**
     * The gateway's eligibility check ({"offerid": code, "operationtype": "buy" or "gift",
     * "paymentchannel", "tomsisdn", "addonid"}): a known pack (or a BYOP or advance payment pack of MoneyCalls'), a
     * valid receiving number that is not the payer's,
     * an add-on (when one is named) that the pack offers (a BYOP pack: MoneyCalls' BYOP add-on).
     */
    private JsonObject checkEligible(StandInServer.Call aCall) {
        if (aCall.user == null) {
            return mServer.error(10002, "Your session has expired, please sign in again");
        }
        JsonObject lRequest = aCall.request;
        if (lRequest == null) {
            return mServer.error(1, "The request could not be read");
        }
        Offer lOffer = mOffers.get(StandInServer.text(lRequest, "offerid"));
        if (lOffer == null) {
            lOffer = byop(StandInServer.text(lRequest, "offerid"));
        }
        if (lOffer == null) {
            lOffer = advance(StandInServer.text(lRequest, "offerid"));
        }
        if (lOffer == null) {
            return mServer.error(1, "This package is not available");
        }
        boolean lGift = StandInServer.text(lRequest, "operationtype").equalsIgnoreCase("gift");
        String lReceiver = aCall.user.msisdn;
        if (lGift) {
            lReceiver = validNumber(StandInServer.text(lRequest, "tomsisdn"));
            if (lReceiver == null || lReceiver.equals(aCall.user.msisdn)) {
                return mServer.error(1, "The number " + StandInServer.text(lRequest, "tomsisdn")
                        + " is not a valid number to send a package to");
            }
        }
        String lAddOnId = StandInServer.text(lRequest, "addonid");
        boolean lByop = byop(lOffer.code) != null; // a BYOP pack offers the BYOP add-on alone
        String[] lAddOn = lByop ? (MoneyCalls.BYOP_ADDON[0].equals(lAddOnId) ? MoneyCalls.BYOP_ADDON : null) : addOn(lAddOnId);
        if (!lAddOnId.isEmpty() && (lAddOn == null || !lByop && !WITH_ADDONS.contains(lOffer.code))) {
            return mServer.error(1, "This add-on is not available with this package");
        }
        String lId = mServer.randomHex(8);
        Purchase lPurchase = new Purchase(aCall.user.msisdn, lReceiver, lOffer,
                StandInServer.text(lRequest, "paymentchannel"), lGift);
        lPurchase.addOn = lAddOn;
        mEligibility.put(lId, lPurchase);
        JsonObject lData = new JsonObject();
        lData.addProperty("msisdn", aCall.user.msisdn);
        lData.addProperty("servicebetransid", lId);
        lData.addProperty("servicedesc", "Checking eligibility");
        lData.addProperty("servicename", "CHECK ELIGIBILITY");
        lData.addProperty("servicestatus", "PENDING");
        lData.addProperty("transid", lId);
        return mServer.ok("Success", lData);
    }

    /** A pack built of its quota and days (BYOP<GB>GB<days>D, priced by MoneyCalls), or null. */
    private static Offer byop(String aCode) {
        java.util.regex.Matcher lCode = java.util.regex.Pattern.compile("BYOP(\\d{1,4})GB(\\d+)D").matcher(aCode);
        long lPrice = lCode.matches() ? MoneyCalls.byopTariff(Long.parseLong(lCode.group(1)), lCode.group(2)) : -1;
        return lPrice < 0 ? null : new Offer(aCode, "Custom data " + lCode.group(1) + " GB, " + lCode.group(2) + " days", "", "BYOP",
                lPrice, Long.parseLong(lCode.group(1)) * 1024, Integer.parseInt(lCode.group(2)));
    }

    /** An advance payment pack (MoneyCalls' ADVANCE_PACKS), or null. */
    private static Offer advance(String aCode) {
        for (String[] lPack : MoneyCalls.ADVANCE_PACKS) {
            if (lPack[0].equals(aCode)) {
                return new Offer(lPack[0], lPack[1], "", "advpayment", Long.parseLong(lPack[2]), 0, Integer.parseInt(lPack[3]));
            }
        }
        return null;
    }

    /** ELIGIBLE, or NOT ELIGIBLE when the payer's balance is below the price of a balance purchase. */
    private JsonObject eligibilityStatus(StandInServer.Call aCall) {
        Purchase lPurchase = mEligibility.get(StandInServer.text(aCall.request, "transid"));
        if (lPurchase == null) {
            return mServer.error(1, "No such eligibility check");
        }
        boolean lShort = lPurchase.channel.equals("BALANCE") && mServer.line(lPurchase.payer).balance < price(lPurchase);
        JsonObject lData = new JsonObject();
        lData.addProperty("status", lShort ? "NOT ELIGIBLE" : "ELIGIBLE");
        lData.addProperty("statusDesc", lShort ? "Your balance is not enough for this package" : "Eligible");
        lData.addProperty("eligibility", lShort ? "NOT ELIGIBLE" : "ELIGIBLE");
        lData.addProperty("packagename", lPurchase.offer.name);
        lData.addProperty("isrebuy", "NO");
        lData.addProperty("rebuytype", "");
        lData.addProperty("expirydate", "");
        return mServer.ok("Success", lData);
    }

    /**
     * The payment of an eligible purchase ({"transid": the eligibility id}). From balance it is made
     * at once; a wallet or card payment waits, pending, on the partner's page.
     */
    private JsonObject pay(StandInServer.Call aCall) {
        JsonObject lRequest = aCall.request;
        Purchase lPurchase = lRequest == null ? null : mEligibility.remove(StandInServer.text(lRequest, "transid"));
        if (lPurchase == null || aCall.user == null || !lPurchase.payer.equals(aCall.user.msisdn)) {
            return mServer.error(1, "This payment is not known, please start again");
        }
        lPurchase.paymentId = mServer.randomHex(8);
        mPayments.put(lPurchase.paymentId, lPurchase);
        JsonObject lResponse = new JsonObject();
        lResponse.addProperty("uniquetransactioncode", lPurchase.paymentId);
        lResponse.addProperty("servicebetransid", lPurchase.paymentId);
        if (lPurchase.channel.equals("BALANCE")) {
            StandInServer.User lPayer = mServer.line(lPurchase.payer);
            if (lPayer.balance < price(lPurchase)) {
                lPurchase.status = "FAILED";
                return mServer.error(1, "Your balance is not enough for this package");
            }
            lPayer.balance -= price(lPurchase);
            long lNow = System.currentTimeMillis();
            mServer.line(lPurchase.receiver).packs.add(new StandInServer.Pack(lPurchase.offer.code, lPurchase.offer.name,
                    lPurchase.offer.price, lPurchase.offer.quotaMb, lNow + lPurchase.offer.days * DAY_MILLIS));
            if (lPurchase.addOn != null) {
                mServer.line(lPurchase.receiver).packs.add(new StandInServer.Pack(lPurchase.addOn[0], lPurchase.addOn[2],
                        Long.parseLong(lPurchase.addOn[3]), 0, lNow + Long.parseLong(lPurchase.addOn[4].split(" ")[0]) * DAY_MILLIS));
            }
            lPayer.transactions.add(new StandInServer.Transaction(lPurchase.paymentId, lPurchase.gift ? "GIFT" : "PURCHASE",
                    lPurchase.offer.name + (lPurchase.addOn == null ? "" : " + " + lPurchase.addOn[2])
                    + (lPurchase.gift ? " to " + lPurchase.receiver : ""), price(lPurchase), lNow));
            lPurchase.status = "SUCCESS";
            StandInServer.log("initiatePayment: " + lPurchase.payer + " paid Rp" + price(lPurchase) + " for "
                    + lPurchase.offer.code + (lPurchase.addOn == null ? "" : " + " + lPurchase.addOn[0]) + " on " + lPurchase.receiver);
        } else {
            lResponse.addProperty("actiondata", mServer.baseUrl() + "/partner/pay?trans=" + lPurchase.paymentId);
            lResponse.addProperty("expirytime", 15);
        }
        JsonObject lData = new JsonObject();
        lData.addProperty("protip", "");
        lData.addProperty("status", lPurchase.status);
        lData.add("SendPaymentResp", lResponse);
        return mServer.ok("Success", lData);
    }

    private JsonObject paymentStatus(StandInServer.Call aCall) {
        Purchase lPurchase = mPayments.get(StandInServer.text(aCall.request, "paymenttid"));
        if (lPurchase == null) {
            return null; // another area's payment (a reload's, a bill's, a kios top-up's); KiosCalls refuses the unknown ones
        }
        JsonObject lStatus = new JsonObject();
        lStatus.addProperty("statustransaction", lPurchase.status);
        lStatus.addProperty("protip", "");
        JsonObject lData = new JsonObject();
        lData.add("checkStatusResp", lStatus);
        return mServer.ok("Success", lData);
    }
}

// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The rewards calls: the IMPoin of a line (StandInServer.User.points) with its
 * tier, the IMPoin rewards catalogue (tiers, categories, rewards with their stock), redeeming a
 * reward for its points (a voucher with a code, listed among the line's IMPoin vouchers, and a
 * line of its points history), and the free vouchers: categories, vouchers, details, claiming one
 * (a code, once a number, while the stock lasts) and the line's claimed vouchers; member get
 * member: each number's referral code, the numbers that joined with it (a new number sends the
 * code once, within the inviter's daily and total limits) and the quota that earned its line; and
 * the flash
 * sale of value-added packs: its categories and packs with the stock left, each opening its
 * pack's details (a carrieroffer deep link with its code); the welcome rewards: the page's
 * module (appinit's myim3-rewards-special-quota.json) and each line's months of special quota, the
 * month of now claimable once: the claim hands the month's reward pack (BuyCalls' WLC01, free),
 * and the month shows claimed once the line holds that pack; the platinum circle's page (its
 * modules, walletGetPageModules "postpaid-platinum-circle") and dashboard: the line's referral code
 * and the numbers that joined with it; the missions and rank page (lifestyleHome): the line's rank
 * of its points and its challenge, whose missions count the line's daily check-ins (lifestyleEvent,
 * once a day), its packs and the numbers it invited.
 */
final class RewardsCalls implements StandInServer.Calls {

    /** The loyalty tiers: name, title, points from which it holds, tab colour. */
    private static final String[][] TIERS = {
            {"BLUE", "Blue", "0", "#1E88E5"},
            {"GOLD", "Gold", "1000", "#F9A825"},
    };

    /** A reward of the IMPoin catalogue and how many are left (-1: no limit). */
    private static final class Reward {
        final String id;
        final String name;
        final int points;
        final String type;
        final String category;
        final String subCategory;
        final int initialStock;
        int stock;

        Reward(String aId, String aName, int aPoints, String aType, String aCategory, String aSubCategory, int aStock) {
            id = aId;
            name = aName;
            points = aPoints;
            type = aType;
            category = aCategory;
            subCategory = aSubCategory;
            initialStock = aStock;
            stock = aStock;
        }
    }

    /** A free voucher of a category and how many are left to claim. */
    private static final class FreeVoucher {
        final int promotionId;
        final int catId;
        final String title;
        int available = 10;

        FreeVoucher(int aPromotionId, int aCatId, String aTitle) {
            promotionId = aPromotionId;
            catId = aCatId;
            title = aTitle;
        }
    }

    /** A pack of the flash sale: code, name, category, price, price before the sale, stock, stock left and days (BuyCalls sells it). */
    static final String[][] FLASH_SALE = {
            {"VAS101", "Music 30 days", "1", "9000", "15000", "50", "12", "30"},
            {"VAS102", "Video 7 days", "2", "5000", "10000", "40", "40", "7"},
    };
    private static final String[] FLASH_SALE_CATEGORIES = {"Music", "Video"};

    private static final String DATE_TIME = "yyyy/MM/dd HH:mm:ss";
    /** The months of the welcome rewards (each 30 days, the first holding now) and the pack a claim gives. */
    static final int WELCOME_MONTHS = 3;
    static final String WELCOME_PACK = "WLC01";
    private static final String PLATINUM_PAGE = "postpaid-platinum-circle";
    private static final String WELCOME_DATE = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private final StandInServer mServer;
    private final Map<String, Reward> mRewards = new LinkedHashMap<>();
    private final Map<Integer, String> mVoucherCategories = new LinkedHashMap<>();
    private final Map<Integer, FreeVoucher> mFreeVouchers = new LinkedHashMap<>();
    /** Per number: its IMPoin vouchers and its points history (newest last), its free voucher codes. */
    private final Map<String, List<JsonObject>> mIMPoinVouchers = new HashMap<>();
    private final Map<String, List<JsonObject>> mHistory = new HashMap<>();
    private final Map<String, Map<Integer, JsonObject>> mClaims = new HashMap<>();
    /** Referral codes to their numbers, each number's code, the numbers each one invited and when. */
    private final Map<String, String> mReferralOwners = new HashMap<>();
    private final Map<String, String> mReferralCodes = new HashMap<>();
    private final Map<String, Map<String, Long>> mInvited = new HashMap<>();
    private final Map<String, String> mInvitedBy = new HashMap<>();
    static final int REFERRAL_DAILY_MAX = 5;
    static final int REFERRAL_TOTAL_MAX = 20;
    static final long REFERRAL_BONUS_MB = 1024;
    /** Per number: the welcome reward months it claimed (the month is claimed once its pack is on the line). */
    private final Map<String, List<String>> mWelcomeClaims = new HashMap<>();
    /** The welcome rewards' first month began a day before the server started. */
    private final long mWelcomeStart = System.currentTimeMillis() - DAY_MILLIS;
    /** The ranks of the missions page: rank, title, points from which it holds. */
    /** appconfig.json's missions onboarding (OnBoardingObject): two stories; joining opens the missions page. */
    static final String MISSIONS_ONBOARDING = "\"missionsonboarding\":{\"en\":" + onboarding() + ",\"id\":" + onboarding() + "}";

    private static String onboarding() {
        String lButtons = "\"positivebuttontitle\":\"Join the missions\",\"positivebuttonurl\":\"MISSIONS\",\"negativebuttontitle\":\"Later\"";
        return "[{\"order\":1,\"icon\":\"\",\"title\":\"Complete missions\",\"desc\":\"Check in daily and invite friends.\","
                + "\"desc1\":\"Each mission counts for your challenge.\"," + lButtons + "},{\"order\":2,\"icon\":\"\","
                + "\"title\":\"Rise in rank\",\"desc\":\"Your points lift your rank.\",\"desc1\":\"\"," + lButtons + "}]";
    }

    private static final String[][] RANKS = {{"1", "Newbie", "0"}, {"2", "Expert", "500"}, {"3", "Champion", "2000"}};
    /** The weekly challenge's missions: title and the points each counts once done. */
    private static final String[][] CHALLENGE = {{"Daily check-in", "70"}, {"Buy a package", "50"}, {"Invite a friend", "30"}};
    /** The data collection of the lifestyle page's missions module (missionsModule). */
    private static final String MISSION_CARDS = "missions.json";
    static final int CHECKIN_DAYS = 7;
    static final int MISSION_INVITES = 1;
    /** Per number: the days (yyyyMMdd) it checked in on. */
    private final Map<String, List<String>> mCheckins = new HashMap<>();

    RewardsCalls(StandInServer aServer) {
        mServer = aServer;
        reward(new Reward("LMS001", "Internet 1GB", 50, "TELCO", "Telco", "Internet", 100));
        reward(new Reward("LMS002", "Coffee voucher Rp25.000", 100, "NONTELCO", "Lifestyle", "Food", 20));
        reward(new Reward("LMS003", "Cinema ticket", 500, "NONTELCO", "Lifestyle", "Entertainment", 5));
        mVoucherCategories.put(1, "Food");
        mVoucherCategories.put(2, "Shopping");
        freeVoucher(new FreeVoucher(100, 1, "Coffee 20% off"));
        freeVoucher(new FreeVoucher(101, 1, "Free donut"));
        freeVoucher(new FreeVoucher(200, 2, "Rp10.000 shopping voucher"));
        // the welcome rewards page: its module of the line's months, with the steps of the data collection
        String lMeta = "{\"title\":\"Special quota claimed\",\"subtitle\":\"" + WELCOME_MONTHS * 2 + "GB\","
                + "\"description\":\"Your special quota, every month\",\"more_title\":\"Buy a package\",\"more_url\":\"BUY\"}";
        aServer.mAssets.put("myim3-rewards-special-quota.json", "data", "[{\"id\":1,\"moduleid\":3646,\"datatype\":\"datacollection\","
                + "\"datasource\":\"welcomerewards.json\",\"sourceid\":3646,\"ruleid\":\"ALL\",\"position\":1,\"accesscontrol\":1,"
                + "\"meta\":{\"en\":" + lMeta + ",\"id\":" + lMeta + "}}]");
        String lSteps = "{\"itemid\":\"3646\",\"ruleid\":\"ALL\",\"title\":\"How to get it\",\"items\":["
                + "{\"itemid\":\"1\",\"ruleid\":\"ALL\",\"position\":\"1\",\"title\":\"Claim each month\","
                + "\"short_description\":\"2GB of special quota in every month of the programme\"}]}";
        aServer.mAssets.put("welcomerewards.json", "data", "{\"en\":[" + lSteps + "],\"id\":[" + lSteps + "]}");
        aServer.mAssets.put(MISSION_CARDS, "data", "{\"en\":[" + missionCards() + "],\"id\":[" + missionCards() + "]}");
    }

    /**
     * The lifestyle page's missions module (MissionAndRank1054Template, a data collection): its more link opens the
     * missions onboarding (a guest's tap on a card does too).
     */
    static String missionsModule(int aPosition) {
        String lMeta = "{\"title\":\"Missions\",\"description\":\"Complete missions, rise in rank\","
                + "\"more_title\":\"How missions work\",\"more_url\":\"MISSIONSONBOARDING\"}";
        return "{\"id\":" + aPosition + ",\"moduleid\":1054,\"datatype\":\"datacollection\",\"datasource\":\"" + MISSION_CARDS
                + "\",\"sourceid\":1054,\"ruleid\":\"ALL\",\"position\":" + aPosition + ",\"accesscontrol\":1,"
                + "\"meta\":{\"en\":" + lMeta + ",\"id\":" + lMeta + "}}";
    }

    /** The module's cards: the challenge's missions with their points, then all missions; each opens the missions page. */
    private static String missionCards() {
        StringBuilder lCards = new StringBuilder();
        for (int i = 0; i <= CHALLENGE.length; i++) {
            boolean lAll = i == CHALLENGE.length;
            lCards.append(i == 0 ? "" : ",").append("{\"itemid\":\"").append(i + 1).append("\",\"ruleid\":\"ALL\",\"position\":\"")
                    .append(i + 1).append("\",\"title\":\"").append(lAll ? "All missions" : CHALLENGE[i][0])
                    .append("\",\"short_description\":\"").append(lAll ? "" : CHALLENGE[i][1] + " XP")
                    .append("\",\"icon\":\"\",\"url\":\"MISSIONS\"}");
        }
        return "{\"itemid\":\"1054\",\"ruleid\":\"ALL\",\"title\":\"Missions\",\"items\":[{\"itemid\":\"1\",\"ruleid\":\"ALL\","
                + "\"position\":\"1\",\"title\":\"Weekly challenge\",\"short_description\":\"Weekly challenge\",\"items\":[" + lCards + "]}]}";
    }

    private void reward(Reward aReward) {
        mRewards.put(aReward.id, aReward);
    }

    private void freeVoucher(FreeVoucher aVoucher) {
        mFreeVouchers.put(aVoucher.promotionId, aVoucher);
    }

    @Override
    public void keys(Map<String, String> aKeys) {
        aKeys.put("/lms/pointstatus", "getPointStatus");
        aKeys.put("/lms/enroll", "lmsenroll");
        aKeys.put("/lms/rewards", "lmsrewards");
        aKeys.put("/lms/rewards/v2", "newRewards");
        aKeys.put("/lms/guestrewards", "guestRewards");
        aKeys.put("/lms/redeem", "lmsredeem");
        aKeys.put("/lms/myvouchers", "lmsmyrewards");
        aKeys.put("/lms/activities", "lmsactivities");
        aKeys.put("/campaign/categories", "rewardCategories");
        aKeys.put("/campaign/all/v1", "getAllVouchers");
        aKeys.put("/campaign/info", "voucherDetails");
        aKeys.put("/campaign/claim/v1", "claimVouchers");
        aKeys.put("/campaign/myvouchers", "activeVoucher");
        aKeys.put("/products/list", "vasDetail");
        aKeys.put("/profile/mgm", "getmgminfo");
        aKeys.put("/profile/refcode", "getReferral");
        aKeys.put("/weloffer/get", "welOfferGet");
        aKeys.put("/weloffer/rewards", "welcomeRewardClaim");
        aKeys.put("/platinum/referral/dashboard", "platinumReferralDashboard");
        aKeys.put("/lifestyle/home", "lifestyleHome");
        aKeys.put("/lifestyle/event", "lifestyleEvent");
    }

    @Override
    public JsonObject answer(StandInServer.Call aCall) {
        switch (aCall.key) {
            case "rewardCategories":
                return voucherCategories();
            case "getAllVouchers":
                return vouchers(aCall);
            case "voucherDetails":
                return voucherDetails(aCall, false);
            case "guestRewards":
                return rewards(aCall.request);
            case "vasDetail":
                return flashSale(aCall.request);
            case "walletGetPageModules":
                // the platinum circle's page; other pages' modules belong to their areas
                return PLATINUM_PAGE.equals(StandInServer.text(aCall.request, "name")) ? platinumPage() : null;
            case "lmsrewards":
            case "newRewards":
            case "getPointStatus":
            case "lmsenroll":
            case "lmsredeem":
            case "lmsmyrewards":
            case "lmsactivities":
            case "claimVouchers":
            case "activeVoucher":
            case "getmgminfo":
            case "getReferral":
            case "getProfile":
            case "welOfferGet":
            case "welcomeRewardClaim":
            case "platinumReferralDashboard":
            case "lifestyleHome":
            case "lifestyleEvent":
                if (aCall.user == null) {
                    return mServer.error(10002, "Your session has expired, please sign in again");
                }
                break;
            default:
                return null;
        }
        switch (aCall.key) {
            case "getPointStatus":
                return pointStatus(aCall.user);
            case "lmsenroll":
                return mServer.ok("You have joined IMPoin", null);
            case "lmsrewards":
                return tiers();
            case "newRewards":
                return rewards(aCall.request);
            case "lmsredeem":
                return redeem(aCall.user, aCall.request);
            case "lmsmyrewards":
                return mServer.ok("Success", list(mIMPoinVouchers.get(aCall.user.msisdn), true));
            case "lmsactivities":
                return history(aCall.user, aCall.request);
            case "claimVouchers":
                return voucherDetails(aCall, true);
            case "getmgminfo":
                return mgmInfo(aCall.user);
            case "welOfferGet":
                return mServer.ok("Success", welcomeRewards(aCall.user));
            case "welcomeRewardClaim":
                return claimWelcomeReward(aCall.user, StandInServer.text(aCall.request, "month"));
            case "platinumReferralDashboard":
                return platinumDashboard(aCall.user);
            case "lifestyleHome":
                return mServer.ok("Success", missions(aCall.user));
            case "lifestyleEvent":
                return missionEvent(aCall.user, StandInServer.text(aCall.request, "event"));
            case "getReferral":
                return joinWithCode(aCall.user, StandInServer.text(aCall.request, "referralcode"));
            case "getProfile":
                // the profile offers an inviter's code to a line that has not joined with one
                JsonObject lProfile = new JsonObject();
                lProfile.addProperty("showreferral", !mInvitedBy.containsKey(aCall.user.msisdn));
                return mServer.ok("Success", lProfile);
            default:
                return claimedVouchers(aCall.user);
        }
    }

    /** The line's IMPoin in ImPointData's keys; returncode 0: a member. */
    private JsonObject pointStatus(StandInServer.User aUser) {
        JsonObject lData = new JsonObject();
        lData.addProperty("returncode", "0");
        lData.addProperty("loyaltyid", aUser.cid);
        lData.addProperty("redeemablepoints", String.valueOf(aUser.points));
        lData.addProperty("redeemablepointsbasic", String.valueOf(aUser.points));
        lData.addProperty("redeemablepointsbonus", "0");
        lData.addProperty("tierlevel", tierOf(aUser.points)[0]);
        return mServer.ok("Success", lData);
    }

    private static String[] tierOf(long aPoints) {
        String[] lTier = TIERS[0];
        for (String[] lNext : TIERS) {
            if (aPoints >= Long.parseLong(lNext[2])) {
                lTier = lNext;
            }
        }
        return lTier;
    }

    /** The tiers in Tier's keys, each with its benefits. */
    private JsonObject tiers() {
        JsonArray lTiers = new JsonArray();
        for (int i = 0; i < TIERS.length; i++) {
            JsonObject lTier = new JsonObject();
            lTier.addProperty("tier", TIERS[i][0]);
            lTier.addProperty("title", TIERS[i][1]);
            lTier.addProperty("maxpoints", i + 1 < TIERS.length ? TIERS[i + 1][2] : "");
            lTier.addProperty("tab_bgcolor", TIERS[i][3]);
            lTier.addProperty("gradient_start", TIERS[i][3]);
            lTier.addProperty("gradient_end", TIERS[i][3]);
            lTier.addProperty("icon_active", "");
            lTier.addProperty("icon_inactive", "");
            lTier.addProperty("tabicon", "");
            lTier.addProperty("unlockmsg", "Collect " + TIERS[i][2] + " points to reach " + TIERS[i][1]);
            JsonArray lBenefits = new JsonArray();
            JsonObject lBenefit = new JsonObject();
            lBenefit.addProperty("title", TIERS[i][1] + " rewards");
            lBenefit.addProperty("description", "Rewards for " + TIERS[i][1] + " members");
            lBenefits.add(lBenefit);
            lTier.add("benfits", lBenefits);
            lTiers.add(lTier);
        }
        JsonObject lData = new JsonObject();
        lData.add("tiers", lTiers);
        return mServer.ok("Success", lData);
    }

    /**
     * The rewards of the request in LMSRewardData's keys: within pstart..pend points, of the
     * rewardFilter's categories and sub-categories (none: all), sorted by points (sort ASC/DESC,
     * else catalogue order), the start..end page (1-based) of them, with the count of all.
     */
    private JsonObject rewards(JsonObject aRequest) {
        long lFrom = number(StandInServer.text(aRequest, "pstart"), 0);
        long lTo = number(StandInServer.text(aRequest, "pend"), Long.MAX_VALUE);
        Map<String, List<String>> lFilter = new HashMap<>();
        if (aRequest != null && aRequest.has("rewardFilter") && aRequest.get("rewardFilter").isJsonArray()) {
            for (JsonElement lItem : aRequest.getAsJsonArray("rewardFilter")) {
                List<String> lSubs = new ArrayList<>();
                JsonObject lCategory = lItem.getAsJsonObject();
                if (lCategory.has("subCategories")) {
                    lCategory.getAsJsonArray("subCategories").forEach(lSub -> lSubs.add(lSub.getAsString()));
                }
                lFilter.put(StandInServer.text(lCategory, "category"), lSubs);
            }
        }
        List<Reward> lMatches = new ArrayList<>();
        for (Reward lReward : mRewards.values()) {
            List<String> lSubs = lFilter.get(lReward.category);
            boolean lInFilter = lFilter.isEmpty() || (lSubs != null && (lSubs.isEmpty() || lSubs.contains(lReward.subCategory)));
            if (lInFilter && lReward.points >= lFrom && lReward.points <= lTo) {
                lMatches.add(lReward);
            }
        }
        String lSort = StandInServer.text(aRequest, "sort");
        if (lSort.equalsIgnoreCase("ASC")) {
            lMatches.sort(Comparator.comparingInt(r -> r.points));
        } else if (lSort.equalsIgnoreCase("DESC")) {
            lMatches.sort(Comparator.comparingInt((Reward r) -> r.points).reversed());
        }
        int lStart = (int) Math.max(1, number(StandInServer.text(aRequest, "start"), 1));
        int lEnd = (int) Math.min(lMatches.size(), number(StandInServer.text(aRequest, "end"), lMatches.size()));
        JsonArray lProducts = new JsonArray();
        for (int i = lStart - 1; i < lEnd; i++) {
            lProducts.add(product(lMatches.get(i), i + 1));
        }
        JsonObject lList = new JsonObject();
        lList.add("product", lProducts);
        JsonObject lData = new JsonObject();
        lData.add("products", lList);
        lData.add("productcategories", categories());
        lData.addProperty("totalrewards", String.valueOf(lMatches.size()));
        return mServer.ok("Success", lData);
    }

    private static long number(String aText, long aDefault) {
        try {
            return aText.isEmpty() ? aDefault : Math.round(Double.parseDouble(aText));
        } catch (NumberFormatException e) {
            return aDefault;
        }
    }

    /** A reward in Product's keys. */
    private static JsonObject product(Reward aReward, int aOrder) {
        JsonObject lProduct = new JsonObject();
        lProduct.addProperty("productid", aReward.id);
        lProduct.addProperty("productname", aReward.name);
        lProduct.addProperty("productpoints", String.valueOf(aReward.points));
        lProduct.addProperty("producttype", aReward.type);
        lProduct.addProperty("category", aReward.category);
        lProduct.addProperty("productcategory", aReward.subCategory);
        lProduct.addProperty("partnername", aReward.category);
        lProduct.addProperty("productdescriptionen", aReward.name + " for " + aReward.points + " points");
        lProduct.addProperty("productdescriptionid", aReward.name);
        lProduct.addProperty("productvalidity", "30 days");
        lProduct.addProperty("imagepath", "");
        lProduct.addProperty("order", aOrder);
        lProduct.addProperty("stock", aReward.stock);
        lProduct.addProperty("initialstock", aReward.initialStock);
        return lProduct;
    }

    /** The catalogue's categories with their sub-categories, in ProductCategory's keys. */
    private JsonArray categories() {
        Map<String, List<String>> lCategories = new LinkedHashMap<>();
        for (Reward lReward : mRewards.values()) {
            List<String> lSubs = lCategories.computeIfAbsent(lReward.category, lName -> new ArrayList<>());
            if (!lSubs.contains(lReward.subCategory)) {
                lSubs.add(lReward.subCategory);
            }
        }
        JsonArray lList = new JsonArray();
        int lOrder = 1;
        for (Map.Entry<String, List<String>> lCategory : lCategories.entrySet()) {
            JsonObject lItem = new JsonObject();
            lItem.addProperty("name", lCategory.getKey());
            lItem.addProperty("order", lOrder++);
            JsonArray lSubs = new JsonArray();
            int lSubOrder = 1;
            for (String lSub : lCategory.getValue()) {
                JsonObject lSubItem = new JsonObject();
                lSubItem.addProperty("name", lSub);
                lSubItem.addProperty("order", lSubOrder++);
                lSubs.add(lSubItem);
            }
            lItem.add("subCategories", lSubs);
            lList.add(lItem);
        }
        return lList;
    }

    /**
     * Takes the reward's points from the line and one from its stock, and gives the line a voucher
     * with a code, valid for 30 days, and a line of its history; too few points or none left
     * refuses it.
     */
    private JsonObject redeem(StandInServer.User aUser, JsonObject aRequest) {
        Reward lReward = mRewards.get(StandInServer.text(aRequest, "productid"));
        if (lReward == null) {
            return mServer.error(1, "This reward is not available");
        }
        if (lReward.stock == 0) {
            return mServer.error(1, lReward.name + " is out of stock");
        }
        if (aUser.points < lReward.points) {
            return mServer.error(1, "Your IMPoin (" + aUser.points + ") is not enough for " + lReward.name
                    + " (" + lReward.points + " points)");
        }
        aUser.points -= lReward.points;
        if (lReward.stock > 0) {
            lReward.stock--;
        }
        long lNow = System.currentTimeMillis();
        String lCode = mServer.randomHex(4).toUpperCase(Locale.ROOT);
        JsonObject lVoucher = new JsonObject();
        lVoucher.addProperty("productid", lReward.id);
        lVoucher.addProperty("productname", lReward.name);
        lVoucher.addProperty("productimageurl", "");
        lVoucher.addProperty("referenceid", mServer.randomHex(6));
        lVoucher.addProperty("vouchercode", lCode);
        lVoucher.addProperty("vouchertype", "CODE");
        lVoucher.addProperty("voucherstatus", "ACTIVE");
        lVoucher.addProperty("voucherissueddate", format(DATE_TIME, lNow));
        lVoucher.addProperty("voucherupdatedate", format(DATE_TIME, lNow));
        lVoucher.addProperty("voucherexpriydate", format(DATE_TIME, lNow + 30 * DAY_MILLIS));
        lVoucher.addProperty("current_datetime", format(DATE_TIME, lNow));
        mIMPoinVouchers.computeIfAbsent(aUser.msisdn, lMsisdn -> new ArrayList<>()).add(lVoucher);
        JsonObject lLine = new JsonObject();
        lLine.addProperty("transactiondate", format(DATE_TIME, lNow));
        lLine.addProperty("transactionpoints", String.valueOf(lReward.points));
        lLine.addProperty("productname", lReward.name);
        lLine.addProperty("producttype", "Redeem");
        lLine.addProperty("transactioncategory", "REDEEM");
        mHistory.computeIfAbsent(aUser.msisdn, lMsisdn -> new ArrayList<>()).add(lLine);
        StandInServer.log("lmsredeem: " + aUser.msisdn + " redeemed " + lReward.id + " for " + lReward.points
                + " points (" + aUser.points + " left), code " + lCode);
        return mServer.ok(lReward.name + " redeemed, your voucher code is " + lCode, null);
    }

    /** The history lines dated startdate..enddate (yyyyMMdd), newest first, the start..end page of them. */
    private JsonObject history(StandInServer.User aUser, JsonObject aRequest) {
        String lFrom = StandInServer.text(aRequest, "startdate");
        String lTo = StandInServer.text(aRequest, "enddate");
        List<JsonObject> lLines = new ArrayList<>();
        for (JsonObject lLine : list(mHistory.get(aUser.msisdn))) {
            String lDay = lLine.get("transactiondate").getAsString().substring(0, 10).replace("/", "");
            if ((lFrom.isEmpty() || lDay.compareTo(lFrom) >= 0) && (lTo.isEmpty() || lDay.compareTo(lTo) <= 0)) {
                lLines.add(0, lLine);
            }
        }
        int lStart = (int) Math.max(1, number(StandInServer.text(aRequest, "start"), 1));
        int lEnd = (int) Math.min(lLines.size(), number(StandInServer.text(aRequest, "end"), lLines.size()));
        JsonArray lPage = new JsonArray();
        for (int i = lStart - 1; i < lEnd; i++) {
            lPage.add(lLines.get(i));
        }
        JsonObject lTransactions = new JsonObject();
        lTransactions.add("transaction", lPage);
        JsonObject lData = new JsonObject();
        lData.add("lmssubtransactions", lTransactions);
        return mServer.ok("Success", lData);
    }

    private static List<JsonObject> list(List<JsonObject> aList) {
        return aList == null ? new ArrayList<>() : aList;
    }

    /** The list as a JSON array, newest first when asked. */
    private static JsonArray list(List<JsonObject> aList, boolean aNewestFirst) {
        JsonArray lArray = new JsonArray();
        List<JsonObject> lItems = list(aList);
        for (int i = 0; i < lItems.size(); i++) {
            lArray.add(lItems.get(aNewestFirst ? lItems.size() - 1 - i : i));
        }
        return lArray;
    }

    private static String format(String aPattern, long aTime) {
        return new SimpleDateFormat(aPattern, Locale.ROOT).format(new Date(aTime));
    }

    /**
     * The flash sale in VASFlashSaleData's keys: its categories and the packs of the request's
     * catid (none or unknown: all), cheapest first for sort "ASC", dearest first for "DESC".
     */
    private JsonObject flashSale(JsonObject aRequest) {
        JsonArray lCategories = new JsonArray();
        for (int i = 0; i < FLASH_SALE_CATEGORIES.length; i++) {
            JsonObject lCategory = new JsonObject();
            lCategory.addProperty("catid", i + 1);
            lCategory.addProperty("catname", FLASH_SALE_CATEGORIES[i]);
            lCategory.addProperty("icon", "");
            lCategory.addProperty("position", i + 1);
            lCategories.add(lCategory);
        }
        String lCatId = StandInServer.text(aRequest, "catid");
        List<String[]> lPacks = new ArrayList<>();
        for (String[] lPack : FLASH_SALE) {
            if (lCatId.isEmpty() || lCatId.equals(lPack[2]) || !lCatId.matches("[12]")) {
                lPacks.add(lPack);
            }
        }
        String lSort = StandInServer.text(aRequest, "sort");
        if (lSort.equalsIgnoreCase("ASC") || lSort.equalsIgnoreCase("DESC")) {
            lPacks.sort(Comparator.comparingInt(p -> Integer.parseInt(p[3])));
            if (lSort.equalsIgnoreCase("DESC")) {
                java.util.Collections.reverse(lPacks);
            }
        }
        JsonArray lItems = new JsonArray();
        for (int i = 0; i < lPacks.size(); i++) {
            String[] lPack = lPacks.get(i);
            JsonObject lItem = new JsonObject();
            lItem.addProperty("name", lPack[1]);
            lItem.addProperty("item_name", lPack[1]);
            lItem.addProperty("catid", Integer.parseInt(lPack[2]));
            lItem.addProperty("catname", FLASH_SALE_CATEGORIES[Integer.parseInt(lPack[2]) - 1]);
            lItem.addProperty("price", Double.parseDouble(lPack[3]));
            lItem.addProperty("original_price", Double.parseDouble(lPack[4]));
            lItem.addProperty("initial", lPack[5]);
            lItem.addProperty("remaining", lPack[6]);
            lItem.addProperty("order", i + 1);
            lItem.addProperty("url", mServer.baseUrl() + "/deeplink?action=carrieroffer&offerid=" + lPack[0]);
            lItems.add(lItem);
        }
        JsonObject lRange = new JsonObject();
        lRange.addProperty("green", 50);
        lRange.addProperty("yellow", 20);
        lRange.addProperty("red", 10);
        JsonObject lData = new JsonObject();
        lData.addProperty("name", "Flash sale");
        lData.addProperty("description", "Packs at a lower price while the stock lasts");
        lData.addProperty("duration_seconds", 24 * 60 * 60);
        lData.add("stock_range", lRange);
        lData.add("categories", lCategories);
        lData.add("items", lItems);
        return mServer.ok("Success", lData);
    }

    private String referralCodeOf(String aMsisdn) {
        return mReferralCodes.computeIfAbsent(aMsisdn, lMsisdn -> {
            String lCode = mServer.randomHex(3).toUpperCase(Locale.ROOT);
            mReferralOwners.put(lCode, lMsisdn);
            return lCode;
        });
    }

    /** The numbers aMsisdn invited today (by this machine's date). */
    private int invitedToday(String aMsisdn) {
        String lToday = format("yyyyMMdd", System.currentTimeMillis());
        int lCount = 0;
        for (long lTime : mInvited.getOrDefault(aMsisdn, Map.of()).values()) {
            if (format("yyyyMMdd", lTime).equals(lToday)) {
                lCount++;
            }
        }
        return lCount;
    }

    /** The number's member-get-member page in MgmData's keys. */
    private JsonObject mgmInfo(StandInServer.User aUser) {
        String lCode = referralCodeOf(aUser.msisdn);
        int lFriends = mInvited.getOrDefault(aUser.msisdn, Map.of()).size();
        JsonArray lLimits = new JsonArray();
        lLimits.add(limit("daily", REFERRAL_DAILY_MAX, invitedToday(aUser.msisdn)));
        lLimits.add(limit("total", REFERRAL_TOTAL_MAX, lFriends));
        JsonObject lData = new JsonObject();
        lData.addProperty("redeemcode", lCode);
        lData.addProperty("friends_redeemed", String.valueOf(lFriends));
        lData.addProperty("quota_earned", (lFriends * REFERRAL_BONUS_MB / 1024) + "GB");
        lData.addProperty("message", "Join with my code " + lCode + " and we both get 1GB");
        lData.addProperty("url", mServer.baseUrl() + "/deeplink?action=page&pagename=mgm&code=" + lCode);
        lData.addProperty("icon", "");
        lData.add("limit_settings", lLimits);
        return mServer.ok("Success", lData);
    }

    private static JsonObject limit(String aType, int aMax, int aCurrent) {
        JsonObject lLimit = new JsonObject();
        lLimit.addProperty("type", aType);
        lLimit.addProperty("max", String.valueOf(aMax));
        lLimit.addProperty("current", String.valueOf(aCurrent));
        lLimit.addProperty("message", aType + " limit " + aMax);
        return lLimit;
    }

    /**
     * A number joins with another's referral code: once, not its own, while the inviter is under
     * its limits; both lines get the bonus quota.
     */
    private JsonObject joinWithCode(StandInServer.User aUser, String aCode) {
        String lInviter = mReferralOwners.get(aCode.toUpperCase(Locale.ROOT));
        if (lInviter == null) {
            return mServer.error(1, "This referral code is not valid");
        }
        if (lInviter.equals(aUser.msisdn)) {
            return mServer.error(1, "You can't use your own referral code");
        }
        if (mInvitedBy.containsKey(aUser.msisdn)) {
            return mServer.error(1, "You have already used a referral code");
        }
        Map<String, Long> lFriends = mInvited.computeIfAbsent(lInviter, lMsisdn -> new LinkedHashMap<>());
        if (invitedToday(lInviter) >= REFERRAL_DAILY_MAX || lFriends.size() >= REFERRAL_TOTAL_MAX) {
            return mServer.error(1, "This referral code can't be used any more");
        }
        lFriends.put(aUser.msisdn, System.currentTimeMillis());
        mInvitedBy.put(aUser.msisdn, lInviter);
        mServer.line(lInviter).initialQuotaMb += REFERRAL_BONUS_MB;
        aUser.initialQuotaMb += REFERRAL_BONUS_MB;
        StandInServer.log("getReferral: " + aUser.msisdn + " joined with " + lInviter + "'s code " + aCode);
        return mServer.ok("You and your friend got 1GB", null);
    }

    /** The free voucher categories in CategoriesModelData's keys. */
    private JsonObject voucherCategories() {
        JsonArray lData = new JsonArray();
        mVoucherCategories.forEach((lId, lName) -> {
            JsonObject lCategory = new JsonObject();
            lCategory.addProperty("catid", lId);
            lCategory.addProperty("name", lName);
            lCategory.addProperty("order", lId);
            lData.add(lCategory);
        });
        return mServer.ok("Success", lData);
    }

    /** The vouchers of the requested catid in VoucherObjectData's keys. */
    private JsonObject vouchers(StandInServer.Call aCall) {
        String lCatId = StandInServer.text(aCall.request, "catid");
        if (!lCatId.matches("\\d+") || !mVoucherCategories.containsKey(Integer.parseInt(lCatId))) {
            return mServer.error(1, "No such voucher category");
        }
        JsonArray lCampaigns = new JsonArray();
        int lOrder = 0;
        for (FreeVoucher lVoucher : mFreeVouchers.values()) {
            if (lVoucher.catId == Integer.parseInt(lCatId)) {
                JsonObject lCampaign = campaign(lVoucher, aCall.user);
                lCampaign.addProperty("order", lOrder++);
                lCampaigns.add(lCampaign);
            }
        }
        return campaigns(lCampaigns);
    }

    /** A free voucher in Campaign's keys, with the number's code once it claimed it. */
    private JsonObject campaign(FreeVoucher aVoucher, StandInServer.User aUser) {
        JsonObject lCampaign = new JsonObject();
        lCampaign.addProperty("catid", aVoucher.catId);
        lCampaign.addProperty("promotionid", aVoucher.promotionId);
        lCampaign.addProperty("name", aVoucher.title);
        lCampaign.addProperty("title", aVoucher.title);
        lCampaign.addProperty("description", aVoucher.title + ", one for each number");
        lCampaign.addProperty("available_vouchers", aVoucher.available);
        lCampaign.addProperty("start_date", "2026-01-01 00:00:00");
        lCampaign.addProperty("end_date", "2027-12-31 23:59:59");
        JsonObject lClaim = aUser == null ? null : mClaims.getOrDefault(aUser.msisdn, Map.of()).get(aVoucher.promotionId);
        if (lClaim != null) {
            lCampaign.addProperty("vouchercode", lClaim.get("vouchercode").getAsString());
            lCampaign.addProperty("claimedon", lClaim.get("transdate").getAsString());
        }
        return lCampaign;
    }

    private JsonObject campaigns(JsonArray aCampaigns) {
        JsonObject lInfo = new JsonObject();
        lInfo.addProperty("voucher_link_title", "");
        JsonObject lData = new JsonObject();
        lData.add("campaigns", aCampaigns);
        lData.add("info", lInfo);
        return mServer.ok("Success", lData);
    }

    /**
     * The voucher of the request's promotionid; aClaim gives the number its code, once, while
     * any are left.
     */
    private JsonObject voucherDetails(StandInServer.Call aCall, boolean aClaim) {
        String lId = StandInServer.text(aCall.request, "promotionid");
        FreeVoucher lVoucher = lId.matches("\\d+") ? mFreeVouchers.get(Integer.parseInt(lId)) : null;
        if (lVoucher == null) {
            return mServer.error(1, "No such voucher");
        }
        if (aClaim) {
            Map<Integer, JsonObject> lClaims = mClaims.computeIfAbsent(aCall.user.msisdn, lMsisdn -> new LinkedHashMap<>());
            if (lClaims.containsKey(lVoucher.promotionId)) {
                return mServer.error(1, "You have already claimed " + lVoucher.title);
            }
            if (lVoucher.available == 0) {
                return mServer.error(1, lVoucher.title + " has run out");
            }
            lVoucher.available--;
            JsonObject lClaim = new JsonObject();
            lClaim.addProperty("vouchercode", mServer.randomHex(4).toUpperCase(Locale.ROOT));
            lClaim.addProperty("transdate", format("yyyy-MM-dd'T'HH:mm:ss", System.currentTimeMillis()));
            lClaims.put(lVoucher.promotionId, lClaim);
        }
        JsonArray lCampaigns = new JsonArray();
        lCampaigns.add(campaign(lVoucher, aCall.user));
        return campaigns(lCampaigns);
    }

    /** The number's claimed free vouchers in ActiveVoucherData's keys, newest first. */
    private JsonObject claimedVouchers(StandInServer.User aUser) {
        List<JsonObject> lClaimed = new ArrayList<>();
        mClaims.getOrDefault(aUser.msisdn, Map.of()).forEach((lId, lClaim) -> {
            JsonObject lPromotion = new JsonObject();
            lPromotion.addProperty("title", mFreeVouchers.get(lId).title);
            lPromotion.addProperty("preview_image", "");
            JsonObject lCampaign = new JsonObject();
            lCampaign.addProperty("promotionid", String.valueOf(lId));
            lCampaign.addProperty("msisdn", aUser.msisdn);
            lCampaign.add("promotiondata", lPromotion);
            lCampaign.addProperty("start_date", "2026-01-01T00:00:00");
            lCampaign.addProperty("end_date", "2027-12-31T23:59:59");
            lCampaign.addProperty("status", "1");
            lCampaign.addProperty("transdate", lClaim.get("transdate").getAsString());
            lCampaign.addProperty("vouchercode", lClaim.get("vouchercode").getAsString());
            lClaimed.add(lCampaign);
        });
        JsonObject lData = new JsonObject();
        lData.addProperty("active", lClaimed.size());
        lData.addProperty("expired", 0);
        lData.addProperty("total", lClaimed.size());
        lData.add("info", new JsonObject());
        lData.add("campaigns", list(lClaimed, true));
        return mServer.ok("Success", lData);
    }

    /**
     * The line's welcome rewards (WelcomeRewardsData's keys): sts 0, a member; its months, the one
     * holding now claimable (status 0) until claimed (2), the later ones to come (1).
     */
    private JsonObject welcomeRewards(StandInServer.User aUser) {
        SimpleDateFormat lFormat = new SimpleDateFormat(WELCOME_DATE, Locale.US);
        JsonArray lMonths = new JsonArray();
        int lClaimed = 0;
        for (int i = 1; i <= WELCOME_MONTHS; i++) {
            String lStatus = i > 1 ? "1" : welcomeClaimed(aUser, "1") ? "2" : "0";
            lClaimed += "2".equals(lStatus) ? 1 : 0;
            JsonObject lMonth = new JsonObject();
            lMonth.addProperty("month", String.valueOf(i));
            lMonth.addProperty("start", lFormat.format(new Date(mWelcomeStart + (i - 1) * 30 * DAY_MILLIS)));
            lMonth.addProperty("end", lFormat.format(new Date(mWelcomeStart + i * 30 * DAY_MILLIS)));
            lMonth.addProperty("status", lStatus);
            lMonth.addProperty("days_count", 1);
            lMonths.add(lMonth);
        }
        JsonObject lData = new JsonObject();
        lData.addProperty("msisdn", aUser.msisdn);
        lData.addProperty("sts", "0");
        lData.addProperty("total_rewards", String.valueOf(lClaimed * 2));
        lData.addProperty("datetime", lFormat.format(new Date()));
        lData.add("rewards", lMonths);
        return lData;
    }

    /** A month is claimed once the line claimed it and holds its reward pack. */
    private boolean welcomeClaimed(StandInServer.User aUser, String aMonth) {
        if (!mWelcomeClaims.getOrDefault(aUser.msisdn, List.of()).contains(aMonth)) {
            return false;
        }
        for (StandInServer.Pack lPack : aUser.packs) {
            if (WELCOME_PACK.equals(lPack.code)) {
                return true;
            }
        }
        return false;
    }

    /** Claims the month's reward ({"month"}): the month of now, once; the answer is its pack (PackagesObject). */
    private JsonObject claimWelcomeReward(StandInServer.User aUser, String aMonth) {
        if (!"1".equals(aMonth)) {
            return mServer.error(1, "The special quota of this month can not be claimed yet");
        }
        if (welcomeClaimed(aUser, aMonth)) {
            return mServer.error(1, "You have already claimed the special quota of this month");
        }
        List<String> lClaims = mWelcomeClaims.computeIfAbsent(aUser.msisdn, lMsisdn -> new ArrayList<>());
        if (!lClaims.contains(aMonth)) {
            lClaims.add(aMonth);
        }
        JsonObject lPack = new JsonObject();
        lPack.addProperty("pvr_code", WELCOME_PACK);
        lPack.addProperty("package_name", "Welcome reward 2GB");
        lPack.addProperty("offertype", "package");
        lPack.addProperty("original_tariff", 0.0);
        lPack.addProperty("tariff", 0.0);
        lPack.addProperty("tariff_display", "0");
        lPack.addProperty("keyword", WELCOME_PACK);
        lPack.addProperty("shortcode", "363");
        lPack.addProperty("buy_flag", "Y");
        lPack.addProperty("gift_flag", "N");
        lPack.addProperty("paymentchannels", "BALANCE");
        lPack.addProperty("validity", "7 days");
        lPack.addProperty("total_data_quota", 2048.0);
        JsonObject lAttributes = new JsonObject();
        lAttributes.addProperty("duration_month", "7 days");
        lAttributes.addProperty("sc_tab_title", "Welcome reward 2GB");
        lAttributes.addProperty("auto_renew", "0");
        BuyCalls.rollover(lAttributes, mServer.baseUrl(), WELCOME_PACK, 2048, 7);
        lPack.add("commercial_attribute", lAttributes);
        JsonArray lPacks = new JsonArray();
        lPacks.add(lPack);
        JsonObject lData = new JsonObject();
        lData.add("commercial_package", lPacks);
        return mServer.ok("Success", lData);
    }

    /** The platinum circle page's modules (Module's keys): its dashboard, answered by platinumDashboard. */
    private JsonObject platinumPage() {
        JsonObject lDashboard = new JsonObject();
        lDashboard.addProperty("id", 1);
        lDashboard.addProperty("moduleid", 3572);
        lDashboard.addProperty("datatype", "api");
        lDashboard.addProperty("datasource", "platinumcircle");
        lDashboard.addProperty("method", "/platinum/referral/dashboard");
        lDashboard.addProperty("sourceid", 3572);
        lDashboard.addProperty("ruleid", "ALL");
        // the page reads each module's answer back by its position, as an index of this list
        lDashboard.addProperty("position", 0);
        JsonArray lModules = new JsonArray();
        lModules.add(lDashboard);
        return mServer.ok("Success", lModules);
    }

    /** PlatinumReferralDashboardData: the line's referral code and the numbers that joined with it, within the total limit. */
    private JsonObject platinumDashboard(StandInServer.User aUser) {
        JsonArray lReferees = new JsonArray();
        SimpleDateFormat lFormat = new SimpleDateFormat(DATE_TIME, Locale.US);
        for (Map.Entry<String, Long> lJoined : mInvited.getOrDefault(aUser.msisdn, Map.of()).entrySet()) {
            JsonObject lReferee = new JsonObject();
            lReferee.addProperty("refereenumber", lJoined.getKey());
            lReferee.addProperty("createddate", lFormat.format(new Date(lJoined.getValue())));
            lReferee.addProperty("status", "JOINED");
            lReferee.addProperty("isactivated", true);
            lReferees.add(lReferee);
        }
        JsonObject lData = new JsonObject();
        lData.addProperty("referralcode", referralCodeOf(aUser.msisdn));
        lData.addProperty("totalreferee", lReferees.size());
        lData.addProperty("maxreferral", REFERRAL_TOTAL_MAX);
        lData.addProperty("vouchercount", String.valueOf(lReferees.size()));
        lData.addProperty("totalvoucher", String.valueOf(REFERRAL_TOTAL_MAX));
        lData.addProperty("curramount", String.valueOf(lReferees.size()));
        lData.addProperty("totalamount", String.valueOf(REFERRAL_TOTAL_MAX));
        lData.add("refereeList", lReferees);
        JsonObject lShare = new JsonObject();
        lShare.addProperty("title", "The platinum circle");
        lShare.addProperty("message", "Join my platinum circle with my code");
        JsonObject lInfo = new JsonObject();
        lInfo.add("share", lShare);
        lInfo.addProperty("maxrefree", REFERRAL_TOTAL_MAX);
        lData.add("info", lInfo);
        return mServer.ok("Success", lData);
    }

    /**
     * The missions page in LifeStyleResponse's keys: the rank of the line's points, each rank's
     * texts, the invitation to share (the line's referral code) and its challenge: the daily
     * check-in first, a pack bought, friends invited.
     */
    private JsonObject missions(StandInServer.User aUser) {
        String[] lRank = RANKS[0];
        JsonObject lInfo = new JsonObject();
        for (String[] lNext : RANKS) {
            if (aUser.points >= Long.parseLong(lNext[2])) {
                lRank = lNext;
            }
            JsonObject lRankInfo = new JsonObject();
            lRankInfo.addProperty("page_title", "Missions and rank");
            lRankInfo.addProperty("notcompleted_missions_title", "Active");
            lRankInfo.addProperty("completed_missions_title", "Completed");
            lInfo.add("rank_" + lNext[0], lRankInfo);
        }
        String lCode = referralCodeOf(aUser.msisdn);
        JsonObject lShare = new JsonObject();
        lShare.addProperty("title", "Invite a friend");
        lShare.addProperty("description", "Join with my code " + lCode);
        lShare.addProperty("url", mServer.baseUrl() + "/deeplink?action=page&pagename=mgm&code=" + lCode);
        lInfo.add("social_share", lShare);

        JsonArray lMissions = new JsonArray();
        int[] lPoints = new int[2];
        lMissions.add(mission(CHALLENGE[0], "", "checkin",
                mCheckins.getOrDefault(aUser.msisdn, List.of()).size(), CHECKIN_DAYS, lPoints));
        lMissions.add(mission(CHALLENGE[1], "BUY", null, aUser.packs.isEmpty() ? 0 : 1, 1, lPoints));
        lMissions.add(mission(CHALLENGE[2], "share", null,
                mInvited.getOrDefault(aUser.msisdn, Map.of()).size(), MISSION_INVITES, lPoints));
        JsonObject lChallenge = new JsonObject();
        lChallenge.addProperty("title", "Weekly challenge");
        lChallenge.addProperty("description", "Complete the missions to level up your rank");
        lChallenge.addProperty("current_points", String.valueOf(lPoints[0]));
        lChallenge.addProperty("total_points", String.valueOf(lPoints[1]));
        lChallenge.add("missions", lMissions);
        JsonArray lChallenges = new JsonArray();
        lChallenges.add(lChallenge);
        JsonObject lLifestyle = new JsonObject();
        lLifestyle.add("challenges", lChallenges);
        JsonArray lLifestyles = new JsonArray();
        lLifestyles.add(lLifestyle);

        JsonObject lData = new JsonObject();
        lData.addProperty("icon", "");
        lData.addProperty("rank", lRank[0]);
        lData.addProperty("title", lRank[1]);
        lData.addProperty("points", String.valueOf(aUser.points));
        lData.addProperty("msisdn", aUser.msisdn);
        lData.add("info", lInfo);
        lData.add("lifestyle", lLifestyles);
        return lData;
    }

    /** A mission in MissionsItem's keys: status 0 not begun, 1 under way, 2 done; its points count once done. */
    private static JsonObject mission(String[] aMission, String aUrl, String aEvent, int aAchieved, int aMax, int[] aTotals) {
        int lAchieved = Math.min(aAchieved, aMax);
        int lPoints = Integer.parseInt(aMission[1]);
        JsonObject lMission = new JsonObject();
        lMission.addProperty("title", aMission[0]);
        lMission.addProperty("url", aUrl);
        lMission.addProperty("status", lAchieved >= aMax ? "2" : lAchieved > 0 ? "1" : "0");
        if (aEvent != null) {
            lMission.addProperty("event", aEvent);
        }
        lMission.addProperty("achived_count", String.valueOf(lAchieved));
        lMission.addProperty("max_count", String.valueOf(aMax));
        lMission.addProperty("total_points", String.valueOf(lPoints));
        aTotals[0] += lAchieved >= aMax ? lPoints : 0;
        aTotals[1] += lPoints;
        return lMission;
    }

    /** A mission's event: the daily check-in counts once a day (status "true"), a second one the same day is refused. */
    private JsonObject missionEvent(StandInServer.User aUser, String aEvent) {
        if (!"checkin".equals(aEvent)) {
            return mServer.error(1, "This mission has no such event");
        }
        List<String> lDays = mCheckins.computeIfAbsent(aUser.msisdn, k -> new ArrayList<>());
        String lToday = format("yyyyMMdd", System.currentTimeMillis());
        boolean lCounted = !lDays.contains(lToday) && lDays.size() < CHECKIN_DAYS;
        if (lCounted) {
            lDays.add(lToday);
        }
        JsonObject lPopup = new JsonObject();
        lPopup.addProperty("title", lCounted ? "Checked in" : "Already checked in");
        lPopup.addProperty("desc", lCounted ? "Day " + lDays.size() + " of " + CHECKIN_DAYS : "Come back tomorrow for your next check-in");
        lPopup.addProperty("button", "OK");
        JsonObject lPopups = new JsonObject();
        lPopups.add(lCounted ? "event_success" : "event_failure", lPopup);
        JsonObject lData = new JsonObject();
        lData.addProperty("status", String.valueOf(lCounted));
        lData.add("info", lPopups);
        return mServer.ok("Success", lData);
    }
}

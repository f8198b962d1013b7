// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The home-screen widgets' calls: the widget dashboard of the signed-in line (the
 * home's dashboard, StandInServer's getDashboard answer; the widgets' IMPoin comes from getPointStatus),
 * and for the widget settings page the lines the number may show (getNumberList: the number itself)
 * and a line's profile (getProfile); the medium and large widgets' hot promo (offerWidget: BuyCalls'
 * pack, whose tap opens it), the large widget's banner (widgetBanner: a picture served here, linking to
 * the special offers page) and the gamification widget's games (getKiosBanners of source 299:
 * LifestyleCalls' games, their pictures and links). The special quota offer (welOfferGet) is RewardsCalls'.
 */
final class WidgetCalls implements StandInServer.Calls {

    /** The large widget's banner picture: one plain colour. */
    private static final String BANNER = "/banners/widget.png";
    /** The banners' source of the gamification widget's games. */
    private static final String GAMES_SOURCE = "299";

    private final StandInServer mServer;

    WidgetCalls(StandInServer aServer) {
        mServer = aServer;
    }

    @Override
    public void keys(Map<String, String> aKeys) {
        aKeys.put("/dashboard/widget", "widgetDashboard");
        aKeys.put("/primary/lines", "getNumberList");
        aKeys.put("/profile/get", "getProfile");
        aKeys.put("/offer/widget", "offerWidget");
        aKeys.put("/banners/widget", "widgetBanner");
        aKeys.put(BANNER, "widgetBannerPicture");
        aKeys.put("/banners/getbyid", "getKiosBanners");
    }

    @Override
    public JsonObject answer(StandInServer.Call aCall) {
        switch (aCall.key) {
            case "widgetDashboard":
                return mServer.dashboard(aCall.user);
            case "getNumberList":
                return aCall.user == null ? expired() : mServer.ok("Success", lines(aCall.user));
            case "getProfile":
                return aCall.user == null ? expired() : mServer.ok("Success", profile(aCall.user));
            case "offerWidget":
                return hotPromo(aCall.user);
            case "widgetBanner":
                return mServer.ok("Success", LifestyleCalls.bannerGroups(banner(), "widget", ""));
            case "getKiosBanners": // the other sources' banners (the kios', a podcast's) are not served
                return GAMES_SOURCE.equals(StandInServer.text(aCall.request, "sourceid"))
                        ? mServer.ok("Success", LifestyleCalls.bannerGroups(games(), "widget", ""))
                        : mServer.error(1, "No banners of this source");
            default:
                return null;
        }
    }

    @Override
    public byte[] file(StandInServer.Call aCall) {
        return "widgetBannerPicture".equals(aCall.key) ? BuyCalls.banner(0xAD1457) : null;
    }

    /** PackagesObject: the hot promo as its only commercial_package. */
    private JsonObject hotPromo(StandInServer.User aUser) {
        JsonArray lPacks = new JsonArray();
        lPacks.add(mServer.area(BuyCalls.class).hotPromo(aUser));
        JsonObject lData = new JsonObject();
        lData.add("commercial_package", lPacks);
        return mServer.ok("Success", lData);
    }

    /** The large widget's banner in BannerInfo's keys: its picture, linking to the special offers page. */
    private JsonArray banner() {
        JsonObject lBanner = new JsonObject();
        lBanner.addProperty("bannerid", 1);
        lBanner.addProperty("title", "Special offers for you");
        lBanner.addProperty("src", mServer.baseUrl() + BANNER);
        lBanner.addProperty("url", "ZQDETAILS");
        JsonArray lInfo = new JsonArray();
        lInfo.add(lBanner);
        return lInfo;
    }

    /** The lifestyle area's games in BannerInfo's keys: id, title, picture and link. */
    private JsonArray games() {
        JsonArray lInfo = new JsonArray();
        mServer.area(LifestyleCalls.class).games().forEach(lGame -> {
            JsonObject lItem = lGame.getAsJsonObject();
            JsonObject lBanner = new JsonObject();
            lBanner.addProperty("bannerid", lItem.get("id").getAsInt());
            lBanner.add("title", lItem.get("title"));
            lBanner.add("src", lItem.get("image"));
            lBanner.add("url", lItem.get("url"));
            lInfo.add(lBanner);
        });
        return lInfo;
    }

    private JsonObject expired() {
        return mServer.error(10002, "Your session has expired, please sign in again");
    }

    /** ManageNumberData: no parent (the number is not a child line) and the number itself. */
    private static JsonObject lines(StandInServer.User aUser) {
        JsonObject lLine = new JsonObject();
        lLine.addProperty("msisdn", aUser.msisdn);
        lLine.addProperty("parent", false);
        lLine.addProperty("serviceType", "PREPAID");
        lLine.addProperty("name", name(aUser));
        lLine.addProperty("imagelocation", "");
        lLine.addProperty("usertype", "PREPAID");
        JsonArray lList = new JsonArray();
        lList.add(lLine);
        JsonObject lData = new JsonObject();
        lData.add("numberList", lList);
        return lData;
    }

    /** ProfileData's keys: the profile the line saved, its number and type. */
    private static JsonObject profile(StandInServer.User aUser) {
        JsonObject lData = new JsonObject();
        aUser.profile.forEach(lData::addProperty);
        lData.addProperty("mob", aUser.msisdn);
        lData.addProperty("utype", "PREPAID");
        lData.addProperty("cid", aUser.cid);
        return lData;
    }

    private static String name(StandInServer.User aUser) {
        String lName = (aUser.profile.getOrDefault("fname", "") + " " + aUser.profile.getOrDefault("lname", "")).trim();
        return lName.isEmpty() ? aUser.profile.getOrDefault("username", "") : lName;
    }
}

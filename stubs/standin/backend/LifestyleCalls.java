// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The lifestyle area: the content partners and their catalogues, the podcasts
 * with their episodes (whose audio it serves), the short videos by hashtag (whose media it serves),
 * the promotion banners, the streaming partner's terms and each line's consent to them, and each
 * line's lifestyle visits. Content paths that the content itself hands to the app (a partner's
 * catalogue, a podcast category) sit under /lifestyle/; the rest are the AppSettings keys' paths.
 * The audio and video it serves are tones it makes itself (PCM WAV), one per item.
 */
final class LifestyleCalls implements StandInServer.Calls {

    private static final String AUDIO = "/lifestyle/media/";
    /** Each catalogue item's and partner's picture: a plain colour of its own (the catalogue's rows and the partner
     *  tiles show their item by picture). */
    private static final String PICTURES = "/lifestyle/picture/";
    private static final String CONSENT_KEY = "KLIKFILM_CONSENT";

    private final StandInServer mServer;
    /** Partner code to name, and to its catalogue: section ("tv", "movie", "series") to category to item ids. */
    private final Map<String, String> mPartners = new LinkedHashMap<>();
    private final Map<String, Map<String, Map<String, List<String>>>> mCatalogues = new LinkedHashMap<>();
    /** Content items (movies, channels, episodes, podcasts, shorts) by id: title, name, tag. */
    private final Map<String, String[]> mItems = new LinkedHashMap<>();
    /** Podcast category to its podcasts; podcast to its episodes, newest first. */
    private final Map<String, List<String>> mPodcastCategories = new LinkedHashMap<>();
    private final Map<String, List<String>> mEpisodes = new LinkedHashMap<>();
    /** Lines that consented to the streaming partner's terms, and each line's lifestyle visits. */
    private final Map<String, Boolean> mConsents = new HashMap<>();
    private final Map<String, Integer> mVisits = new HashMap<>();

    LifestyleCalls(StandInServer aServer) {
        mServer = aServer;
        item("101", "City Lights", "Action");
        item("102", "Long Road", "Drama");
        item("103", "Harbour Days", "Series");
        item("104", "News 24", "TV");
        item("105", "Sport 1", "TV");
        mPartners.put("VIDIO", "Vidio");
        Map<String, Map<String, List<String>>> lCatalogue = new LinkedHashMap<>();
        lCatalogue.put("tv", groups("tv", "104,105"));
        lCatalogue.put("movie", groups("Action", "101", "Drama", "102"));
        lCatalogue.put("series", groups("Series", "103"));
        mCatalogues.put("VIDIO", lCatalogue);
        item("11", "Morning Talk", "Talk");
        item("12", "Tech Weekly", "Technology");
        item("201", "Morning Talk #2: Coffee", "Morning Talk");
        item("202", "Morning Talk #1: Sunrise", "Morning Talk");
        item("203", "Tech Weekly #1: Phones", "Tech Weekly");
        mPodcastCategories.put("5", List.of("11", "12"));
        mEpisodes.put("11", List.of("201", "202"));
        mEpisodes.put("12", List.of("203"));
        mPartners.put("NOICE", "Noice");
        lCatalogue = new LinkedHashMap<>();
        lCatalogue.put("slots", groups("episodes", "201,202,203"));
        mCatalogues.put("NOICE", lCatalogue);
        item("401", "Radio One", "Music");
        item("402", "Jazz FM", "Music");
        item("403", "City Talk", "Talk");
        item("501", "Markets rise again", "Daily News");
        item("502", "Rain expected tomorrow", "Daily News");
        item("601", "Puzzle Quest", "Game Unggulan");
        item("602", "Kart Racer", "Game Unggulan");
        item("301", "Beach walk", "#travel");
        item("302", "Mountain view", "#travel");
        item("303", "Sunset pier", "#travel");
        item("304", "Street food", "#food");
    }

    /** Category names and their comma-separated item ids, in order. */
    private static Map<String, List<String>> groups(String... aNamesAndIds) {
        Map<String, List<String>> lGroups = new LinkedHashMap<>();
        for (int i = 0; i + 1 < aNamesAndIds.length; i += 2) {
            lGroups.put(aNamesAndIds[i], List.of(aNamesAndIds[i + 1].split(",")));
        }
        return lGroups;
    }

    private void item(String aId, String aTitle, String aName) {
        mItems.put(aId, new String[] {aTitle, aName});
    }

    /**
     * The lifestyle page (appinit's lifestyle.json, PageModuleObject): the modules of the movie and
     * podcast partners, news, games, radio, short videos and the streaming partner, each with the
     * path (under the domain) that answers its content, and last the missions (RewardsCalls.missionsModule).
     */
    static String page() {
        return "{\"data\":["
                + module(1, 3338, "partners", "/lifestyle/partners?type=movies", "\"title\":\"Movies\",\"template\":\"movies\"")
                + "," + module(2, 3338, "partners", "/lifestyle/partners?type=podcast", "\"title\":\"Podcasts\",\"template\":\"podcast\"")
                + "," + module(3, 1049, "nativecontent", "/lifestyle/news", "\"title\":\"News\",\"more_title\":\"All news\",\"more_url\":\"self\"")
                + "," + module(4, 3336, "catgnativecontent", "/lifestyle/games", "\"title\":\"Games\"")
                + "," + module(5, 3529, "catgnativecontent", "/lifestyle/radio",
                        "\"title\":\"Radio\",\"ctitle\":\"Radio\",\"more_title\":\"See all\",\"more_url\":\"self\"")
                + "," + module(6, 3475, "shorts", "/lifestyle/shorts", "\"title\":\"Shorts\"")
                + "," + module(7, 3492, "klickflim", "/profile/whitelist", "\"title\":\"KlikFilm\"")
                + "," + RewardsCalls.missionsModule(8)
                + "]}";
    }

    private static String module(int aPosition, int aModuleId, String aSource, String aMethod, String aMeta) {
        return "{\"id\":" + aPosition + ",\"moduleid\":" + aModuleId + ",\"datatype\":\"api\",\"datasource\":\"" + aSource
                + "\",\"method\":\"" + aMethod + "\",\"sourceid\":" + aPosition + ",\"ruleid\":\"ALL\",\"position\":" + aPosition
                + ",\"accesscontrol\":1,\"meta\":{\"en\":{" + aMeta + "},\"id\":{" + aMeta + "}}}";
    }

    @Override
    public void keys(Map<String, String> aKeys) {
        aKeys.put("/hpe/dynamicmodule/v1", "pinnedPages");
        aKeys.put("/lifestyle/partners", "lifestylePartners");
        aKeys.put("/lifestyle/news", "lifestyleNews");
        aKeys.put("/lifestyle/games", "lifestyleGames");
        aKeys.put("/lifestyle/radio", "lifestyleRadio");
        aKeys.put("/lifestyle/shorts", "lifestyleShorts");
        aKeys.put("/lifestyle/partner/details", "partnerDetails");
        aKeys.put("/lifestyle/update", "latestUpdate");
        aKeys.put("/lifestyle/partner/content", "partnerContent");
        aKeys.put("/lifestyle/partner/slots", "partnerSlots");
        aKeys.put("/lifestyle/podcast/category", "podcastCategory");
        aKeys.put("/content/podcastdetails", "getPodcast");
        aKeys.put("/videos/tag", "hashTagDetails");
        aKeys.put("/lifestyle/visits", "lifestylevisits");
        aKeys.put("/banners/all", "getAllBanners");
        aKeys.put("/template/json", "templatejson");
        aKeys.put("/profile/updateconsent", "updateconsent");
        aKeys.put("/profile/whitelist", "klikfilmProfileWhitelist");
        for (String lId : mItems.keySet()) {
            aKeys.put(AUDIO + lId + ".wav", "lifestyleMedia");
            aKeys.put(PICTURES + lId + ".png", "lifestylePicture");
        }
        for (String lCode : mPartners.keySet()) {
            aKeys.put(PICTURES + lCode + ".png", "lifestylePicture");
        }
    }

    @Override
    public JsonObject answer(StandInServer.Call aCall) {
        switch (aCall.key) {
            case "pinnedPages":
                return pinnedLifestyleModules(aCall);
            case "lifestylePartners":
                return partners(query(aCall, "type"));
            case "lifestyleNews":
                return news();
            case "lifestyleGames":
                return categories("Game Unggulan");
            case "lifestyleRadio":
                return categories("Music", "Talk");
            case "lifestyleShorts": {
                JsonObject lAnswer = shortsByTag("", StandInServer.text(aCall.request, "page"));
                lAnswer.addProperty("highlightUrl", "/lifestyle/shorts");
                return lAnswer;
            }
            case "partnerDetails":
                return partnerDetails(query(aCall, "partner"));
            case "partnerContent":
                return partnerContent(query(aCall, "partner"));
            case "partnerSlots":
                return partnerSlots(query(aCall, "partner"));
            case "podcastCategory":
                return podcastCategory(query(aCall, "catid"));
            case "getPodcast":
                return podcast(query(aCall, "itemid"), query(aCall, "catid"));
            case "hashTagDetails":
                return shortsByTag(StandInServer.text(aCall.request, "tag"), StandInServer.text(aCall.request, "page"));
            case "getAllBanners":
                return promotions();
            case "latestUpdate":
                return latestUpdate(query(aCall, "id"));
            case "lifestylevisits":
                return visit(aCall.user);
            case "templatejson":
                return "KLIKFILM_TNC".equals(StandInServer.text(aCall.request, "type")) ? klikFilmTerms() : null;
            case "updateconsent":
                return CONSENT_KEY.equals(StandInServer.text(aCall.request, "key")) ? consent(aCall.user) : null;
            case "klikfilmProfileWhitelist":
                return klikFilmProfile(aCall.user);
            default:
                return null;
        }
    }

    @Override
    public byte[] file(StandInServer.Call aCall) {
        if ("lifestylePicture".equals(aCall.key)) {
            String lId = aCall.requestLine.replaceAll("^.*" + PICTURES + "(\\w+)\\.png.*$", "$1");
            List<String> lPictures = new ArrayList<>(mItems.keySet());
            lPictures.addAll(mPartners.keySet());
            return BuyCalls.banner(Color.HSBtoRGB(lPictures.indexOf(lId) * 0.13f % 1f, 0.6f, 0.8f) & 0xFFFFFF);
        }
        return "lifestyleMedia".equals(aCall.key) ? tone(2) : null;
    }

    /** A query parameter of the request line ("POST /path?a=b HTTP") or "". */
    private static String query(StandInServer.Call aCall, String aName) {
        String lLine = aCall.requestLine;
        int lStart = lLine.indexOf('?');
        if (lStart < 0) {
            return "";
        }
        for (String lPair : lLine.substring(lStart + 1).split("[&\\s]")) {
            if (lPair.startsWith(aName + "=")) {
                return lPair.substring(aName.length() + 1);
            }
        }
        return "";
    }

    private String mediaUrl(String aId) {
        return mServer.baseUrl() + AUDIO + aId + ".wav";
    }

    /** LatestUpdateContentDetail: an item's latest update, its media as the link to play and its kind as a section. */
    private JsonObject latestUpdate(String aId) {
        String[] lItem = mItems.get(aId);
        if (lItem == null) {
            return mServer.error(1, "No such update");
        }
        JsonObject lSection = new JsonObject();
        lSection.addProperty("header", lItem[1]);
        lSection.addProperty("desc", "New in " + lItem[0] + " this week.");
        JsonArray lDetails = new JsonArray();
        lDetails.add(lSection);
        JsonObject lData = new JsonObject();
        lData.addProperty("title", lItem[0]);
        lData.addProperty("image", "");
        lData.addProperty("url", mediaUrl(aId));
        lData.add("details", lDetails);
        return mServer.ok("Success", lData);
    }

    /** An item in NCItem's keys; movies and series carry a featured banner. */
    private JsonObject ncItem(String aId, String aPartner) {
        String[] lItem = mItems.get(aId);
        JsonObject lJson = new JsonObject();
        lJson.addProperty("id", aId);
        lJson.addProperty("title", lItem[0]);
        lJson.addProperty("name", lItem[1]);
        lJson.addProperty("image", mServer.baseUrl() + PICTURES + aId + ".png");
        lJson.addProperty("tvimage", mServer.baseUrl() + PICTURES + aId + ".png");
        lJson.addProperty("url", mEpisodes.containsKey(aId) ? "PODCASTDETAILS##" + aId : mediaUrl(aId));
        lJson.addProperty("tvurl", tvUrl(aId));
        lJson.addProperty("partner", aPartner);
        lJson.addProperty("featuredbanner", "TV".equals(lItem[1]) ? "" : "featured");
        lJson.addProperty("pubdate", "Jan 05, 2026, 08:00:00 AM");
        return lJson;
    }

    /** What an item's tile opens: an episode its podcast's page (which plays it), any other item its media. */
    private String tvUrl(String aId) {
        return mEpisodes.entrySet().stream().filter(e -> e.getValue().contains(aId)).findFirst()
                .map(e -> "PODCASTDETAILS##" + e.getKey()).orElse(mediaUrl(aId));
    }

    private JsonArray ncItems(List<String> aIds, String aPartner) {
        JsonArray lList = new JsonArray();
        aIds.forEach(lId -> lList.add(ncItem(lId, aPartner)));
        return lList;
    }

    /** PartnerContentObject: the partner's TV channels, and its movies and series by category. */
    private JsonObject partnerDetails(String aPartner) {
        Map<String, Map<String, List<String>>> lCatalogue = mCatalogues.get(aPartner);
        if (lCatalogue == null || !lCatalogue.containsKey("movie")) {
            return mServer.error(1, "No such partner");
        }
        JsonObject lData = new JsonObject();
        for (Map.Entry<String, Map<String, List<String>>> lSection : lCatalogue.entrySet()) {
            JsonObject lGroups = new JsonObject();
            lSection.getValue().forEach((lGroup, lIds) -> lGroups.add(lGroup, ncItems(lIds, mPartners.get(aPartner))));
            lData.add(lSection.getKey(), lGroups);
        }
        return mServer.ok("Success", lData);
    }

    /** NativeContentDataObject: every item of the partner's catalogue. */
    private JsonObject partnerContent(String aPartner) {
        Map<String, Map<String, List<String>>> lCatalogue = mCatalogues.get(aPartner);
        if (lCatalogue == null) {
            return mServer.error(1, "No such partner");
        }
        JsonArray lList = new JsonArray();
        lCatalogue.values().forEach(lGroups -> lGroups.values().forEach(lIds -> lList.addAll(ncItems(lIds, mPartners.get(aPartner)))));
        return mServer.ok("Success", lList);
    }

    /** SlotContentObject: the partner's content by slot, for the partner pages built from a static template. */
    private JsonObject partnerSlots(String aPartner) {
        Map<String, Map<String, List<String>>> lCatalogue = mCatalogues.get(aPartner);
        if (lCatalogue == null || !lCatalogue.containsKey("slots")) {
            return mServer.error(1, "No such partner");
        }
        JsonObject lSlots = new JsonObject();
        lCatalogue.get("slots").forEach((lSlot, lIds) -> lSlots.add(lSlot, ncItems(lIds, mPartners.get(aPartner))));
        JsonObject lData = new JsonObject();
        lData.add("slots", lSlots);
        lData.addProperty("partners", 1);
        return mServer.ok("Success", lData);
    }

    /** One podcast or episode in PodcastData's keys; an episode's url is its audio. */
    private JsonObject podcastData(String aId, String aPodcast, String aCatId) {
        String[] lItem = mItems.get(aId);
        JsonObject lJson = new JsonObject();
        lJson.addProperty("id", Integer.parseInt(aId));
        lJson.addProperty("title", lItem[0]);
        lJson.addProperty("name", mItems.get(aPodcast)[0]);
        lJson.addProperty("desc", "Episodes of " + mItems.get(aPodcast)[0]);
        lJson.addProperty("catid", aCatId);
        lJson.addProperty("image", "");
        lJson.addProperty("url", aId.equals(aPodcast) ? "PODCASTDETAILS##" + aId : mediaUrl(aId));
        lJson.addProperty("duration", aId.equals(aPodcast) ? "" : "2 sec");
        return lJson;
    }

    /** PodcastObject: the podcasts of a category. */
    private JsonObject podcastCategory(String aCatId) {
        List<String> lPodcasts = mPodcastCategories.get(aCatId);
        if (lPodcasts == null) {
            return mServer.error(1, "No such category");
        }
        JsonArray lList = new JsonArray();
        lPodcasts.forEach(lId -> lList.add(podcastData(lId, lId, aCatId)));
        return mServer.ok("Success", lList);
    }

    /** PodcastObject: the episodes of the podcast itemid, newest first. */
    private JsonObject podcast(String aItemId, String aCatId) {
        List<String> lEpisodes = mEpisodes.get(aItemId);
        if (lEpisodes == null) {
            return mServer.error(1, "No such podcast");
        }
        JsonArray lList = new JsonArray();
        lEpisodes.forEach(lId -> lList.add(podcastData(lId, aItemId, aCatId)));
        return mServer.ok("Success", lList);
    }

    /**
     * DynamicModuleResponse of the lifestyle page (activitycheck 3): the line pins no module there
     * and the page keeps its order. Other pages' pins are not served here.
     */
    private JsonObject pinnedLifestyleModules(StandInServer.Call aCall) {
        if (!"3".equals(StandInServer.text(aCall.request, "activitycheck"))) {
            return mServer.error(1, "The stand-in server does not serve " + aCall.requestLine);
        }
        JsonObject lPage = new JsonObject();
        lPage.add("modules", new JsonArray());
        lPage.addProperty("page", "lifestyle");
        JsonArray lPages = new JsonArray();
        lPages.add(lPage);
        JsonObject lData = new JsonObject();
        lData.add("pinnedPages", lPages);
        lData.add("ruleModuleResp", new JsonArray());
        return mServer.ok("Success", lData);
    }

    /** SubCategoryObject: the movie partners (with a catalogue) or the podcast partners (with slots). */
    private JsonObject partners(String aType) {
        String lSection = "podcast".equals(aType) ? "slots" : "movie";
        JsonArray lList = new JsonArray();
        mCatalogues.forEach((lCode, lCatalogue) -> {
            if (lCatalogue.containsKey(lSection)) {
                JsonObject lPartner = new JsonObject();
                lPartner.addProperty("name", mPartners.get(lCode));
                lPartner.addProperty("url", ("slots".equals(lSection) ? "/lifestyle/partner/slots?partner=" : "/lifestyle/partner/details?partner=") + lCode);
                lPartner.addProperty("logo", mServer.baseUrl() + PICTURES + lCode + ".png");
                lList.add(lPartner);
            }
        });
        return mServer.ok("Success", lList);
    }

    private List<String> itemsNamed(String aName) {
        return mItems.entrySet().stream().filter(e -> e.getValue()[1].equals(aName)).map(Map.Entry::getKey).collect(Collectors.toList());
    }

    /** The games module's items (NCItem's keys: title, picture and link), which the gamification widget shows (WidgetCalls). */
    JsonArray games() {
        return ncItems(itemsNamed("Game Unggulan"), "");
    }

    /** EntertainmentObject: the items of each named category (games, radio stations). */
    private JsonObject categories(String... aNames) {
        JsonObject lData = new JsonObject();
        for (String lName : aNames) {
            lData.add(lName, ncItems(itemsNamed(lName), ""));
        }
        JsonObject lAnswer = mServer.ok("Success", lData);
        lAnswer.addProperty("transid", mServer.randomHex(8));
        return lAnswer;
    }

    /** NativeContentObject: the news feed. */
    private JsonObject news() {
        JsonObject lData = new JsonObject();
        lData.addProperty("category", "news");
        lData.addProperty("feed_category", "news");
        lData.addProperty("feedid", "1");
        lData.add("items", ncItems(itemsNamed("Daily News"), "Daily News"));
        lData.addProperty("partner", "Daily News");
        lData.addProperty("partner_image", "");
        lData.addProperty("partner_promo", "");
        lData.addProperty("type", "news");
        return mServer.ok("Success", lData);
    }

    /** VideoShort: the shorts of a tag (without its '#'; every short for none), one page of two. */
    private JsonObject shortsByTag(String aTag, String aPage) {
        int lPage = aPage.matches("\\d+") ? Integer.parseInt(aPage) : 1;
        JsonArray lAll = new JsonArray();
        mItems.forEach((lId, lItem) -> {
            if (aTag.isEmpty() ? lItem[1].startsWith("#") : lItem[1].equals("#" + aTag)) {
                JsonObject lShort = new JsonObject();
                lShort.addProperty("content_id", lId);
                lShort.addProperty("title", lItem[0]);
                lShort.addProperty("content_url", mediaUrl(lId));
                lShort.addProperty("poster_url", "");
                lShort.addProperty("duration", "2");
                JsonArray lTags = new JsonArray();
                lTags.add(lItem[1]);
                lShort.add("tags", lTags);
                lAll.add(lShort);
            }
        });
        JsonArray lContents = new JsonArray();
        for (int i = (lPage - 1) * 2; i < Math.min(lAll.size(), lPage * 2); i++) {
            lContents.add(lAll.get(i));
        }
        JsonObject lData = new JsonObject();
        lData.addProperty("page", lPage);
        lData.addProperty("tag", aTag);
        lData.addProperty("page_total", Math.max(1, (lAll.size() + 1) / 2));
        lData.addProperty("total_video", lAll.size());
        lData.add("contents", lContents);
        return mServer.ok("Success", lData);
    }

    /** BannersObject: the promotion banners, one for each podcast, opening its page. */
    private JsonObject promotions() {
        JsonArray lInfo = new JsonArray();
        for (String lPodcast : mEpisodes.keySet()) {
            JsonObject lBanner = new JsonObject();
            lBanner.addProperty("bannerid", Integer.parseInt(lPodcast));
            lBanner.addProperty("title", "Listen to " + mItems.get(lPodcast)[0]);
            lBanner.addProperty("src", "");
            lBanner.addProperty("url", "PODCASTDETAILS##" + lPodcast);
            lInfo.add(lBanner);
        }
        return mServer.ok("Success", bannerGroups(lInfo, "promotions", "Promotions"));
    }

    /** BannersObject's data: one group of this name and title holding the banners (also the widgets', WidgetCalls). */
    static JsonArray bannerGroups(JsonArray aInfo, String aName, String aTitle) {
        JsonObject lGroup = new JsonObject();
        lGroup.add("banner_info", aInfo);
        lGroup.addProperty("description", "");
        lGroup.addProperty("groupid", 1);
        lGroup.addProperty("groupname", aName);
        lGroup.addProperty("icon", "");
        lGroup.addProperty("title", aTitle);
        lGroup.addProperty("vclanguage", "en");
        JsonArray lData = new JsonArray();
        lData.add(lGroup);
        return lData;
    }

    /** Counts the line's visit of a lifestyle page that counts visits; a guest has none. */
    private JsonObject visit(StandInServer.User aUser) {
        if (aUser == null) {
            return mServer.error(1, "Please sign in to watch more");
        }
        int lVisits = mVisits.merge(aUser.msisdn, 1, Integer::sum);
        JsonObject lData = new JsonObject();
        lData.addProperty("visits", lVisits);
        return mServer.ok("Success", lData);
    }

    /** KlikFilmTermsAndConditionObject: the terms to agree to, and the key that records the consent. */
    private JsonObject klikFilmTerms() {
        JsonObject lTerms = new JsonObject();
        lTerms.addProperty("navigation_title", "KlikFilm");
        lTerms.addProperty("title", "Terms of watching");
        lTerms.addProperty("button_title", "I agree");
        lTerms.addProperty("termsandconditions", "Your number is shared with the partner.\nWatching uses your data quota.");
        JsonObject lData = new JsonObject();
        lData.add("terms", lTerms);
        lData.addProperty("consent_api", "updateconsent");
        lData.addProperty("consent_key", CONSENT_KEY);
        return mServer.ok("Success", lData);
    }

    private JsonObject consent(StandInServer.User aUser) {
        if (aUser == null) {
            return mServer.error(10002, "Your session has expired, please sign in again");
        }
        mConsents.put(aUser.msisdn, true);
        StandInServer.log("updateconsent: " + aUser.msisdn + " agreed to the streaming partner's terms");
        return mServer.ok("Consent saved", null);
    }

    /** KlikFilmProfileObject: whether the line has consented (a guest has not), and the partner's page. */
    private JsonObject klikFilmProfile(StandInServer.User aUser) {
        JsonObject lData = new JsonObject();
        lData.addProperty("consent", aUser != null && mConsents.getOrDefault(aUser.msisdn, false));
        lData.addProperty("whitelist", aUser != null);
        lData.addProperty("url", mediaUrl("101"));
        lData.addProperty("banner", "");
        return mServer.ok("Success", lData);
    }

    /** A mono 16-bit PCM WAV of a 440 Hz tone, aSeconds long at 8 kHz. */
    private static byte[] tone(int aSeconds) {
        int lRate = 8000;
        int lSamples = lRate * aSeconds;
        ByteArrayOutputStream lOut = new ByteArrayOutputStream(44 + lSamples * 2);
        lOut.writeBytes("RIFF".getBytes());
        int32(lOut, 36 + lSamples * 2);
        lOut.writeBytes("WAVEfmt ".getBytes());
        int32(lOut, 16);
        int16(lOut, 1);
        int16(lOut, 1);
        int32(lOut, lRate);
        int32(lOut, lRate * 2);
        int16(lOut, 2);
        int16(lOut, 16);
        lOut.writeBytes("data".getBytes());
        int32(lOut, lSamples * 2);
        for (int i = 0; i < lSamples; i++) {
            int16(lOut, (int) (8000 * Math.sin(2 * Math.PI * 440 * i / lRate)));
        }
        return lOut.toByteArray();
    }

    private static void int16(ByteArrayOutputStream aOut, int aValue) {
        aOut.write(aValue & 0xff);
        aOut.write((aValue >> 8) & 0xff);
    }

    private static void int32(ByteArrayOutputStream aOut, int aValue) {
        int16(aOut, aValue & 0xffff);
        int16(aOut, (aValue >> 16) & 0xffff);
    }
}

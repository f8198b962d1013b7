// Stand-in for the app's backend, which can't be had: answers the app's care calls on 127.0.0.1 from its own state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The care area's calls: the network coverage at a location
 * (getNetworkCoverage) from the operator's coverage areas, each area's coverage layer as a KMZ file
 * (coverageLayer, a download), coverage feedback (coverageFeedback, kept per line), the in-app
 * browser's redirection (bimaWebViewURL: the page's URL for the signed-in line) and the pages it
 * serves (webPage); the help centre's article search (packagesSearch with servicename "GET FAQ")
 * over its articles and their feedback (feedback, kept per article) and their categories (getPackageListByCatId with mid 16); the outlet list (callCenter); complaint cases of each line (e2eaddcase, e2eaddattachments,
 * e2eaddcasecomments, e2egetcaselist, e2egetcasedetails, e2egetcasecomments, e2egetcaseattachments) and
 * the new-case page's terms (templatejson E2E_TERMS), a new case's answer carrying the satisfaction survey
 * (voce) whose rating voceupdate keeps per line; the onboarding page's terms and privacy links
 * (appconfig.json's onboarding_v1_tnc), pages that webPage serves.
 */
final class CareCalls implements StandInServer.Calls {

    /** A coverage area: its technology ("5G", "4G", "2G") and its outline (lat, lng pairs). */
    private static final class Area {
        final String id;
        final String name;
        final String network;
        final double[] outline;

        Area(String aId, String aName, String aNetwork, double... aOutline) {
            id = aId;
            name = aName;
            network = aNetwork;
            outline = aOutline;
        }

        /** The point lies inside the outline (ray casting). */
        boolean contains(double aLat, double aLng) {
            boolean lInside = false;
            for (int i = 0, j = outline.length - 2; i < outline.length; j = i, i += 2) {
                double lLatI = outline[i], lLngI = outline[i + 1], lLatJ = outline[j], lLngJ = outline[j + 1];
                if ((lLngI > aLng) != (lLngJ > aLng)
                        && aLat < (lLatJ - lLatI) * (aLng - lLngI) / (lLngJ - lLngI) + lLatI) {
                    lInside = !lInside;
                }
            }
            return lInside;
        }
    }

    /** A complaint case: its text, status, attachments (file names) and comments, oldest first. */
    private static final class Case {
        final String id;
        final String number;
        final String subject;
        final String description;
        final String type;
        final String created;
        String status = "New";
        final List<String> attachments = new ArrayList<>();
        final List<String> comments = new ArrayList<>();

        Case(String aId, String aNumber, String aSubject, String aDescription, String aType, String aCreated) {
            id = aId;
            number = aNumber;
            subject = aSubject;
            description = aDescription;
            type = aType;
            created = aCreated;
        }
    }

    private final StandInServer mServer;
    /** The cases of each line (msisdn), oldest first; case numbers run over all lines. */
    private final Map<String, List<Case>> mCases = new HashMap<>();
    private int mCaseCount = 0;
    /** The survey ratings of each line, oldest first. */
    private final Map<String, List<String>> mRatings = new HashMap<>();
    private final Map<String, Area> mAreas = new LinkedHashMap<>();
    /** The help articles: id to question and answer. */
    private final Map<String, String[]> mArticles = new LinkedHashMap<>();
    /** The help category of each article. */
    private final Map<String, String> mArticleCategories = Map.of("FAQ1", "HC1", "FAQ2", "HC1", "FAQ3", "HC2");
    /** The operator's outlets: name, distance, address. */
    private final List<String[]> mOutlets = List.of(
            new String[] {"Gallery Sudirman", "1.2 km", "Jl. Jend. Sudirman 10, Jakarta"},
            new String[] {"Gallery Bekasi", "18 km", "Jl. Ahmad Yani 5, Bekasi"});
    /** The help articles' feedback (YES / NO) by article id, oldest first. */
    private final Map<String, List<String>> mArticleFeedback = new HashMap<>();
    /** Coverage feedback of each line (msisdn), oldest first. */
    private final Map<String, List<String>> mFeedback = new HashMap<>();

    /**
     * appconfig.json's "refresh_network" (RefreshNetworkObject): the refresh network page's title and steps in
     * English and Indonesian.
     */
    static final String REFRESH_NETWORK = "{\"en\":{\"title\":\"Refresh network\",\"steps\":[\"Turn on airplane mode\","
            + "\"Wait 10 seconds\",\"Turn off airplane mode\"]},\"id\":{\"title\":\"Segarkan jaringan\",\"steps\":["
            + "\"Aktifkan mode pesawat\",\"Tunggu 10 detik\",\"Matikan mode pesawat\"]}}";

    CareCalls(StandInServer aServer) {
        mServer = aServer;
        addArea(new Area("jakarta-5g", "Central Jakarta", "5G",
                -6.15, 106.78, -6.15, 106.87, -6.22, 106.87, -6.22, 106.78));
        addArea(new Area("jakarta-4g", "Greater Jakarta", "4G",
                -6.05, 106.60, -6.05, 107.05, -6.45, 107.05, -6.45, 106.60));
        addArea(new Area("java-2g", "West Java", "2G",
                -5.80, 106.00, -5.80, 108.80, -7.80, 108.80, -7.80, 106.00));
        mArticles.put("FAQ1", new String[] {"How do I check my balance?",
                "Open the home tab: your balance and quota are at its top."});
        mArticles.put("FAQ2", new String[] {"How do I reload my balance?",
                "Choose Reload on the home tab, pick an amount and a payment channel."});
        mArticles.put("FAQ3", new String[] {"Why is my internet slow?",
                "Check the network coverage at your location, then refresh the network from the help centre."});
    }

    private void addArea(Area aArea) {
        mAreas.put(aArea.id, aArea);
    }

    @Override
    public void keys(Map<String, String> aKeys) {
        aKeys.put("/coverage/get5gcoverage", "getNetworkCoverage");
        aKeys.put("/coverage/feedback", "coverageFeedback");
        aKeys.put("/coverage/layer", "coverageLayer");
        aKeys.put("/banners/webviewurl", "bimaWebViewURL");
        aKeys.put("/web/page", "webPage");
        aKeys.put("/packages/search", "packagesSearch");
        aKeys.put("/etoken/add", "e2eaddcase");
        aKeys.put("/etoken/addattachment", "e2eaddattachments");
        aKeys.put("/etoken/addcomments", "e2eaddcasecomments");
        aKeys.put("/etoken/getcaselist", "e2egetcaselist");
        aKeys.put("/etoken/getcasedetails", "e2egetcasedetails");
        aKeys.put("/etoken/getcasecomments", "e2egetcasecomments");
        aKeys.put("/etoken/getattachments", "e2egetcaseattachments");
        aKeys.put("/template/json", "templatejson");
        aKeys.put("/voce/update", "voceupdate");
        aKeys.put("/faq/feedback", "feedback");
        aKeys.put("/callcenter/getlist", "callCenter");
        aKeys.put("/packages/getpackagelist", "getPackageListByCatId");
    }

    @Override
    public JsonObject answer(StandInServer.Call aCall) {
        switch (aCall.key) {
            case "getNetworkCoverage":
                return coverage(aCall.request);
            case "coverageFeedback":
                if (aCall.user == null) {
                    return mServer.error(1, "Sign in to send feedback");
                }
                mFeedback.computeIfAbsent(aCall.user.msisdn, k -> new ArrayList<>())
                        .add(StandInServer.text(aCall.request, "feedback") + " " + StandInServer.text(aCall.request, "remarks"));
                return mServer.ok("Thank you for your feedback", null);
            case "bimaWebViewURL":
                return redirection(aCall);
            case "templatejson":
                return "E2E_TERMS".equals(StandInServer.text(aCall.request, "type")) ? mServer.ok("Success", caseTerms()) : null;
            case "e2eaddcase":
            case "e2egetcasedetails":
            case "e2egetcasecomments":
            case "e2egetcaseattachments":
            case "e2eaddattachments":
            case "e2eaddcasecomments":
            case "e2egetcaselist":
                return aCall.user == null ? mServer.error(1, "Sign in to see your cases") : cases(aCall);
            case "voceupdate":
                return rating(aCall);
            case "feedback":
                return articleFeedback(aCall);
            case "callCenter":
                return outlets();
            case "getPackageListByCatId": // the help articles' lists (mid 16); the packs' lists are BuyCalls'
                return "16".equals(query(aCall.requestLine, "mid")) ? helpCategory(query(aCall.requestLine, "catid")) : null;
            case "packagesSearch":
                return "GET FAQ".equals(StandInServer.text(aCall.request, "servicename")) ? helpSearch(aCall.request) : null;
            default:
                return null;
        }
    }

    /** The best technology that reaches the point (one flag set, none where no area does) and its area's layer ("" where none). */
    private JsonObject coverage(JsonObject aRequest) {
        double lLat, lLng;
        try {
            lLat = Double.parseDouble(StandInServer.text(aRequest, "latitude"));
            lLng = Double.parseDouble(StandInServer.text(aRequest, "longitude"));
        } catch (NumberFormatException e) {
            return mServer.error(1, "No location given");
        }
        Area lBest = null;
        for (Area lArea : mAreas.values()) {
            if (lBest == null && lArea.contains(lLat, lLng)) {
                lBest = lArea; // areas are kept best technology first
            }
        }
        JsonObject lData = new JsonObject();
        for (Area lArea : mAreas.values()) {
            lData.addProperty("is" + lArea.network.toLowerCase(), lBest != null && lBest.network.equals(lArea.network));
        }
        lData.addProperty("asseturl", lBest == null ? "" : mServer.baseUrl() + "/coverage/layer?area=" + lBest.id);
        return mServer.ok("Success", lData);
    }

    private JsonObject cases(StandInServer.Call aCall) {
        List<Case> lCases = mCases.computeIfAbsent(aCall.user.msisdn, k -> new ArrayList<>());
        if ("e2egetcaselist".equals(aCall.key)) {
            JsonArray lRecords = new JsonArray();
            for (Case lCase : lCases) {
                lRecords.add(record(lCase, aCall.user.msisdn));
            }
            JsonObject lData = new JsonObject();
            lData.addProperty("daycount", casesToday(lCases));
            lData.addProperty("done", true);
            lData.add("records", lRecords);
            lData.addProperty("totalSize", lRecords.size());
            return mServer.ok("Success", lData);
        }
        if ("e2eaddcase".equals(aCall.key)) {
            String lSubject = StandInServer.text(aCall.request, "subject");
            String lDescription = StandInServer.text(aCall.request, "description");
            if (lSubject.isEmpty() || lDescription.isEmpty()) {
                return mServer.error(1, "A case needs a subject and a description");
            }
            Case lCase = new Case(mServer.randomHex(9), String.format("%08d", ++mCaseCount), lSubject, lDescription,
                    StandInServer.text(aCall.request, "type"), java.time.LocalDate.now().toString());
            lCases.add(lCase);
            JsonObject lAnswer = caseAnswer(lCase.id, lCases);
            lAnswer.getAsJsonObject("data").add("voce", survey());
            return lAnswer;
        }
        Case lCase = null;
        for (Case lOne : lCases) {
            if (lOne.id.equals(StandInServer.text(aCall.request, "caseid"))) {
                lCase = lOne;
            }
        }
        if (lCase == null) {
            return mServer.error(1, "No such case");
        }
        if ("e2egetcasedetails".equals(aCall.key)) {
            JsonArray lRecords = new JsonArray();
            lRecords.add(record(lCase, aCall.user.msisdn));
            return records(lRecords, lCases);
        }
        if ("e2eaddattachments".equals(aCall.key) || "e2egetcaseattachments".equals(aCall.key)) {
            String lName = StandInServer.text(aCall.request, "filename");
            if ("e2eaddattachments".equals(aCall.key) && (lName.isEmpty() || StandInServer.text(aCall.request, "file").isEmpty())) {
                return mServer.error(1, "No file attached");
            }
            if ("e2eaddattachments".equals(aCall.key)) {
                lCase.attachments.add(lName);
            }
            return records(lines(lCase, lCase.attachments, "Body"), lCases);
        }
        if ("e2egetcasecomments".equals(aCall.key)) {
            return records(lines(lCase, lCase.comments, "CommentBody"), lCases);
        }
        String lComment = StandInServer.text(aCall.request, "comment");
        if (lComment.isEmpty()) {
            return mServer.error(1, "The comment is empty");
        }
        lCase.comments.add(lComment);
        return caseAnswer(lCase.id + "-" + lCase.comments.size(), lCases);
    }

    /** One record for each of the case's attachments or comments, its text under aField. */
    private static JsonArray lines(Case aCase, List<String> aTexts, String aField) {
        JsonArray lRecords = new JsonArray();
        for (String lText : aTexts) {
            JsonObject lRecord = new JsonObject();
            lRecord.addProperty("ParentId", aCase.id);
            lRecord.addProperty(aField, lText);
            lRecords.add(lRecord);
        }
        return lRecords;
    }

    private JsonObject records(JsonArray aRecords, List<Case> aCases) {
        JsonObject lData = new JsonObject();
        lData.addProperty("daycount", casesToday(aCases));
        lData.addProperty("done", true);
        lData.add("records", aRecords);
        lData.addProperty("totalSize", aRecords.size());
        return mServer.ok("Success", lData);
    }

    /**
     * The new-case page's terms (templatejson of type E2E_TERMS): the case categories with their codes, the
     * description's length limits and the most attachments a case takes.
     */
    private static JsonObject caseTerms() {
        JsonArray lCategories = new JsonArray();
        String[][] lList = {{"Network", "NET"}, {"Billing", "BIL"}, {"Packages", "PKG"}};
        for (String[] lOne : lList) {
            JsonObject lCategory = new JsonObject();
            lCategory.addProperty("category", lOne[0]);
            lCategory.addProperty("code", lOne[1]);
            lCategories.add(lCategory);
        }
        JsonObject lData = new JsonObject();
        lData.add("category_ids", lCategories);
        lData.addProperty("desc_limit_min", 20);
        lData.addProperty("desc_limit_max", 1000);
        lData.addProperty("max_files", 3);
        return lData;
    }

    /** The survey after a new case: a title, and one question with its options. */
    private static JsonObject survey() {
        JsonObject lInfo = new JsonObject();
        lInfo.addProperty("title", "How easy was it to report your problem?");
        lInfo.addProperty("desc", "Rate us from 1 to 5");
        JsonArray lOptions = new JsonArray();
        String[] lTitles = {"Easy to fill in", "Fast", "Clear"};
        for (int i = 0; i < lTitles.length; i++) {
            JsonObject lOption = new JsonObject();
            lOption.addProperty("id", i + 1);
            lOption.addProperty("title", lTitles[i]);
            lOptions.add(lOption);
        }
        JsonObject lQuestion = new JsonObject();
        lQuestion.addProperty("model", 1);
        lQuestion.addProperty("qid", 1);
        lQuestion.addProperty("title", "What went well?");
        lQuestion.addProperty("type", 1);
        lQuestion.add("options", lOptions);
        JsonArray lQuestions = new JsonArray();
        lQuestions.add(lQuestion);
        JsonObject lVoce = new JsonObject();
        lVoce.add("info", lInfo);
        lVoce.add("questions", lQuestions);
        lVoce.addProperty("csattype", 1);
        return lVoce;
    }

    /** A survey's rating (1 to 5) from a signed-in line. */
    private JsonObject rating(StandInServer.Call aCall) {
        if (aCall.user == null) {
            return mServer.error(1, "Sign in to rate");
        }
        String lRating = StandInServer.text(aCall.request, "rating");
        if (!lRating.matches("[1-5]")) {
            return mServer.error(1, "Rate from 1 to 5");
        }
        mRatings.computeIfAbsent(aCall.user.msisdn, k -> new ArrayList<>()).add(lRating);
        return mServer.ok("Thank you for rating us " + lRating + " of 5", null);
    }

    private JsonObject caseAnswer(String aId, List<Case> aCases) {
        JsonObject lData = new JsonObject();
        lData.addProperty("daycount", casesToday(aCases));
        lData.add("errors", new JsonArray());
        lData.addProperty("id", aId);
        lData.addProperty("success", "true");
        return mServer.ok("Success", lData);
    }

    private static int casesToday(List<Case> aCases) {
        String lToday = java.time.LocalDate.now().toString();
        return (int) aCases.stream().filter(c -> c.created.equals(lToday)).count();
    }

    private static JsonObject record(Case aCase, String aMsisdn) {
        JsonObject lRecord = new JsonObject();
        lRecord.addProperty("Id", aCase.id);
        lRecord.addProperty("CaseNumber", aCase.number);
        lRecord.addProperty("Subject", aCase.subject);
        lRecord.addProperty("Description", aCase.description);
        lRecord.addProperty("Status", aCase.status);
        lRecord.addProperty("Type", aCase.type);
        lRecord.addProperty("Origin", "App");
        lRecord.addProperty("CreatedDate", aCase.created);
        lRecord.addProperty("Trouble_Mobile_Number__c", aMsisdn);
        return lRecord;
    }

    /** The articles whose question or answer holds the search term, as one package list. */
    private JsonObject helpSearch(JsonObject aRequest) {
        String lTerm = StandInServer.text(aRequest, "SEARCH_TERM").toLowerCase();
        JsonArray lFound = new JsonArray();
        for (Map.Entry<String, String[]> lArticle : mArticles.entrySet()) {
            String[] lText = lArticle.getValue();
            if (!lTerm.isEmpty() && (lText[0] + " " + lText[1]).toLowerCase().contains(lTerm)) {
                JsonObject lItem = new JsonObject();
                lItem.addProperty("pvr_code", lArticle.getKey());
                lItem.addProperty("package_name", lText[0]);
                lItem.addProperty("package_subtitle", lText[1]); // the answer, which the article page shows
                lFound.add(lItem);
            }
        }
        JsonObject lPack = new JsonObject();
        lPack.add("commercialPackage", lFound);
        JsonArray lPacks = new JsonArray();
        lPacks.add(lPack);
        JsonObject lData = new JsonObject();
        lData.add("commercialDataPackList", lPacks);
        return mServer.ok("Success", lData);
    }

    /** The articles of a help category (a faq link's category), or the one article of that id, as one package list. */
    private JsonObject helpCategory(String aId) {
        JsonArray lFound = new JsonArray();
        for (Map.Entry<String, String[]> lArticle : mArticles.entrySet()) {
            if (lArticle.getKey().equals(aId) || aId.equals(mArticleCategories.get(lArticle.getKey()))) {
                JsonObject lItem = new JsonObject();
                lItem.addProperty("pvr_code", lArticle.getKey());
                lItem.addProperty("package_name", lArticle.getValue()[0]);
                lItem.addProperty("package_subtitle", lArticle.getValue()[1]);
                lFound.add(lItem);
            }
        }
        if (lFound.isEmpty()) {
            return mServer.error(1, "No such help category");
        }
        JsonObject lData = new JsonObject();
        lData.addProperty("category_id", aId);
        lData.add("commercial_package", lFound);
        return mServer.ok("Success", lData);
    }

    /** The operator's outlets (the outlet page's list): name, distance and address of each. */
    private JsonObject outlets() {
        JsonArray lOutlets = new JsonArray();
        for (String[] lOutlet : mOutlets) {
            JsonObject lOne = new JsonObject();
            lOne.addProperty("name", lOutlet[0]);
            lOne.addProperty("distance", lOutlet[1]);
            lOne.addProperty("address", lOutlet[2]);
            lOutlets.add(lOne);
        }
        JsonObject lData = new JsonObject();
        lData.add("outlets", lOutlets);
        return mServer.ok("Success", lData);
    }

    /** A line's answer (YES / NO) to "was this article helpful", kept per article. */
    private JsonObject articleFeedback(StandInServer.Call aCall) {
        String lId = StandInServer.text(aCall.request, "id");
        String lAnswer = StandInServer.text(aCall.request, "feedback");
        if (!mArticles.containsKey(lId) || !lAnswer.matches("YES|NO")) {
            return mServer.error(1, "No such article or answer");
        }
        mArticleFeedback.computeIfAbsent(lId, k -> new ArrayList<>()).add(lAnswer);
        return mServer.ok("Thank you for your feedback", null);
    }

    /** The URL the browser opens for the link: the stand-in's page for the caller's line. */
    private JsonObject redirection(StandInServer.Call aCall) {
        String lLink = StandInServer.text(aCall.request, "url");
        if (lLink.isEmpty()) {
            return mServer.error(1, "No link given");
        }
        JsonObject lData = new JsonObject();
        lData.addProperty("redirecturl", lLink + (lLink.contains("?") ? "&" : "?")
                + "line=" + (aCall.user == null ? "guest" : aCall.user.cid));
        return mServer.ok("Success", lData);
    }

    @Override
    public byte[] file(StandInServer.Call aCall) {
        if ("coverageLayer".equals(aCall.key)) {
            Area lArea = mAreas.get(query(aCall.requestLine, "area"));
            return lArea == null ? null : kmz(lArea);
        }
        if ("webPage".equals(aCall.key)) {
            String lTitle = query(aCall.requestLine, "title");
            return ("<!DOCTYPE html><html><head><title>" + lTitle + "</title></head><body><h1>" + lTitle
                    + "</h1><button onclick=\"jsInterface.exec('myim3','share',JSON.stringify({title:document.title,"
                    + "desc:document.title,url:location.href}))\">Share</button></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * appconfig.json's onboarding_v1_tnc (OnboardingTnc): the onboarding page's line with its terms
     * and privacy links, each a page that webPage serves under aBaseUrl.
     */
    static String onboardingTerms(String aBaseUrl) {
        JsonObject lTerms = new JsonObject();
        lTerms.addProperty("desc1", "By continuing you agree to the Terms of Service and the Privacy Policy.");
        lTerms.addProperty("tnctext", "Terms of Service");
        lTerms.addProperty("webtitle", "Terms of Service");
        lTerms.addProperty("url", aBaseUrl + "/web/page?title=Terms%20of%20Service");
        lTerms.addProperty("pptext", "Privacy Policy");
        lTerms.addProperty("webtitle1", "Privacy Policy");
        lTerms.addProperty("url1", aBaseUrl + "/web/page?title=Privacy%20Policy");
        // the permission row's label, [N] the permissions not yet granted
        lTerms.addProperty("permissiontitle", "Allow [N] more permissions for a better app");
        JsonArray lList = new JsonArray();
        lList.add(lTerms);
        JsonObject lLanguages = new JsonObject();
        lLanguages.add("en", lList);
        lLanguages.add("id", lList);
        return lLanguages.toString();
    }

    private static String query(String aRequestLine, String aName) {
        String lValue = aRequestLine.replaceAll("^[^?]*(?:\\?|.*&)" + aName + "=([^&\\s]*).*$", "$1");
        return lValue.equals(aRequestLine) ? "" : URLDecoder.decode(lValue, StandardCharsets.UTF_8);
    }

    /** The area's outline as a KMZ: a zip holding doc.kml with one placemark (coordinates lng,lat). */
    private static byte[] kmz(Area aArea) {
        StringBuilder lRing = new StringBuilder();
        for (int i = 0; i <= aArea.outline.length; i += 2) {
            int k = i % aArea.outline.length; // closes the ring on its first point
            lRing.append(aArea.outline[k + 1]).append(',').append(aArea.outline[k]).append(",0 ");
        }
        String lKml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>"
                + "<name>" + aArea.network + " coverage</name><Placemark><name>" + aArea.name + "</name><Polygon>"
                + "<outerBoundaryIs><LinearRing><coordinates>" + lRing.toString().trim()
                + "</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark></Document></kml>";
        ByteArrayOutputStream lBytes = new ByteArrayOutputStream();
        try (ZipOutputStream lZip = new ZipOutputStream(lBytes)) {
            lZip.putNextEntry(new ZipEntry("doc.kml"));
            lZip.write(lKml.getBytes(StandardCharsets.UTF_8));
            lZip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lBytes.toByteArray();
    }
}

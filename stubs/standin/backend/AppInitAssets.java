// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The "appinit" zip that DynamicAssetsDownloader unpacks into files/assets/appinit10/: its files
 * sit at the zip's root, in the shapes the app parses them into (home.json: PageModuleObject,
 * appconfig.json: AppConfigObject, with the onboarding stories and the permission list,
 * theme.json: ThemeConfig). The stamp sent in the token's info (zip_updateddate_v2 /
 * delta_zip_updateddate) is a checksum of these files, so it changes only when they do.
 */
final class AppInitAssets {

    private final Map<String, String> mFiles = new LinkedHashMap<>();

    /** The Sahabat AI onboarding page of appconfig.json (SahabatAIOnboardingFragment). */
    private static final String SAHABAT_AI = "{\"icon\":\"\",\"desc\":\"Ask Sahabat AI anything, in your language.\","
            + "\"positivebuttontitle\":\"Continue\",\"tnctext\":\"Terms\",\"pptext\":\"Privacy\",\"footerdesc\":\"By going on you agree to the Terms and Privacy.\"}";

    AppInitAssets() {
        mFiles.put("home.json", "{\"data\":[]}");
        mFiles.put("kios-main-page.json", KiosCalls.MAIN_PAGE);
        mFiles.put("anti-spam-protection.json", AntiSpamCalls.PROTECTION_PAGE);
        // Onboarding stories (OnBoardingObject) and the permission list (PermissionsObject, empty:
        // nothing to ask, so onboarding hands on to PermissionActivity and its allow goes on).
        String lStories = "[" + story(1, "Everything about your number", "Check your balance and quota at a glance.",
                "onboarding_telco") + "," + story(2, "Pay your bills", "Reload and pay in a few taps.", "onboarding_bills")
                + "," + story(3, "Enjoy more", "Music, games and videos in one place.", "onboarding_lifestyle") + "]";
        mFiles.put("appconfig.json", "{\"pagenames\":{\"footer\":{\"lifestyle\":\"lifestyle.json\"}},\"webviews\":{},"
                + "\"onboarding_v1_pre_guest_telco\":{\"en\":" + lStories + ",\"id\":" + lStories + "},"
                + "\"permission\":{\"en\":[],\"id\":[]},"
                + "\"sahabataionboarding\":{\"en\":" + SAHABAT_AI + ",\"id\":" + SAHABAT_AI + "}," + UsageCalls.APPCONFIG + "}");
        mFiles.put("lifestyle.json", LifestyleCalls.page());
        // the areas' popups in one object (AccountCalls gives a whole object: its entries follow UsageCalls')
        mFiles.put("popup.json", "{" + UsageCalls.POPUPS + "," + AccountCalls.popups().substring(1));
        mFiles.put("tabs.json", "{\"transactionHistoryTabs\":" + UsageCalls.TRANSACTION_TABS
                + ",\"trackorder_tabs\":" + UsageCalls.ORDER_TABS + ",\"billinghistory_tabs_v1\":" + UsageCalls.BILL_TABS + "}");
        mFiles.put("theme.json", "{\"bgimage\":{\"prepaid\":[],\"postpaid\":[]}}");
    }

    /** One OnBoardingData entry; url picks the app's own animation. */
    private static String story(int aOrder, String aTitle, String aDesc, String aUrl) {
        return "{\"icon\":\"\",\"image\":0,\"title\":\"" + aTitle + "\",\"desc\":\"" + aDesc
                + "\",\"ruleid\":\"GUEST,PREPAID,POSTPAID\",\"order\":" + aOrder + ",\"os\":\"android\",\"url\":\"" + aUrl + "\"}";
    }

    /** Sets aKey of the JSON object file aFile (made when missing) to the JSON value aJson. */
    void put(String aFile, String aKey, String aJson) {
        JsonObject lFile = mFiles.containsKey(aFile) ? JsonParser.parseString(mFiles.get(aFile)).getAsJsonObject() : new JsonObject();
        lFile.add(aKey, JsonParser.parseString(aJson));
        mFiles.put(aFile, lFile.toString());
    }

    long stamp() {
        CRC32 lCrc = new CRC32();
        for (Map.Entry<String, String> lFile : mFiles.entrySet()) {
            lCrc.update(lFile.getKey().getBytes(StandardCharsets.UTF_8));
            lCrc.update(lFile.getValue().getBytes(StandardCharsets.UTF_8));
        }
        return lCrc.getValue();
    }

    byte[] zip() {
        ByteArrayOutputStream lBytes = new ByteArrayOutputStream();
        try (ZipOutputStream lZip = new ZipOutputStream(lBytes)) {
            for (Map.Entry<String, String> lFile : mFiles.entrySet()) {
                lZip.putNextEntry(new ZipEntry(lFile.getKey()));
                lZip.write(lFile.getValue().getBytes(StandardCharsets.UTF_8));
                lZip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lBytes.toByteArray();
    }
}

// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

import com.google.gson.JsonArray;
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

    /** The permission list of appconfig.json (PermissionsData): notification, call and location. */
    private static final String PERMISSIONS = "[" + permission(1, "Notifications", "Get told of your balance, quota and offers.",
            "permission_notification") + "," + permission(2, "Phone calls", "Let the app know your number and spot spam calls.",
            "permission_call") + "," + permission(3, "Location", "Find the network and outlets near you.", "permission_location") + "]";

    /** popup.json's "guestlogin" (GuestLogin): what a guest is asked before a page that needs a signed-in line. */
    private static final String GUEST_LOGIN = "\"guestlogin\":{\"en\":{\"icon\":\"\",\"title\":\"Log in first\","
            + "\"desc\":\"Log in with your number to use this.\",\"desc2\":\"\",\"positivebuttontitle\":\"Log in\","
            + "\"negativebuttontitle\":\"Later\"},\"id\":{\"icon\":\"\",\"title\":\"Masuk dulu\","
            + "\"desc\":\"Masuk dengan nomormu untuk memakai ini.\",\"desc2\":\"\",\"positivebuttontitle\":\"Masuk\","
            + "\"negativebuttontitle\":\"Nanti\"}}";

    /** popup.json's "onboarding_permissions" (OnboardingPermissionSetting): the sheet that the onboarding page's
     *  permission row opens, an option for each permission that get started asks (its url the option's key). */
    private static final String ONBOARDING_PERMISSIONS = "\"onboarding_permissions\":{\"en\":" + permissionSheet(
            "Permissions for a better app", "Allow these when get started asks for them.",
            "Notifications", "Be told of your balance, quota and offers.", "Phone calls", "Know your number and spot spam calls.",
            "Location", "Find the network and outlets near you.") + ",\"id\":" + permissionSheet(
            "Izin untuk aplikasi yang lebih baik", "Izinkan saat mulai memintanya.",
            "Notifikasi", "Dapatkan kabar pulsa, kuota dan penawaran.", "Panggilan telepon", "Kenali nomormu dan panggilan spam.",
            "Lokasi", "Temukan jaringan dan gerai di dekatmu.") + "}";

    /** popup.json's "permissionnotallowed" (GetPermission): the sheet that PermissionFlowHelper shows once when a
     *  permission is denied; its button asks again. */
    private static final String PERMISSION_NOT_ALLOWED = "\"permissionnotallowed\":{\"en\":{\"icon\":\"\","
            + "\"title\":\"Permission not allowed\",\"desc\":\"Some features need this permission to work.\",\"desc2\":\"\","
            + "\"positivebuttontitle\":\"Allow\",\"negativebuttontitle\":\"\"},\"id\":{\"icon\":\"\","
            + "\"title\":\"Izin tidak diberikan\",\"desc\":\"Beberapa fitur butuh izin ini.\",\"desc2\":\"\","
            + "\"positivebuttontitle\":\"Izinkan\",\"negativebuttontitle\":\"\"}}";

    private static String permissionSheet(String aTitle, String aSubtitle, String... aOptions) {
        String[] lKeys = {"notification", "phone_number", "location"};
        StringBuilder lOptions = new StringBuilder();
        for (int i = 0; i < lKeys.length; i++) {
            lOptions.append(i == 0 ? "" : ",").append("{\"icon\":\"\",\"title\":\"").append(aOptions[2 * i])
                    .append("\",\"desc\":\"").append(aOptions[2 * i + 1]).append("\",\"url\":\"").append(lKeys[i])
                    .append("\",\"os\":\"android\",\"order\":\"").append(i + 1).append("\"}");
        }
        return "{\"title\":\"" + aTitle + "\",\"subtitle\":\"" + aSubtitle + "\",\"options\":[" + lOptions + "]}";
    }

    private static String permission(int aOrder, String aTitle, String aDesc, String aUrl) {
        return "{\"headerTitle\":\"Permissions\",\"icon\":\"\",\"image\":0,\"title\":\"" + aTitle + "\",\"title_below\":\"\","
                + "\"desc\":\"" + aDesc + "\",\"buttonTitle\":\"Allow\",\"order\":" + aOrder + ",\"os\":\"android\",\"url\":\"" + aUrl + "\"}";
    }

    AppInitAssets() {
        mFiles.put("home.json", HomeModules.home());
        mFiles.put("myim3-mfs-landing.json", HomeModules.mfs());
        mFiles.put("home-menu_en.json", HomeModules.banners());
        mFiles.put("home-menu_id.json", HomeModules.banners());
        mFiles.put("kios-main-page.json", KiosCalls.MAIN_PAGE);
        mFiles.put("kios-menu_en.json", KiosCalls.menu(true));
        mFiles.put("kios-menu_id.json", KiosCalls.menu(false));
        mFiles.put("anti-spam-protection.json", AntiSpamCalls.PROTECTION_PAGE);
        // Onboarding stories (OnBoardingObject) and the permission list (PermissionsObject: the three that
        // PermissionFlowHelper asks for, in their order).
        String lStories = "[" + story(1, "Everything about your number", "Check your balance and quota at a glance.",
                "onboarding_telco") + "," + story(2, "Pay your bills", "Reload and pay in a few taps.", "onboarding_bills")
                + "," + story(3, "Enjoy more", "Music, games and videos in one place.", "onboarding_lifestyle") + "]";
        mFiles.put("appconfig.json", "{\"pagenames\":{\"footer\":{\"lifestyle\":\"lifestyle.json\"}},\"webviews\":{},"
                + "\"onboarding_v1_pre_guest_telco\":{\"en\":" + lStories + ",\"id\":" + lStories + "},"
                + "\"permission\":{\"en\":" + PERMISSIONS + ",\"id\":" + PERMISSIONS + "},"
                + "\"refresh_network\":" + CareCalls.REFRESH_NETWORK + ","
                + "\"settings\":{\"MSISDN_MIN_LENGTH_TOKEN\":9,\"MSISDN_MAX_LENGTH_TOKEN\":13},"
                + "\"sahabataionboarding\":{\"en\":" + SAHABAT_AI + ",\"id\":" + SAHABAT_AI + "}," + UsageCalls.APPCONFIG + "," + RewardsCalls.MISSIONS_ONBOARDING + "}");
        mFiles.put("lifestyle.json", LifestyleCalls.page());
        // the areas' popups in one object (AccountCalls gives a whole object: its entries follow UsageCalls')
        mFiles.put("popup.json", "{" + UsageCalls.POPUPS + "," + GUEST_LOGIN + "," + ONBOARDING_PERMISSIONS + ","
                + PERMISSION_NOT_ALLOWED + "," + AccountCalls.popups().substring(1));
        mFiles.put("tabs.json", "{\"transactionHistoryTabs\":" + UsageCalls.TRANSACTION_TABS
                + ",\"trackorder_tabs\":" + UsageCalls.ORDER_TABS + ",\"billinghistory_tabs_v1\":" + UsageCalls.BILL_TABS + "}");
        mFiles.put("theme.json", "{\"bgimage\":{\"prepaid\":[],\"postpaid\":[]}}");
        mFiles.put("filters.json", filters());
    }

    /**
     * filters.json, one file for all its readers: "buySearchFilter" (BuySearchFilters: its packsort
     * groups, for the buy, zero-quota and kios pack lists, which sort on a pack's tariff and keep
     * a tariff range from min to max, a blank max without bound) and "filters" (the kios history's
     * top-up and sales groups, its date ids TDO1-TDO4 / DO1-DO4 of this month, last month, a
     * custom range and today, its sales types as the records' types; the kios order tracking's
     * statuses as the order tabs' ids and its ranges DO1-DO4; the shopping hub's sort HS1 / HS2
     * and its category group). A label is "English##Indonesian".
     */
    private static String filters() {
        JsonArray lPackSort = new JsonArray();
        lPackSort.add(group("Sort##Urutkan", "sort",
                option("PS1", "Lowest price##Harga terendah", "TARIFF", "TARIFF_LOWEST", null, null, "LOWEST"),
                option("PS2", "Highest price##Harga tertinggi", "TARIFF", "TARIFF_HIGHEST", null, null, "HIGHEST")));
        lPackSort.add(group("Price##Harga", "price",
                option("PR1", "Up to Rp 5.000##Sampai Rp 5.000", "TARIFF", "PRICE_TO_5000", "0", "5000", null),
                option("PR2", "Rp 5.001 - 50.000##Rp 5.001 - 50.000", "TARIFF", "PRICE_TO_50000", "5001", "50000", null),
                option("PR3", "Above Rp 50.000##Di atas Rp 50.000", "TARIFF", "PRICE_ABOVE_50000", "50001", "", null)));
        JsonObject lBuy = new JsonObject();
        lBuy.add("packsort", lPackSort);

        JsonObject lSort = group("Sort##Urutkan", "sort", option("SO1", "Newest##Terbaru", null, null, null, null, null),
                option("SO2", "Oldest##Terlama", null, null, null, null, null));
        JsonArray lTopUp = new JsonArray();
        lTopUp.add(group("Date##Tanggal", "date", option("TDO1", "This month##Bulan ini", null, null, null, null, null),
                option("TDO2", "Last month##Bulan lalu", null, null, null, null, null),
                option("TDO3", "Custom range##Pilih tanggal", null, null, null, null, null),
                option("TDO4", "Today##Hari ini", null, null, null, null, null)));
        lTopUp.add(lSort);
        JsonArray lSales = new JsonArray();
        lSales.add(group("Date##Tanggal", "date", option("DO1", "This month##Bulan ini", null, null, null, null, null),
                option("DO2", "Last month##Bulan lalu", null, null, null, null, null),
                option("DO3", "Custom range##Pilih tanggal", null, null, null, null, null),
                option("DO4", "Today##Hari ini", null, null, null, null, null)));
        lSales.add(group("Sales##Penjualan", "sales", option("SA1", "Airtime##Pulsa", null, "PULSA", null, null, null),
                option("SA2", "Data packs##Paket data", null, "PAKETDATA", null, null, null)));
        lSales.add(lSort);
        JsonArray lTrackOrder = new JsonArray();
        lTrackOrder.add(group("Status##Status", "status", option("ST1", "Processed##Diproses", "1", null, null, null, null),
                option("ST2", "Shipped##Dikirim", "2", null, null, null, null),
                option("ST3", "Delivered##Diterima", "3", null, null, null, null)));
        lTrackOrder.add(group("Date##Tanggal", "date", option("DO1", "Last 90 days##90 hari terakhir", null, null, null, null, null),
                option("DO2", "Last 30 days##30 hari terakhir", null, null, null, null, null),
                option("DO3", "Last 7 days##7 hari terakhir", null, null, null, null, null),
                option("DO4", "Custom range##Pilih tanggal", null, null, null, null, null)));
        lTrackOrder.add(lSort);
        JsonObject lShopSort = group("Sort##Urutkan", "sort", option("HS1", "Price: low to high##Harga: rendah ke tinggi", null, null, null, null, null),
                option("HS2", "Price: high to low##Harga: tinggi ke rendah", null, null, null, null, null));
        JsonArray lShopping = new JsonArray();
        lShopping.add(lShopSort);
        lShopping.add(group("Category##Kategori", "category"));
        JsonObject lFilters = new JsonObject();
        lFilters.add("kiostransactionhistorytopupnew", lTopUp);
        lFilters.add("kiostransactionhistorysalesnew", lSales);
        lFilters.add("kiostrackorder", lTrackOrder);
        lFilters.add("hubshopping", lShopping);
        lFilters.add("hubshoppingsort", lShopSort);

        JsonObject lFile = new JsonObject();
        lFile.add("buySearchFilter", lBuy);
        lFile.add("filters", lFilters);
        return lFile.toString();
    }

    /** One Filter group: title, type, its options. */
    private static JsonObject group(String aTitle, String aType, JsonObject... aOptions) {
        JsonObject lGroup = new JsonObject();
        lGroup.addProperty("title", aTitle);
        lGroup.addProperty("icon", "");
        lGroup.addProperty("type", aType);
        JsonArray lOptions = new JsonArray();
        for (JsonObject lOption : aOptions) {
            lOptions.add(lOption);
        }
        lGroup.add("options", lOptions);
        return lGroup;
    }

    /** One Option of a group (a null value parses as null). */
    private static JsonObject option(String aId, String aLabel, String aMappingField, String aMappingValue,
                                     String aMin, String aMax, String aSortType) {
        JsonObject lOption = new JsonObject();
        lOption.addProperty("id", aId);
        lOption.addProperty("val", aLabel);
        lOption.addProperty("mapping_field", aMappingField);
        lOption.addProperty("mapping_value", aMappingValue);
        lOption.addProperty("min_value", aMin);
        lOption.addProperty("max_value", aMax);
        lOption.addProperty("sort_type", aSortType);
        return lOption;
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

    /** Adds the members of the JSON object aJson to the object aKey of the JSON object file aFile (both made when missing). */
    void merge(String aFile, String aKey, String aJson) {
        JsonObject lFile = mFiles.containsKey(aFile) ? JsonParser.parseString(mFiles.get(aFile)).getAsJsonObject() : new JsonObject();
        JsonObject lObject = lFile.has(aKey) ? lFile.getAsJsonObject(aKey) : new JsonObject();
        JsonParser.parseString(aJson).getAsJsonObject().entrySet().forEach(lMember -> lObject.add(lMember.getKey(), lMember.getValue()));
        lFile.add(aKey, lObject);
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

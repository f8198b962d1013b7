// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

/**
 * The pages' modules of the appinit zip (PageModuleObject) that lead on to the jobs: home.json (the home tab's
 * ChildBlankFragment) and myim3-mfs-landing.json (the FINANCIAL / MFS page), each a quick link module
 * (QuickLinkTemplate: 3564 a grid, 3342 two rows) whose banners file (BannersObject, "home-menu_en.json" /
 * "_id.json", one group per page) lists the links, each a page key that DeeplinkHandler opens; the home also holds
 * the shopping hub's module (ShoppingCalls.hubModule).
 */
final class HomeModules {

    private HomeModules() {
    }

    /** The home's links: title and page key. */
    private static final String[][] HOME = {
            {"Reload", "RELOAD"}, {"Transfer", "TRANSFERBALANCE"}, {"Emergency credit", "EMERGENCYSERVICE"},
            {"Advance payment", "ADVPAYMENT"}, {"Payment channels", "PAYMENT_MANAGE"},
            {"Active packs", "USERACTIVEPACKS"}, {"History", "TRANSACTIONHISTORY"}, {"Bills", "BILLINGHISTORY"},
            {"Inbox", "INBOX"}, {"Search", "SEARCH"}, {"Missions", "MISSIONS"}, {"Help", "HELP"},
            {"Coverage", "COVERAGE"}, {"Kios", "KIOS"}, {"Protection", "PROTECTION_DETAIL"}, {"PUK", "PUK"},
            {"Anti-spam", "ANTISPAM_PROTECTION_ONBOARDING"},
            {"VoLTE", "VOLTE"}, {"Orders", "KIOSTRACKORDER"}, {"Profile", "VIEWPROFILE"},
            {"Build your package", "BYOP"}, {"Financial services", "FINANCIAL"}, {"Lifestyle", "LIFESTYLE"},
            {"Flash sale", "FLASHSALE_LISTINGPAGE"},
            {"Send package", "SENDPACKAGE"},
            {"New case", "CREATETICKET"},
            {"My cases", "E2E"},
            {"Outlets", "OUTLET"},
            {"Refresh network", "REFRESHNETWORK"},
            {"Manage numbers", "MANAGEACCOUNT"},
            {"Platinum circle", "PLATINUMREFERRAL"},
            {"Welcome rewards", "MYIM3-REWARDS-SPECIAL-QUOTA"},
            {"Special offers", "ZQDETAILS"},
            {"Language", "LANGUAGE"},
            {"Sign out", "LOGOUT"}};

    /** The financial services page's links. */
    private static final String[][] MFS = {
            {"Reload", "RELOAD"}, {"Transfer", "TRANSFERBALANCE"}, {"Payment channels", "PAYMENT_MANAGE"},
            {"Emergency credit", "EMERGENCYSERVICE"}, {"Advance payment", "ADVPAYMENT"}, {"Bills", "BILLINGHISTORY"}};

    static String home() {
        return page(3564, 1, "Services", ShoppingCalls.hubModule(3, 2));
    }

    static String mfs() {
        return page(3342, 2, "Financial services");
    }

    /** The page's quick link module, then the page's other modules. */
    private static String page(int aModuleId, int aGroup, String aTitle, String... aModules) {
        String lMeta = "{\"title\":\"" + aTitle + "\"}";
        return "{\"data\":[{\"id\":" + aGroup + ",\"moduleid\":" + aModuleId + ",\"name\":\"" + aTitle
                + "\",\"datatype\":\"banners\",\"datasource\":\"home-menu.json\",\"sourceid\":" + aGroup
                + ",\"ruleid\":\"ALL\",\"position\":1,\"accesscontrol\":1,\"meta\":{\"en\":" + lMeta + ",\"id\":" + lMeta + "}}"
                + (aModules.length > 0 ? "," + String.join(",", aModules) : "") + "]}";
    }

    /** The links of both pages, one group each. */
    static String banners() {
        return "{\"data\":[" + group(1, "home", HOME) + "," + group(2, "mfs", MFS) + "]}";
    }

    static String group(int aGroup, String aName, String[][] aLinks) {
        StringBuilder lLinks = new StringBuilder();
        for (int i = 0; i < aLinks.length; i++) {
            if (i > 0) lLinks.append(',');
            lLinks.append("{\"bannerid\":").append(aGroup * 100 + i).append(",\"title\":\"").append(aLinks[i][0])
                    .append("\",\"url\":\"").append(aLinks[i][1]).append("\",\"src\":\"\",\"order\":\"").append(i + 1)
                    .append("\",\"ruleid\":\"ALL\"}");
        }
        return "{\"groupid\":" + aGroup + ",\"groupname\":\"" + aName + "\",\"description\":\"\",\"icon\":\"\",\"title\":\"\","
                + "\"vclanguage\":\"en\",\"banner_info\":[" + lLinks + "]}";
    }
}

/*
 * Keeps three JSON payloads as hard-coded strings on a singleton, ready to be handed to a JSON
 * parser in place of a server reply. Each string is built by concatenating escaped lines, so its
 * quotes, commas and brackets must stay valid JSON after any edit. The confirmation string has the
 * same key layout as InAppUpdateObject, Inapp_update and Success, so those classes describe how it
 * is read. The other two strings stand on their own, with no matching type here.
 */
package com.selvifen.base

/**
 * The object is created once per process on first access, so every caller reads the same three
 * fields; since each is a var, a reassignment by one caller is seen by all later readers.
 */
object DummyResponse {

    /**
     * Describes one category whose categoryid 1936722 reappears as the parentid of its single
     * child entry, which is how the child is tied to it; the child's own categories list is empty,
     * so nesting stops at two levels. Values such as bannerimage, previewimage, apiurl and the
     * child's appversion are the quoted text null, not JSON null, so a parser yields a four-letter
     * string that a missing-value check will not catch. position and parentid are strings while
     * mediatypeid, layout and display_type are numbers, and appversion is one comma-separated
     * string rather than an array.
     */
    var contractRenewalPlatinumTab: String = "{\n" +
            "          \"mediatypeid\": 1,\n" +
            "          \"categoryid\": \"1936722\",\n" +
            "          \"title\": \"Platinum\",\n" +
            "          \"description\": \"Platinum\",\n" +
            "          \"icon\": \"" + "https://assets.example/assets/app/icons/platinum_category.png" + "\",\n" +
            "          \"bannerimage\": \"" + "null" + "\",\n" +
            "          \"previewimage\": \"" + "null" + "\",\n" +
            "          \"position\": \"4\",\n" +
            "          \"partner_code\": \"\",\n" +
            "          \"parentid\": \"0\",\n" +
            "          \"ruleid\": \"ALL\",\n" +
            "          \"apiurl\": \"" + "null" + "\",\n" +
            "          \"inactiveicon\": \"" + "https://assets.example/assets/app/icons/platinum_category.png" +  "\",\n" +
            "          \"layout\": 0,\n" +
            "          \"display_type\": 3,\n" +
            "          \"appversion\": \"82.0.0,82.1.0,82.2.1,82.3.0,82.4.0,82.4.1,82.5.0,82.5.1,82.6.0,82.7.0,82.6.1,82.8.0,82.9.0\",\n" +
            "          \"categories\": [\n" +
            "            {\n" +
            "              \"mediatypeid\": 1,\n" +
            "              \"categoryid\": \"1936723\",\n" +
            "              \"title\": \"Platinum Family\",\n" +
            "              \"description\": \"Platinum Family\",\n" +
            "              \"icon\": \"" + "https://assets.example/assets/app/icons/platinum_family_subcat.png" + "\",\n" +
            "              \"bannerimage\": \"" + "https://assets.example/assets/app/icons/platinumfamilycatbanner.png" + "\",\n" +
            "              \"previewimage\": \"" + "https://assets.example/assets/app/icons/platinum_family_subcat.png" + "\",\n" +
            "              \"position\": \"1\",\n" +
            "              \"partner_code\": \"\",\n" +
            "              \"parentid\": \"1936722\",\n" +
            "              \"ruleid\": \"ALL\",\n" +
            "              \"apiurl\": \"/personalization/ola/family/buy\",\n" +
            "              \"inactiveicon\": \"\",\n" +
            "              \"layout\": 0,\n" +
            "              \"display_type\": 3,\n" +
            "              \"appversion\": \"" + "null" + "\",\n" +
            "              \"categories\": [\n" +
            "              ]\n" +
            "            }\n" +
            "          ]\n" +
            "        }" ;

    /**
     * Holds the quick-action list under two language keys, en and id, with identical contents:
     * four options ordered 1 to 4, each with a url equal to its ruleid. Editing one language block
     * leaves the other unchanged, so both must be updated to stay in step.
     */
    var appShortcuts: String = "{\n" +
            "  \"widgetquickactions\": {\n" +
            "    \"en\": {\n" +
            "      \"title\": \"WidgetQuickActions\",\n" +
            "      \"title2\": \"Widget\",\n" +
            "      \"options\": [\n" +
            "        {\n" +
            "          \"ruleid\": \"reload\",\n" +
            "          \"title\": \"Reload Balance\",\n" +
            "          \"url\": \"reload\",\n" +
            "          \"order\": 1\n" +
            "        },\n" +
            "        {\n" +
            "          \"ruleid\": \"buy\",\n" +
            "          \"title\": \"Buy Package\",\n" +
            "          \"url\": \"buy\",\n" +
            "          \"order\": 2\n" +
            "        },\n" +
            "        {\n" +
            "          \"ruleid\": \"impoin\",\n" +
            "          \"title\": \"IMPoin\",\n" +
            "          \"url\": \"impoin\",\n" +
            "          \"order\": 3\n" +
            "        },\n" +
            "        {\n" +
            "          \"ruleid\": \"lifestyle\",\n" +
            "          \"title\": \"Digital Hub\",\n" +
            "          \"url\": \"lifestyle\",\n" +
            "          \"order\": 4\n" +
            "        }\n" +
            "      ]\n" +
            "    },\n" +
            "    \"id\": {\n" +
            "      \"title\": \"WidgetQuickActions\",\n" +
            "      \"title2\": \"Widget\",\n" +
            "      \"options\": [\n" +
            "        {\n" +
            "          \"ruleid\": \"reload\",\n" +
            "          \"title\": \"Reload Balance\",\n" +
            "          \"url\": \"reload\",\n" +
            "          \"order\": 1\n" +
            "        },\n" +
            "        {\n" +
            "          \"ruleid\": \"buy\",\n" +
            "          \"title\": \"Buy Package\",\n" +
            "          \"url\": \"buy\",\n" +
            "          \"order\": 2\n" +
            "        },\n" +
            "        {\n" +
            "          \"ruleid\": \"impoin\",\n" +
            "          \"title\": \"IMPoin\",\n" +
            "          \"url\": \"impoin\",\n" +
            "          \"order\": 3\n" +
            "        },\n" +
            "        {\n" +
            "          \"ruleid\": \"lifestyle\",\n" +
            "          \"title\": \"Digital Hub\",\n" +
            "          \"url\": \"lifestyle\",\n" +
            "          \"order\": 4\n" +
            "        }\n" +
            "      ]\n" +
            "    }\n" +
            "  }\n" +
            "}";

    /**
     * Follows the key layout of InAppUpdateObject: one inapp_update object holding showpopup, four
     * dialog blocks and showinterval. showpopup and showinterval are JSON strings, "true" and "3",
     * and Inapp_update keeps them as String, so a reader must convert them itself. Only the update
     * block carries bg_color and updatemode, and success is the only block with a single button
     * title.
     */
    var confirmation: String = "{\n" +
            "  \"inapp_update\": {\n" +
            "    \"showpopup\": \"true\",\n" +
            "    \"success\": {\n" +
            "      \"positiveButtonTitle\": \"Got It\",\n" +
            "      \"icon\": \"https://assets.example/assets/app/datacollections/5081/Success.png\",\n" +
            "      \"desc\": \"Your application is up-to date\",\n" +
            "      \"title\": \"Update successful\"\n" +
            "    },\n" +
            "    \"update\": {\n" +
            "      \"icon\": \"https://assets.example/assets/app/datacollections/5081/Rocket.png\",\n" +
            "      \"bg_color\": \"#FFD501\",\n" +
            "      \"desc\": \"A new version of the app is available! To continue using our service with a better experience, please update to the latest version of the application.\",\n" +
            "      \"updatemode\": \"InApp\",\n" +
            "      \"title\": \"Time to update!\",\n" +
            "      \"positiveButtonTitle\": \"Update Now\",\n" +
            "      \"negativeButtonTitle\": \"Later on\"\n" +
            "    },\n" +
            "    \"confirmation\": {\n" +
            "      \"icon\": \"https://assets.example/assets/app/datacollections/5081/Number.png\",\n" +
            "      \"desc\": \"The update has been downloaded, do you want to install the update now?\",\n" +
            "      \"title\": \"Install Update\",\n" +
            "      \"positiveButtonTitle\": \"Install Now\",\n" +
            "      \"negativeButtonTitle\": \"Later on\"\n" +
            "    },\n" +
            "    \"failed\": {\n" +
            "      \"icon\": \"https://assets.example/assets/app/datacollections/5081/Failed.png\",\n" +
            "      \"desc\": \"Check your connection and download again.\",\n" +
            "      \"title\": \"Download update failed!\",\n" +
            "      \"positiveButtonTitle\": \"Re-download\",\n" +
            "      \"negativeButtonTitle\": \"Cancel\"\n" +
            "    },\n" +
            "    \"showinterval\": \"3\"\n" +
            "  }\n" +
            "}";
}

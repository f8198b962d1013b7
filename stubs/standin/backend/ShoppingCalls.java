// Stand-in for the app's backend, which can't be had: answers the app's calls on 127.0.0.1 from its own state.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The shopping hub (page key HUB_SHOPPING, whose home module names its two lists as moreUrl and
 * categoryListUrl): its categories (/shopping/categories, HubShopCategory's name and url) and the
 * products of one or all of them (/shopping/products with ProductListRequest: pagination start and
 * size, category; HubShoppingObject's totalcount and data), each linking to its page at its store,
 * which the product's details page opens.
 */
final class ShoppingCalls implements StandInServer.Calls {

    /** A product: id, category, store (brand), title, price, discounted price (rupiah), description. */
    private static final String[][] PRODUCTS = {
            {"SH01", "Gadgets", "Phone store", "Wireless earbuds", "350000", "280000", "Earbuds with a charging case, 20 hours of play."},
            {"SH02", "Gadgets", "Phone store", "Power bank 10000 mAh", "200000", "200000", "Charges a phone three times over."},
            {"SH03", "Fashion", "Style shop", "Cotton T-shirt", "120000", "90000", "Plain cotton, in four colours."},
    };
    private static final String PRODUCTS_PATH = "/shopping/products";
    private static final String CATEGORIES_PATH = "/shopping/categories";

    private final StandInServer mServer;

    ShoppingCalls(StandInServer aServer) {
        mServer = aServer;
    }

    @Override
    public void keys(Map<String, String> aKeys) {
        aKeys.put(CATEGORIES_PATH, "shoppingCategories");
        aKeys.put(PRODUCTS_PATH, "shoppingProducts");
    }

    @Override
    public JsonObject answer(StandInServer.Call aCall) {
        switch (aCall.key) {
            case "shoppingCategories":
                return mServer.ok("Success", categories());
            case "shoppingProducts":
                return products(aCall.request);
            default:
                return null;
        }
    }

    /**
     * The hub's module on a page (HubShoppingTemplate, 3500: an "api" module whose products the page asks of the
     * products' path, read as "hubshopping"); its see all opens HUB_SHOPPING with the products' path as moreUrl
     * (more_url) and the categories' path as categoryListUrl (url1).
     */
    static String hubModule(int aId, int aPosition) {
        String lMeta = "{\"title\":\"Shopping\",\"more_title\":\"See all\",\"more_url\":\"" + PRODUCTS_PATH
                + "\",\"url1\":\"" + CATEGORIES_PATH + "\"}";
        return "{\"id\":" + aId + ",\"moduleid\":3500,\"name\":\"Shopping\",\"datatype\":\"api\",\"method\":\"" + PRODUCTS_PATH
                + "\",\"datasource\":\"hubshopping\",\"sourceid\":" + aId + ",\"ruleid\":\"ALL\",\"position\":" + aPosition
                + ",\"accesscontrol\":1,\"meta\":{\"en\":" + lMeta + ",\"id\":" + lMeta + "}}";
    }

    /** Each category of the products once, all listed through the products' path. */
    private static JsonArray categories() {
        JsonArray lList = new JsonArray();
        List<String> lNames = new ArrayList<>();
        for (String[] lProduct : PRODUCTS) {
            if (lNames.contains(lProduct[1])) {
                continue;
            }
            lNames.add(lProduct[1]);
            JsonObject lCategory = new JsonObject();
            lCategory.addProperty("name", lProduct[1]);
            lCategory.addProperty("url", PRODUCTS_PATH);
            lList.add(lCategory);
        }
        return lList;
    }

    /** The page (start, size) of the products of the request's category (all for none). */
    private JsonObject products(JsonObject aRequest) {
        String lCategory = aRequest == null ? "" : StandInServer.text(aRequest, "category");
        JsonObject lPage = aRequest == null || !aRequest.has("pagination") ? new JsonObject() : aRequest.getAsJsonObject("pagination");
        int lStart = lPage.has("start") ? lPage.get("start").getAsInt() : 0;
        int lSize = lPage.has("size") && lPage.get("size").getAsInt() > 0 ? lPage.get("size").getAsInt() : PRODUCTS.length;
        List<String[]> lFound = new ArrayList<>();
        for (String[] lProduct : PRODUCTS) {
            if (lCategory.isEmpty() || lCategory.equalsIgnoreCase(lProduct[1])) {
                lFound.add(lProduct);
            }
        }
        JsonArray lList = new JsonArray();
        for (int i = lStart; i < lFound.size() && i < lStart + lSize; i++) {
            String[] lProduct = lFound.get(i);
            JsonObject lItem = new JsonObject();
            lItem.addProperty("id", lProduct[0]);
            lItem.addProperty("category", lProduct[1]);
            lItem.addProperty("brand", lProduct[2]);
            lItem.addProperty("title", lProduct[3]);
            lItem.addProperty("price", lProduct[4]);
            lItem.addProperty("discountprice", lProduct[5]);
            lItem.addProperty("description", lProduct[6]);
            lItem.addProperty("logo", "");
            lItem.addProperty("image", "");
            lItem.addProperty("url", "https://shop.example/product/" + lProduct[0]);
            lItem.addProperty("pcode", "1025");
            lList.add(lItem);
        }
        JsonObject lAnswer = mServer.ok("Success", lList);
        lAnswer.addProperty("totalcount", lFound.size());
        return lAnswer;
    }
}

package shared.support.util.helpers;

import org.json.JSONObject;

public final class AppHelpers {

    private AppHelpers() {
    }

    public static boolean isEmptyValue(JSONObject json, String key) {
        return json.optString(key).isEmpty();
    }
}

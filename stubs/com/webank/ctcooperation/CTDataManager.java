// Stand-in for the partner bank pay-later SDK (not served by any registry): the session's data manager. The SDK's pages can't be had, so nothing is read from them.
package com.webank.ctcooperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class CTDataManager {
    public static final AtomicReference<CTDataManager> instance = new AtomicReference<>();

    public final CTCOOP.CTCOOPEnv env;
    public final Map<String, String> extras;
    public String url = "";
    public String userAgent = "";
    public boolean interceptBackKey;
    public List<Map<String, Map<String, String>>> debugLinks;
    public String debugLink;

    public CTDataManager(CTCOOP.CTCOOPEnv env, HashMap<String, String> entries) {
        this.env = env;
        this.extras = entries != null ? entries : new HashMap<>();
        instance.set(this);
    }

    /** The chosen debug link becomes the page to load. */
    public void applyDebugLink() {
        if (debugLink != null) {
            url = debugLink;
        }
    }
}

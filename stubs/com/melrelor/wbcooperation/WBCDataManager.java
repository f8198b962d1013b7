// Stand-in for the partner bank pay-later SDK (not served by any registry): the session's data manager. The SDK's pages can't be had, so nothing is read from them.
package com.melrelor.wbcooperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class WBCDataManager {
    /** The current session's data manager. */
    public static final AtomicReference<WBCDataManager> h = new AtomicReference<>();

    public final WBCOOP.WBCOOPEnv env;
    public final Map<String, String> infoMap;
    public String url = "";
    public String userAgent = "";
    /** Whether the page takes the back key. */
    public boolean e;
    public List<Map<String, Map<String, String>>> debugLinks;
    public String debugLink;

    public WBCDataManager(WBCOOP.WBCOOPEnv env, HashMap<String, String> entries) {
        this.env = env;
        this.infoMap = entries != null ? entries : new HashMap<>();
        h.set(this);
    }

    /** The chosen debug link becomes the page to load. */
    public void updateUrl() {
        if (debugLink != null) {
            url = debugLink;
        }
    }
}

// Stand-in for the partner SDK's core.Analytics (the SDK is served by no registry): accepts the user properties
// and events, records nothing.
package core;

import android.os.Bundle;

public class Analytics {
    public static final Analytics instance = new Analytics();

    public void setUserProperty(String name, String value) {
    }

    public static void log(String event, String category, Bundle params) {
    }
}

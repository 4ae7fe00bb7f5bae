// Stand-in for the OneWay ad SDK, an ad service that is not rebuilt here (see README).
package mobi.oneway.export.Ad;

import android.app.Activity;

public class OnewaySdk {
    private static String appId;

    public static void configure(Activity activity, String appId) {
        OnewaySdk.appId = appId;
    }

    /** The stand-in logs nothing, in debug mode or not. */
    public static void setDebugMode(boolean debugMode) {
    }

    /** Why an ad for this placement can't load, or null when it can. */
    static String loadError(String placementId) {
        if (appId == null || appId.isEmpty()) return "OnewaySdk is not configured";
        if (placementId == null || placementId.isEmpty()) return "placement id is empty";
        return null;
    }
}

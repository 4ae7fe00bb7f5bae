// Stand-in for the Sigmob ad SDK, an ad service that is not rebuilt here (see README).
package com.sigmob.windad;

import android.app.Activity;
import android.content.Context;

public class WindAds {
    private static final WindAds sharedAds = new WindAds();
    private WindAdOptions options;

    public static WindAds sharedAds() {
        return sharedAds;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        this.options = options;
        return true;
    }

    /** The SDK's own permission prompt is not rebuilt: the stand-in needs none. */
    public static void requestPermission(Activity activity) {
    }

    /** Whether an ad for this request can load: the SDK is started and a placement is named. */
    public static boolean canLoad(WindAdRequest request) {
        WindAdOptions options = sharedAds.options;
        String placementId = request.getPlacementId();
        return options != null && options.appId != null && !options.appId.isEmpty() && options.appKey != null
                && placementId != null && !placementId.isEmpty();
    }
}

// Stand-in for the Sigmob ad SDK, an ad service that is not rebuilt here (see README).
package com.sigmob.windad.fullscreenvideo;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashSet;
import java.util.Set;

public class WindFullScreenVideoAd {
    private static final WindFullScreenVideoAd sharedInstance = new WindFullScreenVideoAd();
    private final Set<String> loaded = new HashSet<>();
    private WindFullScreenVideoAdListener listener;

    public static WindFullScreenVideoAd sharedInstance() {
        return sharedInstance;
    }

    public void setWindFullScreenVideoAdListener(WindFullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Both loadAd and show call the listener before they return, whereas the SDK loads over the
     * network, plays in its own screen and reports later.
     */
    public void loadAd(WindFullScreenAdRequest request) {
        String placementId = request.getPlacementId();
        if (!WindAds.canLoad(request)) {
            listener.onFullScreenVideoAdLoadError(WindAdError.ERROR_LOAD, placementId);
            return;
        }
        loaded.add(placementId);
        listener.onFullScreenVideoAdLoadSuccess(placementId);
    }

    public boolean isReady(String placementId) {
        return loaded.contains(placementId);
    }

    /** Plays the loaded ad to its end and closes it. */
    public void show(Activity activity, WindFullScreenAdRequest request) {
        String placementId = request.getPlacementId();
        loaded.remove(placementId);
        listener.onFullScreenVideoAdPlayStart(placementId);
        listener.onFullScreenVideoAdPlayEnd(placementId);
        listener.onFullScreenVideoAdClosed(placementId);
    }
}

// Stand-in for the Sigmob ad SDK, an ad service that is not rebuilt here (see README).
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.HashSet;
import java.util.Set;

public class WindRewardedVideoAd {
    private static final WindRewardedVideoAd sharedInstance = new WindRewardedVideoAd();
    private final Set<String> loaded = new HashSet<>();
    private WindRewardedVideoAdListener listener;

    public static WindRewardedVideoAd sharedInstance() {
        return sharedInstance;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Both loadAd and show call the listener before they return, whereas the SDK loads over the
     * network, plays in its own screen and reports later.
     */
    public void loadAd(WindRewardAdRequest request) {
        String placementId = request.getPlacementId();
        if (!WindAds.canLoad(request)) {
            listener.onVideoAdLoadError(WindAdError.ERROR_LOAD, placementId);
            return;
        }
        loaded.add(placementId);
        listener.onVideoAdLoadSuccess(placementId);
    }

    public boolean isReady(String placementId) {
        return loaded.contains(placementId);
    }

    /** Plays the loaded video to its end and closes it with its reward. */
    public void show(Activity activity, WindRewardAdRequest request) {
        String placementId = request.getPlacementId();
        loaded.remove(placementId);
        listener.onVideoAdPlayStart(placementId);
        listener.onVideoAdPlayEnd(placementId);
        listener.onVideoAdClosed(new WindRewardInfo(), placementId);
    }
}

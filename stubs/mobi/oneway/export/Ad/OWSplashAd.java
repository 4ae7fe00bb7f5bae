// Stand-in for the OneWay ad SDK, an ad service that is not rebuilt here (see README).
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWSplashAd {
    private final String placementId;

    public OWSplashAd(String placementId) {
        this.placementId = placementId;
    }

    /** Draws a plain ad into the container, which then plays to its end. */
    public void show(Activity activity, ViewGroup container, OWSplashAdListener listener) {
        // Finishes before show returns, whereas the SDK fetches the ad first and finishes only
        // once it has played.
        String error = OnewaySdk.loadError(placementId);
        if (error != null) {
            listener.onAdError(OnewaySdkError.LOAD_ERROR, error);
            return;
        }
        View ad = new View(activity);
        ad.setBackgroundColor(Color.DKGRAY);
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow();
        listener.onAdFinish();
    }
}

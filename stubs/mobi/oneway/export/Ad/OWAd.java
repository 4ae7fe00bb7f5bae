// Stand-in for the OneWay ad SDK, an ad service that is not rebuilt here (see README).
package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/** An ad that is loaded, then shown: it plays to its end and closes. */
abstract class OWAd {
    private final String placementId;
    private final OWAdListener listener;

    OWAd(String placementId, OWAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Reports before returning, whereas the SDK fetches its ad over the network and calls the
     * listener later.
     */
    public void loadAd() {
        String error = OnewaySdk.loadError(placementId);
        if (error != null) listener.onSdkError(OnewaySdkError.LOAD_ERROR, error);
        else listener.onAdReady();
    }

    public void show(Activity activity, String tag) {
        listener.onAdShow(tag);
        listener.onAdFinish(tag, OnewayAdCloseType.COMPLETED, null);
        listener.onAdClose(tag, OnewayAdCloseType.COMPLETED);
    }
}

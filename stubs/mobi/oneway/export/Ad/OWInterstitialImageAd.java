// Stand-in for the OneWay ad SDK, an ad service that is not rebuilt here (see README).
package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;

public class OWInterstitialImageAd extends OWAd {
    public OWInterstitialImageAd(Activity activity, String placementId, OWInterstitialImageAdListener listener) {
        super(placementId, listener);
    }
}

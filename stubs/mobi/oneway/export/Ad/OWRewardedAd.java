// Stand-in for the OneWay ad SDK, an ad service that is not rebuilt here (see README).
package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWRewardedAdListener;

public class OWRewardedAd extends OWAd {
    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        super(placementId, listener);
    }

    /** The stand-in holds nothing to release. */
    public void destory() {
    }
}

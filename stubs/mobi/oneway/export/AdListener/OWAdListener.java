// Stand-in for the OneWay ad SDK, an ad service that is not rebuilt here (see README).
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/** What the rewarded, interstitial and interstitial image ads report, in that order of a play. */
public interface OWAdListener {
    void onAdReady();

    void onAdShow(String tag);

    void onAdClick(String tag);

    void onAdClose(String tag, OnewayAdCloseType type);

    void onAdFinish(String tag, OnewayAdCloseType type, String error);

    void onSdkError(OnewaySdkError error, String message);
}

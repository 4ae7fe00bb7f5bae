// Stand-in for the OneWay ad SDK, an ad service that is not rebuilt here (see README).
package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewaySdkError;

public interface OWSplashAdListener {
    void onAdShow();

    void onAdError(OnewaySdkError error, String message);

    void onAdClick();

    void onAdFinish();
}

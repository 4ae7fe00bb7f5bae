/*
 * Loads and plays a Sigmob full-screen video for one AdvertBean, using the SDK's shared instance.
 * showAd builds a request for the bean's code id, sets a listener bound to this bean and starts
 * the load. When the load succeeds, the listener checks that the placement is ready and shows the
 * ad. Later play, click and close events, and each failure, are passed to the bean.
 */
package com.ralnetix.advert.advertsig;

import com.ralnetix.advert.AdvertBean;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.fullscreenvideo.WindFullScreenAdRequest;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAd;
import com.sigmob.windad.fullscreenvideo.WindFullScreenVideoAdListener;

public class AdVideoFull implements AdvertBean.AdvertInterface {
    @Override
    public void showAd(final AdvertBean advertBean) {
        WindFullScreenAdRequest request = new WindFullScreenAdRequest(advertBean.getCodeId(), null, null);
        // The instance is shared rather than created per call, so this handler keeps no field of
        // its own. Each call sets its own listener before loading.
        final WindFullScreenVideoAd windFullScreenVideoAd = WindFullScreenVideoAd.sharedInstance();
        windFullScreenVideoAd.setWindFullScreenVideoAdListener(new WindFullScreenVideoAdListener() {

            @Override
            public void onFullScreenVideoAdLoadSuccess(String placementID) {
                try {
                    // A placement that is not ready is reported with the same error as below.
                    if (windFullScreenVideoAd.isReady(request.getPlacementId())) {
                        // onReady follows a successful show call, so the bean hears "ready" only
                        // once playback has been requested.
                        windFullScreenVideoAd.show(advertBean.getActivity(), request);
                        advertBean.onReady();
                    } else {
                        advertBean.onError("SigAdvertError:Not Ready");
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace(); advertBean.onError("SigAdvertError:Not Ready");
                }
            }

            // Preload success needs no action; only the full load success above triggers the show.
            @Override
            public void onFullScreenVideoAdPreLoadSuccess(String placementID) {
            }

            @Override
            public void onFullScreenVideoAdPlayStart(String placementID) {
                advertBean.onShow();
            }

            @Override
            public void onFullScreenVideoAdClicked(String placementID) {
                advertBean.onClick();
            }

            @Override
            public void onFullScreenVideoAdPlayEnd(String placementID) {
                // Play end reports finish only; close comes separately through
                // onFullScreenVideoAdClosed.
                advertBean.onFinish();
            }

            @Override
            public void onFullScreenVideoAdClosed(String placementID) {
                advertBean.onClose();
            }

            @Override
            public void onFullScreenVideoAdPreLoadFail(String placementID) {
                // Each failure sends a fixed string naming its callback instead of the SDK error.
                // The bean learns only which stage failed: preload, load or play.
                advertBean.onError("onFullScreenVideoAdPreLoadFail");
            }

            @Override
            public void onFullScreenVideoAdLoadError(WindAdError error, String placementID) {
                advertBean.onError("onFullScreenVideoAdLoadError");
            }

            @Override
            public void onFullScreenVideoAdPlayError(WindAdError error, String placementID) {
                advertBean.onError("onFullScreenVideoAdPlayError");
            }
        });
        windFullScreenVideoAd.loadAd(request);// 开始请求
    }
}

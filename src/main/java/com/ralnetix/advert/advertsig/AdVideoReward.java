/*
 * Loads and plays a Sigmob rewarded video for one AdvertBean through the SDK's shared instance.
 * showAd builds a request from the bean's code id, sets a listener tied to this bean and starts
 * the load. When the load succeeds, the listener checks readiness and shows the video. It then
 * passes play start, end, click and close to the bean, and reports each failure as an error named
 * after its callback.
 */
package com.ralnetix.advert.advertsig;

import com.ralnetix.advert.AdvertBean;
import com.ralnetix.advert.NativeApiAdvert;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

public class AdVideoReward implements AdvertBean.AdvertInterface {
    @Override
    public void showAd(final AdvertBean advertBean) {
        WindRewardAdRequest request = new WindRewardAdRequest(advertBean.getCodeId(), null, null);
        // 激励视频的网络请求实例化
        final WindRewardedVideoAd windRewardedVideoAd = WindRewardedVideoAd.sharedInstance();
        windRewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementID) {
                /** 广告加载成功，可在此回调后进行广告展示 **/
                try {
                    // If not ready, the bean gets the same error as below.
                    if (windRewardedVideoAd.isReady(request.getPlacementId())) {
                        // Shown on the app's main activity from NativeApiAdvert, not the bean's
                        // activity. onReady is reported only after this show call.
                        windRewardedVideoAd.show(NativeApiAdvert.getMainActivity(), request);
                        advertBean.onReady();
                    } else {
                        advertBean.onError("SigAdvertError:Not Ready");
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace(); advertBean.onError("SigAdvertError:Not Ready");
                }
            }

            @Override
            public void onVideoAdPreLoadSuccess(String placementID) {
                // 预加载成功回调
            }

            @Override
            public void onVideoAdPlayStart(String placementID) {
                // 视频开始播放
                advertBean.onShow();
            }

            @Override
            public void onVideoAdPlayError(WindAdError error, String placementID) {
                // 广告播放错误回调
                advertBean.onError("onVideoAdPlayError");
            }

            // Play end reports finish only; close follows as a separate callback.
            @Override
            public void onVideoAdPlayEnd(String placementID) {
                // 视频播放完成回调
                advertBean.onFinish();
            }

            // The error name, not the WindAdError details, is what reaches the bean.
            @Override
            public void onVideoAdLoadError(WindAdError error, String placementID) {
                // 广告加载错误回调
                advertBean.onError("onVideoAdLoadError");
            }

            // The reward info is not read, so the bean hears close the same way whether or not a
            // reward was earned.
            @Override
            public void onVideoAdClosed(WindRewardInfo rewardInfo, String placementId) {
                advertBean.onClose();
            }

            // A failed preload counts as an error, while a successful one is ignored.
            @Override
            public void onVideoAdPreLoadFail(String placementID) {
                advertBean.onError("onVideoAdPreLoadFail");
            }

            @Override
            public void onVideoAdClicked(String placementID) { // 广告点击回调
                advertBean.onClick();
            }
        });
        // 发起广告请求
        windRewardedVideoAd.loadAd(request);
    }
}

/*
 * Loads and shows a rewarded video for one AdvertBean through the Oneway SDK. showAd creates the
 * ad and starts the load. The listener shows the ad when it is ready and passes events to the
 * bean. doDestory releases the ad once it closes or the SDK reports an error.
 */
package com.ralnetix.advert.advertone;

import com.ralnetix.advert.AdvertBean;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class AdVideoReward implements AdvertBean.AdvertInterface {
    /**
     * Held so that both onAdReady and doDestory can reach the ad. It is assigned before loadAd
     * runs.
     */
    private OWRewardedAd owRewardedAd;

    @Override
    public void showAd(final AdvertBean advertBean) {
        owRewardedAd = new OWRewardedAd(
                advertBean.getActivity(),
                advertBean.getCodeId(),
                new OWRewardedAdListener() {
                    @Override
                    public void onAdReady() {
                         owRewardedAd.show(advertBean.getActivity(), "reward");
                    }

                    @Override
                    public void onAdShow(String s) {
                        advertBean.onShow();
                    }

                    @Override
                    public void onAdClick(String s) {
                        advertBean.onClick();
                    }

                    @Override
                    public void onAdClose(String s, OnewayAdCloseType type) {
                        // The ad is released before the bean is told it closed, so the SDK ad is
                        // already gone when the caller reacts.
                        doDestory();
                        advertBean.onClose();
                    }

                    @Override
                    public void onAdFinish(String s, OnewayAdCloseType type, String error) {
                        advertBean.onFinish();
                    }

                    @Override
                    public void onSdkError(OnewaySdkError error, String s) {
                        // An error also releases the ad first, so a failed load does not keep the
                        // SDK instance alive.
                        doDestory();
                        advertBean.onError(s);
                    }
                });
        owRewardedAd.loadAd();// 开始请求
    }

    /**
     * The null check plus the reset make a second call do nothing, for example an error reported
     * after close.
     */
    private void doDestory() {
        if(owRewardedAd != null) {
            owRewardedAd.destory();
            owRewardedAd = null;
        }
    }
}

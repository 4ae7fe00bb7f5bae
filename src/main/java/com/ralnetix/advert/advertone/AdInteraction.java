/*
 * Loads and shows one interstitial image ad for an AdvertBean through the Oneway SDK. showAd
 * builds the ad from the bean's activity and code id and starts the load. The listener shows the
 * ad once it is ready, then passes show, click, close, finish and SDK-error events on to the bean.
 */
package com.ralnetix.advert.advertone;

import com.ralnetix.advert.AdvertBean;

import mobi.oneway.export.Ad.OWInterstitialImageAd;
import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class AdInteraction implements AdvertBean.AdvertInterface {
    /**
     * Kept in a field because the listener's onAdReady needs the instance. It is assigned before
     * loadAd starts the request, so it is set by the time the ad reports ready.
     */
    private OWInterstitialImageAd owInterstitialImageAd;
    @Override
    public void showAd(final AdvertBean advertBean) {
        // 创建请求实例
        owInterstitialImageAd = new OWInterstitialImageAd(
                advertBean.getActivity(),
                advertBean.getCodeId(),
                new OWInterstitialImageAdListener() {
                    @Override
                    public void onAdReady() {
                         // The show happens here, not right after loadAd, because readiness is
                         // reported later through this callback.
                         owInterstitialImageAd.show(advertBean.getActivity(), "interstitialImage");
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
                        advertBean.onClose();
                    }

                    @Override
                    public void onAdFinish(String s, OnewayAdCloseType type, String error) {
                        advertBean.onFinish();
                    }

                    @Override
                    public void onSdkError(OnewaySdkError error, String s) {
                        // The bean gets the SDK's message string as its error, not the
                        // OnewaySdkError value.
                        advertBean.onError(s);
                    }
                });
        owInterstitialImageAd.loadAd();// 开始请求
    }
}

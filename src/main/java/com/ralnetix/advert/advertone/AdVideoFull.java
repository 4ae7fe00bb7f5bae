/*
 * Loads and shows a full-screen interstitial video for one AdvertBean through the Oneway SDK.
 * showAd creates the ad from the bean's activity and code id and starts the load. The listener
 * shows it as soon as it is ready, then passes show, click, close, finish and error events to the
 * bean.
 */
package com.ralnetix.advert.advertone;

import com.ralnetix.advert.AdvertBean;

import mobi.oneway.export.Ad.OWInterstitialAd;
import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class AdVideoFull implements AdvertBean.AdvertInterface {
    /**
     * A field rather than a local, so onAdReady can reach the ad. It is assigned before loadAd
     * starts the request.
     */
    private OWInterstitialAd owInterstitialAd;
    @Override
    public void showAd(final AdvertBean advertBean) {
        // 创建请求实例
        owInterstitialAd = new OWInterstitialAd(
                advertBean.getActivity(),
                advertBean.getCodeId(),
                new OWInterstitialAdListener() {
                    @Override
                    public void onAdReady() {
                         owInterstitialAd.show(advertBean.getActivity(), "interstitial");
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
                        // Close only notifies the bean here. Finish arrives as its own callback,
                        // in whatever order the SDK sends them.
                        advertBean.onClose();
                    }

                    @Override
                    public void onAdFinish(String s, OnewayAdCloseType type, String error) {
                        advertBean.onFinish();
                    }

                    @Override
                    public void onSdkError(OnewaySdkError error, String s) {
                        // The SDK message string, not the error enum, is what the bean receives.
                        advertBean.onError(s);
                    }
                });
        owInterstitialAd.loadAd();// 开始请求
    }
}

/*
 * Shows a Oneway splash ad inside a fresh AdvertSplashView container for one AdvertBean. The SDK
 * is given the container to draw into. The view is made visible once the ad starts showing and is
 * dismissed on error or finish. Each event is passed on to the bean.
 */
package com.ralnetix.advert.advertone;

import com.ralnetix.advert.AdvertBean;
import com.ralnetix.advert.AdvertSplashView;

import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class AdSplash implements AdvertBean.AdvertInterface {
    @Override
    public void showAd(final AdvertBean advertBean) {
        final AdvertSplashView advertSplashView = new AdvertSplashView();
        (new OWSplashAd(advertBean.getCodeId())).show(advertBean.getActivity(), advertSplashView.getContainer(),
                new OWSplashAdListener() {
                    /**
                     * 广告开始展示
                     */
                    @Override
                    public void onAdShow() {
                        // The view becomes visible only here, so on an early error it is dismissed
                        // without ever having been shown.
                        advertSplashView.show();
                        advertBean.onShow();
                    }

                    /**
                     * 广告加载错误回调
                     */
                    @Override
                    public void onAdError(OnewaySdkError error, String msg) {
                        // The view is dismissed before the bean hears of the error, so the
                        // container is gone when the caller reacts.
                        advertSplashView.dismiss();
                        advertBean.onError(msg);
                    }

                    /**
                     * 广告点击回调
                     */
                    @Override
                    public void onAdClick() {
                        advertBean.onClick();
                    }

                    /**
                     * 广告播放完成回调
                     */
                    @Override
                    public void onAdFinish() {
                        // This listener has no close callback, so finishing also reports close to
                        // the bean, after finish. The view is removed before either report.
                        advertSplashView.dismiss();
                        advertBean.onFinish();
                        advertBean.onClose();
                    }
                });
    }
}

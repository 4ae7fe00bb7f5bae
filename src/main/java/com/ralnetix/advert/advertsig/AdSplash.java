/*
 * Requests and shows a Sigmob splash ad in a fresh AdvertSplashView container for one AdvertBean.
 * The handler only builds WindSplashAD with the request and a listener. The listener shows or
 * dismisses the view and passes show, error, click and close on to the bean.
 */
package com.ralnetix.advert.advertsig;

import com.ralnetix.advert.AdvertBean;
import com.ralnetix.advert.AdvertSplashView;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;

public class AdSplash implements AdvertBean.AdvertInterface {
    @Override
    public void showAd(final AdvertBean advertBean) {
        final AdvertSplashView advertSplashView = new AdvertSplashView();
        // 开屏广告id
        WindSplashAdRequest splashAdRequest = new WindSplashAdRequest( advertBean.getCodeId(), null, null);
        splashAdRequest.setFetchDelay(5);
        // 创建请求实例
        new WindSplashAD(advertBean.getActivity(), advertSplashView.getContainer(), splashAdRequest, new WindSplashADListener() {
            public void onSplashAdSuccessPresentScreen() { // 广告开始展示
                advertBean.onShow(); advertSplashView.show();
            }

            public void onSplashAdFailToPresent(WindAdError error, String placementId) { // 广告加载错误回调
                // The bean gets the placement id as its error message, not the WindAdError.
                advertBean.onError(placementId); advertSplashView.dismiss();
            }

            public void onSplashAdClicked() { // 广告点击回调
                advertBean.onClick();
            }

            public void onSplashClosed() { // 广告关闭回调
                // Closing is the only end event here, so it reports finish and then close before
                // the view is removed.
                advertBean.onFinish();
                advertBean.onClose();
                advertSplashView.dismiss();
            }
        });
    }
}

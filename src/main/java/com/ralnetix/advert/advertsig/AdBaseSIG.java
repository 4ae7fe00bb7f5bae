/*
 * Entry point for Sigmob ads. It reads the app id and secret from system config and starts the SDK
 * once with them. Each show request becomes an AdvertBean tagged with this vendor and paired with
 * the matching ad handler. Every show method calls keepInit first, so the SDK is started before an
 * ad is requested, provided both id and secret are present.
 */
package com.ralnetix.advert.advertsig;

import com.ralnetix.advert.AdvertBean;
import com.ralnetix.advert.NativeApiAdvert;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;

public class AdBaseSIG {
    private static final String VENDOR = "advert_sig";
    private static final String appIdKey = "cfg_advert_app_id_sig";
    private static final String appSecretKey = "cfg_advert_app_id_sig_secret";

    private static boolean hasInit = false;
    private static String appId = null;
    private static String appSecret = null;
    public static void doInit() {
        appId = NativeApiAdvert.getSysConfig(appIdKey);
        appSecret = NativeApiAdvert.getSysConfig(appSecretKey);
    }
    public static void doInitReset(ReadableMap config) {
        if(config.hasKey(appIdKey)) {
            String tmpAppId = config.getString(appIdKey);
            // Only a non-empty id that differs from the current one is taken. The secret is then
            // read as well; if its key is missing it may be null, and then keepInit does nothing.
            if(tmpAppId != null && !"".equals(tmpAppId) && !tmpAppId.equals(appId)) {
                appId = tmpAppId;
                appSecret = config.getString(appSecretKey);
                // Called right away so a reset id can start the SDK before the next show, but only
                // if it has not started yet.
                keepInit();
            }
        }
    }

    public static void keepInit() {
        // 初始化
        if(!hasInit && appId != null && appSecret != null) {
            System.out.println( "AdBaseSIG Init:" + appId );
            WindAds.sharedAds().startWithOptions(NativeApiAdvert.getMainActivity(), new WindAdOptions(appId, appSecret) );
            WindAds.requestPermission(NativeApiAdvert.getMainActivity());
            // Set once and never cleared, so a later new id is stored but never reaches the SDK.
            hasInit = true;
        }
    }

    // 激励视频
    public static void showRewardVideo(ReadableMap advertBean, final Promise promiseExecute) {
        keepInit(); (new AdvertBean(VENDOR, advertBean, promiseExecute) ).show(new AdVideoReward());
    }

    // 插屏 - 全屏视频获取成功后，需要进行掉用显示
    public static void showFullVideo(ReadableMap advertBean, final Promise promiseExecute) {
        keepInit(); (new AdvertBean(VENDOR, advertBean, promiseExecute) ).show(new AdVideoFull());
    }

    // 开屏广告 - 开屏获取成功后，需要进行掉用显示
    public static void showSplashAdvert(ReadableMap advertBean, final Promise promiseExecute) {
        keepInit(); (new AdvertBean(VENDOR, advertBean, promiseExecute) ).show(new AdSplash());
    }

}

package com.ralnetix.advert.advertone;

import com.ralnetix.advert.AdvertBean;
import com.ralnetix.advert.NativeApiAdvert;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;

import mobi.oneway.export.Ad.OnewaySdk;

/**
 * Static entry points for the "advert_one" vendor. Each show call runs keepInit first, then hands
 * a new AdvertBean the matching ad type.
 */
public class AdBaseOne {
    private static final String VENDOR = "advert_one";
    private static final String appIdKey = "cfg_advert_app_id_one";

    private static boolean hasInit = false;
    private static String appId = null;

    public static void doInit() {
        appId = NativeApiAdvert.getSysConfig(appIdKey);
    }
    /**
     * The id is replaced whenever the key is present. keepInit is not called here: the next show
     * call configures the SDK with it, and once that has run a new id never reaches the SDK.
     */
    public static void doInitReset(ReadableMap config) {
        if(config.hasKey(appIdKey)) {
            appId = config.getString(appIdKey);
        }
    }

    /**
     * Runs at most once per process. Without an app id it does nothing and is tried again on the
     * next show call.
     */
    private static void keepInit() {
        // 初始化
        if(!hasInit && appId != null) {
            System.out.println( "AdBaseOne Init:" + appId );
            NativeApiAdvert.getMainActivity().runOnUiThread(new Runnable() { @Override public void run() {
                OnewaySdk.configure(NativeApiAdvert.getMainActivity(), appId);
                OnewaySdk.setDebugMode(NativeApiAdvert.isDebug());
            }});
            // Set before the posted configure has run; AdvertBean.show posts the show call to the
            // same UI thread after it, so the SDK is configured first.
            hasInit = true;
        }
    }

    // 激励视频
    public static void showRewardVideo(ReadableMap advertBean, final Promise promiseExecute) {
        keepInit(); (new AdvertBean(VENDOR, advertBean, promiseExecute)).show(new AdVideoReward());
    }

    // 插屏 - 全屏视频获取成功后，需要进行掉用显示
    public static void showFullVideo(ReadableMap advertBean, final Promise promiseExecute) {
        keepInit(); (new AdvertBean(VENDOR, advertBean, promiseExecute)).show(new AdVideoFull());
    }

    // 插屏 - 图片获取成功后，需要进行掉用显示
    public static void showInteraction(ReadableMap advertBean, final Promise promiseExecute) {
        keepInit(); (new AdvertBean(VENDOR, advertBean, promiseExecute) ).show(new AdInteraction());
    }

    // 开屏广告 - 开屏获取成功后，需要进行掉用显示
    public static void showSplashAdvert(ReadableMap advertBean, final Promise promiseExecute) {
        keepInit(); (new AdvertBean(VENDOR, advertBean, promiseExecute) ).show(new AdSplash());
    }

}

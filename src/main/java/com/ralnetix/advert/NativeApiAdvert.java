/*
 * Starts both ad vendors and routes JavaScript's show calls to them, passing the ad map and the
 * promise on untouched. The constructor stores the React context in a static field that
 * getSysConfig, getMainActivity and isDebug all read, so those helpers need a module instance to
 * exist first. It also calls both vendors' doInit at once.
 */
package com.ralnetix.advert;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.ralnetix.advert.advertone.AdBaseOne;
import com.ralnetix.advert.advertsig.AdBaseSIG;

/**
 * The "NativeApiAdvert" module. A show call goes to the vendor that the ad map names in "vendor":
 * "advert_sig" to AdBaseSIG, anything else to AdBaseOne.
 */
public class NativeApiAdvert extends ReactContextBaseJavaModule {
    /**
     * Shared by the static helpers. Each new module overwrites it, so the helpers always read the
     * context of the latest module.
     */
    private static ReactApplicationContext context;

    public NativeApiAdvert(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
        AdBaseOne.doInit();
        AdBaseSIG.doInit();
    }

    @Override
    public String getName() {
        return "NativeApiAdvert";
    }

    /** The app's string resource of that name, or null when it has none. */
    public static String getSysConfig(String key) {
        // getIdentifier returns 0 for an unknown name, and getString(0) would throw
        // Resources.NotFoundException, hence the check.
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    public static Activity getMainActivity() {
        return context.getCurrentActivity();
    }

    public static boolean isDebug() {
        // Reads the debuggable flag the app was built with, not a setting that can change while it
        // runs.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static boolean isSig(ReadableMap advertBean) {
        // The constant comes first, so a null or absent vendor compares false and the call goes to
        // AdBaseOne.
        return "advert_sig".equals(advertBean.getString("vendor"));
    }

    @ReactMethod
    public void showRewardVideo(ReadableMap advertBean, Promise promise) {
        if (isSig(advertBean)) AdBaseSIG.showRewardVideo(advertBean, promise);
        else AdBaseOne.showRewardVideo(advertBean, promise);
    }

    @ReactMethod
    public void showFullVideo(ReadableMap advertBean, Promise promise) {
        if (isSig(advertBean)) AdBaseSIG.showFullVideo(advertBean, promise);
        else AdBaseOne.showFullVideo(advertBean, promise);
    }

    /** Only advert_one has interaction image ads. */
    @ReactMethod
    public void showInteraction(ReadableMap advertBean, Promise promise) {
        AdBaseOne.showInteraction(advertBean, promise);
    }

    @ReactMethod
    public void showSplashAdvert(ReadableMap advertBean, Promise promise) {
        if (isSig(advertBean)) AdBaseSIG.showSplashAdvert(advertBean, promise);
        else AdBaseOne.showSplashAdvert(advertBean, promise);
    }

    @ReactMethod
    public void doInitReset(ReadableMap config) {
        // Both vendors get the same map. AdvertTest shows One reacting to cfg_advert_app_id_one
        // and SIG to the cfg_advert_app_id_sig keys.
        AdBaseOne.doInitReset(config);
        AdBaseSIG.doInitReset(config);
    }
}

/*
 * Connects JavaScript to the QQ and WeChat support classes. The constructor saves the context in a
 * static field for getMainActivity and getAppNameString, and subscribes the module to activity
 * results, which it forwards to ApiQQ alone. WeChat's answers arrive through WXEntryActivity
 * instead. The tests call qqInit or wxInit before any login or share.
 */
package com.ralnetix.base;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.ralnetix.base.supports.ApiQQ;
import com.ralnetix.base.supports.ApiWx;

/**
 * The "NativeApi" module: JavaScript's way to QQ and WeChat. Each method hands its arguments on
 * to ApiQQ or ApiWx as they are.
 */
public class NativeApi extends ReactContextBaseJavaModule implements ActivityEventListener {
    /**
     * Static, so UtilsSystem can reach the current activity through getMainActivity without
     * holding a module. Each new module replaces it.
     */
    private static ReactApplicationContext context;

    public NativeApi(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
        // QQ login answers come back as an activity result, so without this listener they would
        // never reach ApiQQ. QQTest.login delivers them through reactContext.onActivityResult.
        reactContext.addActivityEventListener(this);
    }

    @Override
    public String getName() {
        return "NativeApi";
    }

    public static Activity getMainActivity() {
        return context.getCurrentActivity();
    }

    public static String getAppNameString() {
        // loadLabel gives the label from the app's manifest, or the package name when the manifest
        // has none.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Every result is passed on, whatever its request code. The activity argument is not used.
        ApiQQ.onActivityResult(requestCode, resultCode, data);
    }

    @ReactMethod
    public void qqInit(String qqAppId) {
        ApiQQ.doInit(qqAppId);
    }

    @ReactMethod
    public void qqLogin(Promise promise) {
        ApiQQ.doShareLogin(promise);
    }

    @ReactMethod
    public void qqShare(String title, String subTitle, String shareUrl, String extra, String scene, Promise promise) {
        ApiQQ.doShareAction(title, subTitle, shareUrl, extra, scene, promise);
    }

    @ReactMethod
    public void qqShareImage(String fileUrl, Promise promise) {
        ApiQQ.doShareActionImage(fileUrl, promise);
    }

    @ReactMethod
    public void wxInit(String wxAppId) {
        ApiWx.doInit(wxAppId);
    }

    @ReactMethod
    public void wxLogin(Promise promise) {
        ApiWx.doShareLogin(promise);
    }

    @ReactMethod
    public void wxShare(String title, String text, String url, String imgUrl, String scene, Promise promise) {
        ApiWx.doShareAction(title, text, url, imgUrl, scene, promise);
    }

    @ReactMethod
    public void wxShareImage(String fileUrl, String scene, Promise promise) {
        ApiWx.doShareActionImage(fileUrl, scene, promise);
    }

    @ReactMethod
    public void wxSubscribeMsg(ReadableMap srcMap, Promise promise) {
        ApiWx.doWxReqSubscribeMsg(srcMap, promise);
    }

    @ReactMethod
    public void wxMiniProgramOpen(ReadableMap srcMap, Promise promise) {
        ApiWx.doMiniProgramOpen(srcMap, promise);
    }
}

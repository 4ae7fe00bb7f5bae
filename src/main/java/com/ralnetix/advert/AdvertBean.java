/*
 * Tracks one ad request from the show call to its single settlement. The vendor and codeId are
 * fixed at construction. show() hands the bean to an ad type's showAd on the UI thread. The ad
 * type then reports SDK events through onShow, onClick and onFinish, which only set flags. onClose
 * or onError ends the request, and whichever comes first decides the outcome.
 */
package com.ralnetix.advert;

import android.app.Activity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

/**
 * One ad request from JavaScript: the vendor, the ad map (its "codeId" is the placement) and the
 * promise. The ad types report their SDK events here; the promise settles once, on close with what
 * happened, or on the first error.
 */
public class AdvertBean {
    public interface AdvertInterface {
        void showAd(AdvertBean advertBean);
    }

    private final String vendor;
    private final String codeId;
    /**
     * Set to null once settled, and both onClose and onError check it first. For example,
     * onError("first") then onClose() leaves the rejection "first" as the only outcome, which
     * AdvertTest.promiseSettlesOnce expects.
     */
    private Promise promise;
    /**
     * The flags only ever go from false to true. onClose reports them as they stand at that
     * moment, so an event that arrives after close changes nothing JavaScript sees.
     */
    private boolean shown, clicked, finished;

    public AdvertBean(String vendor, ReadableMap advertBean, Promise promise) {
        this.vendor = vendor;
        this.codeId = advertBean.getString("codeId");
        this.promise = promise;
    }

    public String getCodeId() {
        return codeId;
    }

    public Activity getActivity() {
        return NativeApiAdvert.getMainActivity();
    }

    /** The SDKs draw on the UI thread, while React Native calls modules from its own thread. */
    public void show(final AdvertInterface advertInterface) {
        getActivity().runOnUiThread(new Runnable() { @Override public void run() {
            advertInterface.showAd(AdvertBean.this);
        }});
    }

    /** Each ad type shows its ad as soon as it is ready, so readiness is not reported. */
    public void onReady() {
    }

    public void onShow() {
        shown = true;
    }

    public void onClick() {
        clicked = true;
    }

    public void onFinish() {
        finished = true;
    }

    public void onClose() {
        if (promise == null) return;
        WritableMap map = Arguments.createMap();
        map.putString("vendor", vendor);
        map.putString("codeId", codeId);
        map.putBoolean("shown", shown);
        map.putBoolean("clicked", clicked);
        map.putBoolean("finished", finished);
        promise.resolve(map);
        promise = null;
    }

    public void onError(String message) {
        if (promise == null) return;
        promise.reject(new Throwable(message));
        promise = null;
    }
}

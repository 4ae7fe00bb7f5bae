/*
 * Runs as a JUnit test on ReactHost's Robolectric activity. For each call it prints whether the
 * JsPromise resolved, rejected or stayed unsettled. The ad calls go out with vendors advert_one
 * and advert_sig. Then come a QQ share and a WeChat share, and the WeChat share is answered with a
 * cancel delivered to a real WXEntryActivity.
 */
package com.ralnetix;

import com.ralnetix.advert.NativeApiAdvert;
import com.ralnetix.base.NativeApi;
import com.ralnetix.base.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's example: React Native's part and no more. The app's activity with a React context
 * on it, both modules created as React Native creates them, and a few calls as JavaScript makes
 * them, printing what each promise settles with. Run: mvn -B test -Dtest=Example
 */
public class Example extends ReactHost {
    @Test
    public void run() {
        NativeApiAdvert advert = new NativeApiAdvert(reactContext);
        NativeApi api = new NativeApi(reactContext);

        JsPromise reward = new JsPromise();
        advert.showRewardVideo(jsMap("vendor", "advert_one", "codeId", "reward-1"), reward);
        // print goes through JsPromise.toString, which waits up to five seconds before reporting
        // "not settled".
        print("NativeApiAdvert.showRewardVideo advert_one reward-1", reward);

        JsPromise splash = new JsPromise();
        advert.showSplashAdvert(jsMap("vendor", "advert_sig", "codeId", "splash-1"), splash);
        print("NativeApiAdvert.showSplashAdvert advert_sig splash-1", splash);

        api.qqInit("1105");
        JsPromise qqShare = new JsPromise();
        api.qqShare("Hello", "from the app", null, null, "QQ", qqShare);
        print("NativeApi.qqShare text", qqShare);

        api.wxInit("wx5e1");
        JsPromise wxShare = new JsPromise();
        api.wxShare("Hello", "from the app", "https://example.com/", null, "WX", wxShare);
        // The WeChat app answers through the entry activity.
        SendMessageToWX.Resp answer = new SendMessageToWX.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // onResp is called directly, as the SDK would call it after reading WeChat's intent. ApiWx
        // then settles the pending share, and for this code WxTest expects the rejection CANCEL.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
        print("NativeApi.wxShare webpage, cancelled in WeChat", wxShare);
    }

    private static void print(String call, JsPromise promise) {
        System.out.println(call + ": " + promise);
    }
}

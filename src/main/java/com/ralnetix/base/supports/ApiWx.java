/*
 * Connects React Native promises to the WeChat OpenSDK for login, text or webpage sharing, image
 * sharing, subscription messages and opening mini programs. doInit must run first to create and
 * register the static IWXAPI. Login, share and subscribe requests only store their promise in a
 * static field and send the request. The result comes later: the host's callback activity passes
 * the intent to handleIntent, and the SDK then calls handleResp, which settles and clears the
 * matching promise. Each kind holds only one pending promise, so a second request before the reply
 * replaces the first, and the first is never settled. Image sharing and mini-program launches
 * resolve at once.
 */
package com.ralnetix.base.supports;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.ralnetix.base.NativeApi;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * 微信SDK提供的功能基本都要通过api来实现，因此第一个步骤就是要将这个api实例化出来，
 * 接着就是向微信注册你的应用了。
 */

public class ApiWx {

    /**
     * Null until doInit runs; every request method except image share dereferences it.
     */
    private static IWXAPI api;

    /**
     * 实例化api 向微信注册你的应用
     *
     * @param wxAppId
     */
    public static void doInit(String wxAppId) {
        api = WXAPIFactory.createWXAPI(NativeApi.getMainActivity(), wxAppId, true);
        // 将应用的appId注册到微信
        api.registerApp(wxAppId);
        // 监听微信启动广播，重新注册到微信
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Registers the app again each time the broadcast arrives; the anonymous receiver
                // captures wxAppId, which is why it must stay effectively final.
                api.registerApp(wxAppId);
            }
        };
        NativeApi.getMainActivity().registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * One pending promise per request kind, each set by its request method and cleared by
     * handleResp.
     */
    private static Promise _sharePromise;
    private static Promise _subMsgPromise;
    private static Promise _loginPromise;

    public static void doShareLogin(Promise promise) {
        _loginPromise = promise;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat echoes this state value back in the response; handleResp does not read it.
        req.state = "wechat_sdk_lve_login";
        api.sendReq(req);
    }

    public static void doShareAction(String title, String text, String url, String imgUrl, String scene, Promise promise) {
        _sharePromise = promise;
        WXMediaMessage.IMediaObject mediaObject;
        String name;
        // Example: url null and text "hi" gives a text message "hi"; a non-null url gives a
        // webpage message with text as its description.
        if (url == null) {
            WXTextObject obj = new WXTextObject();
            obj.text = text;
            mediaObject = obj;
            name = "text";
        } else {
            mediaObject = new WXWebpageObject(url);
            name = "webpage";
        }
        WXMediaMessage wxMsg = new WXMediaMessage();
        wxMsg.mediaObject = mediaObject;
        wxMsg.title = title;
        wxMsg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Yields, for example, "webpage" followed by the current milliseconds.
        req.transaction = buildTransaction(name);
        req.message = wxMsg;
        // Only "WX" targets a chat session; any other value, including null, posts to Moments.
        req.scene = "WX".equals(scene) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;//朋友圈
        api.sendReq(req);
    }


    public static void doShareActionImage(String fileUrl, String scene, final Promise promise) {
        String shareFile = UtilsSystem.copyFile2CacheDisk(fileUrl);
        if (shareFile == null) {
            promise.reject(new Throwable());
            return;
        }
        File file = new File(shareFile);
        if (!file.isFile() || !file.exists()) {
            promise.reject(new Throwable());
            return;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final String authority = NativeApi.getMainActivity().getPackageName() + ".TTFileProvider";
            uri = FileProvider.getUriForFile(NativeApi.getMainActivity(), authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent();
        // "WXPYQ" opens the timeline share activity; any other scene, including null, opens the
        // chat image share activity.
        intent.setComponent(new ComponentName("com.tencent.mm", "WXPYQ".equals(scene) ? "com.tencent.mm.ui.tools.ShareToTimeLineUI" : "com.tencent.mm.ui.tools.ShareImgUI"));
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NativeApi.getMainActivity().startActivity(Intent.createChooser(intent, "Share"));
        // Resolves right after launch, without waiting for the share result.
        promise.resolve(null);
    }

    private static String buildTransaction(final String type) {
        // The null branch returns the bare milliseconds; both calls in this file pass a non-null
        // type.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static void doWxReqSubscribeMsg(ReadableMap srcMap, Promise promise) {
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        _subMsgPromise = promise;
        // 预留字段，开发者可以自行处理，当用户同意授权时，用户微信客户端会回调该字段。
        req.scene = 0;
        // The template id from the JavaScript map is sent as is; the reply settles _subMsgPromise
        // through handleResp.
        req.templateID = srcMap.getString("templateId");
        api.sendReq(req);
    }

    /**
     * 打开小程序
     */
    public static void doMiniProgramOpen(ReadableMap srcMap, Promise promise) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = srcMap.getString("appId");
        // A null path opens the mini program's home page.
        req.path = srcMap.hasKey("path") ? srcMap.getString("path") : null;                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
        // Resolves before WeChat replies; the later launch response is not a login or subscribe
        // response, so handleResp routes it to the share branch.
        promise.resolve(null);
    }

    public static void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // Intents that arrive before doInit are silently ignored.
        if (api != null)
            api.handleIntent(intent, handler);
    }


    /**
     * A login or subscription response settles its own pending promise; any other response goes
     * to the share. Each branch clears its promise, so a later response with nothing pending is
     * dropped.
     */
    public static void handleResp(BaseResp baseResp) {
        if (_loginPromise != null && baseResp instanceof SendAuth.Resp) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                SendAuth.Resp wxAuthResp = (SendAuth.Resp) baseResp;
                // Example: auth code "abc" resolves to "WX_CODE:abc".
                _loginPromise.resolve("WX_CODE:" + wxAuthResp.code);
            } else {
                _loginPromise.reject(new Throwable("FAIL"));
            }
            _loginPromise = null;
            return;
        }
        System.out.println("handleResp");
        // Resolves only when errCode is ERR_OK and the user chose "confirm"; the numeric scene is
        // returned as a string.
        if (_subMsgPromise != null && baseResp instanceof SubscribeMessage.Resp) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                SubscribeMessage.Resp subscribe = (SubscribeMessage.Resp) baseResp;
                // 用户确认订阅
                if ("confirm".equals(subscribe.action)) {
                    WritableMap respMap = Arguments.createMap();
                    respMap.putString("openId", subscribe.openId);
                    respMap.putString("templateId", subscribe.templateID);
                    respMap.putString("scene", "" + subscribe.scene);
                    _subMsgPromise.resolve(respMap);
                } else {
                    _subMsgPromise.reject(new Throwable("FAIL"));
                }
            } else {
                _subMsgPromise.reject(new Throwable("FAIL"));
            }
            _subMsgPromise = null;
        } else {
            // Also reached by a subscribe response when no subscribe promise is pending.
            if (_sharePromise == null) return;
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    _sharePromise.reject(new Throwable("REJECT"));
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    _sharePromise.reject(new Throwable("FAIL"));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    _sharePromise.reject(new Throwable("CANCEL"));
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    _sharePromise.resolve("OK");
                    break;
                default:
                    // Codes other than the four listed resolve with an empty string rather than
                    // rejecting.
                    _sharePromise.resolve("");
                    break;
            }
            _sharePromise = null;
        }
    }

    private static final int THUMB_SIZE = 150;

}

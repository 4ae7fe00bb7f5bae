/*
 * Connects a React Native promise to QQ login, QQ sharing and image sharing through the QQ app.
 * doInit must run first, because it creates the static Tencent instance that login and SDK sharing
 * use. Login is a chain of calls: doShareLogin starts the SDK login, and the host's
 * onActivityResult passes the result to the pending listener, which stores the token and open id.
 * readUserInfo and then readUnionId follow, and the filled map resolves the promise. Text-only and
 * image shares skip the SDK and launch QQ's share activity through a chooser. BaseUiListener
 * rejects on SDK errors, cancels, and null or empty replies.
 */
package com.ralnetix.base.supports;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.ralnetix.base.NativeApi;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;

import org.json.JSONObject;

public class ApiQQ {

    /**
     * Set only by doInit; login and SDK share dereference it, so calling them before doInit throws
     * a NullPointerException.
     */
    private static Tencent mTencent;
    /**
     * Holds the listener of the login in progress; set by doShareLogin and read once by
     * onActivityResult.
     */
    private static BaseUiListener listener4Login;

    public static void doInit(String qqAppId) {
        mTencent = Tencent.createInstance(qqAppId, NativeApi.getMainActivity());
    }

    /**
     * The host activity must call this from its own onActivityResult. Results go to the SDK only
     * while a login is pending, and the listener is cleared afterwards, so a later result never
     * reaches a settled promise.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (listener4Login != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, listener4Login);
            listener4Login = null;
        }
    }

    public static void doShareLogin(final Promise promise) {
        listener4Login = new BaseUiListener(promise) {
            @Override
            protected void onResp(JSONObject response) {
                super.onResp(response);
                try {
                    // getString throws when a key is missing, which jumps to the catch;
                    // readUserInfo still runs and rejects with "Not Valid" if the session never
                    // became valid.
                    String token = response.getString("access_token");
                    String expires = response.getString("expires_in");
                    String user = response.getString("openid");
                    // The session is updated only when token, expiry and open id are all
                    // non-empty.
                    if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(user)) {
                        mTencent.setAccessToken(token, expires);
                        mTencent.setOpenId(user);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                readUserInfo(promise);
            }
        };
        mTencent.login(NativeApi.getMainActivity(), "all", listener4Login);
    }

    /**
     * qq分享文本或链接 *
     */
    public static void doShareAction(String title, String subTitle, String shareUrl, String extra, String scene, final Promise promise) {

        // Example: shareUrl null and subTitle "hi" sends "hi" as plain text, ignoring title and
        // extra. If both are null, the call falls through to the SDK share with a null target URL.
        if (shareUrl == null && subTitle != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, subTitle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            NativeApi.getMainActivity().startActivity(Intent.createChooser(intent, "Share"));
            // Resolves once the chooser is launched; whether the user actually shared is never
            // reported.
            promise.resolve(null);
            return;
        }

        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", subTitle);
        params.putString("targetUrl", shareUrl);
        // The extra argument is passed as the image URL of the shared link.
        params.putString("imageUrl", extra);

        params.putString("appName", NativeApi.getAppNameString());
        // Any non-empty SDK response resolves with null; errors, cancels and null or empty
        // responses reject through the base listener.
        mTencent.shareToQQ(NativeApi.getMainActivity(), params, new BaseUiListener(promise) {
            @Override
            protected void onResp(JSONObject response) {
                super.onResp(response);
                promise.resolve(null);
            }
        });
    }

    public static void doShareActionImage(String fileUrl, final Promise promise) {
        // A null path means the file could not be copied into the cache, so the promise is
        // rejected.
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
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        NativeApi.getMainActivity().startActivity(Intent.createChooser(intent, "Share"));
        promise.resolve(null);
    }

    private static void readUserInfo(final Promise promise) {
        // Requires the session set up by login; without it the promise is rejected instead of
        // querying the profile.
        if (mTencent.isSessionValid()) {
            IUiListener listener = new BaseUiListener(promise) {
                @Override
                protected void onResp(final JSONObject response) {
                    super.onResp(response);
                    // The map is built on a new thread, and readUnionId is started from that
                    // thread.
                    new Thread() {
                        @Override
                        public void run() {
                            WritableMap map = Arguments.createMap();
                            map.putString("uid", mTencent.getOpenId());
                            map.putString("originalResp", response.toString());
                            // Each field has its own try, so a missing field only leaves that key
                            // out of the map instead of aborting the whole result.
                            try {
                                map.putString("icon", response.getString("figureurl_qq_2"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.putString("name", response.getString("nickname"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.putString("gender", response.getString("gender"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            System.out.println("QQ_USER_INFO:" + response.toString());
                            readUnionId(map, promise);
                        }
                    }.start();
                }
            };
            new UserInfo(NativeApi.getMainActivity(), mTencent.getQQToken()).getUserInfo(listener);
        } else {
            promise.reject(new Throwable("Not Valid"));
        }
    }

    /**
     * Adds unionIdQQ to the map from readUserInfo and resolves with it; if the response has no
     * unionid, the map resolves without that key.
     */
    private static void readUnionId(final WritableMap map, final Promise promise) {
        IUiListener listener = new BaseUiListener(promise) {
            @Override
            protected void onResp(final JSONObject response) {
                super.onResp(response);
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            map.putString("unionIdQQ", response.getString("unionid"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        System.out.println("QQ getUnionId:" + response.toString());
                        promise.resolve(map);
                    }
                }.start();
            }
        };
        new UnionInfo(NativeApi.getMainActivity(), mTencent.getQQToken()).getUnionId(listener);
    }

    /**
     * Settles the promise with a rejection for failures and passes each non-empty JSON reply to
     * onResp.
     */
    private static class BaseUiListener implements IUiListener {

        private Promise promise;

        BaseUiListener(Promise promise) {
            this.promise = promise;
        }

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                promise.reject(new Throwable());
                return;
            }
            // The cast assumes the SDK always delivers a JSONObject; any other type throws
            // ClassCastException.
            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse.length() == 0) {
                promise.reject(new Throwable());
                return;
            }
            onResp(jsonResponse);
        }

        /**
         * Does nothing by default; subclasses override it to settle the promise, so without an
         * override a non-empty reply leaves the promise pending.
         */
        protected void onResp(JSONObject response) {
        }

        @Override
        public void onError(UiError e) {
            promise.reject(new Throwable());
        }

        @Override
        public void onCancel() {
            promise.reject(new Throwable());
        }

    }

}

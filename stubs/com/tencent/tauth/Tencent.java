// Stand-in for the QQ open SDK and QQ sign-in, a service that is not rebuilt here (see README).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.QQToken;

import org.json.JSONObject;

import java.util.Collections;

/**
 * An app's QQ session. Login asks the QQ app for an answer by starting it for a result; the QQ app
 * hands back the account's login answer as JSON text in the result's EXTRA_LOGIN_ANSWER.
 */
public class Tencent {
    public static final int REQUEST_LOGIN = 1101;
    public static final String EXTRA_LOGIN_ANSWER = "login_answer";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String appId;
    private final QQToken token = new QQToken();

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        Intent intent = new Intent(QQ_PACKAGE + ".LOGIN").setPackage(QQ_PACKAGE)
                .putExtra("app_id", appId).putExtra("scope", scope);
        // If no QQ app takes the intent, startActivityForResult throws here, whereas the SDK falls
        // back to signing in on a web page.
        activity.startActivityForResult(intent, REQUEST_LOGIN);
    }

    /** Reads the QQ app's answer to login; false when the result is not that answer. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) return false;
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
            return true;
        }
        JSONObject answer;
        try {
            answer = new JSONObject(data.getStringExtra(EXTRA_LOGIN_ANSWER));
        } catch (Exception e) {
            listener.onError(new UiError(-4, "unreadable login answer", String.valueOf(e)));
            return true;
        }
        QQToken.signIn(answer);
        listener.onComplete(answer);
        return true;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Stands in for QQ's share screen: a share needs a target URL. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // Calls the listener at once, whereas the SDK opens QQ and reports the share later through
        // onActivityResultData.
        if (TextUtils.isEmpty(params.getString("targetUrl"))) {
            listener.onError(new UiError(-6, "targetUrl is empty", null));
        } else {
            listener.onComplete(new JSONObject(Collections.singletonMap("ret", 0)));
        }
    }
}

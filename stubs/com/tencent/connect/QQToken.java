// Stand-in for the QQ open SDK and QQ sign-in, a service that is not rebuilt here (see README).
package com.tencent.connect;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A session's token. The accounts signed in through the QQ app, by access token, stand in for
 * QQ's open API server, which answers UserInfo and UnionInfo.
 */
public class QQToken {
    private static final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();
    private String accessToken;
    private String openId;
    private long expiresAt;

    public static void signIn(JSONObject loginAnswer) {
        String accessToken = loginAnswer.optString("access_token");
        if (!accessToken.isEmpty()) accounts.put(accessToken, loginAnswer);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
    }

    /** The server's answer: those fields of the session's account, or an error without a valid session. */
    void answer(IUiListener listener, String... names) {
        // Answers at once from accounts kept in this process, whereas the SDK asks QQ's server
        // over the network and calls the listener later.
        JSONObject account = isSessionValid() ? accounts.get(accessToken) : null;
        if (account == null) {
            listener.onError(new UiError(100030, "session not valid", null));
            return;
        }
        try {
            listener.onComplete(new JSONObject(account, names).put("ret", 0));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "bad account", e.getMessage()));
        }
    }
}

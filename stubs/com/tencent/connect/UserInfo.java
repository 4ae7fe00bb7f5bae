// Stand-in for the QQ open SDK and QQ sign-in, a service that is not rebuilt here (see README).
package com.tencent.connect;

import android.content.Context;

import com.tencent.tauth.IUiListener;

/** Asks QQ's open API server for the session's account. */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        // Only these fields and ret come back, whereas QQ's server sends other profile fields as
        // well.
        token.answer(listener, "nickname", "gender", "figureurl_qq_2");
    }
}

// Stand-in for the QQ open SDK and QQ sign-in, a service that is not rebuilt here (see README).
package com.tencent.connect;

import android.content.Context;

import com.tencent.tauth.IUiListener;

/** Asks QQ's open API server for the session's account. */
public class UnionInfo {
    private final QQToken token;

    public UnionInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUnionId(IUiListener listener) {
        token.answer(listener, "openid", "unionid");
    }
}

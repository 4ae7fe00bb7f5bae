// Stand-in for the QQ open SDK and QQ sign-in, a service that is not rebuilt here (see README).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}

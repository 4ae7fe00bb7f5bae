/*
 * Takes the intents that WeChat sends back and hands each to ApiWx, with this activity as the
 * event handler. It then finishes at once, so it never stays on screen.
 */
package com.ralnetix.base.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralnetix.base.supports.ApiWx;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/** The activity the WeChat app answers: its responses go on to ApiWx. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent that created the activity goes through the same path as any later intent.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ApiWx.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        ApiWx.handleResp(resp);
    }
}

/*
 * Checks NativeApi's WeChat calls on a module whose wxInit ran. Each request is answered as the
 * SDK would answer it, by calling onResp on a real WXEntryActivity. Pending requests are kept
 * apart by kind, so each answer settles only the request of its own type. Shares resolve "OK" or
 * reject by error code. Login resolves with its code prefixed WX_CODE:, and subscriptions resolve
 * only when the action is confirm.
 */
package com.ralnetix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralnetix.JsPromise;
import com.ralnetix.ReactHost;
import com.ralnetix.base.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class WxTest extends ReactHost {
    private NativeApi module;
    private WXEntryActivity entry;

    @Before
    public void startModule() {
        module = new NativeApi(reactContext);
        module.wxInit("wx5e1");
        // setup() runs onCreate, whose onNewIntent finishes the activity at once. onResp still
        // works on it afterwards.
        entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
    }

    /** WeChat's answer, as the SDK hands it to the entry activity once it has read WeChat's intent. */
    private void answer(BaseResp resp, int errCode) {
        resp.errCode = errCode;
        entry.onResp(resp);
    }

    private static SubscribeMessage.Resp subscribed(String action) {
        SubscribeMessage.Resp resp = new SubscribeMessage.Resp();
        resp.action = action;
        resp.openId = "OPEN2";
        resp.templateID = "TPL1";
        return resp;
    }

    @Test
    public void initRegistersTheRefreshReceiver() {
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // wxInit registers a receiver on the application for WeChat's refresh broadcast.
        assertFalse(shadowOf(activity.getApplication()).getReceiversForIntent(refresh).isEmpty());
    }

    @Test
    public void loginResolvesTheCode() throws Exception {
        JsPromise promise = new JsPromise();
        module.wxLogin(promise);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "071abc";
        answer(resp, BaseResp.ErrCode.ERR_OK);
        assertEquals("WX_CODE:071abc", promise.value());
        // The activity has been finishing since setup, because onNewIntent calls finish().
        assertTrue(entry.isFinishing());
    }

    @Test
    public void eachAnswerSettlesThePendingRequestOfItsKind() throws Exception {
        JsPromise share = new JsPromise(), subscription = new JsPromise(), login = new JsPromise();
        module.wxShare("Title", "hello", null, null, "WX", share);
        module.wxSubscribeMsg(jsMap("templateId", "TPL1"), subscription);
        module.wxLogin(login);
        answer(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_OK);
        assertEquals("OK", share.value());
        assertFalse(login.isSettled() || subscription.isSettled());
        answer(new SendAuth.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancelled login rejects with FAIL, not with the CANCEL a share would get.
        assertEquals("FAIL", login.rejection());
        assertFalse(subscription.isSettled());
        answer(subscribed("cancel"), BaseResp.ErrCode.ERR_OK);
        // A subscribe answer whose action is cancel rejects even with ERR_OK.
        assertEquals("FAIL", subscription.rejection());
    }

    @Test
    public void shareSettlesByWeChatsAnswerAndLaterAnswersAreDropped() throws Exception {
        int[] codes = {BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_SENT_FAILED};
        // Share error codes map to these messages: auth denied gives REJECT, user cancel gives
        // CANCEL and send failed gives FAIL.
        String[] rejections = {"REJECT", "CANCEL", "FAIL"};
        for (int i = 0; i < codes.length; i++) {
            JsPromise promise = new JsPromise();
            module.wxShare("Title", "Text", "https://example.com/a", null, "WXPYQ", promise);
            answer(new SendMessageToWX.Resp(), codes[i]);
            assertEquals(rejections[i], promise.rejection());
        }
        // The last share is already rejected. If it were still kept, this OK answer would settle
        // it again and JsPromise would throw.
        answer(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_OK);
    }

    @Test
    public void shareImageToTimelineOrRejectWhenNotCopied() throws Exception {
        JsPromise promise = new JsPromise();
        module.wxShareImage(image().getPath(), "WXPYQ", promise);
        assertNull(promise.value());
        Intent shared = nextSharedIntent();
        // Scene WXPYQ sends the image to WeChat's timeline share screen.
        assertEquals("com.tencent.mm.ui.tools.ShareToTimeLineUI", shared.getComponent().getClassName());
        assertNotNull(shared.getParcelableExtra(Intent.EXTRA_STREAM));

        JsPromise missing = new JsPromise();
        module.wxShareImage("/no/such/image.png", "WX", missing);
        // An image that can't be copied rejects with no message.
        assertNull(missing.rejection());
    }

    @Test
    public void subscribeResolvesOnConfirm() throws Exception {
        JsPromise promise = new JsPromise();
        module.wxSubscribeMsg(jsMap("templateId", "TPL1"), promise);
        answer(subscribed("confirm"), BaseResp.ErrCode.ERR_OK);
        Map<?, ?> result = (Map<?, ?>) promise.value();
        assertEquals("OPEN2", result.get("openId"));
        assertEquals("TPL1", result.get("templateId"));
        // The scene comes back as the string "0", with openId and templateId taken from the
        // answer.
        assertEquals("0", result.get("scene"));
    }

    @Test
    public void openMiniProgramResolves() throws Exception {
        JsPromise promise = new JsPromise();
        module.wxMiniProgramOpen(jsMap("appId", "gh_d43f693ca31f", "path", "pages/index"), promise);
        // Opening a mini program resolves with null without any answer from WeChat.
        assertNull(promise.value());
    }
}

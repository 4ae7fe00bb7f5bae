/*
 * Checks NativeApi's QQ calls on a module whose qqInit ran with 1105. Login plays out in two
 * steps. First the module starts the QQ app for a result. Then the test answers that request code
 * through the React context's onActivityResult, which NativeApi forwards to ApiQQ. Shares are read
 * back from the intent the chooser offers.
 */
package com.ralnetix.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ralnetix.JsPromise;
import com.ralnetix.ReactHost;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

public class QQTest extends ReactHost {
    private NativeApi module;

    @Before
    public void startModule() {
        module = new NativeApi(reactContext);
        module.qqInit("1105");
    }

    /** JavaScript asks to log in, and the QQ app answers the activity it was started for. */
    private JsPromise login(int resultCode, JSONObject answer) {
        JsPromise promise = new JsPromise();
        module.qqLogin(promise);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        reactContext.onActivityResult(activity, asked.requestCode, resultCode,
                new Intent().putExtra(Tencent.EXTRA_LOGIN_ANSWER, String.valueOf(answer)));
        return promise;
    }

    @Test
    public void initGivesLoginTheAppId() {
        module.qqLogin(new JsPromise());
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The login intent targets the QQ app's package and carries the id given to qqInit.
        assertEquals("com.tencent.mobileqq", asked.getPackage());
        assertEquals("1105", asked.getStringExtra("app_id"));
    }

    @Test
    public void loginResolvesTheAccount() throws Exception {
        JSONObject answer = new JSONObject().put("access_token", "T0K").put("expires_in", "7776000")
                .put("openid", "OPEN1").put("nickname", "Lin").put("gender", "female")
                .put("figureurl_qq_2", "http://q.example/1.png").put("unionid", "UNION1");
        // The resolved map renames QQ's fields: openid becomes uid, nickname becomes name,
        // figureurl_qq_2 becomes icon and unionid becomes unionIdQQ. The whole answer comes back
        // as a JSON string under originalResp.
        Map<?, ?> user = (Map<?, ?>) login(Activity.RESULT_OK, answer).value();
        assertEquals("OPEN1", user.get("uid"));
        assertEquals("Lin", user.get("name"));
        assertEquals("http://q.example/1.png", user.get("icon"));
        assertEquals("female", user.get("gender"));
        assertEquals("UNION1", user.get("unionIdQQ"));
        assertEquals("Lin", new JSONObject((String) user.get("originalResp")).getString("nickname"));
    }

    @Test
    public void cancelledOrTokenlessLoginRejects() throws Exception {
        // A cancel rejects with no message, so rejection() returns null. An answer without
        // access_token rejects with "Not Valid".
        assertNull(login(Activity.RESULT_CANCELED, null).rejection());
        JSONObject noToken = new JSONObject().put("openid", "OPEN1").put("nickname", "Lin");
        assertEquals("Not Valid", login(Activity.RESULT_OK, noToken).rejection());
    }

    @Test
    public void shareLinkThroughQQOrTextThroughTheChooser() throws Exception {
        JsPromise link = new JsPromise();
        module.qqShare("Title", "Summary", "https://example.com/a", "https://example.com/a.png", "QQ", link);
        // A link share resolves with null, and the test reads no chooser intent for it.
        assertNull(link.value());

        JsPromise text = new JsPromise();
        // With no URL and no image, subTitle goes to the QQ app through the chooser as plain text.
        module.qqShare("Title", "hello", null, null, "QQ", text);
        assertNull(text.value());
        Intent shared = nextSharedIntent();
        assertEquals("com.tencent.mobileqq", shared.getComponent().getPackageName());
        assertEquals("hello", shared.getStringExtra(Intent.EXTRA_TEXT));

        JsPromise neither = new JsPromise();
        // With no URL and no text there is nothing to share, so the promise rejects with no
        // message.
        module.qqShare("Title", null, null, null, "QQ", neither);
        assertNull(neither.rejection());
    }

    @Test
    public void shareImageCopiedToCacheThroughFileProvider() throws Exception {
        File image = image();
        JsPromise promise = new JsPromise();
        module.qqShareImage("file://" + image.getPath(), promise);
        assertNull(promise.value());
        Intent shared = nextSharedIntent();
        assertEquals("com.tencent.mobileqq", shared.getComponent().getPackageName());
        Uri uri = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // The content URI uses the TTFileProvider authority and the cache root, and the copy holds
        // the original bytes 1, 2, 3.
        assertEquals("content://com.ralnetix.base.TTFileProvider/cache/" + image.getName(), uri.toString());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(activity.getCacheDir(), image.getName()).toPath()));

        JsPromise missing = new JsPromise();
        // A path that can't be copied rejects with no message.
        module.qqShareImage("/no/such/image.png", missing);
        assertNull(missing.rejection());
    }
}

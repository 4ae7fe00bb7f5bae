/*
 * Drives NativeApiAdvert's show calls for both vendors and checks what each promise resolves or
 * rejects with. Before every test it resets both vendor classes' static hasInit flag by
 * reflection, so each test's new module starts its SDKs afresh. assertPlayed expects an ad that
 * played through: shown and finished true, clicked false. sdkStarts captures System.out to see
 * which SDK starts were logged.
 */
package com.ralnetix.advert;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.ralnetix.JsPromise;
import com.ralnetix.ReactHost;
import com.ralnetix.advert.advertone.AdBaseOne;
import com.ralnetix.advert.advertsig.AdBaseSIG;

import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

public class AdvertTest extends ReactHost {
    private NativeApiAdvert module;

    @Before
    public void startModule() throws Exception {
        // As in a new app process: neither SDK has been set up.
        for (Class<?> base : new Class<?>[]{AdBaseOne.class, AdBaseSIG.class}) {
            Field hasInit = base.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            // The target is null because hasInit is static on both classes.
            hasInit.setBoolean(null, false);
        }
        // The constructor's doInit calls run with hasInit false, and this happens outside any
        // sdkStarts capture.
        module = new NativeApiAdvert(reactContext);
    }

    private JsPromise show(BiConsumer<ReadableMap, Promise> call, String vendor, String codeId) {
        JsPromise promise = new JsPromise();
        call.accept(jsMap("vendor", vendor, "codeId", codeId), promise);
        return promise;
    }

    private void assertPlayed(BiConsumer<ReadableMap, Promise> call, String vendor) throws Exception {
        Map<?, ?> result = (Map<?, ?>) show(call, vendor, "code-7").value();
        assertEquals(vendor, result.get("vendor"));
        assertEquals("code-7", result.get("codeId"));
        assertEquals(true, result.get("shown"));
        assertEquals(true, result.get("finished"));
        assertEquals(false, result.get("clicked"));
    }

    @Test
    public void oneRewardVideo() throws Exception {
        assertPlayed(module::showRewardVideo, "advert_one");
    }

    @Test
    public void oneFullVideo() throws Exception {
        assertPlayed(module::showFullVideo, "advert_one");
    }

    @Test
    public void oneInteraction() throws Exception {
        assertPlayed(module::showInteraction, "advert_one");
    }

    @Test
    public void oneSplashIsRemovedWhenFinished() throws Exception {
        assertPlayed(module::showSplashAdvert, "advert_one");
        // A plain Activity has no content view of its own, so zero children means no splash
        // container is left over the content.
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void sigRewardVideo() throws Exception {
        assertPlayed(module::showRewardVideo, "advert_sig");
    }

    @Test
    public void sigFullVideo() throws Exception {
        assertPlayed(module::showFullVideo, "advert_sig");
    }

    @Test
    public void sigSplashIsRemovedWhenClosed() throws Exception {
        assertPlayed(module::showSplashAdvert, "advert_sig");
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void emptyCodeIdRejectsWithTheSdksMessage() throws Exception {
        // Each vendor rejects with its own message. One reports the empty placement, while SIG
        // gives the name of its load-error callback.
        assertEquals("placement id is empty", show(module::showRewardVideo, "advert_one", "").rejection());
        assertEquals("onFullScreenVideoAdLoadError", show(module::showFullVideo, "advert_sig", "").rejection());
        assertEquals("placement id is empty", show(module::showSplashAdvert, "advert_one", "").rejection());
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void sdksStartWithTheAppsConfigIds() {
        List<String> starts = sdkStarts(() -> {
            show(module::showRewardVideo, "advert_one", "code-7");
            show(module::showRewardVideo, "advert_sig", "code-7");
            show(module::showFullVideo, "advert_sig", "code-7");
        });
        // Three shows yield one start per vendor, each with the id the test app's config supplies,
        // so repeated shows do not start a vendor again.
        assertEquals(List.of("AdBaseOne Init:your-oneway-app-id", "AdBaseSIG Init:your-sigmob-app-id"), starts);
    }

    @Test
    public void initResetStartsSigOnceWithANewIdAndGivesOneItsId() throws Exception {
        // As in an app whose config has no id for One.
        Field oneAppId = AdBaseOne.class.getDeclaredField("appId");
        oneAppId.setAccessible(true);
        oneAppId.set(null, null);
        List<String> starts = sdkStarts(() -> {
            // Neither this call, whose id is the one SIG already has, nor the next, whose id is
            // empty, appears in the expected starts.
            module.doInitReset(jsMap("cfg_advert_app_id_sig", "your-sigmob-app-id"));
            module.doInitReset(jsMap("cfg_advert_app_id_sig", ""));
            // This call gives One its new id without starting it, and starts SIG with sig-new.
            module.doInitReset(jsMap("cfg_advert_app_id_one", "one-new",
                    "cfg_advert_app_id_sig", "sig-new", "cfg_advert_app_id_sig_secret", "secret"));
            // A second new SIG id does not start SIG again, since the expected list holds only
            // sig-new.
            module.doInitReset(jsMap("cfg_advert_app_id_sig", "sig-newer", "cfg_advert_app_id_sig_secret", "secret"));
            // One starts only here, at its first show, with the id one-new.
            show(module::showRewardVideo, "advert_one", "code-7");
        });
        assertEquals(List.of("AdBaseSIG Init:sig-new", "AdBaseOne Init:one-new"), starts);
    }

    @Test
    public void promiseSettlesOnce() throws Exception {
        JsPromise promise = new JsPromise();
        AdvertBean advertBean = new AdvertBean("advert_one", jsMap("codeId", "code-7"), promise);
        advertBean.onError("first");
        // After the first error, both this close and the second error find the promise cleared and
        // do nothing. A second settle would throw from JsPromise.
        advertBean.onClose();
        advertBean.onError("second");
        assertEquals("first", promise.rejection());
    }

    /** The SDK starts that the ad bases log while the calls run. */
    private static List<String> sdkStarts(Runnable calls) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // autoflush is true, so every println reaches the buffer before the buffer is read.
        System.setOut(new PrintStream(buffer, true));
        try {
            calls.run();
        } finally {
            // Restored in finally, so a call that throws does not leave output captured for later
            // tests.
            System.setOut(out);
        }
        List<String> starts = new ArrayList<>();
        // Only trimmed lines containing " Init:" count, such as "AdBaseOne Init:one-new".
        for (String line : buffer.toString().split("\n")) if (line.contains(" Init:")) starts.add(line.trim());
        return starts;
    }
}

// Stand-in for the Sigmob ad SDK, an ad service that is not rebuilt here (see README).
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

/** Loads on creation and presents a plain ad in the container, which then closes. */
public class WindSplashAD {
    public WindSplashAD(Activity activity, ViewGroup container, WindSplashAdRequest request, WindSplashADListener listener) {
        // Every callback fires before the constructor returns, whereas the SDK fetches its ad over
        // the network and reports later.
        if (!WindAds.canLoad(request)) {
            listener.onSplashAdFailToPresent(WindAdError.ERROR_LOAD, request.getPlacementId());
            return;
        }
        View ad = new View(activity);
        ad.setBackgroundColor(Color.DKGRAY);
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onSplashAdSuccessPresentScreen();
        listener.onSplashClosed();
    }
}

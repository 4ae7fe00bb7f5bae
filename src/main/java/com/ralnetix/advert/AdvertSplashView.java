/*
 * Building the container needs NativeApiAdvert's current activity, because the container is
 * created for that activity and added to its content at once. It then sits in the view hierarchy
 * as GONE, taking no space, until show().
 */
package com.ralnetix.advert;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A full-screen container laid over the main activity's content, for a splash ad to draw into.
 * It stays hidden until show() and is taken away by dismiss().
 */
public class AdvertSplashView {
    private final FrameLayout container = new FrameLayout(NativeApiAdvert.getMainActivity());

    public AdvertSplashView() {
        container.setVisibility(View.GONE);
        NativeApiAdvert.getMainActivity().addContentView(container,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void show() {
        container.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        ((ViewGroup) container.getParent()).removeView(container);
    }
}

// Stand-in for the MoPub ad SDK, which no registry here serves: only the members this app calls,
// no network and no real ads.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Makes the view of a native ad from the renderer's own item layout. */
public abstract class MoPubAdRenderer {
    private final int layoutId;

    MoPubAdRenderer(int layoutId) {
        this.layoutId = layoutId;
    }

    View createAdView(Context context, ViewGroup parent) {
        // Nothing fills the inflated view here; MoPub's renderers bind the ad's content in
        // renderAdView.
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    /** Whether it renders MoPub's own static native ads, the only kind the stand-in serves. */
    abstract boolean supportsStaticAds();
}

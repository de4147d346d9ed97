// Stand-in for the MoPub ad SDK, which no registry here serves: only the members this app calls,
// no network and no real ads.
package com.mopub.nativeads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MoPubNative {
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private MoPubNativeNetworkListener listener;
    private final List<MoPubAdRenderer> renderers = new ArrayList<MoPubAdRenderer>();

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        renderers.add(renderer);
    }

    /** Serves one static ad at once, drawn by the first registered renderer that can draw it. */
    public void makeRequest(RequestParameters requestParameters) {
        // MoPub itself requests over the network and calls back later; here the callback runs
        // before makeRequest returns.
        for (MoPubAdRenderer renderer : renderers) {
            if (renderer.supportsStaticAds()) {
                listener.onNativeLoad(new NativeAd(renderer));
                return;
            }
        }
        listener.onNativeFail(NativeErrorCode.NATIVE_RENDERER_CONFIGURATION_ERROR);
    }

    /** Drops the listener, and with it the activity, and the renderers. */
    public void destroy() {
        listener = null;
        renderers.clear();
    }
}

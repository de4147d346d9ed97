// Stand-in for the MoPub ad SDK, which no registry here serves: only the members this app calls,
// no network and no real ads.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {
    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    private final MoPubAdRenderer renderer;
    private MoPubNativeEventListener eventListener;

    NativeAd(MoPubAdRenderer renderer) {
        this.renderer = renderer;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        eventListener = listener;
    }

    /** The view counts one impression when it first reaches a window, and a click on each tap. */
    View createAdView(Context context, ViewGroup parent) {
        View adView = renderer.createAdView(context, parent);
        // MoPub itself records an impression only after the view has been visible long enough;
        // here attaching to a window is enough.
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                if (eventListener != null) {
                    eventListener.onImpression(view);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventListener != null) {
                    eventListener.onClick(view);
                }
            }
        });
        return adView;
    }
}

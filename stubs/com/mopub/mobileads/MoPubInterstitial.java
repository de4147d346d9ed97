// Stand-in for the MoPub ad SDK, which no registry here serves: only the members this app calls,
// no network and no real ads.
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads at once: there is no ad to fetch. */
    public void load() {
        // MoPub itself fetches over the network and reports later, through onInterstitialLoaded or
        // onInterstitialFailed.
        ready = true;
        listener.onInterstitialLoaded(this);
    }

    public boolean isReady() {
        return ready;
    }

    /** Reports the ad as shown without opening an ad screen; a shown ad is used up. */
    public void show() {
        if (ready) {
            ready = false;
            listener.onInterstitialShown(this);
        }
    }

    /** Drops the listener, and with it the activity, and the ad. */
    public void destroy() {
        listener = null;
        ready = false;
    }
}

// Stand-in for the MoPub ad SDK, which no registry here serves: only the members this app calls,
// no network and no real ads.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdapterHelper {
    private final Context context;

    /**
     * Ignores start and interval, which MoPub uses to space ads.
     */
    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    /** The ad's own renderer makes the view; convertView and viewBinder are not used. */
    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd, ViewBinder viewBinder) {
        return nativeAd.createAdView(context, parent);
    }
}

// Stand-in for the MoPub ad SDK, which no registry here serves: only the members this app calls,
// no network and no real ads.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The banner slot. */
public class MoPubView extends FrameLayout {
    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; MoPub's banner loads this unit.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /** Fills the slot with a plain placeholder colour in place of a banner. */
    public void loadAd() {
        setBackgroundColor(Color.LTGRAY);
    }

    /** Lets go of the slot's content when its screen is destroyed. */
    public void destroy() {
        removeAllViews();
        setBackground(null);
    }
}

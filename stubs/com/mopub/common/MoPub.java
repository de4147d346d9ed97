// Stand-in for the MoPub ad SDK, which no registry here serves: only the members this app calls,
// no network and no real ads.
package com.mopub.common;

import android.content.Context;

public class MoPub {
    /** Nothing to set up without a network, so initialisation finishes at once. */
    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        // MoPub itself calls the listener later, once set up.
        listener.onInitializationFinished();
    }
}

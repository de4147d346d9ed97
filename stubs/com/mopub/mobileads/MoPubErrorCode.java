// Stand-in for the MoPub ad SDK, which no registry here serves: only the members this app calls,
// no network and no real ads.
package com.mopub.mobileads;

/** The stand-in never fails a load, so it has no error to report. */
public enum MoPubErrorCode {
}

// Stand-in for the MoPub SDK's MoPubInterstitial (no network): a load gives a blank ad at once.
package com.mopub.mobileads;

import android.app.Activity;
import android.util.Log;

public class MoPubInterstitial {
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void load() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (ready) {
            ready = false;
            // This only logs, whereas MoPub shows a full-screen ad.
            Log.i("MoPub", "interstitial shown");
        }
    }
}

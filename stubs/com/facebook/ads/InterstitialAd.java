// Stand-in for Meta Audience Network's InterstitialAd (no network): a load gives a blank ad at once.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            // This only logs, whereas Audience Network shows a full-screen ad.
            Log.i("FacebookAds", "interstitial shown");
        }
    }
}

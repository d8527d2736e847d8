// Stand-in for AppLovin MAX's MaxInterstitialAd (no network): a load gives a blank ad at once.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.util.Log;

public class MaxInterstitialAd {
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void loadAd() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (ready) {
            ready = false;
            // This only logs, whereas AppLovin shows a full-screen ad.
            Log.i("AppLovin", "interstitial shown");
        }
    }
}

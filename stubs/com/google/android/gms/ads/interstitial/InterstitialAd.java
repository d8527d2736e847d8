// Stand-in for the Google Mobile Ads SDK's InterstitialAd (no network): a load gives a blank ad at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Calls back synchronously inside load, whereas the SDK calls back later.
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        if (!shown) {
            shown = true;
            Log.i("AdMob", "interstitial shown");
        }
    }
}

// Stand-in for the Start.io SDK's StartAppAd (no network): showing an ad only logs it.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        // This only logs, whereas Start.io shows an ad.
        Log.i("StartApp", "interstitial shown");
    }
}

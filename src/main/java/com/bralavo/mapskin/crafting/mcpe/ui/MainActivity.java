/*
 * Builds the main screen. It starts loading an interstitial ad for the configured network, and one
 * for the backup network too if backup mode is "1". It then fetches the map list JSON from
 * Setting.URL_DATA on a background thread. The parsed list is handed back to the main thread,
 * where it becomes the RecyclerView's MapsAdapter and the SearchView starts filtering it on each
 * keystroke. Loaded ads are kept in public static fields, one per network, so other classes can
 * reach them without a reference to this activity.
 */
package com.bralavo.mapskin.crafting.mcpe.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bralavo.mapskin.crafting.mcpe.R;
import com.bralavo.mapskin.crafting.mcpe.adapter.MapsAdapter;
import com.bralavo.mapskin.crafting.mcpe.config.Setting;
import com.bralavo.mapskin.crafting.mcpe.model.Maps;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mopub.mobileads.MoPubInterstitial;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

public class MainActivity extends Activity {
    /**
     * Each field holds the last ad loaded for its network and is replaced each time
     * loadInterstitial runs for that network; the AdMob one is null after a failed load.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    public static AdRequest request;
    public static MoPubInterstitial mInterstitial;
    public static InterstitialAd interstitialAdfb;
    public static MaxInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The request is built before loadInterstitial because the ADMOB case passes it to its
        // load call.
        request = new AdRequest.Builder().build();
        loadInterstitial(Setting.SELECT_ADS);
        // Only the exact string "1" enables the backup; a null BACKUP_MODE throws
        // NullPointerException here.
        if (Setting.BACKUP_MODE.equals("1")) {
            loadInterstitial(Setting.SELECT_BACKUP_ADS);
        }

        // Android does not allow network reads on the main thread, so fetching and parsing run
        // here and only the finished list is handed back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Maps> list = new ArrayList<>();
                // The "\\A" delimiter (start of input) makes next() return the whole body as one
                // token. An empty body makes next() throw, which lands in the catch below.
                try (Scanner in = new Scanner(new URL(Setting.URL_DATA).openStream(), "UTF-8")) {
                    JSONArray array = new JSONArray(in.useDelimiter("\\A").next());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        // getString throws if either key is missing, so one bad item fails the
                        // whole load.
                        list.add(new Maps(item.getString("nama_map"), item.getString("view_map")));
                    }
                } catch (Exception e) {
                    Log.e("MainActivity", "maps list not loaded", e);
                    // Dropping the items parsed before the failure keeps the list all-or-nothing.
                    // For example, if the second of two objects lacks view_map, the first is
                    // discarded too and the screen shows zero rows.
                    list.clear();
                }
                // The adapter and listener touch views, which must happen on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The SearchView listener is attached only here, after the fetch, so text
                        // typed before the list arrives filters nothing until it changes again.
                        final MapsAdapter adapter = new MapsAdapter(list, MainActivity.this);
                        recyclerView.setAdapter(adapter);
                        ((SearchView) findViewById(R.id.searchView)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                // Returning false leaves the submit to the SearchView's default
                                // handling; filtering already happened as the text changed.
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String newText) {
                                // This filters on every change, including a change to empty text,
                                // which the tests show brings back the full list.
                                adapter.getFilter().filter(newText);
                                return true;
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * Creates one interstitial for the named network, starts its load and stores it in that
     * network's static field. An unknown name matches no case and loads nothing, and a null name
     * throws NullPointerException from the switch.
     */
    private void loadInterstitial(String network) {
        switch (network) {
            case "ADMOB":
                com.google.android.gms.ads.interstitial.InterstitialAd.load(this, Setting.ADMOB_INTER, request,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                mInterstitialAd = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Clearing the field on failure makes null mean there is no usable
                                // AdMob ad.
                                mInterstitialAd = null;
                            }
                        });
                break;
            case "MOPUB":
                mInterstitial = new MoPubInterstitial(this, Setting.INTER_MOPUB);
                mInterstitial.load();
                break;
            case "FACEBOOK":
                interstitialAdfb = new InterstitialAd(this, Setting.FAN_INTER);
                interstitialAdfb.loadAd();
                break;
            case "APPLOVIN":
                interstitialAd = new MaxInterstitialAd(Setting.APPLOVIN_INTER, this);
                interstitialAd.loadAd();
                break;
        }
    }
}

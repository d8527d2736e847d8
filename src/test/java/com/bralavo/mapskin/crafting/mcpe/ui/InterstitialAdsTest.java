/*
 * Checks under Robolectric how taps on a map row lead to interstitials. Each shown ad is detected
 * by the "interstitial shown" message that the ad classes log under their own tag, and
 * Setting.counter is checked after the ad.
 */
package com.bralavo.mapskin.crafting.mcpe.ui;

import static org.junit.Assert.assertEquals;

import com.bralavo.mapskin.crafting.mcpe.config.Setting;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {
    @Rule
    public AppHost app = new AppHost();

    @Before
    public void setUp() {
        // The Setting fields are static and each test changes some of them, so they are reset
        // before every test. ADMOB as primary, with MOPUB as an unused backup, is the baseline.
        Setting.SELECT_ADS = "ADMOB";
        Setting.SELECT_BACKUP_ADS = "MOPUB";
        Setting.BACKUP_MODE = "0";
        Setting.INTERVAL = 5;
        Setting.counter = 0;
    }

    @Test
    public void sixthTapShowsTheSelectedNetworksAdAndResetsTheCounter() throws Exception {
        // With INTERVAL 5, five taps show nothing, and the sixth shows one ad and sets the counter
        // back to 0.
        Setting.SELECT_ADS = "FACEBOOK";
        MainActivity activity = AppHost.launch();

        tap(activity, 5);
        assertEquals(List.of(), shownAds());
        tap(activity, 1);
        assertEquals(List.of("FacebookAds"), shownAds());
        assertEquals(0, Setting.counter);
    }

    @Test
    public void backupModeShowsAdmobAndTheBackupNetworksAd() throws Exception {
        Setting.BACKUP_MODE = "1";
        // Backup mode also loads the backup network, so six taps show the AdMob ad from setUp and
        // then AppLovin's, in that order.
        Setting.SELECT_BACKUP_ADS = "APPLOVIN";
        MainActivity activity = AppHost.launch();

        tap(activity, 6);
        assertEquals(List.of("AdMob", "AppLovin"), shownAds());
    }

    @Test
    public void unknownNetworkShowsNoAdButResetsTheCounter() throws Exception {
        // NONE matches no network in loadInterstitial, so nothing is loaded or shown, yet the
        // sixth tap still resets the counter.
        Setting.SELECT_ADS = "NONE";
        MainActivity activity = AppHost.launch();

        tap(activity, 6);
        assertEquals(List.of(), shownAds());
        assertEquals(0, Setting.counter);
    }

    private static void tap(MainActivity activity, int times) {
        for (int i = 0; i < times; i++) {
            // This always taps the first row; rows() runs pending main-looper work before each
            // tap.
            AppHost.rows(activity).getChildAt(0).performClick();
        }
    }

    private static List<String> shownAds() {
        List<String> tags = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // ShadowLog keeps the log lines for the whole test, so the list grows with every shown
            // ad, in order.
            if (item.msg.equals("interstitial shown")) {
                tags.add(item.tag);
            }
        }
        return tags;
    }
}

/*
 * Holds app-wide settings as public static, non-final fields, so any class can read or change them
 * while the app runs. On/off switches are the strings "1" and "0", and ad networks are picked by
 * name strings matched in MapsAdapter's switch.
 */
package com.bralavo.mapskin.crafting.mcpe.config;

public class Setting {
    public static String URL_DATA = "https://content-host.example/content-host.example/pancarbaru.json";
    public static String LINK_REDIRECT = "https://play.google.com/store/apps/";
    public static String ON_OFF_ADS = "1";
    public static String ON_OF_MOD = "1";
    public static String VISIBLE_GONE_MAPS = "1";
    public static String VISIBLE_GONE_SKIN = "1";
    public static String VISIBLE_GONE_ADDON = "1";
    /**
     * Must equal one of ADMOB, MOPUB, FACEBOOK, APPLOVIN or STARTAPP in MapsAdapter's click
     * handler, or no interstitial is shown.
     */
    public static String SELECT_ADS = "ADMOB";
    public static String SELECT_BACKUP_ADS = "MOPUB";
    /**
     * Only the exact string "1" makes MapsAdapter also run the backup network after AdMob.
     */
    public static String BACKUP_MODE = "0";
    /**
     * Counts clicks since the last ad attempt and is shared by all adapters; MapsAdapter resets it
     * to 0 once it reaches INTERVAL.
     */
    public static int counter = 0;
    public static int INTERVAL = 5;
    public static boolean TESTMODE_FAN = false;

    public static String STATUS_APP="0";


    public static  String FAN_BANNER="YOUR_PLACEMENT_ID";
    public static  String FAN_NATIVE="YOUR_PLACEMENT_ID";
    public static  String FAN_INTER="YOUR_PLACEMENT_ID";

    public static String ADMOB_BANNER="YOUR_ADMOB_BANNER_ID";
    public static String ADMOB_NATIVE="YOUR_ADMOB_NATIVE_ID";

    public static String ADMOB_INTER="YOUR_ADMOB_INTER_ID";
    public static String ADMOB_OPEN_ADS="YOUR_ADMOB_OPEN_ADS_ID";

    public static String APPLOVIN_INTER="YOUR_APPLOVIN_INTER_ID";
    public static String APPLOVIN_BANNER="YOUR_APPLOVIN_BANNER_ID";

    public static  String INTER_MOPUB="YOUR_MOPUB_INTER_ID";
    public static  String MREC_MOPUB="YOUR_MOPUB_MREC_ID";
    public static  String BANNER_MOPUB="YOUR_MOPUB_BANNER_ID";

    public static String STARTAPPID="12345678";


}

/*
 * Runs the app once from a main method. main drives the nested App class through JUnitCore, prints
 * each failure's stack trace and exits with 0 on success or 1 otherwise. App serves the
 * stubs/contenthost folder, points Setting.URL_DATA at its pancarbaru.json, waits for the main
 * screen to load and prints each listed title.
 */
package com.bralavo.mapskin.crafting.mcpe.ui;

import com.bralavo.mapskin.crafting.mcpe.config.Setting;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import contenthost.ContentHost;

/** Starts the app under Robolectric, its host here, with the content host's stand-in, and prints the rows it shows. */
public class Launcher {

    public static void main(String[] args) {
        // JUnitCore is used so that App runs under RobolectricTestRunner, which sets up the
        // Android environment the activity needs.
        Result result = JUnitCore.runClasses(App.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class App {
        @Test
        public void start() throws Exception {
            ContentHost host = new ContentHost(Paths.get("stubs/contenthost"));
            Setting.URL_DATA = host.base + "pancarbaru.json";
            MainActivity activity = AppHost.launch();
            // The server is stopped once launch returns; the titles below are read from views
            // already built.
            host.stop();
            System.out.println("Maps on the main screen:");
            for (String title : AppHost.titles(activity)) {
                System.out.println("  " + title);
            }
        }
    }
}

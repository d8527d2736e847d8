/*
 * A JUnit TemporaryFolder rule. Before each test it fills a fresh folder with two images and a
 * maps.json whose view_map entries point back at the server, serves that folder with ContentHost
 * and points Setting.URL_DATA at the JSON. After each test it stops the server before the folder
 * is deleted. Its static helpers start MainActivity under Robolectric and read the rows it shows,
 * first running pending main-looper work.
 */
package com.bralavo.mapskin.crafting.mcpe.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.mapskin.crafting.mcpe.R;
import com.bralavo.mapskin.crafting.mcpe.config.Setting;
import com.squareup.picasso.PicassoProvider;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import contenthost.ContentHost;

/** Does the host's part for the tests and the start; as a rule, it serves a list of two maps that it writes. */
class AppHost extends TemporaryFolder {
    private ContentHost host;

    @Override
    protected void before() throws Throwable {
        super.before();
        Path folder = getRoot().toPath();
        // These paths are relative to the working directory, so the copy fails unless the tests
        // run where stubs/ can be found.
        Files.copy(Paths.get("stubs/contenthost/sky_castle.png"), folder.resolve("a.png"));
        Files.copy(Paths.get("stubs/contenthost/desert_temple.png"), folder.resolve("b.png"));
        Files.write(folder.resolve("maps.json"), ("[{\"nama_map\": \"Sky Castle\", \"view_map\": \"{base}a.png\"},"
                + " {\"nama_map\": \"Desert Temple\", \"view_map\": \"{base}b.png\"}]").getBytes());
        host = new ContentHost(folder);
        // This is set after the server starts because the port, and so the address, is only known
        // then; each test gets a new folder and port.
        Setting.URL_DATA = host.base + "maps.json";
    }

    @Override
    protected void after() {
        // The server is stopped before super.after() deletes the folder it serves.
        host.stop();
        super.after();
    }

    /** Starts MainActivity and waits until every map of the list has a row with its image. */
    static MainActivity launch() throws InterruptedException {
        // Picasso.get() takes its context from this provider, so the provider is set up before the
        // activity loads any images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Each round sleeps 50 ms of real time so the fetch thread and the image downloads can
        // progress, then runs up to 250 ms of queued main-looper work such as the runOnUiThread
        // post. After 100 rounds, about 5 s of sleeping, it returns anyway and the test's asserts
        // decide.
        for (int i = 0; i < 100 && !loaded(list); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        return activity;
    }

    private static boolean loaded(RecyclerView list) {
        // With a failed fetch the adapter has zero items and zero children, so this check passes
        // at once and launch returns.
        if (list.getAdapter() == null || list.getChildCount() != list.getAdapter().getItemCount()) {
            return false;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ImageView) list.getChildAt(i).findViewById(R.id.imageView)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    static RecyclerView rows(MainActivity activity) {
        // Runs pending main-thread work, such as the results of a search filter, before the rows
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.recyclerView);
    }

    static List<String> titles(MainActivity activity) {
        RecyclerView rows = rows(activity);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only rows laid out as children are read, not every item of the adapter.
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.username)).getText().toString());
        }
        return titles;
    }
}

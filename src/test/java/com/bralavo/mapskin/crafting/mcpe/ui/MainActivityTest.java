/*
 * Tests the main screen end to end against the AppHost server. The two served maps appear with
 * their images, an unreachable list URL leaves an empty adapter, search filters the rows and an
 * empty query restores them, and a tapped row opens the detail screen for that row of the filtered
 * list.
 */
package com.bralavo.mapskin.crafting.mcpe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.mapskin.crafting.mcpe.R;
import com.bralavo.mapskin.crafting.mcpe.config.Setting;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public AppHost app = new AppHost();

    @Test
    public void listsEachMapWithItsImageFromTheServer() throws Exception {
        MainActivity activity = AppHost.launch();

        assertEquals(Arrays.asList("Sky Castle", "Desert Temple"), AppHost.titles(activity));
        RecyclerView rows = AppHost.rows(activity);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // A non-null drawable shows that the row's image URL from the JSON was fetched from
            // the server.
            assertNotNull(((ImageView) rows.getChildAt(i).findViewById(R.id.imageView)).getDrawable());
        }
    }

    @Test
    public void unreachableListLeavesNoRows() throws Exception {
        // Binding port 0 gets a free port. Closing the socket leaves nothing listening there, so
        // the fetch is refused and the catch clears the list.
        try (ServerSocket closed = new ServerSocket(0)) {
            // This replaces the URL the AppHost rule set before the test.
            Setting.URL_DATA = "http://127.0.0.1:" + closed.getLocalPort() + "/maps.json";
        }
        MainActivity activity = AppHost.launch();

        // The adapter exists but holds no items, so the failure ends in an empty list rather than
        // a crash.
        assertEquals(0, AppHost.rows(activity).getAdapter().getItemCount());
        assertEquals(Collections.emptyList(), AppHost.titles(activity));
    }

    @Test
    public void searchKeepsMatchingRowsAndEmptyQueryRestoresAll() throws Exception {
        MainActivity activity = AppHost.launch();
        SearchView search = activity.findViewById(R.id.searchView);

        // Passing false only changes the text; the listener's onQueryTextChange filters without
        // any submit.
        search.setQuery("castle", false);
        assertEquals(Collections.singletonList("Sky Castle"), AppHost.titles(activity));
        // Titles are lowercased but the query is matched as given.
        search.setQuery("Castle", false);
        assertEquals(Collections.emptyList(), AppHost.titles(activity));
        search.setQuery("", false);
        assertEquals(Arrays.asList("Sky Castle", "Desert Temple"), AppHost.titles(activity));
    }

    @Test
    public void rowTapOpensThatMapOfTheFilteredList() throws Exception {
        MainActivity activity = AppHost.launch();

        // Unfiltered, row 1 is the second map, Desert Temple.
        assertEquals("Desert Temple", openRow(activity, 1));
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("desert", false);
        // After filtering, Desert Temple is row 0 and the detail screen still shows it, so the
        // position indexes the filtered list.
        assertEquals("Desert Temple", openRow(activity, 0));
    }

    private static String openRow(MainActivity activity, int row) {
        AppHost.rows(activity).getChildAt(row).performClick();
        // Robolectric records the intent instead of starting the activity, so the test builds the
        // detail screen from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        DetailMapsActivity detail = Robolectric.buildActivity(DetailMapsActivity.class, intent).setup().get();
        return ((TextView) detail.findViewById(R.id.title)).getText().toString();
    }
}

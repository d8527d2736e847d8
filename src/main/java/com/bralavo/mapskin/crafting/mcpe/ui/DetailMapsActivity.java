/*
 * Shows one map's name and preview image. The map is picked by the "position" extra from the
 * static list MapsAdapter.mFilteredList, so that list must already be set in the same process
 * before this screen opens.
 */
package com.bralavo.mapskin.crafting.mcpe.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralavo.mapskin.crafting.mcpe.R;
import com.bralavo.mapskin.crafting.mcpe.adapter.MapsAdapter;
import com.bralavo.mapskin.crafting.mcpe.model.Maps;
import com.squareup.picasso.Picasso;

public class DetailMapsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_maps);
        // A missing extra gives position 0. A position past the end of the list throws
        // IndexOutOfBoundsException, e.g. position 2 when a search has left one row. The index is
        // into the list as filtered when the row was tapped, which the tests check.
        Maps data = MapsAdapter.mFilteredList.get(getIntent().getIntExtra("position", 0));
        ((TextView) findViewById(R.id.title)).setText(data.getNama_map());
        // Picasso fetches the image asynchronously, so the ImageView may still be empty when
        // onCreate returns.
        Picasso.get().load(data.getView_map()).into((ImageView) findViewById(R.id.image));
    }
}

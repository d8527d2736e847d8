/*
 * Backs a RecyclerView of maps, where each row shows an image and a name. It also offers a text
 * filter over the names and a click handler that opens the detail screen and, every so many
 * clicks, tries to show an interstitial ad. The full list and the shown list are static fields, so
 * every instance shares them and other classes can read them. The constructor sets both fields to
 * the same list, and the filter later swaps only the shown one. Ad choice and pacing come from
 * Setting's static values, while the ad objects used are the static ones held by MainActivity.
 */
package com.bralavo.mapskin.crafting.mcpe.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.mapskin.crafting.mcpe.R;
import com.bralavo.mapskin.crafting.mcpe.config.Setting;
import com.bralavo.mapskin.crafting.mcpe.model.Maps;
import com.bralavo.mapskin.crafting.mcpe.ui.DetailMapsActivity;
import com.bralavo.mapskin.crafting.mcpe.ui.MainActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mopub.mobileads.MoPubInterstitial;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;

public class MapsAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The list that rows are drawn from; after filtering it is either webLists itself or a new
     * list holding a subset of it.
     */
    public static ArrayList<Maps> mFilteredList;
    /**
     * The unfiltered list; each filter pass searches all of it.
     */
    public static ArrayList<Maps> webLists;
    private InterstitialAd interstitialAdfb;
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    public static MoPubInterstitial mInterstitial;

    /**
     * Both statics get the same list reference, so until a filter runs the shown and full lists
     * are one object; building a second adapter replaces them for the first adapter too.
     */
    public MapsAdapter(ArrayList<Maps> mapsArrayList, Context context) {
        MapsAdapter.webLists = mapsArrayList;
        MapsAdapter.mFilteredList = mapsArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params from map_list apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.map_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {

        // The adapter is declared with the base holder type, so the cast is guarded; only holders
        // made by onCreateViewHolder carry these views.
        if (viewHolder instanceof ViewHolder) {
            Maps data = mFilteredList.get(position);
            ((ViewHolder) viewHolder).mapName.setText(data.getNama_map());
            // Picasso fetches the image from the map's view URL in the background and sets it on
            // the row when it arrives.
            Picasso.get().load(data.getView_map()).into(((ViewHolder) viewHolder).mapImage);
            ((ViewHolder) viewHolder).linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen is started first, so a shown ad appears on top of it; the
                    // extra is the position captured when this row was bound, an index into the
                    // shown list at that time.
                    Intent intent = new Intent(context, DetailMapsActivity.class);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                    // With INTERVAL 5 and counter starting at 0, clicks one to five raise counter
                    // to 5, and the sixth click tries an ad and resets it, so an attempt comes
                    // every sixth click; the counter lives in Setting and is shared by every
                    // adapter.
                    if (Setting.counter >= Setting.INTERVAL) {
                        switch (Setting.SELECT_ADS) {
                            case "ADMOB":
                                if (MainActivity.mInterstitialAd != null) {
                                    // show needs an Activity, so context must be one or this cast
                                    // throws ClassCastException; a new load starts right after
                                    // show so a fresh ad can be ready for a later turn.
                                    MainActivity.mInterstitialAd.show((Activity) context);
                                    com.google.android.gms.ads.interstitial.InterstitialAd.load(context, Setting.ADMOB_INTER, MainActivity.request,
                                            new InterstitialAdLoadCallback() {
                                                @Override
                                                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                                    // The mInterstitialAd reference will be null until
                                                    // an ad is loaded.
                                                    MainActivity.mInterstitialAd = interstitialAd;
                                                    Log.i("ContentValues", "onAdLoaded");
                                                }

                                                @Override
                                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                                    // Clearing the field on failure makes the next turn
                                                    // take the load-only branch below instead of
                                                    // showing.
                                                    MainActivity.mInterstitialAd = null;
                                                }
                                            });
                                } else {
                                    // No ad is ready, so only a load starts and nothing is shown
                                    // this turn, yet counter is still reset below, so the next
                                    // attempt comes a full interval later.
                                    com.google.android.gms.ads.interstitial.InterstitialAd.load(context, Setting.ADMOB_INTER, MainActivity.request,
                                            new InterstitialAdLoadCallback() {
                                                @Override
                                                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                                                    // The mInterstitialAd reference will be null until
                                                    // an ad is loaded.
                                                    MainActivity.mInterstitialAd = interstitialAd;
                                                    Log.i("ContentValues", "onAdLoaded");
                                                }

                                                @Override
                                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                                    MainActivity.mInterstitialAd = null;
                                                }
                                            });
                                }
                                // With backup mode "1", the backup network's case also runs on the
                                // same click, whether or not the AdMob ad was just shown.
                                if (Setting.BACKUP_MODE.equals("1")) {
                                    switch (Setting.SELECT_BACKUP_ADS) {
                                        case "MOPUB":
                                            // A ready MoPub ad is shown and a replacement load
                                            // starts at once; if none is ready, only a load is
                                            // requested for a later turn.
                                            if (MainActivity.mInterstitial.isReady()) {


                                                MainActivity.mInterstitial.show();
                                                MainActivity.mInterstitial.load();
                                            } else {
                                                MainActivity.mInterstitial.load();

                                            }

                                            break;
                                        case "FACEBOOK":
                                            // The ad is shown only when the Facebook object exists
                                            // and has finished loading; otherwise a load is
                                            // requested.
                                            if (MainActivity.interstitialAdfb != null && MainActivity.interstitialAdfb.isAdLoaded()) {
                                                MainActivity.interstitialAdfb.show();

                                            } else {
                                                MainActivity.interstitialAdfb.loadAd();
                                            }
                                            break;
                                        case "APPLOVIN":
                                            if (MainActivity.interstitialAd.isReady()) {
                                                MainActivity.interstitialAd.showAd();

                                            } else {
                                                MainActivity.interstitialAd.loadAd();
                                            }
                                            break;

                                        case "STARTAPP":
                                            // StartApp is shown with no readiness check in this
                                            // code.
                                            StartAppAd.showAd(context);
                                            break;
                                    }
                                }

                                break;
                            // When a network other than AdMob is the primary choice, the same
                            // show-or-load steps run, and no backup network is tried.
                            case "MOPUB":
                                if (MainActivity.mInterstitial.isReady()) {


                                    MainActivity.mInterstitial.show();
                                    MainActivity.mInterstitial.load();
                                } else {
                                    MainActivity.mInterstitial.load();

                                }
                                break;
                            case "FACEBOOK":
                                if (MainActivity.interstitialAdfb != null && MainActivity.interstitialAdfb.isAdLoaded()) {
                                    MainActivity.interstitialAdfb.show();

                                } else {
                                    MainActivity.interstitialAdfb.loadAd();
                                }
                                break;
                            case "APPLOVIN":
                                if (MainActivity.interstitialAd.isReady()) {
                                    MainActivity.interstitialAd.showAd();

                                } else {
                                    MainActivity.interstitialAd.loadAd();
                                }
                                break;

                            case "STARTAPP":
                                StartAppAd.showAd(context);
                                break;
                        }
                        // The reset happens after any primary choice, including a value matching
                        // no case, in which nothing is shown.
                        Setting.counter = 0;
                    } else {
                        Setting.counter++;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so the row count follows the latest filter result.
        return mFilteredList.size();
    }

    /**
     * Each call builds a new Filter; running it with filter(query) replaces the shown list with
     * the result.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Android runs performFiltering on a worker thread, so this step only reads
                // webLists and builds a new list, leaving the shown list alone.
                String charString = constraint.toString();
                FilterResults filterResults = new FilterResults();
                // An empty query returns the full list itself, not a copy, which restores every
                // row.
                if (charString.isEmpty()) {
                    filterResults.values = webLists;

                } else {
                    ArrayList<Maps> filteredList = new ArrayList<>();
                    // Always search the full list so a shorter query can widen the results again
                    for (Maps data : webLists) {

                        // Only the name is lowercased before the substring test: the query "city"
                        // matches a map named "Big City" because "big city" contains "city".
                        if (data.getNama_map().toLowerCase().contains(charString)) {
                            filteredList.add(data);
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The static is set only here, on the main thread, right before the view is refreshed.
                mFilteredList = (ArrayList<Maps>) results.values;

                // Rebinds every row, since the new list may differ in size and order from the old
                // one.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds one row's views, looked up once per inflated row so that binding avoids repeated
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mapName;
        public ImageView mapImage;
        public LinearLayout linearLayout;

        public ViewHolder(View mView) {
            super(mView);
            // The name text view uses the id username from map_list.
            mapName = mView.findViewById(R.id.username);
            mapImage = mView.findViewById(R.id.imageView);
            linearLayout = mView.findViewById(R.id.linearLayout);
        }
    }

}

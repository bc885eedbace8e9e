/*
 * Home screen with six channel tiles, a search box and a banner ad. Tapping a tile writes that
 * tile's YouTube channel id into the static ids.id and opens Splash, so later screens act on the
 * last tapped channel. Submitting a search clears the shared search lists and opens SearchActivity
 * with the query. The ad view is paused, resumed and destroyed along with the activity.
 */
package com.ixderix.SeithigalTV;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    private AdView mAdView;
    private LinearLayout linearITN,linearDerana,linearSirasa,linearHiru,linearSwarna,linearRupavahini;

    /**
     * The ad view follows the activity lifecycle: it is paused before the activity pauses, resumed
     * after it resumes, and destroyed before it is destroyed.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The search item's action view must be a support SearchView for this cast to succeed.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Both lists are emptied so results from an earlier query are not shown;
                // SearchActivity hands off to WebSearch when idSearchArr is still empty.
                ArraysData.idSearchArr.clear();
                ArraysData.titleSearchVideosArr.clear();
                startActivity(new Intent(MainActivity.this, SearchActivity.class).putExtra("query", query));
                // Returning true marks the submit as handled.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView's default handling, so no search
                // runs until submit.
                return false;
            }
        });
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        mAdView = findViewById(R.id.adViewMain);

        linearITN = findViewById(R.id.linearITN);
        linearRupavahini = findViewById(R.id.linearRupavahini);

        linearRupavahini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile listener follows the same pattern: it stores the channel id in ids.id
                // and then opens Splash. The id must be set before the start so the next screen
                // reads the new value.
                ids.id = "UCT83ymyAGm7Gnk_4ifxjxIA";
                startActivity(new Intent(MainActivity.this,Splash.class));
            }
        });

        linearITN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ids.id = "UCQTcNhAZidy1i9wwmdgf2Lw";
                startActivity(new Intent(MainActivity.this,Splash.class));
            }
        });

        // Registering a test device makes ad requests from that device receive test ads instead of
        // live ones.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mAdView.loadAd(adRequest);

        linearSirasa = findViewById(R.id.linearSirasa);
        linearSirasa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ids.id = "UCn0XmAUFv6d2tofMFEesSNw";
                startActivity(new Intent(MainActivity.this,Splash.class));
            }
        });

        linearHiru = findViewById(R.id.linearHiru);
        linearDerana = findViewById(R.id.linearDerana);
        linearSwarna = findViewById(R.id.linearSwarna);

        linearSwarna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ids.id = "UCAH7R88V7gz7RqJv78nNOzg";
                startActivity(new Intent(MainActivity.this,Splash.class));
            }
        });

        linearDerana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ids.id = "UCRDDfbYPHX_GUJ4lcQYTc8A";
                startActivity(new Intent(MainActivity.this,Splash.class));
            }
        });

        linearHiru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ids.id = "UCOtYyt7W5PmPnwQjWWF_Z-Q";
                startActivity(new Intent(MainActivity.this,Splash.class));
            }
        });

    }
}

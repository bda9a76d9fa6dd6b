package com.developer.apphub.findplacesarroundme;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Each level gets a fresh interstitial. A failed or missing ad never blocks progress, because
 * showAdThenAdvance advances directly instead.
 */
public class AdActivity extends AppCompatActivity {

    private InterstitialAd interstitialAd;

    private TextView levelText;

    private int level;

    Button nextLevelButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);

        // Create the next level button, which tries to show an interstitial when clicked.
        nextLevelButton = (Button) findViewById(R.id.next_level_button);
        // Disabled before the first load starts. loadAd disables it again on every reload, so it
        // starts each level disabled.
        nextLevelButton.setEnabled(false);
        nextLevelButton.setOnClickListener(new AdActivityClickListener(AdActivity.this));

        // Create the text view to show the level number.
        levelText = (TextView) findViewById(R.id.level);
        // Starts at 1. advanceLevel pre-increments, so the first advance shows "Level 2".
        level = 1;

        // Create the interstitial.
        interstitialAd = createInterstitialAd();
        loadAd();

        // Toasts the test ad message on the screen.
        Toast.makeText(this,
                "Test ads are being shown. To show live ads, replace the ad unit ID in res/values/strings.xml with your own ad unit ID.",
                Toast.LENGTH_LONG).show();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ad, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates a new interstitial and sets the appropriate ad unit id and AdListener.
     *
     * @return the new interstitial ad.
     */
    private InterstitialAd createInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdActivityAdListener(AdActivity.this));
        return interstitialAd;
    }

    /**
     * When the check fails or no interstitial exists, the level advances here with a toast. In the
     * show branch the level is not advanced by this method.
     */
    final void showAdThenAdvance() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // Could not show ad for some reason -- move on.
            Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();
            advanceLevel();
        }
    }

    /**
     * Loads a new ad request.
     */
    private void loadAd() {
        nextLevelButton.setEnabled(false);

        AdRequest adRequest =
                new AdRequest.Builder()
                        .setRequestAgent("android_studio:ad_template")
                        .build();

        interstitialAd.loadAd(adRequest);
    }

    /**
     * Advances the level and refreshes the display and reloads the ad.
     */
    final void advanceLevel() {
        // Pre-increment: with level 1 this sets level to 2 and shows "Level 2".
        levelText.setText("Level " + (++level));
        // A new instance per level replaces the old one rather than loading the same object again.
        interstitialAd = createInterstitialAd();
        loadAd();
    }


}

/*
 * Home screen that lists three fixed mods in a one-column grid. When the remote config enables
 * monetization, it loads banners and interstitials with in-order network fallback. Tapping a mod
 * records its position and tries to show the current interstitial. Closing the interstitial
 * reloads from the first network and opens ItemActivity for the recorded mod. With no interstitial
 * list, or once every network has failed, the tap opens ItemActivity at once. networkNames,
 * networkIndex and selectedIndex are shared with MainItemClickListener.
 */
package com.norsalix.mon.mod;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norsalix.mon.mod.adapter.ModAdapter;
import com.norsalix.mon.mod.ads.AdCallback;
import com.norsalix.mon.mod.ads.AdProvider;
import com.norsalix.mon.mod.model.Mod;
import com.norsalix.mon.mod.providers.AdMobProvider;
import com.norsalix.mon.mod.providers.AppnextProvider;
import com.norsalix.mon.mod.providers.FacebookProvider;
import com.norsalix.mon.mod.providers.StartAppProvider;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements AdCallback {

    private RelativeLayout adContainer;

    private String[] bannerNames;
    private String[] bannerIds;
    /**
     * Read by MainItemClickListener. It stays null when monetization is off or the interstitial
     * config is empty, and then taps open the item screen directly.
     */
    String[] networkNames;
    private String[] networkIds;
    /**
     * Index into networkNames and networkIds of the interstitial being tried.
     */
    int networkIndex = 0;
    private int bannerIndex = 0;
    private AdProvider adProvider;
    /**
     * Adapter position of the last tapped mod. openItemScreen may read it only after an
     * interstitial closes, so it must still index into mods then.
     */
    int selectedIndex;
    /**
     * Built once by populateMods before the adapter is created; openItemScreen indexes into it.
     */
    private List<Mod> mods = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before the adapter is built, because ModAdapter receives the mods list here.
        populateMods();
        adContainer = findViewById(R.id.relativeLayoutAd);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // A single column makes the grid behave as a vertical list.
        int numberOfColumns = 1;
        recyclerView.setLayoutManager(new GridLayoutManager(this, numberOfColumns));
        ModAdapter adapter = new ModAdapter(mods);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new MainItemClickListener(this));
        // config is only set by the splash screen's fetch, so it is null-checked before any ad
        // work.
        if (SplashActivity.config != null && SplashActivity.config.getActiveMonetization()) {
            loadInterstitials();
            loadBanners();
        }
    }

    private void populateMods() {
        // The null check means a second call leaves the existing list in place.
        if (mods == null) {
            mods = new ArrayList<>();
            mods.add(new Mod("PIXELMON STADIUM MAP", R.drawable.mod, getResources().getString(R.string.description_1), "MAPA"));
            mods.add(new Mod("MOD PIXELMON", R.drawable.mod2, getResources().getString(R.string.description_2), "BLOCKLAUNCHER"));
            mods.add(new Mod("MOD POKECRAFT", R.drawable.mod3, getResources().getString(R.string.description_3), "BLOCKLAUNCHER"));
        }
    }

    private void loadBanners() {
        bannerIndex = 0;
        if (SplashActivity.config.getBannersNetwork() != null && !SplashActivity.config.getBannersNetwork().equals("") && SplashActivity.config.getBannersIds() != null && !SplashActivity.config.getBannersIds().equals("")) {
            bannerNames = SplashActivity.config.getBannersNetwork().split(",");
            bannerIds = SplashActivity.config.getBannersIds().split(",");

            // A comma-only banner string splits to an empty array, so index 0 throws; this is
            // logged and no banner is shown.
            try {
                showAdView(bannerNames[0], bannerIds[0]);
            } catch (ArrayIndexOutOfBoundsException error) {
                error.printStackTrace();
            }

        }
    }

    /**
     * onAdClosed also calls this to prepare a fresh interstitial for the next tap. networkIndex is
     * reset here, so fallback after a reload starts again from the first network.
     */
    private void loadInterstitials() {
        networkIndex = 0;
        if (SplashActivity.config != null && SplashActivity.config.getActiveMonetization()) {
            if (SplashActivity.config.getInterstitialsNetwork() != null && !SplashActivity.config.getInterstitialsNetwork().equals("") && SplashActivity.config.getInterstitialsIds() != null && !SplashActivity.config.getInterstitialsIds().equals("")) {
                networkNames = SplashActivity.config.getInterstitialsNetwork().split(",");
                networkIds = SplashActivity.config.getInterstitialsIds().split(",");

                try {
                    // A comma-only interstitial string leaves networkNames as an empty array.
                    // Index 0 then throws and is logged, and later taps open the item screen
                    // through the listener's catch.
                    initAdProvider(networkNames[0], networkIds[0]);
                } catch (ArrayIndexOutOfBoundsException error) {
                    error.printStackTrace();
                }
            }
        } else
            openItemScreen();
    }

    @Override
    public void onBannerFailed() {
        try {
            // The pre-increment moves to the next pair before reading. Example: names "a,b" with
            // ids "x" gives a second read of bannerIds[1], which throws and ends banner fallback.
            showAdView(bannerNames[++bannerIndex], bannerIds[bannerIndex]);
        } catch (ArrayIndexOutOfBoundsException error) {
            error.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onInterstitialFailed() {
        try {
            ++networkIndex;
            // When the list runs out, the next tap goes straight to the item screen.
            initAdProvider(networkNames[networkIndex], networkIds[networkIndex]);
        } catch (ArrayIndexOutOfBoundsException error) {
            error.printStackTrace();
        }
    }

    @Override
    public void onAdClosed() {
        // This activity is not finished on the way out, so the freshly loaded interstitial is
        // waiting when the user comes back to the list.
        loadInterstitials();
        openItemScreen();
    }

    // Shows the loaded interstitial only for a known network name.
    void showInterstitial(String network) {
        // An unknown name falls through the switch, so the tap neither shows an ad nor opens the
        // item screen.
        switch (network) {
            case "facebook":
            case "admob":
            case "appnext":
            case "startapp":
                adProvider.show();
                break;
        }
    }

    /**
     * An unknown name adds no view and raises no failure callback, so banner fallback ends at that
     * entry.
     */
    private void showAdView(String network, String id) {
        AdProvider provider;
        switch (network) {
            case "facebook":
                provider = new FacebookProvider();
                provider.callback = this;
                adContainer.addView(provider.createBanner(this, id));
                break;
            case "appnext":
                provider = new AppnextProvider();
                provider.callback = this;
                adContainer.addView(provider.createBanner(this, id));
                break;
            case "admob":
                provider = new AdMobProvider();
                provider.callback = this;
                // Only admob's view is cast to AdView and loaded here, with a request that
                // registers one test device.
                AdView mAdView = (AdView) provider.createBanner(this, id);
                AdRequest.Builder adRequest = new AdRequest.Builder();
                adRequest.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                mAdView.loadAd(adRequest.build());
                adContainer.addView(mAdView);
                break;
            case "startapp":
                provider = new StartAppProvider();
                provider.callback = this;
                adContainer.addView(provider.createBanner(this, id));
                break;
        }
    }

    /**
     * Replaces adProvider with a new provider for the name and starts its load. The callback is
     * set first so that failures and closes reach this activity.
     */
    private void initAdProvider(String network, String id) {
        switch (network) {
            case "facebook":
                adProvider = new FacebookProvider();
                break;
            case "admob":
                adProvider = new AdMobProvider();
                break;
            case "appnext":
                adProvider = new AppnextProvider();
                break;
            case "startapp":
                adProvider = new StartAppProvider();
                break;
            default:
                // An unknown name counts as a failed load, so the next network is tried.
                onInterstitialFailed();
                return;
        }

        adProvider.callback = this;
        adProvider.load(this, id);
    }

    /**
     * Sends the selected mod's picture, description and type as the picture, descripcion and tipo
     * extras that ItemActivity reads. It does not finish this activity, so going back returns to
     * the list.
     */
    final void openItemScreen() {
        Intent intent = new Intent(this, ItemActivity.class);
        intent.putExtra("picture", mods.get(selectedIndex).getImage());
        intent.putExtra("descripcion", mods.get(selectedIndex).getDescription());
        intent.putExtra("tipo", mods.get(selectedIndex).getType());
        startActivity(intent);
    }

}

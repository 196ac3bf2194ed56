/*
 * Detail screen for one mod. It shows the description and picture from the launching intent. When
 * the remote config enables monetization, it loads a banner and an interstitial from
 * comma-separated network lists. Both lists are walked in order: a failure callback advances the
 * matching index and tries the next entry, and running off the end is caught and logged. The
 * install button shows the current interstitial, and closing that interstitial opens
 * InstallActivity. Providers report back here through AdCallback because each provider's callback
 * field is set to this activity.
 */
package com.norsalix.mon.mod;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norsalix.mon.mod.ads.AdCallback;
import com.norsalix.mon.mod.ads.AdProvider;
import com.norsalix.mon.mod.providers.AdMobProvider;
import com.norsalix.mon.mod.providers.AppnextProvider;
import com.norsalix.mon.mod.providers.FacebookProvider;
import com.norsalix.mon.mod.providers.StartAppProvider;

public class ItemActivity extends AppCompatActivity implements AdCallback {

    /**
     * Every banner view created by showAdView is added to this container.
     */
    private RelativeLayout adContainer;

    /**
     * Parallel arrays split from the config's comma lists. Entry i of the names pairs with entry i
     * of the ids, so both strings need the same count and order.
     */
    private String[] bannerNames;
    private String[] bannerIds;
    String[] networkNames;
    private String[] networkIds;
    /**
     * This is the position in networkNames of the interstitial network being tried.
     * ItemInstallListener reads it to choose the name passed to showInterstitial.
     */
    int networkIndex = 0;
    /**
     * Position of the banner network being tried. loadBanners resets it to 0 and onBannerFailed
     * pre-increments it.
     */
    private int bannerIndex = 0;
    /**
     * The interstitial provider most recently created by initAdProvider. showInterstitial calls
     * show() on it, so it stays null until a known network name is reached.
     */
    private AdProvider adProvider;
    /**
     * Mod type from the tipo extra, passed on unchanged to InstallActivity.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        adContainer = findViewById(R.id.relativeLayoutAd);
        String descripcion = getIntent().getStringExtra("descripcion");
        TextView text = findViewById(R.id.textView);
        text.setText(descripcion);
        // Falls back to the mod drawable when the intent carries no picture extra.
        int imagen = getIntent().getIntExtra("picture", R.drawable.mod);
        ImageView iv_Show = findViewById(R.id.ivShow);
        iv_Show.setImageResource(imagen);
        type = getIntent().getStringExtra("tipo");
        Button button = findViewById(R.id.buttonInstall);
        button.setOnClickListener(new ItemInstallListener(this));
        // config is static on SplashActivity and only set by its fetch, so it is null-checked
        // first. When this is skipped, networkNames stays null and the install button opens the
        // install screen directly.
        if (SplashActivity.config != null && SplashActivity.config.getActiveMonetization()) {
            loadInterstitials();
            loadBanners();
        }
    }

    private void loadBanners() {
        bannerIndex = 0;
        // Both config strings must be non-null and non-empty; otherwise no banner is attempted.
        if (SplashActivity.config.getBannersNetwork() != null && !SplashActivity.config.getBannersNetwork().equals("") && SplashActivity.config.getBannersIds() != null && !SplashActivity.config.getBannersIds().equals("")) {
            bannerNames = SplashActivity.config.getBannersNetwork().split(",");
            bannerIds = SplashActivity.config.getBannersIds().split(",");

            // A string of only commas splits to an empty array, so index 0 can still be out of
            // range. That case is logged and no banner is shown.
            try {
                showAdView(bannerNames[0], bannerIds[0]);
            } catch (ArrayIndexOutOfBoundsException error) {
                error.printStackTrace();
            }

        }
    }

    private void loadInterstitials() {
        if (SplashActivity.config != null && SplashActivity.config.getActiveMonetization()) {
            if (SplashActivity.config.getInterstitialsNetwork() != null && !SplashActivity.config.getInterstitialsNetwork().equals("") && SplashActivity.config.getInterstitialsIds() != null && !SplashActivity.config.getInterstitialsIds().equals("")) {
                networkNames = SplashActivity.config.getInterstitialsNetwork().split(",");
                networkIds = SplashActivity.config.getInterstitialsIds().split(",");

                // Only the first interstitial provider is created here; later ones are created one
                // at a time from onInterstitialFailed.
                try {
                    initAdProvider(networkNames[0], networkIds[0]);
                } catch (ArrayIndexOutOfBoundsException error) {
                    error.printStackTrace();
                }
            }
        } else
            openInstallScreen();
    }

    @Override
    public void onBannerFailed() {
        try {
            // The pre-increment moves to the next pair before either array is read. Example: names
            // "a,b" with ids "x" gives a second attempt that reads bannerIds[1], which throws and
            // is logged, ending the banner fallback.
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
            // Each failure tries the next network. Once the list runs out, the install button goes
            // straight on to the install screen.
            ++networkIndex;
            // For an unknown name, initAdProvider calls back into this method, so a run of unknown
            // names is skipped by recursion, one level per entry.
            initAdProvider(networkNames[networkIndex], networkIds[networkIndex]);
        } catch (ArrayIndexOutOfBoundsException error) {
            error.printStackTrace();
        }
    }

    @Override
    public void onAdClosed() {
        // Closing a shown interstitial is what moves the user on to the install screen.
        openInstallScreen();
    }

    // Shows the loaded interstitial only for a known network name.
    void showInterstitial(String network) {
        // Only the name is checked; show() goes to whichever provider initAdProvider created last.
        // An unknown name falls through the switch, so the tap does nothing.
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
     * Builds a banner for one network and adds it to adContainer. An unknown name adds nothing and
     * raises no failure callback, so banner fallback stops there.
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
                // Only the admob branch casts the view to AdView and loads it here, with a request
                // that registers one test device. The other branches add whatever createBanner
                // returns as it is.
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
     * The callback is set before load so that failures and closes reach this activity.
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
     * Passes the mod type on as the tipo extra and finishes this activity, so going back from
     * InstallActivity skips this screen.
     */
    final void openInstallScreen() {
        Intent intent = new Intent(this, InstallActivity.class);
        intent.putExtra("tipo", type);
        startActivity(intent);
        this.finish();
    }

}

/*
 * Launch screen. It initialises the ad SDKs, decrypts the config URL from resources, and fetches
 * the remote config in the background into the static config field that the other screens read. If
 * the config names a cross-promoted package, its image is shown with a store link; otherwise
 * loadNetworks tries the interstitial networks in order. The first successful load waits three
 * seconds and then shows that ad. Closing it, running out of networks, or a setup failure opens
 * MainActivity and finishes this screen. When NetworkUtils.isVpnConnected returns true, no fetch
 * starts and only a toast appears.
 */
package com.norsalix.mon.mod;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;

import com.facebook.ads.AudienceNetworkAds;
import com.norsalix.mon.mod.ads.AdCallback;
import com.norsalix.mon.mod.ads.AdProvider;
import com.norsalix.mon.mod.model.PanelEntity;
import com.norsalix.mon.mod.providers.AdMobProvider;
import com.norsalix.mon.mod.providers.AppnextProvider;
import com.norsalix.mon.mod.providers.FacebookProvider;
import com.norsalix.mon.mod.providers.StartAppProvider;
import com.norsalix.mon.mod.util.AesCipher;
import com.norsalix.mon.mod.util.NetworkUtils;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import java.lang.reflect.Type;
import java.net.URL;

public class SplashActivity extends Activity implements AdCallback {

    /**
     * Index of the interstitial network being tried; DelayedStartRunnable reads it to pick the
     * name to show.
     */
    int networkIndex = 0;
    /**
     * Makes onAdLoaded start the delay only once, even if a provider reports more than one load.
     */
    private boolean firstRun = true;
    /**
     * Static so that MainActivity, ItemActivity and the listeners can read it after this activity
     * finishes. It is null until a fetch assigns it.
     */
    static PanelEntity config;
    String[] networkNames;
    private String[] networkIds;
    private AdProvider adProvider;
    /**
     * Hidden once the cross-promotion image is shown.
     */
    RelativeLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so these calls come before the
        // layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        loadingLayout = findViewById(R.id.relativeLayoutLoading);
        AudienceNetworkAds.initialize(this);
        StartAppSDK.init(this, getResources().getString(R.string.startapp_id), true);
        // Turns off the SDK's own splash ad, which would otherwise appear over this screen.
        StartAppAd.disableSplash();
        AesCipher cipher = new AesCipher(getResources().getString(R.string.key_url));
        String urlEncrypted = getResources().getString(R.string.page_url);
        // The page URL is stored encrypted in resources, keyed by another resource string. Any
        // decrypt or URL-parse exception skips the fetch and opens MainActivity.
        try {
            String urlDecrypted = cipher.decrypt(urlEncrypted);
            URL url = new URL(urlDecrypted);
            if (NetworkUtils.isVpnConnected())
                Toast.makeText(this, "There is an internet error connection. Please restart the app.", Toast.LENGTH_LONG).show();
            else {
                try {
                    new ConfigFetchTask().execute(url.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure to start the fetch task is logged and the app moves on to
                    // MainActivity.
                    openMainScreen();
                }
            }
        } catch (Exception e) {
            openMainScreen();
        }
    }

    @Override
    public void onBannerFailed() {}

    @Override
    public void onAdLoaded() {
        // Example: with two networks where the first fails and the second loads, networkIndex is 1
        // when the delay ends, so the second network's interstitial is shown.
        if (firstRun) {
            firstRun = false;
            // The 3000 is milliseconds, passed through DelayTask to the sleep in
            // DelayTaskRunnable.
            new DelayTask().execute(3000);
        }
    }

    @Override
    public void onInterstitialFailed() {
        try {
            ++networkIndex;
            initAdProvider(networkNames[networkIndex], networkIds[networkIndex]);
        } catch (ArrayIndexOutOfBoundsException error) {
            // Running past the end of the list opens MainActivity, so the splash does not wait
            // forever once every network has failed.
            openMainScreen();
            error.printStackTrace();
        }
    }

    @Override
    public void onAdClosed() {
        // Closing the shown interstitial ends the splash.
        openMainScreen();
    }

    /**
     * Runs on the UI thread from onPostExecute. With no interstitial listed, it goes straight on to
     * MainActivity.
     */
    final void loadNetworks() {
        if (config != null && config.getActiveMonetization()) {
            if (config.getInterstitialsNetwork() != null && !config.getInterstitialsNetwork().equals("") && config.getInterstitialsIds() != null && !config.getInterstitialsIds().equals("")) {
                networkNames = config.getInterstitialsNetwork().split(",");
                networkIds = config.getInterstitialsIds().split(",");

                try {
                    // A comma-only list splits to an empty array, so index 0 throws and the splash
                    // moves on to MainActivity.
                    initAdProvider(networkNames[0], networkIds[0]);
                } catch (ArrayIndexOutOfBoundsException error) {
                    error.printStackTrace();
                    openMainScreen();
                }
            } else
                openMainScreen();
        } else
            openMainScreen();
    }

    /**
     * Its doInBackground only starts another thread and returns at once; the waiting happens in
     * DelayTaskRunnable, not on the task's worker.
     */
    class DelayTask extends AsyncTask<Integer, String, String> {

        /**
         * Exposes the enclosing activity to DelayTaskRunnable and DelayedStartRunnable, which are
         * separate classes.
         */
        final SplashActivity outer = SplashActivity.this;

        @Override
        protected String doInBackground(Integer... params) {
            new Thread(new DelayTaskRunnable(this, params[0])).start();
            return null;
        }

    }

    /**
     * Fetches the config page off the UI thread, parses it into PanelEntity, and stores it in the
     * static config before returning it. Any exception returns null, which onPostExecute treats as
     * no cross promotion.
     */
    class ConfigFetchTask extends AsyncTask<String, String, PanelEntity> {

        final SplashActivity outer = SplashActivity.this;

        @Override
        protected PanelEntity doInBackground(String... params) {

            try {
                // The page is fetched by GET with a query parameter, a user-agent string,
                // content-type checks off and a 10-second timeout. text() then keeps only the
                // page's text content.
                Connection connection = Jsoup.connect(params[0]);
                connection.data("query", "JavaScript");
                connection.userAgent("Firefox");
                connection.ignoreContentType(true);
                connection.timeout(10000);
                String responseString = connection.get().text();
                // The JSON config follows the first #DOC# marker of the page.
                String[] responseArray = responseString.split("#DOC#");
                // Without the marker, split yields one element and index 1 throws, which the catch
                // turns into null. Example: "abc#DOC#{...}#DOC#x" gives "{...}", the text between
                // the first and second markers.
                responseString = responseArray[1];
                // The token subclass supplies the generic PanelEntity Type that Gson needs.
                Type type = new PanelEntityTypeToken(this).getType();
                Gson gson = new Gson();
                // Assigned on the background thread; the other screens read it later from the UI
                // thread.
                config = gson.fromJson(responseString, type);
                return config;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(PanelEntity panelEntity) {
            super.onPostExecute(panelEntity);

            // getAppPackageCross must be non-null here or length() throws on the UI thread. A
            // non-empty package shows cross promotion and skips the interstitial path entirely.
            if (panelEntity != null && panelEntity.getAppPackageCross().length() > 0) {
                loadingLayout.setVisibility(View.GONE);
                ImageView cross = findViewById(R.id.ivCloseCross);
                ImageView background = findViewById(R.id.ivBackground);
                // Reads the static config, which is the same object as panelEntity when the fetch
                // succeeded.
                Picasso.get().load(config.getAppImageCross()).into(background);
                ImageView ad = findViewById(R.id.ivAd);
                cross.setVisibility(View.VISIBLE);
                ad.setVisibility(View.VISIBLE);
                // Tapping the background image opens the store page for the promoted package.
                background.setOnClickListener(new StoreLinkClickListener(this));
                cross.setOnClickListener(new SplashClickListener(this, cross, ad, background));
            } else
                loadNetworks();
        }
    }

    /**
     * Starts MainActivity with the application context and finishes the splash, so going back from
     * MainActivity does not return here.
     */
    final void openMainScreen() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        this.finish();
    }

    // Shows the loaded interstitial only for a known network name.
    final void showInterstitial(String network) {
        // An unknown name falls through the switch and shows nothing, so the splash stays on
        // screen.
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
     * Replaces adProvider and starts its load. The callback is set first, so a load reaches
     * onAdLoaded and a failure reaches onInterstitialFailed.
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

}

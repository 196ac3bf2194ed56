/*
 * Puts an interstitial in front of the install button. onCreate reads the mod type, shows
 * DOWNLOAD, and starts loading ads from the comma-separated network and id lists in the shared
 * static SplashActivity.config. It tries one pair after another as loads fail. Results come back
 * through the AdCallback methods, and the label becomes INSTALL once an ad closes, the lists run
 * out, or there is no config or monetization is off. The install methods then open another app by
 * package name, and fall back to an error dialog with a store button when that app has no launch
 * intent.
 */
package com.norsalix.mon.mod;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.norsalix.mon.mod.ads.AdCallback;
import com.norsalix.mon.mod.ads.AdProvider;
import com.norsalix.mon.mod.providers.AdMobProvider;
import com.norsalix.mon.mod.providers.AppnextProvider;
import com.norsalix.mon.mod.providers.FacebookProvider;
import com.norsalix.mon.mod.providers.StartAppProvider;

/**
 * Install screen. The button reads DOWNLOAD and shows the interstitial until the ad closes or no
 * ad can be loaded; it then reads INSTALL and opens the app that takes this mod's type.
 */
public class InstallActivity extends AppCompatActivity implements AdCallback {

    /**
     * The "tipo" extra passed on by ItemActivity.
     */
    String modType;
    String buttonLabel = "DOWNLOAD";
    /**
     * The two lists are read pairwise by position. String.split drops trailing empty strings, so
     * ids 'x,' give a single entry and a second network has no id at all.
     */
    String[] networkNames;
    private String[] networkIds;
    /**
     * Position of the pair now loading. It only grows: each failure moves it on by one.
     */
    int networkIndex = 0;
    /**
     * Replaced on every attempt, so it holds the provider of the latest known network tried.
     */
    private AdProvider adProvider;
    private Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install);
        modType = getIntent().getStringExtra("tipo");
        button = findViewById(R.id.buttonInstall);
        button.setText(buttonLabel);
        button.setOnClickListener(new InstallButtonListener(this));
        // Must come after the button is found, because enableInstall can run from inside this call
        // and writes to the button.
        loadInterstitials();
    }

    /**
     * With monetization on but no interstitial listed, networkNames stays null and the button
     * keeps reading DOWNLOAD.
     */
    private void loadInterstitials() {
        if (SplashActivity.config != null && SplashActivity.config.getActiveMonetization()) {
            if (SplashActivity.config.getInterstitialsNetwork() != null && !SplashActivity.config.getInterstitialsNetwork().equals("") && SplashActivity.config.getInterstitialsIds() != null && !SplashActivity.config.getInterstitialsIds().equals("")) {
                // Example: networks 'appnext,admob' with ids ',i1' give ['appnext', 'admob'] and
                // ['', 'i1'], so the first load gets an empty id.
                networkNames = SplashActivity.config.getInterstitialsNetwork().split(",");
                networkIds = SplashActivity.config.getInterstitialsIds().split(",");

                try {
                    // Ids made only of commas, such as ',', split to an empty array, so index 0
                    // throws and the button goes straight to INSTALL.
                    initAdProvider(networkNames[0], networkIds[0]);
                } catch (ArrayIndexOutOfBoundsException error) {
                    error.printStackTrace();
                    enableInstall();
                }
            }
        } else
            enableInstall();
    }

    /**
     * This screen has no banner, so banner failures are ignored.
     */
    @Override
    public void onBannerFailed() {}

    /**
     * A successful load leaves the label at DOWNLOAD; only the close in onAdClosed switches it.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onInterstitialFailed() {
        try {
            // Each failure, including an unknown name sent here by initAdProvider, moves on one
            // pair. Running past the end of either list ends the chain with INSTALL. Example: the
            // names 'bogus' alone fail at index 0, then index 1 throws.
            ++networkIndex;
            initAdProvider(networkNames[networkIndex], networkIds[networkIndex]);
        } catch (ArrayIndexOutOfBoundsException error) {
            enableInstall();
            error.printStackTrace();
        }
    }

    @Override
    public void onAdClosed() {
        enableInstall();
    }

    // Shows the loaded interstitial only for a known network name.
    void showInterstitial(String network) {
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
     * Builds the provider for one network and starts its load. The outcome arrives later through
     * this activity's AdCallback methods.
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

        // The callback is set before load, so the result reaches this activity however soon it
        // comes.
        adProvider.callback = this;
        adProvider.load(this, id);
    }

    /**
     * Changes the field and the text together, so buttonLabel always matches what the button
     * shows.
     */
    private void enableInstall() {
        buttonLabel = "INSTALL";
        button.setText(buttonLabel);
    }

    // BlockLauncher loads BlockLauncher mods.
    void openBlockLauncherInstall() {
        openApp("net.zhuoweizhang.mcpelauncher");
    }

    // Minecraft imports maps and mods itself.
    void openMapInstall() {
        openApp("com.mojang.minecraftpe");
    }

    void openModInstall() {
        openApp("com.mojang.minecraftpe");
    }

    private void openApp(String packageName) {
        // getLaunchIntentForPackage gives null when the package is not installed or has no
        // launcher activity; both cases lead to the error dialog.
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null)
            showInstallError();
        else
            startActivity(intent);
    }

    void showInstallError() {
        new AlertDialog.Builder(this)
                .setTitle("Install error")
                .setMessage("The mod could not be installed. Check that Minecraft and BlockLauncher are installed.")
                .setPositiveButton("OPEN STORE", new OpenStoreListener(this))
                .setNegativeButton("CANCEL", new CancelDialogListener(this))
                .show();
    }
}

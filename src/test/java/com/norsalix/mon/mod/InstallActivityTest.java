/*
 * Drives the install screen under Robolectric, either with a config parsed from JSON or with none.
 * The tests check the button label as ads load, fail and close, and what an install click opens.
 * start() waits 200 ms to show that the screen launches nothing while ads load.
 */
package com.norsalix.mon.mod;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.google.gson.Gson;
import com.norsalix.mon.mod.model.PanelEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstallActivityTest {

    private static InstallActivity start(String type, String config) throws InterruptedException {
        // Gson parses leniently here, so the test configs can use bare keys and single quotes. A
        // null config means no config, which the activity treats as monetization off.
        SplashActivity.config = config == null ? null : new Gson().fromJson(config, PanelEntity.class);
        InstallActivity activity = Robolectric.buildActivity(InstallActivity.class, new Intent().putExtra("tipo", type)).setup().get();
        assertNull(HostApplication.nextStartedActivity(200));
        return activity;
    }

    private static String label(InstallActivity activity) {
        return ((Button) activity.findViewById(R.id.buttonInstall)).getText().toString();
    }

    @Test
    public void withoutAdsInstallOpensMinecraftWhenInstalled() throws Exception {
        ComponentName minecraft = new ComponentName("com.mojang.minecraftpe", "com.mojang.minecraftpe.MainActivity");
        InstallActivity activity = start("MAPA", null);
        // Minecraft needs both the activity and a MAIN/LAUNCHER filter, or its launch intent is
        // still null. Registering it after start works because the lookup happens only on click.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(minecraft);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(minecraft, launcher);
        assertEquals("INSTALL", label(activity));

        activity.findViewById(R.id.buttonInstall).performClick();
        assertEquals(minecraft, HostApplication.nextStartedActivity(0).getComponent());
    }

    @Test
    public void withoutBlockLauncherTheErrorDialogOffersTheStoreOrCloses() throws Exception {
        // Nothing is registered for BlockLauncher, so its lookup fails and the error dialog opens.
        InstallActivity activity = start("BLOCKLAUNCHER", null);
        activity.findViewById(R.id.buttonInstall).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=com.norsalix.mon.mod", HostApplication.nextStartedActivity(0).getDataString());

        // The store intent was already consumed above, so the null after CANCEL means nothing new
        // started.
        activity.findViewById(R.id.buttonInstall).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(HostApplication.nextStartedActivity(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theInterstitialGatesTheInstallButton() throws Exception {
        // Ids ',i1' split to '' and 'i1'. Appnext with an empty id fails and admob loads, so the
        // label waits at DOWNLOAD until the click shows the ad and its close sets INSTALL.
        InstallActivity activity = start("BLOCKLAUNCHER", "{activeMonetization:true, interstitialsNetwork:'appnext,admob', interstitialsIds:',i1'}");
        assertEquals("DOWNLOAD", label(activity));
        activity.findViewById(R.id.buttonInstall).performClick();
        assertEquals("INSTALL", label(activity));

        // Both names get empty ids and fail. With only two names, index 2 runs out before 'i3' is
        // used, so INSTALL shows at once.
        activity = start("BLOCKLAUNCHER", "{activeMonetization:true, interstitialsNetwork:'facebook,startapp', interstitialsIds:',,i3'}");
        assertEquals("INSTALL", label(activity));

        // An unknown name counts as a failure, and nothing follows it.
        activity = start("BLOCKLAUNCHER", "{activeMonetization:true, interstitialsNetwork:'bogus', interstitialsIds:'x'}");
        assertEquals("INSTALL", label(activity));

        // With no lists nothing loads, so the click keeps DOWNLOAD and shows a dialog instead.
        activity = start("BLOCKLAUNCHER", "{activeMonetization:true}");
        activity.findViewById(R.id.buttonInstall).performClick();
        assertEquals("DOWNLOAD", label(activity));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

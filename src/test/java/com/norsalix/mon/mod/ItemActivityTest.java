/*
 * Checks the item screen when started with the picture, description and type extras that the mod
 * list sends, under the same JSON configs as the other screen tests. It must show the extras and
 * pass the type on to the install screen, with or without an interstitial in between.
 */
package com.norsalix.mon.mod;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norsalix.mon.mod.model.PanelEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ItemActivityTest {

    private static ItemActivity start(String config) {
        SplashActivity.config = config == null ? null : new Gson().fromJson(config, PanelEntity.class);
        Intent intent = new Intent().putExtra("picture", R.drawable.mod3).putExtra("descripcion", "Wild Pokémon").putExtra("tipo", "MAPA");
        return Robolectric.buildActivity(ItemActivity.class, intent).setup().get();
    }

    @Test
    public void withoutAdsInstallOpensTheInstallScreenWithTheModType() throws Exception {
        ItemActivity activity = start(null);
        assertEquals("Wild Pokémon", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        // getCreatedFromResId shows that the image came from the drawable id passed in.
        assertEquals(R.drawable.mod3, shadowOf(((ImageView) activity.findViewById(R.id.ivShow)).getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.buttonInstall).performClick();
        Intent intent = HostApplication.nextStartedActivity(0);
        assertEquals(InstallActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("MAPA", intent.getStringExtra("tipo"));
    }

    @Test
    public void installShowsTheInterstitialAndOpensTheInstallScreenWhenItCloses() throws Exception {
        // Startapp with an empty id fails, so facebook with 'i1' is the pair that loads, which
        // networkIndex 1 confirms. Nothing starts before the tap.
        ItemActivity activity = start("{activeMonetization:true, interstitialsNetwork:'startapp,facebook', interstitialsIds:',i1'}");
        assertNull(HostApplication.nextStartedActivity(200));
        assertEquals(1, activity.networkIndex);

        activity.findViewById(R.id.buttonInstall).performClick();
        // The tap shows the loaded ad, and its close starts the install screen, still carrying the
        // type.
        Intent intent = HostApplication.nextStartedActivity(0);
        assertEquals(InstallActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("MAPA", intent.getStringExtra("tipo"));
    }

    @Test
    public void whenNoInterstitialLoadsTheItemScreenWaitsForInstall() throws Exception {
        // Neither pair loads, yet the screen stays open and a tap still goes on.
        ItemActivity activity = start("{activeMonetization:true, interstitialsNetwork:'bogus,admob', interstitialsIds:'x,'}");
        assertNull(HostApplication.nextStartedActivity(200));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.buttonInstall).performClick();
        assertEquals(InstallActivity.class.getName(), HostApplication.nextStartedActivity(0).getComponent().getClassName());
    }
}

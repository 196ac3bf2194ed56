/*
 * Checks the mod list under JSON configs: the cards it lays out, the extras a tap sends to the
 * item screen, and how banners and interstitials fall over from a failing network to the next.
 */
package com.norsalix.mon.mod;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norsalix.mon.mod.model.PanelEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start(String config) {
        SplashActivity.config = config == null ? null : new Gson().fromJson(config, PanelEntity.class);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
     * tapped card must be on screen after setup. The started activity is awaited for up to a
     * second.
     */
    private static Intent tapMod(MainActivity activity, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return HostApplication.nextStartedActivity(1000);
    }

    @Test
    public void withoutAdsTappingAModOpensItsItemScreen() throws Exception {
        MainActivity activity = start(null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(3, list.getChildCount());
        assertEquals("MOD PIXELMON", ((TextView) list.getChildAt(1).findViewById(R.id.card_view_image_title)).getText().toString());

        Intent intent = tapMod(activity, 1);
        assertEquals(ItemActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(R.drawable.mod2, intent.getIntExtra("picture", 0));
        assertEquals(activity.getString(R.string.description_2), intent.getStringExtra("descripcion"));
        assertEquals("BLOCKLAUNCHER", intent.getStringExtra("tipo"));
    }

    @Test
    public void eachNetworkFailsOverToTheNextAndItsAdsReachTheScreen() throws Exception {
        // In each pair the first network gets the empty id from ',b1' or ',i1' and fails, so the
        // second loads. banners[i] is the banner class of pairs[i][1]; for example, appnext in the
        // second case gives BannerView.
        String[][] pairs = {{"admob", "facebook"}, {"facebook", "appnext"}, {"appnext", "startapp"}, {"startapp", "admob"}};
        Class<?>[] banners = {com.facebook.ads.AdView.class, com.appnext.banners.BannerView.class,
                com.startapp.android.publish.ads.banner.Banner.class, com.google.android.gms.ads.AdView.class};
        for (int i = 0; i < pairs.length; i++) {
            String networks = pairs[i][0] + "," + pairs[i][1];
            MainActivity activity = start("{activeMonetization:true, bannersNetwork:'" + networks + "', bannersIds:',b1',"
                    + " interstitialsNetwork:'" + networks + "', interstitialsIds:',i1'}");
            // Nothing may start while the ads load.
            assertEquals(null, HostApplication.nextStartedActivity(200));
            RelativeLayout banner = activity.findViewById(R.id.relativeLayoutAd);
            // The banner must be child 1 beside one other view. The networks string names the
            // failing case in the message.
            assertEquals(networks, 2, banner.getChildCount());
            assertTrue(networks, banners[i].isInstance(banner.getChildAt(1)));
            assertEquals(1, activity.networkIndex);

            // Tapping the third card reaches ItemActivity with mod3 even when an interstitial is
            // loaded.
            Intent intent = tapMod(activity, 2);
            assertEquals(networks, ItemActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(R.drawable.mod3, intent.getIntExtra("picture", 0));
        }
    }

    @Test
    public void whenNoInterstitialLoadsTheListWaitsForATap() throws Exception {
        // With ids 'x,' neither pair loads, and a tap still opens the item screen.
        MainActivity activity = start("{activeMonetization:true, interstitialsNetwork:'bogus,facebook', interstitialsIds:'x,'}");
        assertNull(HostApplication.nextStartedActivity(200));
        Intent intent = tapMod(activity, 0);
        assertEquals(ItemActivity.class.getName(), intent.getComponent().getClassName());
    }
}

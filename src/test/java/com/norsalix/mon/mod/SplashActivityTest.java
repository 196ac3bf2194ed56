/*
 * Runs the splash screen against a local HTTP server that serves the config page, then checks
 * where the splash leads. The config is the JSON after the #DOC# marker. The outcomes are the mod
 * list, a cross promotion, a delayed interstitial or, with a VPN up, only a toast. Each test
 * starts the server before the activity, because the page is fetched at start-up, and stops it so
 * the next one can bind the same port.
 */
package com.norsalix.mon.mod;

import android.content.Intent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private HttpServer server;
    /**
     * Atomic because the server's thread counts while the test thread reads.
     */
    private final AtomicInteger requests = new AtomicInteger();

    /**
     * Serves the page on the address that R.string.page_url holds, and counts the answered requests.
     */
    private void serve(String page) throws Exception {
        // The port is fixed because the app takes the address from a resource; a backlog of 0
        // takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/", exchange -> {
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            // A length of 0 would mean chunked encoding, so the exact byte count is sent.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // Counted after close, so a request counts only once its answer has gone out.
            requests.incrementAndGet();
        });
        server.start();
    }

    @After
    public void stop() {
        // stop(0) frees the port without waiting; tests that serve twice call it between pages.
        if (server != null)
            server.stop(0);
    }

    private static SplashActivity start() {
        // The config is static and outlives each activity, so it is cleared here. The first test's
        // assertNull depends on this.
        SplashActivity.config = null;
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void aPageWithoutConfigOrWithMonetizationOffGoesOnToTheModList() throws Exception {
        serve("<html><body>No config here</body></html>");
        start();
        // A page with no marker leaves the config null and still moves on to the list.
        assertOpens(MainActivity.class, HostApplication.nextStartedActivity(5000));
        assertNull(SplashActivity.config);
        stop();

        serve("<html><body>Config #DOC#{\"activeMonetization\":false,\"appPackageCross\":\"\"}</body></html>");
        start();
        assertOpens(MainActivity.class, HostApplication.nextStartedActivity(5000));
        assertFalse(SplashActivity.config.getActiveMonetization());
    }

    @Test
    public void theCrossPromotionOpensItsStorePageOrClosesAndGoesOn() throws Exception {
        serve("#DOC#{\"appPackageCross\":\"com.example.promo\",\"appImageCross\":\"http://127.0.0.1:8765/promo.png\"}");
        SplashActivity activity = start();
        // Up to 100 checks of about 50 ms each, every one asserting that nothing starts while the
        // loading layout shows.
        for (int i = 0; i < 100 && activity.loadingLayout.getVisibility() == View.VISIBLE; i++)
            assertNull(HostApplication.nextStartedActivity(50));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivAd).getVisibility());
        // Picasso fetches the image in the background; waiting for it keeps it from reaching the next test's server.
        for (int i = 0; i < 100 && requests.get() < 2; i++)
            Thread.sleep(50);
        // Two requests: the page and the promotion image.
        assertEquals(2, requests.get());

        activity.findViewById(R.id.ivBackground).performClick();
        // The background opens the promoted package's store page. Reading that intent here takes
        // it off the queue for the check below.
        assertEquals("market://details?id=com.example.promo", HostApplication.nextStartedActivity(0).getDataString());

        // Closing hides the promotion, brings the loading layout back and moves on to the list.
        activity.findViewById(R.id.ivCloseCross).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ivCloseCross).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivAd).getVisibility());
        assertEquals(View.VISIBLE, activity.loadingLayout.getVisibility());
        assertOpens(MainActivity.class, HostApplication.nextStartedActivity(0));
    }

    @Test
    public void theFirstInterstitialThatLoadsShowsAfterThreeSecondsAndItsCloseOpensTheModList() throws Exception {
        // Facebook gets the empty id and fails, and appnext loads with 'i2', so networkIndex ends
        // at 1.
        serve("#DOC#{\"activeMonetization\":true,\"appPackageCross\":\"\",\"interstitialsNetwork\":\"facebook,appnext\",\"interstitialsIds\":\",i2\"}");
        SplashActivity activity = start();
        long started = System.currentTimeMillis();
        Intent intent = HostApplication.nextStartedActivity(10000);
        assertOpens(MainActivity.class, intent);
        assertEquals(1, activity.networkIndex);
        // The Appnext interstitial here closes as soon as it is shown, so the list's start marks
        // the showing. That must fall 3 to 6 seconds after setup, after the three-second wait.
        long shownAfter = System.currentTimeMillis() - started;
        assertTrue(shownAfter >= 3000 && shownAfter < 6000);
    }

    @Test
    public void withoutAKnownInterstitialTheSplashGoesOnToTheModList() throws Exception {
        // Monetization on with no lists, and later an unknown network: both still reach the list.
        serve("#DOC#{\"activeMonetization\":true,\"appPackageCross\":\"\"}");
        start();
        assertOpens(MainActivity.class, HostApplication.nextStartedActivity(5000));
        stop();

        serve("#DOC#{\"activeMonetization\":true,\"appPackageCross\":\"\",\"interstitialsNetwork\":\"bogus\",\"interstitialsIds\":\"x\"}");
        start();
        assertOpens(MainActivity.class, HostApplication.nextStartedActivity(5000));
    }

    @Test
    public void withAVpnUpOnlyTheToastShows() throws Exception {
        serve("#DOC#{\"activeMonetization\":false}");
        // The mocked interface named tun0, reported as up, is the only interface the splash sees.
        NetworkInterface tun = mock(NetworkInterface.class);
        when(tun.getName()).thenReturn("tun0");
        when(tun.isUp()).thenReturn(true);
        // The static mock lasts only inside the try, so the interface check must happen during
        // setup.
        try (MockedStatic<NetworkInterface> interfaces = mockStatic(NetworkInterface.class)) {
            interfaces.when(NetworkInterface::getNetworkInterfaces).thenReturn(Collections.enumeration(Collections.singletonList(tun)));
            start();
        }
        assertEquals("There is an internet error connection. Please restart the app.", ShadowToast.getTextOfLatestToast());
        assertNull(HostApplication.nextStartedActivity(1000));
        // Zero requests: once the VPN is seen, the page is never fetched.
        assertEquals(0, requests.get());
    }
}

/*
 * Test application that creates Picasso's provider at start-up and gives the tests one way to wait
 * for the next started activity while posted work runs.
 */
package com.norsalix.mon.mod;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, for the tests and the Launcher: Android creates the manifest's providers at
 * start-up, Robolectric doesn't, so resolving Picasso's authority once creates its provider.
 */
public class HostApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // acquireContentProviderClient returns null when no provider answers this authority, and
        // close() would then fail start-up. The client is released at once, since only creating
        // the provider is wanted.
        getContentResolver().acquireContentProviderClient("com.norsalix.mon.mod.com.squareup.picasso").close();
    }

    /**
     * Runs the main looper, as the app's background work ends, until an activity is started or
     * the time runs out (then null).
     */
    static Intent nextStartedActivity(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Idling before each check lets posted callbacks, such as ad results, run first, so
            // even a timeout of 0 sees work already queued.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // seen only once.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null || System.currentTimeMillis() > end)
                return intent;
            Thread.sleep(50);
        }
    }
}

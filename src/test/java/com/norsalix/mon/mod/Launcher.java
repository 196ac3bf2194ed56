/*
 * Each pass builds the activity named by the intent's component, runs it through setup() and waits
 * up to 12 seconds for the next start. When no start comes, or the intent names no component, the
 * last screen built is the one printed.
 */
package com.norsalix.mon.mod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric, its host here: SplashActivity from the launch intent, as the
 * launcher would, then in turn each screen that the app starts; prints the screen it comes to
 * rest on and its visible texts. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // An intent without a component, such as a store link, ends the chain, since there is no
        // class to build.
        while (intent != null && intent.getComponent() != null) {
            // asSubclass throws ClassCastException when the named class is not an Activity.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            intent = HostApplication.nextStartedActivity(12000);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // isShown needs the view and all its ancestors to be visible, so texts inside hidden
        // groups are walked but not printed.
        if (view instanceof TextView && view.isShown())
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}

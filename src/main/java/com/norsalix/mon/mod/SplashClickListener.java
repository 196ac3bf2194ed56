/*
 * Handles a click on the splash screen. It hides the close and ad-mark images, reloads the bundled
 * background drawable into the background view, and starts network loading through the object held
 * in task.outer.
 */
package com.norsalix.mon.mod;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

class SplashClickListener implements View.OnClickListener{
    final SplashActivity.ConfigFetchTask task;
    final ImageView cross;
    final ImageView adMark;
    final ImageView background;

    SplashClickListener(SplashActivity.ConfigFetchTask task, ImageView cross, ImageView adMark, ImageView background) {
        this.task = task;
        this.cross = cross;
        this.adMark = adMark;
        this.background = background;
    }

    @Override
    public void onClick(View v) {
            cross.setVisibility(View.GONE);
            adMark.setVisibility(View.GONE);

            Picasso.get().load(R.drawable.background).into(background);

            // The loading layout is made visible before loadNetworks runs, so it is already
            // showing while networks load.
            task.outer.loadingLayout.setVisibility(View.VISIBLE);
            task.outer.loadNetworks();
    }
}

package com.norsalix.mon.mod;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

class SplashClickListener implements View.OnClickListener{
    final SplashActivity.ConfigFetchTask splash;
    final ImageView firstImage;
    final ImageView secondImage;
    final ImageView background;

    SplashClickListener(SplashActivity.ConfigFetchTask splash, ImageView firstImage, ImageView secondImage, ImageView background) {
        this.splash = splash;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.background = background;
    }

    @Override
    public void onClick(View v) {
            firstImage.setVisibility(View.GONE);
            secondImage.setVisibility(View.GONE);

            Picasso.get().load(R.drawable.background).into(background);

            splash.outer.loadingLayout.setVisibility(View.VISIBLE);
            splash.outer.loadNetworks();
    }
}

package com.norsalix.mon.mod;

import com.google.gson.reflect.TypeToken;
import com.norsalix.mon.mod.model.PanelEntity;

/**
 * The type argument here supplies the Type that ConfigFetchTask gets through getType() for parsing
 * PanelEntity.
 */
class PanelEntityTypeToken extends TypeToken<PanelEntity> {

    final SplashActivity.ConfigFetchTask task;

    PanelEntityTypeToken(SplashActivity.ConfigFetchTask task) {
        this.task = task;
    }
}

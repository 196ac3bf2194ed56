package com.norsalix.mon.mod;

import com.norsalix.mon.mod.model.PanelEntity;

/**
 * The type argument here supplies the Type that ConfigFetchTask gets through b() for parsing
 * PanelEntity.
 */
class PanelEntityTypeToken extends c.c.b.c.a_2<PanelEntity> {

    final SplashActivity.ConfigFetchTask task;

    PanelEntityTypeToken(SplashActivity.ConfigFetchTask task) {
        super();
        this.task = task;
    }
}

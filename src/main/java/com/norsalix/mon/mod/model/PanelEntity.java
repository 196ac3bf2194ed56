/*
 * Groups cross-promotion app details with banner and interstitial ad IDs and networks, plus a
 * monetization switch, behind read-only getters. The class declares no constructor or setters, so
 * it only exposes these fields.
 */
package com.norsalix.mon.mod.model;

public class PanelEntity {

    private String appImageCross;

    private String appPackageCross;
    private String bannersIds;
    private String bannersNetwork;
    private String interstitialsIds;
    private String interstitialsNetwork;
    /**
     * Unless set elsewhere, this stays false and the string fields stay null, so callers should
     * allow for nulls.
     */
    private boolean activeMonetization;

    public String getAppImageCross() {
        return appImageCross;
    }

    public String getAppPackageCross() {
        return appPackageCross;
    }

    public String getBannersIds() {
        return bannersIds;
    }

    public String getBannersNetwork() {
        return bannersNetwork;
    }

    public String getInterstitialsIds() {
        return interstitialsIds;
    }

    public String getInterstitialsNetwork() {
        return interstitialsNetwork;
    }

    public boolean getActiveMonetization(){
        return activeMonetization;
    }

}

/*
 * Holds one mod's name, int image value, description and type, all set once by the constructor;
 * with no setters, the values never change after construction.
 */
package com.norsalix.mon.mod.model;

public class Mod {

    private String modName;
    private int modImage;
    private String modDescription;
    private String modType;


    public Mod(String modName, int modImage, String modDescription, String modType){
        this.modName = modName;
        this.modImage = modImage;
        this.modDescription = modDescription;
        this.modType = modType;

    }


    /**
     * The getters drop the mod prefix, so getDescription returns modDescription as given, possibly
     * null.
     */
    public String getDescription() { return modDescription; }
    public int getImage(){
        return modImage;
    }
    public String getName() { return modName; }
    public String getType() { return modType; }

}

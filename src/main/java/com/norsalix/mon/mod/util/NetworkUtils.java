/*
 * Checks for a VPN by collecting the names of all network interfaces that are currently up.
 */
package com.norsalix.mon.mod.util;

import android.util.Log;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NetworkUtils {
    // An active tun0 or ppp0 interface indicates a VPN connection
    public static boolean isVpnConnected() {
        List<String> networkList = new ArrayList<String>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Interfaces that are down are skipped, so a tunnel that exists but is inactive
                // does not count.
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception ex) {
            // If listing throws, any names collected before the error are still checked; if none
            // were collected, the result is false.
            Log.e("UTIL", "isVPNConnected Network List exception");
        }

        return networkList.contains("tun0") || networkList.contains("ppp0");
    }
}

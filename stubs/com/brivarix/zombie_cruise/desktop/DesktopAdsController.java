package com.brivarix.zombie_cruise.desktop;

import com.brivarix.zombie_cruise.AdsController;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Stand-in for the phone's ad network: it shows no ads and prints each call. An interstitial
 * counts as closed at once.
 */
public class DesktopAdsController implements AdsController {
    // true when a network interface other than loopback is up
    @Override
    public boolean isWifiConnected() {
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces()))
                if (network.isUp() && !network.isLoopback()) return true;
        } catch (SocketException e) {
            System.out.println(e);
        }
        return false;
    }

    @Override
    public void showBannerAd() {
        System.out.println("Banner ad shown");
    }

    @Override
    public void hideBannerAd() {
        System.out.println("Banner ad hidden");
    }

    @Override
    public void showInterstitialAd(Runnable then) {
        System.out.println("Interstitial ad shown");
        then.run();
    }
}

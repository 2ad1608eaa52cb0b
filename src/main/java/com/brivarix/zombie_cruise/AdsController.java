/*
 * Platform hooks the game calls to check Wi-Fi and to show or hide ads.
 */
package com.brivarix.zombie_cruise;

public interface AdsController {
    boolean isWifiConnected();
    void showBannerAd();
    void hideBannerAd();
    void showInterstitialAd(Runnable then);
}

/*
 * Checks the game's start, splash first and then the menu, and that ads are requested only while
 * wifi is reported.
 */
package com.brivarix.zombie_cruise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.brivarix.zombie_cruise.basic.dialogBox.ExitAfterRate;
import com.brivarix.zombie_cruise.game.GameScreen;
import com.brivarix.zombie_cruise.game.menu.MenuItems;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.Test;

public class GameMainTest extends GameTest {

    @Test
    public void startShowsTheSplashThenTheMenu() throws Exception {
        // Right after create, the stage holds only the splash image. The menu and the exit dialog
        // appear on the stage later.
        assertEquals(1, GameScreen.stage.getActors().size);
        assertTrue(GameScreen.stage.getActors().first() instanceof Image);
        assertTrue(await(MenuItems.class) == GameScreen.getMenuItems());
        await(ExitAfterRate.class);
    }

    @Test
    public void adsAreAskedForOnlyWithWifi() {
        // The mock reports no wifi by default, since Mockito answers false for booleans, so
        // neither ad is requested.
        game.showBanner();
        game.showInterstitial();
        verify(ads, never()).showBannerAd();
        verify(ads, never()).showInterstitialAd(any(Runnable.class));

        when(ads.isWifiConnected()).thenReturn(true);
        game.showBanner();
        game.showInterstitial();
        verify(ads).showBannerAd();
        verify(ads).showInterstitialAd(any(Runnable.class));
    }
}

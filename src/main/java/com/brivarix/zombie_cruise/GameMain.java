/*
 * Holds the one game instance, which owns the shared preferences, timer, asset manager and sound
 * manager and installs the single GameScreen. create builds these in an order the screen depends
 * on. The ad helpers forward to an AdsController that the platform supplies before they are used.
 */
package com.brivarix.zombie_cruise;

import com.brivarix.zombie_cruise.basic.SoundManager;
import com.brivarix.zombie_cruise.game.GameScreen;
import com.brivarix.zombie_cruise.game.rooms.AllRooms;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.Timer;

public class GameMain extends Game {
    public boolean firstLaunch;
    private Preferences preferences;
    private Timer timer;
    private SoundManager soundManager;
    private GameScreen gameScreen;
    private AssetManager manager;
    /**
     * The only instance is an anonymous subclass whose dispose releases the screen, assets, rooms
     * and sound before the framework's own cleanup; the private constructor stops any other
     * instance being made.
     */
    private static GameMain game = new GameMain() {
        public void dispose() {
            getGameScreen().dispose();
            getManager().dispose();
            getManager2().dispose();
            GameScreen.allRooms = null;
            AllRooms.resetRooms();
            getSoundManager().dispose();
            super.dispose();
        }
    };

    private AdsController adsController;

    public void setAdsController(AdsController adsController) {
        this.adsController = adsController;
    }

    /**
     * setAdsController must be called before this or the other ad helpers run; a banner is shown
     * only when Wi-Fi is reported as connected.
     */
    public void showBanner() {
        if (adsController.isWifiConnected()) {
            adsController.showBannerAd();
        }
    }

    public void hideBanner() {
        adsController.hideBannerAd();
    }

    public void showInterstitial() {
        if (adsController.isWifiConnected()) {
            adsController.showInterstitialAd(new Runnable() {
                @Override
                public void run() {
                    System.out.println("Interstitial app closed");
                }
            });
        } else System.out.println("Interstitial ad not (yet) loaded");
    }

    public GameScreen getGameScreen() {
        return gameScreen;
    }

    private GameMain() {
    }

    public Timer getTimer() {
        return timer;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public AssetManager getManager() {
        return manager;
    }

    /**
     * Returns the same AssetManager as getManager, so loads and clears through either getter reach
     * the same assets.
     */
    public AssetManager getManager2() {
        return manager;
    }

    public static GameMain getGame() {
        return game;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    @Override
    public void create() {
        firstLaunch = true;
        preferences = Gdx.app.getPreferences("zombie cruise free");
        timer = new Timer();
        manager = new AssetManager();
        soundManager = new SoundManager();
        // GameScreen is built last because its constructor reads firstLaunch and schedules on the
        // timer, and both are set above.
        gameScreen = new GameScreen();
        setScreen(gameScreen);
        // Lets the back key reach the stage's keyDown instead of leaving the app.
        Gdx.input.setCatchBackKey(true);
    }
}

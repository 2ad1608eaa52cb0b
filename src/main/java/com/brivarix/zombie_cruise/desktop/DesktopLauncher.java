/*
 * Starts the single GameMain in an 800 by 480 desktop window with a desktop ads controller.
 */
package com.brivarix.zombie_cruise.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.brivarix.zombie_cruise.GameMain;

public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setWindowedMode(800, 480);
        config.setTitle("Zombie Cruise");
        GameMain game = GameMain.getGame();
        // This must be set first, because the application's constructor starts the game and runs
        // until exit.
        game.setAdsController(new DesktopAdsController());
        new Lwjgl3Application(game, config);
    }
}

/*
 * Builds the main menu's button panel. It loads the textures it needs and creates the play,
 * level-select and volume buttons, plus two buttons that open web pages, each with its own action.
 * It then sets each hit area and adopts every image and area from the shared Button list over a
 * background. play is created first with newBox true, so the list holds only this panel's actors.
 */
package com.brivarix.zombie_cruise.game.menu;

import com.brivarix.zombie_cruise.GameMain;
import com.brivarix.zombie_cruise.game.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Buttons extends Group {
    private Image bg;
    private Button play, facebook, levelSelect, volume, ads;

    /**
     * Queues fifteen textures and blocks on finishLoading, so the get calls in the constructor
     * find them loaded.
     */
    private void loadResources() {
        GameMain.getGame().getManager2().load("data/menu/buttons/play-1.png", Texture.class);
        GameMain.getGame().getManager2().load("data/menu/buttons/play-2.png", Texture.class);

        GameMain.getGame().getManager2().load("data/menu/buttons/f-1.png", Texture.class);
        GameMain.getGame().getManager2().load("data/menu/buttons/f-2.png", Texture.class);

        GameMain.getGame().getManager2().load("data/menu/buttons/add-1.png", Texture.class);
        GameMain.getGame().getManager2().load("data/menu/buttons/add-2.png", Texture.class);

        GameMain.getGame().getManager2().load("data/menu/buttons/vol-1.png", Texture.class);
        GameMain.getGame().getManager2().load("data/menu/buttons/vol-2.png", Texture.class);

        GameMain.getGame().getManager2().load("data/menu/buttons/v1.png", Texture.class);
        GameMain.getGame().getManager2().load("data/menu/buttons/v2.png", Texture.class);

        GameMain.getGame().getManager2().load("data/menu/buttons/level-1.png", Texture.class);
        GameMain.getGame().getManager2().load("data/menu/buttons/level-2.png", Texture.class);
        GameMain.getGame().getManager2().load("data/menu/buttons/bg.png", Texture.class);

        GameMain.getGame().getManager2().load("data/menu/buttons/ads-1.png", Texture.class);
        GameMain.getGame().getManager2().load("data/menu/buttons/ads-2.png", Texture.class);

        GameMain.getGame().getManager2().finishLoading();
    }

    public Buttons() {
        loadResources();
        bg = new Image(GameMain.getGame().getManager2().get("data/menu/buttons/bg.png", Texture.class));

        play = new Button(GameMain.getGame().getManager2().get("data/menu/buttons/play-2.png", Texture.class),
                GameMain.getGame().getManager2().get("data/menu/buttons/play-1.png", Texture.class), true) {
            @Override
            protected void toDo() {
                super.toDo();

                // getInteger gives 0 for a missing key, so a fresh install starts at level 1,
                // while a stored 3 starts level 3.
                if(GameMain.getGame().getPreferences().getInteger("current level") == 0)
                    GameScreen.level = 1;
                    else GameScreen.level = GameMain.getGame().getPreferences().getInteger("current level");

                // startGame reads GameScreen.level, so the level is set first.
                GameMain.getGame().getGameScreen().startGame();
                GameMain.getGame().showInterstitial();
                GameMain.getGame().showBanner();
            }
        };

        facebook = new Button(GameMain.getGame().getManager2().get("data/menu/buttons/f-2.png", Texture.class),
                GameMain.getGame().getManager2().get("data/menu/buttons/f-1.png", Texture.class)) {
            @Override
            protected void toDo() {
                super.toDo();
                // Opens the page in the system browser.
                Gdx.net.openURI("https://www.facebook.com/pages/Example-Studio/000000000000000");
            }
        };

        levelSelect = new Button(GameMain.getGame().getManager2().get("data/menu/buttons/level-2.png", Texture.class),
                GameMain.getGame().getManager2().get("data/menu/buttons/level-1.png", Texture.class)) {
            @Override
            protected void toDo() {
                super.toDo();
                // Switches the live menu, held statically by GameScreen, to its level list.
                GameScreen.getMenuItems().levelSelect();
            }
        };

        volume = new Button(GameMain.getGame().getManager2().get("data/menu/buttons/vol-1.png", Texture.class),
                GameMain.getGame().getManager2().get("data/menu/buttons/vol-2.png", Texture.class),
                GameMain.getGame().getManager2().get("data/menu/buttons/v1.png", Texture.class),
                GameMain.getGame().getManager2().get("data/menu/buttons/v2.png", Texture.class)) {
            @Override
            protected void toDo() {
                super.toDo();
                System.out.println("clicked1");
            }
        };

        ads = new Button(GameMain.getGame().getManager2().get("data/menu/buttons/ads-2.png", Texture.class),
                GameMain.getGame().getManager2().get("data/menu/buttons/ads-1.png", Texture.class)) {
            @Override
            protected void toDo() {
                super.toDo();
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.app&hl=en");
            }
        };

        // Hit areas are in 800x480 stage units; for example, play covers x 547 to 721 and y 291 to
        // 380.
        play.setButtonArea(547, 291, 174, 89);
        facebook.setButtonArea(552, 21, 78, 77);
        volume.setButtonArea(715, 23, 75, 77);
        levelSelect.setButtonArea(484, 165, 298, 86);
        ads.setButtonArea(470, 21, 80, 80);

        facebook.setFacebookButtonPosition();

        // The background is added first so it is drawn under everything from the list; the list
        // puts all images before the hit areas, which therefore sit on top for touches.
        addActor(bg);
        for (Actor actor : Button.buttons) {
            addActor(actor);
        }
    }
}

/*
 * Builds the menu as one group: background, a mist image looping across it, the Buttons panel, and
 * a hidden group of four level buttons plus back. levelSelect swaps the panel for the level list,
 * and back swaps them again. A level button is open when its number is at most the saved current
 * level. That level is read once here, so a level unlocked later shows as open only in a MenuItems
 * made after that.
 */
package com.brivarix.zombie_cruise.game.menu;

import com.brivarix.zombie_cruise.GameMain;
import com.brivarix.zombie_cruise.game.GameScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The whole menu: background, drifting mist, the Buttons panel and the level list.
 */
public class MenuItems extends Group {
    private Image mist;
    private Buttons panel;
    private Group levels = new Group();

    public MenuItems() {
        GameMain.getGame().getManager2().load("data/menu/bg.png", Texture.class);
        GameMain.getGame().getManager2().load("data/menu/mist.png", Texture.class);
        for (String name : new String[]{"1", "2", "3", "4", "back"}) {
            GameMain.getGame().getManager2().load("data/menu/levels/" + name + "-1.png", Texture.class);
            GameMain.getGame().getManager2().load("data/menu/levels/" + name + "-2.png", Texture.class);
        }
        GameMain.getGame().getManager2().finishLoading();

        addActor(new Image(GameMain.getGame().getManager2().get("data/menu/bg.png", Texture.class)));
        mist = new Image(GameMain.getGame().getManager2().get("data/menu/mist.png", Texture.class));
        // Each pass jumps the mist to x -400, y 150 and slides it to x 800 over 20 seconds. It
        // repeats until stopMoveMist clears it.
        mist.addAction(Actions.forever(Actions.sequence(Actions.moveTo(-400, 150), Actions.moveTo(800, 150, 20))));
        addActor(mist);
        panel = new Buttons();
        addActor(panel);

        // 0, unset, counts as level 1, as the Play button reads it.
        int unlocked = Math.max(1, GameMain.getGame().getPreferences().getInteger("current level"));
        // Level i's area starts at x 70 + 180 × (i - 1): level 2 spans 250 to 370 and level 3
        // spans 430 to 550, both at y 200 to 320. MenuTest taps these at (310, 260) and (490,
        // 260).
        Button[] list = new Button[4];
        for (int i = 1; i <= 4; i++) {
            final int level = i;
            final boolean open = level <= unlocked;
            Button button = list[i - 1] = new Button(get(level + "-2"), get(level + "-1"), level == 1) {
                @Override
                protected void toDo() {
                    super.toDo();
                    if (!open) return;
                    GameScreen.level = level;
                    GameMain.getGame().getGameScreen().startGame();
                    GameMain.getGame().showInterstitial();
                    GameMain.getGame().showBanner();
                }
            };
            if (!open) {
                button.buttonUnPressed.setColor(Color.DARK_GRAY);
                button.buttonPressed.setColor(Color.DARK_GRAY);
            }
        }
        Button back = new Button(get("back-2"), get("back-1")) {
            @Override
            protected void toDo() {
                super.toDo();
                levels.setVisible(false);
                panel.setVisible(true);
            }
        };
        // Areas after every image, as Buttons does, so that no image covers them.
        for (int i = 0; i < 4; i++) list[i].setButtonArea(70 + 180 * i, 200, 120, 120);
        back.setButtonArea(20, 20, 120, 60);
        // Every actor Button.buttons holds at this point goes into the level list, which stays
        // hidden until levelSelect.
        for (Actor actor : Button.buttons) levels.addActor(actor);
        levels.setVisible(false);
        addActor(levels);
    }

    private static Texture get(String name) {
        return GameMain.getGame().getManager2().get("data/menu/levels/" + name + ".png", Texture.class);
    }

    public void stopMoveMist() {
        mist.clearActions();
    }

    public void levelSelect() {
        panel.setVisible(false);
        levels.setVisible(true);
    }
}

/*
 * Builds the level's pause button and a hidden panel with resume and menu buttons. Pause shows the
 * panel, resume hides it, and menu clears firstLaunch and sends the game back to the menu.
 * Button.buttons is read twice, first into this group right after the pause button is made, then
 * into the panel after resume and menu are made, so the panel's buttons must be created only after
 * the first loop.
 */
package com.brivarix.zombie_cruise.basic;

import com.brivarix.zombie_cruise.GameMain;
import com.brivarix.zombie_cruise.game.menu.Button;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The pause button, and the panel it opens with resume and menu. The open panel's images catch
 * every touch, so nothing under it reacts.
 */
public class PauseMenu extends Group {

    public PauseMenu() {
        for (String name : new String[]{"pause-1", "pause-2", "panel", "resume-1", "resume-2", "menu-1", "menu-2"})
            GameMain.getGame().getManager2().load("data/pause/" + name + ".png", Texture.class);
        GameMain.getGame().getManager2().finishLoading();
        setPosition(0, -55);

        final Group panel = new Group();
        Button pause = new Button(get("pause-2"), get("pause-1"), true) {
            @Override
            protected void toDo() {
                super.toDo();
                panel.setVisible(true);
            }
        };
        // With the group at y -55, this area spans stage x 735 to 790 and y 360 to 415, where
        // LevelTest taps (762, 387).
        pause.setButtonArea(735, 415, 55, 55);
        for (Actor actor : Button.buttons) {
            if (actor instanceof Image) actor.setTouchable(Touchable.disabled);
            addActor(actor);
        }

        panel.addActor(new Image(get("panel")));
        Button resume = new Button(get("resume-2"), get("resume-1"), true) {
            @Override
            protected void toDo() {
                super.toDo();
                panel.setVisible(false);
            }
        };
        Button menu = new Button(get("menu-2"), get("menu-1")) {
            @Override
            protected void toDo() {
                super.toDo();
                GameMain.getGame().firstLaunch = false;
                GameMain.getGame().getGameScreen().startMenu();
            }
        };
        // After the -55 offset, resume's area lies at stage y 205 to 265 and menu's at y 115 to
        // 175, where LevelTest taps (400, 145).
        resume.setButtonArea(300, 260, 200, 60);
        menu.setButtonArea(300, 170, 200, 60);
        for (Actor actor : Button.buttons) panel.addActor(actor);
        // The panel is hidden once its actors are in. It is added last, so when shown it is drawn
        // over the pause button and is hit before it.
        panel.setVisible(false);
        addActor(panel);
    }

    private static Texture get(String name) {
        return GameMain.getGame().getManager2().get("data/pause/" + name + ".png", Texture.class);
    }
}

/*
 * Builds the level's two arrow buttons, each moving GameScreen.allRooms by one room when pressed.
 * The textures are loaded and finished before the buttons read them. Once both buttons exist, the
 * group takes every actor Button.buttons holds.
 */
package com.brivarix.zombie_cruise.basic;

import com.brivarix.zombie_cruise.GameMain;
import com.brivarix.zombie_cruise.game.GameScreen;
import com.brivarix.zombie_cruise.game.menu.Button;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The left and right arrows of a level. Their images, like the pause button's, cover the whole
 * view, so only the hit areas catch touches and the rooms under them stay reachable.
 */
public class MoveButtons extends Group {

    public MoveButtons() {
        for (String name : new String[]{"left-1", "left-2", "right-1", "right-2"})
            GameMain.getGame().getManager2().load("data/move/" + name + ".png", Texture.class);
        GameMain.getGame().getManager2().finishLoading();
        setPosition(0, -55);

        Button left = new Button(get("left-2"), get("left-1"), true) {
            @Override
            protected void toDo() {
                super.toDo();
                GameScreen.allRooms.moveRoom(-1);
            }
        };
        Button right = new Button(get("right-2"), get("right-1")) {
            @Override
            protected void toDo() {
                super.toDo();
                GameScreen.allRooms.moveRoom(1);
            }
        };
        // Areas are in group coordinates. With the group at y -55, the left area covers stage x 10
        // to 70 and y 145 to 225, where LevelTest taps (40, 185). The right area covers x 730 to
        // 790, where it taps (760, 185).
        left.setButtonArea(10, 200, 60, 80);
        right.setButtonArea(730, 200, 60, 80);
        for (Actor actor : Button.buttons) {
            // Only images are made untouchable, so the other actors in the list keep taking
            // touches.
            if (actor instanceof Image) actor.setTouchable(Touchable.disabled);
            addActor(actor);
        }
    }

    private static Texture get(String name) {
        return GameMain.getGame().getManager2().get("data/move/" + name + ".png", Texture.class);
    }
}

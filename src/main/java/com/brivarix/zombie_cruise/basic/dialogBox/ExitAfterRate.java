/*
 * Builds an 800 by 480 exit dialog with rate, exit and cancel buttons, placed from the camera
 * position at the moment it is made. Rate opens the store page and quits, exit quits, and cancel
 * hides the dialog again. It is hidden at the end of the constructor, after every button is in.
 */
package com.brivarix.zombie_cruise.basic.dialogBox;

import com.brivarix.zombie_cruise.GameMain;
import com.brivarix.zombie_cruise.game.GameScreen;
import com.brivarix.zombie_cruise.game.menu.Button;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The exit dialog: hidden and transparent until GameScreen's keyDown shows it.
 */
public class ExitAfterRate extends Group {

    public ExitAfterRate() {
        for (String name : new String[]{"bg", "rate-1", "rate-2", "exit-1", "exit-2", "cancel-1", "cancel-2"})
            GameMain.getGame().getManager2().load("data/dialog/" + name + ".png", Texture.class);
        GameMain.getGame().getManager2().finishLoading();
        Vector3 camera = GameScreen.stage.getCamera().position;
        // For a camera at (400, 240), the group lands at (0, 0) and covers the 800 by 480 view.
        setPosition(camera.x - 400, camera.y - 240);

        addActor(new Image(get("bg")));
        Button rate = new Button(get("rate-2"), get("rate-1"), true) {
            @Override
            protected void toDo() {
                super.toDo();
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.app&hl=en");
                Gdx.app.exit();
            }
        };
        Button exit = new Button(get("exit-2"), get("exit-1")) {
            @Override
            protected void toDo() {
                super.toDo();
                Gdx.app.exit();
            }
        };
        Button cancel = new Button(get("cancel-2"), get("cancel-1")) {
            @Override
            protected void toDo() {
                super.toDo();
                hide();
            }
        };
        rate.setButtonArea(230, 150, 100, 60);
        exit.setButtonArea(350, 150, 100, 60);
        // All three areas span group y 150 to 210. Rate covers x 230 to 330, exit 350 to 450 and
        // cancel 470 to 570. MenuTest taps (520, 180) to cancel and (400, 180) to exit.
        cancel.setButtonArea(470, 150, 100, 60);
        for (Actor actor : Button.buttons) addActor(actor);
        hide();
    }

    /**
     * Clearing actions first stops any action still running on the group, so none of them changes
     * its visibility or alpha after the hide.
     */
    private void hide() {
        clearActions();
        setVisible(false);
        getColor().a = 0;
    }

    private static Texture get(String name) {
        return GameMain.getGame().getManager2().get("data/dialog/" + name + ".png", Texture.class);
    }
}

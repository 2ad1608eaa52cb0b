/*
 * Shows a loading bar centred on the camera, whose fill grows over ten seconds to 0.8 of its
 * width. One of the three public finish methods replaces that growth with a one-second growth to
 * full width and then runs a GameScreen method: the level's elements, the menu's, or the menu's
 * second set. Without a finish call the bar stays at 0.8. AllRooms calls finishImitationOfLoading
 * once its rooms are built.
 */
package com.brivarix.zombie_cruise.basic;

import com.brivarix.zombie_cruise.GameMain;
import com.brivarix.zombie_cruise.game.GameScreen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Imitation of loading: the bar fills slowly until a finish method fills it and goes on.
 */
public class ProgressBar extends Group {
    private Image fill;

    public ProgressBar() {
        GameMain.getGame().getManager2().load("data/progress/bg.png", Texture.class);
        GameMain.getGame().getManager2().load("data/progress/fill.png", Texture.class);
        GameMain.getGame().getManager2().finishLoading();

        // Centred on the camera as it stands now: the level's and the menu's differ.
        Vector3 camera = GameScreen.stage.getCamera().position;
        setPosition(camera.x - 200, camera.y - 15);
        addActor(new Image(GameMain.getGame().getManager2().get("data/progress/bg.png", Texture.class)));
        fill = new Image(GameMain.getGame().getManager2().get("data/progress/fill.png", Texture.class));
        // The fill is inset 4 pixels inside the background. Since its origin stays at 0, it grows
        // rightwards from its left edge.
        fill.setPosition(4, 4);
        fill.setScaleX(0);
        fill.addAction(Actions.scaleTo(0.8f, 1, 10));
        addActor(fill);
    }

    private void finish(Runnable then) {
        // Clearing first stops the ten-second growth, which would otherwise keep running alongside
        // the new scale.
        fill.clearActions();
        fill.addAction(Actions.sequence(Actions.scaleTo(1, 1, 1), Actions.run(then)));
    }

    public void finishImitationOfLoading() {
        finish(new Runnable() {
            @Override
            public void run() {
                GameMain.getGame().getGameScreen().addLevelElementsToStage();
            }
        });
    }

    public void finishImitationOfLoading2() {
        finish(new Runnable() {
            @Override
            public void run() {
                GameMain.getGame().getGameScreen().addMenuElementsToStage();
            }
        });
    }

    public void finishImitationOfLoading3() {
        finish(new Runnable() {
            @Override
            public void run() {
                GameMain.getGame().getGameScreen().addMenuElementsToStage2();
            }
        });
    }
}

package com.brivarix.zombie_cruise.game.menu;

import com.brivarix.zombie_cruise.GameMain;
import com.brivarix.zombie_cruise.basic.SoundManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;

public class Button extends Group {
    /**
     * Shared across all buttons until a newBox constructor replaces it; the other constructors and
     * setButtonArea need it to be non-null.
     */
    public static ArrayList<Actor> buttons;
    public Image buttonUnPressed;
    public Image buttonPressed;
    //for volume
    private Image v1;
    private Image v2;

    /**
     * An image-less actor whose bounds are the touch region; it is never a child of this group and
     * is reachable only through the list.
     */
    private Actor buttonArea;

    public void setFacebookButtonPosition() {
        buttonUnPressed.setPosition(38, 0);
        buttonPressed.setPosition(38, 0);
    }

    public Button(Texture unpressedTexture, Texture pressedTexture) {

        buttonUnPressed = new Image(unpressedTexture);
        buttonPressed = new Image(pressedTexture);
        buttonPressed.setVisible(false);

        buttonArea = new Actor();

        buttons.add(buttonPressed);
        buttons.add(buttonUnPressed);

        buttonArea.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                buttonUnPressed.setVisible(false);
                buttonPressed.setVisible(true);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                buttonUnPressed.setVisible(true);
                buttonPressed.setVisible(false);
                toDo();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        addActor(buttonUnPressed);
        addActor(buttonPressed);
    }

    /**
     * Volume button: buttonPressed marks sound on and v2 marks sound off, while buttonUnPressed
     * and v1 are the held-down previews of each. At start, with sound on only buttonPressed stays
     * visible; with sound off only v2 does.
     */
    public Button(Texture unpressedTexture, Texture pressedTexture, Texture v1Texture, Texture v2Texture) {

        buttonUnPressed = new Image(unpressedTexture);
        buttonPressed = new Image(pressedTexture);
        v1 = new Image(v1Texture);
        v2 = new Image(v2Texture);

        if (!SoundManager.volumeOff) {
            buttonUnPressed.setVisible(false);
            v1.setVisible(false);
            v2.setVisible(false);
        } else {
            buttonUnPressed.setVisible(false);
            buttonPressed.setVisible(false);
            v1.setVisible(false);
        }

        buttonArea = new Actor();

        buttons.add(buttonPressed);
        buttons.add(buttonUnPressed);
        buttons.add(v1);
        buttons.add(v2);

        buttonArea.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!SoundManager.volumeOff) {
                    buttonUnPressed.setVisible(true);
                    buttonPressed.setVisible(false);
                    v1.setVisible(false);
                    v2.setVisible(false);
                } else {
                    v1.setVisible(true);
                    v2.setVisible(false);
                    buttonPressed.setVisible(false);
                    buttonUnPressed.setVisible(false);
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Calls the sound manager before the flag is flipped, so the branch below reads
                // the old state: sound on moves to v2 and sets the flag true, and sound off
                // returns to buttonPressed and sets the flag false.
                GameMain.getGame().getSoundManager().volumeOff();

                if (!SoundManager.volumeOff) {
                    buttonUnPressed.setVisible(false);
                    buttonPressed.setVisible(false);
                    v1.setVisible(false);
                    v2.setVisible(true);
                    SoundManager.volumeOff = true;
                } else {
                    buttonUnPressed.setVisible(false);
                    buttonPressed.setVisible(true);
                    v1.setVisible(false);
                    v2.setVisible(false);
                    SoundManager.volumeOff = false;
                }
                toDo();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        addActor(buttonUnPressed);
        addActor(buttonPressed);
    }

    public Button(Texture unpressedTexture, Texture pressedTexture, boolean newBox) {
        buttonUnPressed = new Image(unpressedTexture);
        buttonPressed = new Image(pressedTexture);
        buttonPressed.setVisible(false);

        buttonArea = new Actor();

        // newBox starts a fresh list so that buttons from an earlier menu are not added again.
        if (newBox) buttons = new ArrayList<Actor>();

        buttons.add(buttonPressed);
        buttons.add(buttonUnPressed);

        buttonArea.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                buttonUnPressed.setVisible(false);
                buttonPressed.setVisible(true);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                buttonUnPressed.setVisible(true);
                buttonPressed.setVisible(false);
                toDo();

                super.touchUp(event, x, y, pointer, button);
            }
        });

        addActor(buttonUnPressed);
        addActor(buttonPressed);
    }

    /**
     * Bounds are in the coordinates of the group that finally adds the list; the area is appended
     * after the images, so it is added later, sits on top and receives the touch.
     */
    public void setButtonArea(float x, float y, float width, float height) {
        buttonArea.setBounds(x, y, width, height);
        buttons.add(buttonArea);
    }

    /**
     * The base action plays the click sound, and the overrides call super first.
     */
    protected void toDo() {
        GameMain.getGame().getSoundManager().playTik();
    }
}

/*
 * Builds one level's three rooms from their backgrounds. It places the key and the rope unless the
 * saved inventory already has them, plus a door that ends the level once both are in the
 * inventory. The static room index survives between instances, so a new AllRooms opens at the room
 * last shown until finish or resetRooms sets it back to 0. A picked item is saved at once;
 * finishing saves the unlocked level and empties the saved items.
 */
package com.brivarix.zombie_cruise.game.rooms;

import com.brivarix.zombie_cruise.GameMain;
import com.brivarix.zombie_cruise.basic.Inventory;
import com.brivarix.zombie_cruise.game.GameScreen;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Arrays;

/**
 * Three rooms side by side, 800 wide each: the key in the first, the rope in the second and the
 * door in the third.
 */
public class AllRooms extends Group {
    // the room shown, kept while the player goes to the menu and back
    private static int room;
    private int level;

    public AllRooms(int level) {
        this.level = level;
        for (int i = 1; i <= 3; i++)
            GameMain.getGame().getManager2().load("data/rooms/" + level + "/" + i + ".png", Texture.class);
        GameMain.getGame().getManager2().load("data/rooms/items/key.png", Texture.class);
        GameMain.getGame().getManager2().load("data/rooms/items/rope.png", Texture.class);
        GameMain.getGame().getManager2().load("data/rooms/door.png", Texture.class);
        GameMain.getGame().getManager2().finishLoading();

        for (int i = 1; i <= 3; i++) {
            Image background = new Image(GameMain.getGame().getManager2().get("data/rooms/" + level + "/" + i + ".png", Texture.class));
            // Room i starts at x 800 × (i - 1), that is 0, 800 and 1600. So the key at x 300 is in
            // the first room, the rope at 1300 in the second and the door at 1940 in the third.
            background.setPosition(800 * (i - 1), 15);
            addActor(background);
        }
        addItem("key", 300, 100);
        addItem("rope", 1300, 200);

        Image door = new Image(GameMain.getGame().getManager2().get("data/rooms/door.png", Texture.class));
        door.setPosition(1940, 15);
        door.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameMain.getGame().getSoundManager().playTik();
                if (Inventory.Slots.contains("key") && Inventory.Slots.contains("rope")) finish();
            }
        });
        addActor(door);

        setX(-800 * room);
        // The bar is finished only now, after every room image is in place.
        GameScreen.progressBar.finishImitationOfLoading();
    }

    private void addItem(final String name, float x, float y) {
        final Preferences preferences = GameMain.getGame().getPreferences();
        // Saved names are joined by spaces. " key rope" splits into "", "key" and "rope", so a
        // leading space does no harm.
        if (Arrays.asList(preferences.getString("inventory").split(" ")).contains(name)) return;
        final Texture texture = GameMain.getGame().getManager2().get("data/rooms/items/" + name + ".png", Texture.class);
        final Image item = new Image(texture);
        item.setPosition(x, y);
        item.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameMain.getGame().getSoundManager().playTik();
                item.remove();
                Inventory.Slots.addSlot(name, texture);
                // Each pick appends a space and the name: from an empty save, picking the key and
                // then the rope stores " key rope".
                preferences.putString("inventory", preferences.getString("inventory") + " " + name).flush();
            }
        });
        addActor(item);
    }

    private void finish() {
        Preferences preferences = GameMain.getGame().getPreferences();
        // The saved level never drops and never passes 4. Finishing level 1 with 0 saved stores 2,
        // level 4 with 4 saved stores 4, and level 1 with 3 saved keeps 3.
        int unlocked = Math.max(preferences.getInteger("current level"), Math.min(level + 1, 4));
        preferences.putInteger("current level", unlocked).putString("inventory", "").flush();
        // no second tap while the level fades out
        setTouchable(Touchable.disabled);
        // Resetting before finishLevel makes the next level open in its first room.
        resetRooms();
        GameScreen.finishLevel();
    }

    /**
     * Shows the room before (-1) or after (1) the current one; nothing happens past the ends.
     */
    public void moveRoom(int step) {
        // Only rooms 0 to 2 exist. From room 0 a step of -1 gives -1 and is refused; from room 2 a
        // step of 1 gives 3 and is refused.
        if (room + step < 0 || room + step > 2) return;
        room += step;
        setX(-800 * room);
    }

    public static void resetRooms() {
        room = 0;
    }
}

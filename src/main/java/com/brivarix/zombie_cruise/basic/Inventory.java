/*
 * Builds the inventory bar as a group holding one background image, loaded at once, and lets Slots
 * append picked items to it. Slots works on whichever Inventory GameScreen.getInventory() returns,
 * so that instance must exist before addSlot or contains is called. Item names are kept in the
 * same order as their images.
 */
package com.brivarix.zombie_cruise.basic;

import com.brivarix.zombie_cruise.GameMain;
import com.brivarix.zombie_cruise.game.GameScreen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

/**
 * The strip of slots along the bottom of the level's view.
 */
public class Inventory extends Group {
    private ArrayList<String> names = new ArrayList<String>();

    public Inventory() {
        GameMain.getGame().getManager2().load("data/inventory.png", Texture.class);
        GameMain.getGame().getManager2().finishLoading();
        addActor(new Image(GameMain.getGame().getManager2().get("data/inventory.png", Texture.class)));
        setPosition(0, -55);
    }

    /**
     * Fills the slots of the inventory that GameScreen holds.
     */
    public static class Slots {
        public static void addSlot(String name, Texture texture) {
            Inventory inventory = GameScreen.getInventory();
            Image item = new Image(texture);
            // Slots sit 70 apart from x 10, placed by how many names are already held: the first
            // at 10, the second at 80, the third at 150. The name is added only after this, so the
            // count is read before it grows.
            item.setPosition(10 + 70 * inventory.names.size(), 5);
            inventory.names.add(name);
            inventory.addActor(item);
        }

        public static boolean contains(String name) {
            return GameScreen.getInventory().names.contains(name);
        }
    }
}

/*
 * Plays levels through taps. play saves a starting level and inventory, opens the menu, taps Play
 * and waits for the rooms; move taps an arrow and checks the rooms' x. The tests cover the room
 * bounds, picking up items, the door needing both items, the saved level after finishing, and the
 * pause menu.
 */
package com.brivarix.zombie_cruise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.mockito.Mockito.verify;

import com.brivarix.zombie_cruise.game.GameScreen;
import com.brivarix.zombie_cruise.game.menu.MenuItems;
import com.brivarix.zombie_cruise.game.rooms.AllRooms;
import com.badlogic.gdx.Preferences;

import org.junit.Test;

import java.util.Arrays;

public class LevelTest extends GameTest {
    private Preferences preferences;

    private void play(int currentLevel, String inventory) throws Exception {
        preferences = game.getPreferences();
        preferences.putInteger("current level", currentLevel).putString("inventory", inventory);
        menu();
        tap(634, 335);
        await(AllRooms.class);
    }

    // moves one room to the right (1) or the left (-1), and checks where the rooms stand
    private void move(int step, float x) throws Exception {
        tap(step > 0 ? 760 : 40, 185);
        assertEquals(x, GameScreen.allRooms.getX(), 0);
    }

    @Test
    public void arrowsMoveBetweenRoomsAndItemsArePickedUp() throws Exception {
        play(0, "");
        move(-1, 0);
        // With the rooms at x 0, this taps the key at (300, 100) in the first room.
        tap(330, 130);
        move(1, -800);
        move(1, -1600);
        move(1, -1600);
        // At x -1600 this tap reaches the door at local x 2000. With only the key held, the level
        // stays unsaved.
        tap(400, 140);
        assertEquals(0, preferences.getInteger("current level"));
        move(-1, -800);
        // With the rooms at -800, the tap lands at local x 1330, on the rope.
        tap(530, 230);
        assertEquals(" key rope", preferences.getString("inventory"));
        assertEquals(Arrays.asList("data/inventory.png", "data/rooms/items/key.png", "data/rooms/items/rope.png"),
                shown(GameScreen.getInventory()));
    }

    @Test
    public void savedItemsOpenTheDoorToTheNextLevel() throws Exception {
        play(0, "key rope");
        assertEquals(3, shown(GameScreen.getInventory()).size());
        assertFalse(shown(GameScreen.allRooms).contains("data/rooms/items/key.png"));
        assertFalse(shown(GameScreen.allRooms).contains("data/rooms/items/rope.png"));
        move(1, -800);
        move(1, -1600);
        tap(400, 140);
        // The saved level becomes max(0, min(1 + 1, 4)) = 2.
        assertEquals(2, preferences.getInteger("current level"));
        assertEquals("", preferences.getString("inventory"));
        await(MenuItems.class);
        tap(310, 260);
        assertEquals(2, GameScreen.level);
    }

    @Test
    public void lastLevelStaysTheLast() throws Exception {
        play(4, " key rope");
        move(1, -800);
        move(1, -1600);
        tap(400, 140);
        // min(4 + 1, 4) keeps the saved level at 4.
        assertEquals(4, preferences.getInteger("current level"));
    }

    @Test
    public void pauseGoesBackToTheMenu() throws Exception {
        play(0, "");
        tap(762, 387);
        tap(400, 145);
        assertFalse(game.firstLaunch);
        await(MenuItems.class);
        verify(ads).hideBannerAd();
    }
}

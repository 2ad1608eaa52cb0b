/*
 * Checks the menu through taps on the running game. Play starts the saved level with the level's
 * actors in stage order, and the level list refuses locked levels. The volume button mutes and
 * restores music, two buttons open their addresses, and space shows the exit dialog, whose cancel
 * and exit buttons work.
 */
package com.brivarix.zombie_cruise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.brivarix.zombie_cruise.basic.Inventory;
import com.brivarix.zombie_cruise.basic.MoveButtons;
import com.brivarix.zombie_cruise.basic.PauseMenu;
import com.brivarix.zombie_cruise.basic.SoundManager;
import com.brivarix.zombie_cruise.basic.dialogBox.ExitAfterRate;
import com.brivarix.zombie_cruise.game.GameScreen;
import com.brivarix.zombie_cruise.game.rooms.AllRooms;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

public class MenuTest extends GameTest {

    @Test
    public void playStartsTheSavedLevel() throws Exception {
        game.getPreferences().putInteger("current level", 2);
        menu();
        tap(634, 335);
        assertEquals(2, GameScreen.level);
        await(AllRooms.class);
        Class<?>[] level = {AllRooms.class, Inventory.class, MoveButtons.class, PauseMenu.class, ExitAfterRate.class};
        // The level's groups stand on the stage in this order, so later ones are drawn above and
        // hit before earlier ones.
        for (int i = 0; i < level.length; i++) assertTrue(level[i].isInstance(GameScreen.stage.getActors().get(i)));
        // Level 2's third room counts as shown even while the first room is in view, because shown
        // checks visibility, not position.
        assertTrue(shown(GameScreen.allRooms).contains("data/rooms/2/3.png"));
    }

    @Test
    public void levelListStartsOnlyUnlockedLevels() throws Exception {
        game.getPreferences().putInteger("current level", 2);
        menu();
        // 0 marks that no level has started, and a tap on a locked level must leave it so.
        GameScreen.level = 0;
        tap(633, 208);
        // (490, 260) lies in level 3's area, which is locked while 2 is saved.
        tap(490, 260);
        assertEquals(0, GameScreen.level);
        // (310, 260) lies in level 2's area.
        tap(310, 260);
        assertEquals(2, GameScreen.level);
    }

    @Test
    public void volumeMutesAndUnmutes() throws Exception {
        menu();
        // The music is replaced after menu() so that the tap's setVolume calls reach the mock.
        SoundManager.music = mock(Music.class);
        tap(752, 61);
        assertTrue(SoundManager.volumeOff);
        verify(SoundManager.music).setVolume(0);
        assertTrue(shown(GameScreen.getMenuItems()).contains("data/menu/buttons/v2.png"));
        tap(752, 61);
        assertFalse(SoundManager.volumeOff);
        verify(SoundManager.music).setVolume(1);
        assertTrue(shown(GameScreen.getMenuItems()).contains("data/menu/buttons/vol-2.png"));
        assertFalse(shown(GameScreen.getMenuItems()).contains("data/menu/buttons/v2.png"));
    }

    @Test
    public void pageAndAdsButtonsOpenTheirAddresses() throws Exception {
        menu();
        tap(591, 59);
        verify(Gdx.net).openURI("https://www.facebook.com/pages/Example-Studio/000000000000000");
        tap(510, 61);
        verify(Gdx.net).openURI("https://play.google.com/store/apps/details?id=com.example.app&hl=en");
    }

    @Test
    public void spaceShowsTheExitDialog() throws Exception {
        menu();
        Actor dialog = await(ExitAfterRate.class);
        Runnable space = new Runnable() {
            @Override
            public void run() {
                GameScreen.stage.keyDown(Input.Keys.SPACE);
            }
        };
        on(space);
        assertTrue(dialog.isVisible());
        // Taps cancel's area on the dialog.
        tap(520, 180);
        assertFalse(dialog.isVisible());
        on(space);
        assertTrue(dialog.isVisible());
        Application application = Gdx.app;
        // Gdx.app is swapped for a mock so exit is recorded instead of run. It is restored in
        // finally, even when verify fails, because the following tests use Gdx.app.
        Gdx.app = mock(Application.class);
        try {
            tap(400, 180);
            verify(Gdx.app).exit();
        } finally {
            Gdx.app = application;
        }
    }
}

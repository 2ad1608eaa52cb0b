/*
 * Runs every phase of the game on one 800 by 480 stage: a timed splash, the main menu, the loading
 * of a level and the return to the menu when a level ends. The stage and the level objects are
 * static, so menu buttons and level code reach them through GameScreen without an instance.
 * Transitions clear the stage and rebuild its actors, chaining timer tasks whose delays match the
 * alpha fades, such as a 2 second fade-out followed by a task at 2 seconds. The exit dialog is
 * recreated whenever menu or level elements are added, and the back or space key opens it.
 */
package com.brivarix.zombie_cruise.game;

import com.brivarix.zombie_cruise.GameMain;
import com.brivarix.zombie_cruise.basic.Inventory;
import com.brivarix.zombie_cruise.basic.MoveButtons;
import com.brivarix.zombie_cruise.basic.PauseMenu;
import com.brivarix.zombie_cruise.basic.ProgressBar;
import com.brivarix.zombie_cruise.basic.SoundManager;
import com.brivarix.zombie_cruise.basic.dialogBox.ExitAfterRate;
import com.brivarix.zombie_cruise.game.menu.MenuItems;
import com.brivarix.zombie_cruise.game.rooms.AllRooms;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GameScreen implements Screen {
    private static MenuItems menuItems;
    private static Inventory inventory;
    private static MoveButtons moveButtons;
    public static Stage stage;
    public static AllRooms allRooms;
    public static int level;
    // splash image shown on first launch
    private Texture amph;
    private Image brivarix;

    public static Inventory getInventory() {
        return inventory;
    }

    public static MenuItems getMenuItems() {
        return menuItems;
    }

    public static MoveButtons getMoveButtons() {
        return moveButtons;
    }

    public static ProgressBar progressBar;
    protected final float STAGE_WIDTH = 800;
    protected final float STAGE_HEIGHT = 480;
    // exit
    private ExitAfterRate exitAfterRate;
    private PauseMenu pauseMenu;

    public GameScreen() {
        // The stretch viewport maps 800x480 units onto any screen; keyDown opens the exit dialog
        // only once addDialogBoxes has created it, and it always passes the key on.
        stage = new Stage(new StretchViewport(STAGE_WIDTH, STAGE_HEIGHT)) {
            @Override
            public boolean keyDown(int keyCode) {
                if ((keyCode == Input.Keys.BACK || keyCode == Input.Keys.SPACE) && exitAfterRate != null) {
                    exitAfterRate.setVisible(true);
                    exitAfterRate.addAction(Actions.alpha(1, 0.5f));
                }
                return super.keyDown(keyCode);
            }
        };

        // On first launch the splash stays up for 3 seconds, then startMenu replaces it and the
        // splash texture is released.
        if (GameMain.getGame().firstLaunch) {
            amph = new Texture(Gdx.files.internal("data/amp.jpg"));
            brivarix = new Image(amph);
            stage.addActor(brivarix);
            GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                @Override
                public void run() {
                    startMenu();
                    amph.dispose();
                }
            }, 3);
        } else startMenu();
    }

    /**
     * Restores saved items from the space-separated inventory preference; for example "key  rope"
     * splits into key, an empty token and rope, and the empty token is skipped. Each item's
     * texture must already be loaded in the manager, because get does not load it.
     */
    private void inventoryLoader() {
        for (String item : GameMain.getGame().getPreferences().getString("inventory").split(" ")) {
            if (!item.equals(""))
                Inventory.Slots.addSlot(item, GameMain.getGame().getManager().get("data/rooms/items/" + item + ".png", Texture.class));
        }
    }

    public void startGame() {
        SoundManager.menuMusic();
        if (level == 4) SoundManager.deck();
        else SoundManager.mainMusic();

        // The stage fades out over 2 seconds and the task below fires at 2 seconds, so the menu is
        // swapped out only once it is invisible.
        stage.addAction(Actions.alpha(0, 2f));
        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                stage.getCamera().position.set(400, 185, 0);
                stage.clear();
                // Stops the menu's mist before the menu is dropped, then unloads every asset; both
                // getters return one manager.
                menuItems.stopMoveMist();
                GameMain.getGame().getManager().clear();
                GameMain.getGame().getManager2().clear();
                stage.addAction(Actions.alpha(1));
                progressBar = new ProgressBar();
                stage.addActor(progressBar);
                // The level objects are built 0.3 seconds after the progress bar appears.
                GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
                    @Override
                    public void run() {
                        inventory = new Inventory();
                        pauseMenu = new PauseMenu();
                        moveButtons = new MoveButtons();
                        allRooms = new AllRooms(level);
                        // Runs last: the manager was cleared above, so the item textures must be
                        // loaded again by this point.
                        inventoryLoader();
                    }
                }, 0.3f);
            }
        }, 2);
    }

    /**
     * Shows a loaded level: the stage is emptied, made transparent and faded in over 3 seconds,
     * and the dialog is added last so it is drawn above the level.
     */
    public void addLevelElementsToStage() {
        stage.clear();
        stage.addAction(Actions.alpha(0));
        stage.addActor(allRooms);
        stage.addActor(inventory);
        stage.addActor(moveButtons);
        stage.addActor(pauseMenu);
        stage.addAction(Actions.alpha(1, 3));

        addDialogBoxes();
    }

    public void addMenuElementsToStage() {
        stage.clear();
        menuItems = new MenuItems();
        stage.addActor(menuItems);
        addDialogBoxes();
    }

    public void startMenu() {
        SoundManager.menuMusic();
        if (SoundManager.deck.isPlaying()) SoundManager.deck.stop();
        if (SoundManager.music.isPlaying()) SoundManager.music.stop();
        // (400, 240) is the centre of the 800x480 stage, undoing the level's camera position of
        // (400, 185).
        stage.getCamera().position.set(400, 240, 0);
        stage.clear();
        // clear also stops a level's fade-in, so alpha is restored as after a finished level
        stage.addAction(Actions.alpha(1));

        // Outside first launch the menu is reached through a progress bar instead of directly; an
        // interstitial may show and the banner is hidden.
        if (!GameMain.getGame().firstLaunch) {
            System.out.println("nooo");
            progressBar = new ProgressBar();
            stage.addActor(progressBar);
            progressBar.finishImitationOfLoading2();
            GameMain.getGame().showInterstitial();
            GameMain.getGame().hideBanner();
        } else {
            System.out.println("yes??");
            addMenuElementsToStage();
        }
    }

    /**
     * Does the same reset as startMenu, but always goes through the progress bar's third finishing
     * step.
     */
    public void startMenuAfterFinishLevel() {
        SoundManager.menuMusic();
        if (SoundManager.deck.isPlaying()) SoundManager.deck.stop();
        if (SoundManager.music.isPlaying()) SoundManager.music.stop();
        stage.getCamera().position.set(400, 240, 0);
        stage.clear();
        stage.addAction(Actions.alpha(1));
        progressBar = new ProgressBar();
        stage.addActor(progressBar);
        progressBar.finishImitationOfLoading3();
    }

    /**
     * Builds the menu already switched to level select and fades it in over 2 seconds.
     */
    public void addMenuElementsToStage2() {
        stage.clear();
        menuItems = new MenuItems();
        menuItems.levelSelect();
        stage.addAction(Actions.alpha(0));
        stage.addAction(Actions.alpha(1, 2));
        stage.addActor(menuItems);
        addDialogBoxes();
    }

    /**
     * Static, so level code can end a level without an instance; the stage fades out over 2
     * seconds before the menu returns on the screen held by the game.
     */
    public static void finishLevel() {
        stage.addAction(Actions.alpha(0, 2f));
        GameMain.getGame().getTimer().scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                GameMain.getGame().getGameScreen().startMenuAfterFinishLevel();
            }
        }, 2);
    }

    /**
     * A new dialog is needed after each stage.clear, and assigning it also re-arms the keyDown
     * handler.
     */
    private void addDialogBoxes() {
        exitAfterRate = new ExitAfterRate();
        stage.addActor(exitAfterRate);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        // Routes input to the stage so the buttons and keyDown receive events.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        stage.dispose();
    }
}

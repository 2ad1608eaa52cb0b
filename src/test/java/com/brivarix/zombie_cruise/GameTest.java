/*
 * Gives the tests one shared headless application running GameMain, with create() run again before
 * each test. Test code posts work to the application's thread through on(), and the other helpers
 * build on it: tap fires a touch at stage coordinates, await polls the stage for an actor type,
 * and shown lists the files of visible images. Before each create(), the game's timer, the zombie
 * cruise free preferences, the mute flag and the shown room are reset. Fresh mocks stand in for
 * ads and for Gdx.net, so verifications count only the current test's calls.
 */
package com.brivarix.zombie_cruise;

import static org.junit.Assert.assertNotNull;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.brivarix.zombie_cruise.basic.SoundManager;
import com.brivarix.zombie_cruise.game.GameScreen;
import com.brivarix.zombie_cruise.game.rooms.AllRooms;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Before;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs the one GameMain in a headless application with a mocked GL, and starts it anew for each
 * test. Taps and checks run on the application's thread.
 */
public abstract class GameTest {
    private static HeadlessApplication application;
    protected GameMain game = GameMain.getGame();
    protected AdsController ads;

    @Before
    public void startGame() throws Exception {
        ads = mock(AdsController.class);
        game.setAdsController(ads);
        // The application is static and made once; later tests reuse its thread.
        if (application == null) {
            GL20 gl = mock(GL20.class);
            // Non-zero handles, and the status of 1 for compile and link queries set below, let
            // shader creation pass under the mocked GL. Other queries read 0.
            when(gl.glCreateShader(anyInt())).thenReturn(1);
            when(gl.glCreateProgram()).thenReturn(1);
            Answer<Void> compiled = new Answer<Void>() {
                @Override
                public Void answer(InvocationOnMock invocation) {
                    int name = invocation.getArgument(1);
                    invocation.<IntBuffer>getArgument(2).put(0, name == GL20.GL_COMPILE_STATUS || name == GL20.GL_LINK_STATUS ? 1 : 0);
                    return null;
                }
            };
            doAnswer(compiled).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
            doAnswer(compiled).when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
            Gdx.gl = Gdx.gl20 = gl;
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            // A separate directory keeps the tests' saved values out of the default preferences
            // location.
            config.preferencesDirectory = ".prefs-test/";
            application = new HeadlessApplication(game, config);
        }
        Gdx.net = mock(Net.class);
        on(new Runnable() {
            @Override
            public void run() {
                game.getTimer().clear();
                Gdx.app.getPreferences("zombie cruise free").clear();
                SoundManager.volumeOff = false;
                AllRooms.resetRooms();
                game.create();
            }
        });
    }

    protected void on(Runnable runnable) throws InterruptedException {
        // Runnables posted to the application run in order, so the latch counts down only after
        // the given runnable has run. The wait is capped at five seconds.
        final CountDownLatch done = new CountDownLatch(1);
        application.postRunnable(runnable);
        application.postRunnable(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        done.await(5, TimeUnit.SECONDS);
    }

    // the menu without the splash's wait
    protected void menu() throws InterruptedException {
        on(new Runnable() {
            @Override
            public void run() {
                game.getTimer().clear();
                game.getGameScreen().startMenu();
            }
        });
    }

    // a touch down and up at stage coordinates, on whatever the stage finds there; the up goes
    // to the same actor, as the stage's touch focus would send it
    protected void tap(final float x, final float y) throws InterruptedException {
        on(new Runnable() {
            @Override
            public void run() {
                // hit with touchable true returns the topmost touchable actor, so untouchable
                // images are passed over as in play. Callers must tap where some touchable actor
                // lies.
                Actor target = GameScreen.stage.hit(x, y, true);
                for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
                    InputEvent event = new InputEvent();
                    event.setStage(GameScreen.stage);
                    event.setType(type);
                    event.setStageX(x);
                    event.setStageY(y);
                    event.setTouchFocus(false);
                    target.fire(event);
                }
            }
        });
    }

    // waits for an actor of that type among the stage's own
    protected <T extends Actor> T await(final Class<T> type) throws InterruptedException {
        final List<T> found = new ArrayList<T>();
        // Polls up to 100 times, 100 ms apart, for about ten seconds in all, each time on the
        // application's thread. Only direct children of the stage are searched.
        for (int i = 0; i < 100 && found.isEmpty(); i++) {
            Thread.sleep(100);
            on(new Runnable() {
                @Override
                public void run() {
                    for (Actor actor : GameScreen.stage.getActors()) if (type.isInstance(actor)) found.add(type.cast(actor));
                }
            });
        }
        // Fails with the type's simple name as its message when nothing was found.
        assertNotNull(type.getSimpleName(), found.isEmpty() ? null : found.get(0));
        return found.get(0);
    }

    // the files of the visible images in the group
    protected List<String> shown(Group group) {
        List<String> names = new ArrayList<String>();
        for (Actor actor : group.getChildren()) {
            // An invisible actor is skipped along with all its children, so a hidden group's
            // images never count.
            if (!actor.isVisible()) continue;
            if (actor instanceof Group) names.addAll(shown((Group) actor));
            if (actor instanceof Image)
                names.add(game.getManager().getAssetFileName(((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion().getTexture()));
        }
        return names;
    }
}

package com.brivarix.zombie_cruise.basic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundManager {
    public static Music music;
    public static Music deck;
    private static Music menu;
    public static boolean volumeOff;
    private Sound tik;

    public SoundManager() {
        music = loadMusic("main");
        deck = loadMusic("deck");
        menu = loadMusic("menu");
        tik = Gdx.audio.newSound(Gdx.files.internal("data/sounds/tik.wav"));
    }

    private static Music loadMusic(String name) {
        Music loaded = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/" + name + ".wav"));
        loaded.setLooping(true);
        return loaded;
    }

    private static void start(Music started) {
        started.setVolume(volumeOff ? 0 : 1);
        started.play();
    }

    /**
     * Starts the menu music, or stops it when it is playing.
     */
    public static void menuMusic() {
        if (menu.isPlaying()) menu.stop();
        else start(menu);
    }

    public static void mainMusic() {
        start(music);
    }

    public static void deck() {
        start(deck);
    }

    /**
     * Mutes every music while the flag is false and gives the volume back while it is true. The
     * caller flips the flag.
     */
    public void volumeOff() {
        for (Music each : new Music[]{music, deck, menu}) each.setVolume(volumeOff ? 1 : 0);
    }

    public void playTik() {
        if (!volumeOff) tik.play();
    }

    public void dispose() {
        music.dispose();
        deck.dispose();
        menu.dispose();
        tik.dispose();
    }
}

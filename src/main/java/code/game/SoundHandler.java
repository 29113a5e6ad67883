/*
 * Wraps a single media Player. loadSound builds and prefetches it from a resource. playSound
 * restarts it at full volume with the given loop count, but only when isSound is 1. stopSound
 * halts it and swallows any error.
 */
package code.game;

import code.menu.TrafficRaceMidlet;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Holds one Player; loadSound must run before playSound or stopSound, since only loadSound assigns
 * player.
 */
class SoundHandler {

    TrafficRaceMidlet midlet;
    Player player;
    VolumeControl vc;
    InputStream startingTune;
    byte[] startingBytes;
    int crossedbullet = 0;
    public int isSound;

    public SoundHandler(TrafficRaceMidlet midlet) {
        this.midlet = midlet;
        // isSound starts at 1, which playSound treats as sound on. Any other value makes playSound
        // skip playback.
        this.isSound = 1;

    }

    public void playSound(int loopCount) {
        if (player == null) {
            return;
        }
        // The volume is set to 100 on every call, even when isSound turns playback off.
        vc = (VolumeControl) player.getControl("VolumeControl");
        vc.setLevel(100);
        if (isSound == 1) {
            try {
                // Stopping first makes the clip restart from where it stopped. Any failure is
                // ignored.
                player.stop();
                player.setLoopCount(loopCount);
                player.start();
            } catch (Exception e) {
            }
        }
    }

    public void stopSound() //stops the current sound
    {
        try {
            // Before loadSound has run, player is null, and the resulting exception is swallowed
            // here.
            player.stop();
        } catch (Exception e) {
        }
    }

    void loadSound(String path, int type) {
        try {

            String contentType = "";
            // Type 1 selects MIDI and type 2 selects AMR. Any other type passes an empty content
            // type to createPlayer.
            if (type == 1) {
                contentType = "audio/mid";
            } else if (type == 2) {
                contentType = "audio/amr";
            }
            this.player = Manager.createPlayer(getClass().getResourceAsStream(path), contentType);
            // Realize and prefetch acquire resources now, so a later start needs no loading. If
            // createPlayer fails, player keeps its earlier value, which may be null.
            this.player.setLoopCount(1);
            this.player.realize();
            this.player.prefetch();
        } catch (Exception nfe) {
            nfe.printStackTrace();
        }
    }
}

package code.game;

import code.menu.TrafficRaceMidlet;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Holds one Player; loadSound must run before playSound or stopSound, since only loadSound assigns
 * animalSound.
 */
class SoundHandler {

    TrafficRaceMidlet midlet;
    Player animalSound;
    VolumeControl vc;
    InputStream startingTune;
    byte[] startingBytes;
    int crossedbullet = 0;
    public int isSound;

    public SoundHandler(TrafficRaceMidlet midlet) {
        this.midlet = midlet;
        this.isSound = 1;

    }

    public void playSound(int playNo) {
        if (animalSound == null) {
            return;
        }
        // Volume is set to full on every call, even when isSound is not 1.
        vc = (VolumeControl) animalSound.getControl("VolumeControl");
        vc.setLevel(100);
        if (isSound == 1) {
            try {
                // Stopping first makes the clip restart from where it stopped. playNo is used as
                // the loop count, and any failure is ignored.
                animalSound.stop();
                animalSound.setLoopCount(playNo);
                animalSound.start();
            } catch (Exception e) {
            }
        }
    }

    public void stopSound() //stops the current sound
    {
        try {
            animalSound.stop();
        } catch (Exception e) {
        }
    }

    void loadSound(String path, int type) {
        try {

            // Type 1 is MIDI and 2 is AMR; any other type passes an empty content type.
            String StrEQueformat = "";
            if (type == 1) {
                StrEQueformat = "audio/mid";
            } else if (type == 2) {
                StrEQueformat = "audio/amr";
            }
            this.animalSound = Manager.createPlayer(getClass().getResourceAsStream(path), StrEQueformat);
            this.animalSound.setLoopCount(1);
            // Realizing and prefetching here shortens the delay of the first start.
            this.animalSound.realize();
            this.animalSound.prefetch();
        } catch (Exception nfe) {
            nfe.printStackTrace();
        }
    }
}

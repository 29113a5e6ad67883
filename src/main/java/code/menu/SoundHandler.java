package code.menu;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class SoundHandler {
	TrafficRaceMidlet md;
	public Player animalSound;
	VolumeControl vc;
	InputStream startingTune;
	byte startingBytes[];
	int crossedbullet = 0;
	public int isSound;

	public SoundHandler(TrafficRaceMidlet md) {
		this.md = md;
		isSound = 1;
	}

	/**
	 * loadSound must run first; animalSound is null until then. l is the loop count, and the
	 * volume is set even when muted.
	 */
	public void playSound(int l) {
		if (animalSound == null) {
			return;
		}
		vc = (VolumeControl) animalSound.getControl("VolumeControl");
		vc.setLevel(100);
		if (isSound == 1) {
			try {
				// Stopping first makes a repeated call restart the sound from the start.
				animalSound.stop();
				animalSound.setLoopCount(l);
				animalSound.start();
			} catch (Exception ex) {
			}
		}

	}

	public void stopSound() {
		try {
			animalSound.stop();
		} catch (Exception ex) {
		}
	}

	public void loadSound(String sound, int id) {
		try {
			String ctype = "";
			// Only 1 (wav) and 2 (mid) are known; any other id passes an empty content type.
			if (id == 1) {
				ctype = "audio/wav";
			} else if (id == 2) {
				ctype = "audio/mid";
			}
			animalSound = Manager.createPlayer(
					getClass().getResourceAsStream(sound), ctype);
			animalSound.setLoopCount(1);
			animalSound.realize();
			animalSound.prefetch();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}

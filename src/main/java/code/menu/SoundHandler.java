/*
 * Wraps one MIDP Player. `loadSound` creates and prefetches it from a resource, `playSound`
 * restarts it with a loop count while sound is enabled, and `stopSound` stops it.
 */
package code.menu;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class SoundHandler {
	TrafficRaceMidlet md;
	public Player player;
	VolumeControl vc;
	InputStream startingTune;
	byte startingBytes[];
	int crossedbullet = 0;
	/**
	 * 1 enables playback and any other value mutes it; starts at 1.
	 */
	public int isSound;

	public SoundHandler(TrafficRaceMidlet md) {
		this.md = md;
		isSound = 1;
	}

	/**
	 * loadSound must run first; player is null until then. The volume is set even when muted.
	 */
	public void playSound(int loopCount) {
		if (player == null) {
			return;
		}
		vc = (VolumeControl) player.getControl("VolumeControl");
		vc.setLevel(100);
		if (isSound == 1) {
			try {
				// The player is stopped first because `setLoopCount` throws IllegalStateException
				// on a started player.
				player.stop();
				player.setLoopCount(loopCount);
				player.start();
			} catch (Exception ex) {
			}
		}

	}

	public void stopSound() {
		try {
			// Exceptions here, including an unloaded player, are swallowed.
			player.stop();
		} catch (Exception ex) {
		}
	}

	public void loadSound(String sound, int id) {
		try {
			String ctype = "";
			// `id` selects the content type: 1 for WAV, 2 for MIDI.
			if (id == 1) {
				ctype = "audio/wav";
			} else if (id == 2) {
				ctype = "audio/mid";
			}
			player = Manager.createPlayer(
					getClass().getResourceAsStream(sound), ctype);
			player.setLoopCount(1);
			// Realizing and prefetching up front cuts the delay of the first `start`.
			player.realize();
			player.prefetch();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}

/*
 * Plays and stops one gun sound when the game's sound setting is the string "true". The player is
 * created only in the constructor, so the setting is read then and again on each play or stop
 * call.
 */
package belveRix.resource;

import belveRix.PoliceVsDacoit;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class Sound {

	public static final int GUN_SOUND = 2;
		
	private Player gameGunSound;

	public Sound() {
		if (PoliceVsDacoit.isSoundOn.equals("true")) {
			loadSound();
		}
	}

	
	// PLAYING SOUND
	public void play(int play) {
		if (PoliceVsDacoit.isSoundOn.equals("true")) {
			// Only GUN_SOUND is handled, and any other id does nothing.
			switch (play) {
			case GUN_SOUND:
				playMusic(GUN_SOUND);
				break;			
			}
		}
	}

	// STOP SOUND
	public void stop(int stop) {
		if (PoliceVsDacoit.isSoundOn.equals("true")) {
			switch (stop) {
			case GUN_SOUND:
				stopMusic(GUN_SOUND);
				break;			
			}
		}
	}

	private void loadSound() {
		// A failure to open or decode the WAV is only printed, which leaves gameGunSound null.
		try {				
			gameGunSound = Manager.createPlayer(getClass().getResourceAsStream(
					"/res/sound/gun.wav"), "audio/x-wav");
	

		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

	private void playMusic(int playMusic) {
		try {
			switch (playMusic) {
			case GUN_SOUND:
				gameGunSound.start();
				break;			
			}
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

	private void stopMusic(int stopMusic) {
		try {
			switch (stopMusic) {
			case GUN_SOUND:
				gameGunSound.stop();
				break;			
			}
		} catch (MediaException ex) {
			ex.printStackTrace();
		}
	}

}

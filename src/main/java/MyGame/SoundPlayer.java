/*
 * Loads the two music tracks and the goodie and hit effects as WAV players once, prefetches them
 * and sets both tracks to loop forever. playSound maps code 1 to the level's track, 2 to the
 * goodie and 3 to the hit; stopMusic halts both tracks. A null hitPlayer marks the set unusable,
 * and both public methods check it first.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class SoundPlayer 
{
	private Player bgMusic;
	private Player bgMusic2;
	
	private Player goodiePlayer;
	private Player hitPlayer;
	
	public SoundPlayer(midMain midlet)
	{
		try
		{
			bgMusic = Manager.createPlayer(this.getClass().getResourceAsStream("/music.wav"), "audio/x-wav");
			bgMusic2 = Manager.createPlayer(this.getClass().getResourceAsStream("/music1.wav"), "audio/x-wav");
			goodiePlayer = Manager.createPlayer(this.getClass().getResourceAsStream("/goodie.wav"), "audio/x-wav");
			hitPlayer = Manager.createPlayer(this.getClass().getResourceAsStream("/enemyhit.wav"), "audio/x-wav");
		}
		// with no sound the game plays silent: hitPlayer, made last, stays null
		catch (IOException e) {return;} 
		catch (MediaException e) {return;}
		catch (IllegalArgumentException e) {return;}
		
		// A prefetch failure is ignored; the players still exist, and start prefetches them
		// itself.
		try 
		{
			bgMusic.prefetch();
			bgMusic2.prefetch();
			hitPlayer.prefetch();
			goodiePlayer.prefetch();
		} 
		catch (MediaException e) {}
		
		//loop the music infinitely
		bgMusic.setLoopCount(-1);
		bgMusic2.setLoopCount(-1);
	}
	
	public final void playSound(int sound)
	{
		if(Globals.soundEnabled && hitPlayer != null)
		{
			if(sound == 1)
			{
				// Level 2 uses the second track; every other level uses the first.
				try { if(Progress.currentLevel ==  2) bgMusic2.start(); else bgMusic.start(); } catch (MediaException e) {}
			}
			else if(sound == 3)
			{
				try { hitPlayer.start(); } catch (MediaException e) {}
			}
			else if(sound == 2)
			{
				try { goodiePlayer.start(); } catch (MediaException e) {}
			}
		}
	}
	
	public final void stopMusic(int type)
	{
		if(hitPlayer == null) return;
		try { bgMusic.stop();
			  bgMusic2.stop();	
		} 
		catch (MediaException e) {}
	}
}

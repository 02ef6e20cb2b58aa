/*
 * Taking the first gap's goodie hides its shockwave without ending play; holding the player on the
 * second gap's shockwave ends the game.
 */
package MyGame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class ShockwaveTest extends GameHarness {
	@Test
	public void goodieRemovesItsShockwaveAndAShockwaveEndsTheGame() {
		play(1, 0);
		PlayScreen play = app.game.playScreen;
		collect(play.obstacles[0].goodie);
		assertFalse(play.obstacles[0].shockwave.sprite.isVisible());
		assertTrue(GameView.running);
		// in the next gap, right of its goodie, on its shockwave
		Sprite wave = play.obstacles[1].shockwave.sprite;
		waitFor("the shockwave", () -> {
			// The player is placed again on every poll, as the shockwave scrolls.
			placePlayer(wave.getX() + wave.getWidth() / 2, wave.getY() + (wave.getHeight() - play.player.sprite.getHeight()) / 2);
			return !GameView.running;
		});
		// The goodie is still visible, so the shockwave alone ended the game.
		assertTrue(play.obstacles[1].goodie.sprite.isVisible());
	}
}

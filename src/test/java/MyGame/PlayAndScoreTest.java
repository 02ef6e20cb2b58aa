/*
 * Checks that a held press lifts the player and a release lets it fall, that one goodie scores and
 * saves 1, and that the tenth point advances the background colour and cuts the frame delay by 5.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayAndScoreTest extends GameHarness {
	@Test
	public void goodieScoresAndTenPointsSpeedUp() {
		play(0, 0);
		Player2 player = app.game.playScreen.player;
		int y = player.y;
		app.game.pointerPressed(W / 2, H / 2);
		waitFor("the player to rise", () -> player.y < y - 5);
		app.game.pointerReleased(W / 2, H / 2);
		waitFor("the player to fall", () -> player.y > y);
		collect(app.game.playScreen.obstacles[1].goodie);
		assertTrue(GameView.running);
		assertEquals("1", SaveData.load("highScore00"));
		int colour = Background.colorIndex, delay = Globals.frameDelay;
		// Nine more points bring the score from 1 to 10.
		for (int i = 1; i < 10; i++)
			app.game.playScreen.hud.addScore(1);
		assertEquals(colour + 1, Background.colorIndex);
		assertEquals(delay - 5, Globals.frameDelay);
		assertEquals("10", SaveData.load("highScore00"));
	}
}

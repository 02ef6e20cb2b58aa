package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class IdleAdTest extends GameHarness {
	@Test
	public void twoMinutesInTheLoopPauseTheGame() throws InterruptedException {
		play(1, 0);
		Player2 player = app.game.playScreen.player;
		// The loop counts about 3000 ticks (two minutes) from its start, but every ten goodies speed the
		// game up and lengthen the count: wait paused for about 2300 of them, then fly, no ten goodies long.
		tapGame(2, H - 2);
		// frameDelay is the milliseconds per tick, so this sleep spans about 2300 ticks.
		Thread.sleep(2300L * Globals.frameDelay);
		pick(true, 3, small / 3, 0, () -> GameView.state == GameView.statePlay);
		// flown through the middle of each gap, taking its goodie before its shockwave
		waitFor(120000, "the idle pause", () -> {
			Sprite wave = next().shockwave.sprite;
			player.y = wave.getY() + (wave.getHeight() - player.sprite.getHeight()) / 2;
			return GameView.state != GameView.statePlay;
		});
		// The idle end is a pause, not a game over: the loop still runs and the game stays shown.
		assertEquals(GameView.statePause, GameView.state);
		assertTrue(GameView.running);
		assertSame(app.game, shown());
	}
}

/*
 * Adds fifty points one by one and checks the saved unlock flag and best score, then starts a new
 * game and checks that one point leaves the best at 50.
 */
package MyGame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BestScoreTest extends GameHarness {
	@Test
	public void fiftyPointsUnlockAndTheBestIsKept() {
		play(0, 0);
		for (int i = 0; i < 50; i++)
			app.game.playScreen.hud.addScore(1);
		assertEquals("1", SaveData.load("level_lock1"));
		assertEquals("50", SaveData.load("highScore00"));
		// the next game loads the best: one point is no new best
		tapGame(2, H - 2);
		// The bottom-left tap pauses, and item 2 of the pause menu leaves for the speed screen.
		pick(true, 3, small / 3, 2, () -> Globals.gameState != Globals.stateGame);
		waitFor("the speed screen", () -> shown() == app.menu && Globals.gameState == Globals.stateMenu);
		pick(false, 3, small / 3, 0, () -> Globals.gameState != 0);
		waitFor("the next game", () -> shown() == app.game && GameView.state == GameView.statePlay);
		app.game.playScreen.hud.addScore(1);
		assertEquals("50", SaveData.load("highScore00"));
	}
}

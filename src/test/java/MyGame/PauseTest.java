/*
 * Checks the pause menu's three items: 0 resumes, 1 restarts the run, and 2 leaves for the speed
 * screen; a game screen hidden behind another Form pauses as well.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;

public class PauseTest extends GameHarness {
	/**
	 * The bottom-left tap pauses within the call, so state and display are asserted at once, with
	 * no waiting.
	 */
	static void pause() {
		tapGame(2, H - 2);
		assertEquals(GameView.statePause, GameView.state);
		assertSame(app.game, shown());
	}

	@Test
	public void pauseMenuResumesRestartsAndExits() {
		play(0, 0);
		pause();
		pick(true, 3, small / 3, 0, () -> GameView.state == GameView.statePlay);
		// a hidden game screen pauses too
		Display.getDisplay(app).setCurrent(new Form("call"));
		waitFor("the pause", () -> GameView.state == GameView.statePause);
		Display.getDisplay(app).setCurrent(app.game);
		waitFor("the game screen", () -> shown() == app.game);
		// The player is put near the top, so a restart shows as the player starting lower than H /
		// 4.
		app.game.playScreen.player.y = 5;
		pick(true, 3, small / 3, 1, () -> GameView.state == GameView.statePlay);
		assertTrue(app.game.playScreen.player.y > H / 4);
		pause();
		pick(true, 3, small / 3, 2, () -> Globals.gameState != Globals.stateGame);
		waitFor("the speed screen", () -> shown() == app.menu && Globals.gameState == Globals.stateMenu);
		assertEquals(MainMenu.SCREEN_SPEED, MainMenu.currentScreen);
	}
}

/*
 * Backs out of the speed screen once, then picks speed 2 and checks that the game is reached
 * through a LoadingCanvas.
 */
package MyGame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SpeedSelectTest extends GameHarness {
	@Test
	public void speedStartsTheGameThroughTheLoadingCanvas() {
		menu();
		pick(false, 5, small / 5, 0, () -> MainMenu.currentScreen == MainMenu.SCREEN_PLAY);
		pick(false, 3, small / 3, 0, () -> MainMenu.currentScreen == MainMenu.SCREEN_SPEED);
		tapMenu(W - 2, 2);
		assertEquals(MainMenu.SCREEN_PLAY, MainMenu.currentScreen);
		pick(false, 3, small / 3, 0, () -> MainMenu.currentScreen == MainMenu.SCREEN_SPEED);
		pick(false, 3, small / 3, 2, () -> shown() instanceof LoadingCanvas);
		waitFor("the game", () -> shown() == app.game && Globals.gameState == Globals.stateGame);
		assertEquals(2, Progress.currentMode);
		// The expected scrollSpeed is three times one percent of W, truncated before multiplying:
		// W 240 gives 2 * 3 = 6.
		assertEquals((int) (0.01 * W) * 3, PlayScreen.scrollSpeed);
	}
}

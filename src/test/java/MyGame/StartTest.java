/*
 * Checks the start-up order: a LoadingCanvas, then the menu at screen -1, then the main menu more
 * than two seconds later, with the background and fade images loaded.
 */
package MyGame;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameHarness {
	@Test
	public void loadingThenSplashThenMenu() {
		waitFor("the loading canvas", () -> shown() instanceof LoadingCanvas);
		waitFor("the splash", () -> shown() == app.menu && MainMenu.currentScreen == -1);
		long splash = System.currentTimeMillis();
		menu();
		assertTrue(System.currentTimeMillis() - splash > 2000);
		assertTrue(MainMenu.background != null && Globals.fadeImage != null);
	}
}

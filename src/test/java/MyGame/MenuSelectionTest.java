/*
 * Tapping square 3 only selects it: a corner tap changes neither the screen nor sound, and tapping
 * the large square then opens screen 1.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuSelectionTest extends GameHarness {
	@Test
	public void tappedSquareBecomesTheSelection() {
		menu();
		int s = small / 5;
		tapMenu(s / 2, squareY(5, s, 3));
		// nothing stands in the top right corner
		tapMenu(W - 2, 2);
		assertEquals(MainMenu.SCREEN_MENU, MainMenu.currentScreen);
		assertTrue(Globals.soundEnabled);
		// The tap is retried because the large square may still be sliding in.
		waitFor("the ABOUT square", () -> {
			tapMenu(s + (W - s) / 2, H / 2);
			return MainMenu.currentScreen != MainMenu.SCREEN_MENU;
		});
		assertEquals(1, MainMenu.currentScreen);
	}
}

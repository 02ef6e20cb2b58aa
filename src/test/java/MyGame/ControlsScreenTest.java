/*
 * Picks the menu's second item, which shows screen 2, checks for a white row of text below the
 * back area, then returns by tapping bottom centre.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ControlsScreenTest extends GameHarness {
	@Test
	public void controlsShowTextAndAnyTapReturns() {
		menu();
		pick(false, 5, small / 5, 1, () -> MainMenu.currentScreen == 2);
		assertTrue(whitePixels(Globals.backSize + Globals.underlinedFont.getHeight() / 2) > 0);
		tapMenu(W / 2, H - 2);
		assertEquals(MainMenu.SCREEN_MENU, MainMenu.currentScreen);
	}
}

/*
 * Picks the menu's fourth item (index 3), checks for white pixels on a row half a font height
 * below the back area, then taps a corner to return.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AboutScreenTest extends GameHarness {
	@Test
	public void aboutShowsTextAndAnyTapReturns() {
		menu();
		pick(false, 5, small / 5, 3, () -> MainMenu.currentScreen == 1);
		assertTrue(whitePixels(Globals.backSize + Globals.underlinedFont.getHeight() / 2) > 0);
		tapMenu(2, 2);
		assertEquals(MainMenu.SCREEN_MENU, MainMenu.currentScreen);
	}
}

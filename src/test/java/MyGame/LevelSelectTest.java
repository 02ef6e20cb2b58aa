/*
 * Picks play, then level 2, and checks that Progress.currentLevel records it; each top-right tap
 * steps back one screen, first from speed to play, then from play to menu.
 */
package MyGame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LevelSelectTest extends GameHarness {
	@Test
	public void levelLeadsToSpeedsAndBackArrowToMenu() {
		menu();
		pick(false, 5, small / 5, 0, () -> MainMenu.currentScreen == MainMenu.SCREEN_PLAY);
		pick(false, 3, small / 3, 2, () -> MainMenu.currentScreen == MainMenu.SCREEN_SPEED);
		assertEquals(2, Progress.currentLevel);
		tapMenu(W - 2, 2);
		assertEquals(MainMenu.SCREEN_PLAY, MainMenu.currentScreen);
		tapMenu(W - 2, 2);
		assertEquals(MainMenu.SCREEN_MENU, MainMenu.currentScreen);
	}
}

package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class GameOverTest extends GameHarness {
	static void toResultMenu() {
		waitFor("the game-over menu", () -> GameView.state == GameView.stateResult && shown() == app.game);
	}

	@Test
	public void pillarOrFallEndsTheGameThenRestartOrExit() {
		play(0, 2);
		Player2 player = app.game.titleScreen.player;
		// held below the next goodie, the player meets the mirrored lower pillar
		waitFor("the pillar", () -> {
			Sprite goodie = next().topShooter.sprite;
			player.y = Math.min(goodie.getY() + goodie.getHeight() + 7, H - 5);
			return !GameView.running;
		});
		assertTrue(player.y < H);
		toResultMenu();
		pick(true, 2, small / 3, 0, () -> GameView.running && GameView.state == GameView.stateTitle);
		// untouched, the player falls off the screen
		waitFor("the fall", () -> !GameView.running);
		assertTrue(player.y > H);
		toResultMenu();
		pick(true, 2, small / 3, 1, () -> Globals.gameState != Globals.stateScore);
		waitFor("the speed screen", () -> shown() == app.menu && Globals.gameState == 0);
		assertEquals(MainMenu.SCREEN_SPEED, MainMenu.currentScreen);
	}
}

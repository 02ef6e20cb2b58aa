package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class GameOverTest extends GameHarness {
	static void toResultMenu() {
		waitFor("the game-over menu", () -> GameView.state == GameView.stateGameOver && shown() == app.game);
	}

	@Test
	public void pillarOrFallEndsTheGameThenRestartOrExit() {
		play(0, 2);
		PlayScreen play = app.game.playScreen;
		Player2 player = play.player;
		Sprite goodie = play.obstacles[0].goodie.sprite;
		// held below the first goodie, the player meets its mirrored lower pillar (its upper one where the gap is too low)
		waitFor("the pillar", () -> {
			int below = goodie.getY() + goodie.getHeight() + 7;
			// With a goodie at y 200 of height 20 and H 320, below is 227, which is under 315, so
			// the lower spot is kept.
			player.y = below < H - 5 ? below : goodie.getY() - player.sprite.getHeight() - 5;
			return !GameView.running;
		});
		// The game ended at the first obstacle, not a later one.
		assertSame(play.obstacles[0], next());
		toResultMenu();
		// The game-over menu has two items, sized as squares of a column of three.
		pick(true, 2, small / 3, 0, () -> GameView.running && GameView.state == GameView.statePlay);
		// untouched, the player falls off the screen
		waitFor("the fall", () -> !GameView.running);
		// The fall ends the game only once the player is below the screen.
		assertTrue(player.y > H);
		toResultMenu();
		pick(true, 2, small / 3, 1, () -> Globals.gameState != Globals.stateGame);
		waitFor("the speed screen", () -> shown() == app.menu && Globals.gameState == Globals.stateMenu);
		assertEquals(MainMenu.SCREEN_SPEED, MainMenu.currentScreen);
	}
}

/*
 * Holds the player level with the enemy until it lies wholly on screen right of the middle, fires
 * with a bottom-right tap, and waits for the hit to hide the enemy without ending the game.
 */
package MyGame;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

public class RocketTest extends GameHarness {
	@Test
	public void rocketRemovesTheEnemy() {
		play(2, 0);
		Sprite enemy = app.game.playScreen.enemy.sprite;
		Player2 player = app.game.playScreen.player;
		// held level with the enemy until it comes on screen
		waitFor("the enemy", () -> {
			player.y = enemy.getY() + enemy.getHeight() / 2 - player.sprite.getWidth() / 2;
			return enemy.getX() > W / 2 && enemy.getX() < W - enemy.getWidth();
		});
		tapGame(W - 2, H - 2);
		assertTrue(player.rocket.active);
		waitFor("the hit", () -> !enemy.isVisible());
		assertTrue(GameView.running);
	}
}

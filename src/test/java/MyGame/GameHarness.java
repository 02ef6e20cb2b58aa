package MyGame;

import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the real MIDlet in MicroEmulator, headless, once per test JVM, and taps it as a user does. */
public abstract class GameHarness {
	static midMain app;
	/**
	 * Set only by menu(); all stay zero until a test has waited for the main menu once.
	 */
	static int W, H, small;

	@BeforeClass
	public static void launch() {
		Headless.main(new String[] {"--usesystemclassloader", "MyGame.midMain"});
		waitFor("the MIDlet", () -> MIDletBridge.getCurrentMIDlet() instanceof midMain);
		app = (midMain) MIDletBridge.getCurrentMIDlet();
	}

	/**
	 * Polls every 20 ms for up to 20 seconds.
	 */
	static void waitFor(String what, BooleanSupplier done) {
		waitFor(20000, what, done);
	}

	static void waitFor(long millis, String what, BooleanSupplier done) {
		// The check runs before the deadline test, so a check with side effects, such as a tap or
		// a placing, runs at least once and again on every poll.
		for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean(); ) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// Rethrown unchecked, so callers and lambdas need no throws clause.
				throw new RuntimeException(e);
			}
		}
	}

	static Displayable shown() {
		return Display.getDisplay(app).getCurrent();
	}

	static void menu() {
		waitFor("the main menu", () -> shown() == app.menu && Globals.gameState == Globals.stateMenu && MainMenu.currentScreen == MainMenu.SCREEN_MENU);
		W = Globals.screenWidth;
		H = Globals.screenHeight;
		// Menu squares are sized from the shorter side: on 240 by 320, small is 240 and a
		// five-square column has side 48.
		small = Math.min(W, H);
	}

	static void tapMenu(int x, int y) {
		// A tap is a press and a release at one point.
		app.menu.pointerPressed(x, y);
		app.menu.pointerReleased(x, y);
	}

	static void tapGame(int x, int y) {
		app.game.pointerPressed(x, y);
		app.game.pointerReleased(x, y);
	}

	static void tap(boolean inGame, int x, int y) {
		if (inGame)
			tapGame(x, y);
		else
			tapMenu(x, y);
	}

	/** The centre's y of square i in a column of n squares of side s, centred on the left as the menus draw them. */
	static int squareY(int n, int s, int i) {
		// With H 320, n 5 and s 48: 160 - 96 - 24 + 0 + 24 = 64 for item 0, and item 2 lands on
		// 160, the middle. n / 2 is integer division.
		return H / 2 - n / 2 * s - n % 2 * (s / 2) + i * s + s / 2;
	}

	/** Item i of a menu of n squares of side s on the left: taps its square, then the large square once it has slid in. */
	static void pick(boolean inGame, int n, int s, int i, BooleanSupplier done) {
		tap(inGame, s / 2, squareY(n, s, i));
		waitFor("item " + i + " to run", () -> {
			// Retapped on every poll, since the tap does nothing until the large square has slid
			// in.
			tap(inGame, s + (W - s) / 2, H / 2);
			return done.getAsBoolean();
		});
	}

	static void play(int level, int speed) {
		menu();
		// Five main items, then three levels and three speeds, each column's side being small over
		// its count.
		pick(false, 5, small / 5, 0, () -> MainMenu.currentScreen == MainMenu.SCREEN_PLAY);
		pick(false, 3, small / 3, level, () -> MainMenu.currentScreen == MainMenu.SCREEN_SPEED);
		pick(false, 3, small / 3, speed, () -> Globals.gameState != 0);
		// painted once: the sprites stand where the game put them
		waitFor("the game", () -> shown() == app.game && GameView.state == GameView.statePlay && app.game.playScreen.player.sprite.getX() > 0);
	}

	static void placePlayer(int x, int y) {
		// Only the position is set; to hold the player in place, set it again on every poll, as
		// collect and the tests do.
		app.game.playScreen.player.x = x;
		app.game.playScreen.player.y = y;
	}

	/** The obstacle whose pillar the player meets next, or is passing. */
	static Obstacle next() {
		PlayScreen play = app.game.playScreen;
		Obstacle next = null;
		for (Obstacle obstacle : play.obstacles) {
			Sprite goodie = obstacle.goodie.sprite;
			// A goodie counts while its right edge plus half a pillar width lies right of the
			// player, and the leftmost such wins. With x 100, width 20 and pillar width 30, it
			// counts while player.x is below 135. Null if none counts.
			if (goodie.getX() + goodie.getWidth() + play.obstacleSprite.getWidth() / 2 > play.player.x && (next == null || goodie.getX() < next.goodie.sprite.getX()))
				next = obstacle;
		}
		return next;
	}

	/** Flies the player onto the goodie from its left, where no pillar stands, until the goodie is taken. */
	static void collect(Goodies goodie) {
		waitFor("the goodie", () -> {
			// The player overlaps the goodie's left edge by 10 pixels at the same top, and is
			// reset every poll against gravity and scrolling.
			placePlayer(goodie.sprite.getX() - app.game.playScreen.player.sprite.getWidth() + 10, goodie.sprite.getY());
			return !goodie.sprite.isVisible();
		});
	}

	/** The menu as it paints now, a pixel an int. */
	static int[] painted() {
		// Painted into an off-screen image, so the pixels come from the menu, not the display.
		Image image = Image.createImage(W, H);
		app.menu.paint(image.getGraphics());
		int[] rgb = new int[W * H];
		image.getRGB(rgb, 0, W, 0, 0, W, H);
		return rgb;
	}

	static int whitePixels(int y) {
		int[] rgb = painted();
		int white = 0;
		for (int x = 0; x < W; x++)
			if ((rgb[y * W + x] & 0xffffff) == 0xffffff)
				white++;
		return white;
	}
}

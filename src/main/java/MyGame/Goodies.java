/*
 * Animated collectible that scrolls left with the play field. When the player touches it, it adds
 * one point and hides itself. load() creates the sprite, so it must run before place, draw or
 * update.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Goodies {
	private GameView view;
	private int posX;
	private int posY;
	private int cols = 3;
	private int rows = 2;
	private int frameCounter;
	public Sprite sprite;
	private int[] frames= {0,1,2,3,4,5};

	public Goodies(GameView p) {
		view = p;
	}

	public final void load() {
		Image image = null;
		try{
			// The sheet holds 3x2 cells, each 1.5 times backSize; for example, a backSize of 20
			// gives 30x30 frames in a 90x60 image.
			image = Globals.scaleImage(
					Image.createImage("/page3/play/goodies.png"),
					cols * (int)(Globals.backSize * 1.5),
					rows * (int)(Globals.backSize * 1.5));
		}catch(IOException ioe) {}

		// If the image failed to load, image is still null and this line throws.
		sprite = new Sprite(image, image.getWidth()/cols, image.getHeight()/rows);
		sprite.setFrameSequence(frames);
	}

	public final void place(int x, int y) {
		posX = x;
		posY = y;

		// Clamps the vertical position so the item stays on screen.
		if (posY < 0)
			posY = 0;

		if (posY > Globals.screenHeight - sprite.getHeight() / 2)
			posY = Globals.screenHeight - sprite.getHeight();

		if (posX < -sprite.getWidth() || posX > Globals.screenWidth)
			sprite.setVisible(true);
	}

	public final void draw(Graphics g) {
		// Drawn with its right edge at posX.
		sprite.setPosition(posX - sprite.getWidth(), posY);
		sprite.paint(g);
	}

	public final void update(int idx) {
		// advance the animation every fourth tick
		if (3 > frameCounter)
			frameCounter++;
		else {
			sprite.nextFrame();
			frameCounter = 0;
		}

		// The check is pixel-level. On levels other than 0, the shockwave of obstacle idx is
		// hidden too.
		if (sprite.collidesWith(view.playScreen.player.sprite, true)) {
			view.playScreen.hud.addScore(1);
			sprite.setVisible(false);

			if (Progress.currentLevel != 0)
				view.playScreen.obstacles[idx].shockwave.sprite.setVisible(false);
		}

		posX -= PlayScreen.scrollSpeed;
	}
}

/*
 * Projectile that flies right at twice the scroll speed. A hit on the enemy hides both sprites and
 * plays sound 2. It goes inactive once it passes the right edge. Its size comes from the play
 * screen's obstacle sprite, which must exist before load().
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Rocket {
	private GameView view;
	/**
	 * Starts off screen until launch sets a position.
	 */
	private int posX = -200;
	private int posY = -200;
	private int cols = 4;
	private int rows = 2;
	public Sprite sprite;
	private int[] frames= {0,1,2,3,4,5,6,7};
	public boolean active = false;
	
	public Rocket(GameView p) {
		view = p;
	}
	
	public final void load() {
		Image image = null;
		try{
			// Each of the 4x2 frames is a square as wide as the obstacle sprite.
			image = Globals.scaleImage(
					Image.createImage("/page3/play/rocket.png"),
					cols * view.playScreen.obstacleSprite.getWidth(),
					rows * view.playScreen.obstacleSprite.getWidth());
		}catch(IOException ioe) {}
		
		sprite = new Sprite(image, image.getWidth()/cols, image.getHeight()/rows);
		sprite.setFrameSequence(frames);
	}
	
	public final void launch(int x, int y) {
		posX = x;
		posY = y;
		sprite.setVisible(true);
		active = true;
		if (posX < -sprite.getWidth() || posX > Globals.screenWidth)
			sprite.setVisible(true);
	}

	public final void draw(Graphics g) {
		if (active) {
			// Vertically centred on the launch y.
			sprite.setPosition(posX, posY - sprite.getHeight()/2);
			sprite.paint(g);
		}
	}

	public final void update() {
		if (active) {
			sprite.nextFrame();
			// Sprite.collidesWith ignores invisible sprites, so a hit counts only once.
			if (sprite.collidesWith(view.playScreen.enemy.sprite, true)){
				view.playScreen.enemy.sprite.setVisible(false);
				sprite.setVisible(false);
				view.midlet.sound.playSound(2);
			}
			// With a scrollSpeed of 5, the rocket moves 10 pixels per tick.
			posX += PlayScreen.scrollSpeed*2;
			if (posX > Globals.screenWidth) {
				active = false;
			}
		}
	}
}

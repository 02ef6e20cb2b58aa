/*
 * Hazard that moves left with the scroll and ends the game when it touches the player. It has 8
 * frames in one row; each is half the obstacle width wide and twice the player's height tall. The
 * obstacle and player sprites must therefore be loaded first.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Shockwave {
	private GameView view;
	private int posX;
	private int posY;
	private int cols = 8;
	private int rows = 1;
	public Sprite sprite;
	private int[] frames= {0,1,2,3,4,5,6,7};
	
	public Shockwave(GameView p) {
		view = p;
	}
	
	public final void load() {
		Image image = null;
		try{
			image = Globals.scaleImage(
					Image.createImage("/page3/play/shock.png"),
					cols * (view.playScreen.obstacleSprite.getWidth()/2),
					rows * (2*view.playScreen.player.sprite.getHeight()));
		}catch(IOException ioe) {}
		
		this.sprite = new Sprite(image, image.getWidth()/cols, image.getHeight()/rows);
		this.sprite.setFrameSequence(frames);
	}
	
	public final void place(int x, int y) {
		posX = x;
		posY = y;
		
		if (posX < -sprite.getWidth() || posX > Globals.screenWidth)
			sprite.setVisible(true);
	}

	public final void draw(Graphics g) {
		// Horizontally centred on posX.
		sprite.setPosition(posX - sprite.getWidth()/2, posY);
		sprite.paint(g);
	}

	public final void update() {
		// The animation advances every tick, with no frame counter.
		sprite.nextFrame();
		// A hidden shockwave cannot collide, so once it is hidden it can no longer end the game.
		if(sprite.collidesWith(view.playScreen.player.sprite, true))
			view.playScreen.onGameOver();
		posX -= PlayScreen.scrollSpeed;
	}
}

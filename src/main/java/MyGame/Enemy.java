/*
 * Runs one scrolling enemy. loadSprite builds a two-by-two frame sheet sized from the play
 * screen's obstacle sprite. update animates it, checks pixel collision with the player and moves
 * it left, then calls respawn to place it to the right of the screen once it has fully left.
 * loadSprite must run before the other methods, since they all use sprite.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Enemy
{
	private GameView game;
	
	public Sprite sprite;
	
	private int x;
	private int y;
	
	private int frameCols;
	private int frameRows;

	private int[][] frameSequences;
	private int frameTimer;
	
	public Enemy(GameView game)
	{
		frameCols = 2;
		frameRows = 2;
		
		frameSequences = new int[][]
		                    {
		                    {0,1},
		                    {3,4}
		                    };
		
		this.game = game;
	}
	
	public final void loadSprite()
	{
		Image img = null;
		
		try 
		{
			// Each frame is 1.5 obstacle widths wide and half that tall, e.g. an obstacle 20 wide
			// gives 30 by 15 frames in a 60 by 30 sheet.
			img = Globals.scaleImage(Image.createImage("/page3/play/enemy.png"), (int) ((1.5 * game.playScreen.obstacleSprite.getWidth())) * frameCols, (int) ((1.5 * game.playScreen.obstacleSprite.getWidth())/2) * frameRows);
		} 
		catch (IOException e) {}
		
		sprite = new Sprite(img, img.getWidth() / frameCols, img.getHeight() / frameRows);
		
		sprite.setFrameSequence(frameSequences[0]);
	}
	
	public final void unload()
	{
		sprite = null;
	}
	
	public final void respawn()
	{
		sprite.setFrameSequence(frameSequences[Globals.randomInRange(0, 1)]);
		
		x = Globals.randomInRange(Globals.screenWidth, Globals.screenWidth * 3);
		y = Globals.randomInRange(0, Globals.screenHeight - sprite.getHeight());
		
		if(x < -sprite.getWidth() || x > Globals.screenWidth)
		{
			sprite.setVisible(true);
		}
	}
	
	public final void paint(Graphics g)
	{
		sprite.setPosition(x, y);
		sprite.paint(g);
	}
	
	public final void update()
	{
		// The counter runs 0 to 3, so the frame advances on every fourth call.
		if(3 > frameTimer)
		{
			frameTimer++;
		}
		else
		{
			sprite.nextFrame();
			frameTimer = 0;
		}

		if(sprite.collidesWith(game.playScreen.player.sprite, true))
		{
			game.playScreen.onGameOver();
		}
		
		x -= PlayScreen.scrollSpeed * 2;
		
		if(x < -sprite.getWidth()) 
		{
			respawn();
		}
	}
}

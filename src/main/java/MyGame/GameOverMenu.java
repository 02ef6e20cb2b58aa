package MyGame;

import javax.microedition.lcdui.Graphics;

import unnamed.AdImages;

/**
 * Game-over overlay: item squares down the left edge, a focus square that slides in from the right
 * with the chosen label, and an optional ad.
 */
public final class GameOverMenu 
{
	private midMain midlet;
	private GameView game;
	
	private int selected;
	private int itemCount;
	
	private int selectorX;
	
	private static String menuLabels[];
	
	static
	{
		menuLabels = new String[] {"RESTART", "EXIT"};
	}
	
	public GameOverMenu(GameView game)
	{
		selected = 0;
		itemCount = 2;
		
		this.game = game;
		this.midlet = game.midlet; 
	}
	
	public final void reset()
	{
		selected = 0;
		// Starts half a focus-square width past the right edge, off-screen; slideSelector brings
		// it in.
		selectorX = Globals.screenWidth + game.pauseMenu.focusSquares[0].getWidth() / 2;
	}
	
	protected final void paint(Graphics screen)
	{
		//fade the background
		screen.drawImage(Globals.fadeImage, Globals.screenWidth / 2, Globals.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
		
		//set the colour to white
		screen.setColor(0xffffff);
		
		//this is a temporary variable to store the the 
		//items' y position at
		int temp = itemCount / 2 * game.pauseMenu.normalSquares[0].getHeight();
		
		// Centres the column on mid-screen with half the items' height above it; e.g. 2 squares of
		// 50 px start 50 px above, 3 start 75 px above.
		if(itemCount % 2 != 0)
		{
			temp += game.pauseMenu.normalSquares[0].getHeight() / 2;
		}
		
		//position the first square
		int itemX = 0;
		int itemY = Globals.screenHeight / 2 - temp;
		
		//paint the squares menu
		for(int i = 0; i < itemCount; i++)
		{
			//draw the item's square
			screen.drawImage(game.pauseMenu.normalSquares[i+1], itemX, itemY, Graphics.TOP | Graphics.LEFT);
			
			//move the item y down
			itemY += game.pauseMenu.normalSquares[0].getHeight();
		}
		
		//paint the focus square
		screen.drawImage(game.pauseMenu.focusSquares[selected+1], selectorX, Globals.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
		
		// The button's top sits at backSize, centred on the selector, and the label is centred
		// inside it.
		screen.drawImage(Globals.buttonImage, selectorX, Globals.backSize, Graphics.TOP | Graphics.HCENTER);
		screen.setColor(0,0,0);
		screen.setFont(Globals.underlinedFont);
		screen.drawString(menuLabels[selected], selectorX - (Globals.underlinedFont.stringWidth(menuLabels[selected]) / 2), Globals.backSize + Globals.buttonImage.getHeight() / 2 - Globals.underlinedFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
		
		if(AdImages.adImage != null)
		{
			screen.drawImage(AdImages.adImage, game.pauseMenu.normalSquares[0].getWidth(), Globals.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
		}
	}
	
	protected final void pointerPressed(int x, int y)
	{	
		//this is a temporary variable to store the the 
		//items' y position at
		int temp = itemCount / 2 * game.pauseMenu.normalSquares[0].getHeight();
		
		if(itemCount % 2 != 0)
		{
			temp += game.pauseMenu.normalSquares[0].getHeight() / 2;
		}
		
		//position the first square
		int itemY = Globals.screenHeight / 2 - temp;
		
		//check if a square is pressed
		for(int i = 0; i < itemCount; i++)
		{
			// Every item is hit-tested with square 0's width and height.
			if(x < game.pauseMenu.normalSquares[0].getWidth() && itemY < y && itemY + game.pauseMenu.normalSquares[0].getHeight() > y)
			{
				//if all conditions are true, then select the position
				selected = i;
				
				// A new choice restarts the slide-in from off-screen.
				selectorX = Globals.screenWidth + game.pauseMenu.focusSquares[0].getWidth() / 2;
			}
			
			//move the item y down
			itemY += game.pauseMenu.normalSquares[0].getHeight();
		}
		
		// Only a press on the focus square, centred at selectorX and mid-screen, acts: 0 restarts
		// through game.enter(), 1 opens the menu.
		if(x > selectorX - game.pauseMenu.focusSquares[0].getWidth() / 2 && x < selectorX + game.pauseMenu.focusSquares[0].getWidth() / 2)
		{
			if(y > (Globals.screenHeight - game.pauseMenu.focusSquares[0].getHeight()) / 2 && y < (Globals.screenHeight + game.pauseMenu.focusSquares[0].getHeight()) / 2)
			{
				if(selected == 0) game.enter();
				else if(selected == 1) {game.midlet.Display(Globals.stateMenu,MainMenu.SCREEN_SPEED);}
				
				//we don't want the code to continue past a item press
				return;
			}
		}
		
		if(AdImages.adImage != null)
		{
			// The ad area lies right of the square column, within the ad's height from the bottom.
			if(x > game.pauseMenu.normalSquares[0].getWidth() && y > Globals.screenHeight - AdImages.adImage.getHeight())
			{
				midlet.Advertisement();
			}
		}
	}
	
	public final void slideSelector()
	{
		// Steps left by 2% of screen width per call until it reaches the centre of the space right
		// of the column; e.g. width 240 with 40 px squares gives 4 px steps and stops at or below
		// 140.
		if(selectorX > game.pauseMenu.normalSquares[0].getWidth() + (Globals.screenWidth - game.pauseMenu.normalSquares[0].getWidth()) / 2)
		{
			selectorX -= (int)(Globals.screenWidth * 0.02);
		}
	}
}

/*
 * Paints two fixed text lines through Reset.drawLines, and reset returns the main menu to its menu
 * screen.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;

public final class Resetter 
{
	MainMenu owner;
	
	public Resetter(MainMenu owner)
	{
		this.owner = owner;
	}
	
	public final void paint(Graphics g)
	{
		Reset.drawLines(g, new String[] {"MyGame", "Version 1.0"});
	}
	
	public final void reset()
	{
		MainMenu.currentScreen = MainMenu.SCREEN_MENU;
	}
}

package MyGame;

public final class Resetter 
{
	MainMenu owner;
	
	public Resetter(MainMenu owner)
	{
		this.owner = owner;
	}
	
	public final void reset()
	{
		MainMenu.currentScreen = 0;
	}
}

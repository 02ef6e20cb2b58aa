package MyGame;

/**
 * Drives the menu, gameplay and loading transition from one thread, one pass every
 * Globals.frameDelay milliseconds.
 */
public final class GameLoop implements Runnable
{
	private MainMenu menu;
	private GameView view;
	private LoadingCanvas transition;

	private int frameTicks;
	
	public GameLoop(MainMenu menu, GameView view, LoadingCanvas transition)
	{
		frameTicks = 0;
		
		this.menu = menu;
		this.view = view;
		this.transition = transition;
		
		Globals.frameDelay = 100;
		
		// The fields are set before the thread starts, so run() sees them.
		new Thread(this).start();
	}
	
	public final void run()
	{
		while(true)
		{
			//run the menu loop
			if(Globals.gameState == Globals.stateMenu)
			{
				menu.update();
			}
			//run the gameplay loop
			else if(Globals.gameState == Globals.stateGame)
			{
				view.tick();
			}
			//run the transition loop
			else if(Globals.gameState == Globals.stateLoading)
			{
				/**
				* update the transition canvas
				*/
				//on the first pass, before the hold point is reached...
				if(transition.progress != Globals.screenWidth / 2 && transition.progress < Globals.screenWidth - 20)
				{
					//set it to half the screen
					transition.progress = Globals.screenWidth / 2;
					
					//load the images of the screen to be shown
					if(LoadingCanvas.nextState == Globals.stateMenu)
					{
						transition.midlet.menu.loadImages();
						
					}
					else if(LoadingCanvas.nextState == Globals.stateGame)
					{
						transition.midlet.game.initScreens();
					}
					
					// Loading runs once, and later passes only slide. E.g. at width 240 progress
					// goes from 220 by 4 per pass, the next screen shows on the sixth pass at 244,
					// and progress resets to 10.
					transition.progress = Globals.screenWidth - 20;
				}
				
				//if it's reached the point to hold it on screen
				if(transition.progress >= Globals.screenWidth - 20)
				{
					//animate it
					transition.progress += 4;
				}
				
				//if the progress is past the screen width
				if(transition.progress > Globals.screenWidth)
				{
					//launch the appropriate canvas
					if(LoadingCanvas.nextState == Globals.stateMenu)
					{
						transition.midlet.menu.showScreen(LoadingCanvas.nextScreen);
					}
					else if(LoadingCanvas.nextState == Globals.stateGame)
					{
						transition.midlet.game.enter();
					}
					
					//reset the progress
					transition.progress = 10;
				}
			}
			
			//idle timeout
			if((120 * 1000) / Globals.frameDelay <= frameTicks)
			{
				// After 120 s worth of passes (e.g. 1200 at 100 ms) play pauses and midlet.full()
				// runs. The limit follows frameDelay as scoring shortens it.
				frameTicks = 0;
				
				if(GameView.state == GameView.statePlay)
				{
					GameView.state = GameView.statePause;
					view.midlet.sound.stopMusic(1);
				}
				
				view.midlet.full();
			}
			else frameTicks++;
			
			try {
				Thread.sleep(Globals.frameDelay);
			} catch (Exception e) {}
		}
	}
}

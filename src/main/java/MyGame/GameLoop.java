package MyGame;

public final class GameLoop implements Runnable
{
	private MainMenu game;
	private GameView view;
	private LoadingCanvas transition;

	private int frameTicks;
	
	public GameLoop(MainMenu game, GameView view, LoadingCanvas transition)
	{
		frameTicks = 0;
		
		this.game = game;
		this.view = view;
		this.transition = transition;
		
		Globals.frameDelay = 100;
		frameTicks = 0;
		
		Thread thread;
		(thread = new Thread(this)).start();
	}
	
	public final void run()
	{
		while(true)
		{
			//run the menu loop
			if(Globals.gameState == Globals.stateMenu)
			{
				game.update();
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
				if(transition.retryDelay != Globals.screenWidth / 2 && transition.retryDelay < Globals.screenWidth - 20)
				{
					//set it to half the screen
					transition.retryDelay = Globals.screenWidth / 2;
					
					//load the images of the screen to be shown
					if(LoadingCanvas.startupMode == Globals.stateMenu)
					{
						transition.midlet.menu.loadImages();
						
					}
					else if(LoadingCanvas.startupMode == Globals.stateGame)
					{
						transition.midlet.game.initScreens();
					}
					
					transition.retryDelay = Globals.screenWidth - 20;
				}
				
				//if it's reached the point to hold it on screen
				if(transition.retryDelay >= Globals.screenWidth - 20)
				{
					//animate it
					transition.retryDelay += 4;
				}
				
				//if retry delay is bigger than screen width
				if(transition.retryDelay > Globals.screenWidth)
				{
					//launch the appropriate canvas
					if(LoadingCanvas.startupMode == Globals.stateMenu)
					{
						transition.midlet.menu.showScreen(LoadingCanvas.counter);
					}
					else if(LoadingCanvas.startupMode == Globals.stateGame)
					{
						transition.midlet.game.enter();
					}
					
					//reset the delay
					transition.retryDelay = 10;
				}
			}
			
			//idle timeout
			if((120 * 1000) / Globals.frameDelay <= frameTicks)
			{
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

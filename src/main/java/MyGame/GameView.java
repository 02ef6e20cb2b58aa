package MyGame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public final class GameView extends Canvas{
	public midMain midlet;
	public static int stateTitle = 1;
	public static int stateGame = 2;
	public static int stateResult = 3;
	public static int state;

	public PlayScreen titleScreen;
	public PauseMenu gameScreen;
	private GameOverMenu resultScreen;
	public static boolean running = true;

	public GameView(midMain midlet){
		GameView game = this;
		this.midlet = midlet;
		setFullScreenMode(true);
		titleScreen = new PlayScreen(game);
		gameScreen = new PauseMenu(game);
		resultScreen = new GameOverMenu(game);
		Globals.screenWidth = getWidth();
		Globals.screenHeight = getHeight();
	}

	public final void initScreens(){
		try{
		titleScreen.loadImages();
		gameScreen.loadImages();
		}catch(Exception e){
		e.printStackTrace();
		}
	}

	public final void resetScreens(){
		titleScreen.unload();
		gameScreen.releaseImages();
	}

	public final void enter(){
		Globals.gameState = Globals.stateScore;
		Globals.screenHeight = getHeight();
		Globals.screenWidth = getWidth();
		running = true;
		titleScreen.reset();
		gameScreen.reset();
		resultScreen.reset();
		state = stateTitle;
		Globals.frameDelay = 40;
		SpeechBubble.highestShown = true;
		if (!isShown())
			Display.getDisplay(midlet).setCurrent(this);
	}

	protected final void paint(Graphics g){
		g.setColor(255,255,255);
		g.fillRect(0, 0, Globals.screenWidth, Globals.screenHeight);
		if (state == stateTitle){
			titleScreen.paint(g);
		}else{
			if (state == stateGame){
				titleScreen.paint(g);
				gameScreen.paint(g);
			}else{
				if (state == stateResult){
					titleScreen.paint(g);
					resultScreen.paint(g);
				}
			}
		}
	}

	protected final void pointerPressed(int x, int y){
		if (state == stateTitle)
			titleScreen.pointerPressed(x, y);
	}

	protected final void pointerReleased(int x, int y){
		if (state == stateTitle){
			titleScreen.pointerReleased(x, y);
		}else{
			if (state == stateGame){
				gameScreen.handlePointer(x, y);
			}else{
				if (state == stateResult)
					resultScreen.pointerPressed(x, y);
			}
		}
	}

	protected final void hideNotify(){
		super.hideNotify();
		if (state == stateTitle){
			state = stateGame;
			midlet.sound.stopMusic(1);
		}
	}

	protected final void showNotify(){
		super.showNotify();
	}

	public final void tick(){
		if (state == stateTitle){
			titleScreen.update();
		}else{
			if (state == stateGame){
				gameScreen.slideSelector();
			}else{
				if (state == stateResult)
					resultScreen.slideSelector();
			}
		}
		repaint();
		serviceRepaints();
	}
}

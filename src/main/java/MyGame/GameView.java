/*
 * Full-screen canvas that works as the game's state machine. The static state decides which of the
 * play screen, pause menu or game-over menu gets ticks and pointer events, and which overlay is
 * painted. enter() resets all three screens, switches to play and shows the canvas. tick()
 * advances the active screen, then forces a synchronous repaint.
 */
package MyGame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public final class GameView extends Canvas{
	public midMain midlet;
	/**
	 * State codes are static ints, and state is static too, so other classes can read or change
	 * the current mode.
	 */
	public static int statePlay = 1;
	public static int statePause = 2;
	public static int stateGameOver = 3;
	public static int state;

	public PlayScreen playScreen;
	public PauseMenu pauseMenu;
	private GameOverMenu gameOverMenu;
	public static boolean running = true;

	public GameView(midMain midlet){
		this.midlet = midlet;
		setFullScreenMode(true);
		playScreen = new PlayScreen(this);
		pauseMenu = new PauseMenu(this);
		gameOverMenu = new GameOverMenu(this);
		// Screen size is cached in Globals here, and enter() reads it again each time a game
		// starts.
		Globals.screenWidth = getWidth();
		Globals.screenHeight = getHeight();
	}

	/**
	 * The play screen loads its images first; if that throws, the pause menu's images are skipped
	 * and the exception is only printed.
	 */
	public final void initScreens(){
		try{
		playScreen.loadImages();
		pauseMenu.loadImages();
		}catch(Exception e){
		e.printStackTrace();
		}
	}

	public final void resetScreens(){
		playScreen.unload();
		pauseMenu.releaseImages();
	}

	public final void enter(){
		Globals.gameState = Globals.stateGame;
		Globals.screenHeight = getHeight();
		Globals.screenWidth = getWidth();
		running = true;
		playScreen.reset();
		pauseMenu.reset();
		gameOverMenu.reset();
		state = statePlay;
		Globals.frameDelay = 40;
		SpeechBubble.highestShown = true;
		// setCurrent is called only when the canvas is not already on screen.
		if (!isShown())
			Display.getDisplay(midlet).setCurrent(this);
	}

	protected final void paint(Graphics g){
		g.setColor(255,255,255);
		g.fillRect(0, 0, Globals.screenWidth, Globals.screenHeight);
		// The play screen is always painted first, so the pause and game-over menus are drawn on
		// top of the frozen game.
		if (state == statePlay){
			playScreen.paint(g);
		}else{
			if (state == statePause){
				playScreen.paint(g);
				pauseMenu.paint(g);
			}else{
				if (state == stateGameOver){
					playScreen.paint(g);
					gameOverMenu.paint(g);
				}
			}
		}
	}

	/**
	 * Presses only matter during play; the menus react on release instead.
	 */
	protected final void pointerPressed(int x, int y){
		if (state == statePlay)
			playScreen.pointerPressed(x, y);
	}

	protected final void pointerReleased(int x, int y){
		if (state == statePlay){
			playScreen.pointerReleased(x, y);
		}else{
			if (state == statePause){
				pauseMenu.handlePointer(x, y);
			}else{
				// The game-over menu receives the release through its pointerPressed method.
				if (state == stateGameOver)
					gameOverMenu.pointerPressed(x, y);
			}
		}
	}

	protected final void hideNotify(){
		super.hideNotify();
		// Hiding the canvas during play switches to pause and stops the music; showNotify does not
		// restore play.
		if (state == statePlay){
			state = statePause;
			midlet.sound.stopMusic(1);
		}
	}

	protected final void showNotify(){
		super.showNotify();
	}

	public final void tick(){
		if (state == statePlay){
			playScreen.update();
		}else{
			// Outside play only the menu selector animates, so the game itself stands still.
			if (state == statePause){
				pauseMenu.slideSelector();
			}else{
				if (state == stateGameOver)
					gameOverMenu.slideSelector();
			}
		}
		repaint();
		// serviceRepaints waits for paint to finish, so each tick's frame is drawn before the next
		// tick runs.
		serviceRepaints();
	}
}

/*
 * MIDlet entry point; startApp only builds the display manager, with this object as its listener.
 * constructorMainApp creates the shared objects: it sets Globals.backSize to a tenth of the screen
 * height before the global images, game view, sound and loading canvas are built, then starts the
 * game loop. Display records the requested state and goes through the loading canvas. full stores
 * the displayable for that state, which resumeMainApp later passes back, and asks for full-screen
 * display.
 */
package MyGame;

import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.AdImages;
import unnamed.DisplayManager;
import unnamed.MidletListener;

public class midMain 
extends MIDlet
implements MidletListener{
	MainMenu menu;
	GameView game;
	private LoadingCanvas loadingCanvas;
    public SoundPlayer sound;
    private AdImages adManager;
    private DisplayManager displayManager;
    /**
     * Token A goes to the ad manager and token B to the display manager.
     */
    private String configTokenA="APP_ID_A";
    private String configTokenB="APP_ID_B";
    private Displayable currentDisplayable;
    
    private int currentState=0;
    
    public midMain(){
    }
    
	public void startApp(){
	    displayManager = new DisplayManager(this,configTokenB);
	}

	
	public void pauseApp(){
		
	}        
	
	public void destroyApp(boolean cond) {
		menu=null;
	    notifyDestroyed();
	}
	
	public void constructorMainApp(){
		adManager=new AdImages(this,configTokenA);
		
	    menu=new MainMenu(this);
	    Globals.backSize=(int)(0.1*Globals.screenHeight);
	    Globals.loadImages();
	    game=new GameView(this);
	    sound=new SoundPlayer(this);
	    loadingCanvas=new LoadingCanvas(this);
	    new GameLoop(menu,game,loadingCanvas);
	}
	
	public void startMainApp(){
		Display(currentState,-1);
	}
	
	public void resumeMainApp(){
		displayManager.resume(currentDisplayable);
	}
	
	public void Advertisement(){
	    adManager.openAd();
	}	   
	        
	public void Display(int state,int screen) {
		currentState=state;
	    loadingCanvas.setup(Globals.stateLoading,screen,currentState);
	}
	
	public void full() {
		if(currentState==Globals.stateMenu){
			currentDisplayable=menu;
		}else if(currentState==Globals.stateGame){
			currentDisplayable=game;
		}else if(currentState==Globals.stateLoading){
			currentDisplayable=loadingCanvas;
		}
		displayManager.showFull();
	}
	
	public void exitApp(){
		displayManager.exit();
	}		
	
	
	public void beginApp() {
	}
}

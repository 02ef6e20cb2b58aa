/*
 * Runs one play session: it owns the hud, the scrolling background, the player, four obstacles
 * and, used only when the current level index is 2, an enemy and a fire button. loadImages must
 * run before reset, and reset before the per-frame update and paint, because placement and drawing
 * read the loaded sprite sizes. Touches are routed by region: bottom-left pauses, bottom-right
 * fires, and anything else steers the player. onGameOver stops the scrolling, and update then
 * waits about three seconds before switching GameView to its game-over state.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class PlayScreen{
    private GameView game;
    public ScoreBoard hud;
    
    private int obstacleCount=4;
    public int columns=5;
    
    public Player2 player;
    private Background background;
    public Obstacle[] obstacles=new Obstacle[obstacleCount];
    
    private Image pauseImage;
    private Image fireButtonImage;
    private Image gameOverImage;
    
    public Sprite obstacleSprite;
    /**
     * Pixels moved per frame, shared statically with Obstacle and Player2 for both scrolling and
     * vertical player movement.
     */
    public static int scrollSpeed;
    private int frameCounter;

    private static int MODE_IDLE=0;
    private static int MODE_RUN=1;
    private static int MODE_PAUSE=2;
    
    public Enemy enemy;
    
    public PlayScreen(GameView game){
        this.game=game;
        hud=new ScoreBoard(game);
        background=new Background();
        player=new Player2(game);
        for(int i=0;i<obstacleCount;i++){
            obstacles[i]=new Obstacle(game);
        }
        enemy=new Enemy(game);
    }

    public final void loadImages(){
        Image image;
        try{
        	pauseImage=Image.createImage("/page3/play/pause.png");
        	pauseImage=Globals.scaleImage(pauseImage,(int)(1.5*Globals.backSize),(int)(1.5*Globals.backSize));
        	gameOverImage=Image.createImage("/page3/play/gameover.png");
        	gameOverImage=Globals.scaleImage(gameOverImage,Globals.screenWidth,Globals.screenHeight);
        	fireButtonImage=Image.createImage("/page3/play/fire_button.png");
        	fireButtonImage=Globals.scaleImage(fireButtonImage,(int)(1.5*Globals.backSize),(int)(1.5*Globals.backSize));
        	image=Image.createImage("/page3/play/obstacle"+Progress.currentLevel+".png");
           	// The obstacle sheet holds the column frames side by side, each a tenth of the screen
           	// wide and the full screen tall; a 240-pixel-wide screen gives five 24-pixel frames.
           	image=Globals.scaleImage(image,(int)(0.1*Globals.screenWidth)*columns,Globals.screenHeight);
            obstacleSprite=new Sprite(image,image.getWidth()/columns,image.getHeight());

            background.loadImage();
            player.loadImages();
            for(int i=0;i<obstacleCount;i++){
                Obstacle obstacle=obstacles[i];
                obstacle.goodie.load();
                if(Progress.currentLevel!=0){
                	obstacle.shockwave.load();
                }
            }
            if(Progress.currentLevel==2){
				enemy.loadSprite();
			}
        }catch(IOException e){
            e.printStackTrace();
        }
    }

    public final void unload(){
        obstacleSprite=null;
        fireButtonImage=null;
        pauseImage=null;
        gameOverImage=null;
        background.unload();
        player.unload();
        enemy.unload();
    }

    public final void reset(){
        frameCounter=0;
        hud.loadHighScore();
        background.reset();
        player.reset();
        // A 240-pixel screen gives 2 pixels per frame in mode 0 and 6 in mode 2; the cast
        // truncates before the multiply.
        scrollSpeed=(int)(0.01*Globals.screenWidth)*(Progress.currentMode+1);
        for(int i=0;i<obstacleCount;i++){
            // Frame indices 0 to 4 match the five columns of the obstacle sheet.
            obstacles[i].place(i,Globals.randomInRange(0,4),Globals.randomInRange(0,4));
        }
        game.midlet.sound.playSound(1);
        if(Progress.currentLevel==2){
			enemy.respawn();
		}
    }

    public final void paint(Graphics g){
        background.paint(g);
        for(int i=0;i<obstacleCount;i++){
            obstacles[i].paint(g);
        }  
        g.drawImage(pauseImage,0,Globals.screenHeight,Graphics.LEFT|Graphics.BOTTOM);
 	    if(GameView.running==false){
			g.drawImage(gameOverImage,Globals.screenWidth/2,Globals.screenHeight/2,Graphics.HCENTER|Graphics.VCENTER);
		}
    	player.paint(g);
    	if(Progress.currentLevel==2) {
 	      	g.drawImage(fireButtonImage,Globals.screenWidth,Globals.screenHeight,Graphics.BOTTOM|Graphics.RIGHT);
 	      	enemy.paint(g);
		}
        hud.drawScores(g);
    }

    public final void pointerPressed(int x,int y){
    	// A press on the pause button does nothing here; the pause takes effect on release.
    	if(x<pauseImage.getWidth()&&y>(Globals.screenHeight-pauseImage.getHeight())){
    		return;
    	}
    	// The fire area is sized from the pause image, which is scaled to the same size as the
    	// fire button. A press there also sends the player up, even when no rocket launches.
    	if(x>(Globals.screenWidth-pauseImage.getWidth())&&x<(Globals.screenWidth)&&y>(Globals.screenHeight-pauseImage.getHeight())){
    		if(Progress.currentLevel==2&&player.rocket.active==false){
    			// Player frames are square, so half the width is also the vertical midpoint of the
    			// craft.
    			player.rocket.launch(player.x+player.sprite.getWidth(),player.y+player.sprite.getWidth()/2);
    		}    		
    		player.pointerPressed(x,y);
    		return;
    	}
    	if(GameView.running) {
    	    player.pointerPressed(x,y);
    	}
    }

    public final void pointerReleased(int x,int y){
    	if(x<pauseImage.getWidth()&&y>(Globals.screenHeight-pauseImage.getHeight())){
    		// Releasing over the pause button switches GameView to paused, stops the music and
    		// hides any speech bubble.
    		GameView.state=GameView.statePause;
    		game.midlet.sound.stopMusic(1);
    		game.midlet.full();
    		player.bubble.hide();
        	return;
    	}
    	if(x>(Globals.screenWidth-pauseImage.getWidth())&&x<(Globals.screenWidth)&&y>(Globals.screenHeight-pauseImage.getHeight())){
    		player.pointerReleased(x,y);
    		return;
    	}
        if(GameView.running) {
            player.pointerReleased(x,y);
            hud.clearDirty();
        }
    }

    public final void update(){
    	player.update();
    	if(GameView.running){
	    	background.scroll();
	        for(int i=0;i<obstacleCount;i++){
	            obstacles[i].update();
	        }
	        if(Progress.currentLevel==2){
	        	enemy.update();
			}
		}else{
			// After the game ends, frames are counted until about three seconds have passed; a 50
			// ms frame delay gives a limit of 60. The counter is cleared on the switch, so the
			// next run starts from zero.
			int countLimit=3000/Globals.frameDelay;
			if(frameCounter>=countLimit){
				frameCounter=0;
                GameView.state=GameView.stateGameOver;
    			game.midlet.full();
			}else{
				frameCounter++;
			}
		}
    }

    public final void onGameOver(){
		// Clearing running freezes scrolling and collision checks, while Player2 keeps the craft
		// falling at double speed.
		GameView.running=false;
		player.bubble.show(SpeechBubble.KIND_LOSE);
		game.midlet.sound.stopMusic(1);
		game.midlet.sound.playSound(3);
	}
}

/*
 * The player craft and its smoke trail. A touch held outside the pause area sets goingUp, and each
 * update moves the craft up or down by the shared scroll speed. Leaving the screen entirely ends
 * the game, and after game over the craft falls at twice that speed. The sprite frame is the
 * current level index, and the rocket is loaded, drawn and updated only on level 2.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Player2{
    private GameView game;
    public Sprite sprite;
    public Sprite smokeSprite;
    public int x;
    public int y;
    public int frame;

    private int frameColumns=3;
    private int frameRows=1;
    private int smokeColumns=3;
    private int smokeRows=5;
    
    private boolean goingUp;
    private int[] smokeFrames={0,1,2,3,4};
    Rocket rocket;
    SpeechBubble bubble;

    public Player2(GameView game){
        this.game=game;
        rocket=new Rocket(game);
        bubble=new SpeechBubble();
    }

    public final void loadImages(){
        Image image;
        try{
            image=Image.createImage("/page3/play/player.png");
            // Each frame is a square a fifth of the screen wide: 48 pixels on a 240-pixel screen.
            image=Globals.scaleImage(image,(int)(0.2*Globals.screenWidth)*frameColumns,(int)(0.2*Globals.screenWidth)*frameRows);
            sprite=new Sprite(image,image.getWidth()/frameColumns,image.getHeight()/frameRows);
            image=Image.createImage("/page3/play/smoke.png");
            image=Globals.scaleImage(image,(int)(0.1*Globals.screenWidth)*smokeColumns,(int)(0.05*Globals.screenWidth)*smokeRows);
            smokeSprite=new Sprite(image,image.getWidth()/smokeColumns,image.getHeight()/smokeRows);
            // The smoke sheet has fifteen cells, but the sequence only cycles through the first
            // five.
            smokeSprite.setFrameSequence(smokeFrames);
            if(Progress.currentLevel==2){
				rocket.load();
			}
            bubble.loadImage();
            
        }catch(IOException e){
        }
    }

    public final void unload(){
        if(Progress.currentLevel==2){
            rocket.sprite=null;
        }
        bubble.unloadImage();
    }

    public final void reset(){
        x=sprite.getWidth();
        y=(Globals.screenHeight-sprite.getHeight())/2;
        goingUp=false;
        frame=Progress.currentLevel;
    }

    public final void paint(Graphics g){
        // Smoke is drawn first, at the same x and centred vertically on the craft, so the craft
        // covers its front.
        smokeSprite.setPosition(x,y+sprite.getHeight()/2-smokeSprite.getHeight()/2);
        smokeSprite.paint(g);
        sprite.setFrame(frame);
        sprite.setPosition(x,y);
        sprite.paint(g);
        if(Progress.currentLevel==2){
            rocket.draw(g);
        }
        bubble.paint(g,x,y,sprite.getWidth());
    }

    public final void pointerPressed(int x,int y){
        this.goingUp=true;
    }

    public final void pointerReleased(int x,int y){
        this.goingUp=false;
    }

    public final void update(){
    	smokeSprite.nextFrame();
    	bubble.update();
    	if(GameView.running) {
            if(goingUp){
                y-=PlayScreen.scrollSpeed;
            }else{
                y+=PlayScreen.scrollSpeed;
            }
            // The game ends only once the sprite is wholly above or wholly below the screen.
            if(y<(-sprite.getHeight())||y>Globals.screenHeight){
            	game.playScreen.onGameOver();
            }
        }else{
            y+=2*PlayScreen.scrollSpeed;
        }
    	if(Progress.currentLevel==2){
    		rocket.update();
		}
    }
    
}

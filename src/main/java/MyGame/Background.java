/*
 * Draws a level's scrolling backdrop: a solid fill colour chosen by level, then the level's image
 * painted twice side by side, shifted left a little on each scroll call. loadImage must run before
 * reset or paint, since both read the sprite.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Background {
    private int[][] colors={{0,255,0},{0,0,255},{255,105,180},{255,255,0},
    {128,128,128},{0,250,154},{128,0,0},{135,206,250}};

    /**
     * Set from the level in reset; paint sets any value at or past the eight colours back to 0.
     */
    public static int colorIndex=0;
    private Sprite sprite;
    private int scrollX;
    private int groundY;

    public final void loadImage(){
        Image image;
        try{
            image=Image.createImage("/page3/play/background"+Progress.currentLevel+".png");
            image=Globals.scaleImage(image,Globals.screenWidth,Globals.screenHeight);
            sprite=new Sprite(image);
        }catch(IOException e){
            e.printStackTrace();
        }
    }

    public final void unload(){
        sprite=null;
    }

    public final void reset() {
    	colorIndex=Progress.currentLevel;
        scrollX=0;
        // Places the image's bottom edge on the screen's bottom edge.
        groundY=Globals.screenHeight-sprite.getHeight();
    }

    public final void paint(Graphics g){
        if(colorIndex>=colors.length){
            colorIndex=0;
        }
        g.setColor(colors[colorIndex][0],colors[colorIndex][1],colors[colorIndex][2]);
        g.fillRect(0,0,Globals.screenWidth,Globals.screenHeight);
        sprite.setPosition(scrollX,groundY);
        sprite.paint(g);
        // The second copy fills the space the first leaves as it slides off the left edge.
        sprite.setPosition(scrollX+sprite.getWidth(),groundY);
        sprite.paint(g);
    }

    public final void scroll(){
        // Moves at 0.7 of the play speed, truncated to whole pixels; a speed of 5 gives 3 pixels
        // per call.
        scrollX-=(int)(0.7*PlayScreen.scrollSpeed);
        // Wraps back to 0 once the offset reaches a full screen width.
        if(scrollX<=-Globals.screenWidth){
            scrollX=0;
        }
    }
}

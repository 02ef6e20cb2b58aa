/*
 * Level selection screen: a column of level thumbnails on the left, a large preview of the
 * selected level that slides in from the right, a button strip above the preview showing
 * "UNLOCKED" or a number between two locks, a back button and an optional banner. loadImages must
 * run before reset, paint or pointerPressed, because all three read image sizes. reset and each
 * thumbnail tap park the preview off the right edge. scroll, called once per frame, then slides it
 * left until it sits centred to the right of the column.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import unnamed.AdImages;

public final class LevelScreen{
    private midMain owner;

    private int selected=0;
    private int scrollX;    
    private Image[] squareImages=new Image[Progress.levelCount];
    private Image[] squareImagesLarge=new Image[Progress.levelCount];
    public static Sprite lockSprite;
    

    public LevelScreen(MainMenu menu){
        this.owner=menu.midlet;
    }

    public final void loadImages(){
        Image image;
        try{
        	int smallest;
        	if(Globals.screenHeight>Globals.screenWidth){
        		smallest=Globals.screenWidth;
        	}else{
        		smallest=Globals.screenHeight;
        	}
            for(int i=0;i<Progress.levelCount;i++){
                image=Image.createImage("/page3/level/square"+i+".png");
                // Thumbnail size comes from the shorter screen side so the whole column fits; a
                // 240x320 screen with 4 levels gives 60-pixel squares, and the preview on the next
                // line is 120.
                squareImages[i]=Globals.scaleImage(image,smallest/Progress.levelCount,smallest/Progress.levelCount);
                squareImagesLarge[i]=Globals.scaleImage(image,(int)(0.5*smallest),(int)(0.5*smallest));
            }
            image=Image.createImage("/reusable/lock.png");
            // The lock is a square as tall as the button image, so it sits flush with the button
            // strip.
            image=Globals.scaleImage(image,Globals.buttonImage.getHeight(),Globals.buttonImage.getHeight());
            lockSprite=new Sprite(image,image.getWidth(),image.getHeight());
        }catch(IOException e){
            e.printStackTrace();
        }
    }

    public final void unload(){
        for(int i=0;i<Progress.levelCount;i++){
            squareImages[i]=null;
            squareImagesLarge[i]=null;
        }
        lockSprite=null;
    }
    
    public final void reset(){
    	selected=0;
    	// Puts the preview centre half a width past the right edge, fully hidden: 240+60=300 in
    	// the example above.
    	scrollX=Globals.screenWidth+(squareImagesLarge[0].getWidth()/2);
    	Progress.loadLevelLocks();
    }

    protected final void paint(Graphics g){
        g.setColor(0x000000);
        g.fillRect(0,0,Globals.screenWidth,Globals.screenHeight);
        g.drawImage(MainMenu.background,Globals.screenWidth/2,Globals.screenHeight/2,Graphics.VCENTER|Graphics.HCENTER);
	    g.drawImage(Globals.fadeImage,Globals.screenWidth/2,Globals.screenHeight/2,Graphics.VCENTER|Graphics.HCENTER);
    	g.setColor(0xffffff);
        // Centres the column: half the count of square heights, plus half a square for an odd
        // count; 4 squares of 60 on a 320 screen give startY 120, so drawing runs from 40 to 280.
        int startY=(Progress.levelCount/2)*squareImages[0].getHeight();
        if(Progress.levelCount%2!=0){
        	startY+=squareImages[0].getHeight()/2;
        }
        int drawY=(Globals.screenHeight/2)-startY;
        for(int i=0;i<Progress.levelCount;i++){
        	g.drawImage(squareImages[i],0,drawY,Graphics.LEFT|Graphics.TOP);
        	drawY+=squareImages[0].getHeight();
        }      	
        g.drawImage(squareImagesLarge[selected],scrollX,Globals.screenHeight/2,Graphics.VCENTER|Graphics.HCENTER);
        g.drawImage(Globals.buttonImage,scrollX,Globals.backSize,Graphics.TOP|Graphics.HCENTER);
        
        //draw the text
        g.setColor(0,0,0);
 		g.setFont(Globals.underlinedFont);    
        if(Progress.levelUnlocked[selected]==0){
        	lockSprite.setFrame(0);
			// The two locks are centred on the left and right edges of the button strip.
			lockSprite.setPosition(scrollX-(Globals.buttonImage.getWidth()/2)-(lockSprite.getWidth()/2),Globals.backSize);
	        lockSprite.paint(g);
			lockSprite.setPosition(scrollX+(Globals.buttonImage.getWidth()/2)-(lockSprite.getWidth()/2),Globals.backSize);
	        lockSprite.paint(g);
        }        
        // A locked level shows its index times 50 instead of the word; the third level shows 100.
        int score=selected*50;
        g.setColor(0,0,0);
        if(Progress.levelUnlocked[selected]==0){
	        g.drawString(""+score,scrollX-Globals.underlinedFont.stringWidth(""+score)/2,Globals.backSize+Globals.buttonImage.getHeight()/2-Globals.underlinedFont.getHeight()/2,Graphics.TOP|Graphics.LEFT);
        }else{
	        g.drawString("UNLOCKED",scrollX-Globals.underlinedFont.stringWidth("UNLOCKED")/2,Globals.backSize+Globals.buttonImage.getHeight()/2-Globals.underlinedFont.getHeight()/2,Graphics.TOP|Graphics.LEFT);
        }
		//draw top right back button
		g.drawImage(Globals.backImage,Globals.screenWidth,0,Graphics.RIGHT|Graphics.TOP);
		if(AdImages.bannerImage!=null){
			// The banner starts right of the thumbnail column, and the banner tap test uses the
			// same edge.
			g.drawImage(AdImages.bannerImage, squareImages[0].getWidth(), Globals.screenHeight, Graphics.LEFT|Graphics.BOTTOM);
		}
    }

    protected final void pointerPressed(int x,int y){
    	//browse through left items
        int startY=(Progress.levelCount/2)*squareImages[0].getHeight();
        if(Progress.levelCount%2!=0){
        	startY+=squareImages[0].getHeight()/2;
        }
        int currentY=(Globals.screenHeight/2)-startY;
        for(int i=0;i<Progress.levelCount;i++){
	    	if(x<squareImages[0].getWidth()){
		    	// Bounds are strict, so a tap exactly on the border between two squares selects
		    	// neither.
		    	if(currentY<y&&(currentY+squareImages[0].getHeight())>y){
		    		selected=i;
		    		scrollX=Globals.screenWidth+(squareImagesLarge[0].getWidth()/2);
		    	}
	    	}
        	currentY+=squareImages[0].getHeight();
        }
	    if(x>Globals.screenWidth-Globals.backImage.getWidth()&&y<Globals.backImage.getHeight()){
		    MainMenu.currentScreen=MainMenu.SCREEN_MENU;
	    }else if(x>scrollX-(squareImagesLarge[0].getWidth()/2)&&x<(scrollX+squareImagesLarge[0].getWidth()/2)&&y>((Globals.screenHeight-squareImagesLarge[0].getHeight())/2)&&y<((Globals.screenHeight+squareImagesLarge[0].getHeight())/2)){
	    	// Only a value of 1 starts the level; a tap on a locked preview does nothing.
	    	if(Progress.levelUnlocked[selected]==1){
	    		Progress.setCurrentLevel(selected);
	    		MainMenu.currentScreen=MainMenu.SCREEN_SPEED;
	    	}
	    }else if(AdImages.bannerImage!=null&&x>squareImages[0].getWidth()&&y>(Globals.screenHeight-AdImages.bannerImage.getHeight())){
			owner.Advertisement();
		}
    }    
    
	public final void scroll(){
		// The target centre is the column width plus half the remaining width: with 60 and 240
		// that is 150. Steps are 4 pixels (2% of 240, truncated), so the preview can end up to one
		// step past the target; from 300 it stops at 148.
		if(scrollX>squareImages[0].getWidth()+((Globals.screenWidth-squareImages[0].getWidth())/2)){
			scrollX-=(int)(0.02*Globals.screenWidth);
        }
	}
}

/*
 * One scrolling obstacle: a top and a bottom pillar drawn from a single shared sprite, with a gap
 * two player heights tall between them. A goodie sits in the gap, and on any level but the first
 * there is also a shockwave at the top of the gap. PlayScreen calls place once per run, then
 * update and paint on every frame; paint also runs the collision test that ends the game. An
 * obstacle that scrolls off the left wraps to twice the screen width and is re-randomized while
 * still off screen.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

//----------------------------------------------------------------
//		Obstacle
//----------------------------------------------------------------
public final class Obstacle{
    private GameView game;
	private int x;
	private int y;
	private int index;
	private int frameTop;
	private int frameBottom;
	public Goodies goodie;
	public Shockwave shockwave;
	
	public Obstacle(GameView game) {
		this.game=game;
		goodie=new Goodies(game);	
		shockwave=new Shockwave(game);
	}
	
	public final void place(int index,int frameTop,int frameBottom){
		this.index=index;
		this.frameTop=frameTop;
		this.frameBottom=frameBottom;
		// Obstacles start off screen at twice the screen width, each five pillar widths further
		// right; with a 240-pixel screen and 24-pixel pillars, index 3 starts at 480+360=840.
		x=(Globals.screenWidth<<1)+this.index*(5*game.playScreen.obstacleSprite.getWidth());
		// The pillar image is as tall as the screen, so the top pillar's lower edge, at y plus the
		// screen height, falls between 0 and the screen height minus one player height.
		y=-Globals.screenHeight+Globals.randomInRange(0,Globals.screenHeight-game.playScreen.player.sprite.getHeight());
		// The goodie's y is chosen so that its whole sprite fits inside the gap between the
		// pillars.
		int goodieY=Globals.randomInRange(y+game.playScreen.obstacleSprite.getHeight(),y+game.playScreen.obstacleSprite.getHeight()+2*game.playScreen.player.sprite.getHeight()-goodie.sprite.getHeight());		
		int goodieX=x+game.playScreen.obstacleSprite.getWidth()/2;
		goodie.place(goodieX,goodieY);
		if(Progress.currentLevel!=0){
			shockwave.place(goodieX,y+game.playScreen.obstacleSprite.getHeight());
		}
	}

	public final void paint(Graphics g){
		game.playScreen.obstacleSprite.setFrame(frameTop);
        game.playScreen.obstacleSprite.setTransform(Sprite.TRANS_NONE);
        game.playScreen.obstacleSprite.setPosition(x,y);
        game.playScreen.obstacleSprite.paint(g);
		// The one sprite is moved between the two halves, so collision must be tested right after
		// each half is positioned; the pixel-level hit ends the run only while it is still
		// running.
		if(GameView.running&&game.playScreen.obstacleSprite.collidesWith(game.playScreen.player.sprite,true)){
			game.playScreen.onGameOver();
		}
        game.playScreen.obstacleSprite.setFrame(frameBottom);
        // The bottom pillar reuses the frame sheet mirrored and rotated, and sits two player
        // heights below the top pillar's lower edge.
        game.playScreen.obstacleSprite.setTransform(Sprite.TRANS_MIRROR_ROT180);
        game.playScreen.obstacleSprite.setPosition(x,y+game.playScreen.obstacleSprite.getHeight()+2*game.playScreen.player.sprite.getHeight());
        game.playScreen.obstacleSprite.paint(g);
		if(GameView.running&&game.playScreen.obstacleSprite.collidesWith(game.playScreen.player.sprite,true)){
			game.playScreen.onGameOver();
		}
        goodie.draw(g);
		if(Progress.currentLevel!=0){
			shockwave.draw(g);
		}
	}
	
	public final void update(){
		goodie.update(index);
		if(Progress.currentLevel!=0){
			shockwave.update();
		}
		x-=PlayScreen.scrollSpeed;
		// Once fully past the left edge it wraps to twice the screen width with a new height, and
		// keeps its old frames for now.
		if(x<=-game.playScreen.obstacleSprite.getWidth()){
			x=Globals.screenWidth<<1;
			y=-Globals.screenHeight+Globals.randomInRange(0,Globals.screenHeight-game.playScreen.player.sprite.getHeight());
		}else if(x>(Globals.screenWidth+(2*game.playScreen.obstacleSprite.getWidth()))&&x<=(Globals.screenWidth+(3*game.playScreen.obstacleSprite.getWidth()))){
			y=-Globals.screenHeight+Globals.randomInRange(0,Globals.screenHeight-game.playScreen.player.sprite.getHeight());
			frameTop=Globals.randomInRange(0,game.playScreen.columns-1);
			frameBottom=Globals.randomInRange(0,game.playScreen.columns-1);
			int goodieY=Globals.randomInRange(y+game.playScreen.obstacleSprite.getHeight(),y+game.playScreen.obstacleSprite.getHeight()+2*game.playScreen.player.sprite.getHeight()-goodie.sprite.getHeight());		
			int goodieX=x+game.playScreen.obstacleSprite.getWidth()/2;
			goodie.place(goodieX,goodieY);
			if(Progress.currentLevel!=0){
				shockwave.place(goodieX,y+game.playScreen.obstacleSprite.getHeight());
			}			
		}
	}
}

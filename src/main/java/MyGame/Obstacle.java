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
	public Goodies topShooter;
	public Shockwave bottomShooter;
	
	public Obstacle(GameView game) {
		this.game=game;
		topShooter=new Goodies(game);	
		bottomShooter=new Shockwave(game);
	}
	
	public final void place(int index,int frameTop,int frameBottom){
		this.index=index;
		this.frameTop=frameTop;
		this.frameBottom=frameBottom;
		x=(Globals.screenWidth<<1)+this.index*(5*game.titleScreen.obstacleSprite.getWidth());
		y=-Globals.screenHeight+Globals.randomInRange(0,Globals.screenHeight-game.titleScreen.player.sprite.getHeight());
		int shooterY=Globals.randomInRange(y+game.titleScreen.obstacleSprite.getHeight(),y+game.titleScreen.obstacleSprite.getHeight()+2*game.titleScreen.player.sprite.getHeight()-topShooter.sprite.getHeight());		
		int shooterX=x+game.titleScreen.obstacleSprite.getWidth()/2;
		topShooter.place(shooterX,shooterY);
		if(Progress.currentLevel!=0){
			bottomShooter.place(shooterX,y+game.titleScreen.obstacleSprite.getHeight());
		}
	}

	public final void paint(Graphics g){
		game.titleScreen.obstacleSprite.setFrame(frameTop);
        game.titleScreen.obstacleSprite.setTransform(Sprite.TRANS_NONE);
        game.titleScreen.obstacleSprite.setPosition(x,y);
        game.titleScreen.obstacleSprite.paint(g);
		if(GameView.running&&game.titleScreen.obstacleSprite.collidesWith(game.titleScreen.player.sprite,true)){
			game.titleScreen.onGameOver();
		}
        game.titleScreen.obstacleSprite.setFrame(frameBottom);
        game.titleScreen.obstacleSprite.setTransform(Sprite.TRANS_MIRROR_ROT180);
        game.titleScreen.obstacleSprite.setPosition(x,y+game.titleScreen.obstacleSprite.getHeight()+2*game.titleScreen.player.sprite.getHeight());
        game.titleScreen.obstacleSprite.paint(g);
		if(GameView.running&&game.titleScreen.obstacleSprite.collidesWith(game.titleScreen.player.sprite,true)){
			game.titleScreen.onGameOver();
		}
        topShooter.draw(g);
		if(Progress.currentLevel!=0){
			bottomShooter.draw(g);
		}
	}
	
	public final void update(){
		topShooter.update(index);
		if(Progress.currentLevel!=0){
			bottomShooter.update();
		}
		x-=PlayScreen.scrollSpeed;
		if(x<=-game.titleScreen.obstacleSprite.getWidth()){
			x=Globals.screenWidth<<1;
			y=-Globals.screenHeight+Globals.randomInRange(0,Globals.screenHeight-game.titleScreen.player.sprite.getHeight());
		}else if(x>(Globals.screenWidth+(2*game.titleScreen.obstacleSprite.getWidth()))&&x<=(Globals.screenWidth+(3*game.titleScreen.obstacleSprite.getWidth()))){
			y=-Globals.screenHeight+Globals.randomInRange(0,Globals.screenHeight-game.titleScreen.player.sprite.getHeight());
			frameTop=Globals.randomInRange(0,game.titleScreen.columns-1);
			frameBottom=Globals.randomInRange(0,game.titleScreen.columns-1);
			int shooterY=Globals.randomInRange(y+game.titleScreen.obstacleSprite.getHeight(),y+game.titleScreen.obstacleSprite.getHeight()+2*game.titleScreen.player.sprite.getHeight()-topShooter.sprite.getHeight());		
			int shooterX=x+game.titleScreen.obstacleSprite.getWidth()/2;
			topShooter.place(shooterX,shooterY);
			if(Progress.currentLevel!=0){
				bottomShooter.place(shooterX,y+game.titleScreen.obstacleSprite.getHeight());
			}			
		}
	}
}

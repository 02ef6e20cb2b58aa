/*
 * Keeps a session score and a best score per level and mode in static tables shared by every
 * instance, indexed by Progress.currentLevel and currentMode. loadHighScore must run as a run
 * starts; addScore then raises the session score, saves each new best at once and drives the
 * difficulty and unlock steps.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;

public final class ScoreBoard 
{	
	private static int sessionScores[][] = new int[Progress.levelCount][Progress.modeCount];
	private static int bestScores[][] = new int[Progress.levelCount][Progress.modeCount];
	
	private boolean scoreDirty;
	
	private GameView game;
	
	public ScoreBoard(GameView game)
	{
		this.game = game;
	}
	
	public final void loadHighScore()
	{
		scoreDirty = false;
		
		//load the best score in
		String loaded;
		
		// The save key joins the level and mode digits, e.g. level 2 mode 1 reads "highScore21";
		// parseInt throws on text that is not a number.
		if((loaded = SaveData.load("highScore" + Progress.currentLevel + Progress.currentMode).trim()) != null && loaded != "") bestScores[Progress.currentLevel][Progress.currentMode] = Integer.parseInt(loaded);
		else bestScores[Progress.currentLevel][Progress.currentMode] = 0;
		
		//set the session score to 0
		sessionScores[Progress.currentLevel][Progress.currentMode] = 0;
	}
	
	public final void drawScores(Graphics g)
	{
		g.setColor(255,255,255);
		g.setFont(Globals.plainFont);

		g.setFont(Globals.underlinedFont);
		String sHighest = "HIGHEST";
		
		g.drawString(sHighest, 0, 0, 0);
		
		Globals.drawNumber((bestScores[Progress.currentLevel][Progress.currentMode] + ""), g, Globals.underlinedFont.stringWidth(sHighest) / 2, Globals.underlinedFont.getHeight());
		
		String sScore = "YOUR";
		
		g.drawString(sScore, Globals.screenWidth - Globals.underlinedFont.stringWidth(sScore), 0, 0);
		
		Globals.drawNumber((sessionScores[Progress.currentLevel][Progress.currentMode] + ""), g, Globals.screenWidth - Globals.underlinedFont.stringWidth(sScore) / 2, Globals.underlinedFont.getHeight());
	}
	
	public final void clearDirty()
	{
		scoreDirty = false;
	}
	
	public final void addScore(int amount)
	{
		// Each call adds exactly one point.
		sessionScores[Progress.currentLevel][Progress.currentMode]++;
		
		game.midlet.sound.playSound(2);
		
		if(sessionScores[Progress.currentLevel][Progress.currentMode] > bestScores[Progress.currentLevel][Progress.currentMode])
		{
			bestScores[Progress.currentLevel][Progress.currentMode] = sessionScores[Progress.currentLevel][Progress.currentMode];
			SaveData.save("highScore" + Progress.currentLevel + Progress.currentMode, bestScores[Progress.currentLevel][Progress.currentMode] + "");
			
			game.playScreen.player.bubble.show(SpeechBubble.KIND_HIGHEST);
		}
		
		if(sessionScores[Progress.currentLevel][Progress.currentMode] % 10 == 0)
		{
			Background.colorIndex++;
			
			// Every 10 points the loop delay drops by 5 while it is at least 10, e.g. from 100 it
			// reaches 5 after 19 steps, at 190 points; from then on each step raises scrollSpeed
			// by 2 instead.
			if(Globals.frameDelay >= 10) Globals.frameDelay -= 5; else PlayScreen.scrollSpeed = PlayScreen.scrollSpeed + 2;
			
			game.playScreen.player.bubble.show(SpeechBubble.KIND_WIN);
		}
		
		if(sessionScores[Progress.currentLevel][Progress.currentMode] % 50 == 0)
		{
			// Every 50 points unlocks the next level index: 50 unlocks 0, 100 unlocks 1.
			Progress.unlockLevel((sessionScores[Progress.currentLevel][Progress.currentMode] / 50) - 1);
		}
	}
}

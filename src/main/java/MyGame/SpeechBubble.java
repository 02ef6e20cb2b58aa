/*
 * Shows a timed two-line phrase bubble above an anchor rectangle. show picks the kind and a
 * phrase, update counts frames until the bubble hides, and paint draws it while visible; loadImage
 * must run before the first visible paint. kind and highestShown are static, so every bubble
 * shares them, and a HIGHEST bubble draws only while highestShown is true.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpeechBubble 
{
	private Image bubbleImage;
	
	private int timer;
	
	private int bubbleX;
	private int bubbleY;
	
	private int winPhraseCount;
	private int losePhraseCount;
	
	private String[] winPhrases;
	private String[] scorePhrases;
	private String[] losePhrases;
	
	private int phraseIndex;

	private boolean visible;
	
	private static int kind;
	
	public static int KIND_HIGHEST;
	public static int KIND_WIN;
	public static int KIND_LOSE;
	
	static
	{
		KIND_HIGHEST = 0;
		KIND_WIN = 1;
		KIND_LOSE = 2;
	}
	
	public static boolean highestShown;
	
	public SpeechBubble()
	{
		winPhraseCount = 5;
		losePhraseCount = 5;
		
		phraseIndex = 0;
		
		// Each phrase is split in two: index i holds the first line and i + 5 the second, e.g.
		// index 0 pairs "Way to" with "Go..!!".
		winPhrases = new String[]{"Way to", "You", "Bad", "Rate Me", "WowW..", "Go..!!", "Rock..", "Boyz", "5 Star", "Dude.."};
		scorePhrases = new String[]{"HIGHEST", "SCORE !!"};
		losePhrases = new String[]{"I'm :-(", "You", "Bad", "Mayday.", "I'm On", "Dead !!", "Killer", "Luck", "Mayday.", "Fire !!"};
		
		visible = false;
	}
	
	public final void loadImage()
	{
		try 
		{
			// The bubble is eleven A's wide and four bold-font lines tall.
			bubbleImage = Globals.scaleImage(Image.createImage("/page3/play/speak.png"), Globals.boldFont.stringWidth("AAAAAAAAAAA"), 4 * Globals.boldFont.getHeight());
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
	public final void unloadImage()
	{
		bubbleImage = null;
	}
	
	public final void show(int state)
	{
		kind = state;
		visible = true;
		
		// randomInRange's exclusive top gives 0 to 3 for a count of 5, so index plus count stays
		// inside the ten-entry arrays.
		if(GameView.running) phraseIndex = Globals.randomInRange(0, winPhraseCount - 1); else phraseIndex = Globals.randomInRange(0, losePhraseCount - 1);
	}
	
	public final void paint(Graphics g, int anchorX, int anchorY, int anchorW)
	{
		if(visible)
		{
			// bubbleX is the anchor's centre moved left by half the bubble width, and the image
			// and both lines are centred on that x; bubbleY puts the bubble's bottom at anchorY.
			bubbleX = anchorX + (anchorW) / 2 - (bubbleImage.getWidth() / 2);
			bubbleY = anchorY - bubbleImage.getHeight();
			
			g.setColor(0,0,0);
			g.setFont(Globals.boldFont);
			
			if(kind == KIND_WIN)
			{
				g.drawImage(bubbleImage, bubbleX,bubbleY,Graphics.TOP | Graphics.HCENTER);
				g.drawString(winPhrases[phraseIndex], bubbleX - Globals.boldFont.stringWidth(winPhrases[phraseIndex]) / 2, bubbleY + Globals.boldFont.getHeight(), 0);
				g.drawString(winPhrases[phraseIndex + winPhraseCount], bubbleX - Globals.boldFont.stringWidth(winPhrases[phraseIndex + winPhraseCount]) / 2, bubbleY + 2 * Globals.boldFont.getHeight(), 0);
			}
			else if(kind == KIND_LOSE)
			{
				g.drawImage(bubbleImage, bubbleX,bubbleY,Graphics.TOP | Graphics.HCENTER);
				g.drawString(losePhrases[phraseIndex], bubbleX - Globals.boldFont.stringWidth(losePhrases[phraseIndex]) / 2, bubbleY + Globals.boldFont.getHeight(), 0);
				g.drawString(losePhrases[phraseIndex + losePhraseCount], bubbleX - Globals.boldFont.stringWidth(losePhrases[phraseIndex + losePhraseCount]) / 2, bubbleY + 2 * Globals.boldFont.getHeight(), 0);
			}
			else if(kind == KIND_HIGHEST)
			{
				if(highestShown)
				{
					g.drawImage(bubbleImage, bubbleX,bubbleY,Graphics.TOP | Graphics.HCENTER);
					g.drawString(scorePhrases[0], bubbleX - Globals.boldFont.stringWidth(scorePhrases[0]) / 2, bubbleY + Globals.boldFont.getHeight(), 0);
					g.drawString(scorePhrases[1], bubbleX - Globals.boldFont.stringWidth(scorePhrases[1]) / 2, bubbleY + 2 * Globals.boldFont.getHeight(), 0);
				}
			}
		}
	}
	
	public final void update()
	{
		if(visible)
		{
			//keep the bubble up for about 3 seconds worth of frames
			if(timer < 3000 / Globals.frameDelay) timer++;
			else
			{
				// With a 100 ms delay the bubble hides on the 31st call, after 30 increments; a
				// shorter delay raises the count to keep about the same time.
				timer = 0;
				visible = false;
				
				// Hiding a HIGHEST bubble clears highestShown, so later HIGHEST shows stay blank
				// until it is set true again.
				if(highestShown) if(kind == KIND_HIGHEST)
				{
					highestShown = false;
				}
			}
		}
	}
	
	public final void hide()
	{
		timer = 0;
		visible = false;
		
		if(highestShown) if(kind == KIND_HIGHEST)
		{
			highestShown = false;
		}
	}
}

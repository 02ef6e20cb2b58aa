/*
 * Pause overlay owned by a GameView, drawn over the game with a fade and three options laid out
 * like the main menu: a square column on the left, and the selected option's large square sliding
 * in from the right. Tapping a square selects it, and tapping the large square resumes, restarts
 * through owner.enter, or leaves for the main menu's speed screen through the midlet. loadImages
 * must precede reset, paint and handlePointer, since all of them read the square images.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdImages;

public final class PauseMenu
{   
    private GameView owner;
    private midMain midlet;
    private int selected = 0;
    /**
     * count matches the three labels; the arrays and the loops below are sized by it.
     */
    private int count = 3;
    private int selectorX;
    public Image[] normalSquares = new Image[count];
    public Image[] focusSquares = new Image[count];    
    private static String[] labels = new String[] {"RESUME", "RESTART", "EXIT"};
    
    public PauseMenu(GameView gameView)
    {
        owner = gameView;
        // The midlet is read from the owner at construction, so the GameView must have its midlet
        // set first.
        midlet = owner.midlet;
    }
    
    public void loadImages()
    {
        try
        {
            // Squares are sized from the shorter screen side: at 240 wide, menu squares are 80 px
            // (240/3) and focus squares 120 px.
            int size;
            if(Globals.screenHeight > Globals.screenWidth)
                size = Globals.screenWidth;
            else
                size = Globals.screenHeight;
            
            for(int i = 0; i < count; i++)
            {
                normalSquares[i] = Globals.scaleImage(Image.createImage("/page3/pause/square" + i +".png"), size / count, size / count);
                focusSquares[i] = Globals.scaleImage(Image.createImage("/page3/pause/square" + i +".png"), (int)(size * 0.5), (int)(size * 0.5));
            }
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }
    
    public void releaseImages()
    {
        for(int i = 0; i < count; i++)
        {
            normalSquares[i] = null;
            focusSquares[i] = null;
        }
    }
    
    public void reset()
    {
        selected = 0;
        // Reads focusSquares[0], so calling it before loadImages throws NullPointerException.
        selectorX = Globals.screenWidth + focusSquares[selected].getWidth() / 2;
    }
    
    protected void paint(Graphics g)
    {
        //fade
        g.drawImage(Globals.fadeImage, Globals.screenWidth / 2, Globals.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
        
        //paint squares menu
        g.setColor(0xffffff);

        // Half the column height for centring: three 80 px squares give 80 + 40 = 120, so on a 320
        // px screen the column starts at y = 40.
        int totalLength = count / 2 * normalSquares[0].getHeight();
        if(count % 2 != 0)
            totalLength += normalSquares[0].getHeight() / 2;

        int y = (Globals.screenHeight / 2) - totalLength;
        for(int i = 0; i < count; i++)
        {
            g.drawImage(normalSquares[i], 0, y, Graphics.LEFT | Graphics.TOP);
            y += normalSquares[0].getHeight();
        }
        
        //paint focus options
        g.drawImage(focusSquares[selected], selectorX, Globals.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
        
        //paint label of the selected option
        g.drawImage(Globals.buttonImage, selectorX, Globals.backSize, Graphics.TOP | Graphics.HCENTER);
        g.setColor(0x000000);
        g.setFont(Globals.underlinedFont);
        g.drawString(labels[selected], selectorX - Globals.underlinedFont.stringWidth(labels[selected]) / 2, Globals.backSize + Globals.buttonImage.getHeight() / 2 - Globals.underlinedFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

        //paint ad
        if(AdImages.bannerImage != null)
            g.drawImage(AdImages.bannerImage, normalSquares[0].getWidth(), Globals.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
    }
    
    protected void handlePointer(int x, int y)
    {
        //check for squares click
        int totalLength = count / 2 * normalSquares[0].getHeight();
        if(count % 2 != 0)
            totalLength += normalSquares[0].getHeight() / 2;
        
        int squareY = (Globals.screenHeight / 2) - totalLength;
        
        for(int i = 0; i < count; i++)
        {
            if(x < normalSquares[0].getWidth() && squareY < y && squareY + normalSquares[0].getHeight() > y)
            {
                 selected = i;
                 // The slide restarts off-screen, so this same tap cannot also activate the option
                 // below.
                 selectorX = Globals.screenWidth + focusSquares[0].getWidth() / 2;
            }
            
            squareY += normalSquares[0].getHeight();
        }
        
        //check for option
        if(x > selectorX - focusSquares[0].getWidth() / 2 && x < selectorX + focusSquares[0].getWidth() / 2 && y > (Globals.screenHeight - focusSquares[0].getHeight()) / 2 && y < (Globals.screenHeight + focusSquares[0].getHeight()) / 2)
        {
            if(selected == 0)
            {
                // Resuming switches the static game state back to play and plays sound 1.
                GameView.state = GameView.statePlay;
                midlet.sound.playSound(1);
            }
            else if(selected == 1)
            {
                owner.enter();
            }
            else if(selected == 2)
            {
                // Exit goes to the main menu's speed screen, not its root menu.
                owner.midlet.Display(Globals.stateMenu, MainMenu.SCREEN_SPEED);
            }
        }
        
        //check for ad
        else if(AdImages.bannerImage != null)
        {
            // The ad is only checked when the tap missed the focus square.
            if(x > normalSquares[0].getWidth() && y > Globals.screenHeight - (AdImages.bannerImage.getHeight()))
                midlet.Advertisement();
        }
        
    } 
    
    /**
     * Moves the selector left by 2% of screen width per call until it reaches the centre of the
     * area right of the column.
     */
    public void slideSelector()
    {
        if(selectorX > normalSquares[0].getWidth() + (Globals.screenWidth - normalSquares[0].getWidth()) / 2)
            selectorX -= (int)(Globals.screenWidth * 0.02);
    }
}

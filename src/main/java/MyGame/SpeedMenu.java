/*
 * Speed mode picker that MainMenu shows as a sub-screen: one square per Progress.modeCount mode on
 * the left, the selected mode's large square sliding in from the right. Locks for each mode come
 * from Progress.modeUnlocked for the current level. A locked mode shows lock sprites beside its
 * label and ignores activation, while an unlocked one sets the current mode and asks the midlet to
 * start the game. A back arrow at the top right returns MainMenu to its level screen.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdImages;

public final class SpeedMenu
{
    private int selected = 0;
    private int selectorX;
    /**
     * The arrays are sized from Progress.modeCount when the class is initialised.
     */
    private Image[] normalSquares = new Image[Progress.modeCount];
    private Image[] focusSquares = new Image[Progress.modeCount];
    private  midMain midlet;
    /**
     * selected indexes these labels, so there must be a label for every mode.
     */
    private static String[] speedLabels = new String[] {"SLOW SPEED", "MEDIUM SPEED", "EXTREME SPEED"};
    
    public SpeedMenu(MainMenu mainMenu)
    {
        midlet = mainMenu.midlet;
    }
    
    public void loadImages()
    {
        try
        {
            int size;
            if(Globals.screenHeight > Globals.screenWidth)
                size = Globals.screenWidth;
            else
                size = Globals.screenHeight;
            
            for(int i = 0; i < Progress.modeCount; i++)
            {
                 // With three modes and a 240 px short side, menu squares are 80 px and focus
                 // squares 120 px.
                 normalSquares[i] = Globals.scaleImage(Image.createImage("/page3/mode/square" + i + ".png"), size / Progress.modeCount, size / Progress.modeCount);
                focusSquares[i] = Globals.scaleImage(Image.createImage("/page3/mode/square" + i + ".png"), (int)(size * 0.5), (int)(size * 0.5));
            }
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }
    
    public void releaseImages()
    {
        for(int i = 0; i < Progress.modeCount; i++)
        {
            normalSquares[i] = null;
            focusSquares[i] = null;
        }
    }
    
    public void reset()
    {
        selected = 0;
        selectorX = Globals.screenWidth + focusSquares[selected].getWidth() / 2;
        // Reloads the unlock table each time the screen is reset, so the locks shown match the
        // latest saved progress.
        Progress.loadModeLocks();
    }
    
    protected void paint(Graphics g)
    {
        //clear screen
        g.setColor(0x0);
        // Unlike the pause overlay, this screen clears and redraws the shared background itself,
        // because MainMenu delegates the whole paint to it.
        g.fillRect(0, 0, Globals.screenWidth, Globals.screenHeight);
        
        //paint background
        g.drawImage(MainMenu.background, Globals.screenWidth / 2, Globals.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(Globals.fadeImage, Globals.screenWidth / 2, Globals.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
        
        //paint squares menu
        g.setColor(0xffffff);

        // Centres the column: three 80 px squares give 80 + 40 = 120 above the screen's middle.
        int totalLength = Progress.modeCount / 2 * normalSquares[0].getHeight();
        if(Progress.modeCount % 2 != 0)
            totalLength += normalSquares[0].getHeight() / 2;

        int y = (Globals.screenHeight / 2) - totalLength;
        for(int i = 0; i < Progress.modeCount; i++)
        {
            g.drawImage(normalSquares[i], 0, y, Graphics.LEFT | Graphics.TOP);
            y += normalSquares[0].getHeight();
        }
        
        //paint focus option
        g.drawImage(focusSquares[selected], selectorX, Globals.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
        
        //paint label of the selected option, with locks if the mode is locked
        g.drawImage(Globals.buttonImage, selectorX, Globals.backSize, Graphics.TOP | Graphics.HCENTER);
        g.setColor(0xffffff);
        g.setFont(Globals.underlinedFont);
        // 0 in modeUnlocked marks the mode locked for the current level; the activation check
        // below requires 1.
        if(Progress.modeUnlocked[Progress.currentLevel][selected] == 0)
        {
            // Uses frame 0 of the lock sprite shared with LevelScreen, centred on the left and
            // right edges of the label button.
            LevelScreen.lockSprite.setFrame(0);
            LevelScreen.lockSprite.setPosition(selectorX - Globals.buttonImage.getWidth() / 2 - LevelScreen.lockSprite.getWidth() / 2, Globals.backSize);
            LevelScreen.lockSprite.paint(g);
            LevelScreen.lockSprite.setPosition(selectorX + Globals.buttonImage.getWidth() / 2 - LevelScreen.lockSprite.getWidth() / 2, Globals.backSize);
            LevelScreen.lockSprite.paint(g);
        }
        g.setColor(0x000000);
        g.drawString(speedLabels[selected], selectorX - Globals.underlinedFont.stringWidth(speedLabels[selected]) / 2, Globals.backSize + Globals.buttonImage.getHeight() / 2 - Globals.underlinedFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
        
        //paint back arrow
        g.drawImage(Globals.backImage, Globals.screenWidth, 0, Graphics.RIGHT | Graphics.TOP);
        
        //paint ad
        if(AdImages.bannerImage != null)
            g.drawImage(AdImages.bannerImage, normalSquares[0].getWidth(), Globals.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
    }
    
    protected void handlePointer(int x, int y)
    {
        //check for squares click
        int totalLength = Progress.modeCount / 2 * normalSquares[0].getHeight();
        if(Progress.modeCount % 2 != 0)
            totalLength += normalSquares[0].getHeight() / 2;
        
        int squareY = (Globals.screenHeight / 2) - totalLength;
        
        for(int i = 0; i < Progress.modeCount; i++)
        {
            if(x < normalSquares[0].getWidth() && squareY < y && squareY + normalSquares[0].getHeight() > y)
            {
                 selected = i;
                 // The slide restarts off-screen, so this tap cannot also hit the focus square.
                 selectorX = Globals.screenWidth + focusSquares[0].getWidth() / 2;
            }
            
            squareY += normalSquares[0].getHeight();
        }
        
        //check for back arrow click
        if(x > Globals.screenWidth - Globals.backImage.getWidth() && y < Globals.backImage.getHeight())
        {
            MainMenu.currentScreen = MainMenu.SCREEN_PLAY;
        }
        
        //check for option
        else if(x > selectorX - focusSquares[0].getWidth() / 2 && x < selectorX + focusSquares[0].getWidth() / 2 && y > (Globals.screenHeight - focusSquares[0].getHeight()) / 2 && y < (Globals.screenHeight + focusSquares[0].getHeight()) / 2)
        {
            // Taps on a locked mode's square do nothing.
            if(Progress.modeUnlocked[Progress.currentLevel][selected] == 1)
            {
                Progress.setCurrentMode(selected);
                // The mode is stored before the switch so the game starts in it;
                // GameView.statePlay is passed as the screen argument.
                midlet.Display(Globals.stateGame, GameView.statePlay);
            }
        }
        
        //check for ad
        else if(AdImages.bannerImage != null)
        {
            // The ad is only checked when the tap missed both the back arrow and the focus square.
            if(x > normalSquares[0].getWidth() && y > Globals.screenHeight - (AdImages.bannerImage.getHeight()))
                midlet.Advertisement();
        }
    } 
    
    public void slideSelector()
    {
        // Same slide as the other menus: 2% of screen width per call, stopping at the centre of
        // the area right of the column.
        if(selectorX > normalSquares[0].getWidth() + (Globals.screenWidth - normalSquares[0].getWidth()) / 2)
            selectorX -= (int)(Globals.screenWidth * 0.02);
    }
}

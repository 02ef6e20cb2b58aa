/*
 * Main menu canvas that draws and routes input for several sub-screens, chosen by the static
 * currentScreen. It starts at -1, a splash showing only the background, and update switches to the
 * square menu after about three seconds of ticks. The menu stacks one square per option down the
 * left edge; the selected option's larger square slides in from the right, and tapping that large
 * square runs the option. Play, speed, about and controls screens get paint, tap and per-frame
 * calls from here. loadImages must run before showScreen, because showScreen reads focusSquares.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdImages;

public final class MainMenu extends Canvas
{
    public midMain midlet;
    private LevelScreen levelScreen;
    private SpeedMenu speedScreen;
    private Resetter aboutScreen;
    private Reset controlsScreen;
    
    //menu related
    private int selected = 0;
    /**
     * itemCount matches the five menuLabels, while the image arrays hold itemCount + 1 entries:
     * the extra last image is drawn in the sound slot when sound is off.
     */
    private int itemCount = 5;
    private int selectorX;
    /**
     * Counts update ticks spent on the splash screen (currentScreen == -1).
     */
    private int idleTimerCounter;
    private Image[] normalSquares = new Image[itemCount + 1];
    private Image[] focusSquares = new Image[itemCount + 1];
    public static Image background;
    private static String[] menuLabels = new String[] {"PLAY", "CONTROLS", "SOUND", "ABOUT", "EXIT"};
    
    
    /**
     * -1 is the splash state; 0 to 4 are the SCREEN_ constants below.
     */
    public static int currentScreen = -1;
    
    public static int SCREEN_MENU = 0;
    private static int SCREEN_ABOUT = 1;
    private static int SCREEN_CONTROLS = 2;
    public static int SCREEN_PLAY = 3;
    public static int SCREEN_SPEED = 4;
    
    public MainMenu(midMain midlet)
    {
        this.midlet = midlet;
        setFullScreenMode(true);
        // Screen size goes into Globals before the sub-screens are built and before any image is
        // scaled to it.
        Globals.screenWidth = getWidth();
        Globals.screenHeight = getHeight();
        
        aboutScreen = new Resetter(this);
        controlsScreen = new Reset(this);
        levelScreen = new LevelScreen(this);
        speedScreen = new SpeedMenu(this);
    }
    
    public void loadImages()
    {
        try
        {
            // The shorter screen side sets square sizes so the column fits either orientation; at
            // 240x320, size is 240, menu squares are 48x48 (240/5) and focus squares 120x120.
            int size;
            if(Globals.screenHeight > Globals.screenWidth)
                size = Globals.screenWidth;
            else
                size = Globals.screenHeight;
            
            background = Globals.scaleImage(Image.createImage("/page1/game.png"), Globals.screenWidth, Globals.screenHeight);
            
            // Runs to itemCount inclusive, loading square0 to square5, so the sound-off variant
            // lands at index itemCount.
            for(int i = 0; i <= itemCount; i++)
            {
                normalSquares[i] = Globals.scaleImage(Image.createImage("/page2/square" + i +".png"), size / itemCount, size / itemCount);
                focusSquares[i] = Globals.scaleImage(Image.createImage("/page2/square" + i +".png"), (int)(size * 0.5), (int)(size * 0.5));
            }
            
            levelScreen.loadImages();
            speedScreen.loadImages();
        }
        catch(IOException e)
        {
            // After a failed load, the images loaded before the failure stay set and the rest stay
            // null.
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
        background = null;
        levelScreen.unload();
        speedScreen.releaseImages();
    }
    
    public void showScreen(int screen)
    {
        Globals.gameState = Globals.stateMenu;
        currentScreen = screen;
        selected = 0;
        // Starts the focus square half its width past the right edge, fully off-screen; update
        // then slides it left.
        selectorX = Globals.screenWidth + focusSquares[selected].getWidth() / 2;
        levelScreen.reset();
        speedScreen.reset();
        // update's splash timer divides by this delay.
        Globals.frameDelay = 50;
        Display.getDisplay(midlet).setCurrent(this);
    }
    
    protected void paint(Graphics g)
    {
        //clear screen
        g.setColor(0x0);
        g.fillRect(0, 0, getWidth(), getHeight());
        
        //paint background
        g.drawImage(background, Globals.screenWidth / 2, Globals.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
        
        // The fade overlay darkens the background on every screen except the splash.
        if(currentScreen >= 0)
            g.drawImage(Globals.fadeImage, Globals.screenWidth / 2, Globals.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
        
        //paint menu
        if(currentScreen == SCREEN_MENU)
        {        
            //paint squares menu
            g.setColor(0xffffff);

            // totalLength is half the column height, so the column is centred vertically: five 48
            // px squares give 2*48 + 24 = 120, and on a 320 px screen the first square starts at y
            // = 40.
            int totalLength = itemCount / 2 * normalSquares[0].getHeight();
            if(itemCount % 2 != 0)
                totalLength += normalSquares[0].getHeight() / 2;

            int y = (Globals.screenHeight / 2) - totalLength;
            for(int i = 0; i < itemCount; i++)
            {
                // Slot 2 is the sound option; with sound off it shows the extra sound-off image.
                if(i == 2 && Globals.soundEnabled == false)
                    g.drawImage(normalSquares[itemCount], 0, y, Graphics.LEFT | Graphics.TOP);
                else
                    g.drawImage(normalSquares[i], 0, y, Graphics.LEFT | Graphics.TOP);

                y += normalSquares[0].getHeight();
            }

            //paint focus options
            if(selected == 2 && Globals.soundEnabled == false)
                g.drawImage(focusSquares[itemCount], selectorX, Globals.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
            else
                g.drawImage(focusSquares[selected], selectorX, Globals.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);

            //paint label of the selected option
            g.drawImage(Globals.buttonImage, selectorX, Globals.backSize, Graphics.TOP | Graphics.HCENTER);
            g.setColor(0x000000);
            g.setFont(Globals.underlinedFont);
            g.drawString(menuLabels[selected], selectorX - Globals.underlinedFont.stringWidth(menuLabels[selected]) / 2, Globals.backSize + Globals.buttonImage.getHeight() / 2 - Globals.underlinedFont.getHeight() / 2, Graphics.TOP | Graphics.LEFT);

            //paint ad
            if(AdImages.bannerImage != null)
                g.drawImage(AdImages.bannerImage, normalSquares[0].getWidth(), Globals.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
        }
        
        //paint about
        else if(currentScreen == SCREEN_ABOUT)
        {
            aboutScreen.paint(g);
        }
        
        //paint controls
        else if(currentScreen == SCREEN_CONTROLS)
        {
            controlsScreen.paint(g);
        }
        //paint play
        else if(currentScreen == SCREEN_PLAY)
        {
            levelScreen.paint(g);
        }
        //paint speed
        else if(currentScreen == SCREEN_SPEED)
        {
            speedScreen.paint(g);
        }
    }
    
    /**
     * Presses are ignored; all touch handling happens on release.
     */
    protected void pointerPressed(int x, int y)
    {
    }
    
    protected void pointerReleased(int x, int y)
    {
        //menu
        if(currentScreen == SCREEN_MENU)
        {
            //check for squares click
            int totalLength = itemCount / 2 * normalSquares[0].getHeight();
            if(itemCount % 2 != 0)
                totalLength += normalSquares[0].getHeight() / 2;

            int squareY = (Globals.screenHeight / 2) - totalLength;

            for(int i = 0; i < itemCount; i++)
            {
                // Each row is hit-tested as a horizontal band; strict comparisons mean a tap
                // exactly on a band edge selects nothing.
                if(x < normalSquares[0].getWidth() && squareY < y && squareY + normalSquares[0].getHeight() > y)
                {
                     selected = i;
                     // Selecting restarts the slide from off-screen, so a tap that hits a square
                     // cannot also hit the focus square in the same release.
                     selectorX = Globals.screenWidth + focusSquares[0].getWidth() / 2;
                }

                squareY += normalSquares[0].getHeight();
            }

            //check for option
            if(x > selectorX - focusSquares[0].getWidth() / 2 && x < selectorX + focusSquares[0].getWidth() / 2 && y > (Globals.screenHeight - focusSquares[0].getHeight()) / 2 && y < (Globals.screenHeight + focusSquares[0].getHeight()) / 2)
            {
                if(selected == 0)
                {
                    currentScreen = SCREEN_PLAY;
                }
                else if(selected == 1)
                {
                    currentScreen = SCREEN_CONTROLS;
                }
                else if(selected == 2)
                {
                    // Sound toggles in place; the menu stays on screen.
                    Globals.toggleSound();
                }
                else if(selected == 3)
                {
                    currentScreen = SCREEN_ABOUT;
                }
                else if(selected == 4)
                {
                    midlet.exitApp();
                }
            }

            //check for ad
            else if(AdImages.bannerImage != null)
            {
                if(x > normalSquares[0].getWidth() && y > Globals.screenHeight - (AdImages.bannerImage.getHeight()))
                    midlet.Advertisement();
            }
        }
        
        //about
        else if(currentScreen == SCREEN_ABOUT)
        {
            // Any tap on the about screen goes to its reset; the tap position is ignored.
            aboutScreen.reset();
        }
        
        //controls
        else if(currentScreen == SCREEN_CONTROLS)
        {
            controlsScreen.reset();
        }
        
        //play
        else if(currentScreen == SCREEN_PLAY)
        {
            // Taps on the level screen are forwarded with their coordinates.
            levelScreen.pointerPressed(x, y);
        }
        //speed
        else if(currentScreen == SCREEN_SPEED)
        {
            speedScreen.handlePointer(x, y);
        }
    } 
    
    protected void pointerDragged(int x, int y)
    {
    }
    
    /**
     * Advances one frame for the active screen, then repaints; serviceRepaints makes the paint
     * finish before this method returns.
     */
    public void update()
    {
        if(currentScreen == -1)
        {
            // With frameDelay 50 this needs 3000/50 = 60 ticks; frameDelay 0 would throw
            // ArithmeticException from the division.
            if(idleTimerCounter >= 3000 / Globals.frameDelay)
                currentScreen = SCREEN_MENU;
            else
                idleTimerCounter++;
        }
        else if(currentScreen == SCREEN_MENU)
        {
            // The slide stops at the centre of the area right of the column: width 240 and 48 px
            // squares give 48 + 96 = 144. Each step moves int(240 * 0.02) = 4 px, so from 300 it
            // reaches 144 after 39 steps. An uneven step can overshoot the target by less than one
            // step.
            if(selectorX > normalSquares[0].getWidth() + (Globals.screenWidth - normalSquares[0].getWidth()) / 2)
                selectorX -= (int)(Globals.screenWidth * 0.02);
        }
        else if(currentScreen == SCREEN_ABOUT)
        {
            if(selectorX > normalSquares[0].getWidth() + (Globals.screenWidth - normalSquares[0].getWidth()) / 2)
                selectorX -= (int)(Globals.screenWidth * 0.02);
        }
        else if(currentScreen == SCREEN_CONTROLS)
        {
            if(selectorX > normalSquares[0].getWidth() + (Globals.screenWidth - normalSquares[0].getWidth()) / 2)
                selectorX -= (int)(Globals.screenWidth * 0.02);
        }
        else if(currentScreen == SCREEN_PLAY)
        {
            // Play and speed screens run their own animations.
            levelScreen.scroll();
        }
        else if(currentScreen == SCREEN_SPEED)
        {
            speedScreen.slideSelector();
        }
        
        repaint();
        serviceRepaints();
    }
}

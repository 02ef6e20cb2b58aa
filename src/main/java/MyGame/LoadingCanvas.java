package MyGame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public final class LoadingCanvas extends Canvas {

    midMain midlet;
    
    public static int startupMode;
    public static int counter = 0;
    int retryDelay = 10;
    
    public LoadingCanvas(midMain midlet)
    {
        this.midlet = midlet;
        setFullScreenMode(true);
        startupMode = Globals.gameState;
    }
    
    public void setup(int state, int counter, int mode)
    {
        LoadingCanvas.counter = counter;
        startupMode = mode;
        retryDelay = 10;
        Globals.gameState = state;
        Display.getDisplay(midlet).setCurrent(this);
    }
    
    public void paint(Graphics g)
    {
        g.setColor(0x000000);
        g.fillRect(0, 0, Globals.screenWidth, Globals.screenHeight);
        
        g.setColor(0xffffff);
        g.setFont(Globals.boldFont);
        g.drawString("Fetching Data..", (Globals.screenWidth - Globals.boldFont.stringWidth("fetching data..")) / 2, (Globals.screenHeight - Globals.boldFont.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
    }
}

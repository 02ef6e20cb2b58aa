/*
 * Shows a full-screen black canvas with a centred white "Fetching Data.." message. setup records
 * the screen and state to move to next in static fields, sets Globals.gameState to the given state
 * and makes this canvas the current display.
 */
package MyGame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public final class LoadingCanvas extends Canvas {

    midMain midlet;
    
    public static int nextState;
    public static int nextScreen = 0;
    int progress = 10;
    
    public LoadingCanvas(midMain midlet)
    {
        this.midlet = midlet;
        setFullScreenMode(true);
        // Until setup is called, the pending state defaults to whatever game state was active when
        // the canvas was built.
        nextState = Globals.gameState;
    }
    
    public void setup(int state, int screen, int nextState)
    {
        nextScreen = screen;
        LoadingCanvas.nextState = nextState;
        // progress is reset here but never read by paint.
        progress = 10;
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

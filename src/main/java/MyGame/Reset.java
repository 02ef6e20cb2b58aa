/*
 * Draws a fixed list of control tips as white, centred lines stacked by font height below the top
 * margin; reset sends the menu back to its main screen.
 */
package MyGame;

import javax.microedition.lcdui.Graphics;

public final class Reset{

    private static String[] lines={"Touch and hold: fly up","Release: fall","Collect the goodies","Avoid the pillars","Pause: bottom left","Level 3, fire:","bottom right"};

    public Reset(MainMenu menu){}

    public final void paint(Graphics g){
    	drawLines(g,lines);
    }

    static final void drawLines(Graphics g,String[] text){
        g.setColor(0xffffff);
        g.setFont(Globals.underlinedFont);
        for(int i=0;i<text.length;i++){
        	g.drawString(text[i],Globals.screenWidth/2,Globals.backSize+i*Globals.underlinedFont.getHeight(),Graphics.TOP|Graphics.HCENTER);
        }
    }

    public final void reset() {
    	MainMenu.currentScreen=MainMenu.SCREEN_MENU;
    }
}

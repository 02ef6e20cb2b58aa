// Stand-in for the ad SDK's DisplayManager (the SDK cannot be had): it shows no ad and hands straight back to the MIDlet.
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class DisplayManager {
	private MIDlet midlet;

	public DisplayManager(MIDlet midlet, String appId) {
		this.midlet = midlet;
		((MidletListener) midlet).constructorMainApp();
		((MidletListener) midlet).startMainApp();
	}

	public void showFull() {
		((MidletListener) midlet).resumeMainApp();
	}

	public void resume(Displayable displayable) {
		Display.getDisplay(midlet).setCurrent(displayable);
	}

	public void exit() {
		midlet.notifyDestroyed();
	}
}

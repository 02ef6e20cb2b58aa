/*
 * Picks the fifth menu item and waits until midMain stops being the current MIDlet.
 */
package MyGame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends GameHarness {
	@Test
	public void exitEndsTheMidlet() {
		menu();
		pick(false, 5, small / 5, 4, () -> !(MIDletBridge.getCurrentMIDlet() instanceof midMain));
	}
}

// Stand-in for the ad SDK's AdImages (the SDK cannot be had): it serves no ad, so both images stay null.
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class AdImages {
	public static Image adImage;
	public static Image bannerImage;

	public AdImages(MIDlet midlet, String appId) {
	}

	public void openAd() {
	}
}

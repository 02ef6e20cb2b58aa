// Stand-in for the ad SDK's MidletListener (the SDK cannot be had): what DisplayManager calls on the MIDlet.
package unnamed;

public interface MidletListener {
	void constructorMainApp();
	void startMainApp();
	void resumeMainApp();
}

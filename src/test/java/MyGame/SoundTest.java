/*
 * Turning sound off with the third menu item changes that square's painted pixel and stops
 * playSound(2) from starting the goodie clip; turning it back on restores both.
 */
package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.lang.reflect.Field;

import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

import org.junit.Test;

public class SoundTest extends GameHarness {
	/**
	 * Reads a private field by reflection; getDeclaredField looks only in the object's own class,
	 * not in its superclasses.
	 */
	static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void soundOffShowsSquareFiveAndPlaysNothing() throws Exception {
		menu();
		// soundSquare indexes painted()'s row-major array at the centre of square 2: row squareY
		// times W, plus column s / 2.
		int s = small / 5, soundSquare = squareY(5, s, 2) * W + s / 2;
		int on = painted()[soundSquare];
		// the host plays the goodie effect on a javax.sound Clip
		Clip effect = (Clip) field(field(app.sound, "goodiePlayer"), "clip");
		boolean[] started = new boolean[1];
		effect.addLineListener(event -> started[0] |= event.getType() == LineEvent.Type.START);
		pick(false, 5, s, 2, () -> !Globals.soundEnabled);
		assertNotEquals(on, painted()[soundSquare]);
		app.sound.playSound(2);
		Thread.sleep(500);
		assertFalse(started[0]);
		pick(false, 5, s, 2, () -> Globals.soundEnabled);
		assertEquals(on, painted()[soundSquare]);
		app.sound.playSound(2);
		waitFor("the goodie effect", () -> started[0]);
	}
}

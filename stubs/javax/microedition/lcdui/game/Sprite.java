/*
 * Stand-in for the host's javax.microedition.lcdui.game.Sprite. MicroEmulator 2.0.4 places a frame
 * in its image by the row count instead of the column count, so its pixel-level collisions of
 * animated sprites read the wrong pixels or throw. This one is written from what the game calls and
 * MIDP's documented behaviour, with only those members; the reference pixel stays the upper-left
 * corner. It replaces the host's class because the project's classes come first on the class path.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {
	public static final int TRANS_NONE = 0;
	public static final int TRANS_MIRROR_ROT180 = 1;

	private Image image;
	private int columns;
	private int[] sequence;
	private int index;
	private int transform = TRANS_NONE;

	public Sprite(Image image) {
		this(image, image.getWidth(), image.getHeight());
	}

	// frames are read left to right, then top to bottom
	public Sprite(Image image, int frameWidth, int frameHeight) {
		super(0, 0, frameWidth, frameHeight, true);
		this.image = image;
		columns = image.getWidth() / frameWidth;
		setFrameSequence(null);
	}

	public void setFrameSequence(int[] frames) {
		if (frames == null) {
			frames = new int[columns * (image.getHeight() / getHeight())];
			for (int i = 0; i < frames.length; i++)
				frames[i] = i;
		}
		sequence = frames;
		index = 0;
	}

	public void setFrame(int sequenceIndex) {
		index = sequenceIndex;
	}

	public void nextFrame() {
		index = (index + 1) % sequence.length;
	}

	public void setTransform(int transform) {
		this.transform = transform;
	}

	public final void paint(Graphics g) {
		if (isVisible())
			g.drawRegion(image, frameX(), frameY(), getWidth(), getHeight(), transform, getX(), getY(), Graphics.TOP | Graphics.LEFT);
	}

	public final boolean collidesWith(Sprite other, boolean pixelLevel) {
		if (!isVisible() || !other.isVisible())
			return false;
		int left = Math.max(getX(), other.getX());
		int top = Math.max(getY(), other.getY());
		int width = Math.min(getX() + getWidth(), other.getX() + other.getWidth()) - left;
		int height = Math.min(getY() + getHeight(), other.getY() + other.getHeight()) - top;
		if (width <= 0 || height <= 0)
			return false;
		if (!pixelLevel)
			return true;
		int[] mine = pixels(left, top, width, height);
		int[] theirs = other.pixels(left, top, width, height);
		for (int i = 0; i < mine.length; i++)
			if ((mine[i] >>> 24) != 0 && (theirs[i] >>> 24) != 0)
				return true;
		return false;
	}

	private int frameX() {
		return sequence[index] % columns * getWidth();
	}

	private int frameY() {
		return sequence[index] / columns * getHeight();
	}

	// the current frame's pixels, as painted, under the screen area (left, top, width, height)
	private int[] pixels(int left, int top, int width, int height) {
		int[] rgb = new int[width * height];
		int y = top - getY();
		if (transform == TRANS_MIRROR_ROT180)
			y = getHeight() - y - height;
		image.getRGB(rgb, 0, width, frameX() + left - getX(), frameY() + y, width, height);
		if (transform == TRANS_MIRROR_ROT180) {
			// upside down: swap the rows
			int[] row = new int[width];
			for (int r = 0; r < height / 2; r++) {
				System.arraycopy(rgb, r * width, row, 0, width);
				System.arraycopy(rgb, (height - 1 - r) * width, rgb, r * width, width);
				System.arraycopy(row, 0, rgb, (height - 1 - r) * width, width);
			}
		}
		return rgb;
	}
}

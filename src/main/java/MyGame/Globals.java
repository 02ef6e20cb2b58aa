/*
 * Holds program-wide static state (screen size, fonts, shared images, game-state codes, loop
 * delay, sound flag) plus helpers for random numbers, image scaling and drawing digit strings.
 * screenWidth, screenHeight and backSize must be set before loadImages, because every image it
 * builds is sized from them. loadImages must run before drawNumber, which paints through the digit
 * sprite it creates.
 */
package MyGame;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Globals 
{
	public static Image buttonImage;
	public static Image backImage;
	public static Image fadeImage;
	
	public static boolean soundEnabled = true;
	
	public static int backSize;
	
	/**
	 * Milliseconds the game loop sleeps between passes; timers divide a time in milliseconds by it
	 * to get a frame count, so lowering it speeds the game and lengthens those counts.
	 */
	public static int frameDelay;
	
	public static Font boldFont;
	public static Font plainFont;
	public static Font underlinedFont;
	public static Font smallFont;

	static
	{
		Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		boldFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_MEDIUM);
		
		Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
		plainFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		
		underlinedFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
		
		smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_UNDERLINED, Font.SIZE_SMALL);
	}
	
	private static int numCols = 10;
	private static int numRows = 1;
	
	public static int screenWidth;
	public static int screenHeight;
	
	/**
	 * Digit strip cut into numCols by numRows frames; drawNumber shows frame i for digit i.
	 */
	private static Sprite number;
	
	public static int gameState = 2;
	public static int stateMenu = 0;
	public static int stateGame = 1;
	public static int stateLoading = 2;

	public static void toggleSound()
	{
		if(soundEnabled) {soundEnabled = false;}
		else {soundEnabled = true;}
	}
	
	/**
	 * Returns a value from min up to max - 1: the remainder of nextInt by max - min lies strictly
	 * between -(max - min) and max - min, and negating negatives folds it to 0..max-min-1; e.g.
	 * min 2, max 5 gives 2 to 4. max must exceed min, since equal bounds divide by zero.
	 */
	public static int randomInRange(int min, int max)
	{
		Random r = new Random();
		int x = (r.nextInt()%(max - min));
		if(x<0) x = -x;
		x = min + x;
		return x;
	}
	
	public static void loadImages()
	{
		Image img = null;

		try 
		{
			if(screenWidth < screenHeight)
			{
				// In portrait each digit cell is a square 5% of the width, e.g. 240 wide gives
				// 12-pixel cells in a 120 by 12 strip; the button fits twelve D's plus two more as
				// margin, at twice the font height.
				img = scaleImage(Image.createImage("/reusable/numbers.png"), (int)(screenWidth * 0.05) * numCols, (int)(screenWidth * 0.05) * numRows);
				buttonImage = Globals.scaleImage(Image.createImage("/reusable/button.png"), underlinedFont.stringWidth("DDDDDDDDDDDD") + 2 * underlinedFont.stringWidth("D"), 2 * underlinedFont.getHeight());
				
				backImage = Globals.scaleImage(Image.createImage("/reusable/back.png"), backSize, backSize);
			}
			else
			{
				img = scaleImage(Image.createImage("/reusable/numbers.png"), (int)(screenHeight * 0.05) * numCols, (int)(screenHeight * 0.05) * numRows);
				buttonImage = Globals.scaleImage(Image.createImage("/reusable/button.png"), underlinedFont.stringWidth("DDDDDDDDDDDD") + 2 * underlinedFont.stringWidth("D"), 2 * underlinedFont.getHeight());
				
				backImage = Globals.scaleImage(Image.createImage("/reusable/back.png"), backSize, backSize);
			}
			
			fadeImage = scaleImage(Image.createImage("/page2/fade.png"), screenWidth, screenHeight);
			
			number = new Sprite(img, img.getWidth() / numCols, img.getHeight() / numRows);
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
	}
	
    /**
    * Scales an image to the desired size, blending neighbouring pixels and keeping the alpha channel.
    *
    * @param srcImg Source image that must be resized
    * @param width width to which source image must be resized
    * @param height height to which source image must be resized
    * @return scaled copy of the image
    */
    public static Image scaleImage(Image srcImg, int width, int height)
    {
        // cache pixels from source image
        int[] buffer1 = new int[srcImg.getHeight() * srcImg.getWidth()];
        // Source pixels as packed ARGB, row-major, with the source width as scan length.
        srcImg.getRGB(buffer1, 0, srcImg.getWidth(), 0, 0, srcImg.getWidth(), srcImg.getHeight());
         
        // create array for resulting image
        int[] buffer2 = new int[width * height];
         
        // scale image
        {
            int[] dX;
            {
                int xLen = srcImg.getWidth();
                int[] dXtmp = new int[width];
                // Each dX entry is the centre of destination column x mapped into source columns
                // in sixteenths of a pixel, 16*((x + 0.5)*xLen/width - 0.5); e.g. 4 source to 8
                // destination columns gives -4 (clamped to 0), 4, 12, 20 up to 52 (clamped to 48).
                // The clamp to (xLen - 1)*16, as subtraction binds before the shift, keeps the
                // sample and its right neighbour inside the row.
                int xMax = xLen - 1 << 4;
                for (int x = 0; x < width; x++)
                {
                    dXtmp[x] = ((((x << 1) + 1) * xLen) << 3) / width - 8;
                    if (dXtmp[x] < 0) dXtmp[x] = 0;
                    else if (dXtmp[x] > xMax) dXtmp[x] = xMax;
                }
                dX = dXtmp;
            }

            int[] dY;
            {
                int yLen = srcImg.getHeight();
                int[] dYtmp =  new int[height];
                // Rows are mapped the same way, clamped to (yLen - 1)*16.
                int yMax = yLen - 1 << 4;
                for (int y = 0; y < height; y++)
                {
                    dYtmp[y] = ((((y << 1) + 1) * yLen) << 3) / height - 8;
                    if (dYtmp[y] < 0) dYtmp[y] = 0;
                    else if (dYtmp[y] > yMax) dYtmp[y] = yMax;
                }

                dY = dYtmp;
            }
 
            // projected pixel information
            // x and y
            int[] x = new int[2];
            int[] y = new int[2];
            // horizontal and vertical weights
            int[] dX1 = new int[2];
            int[] dY12 = new int[2];

            // temporary variables
            int dxp, dyp, a, c, v1, v2, v3, v4, color, rc, gc, bc;
 

            // vertical matching loop
            for (int yp = 0; yp < height; yp++)
            {
                // The high bits give the upper source row and the low four bits the fraction f,
                // weighting that row 16 - f and the row below f; a zero fraction reuses the same
                // row, and the clamp means a non-zero fraction never points past the last row.
                y[0] = dY[yp] >>> 4;
                dY12[1] = (dY[yp] & 0xf);
                dY12[0] = 16 - dY12[1];
                y[1] = dY12[1] == 0 ? y[0] : y[0] + 1;
                // horizontal matching loop
                for (int xp = 0; xp < width; xp++)
                {
                    // set position information
                    x[0] = dX[xp] >>> 4;
                    dX1[1] = (dX[xp] & 0xf);
                    dX1[0] = 16 - dX1[1];
                    x[1] = dX1[1] == 0 ? x[0] : x[0] + 1;
                     
                    // pixel bias
                    dxp = xp + yp * width;

                    // param initialisation
                    a = 0;
                    c = 0;
                    v1 = 0;
                    v2 = 0;
                    v3 = 0;
                    v4 = 0;
 
                    // convolution matrix
                    for (int j = 0; j < 2; j++)
                    {
                        // validate position
                        if (dY12[j] == 0) continue;
                        for (int i = 0; i < 2; i++)
                        {
                            // validate position
                            if (dX1[i] == 0) continue;
                            // get param for pixel
                            dyp = i + x[0] + ((j + y[0]) * srcImg.getWidth());
                            int pixel = buffer1[dyp];
                            int pxc = pixel >>> 24;
                            // set convolution coeffs
                            int dxy = dX1[i] * dY12[j];
                            // c sums the plain weights, always 256 since each weight pair adds to
                            // 16; a sums weight times alpha.
                            c += dxy;
                            // add plain colors if alpha chanel is not zero
                            if (pxc != 0)
                            {
                                // add alpha
                                dxy *= pxc;
                                // Colours are weighted by alpha too, so fully transparent samples
                                // add nothing and do not darken the blend.
                                a += dxy;
                                // add color components
                                v1 += dxy * (pixel >>> 16 & 0xff);
                                v2 += dxy * (pixel >>> 8 & 0xff);
                                v3 += dxy * (pixel & 0xff);
                            }
                        }
                    }
                 
                    // calculate result color components
                    if (a > 0)
                    {
                        // Alpha becomes the weight-averaged alpha and each channel the
                        // alpha-weighted mean; e.g. an opaque red and a transparent pixel at half
                        // weight each give a = 128*255, alpha 127, red 255.
                        c = a / c;
                        rc = v1 / a;
                        gc = v2 / a;
                        bc = v3 / a;
                    }
                    else
                    {
                        // An area with no alpha at all becomes a fully transparent black pixel.
                        c = 0;
                        rc = 0;
                        gc = 0;
                        bc = 0;
                    }
                    // pack the calculated color
                    color = c << 24 | rc << 16 | gc << 8 | bc;
                    // store current pixel color
                    buffer2[dxp] = color;
                }
            }
        }
        // return the obtained image
        return Image.createRGBImage(buffer2, width, height, true);
    }
    
    /**
     * Draws the digits left to right centred on anchor_x, tops at anchor_y: e.g. "42" with
     * 10-pixel cells at anchor 100 puts the 4 at 90 and the 2 at 100. Any character other than 0-9
     * gives index -1, which Sprite.setFrame rejects with an exception.
     */
    public static void drawNumber(String digits, Graphics dc, int anchor_x, int anchor_y)
	{
		String digitCharset = "0123456789";
		
		for (int i = 0; i < digits.length(); i++)
		{
			int digitIndex = digitCharset.indexOf(digits.charAt(i));
			number.setFrame(digitIndex);
			number.setPosition(anchor_x - (((digits.length() * number.getWidth()) / 2)) + i * number.getWidth(),anchor_y);
			number.paint(dc);
		}
	}
}

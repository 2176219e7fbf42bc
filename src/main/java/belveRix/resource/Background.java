/*
 * Scrolls a backdrop four screens wide: loadBGImage scales four images to screen size,
 * setCoordinates puts two copies of that strip end to end, each repeatBG call shifts both copies
 * left, and draw paints all eight tiles.
 */
package belveRix.resource;

import belveRix.GameCanvas;
import belveRix.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Background {

	GameCanvas GC;

	int maxBg = 4;

	private Image BG[] = new Image[maxBg];

	private int BG_X;

	private int BG_TempX;
	
	public int bgMove;

	public Background(GameCanvas canvas) {
		this.GC = canvas;
	}

	public void setCoordinates() {
		this.BG_X = 0;
		// The second copy starts right after the first, so at 240 pixels wide it starts at x =
		// 960.
		this.BG_TempX = BG_X + 4 * GC.ScreenW;

		bgMove = GC.ScreenW / 30;
	}

	public void loadBGImage() {
		try {
			for (int bgNo = 0; bgNo < maxBg; bgNo++) {
				BG[bgNo] = LoadingCanvas.scaleImage(Image
						.createImage("/res/items/backgrounds/" + bgNo + ".png"),
						GC.ScreenW, GC.ScreenH);
			}

		} catch (Exception e) {
			System.out.println("Exce background " + e);
		}
	}

	public void draw(Graphics g) {

		for (int bgNo = 0; bgNo < maxBg; bgNo++) {
			g
					.drawImage(BG[bgNo], BG_X + (bgNo * GC.ScreenW), 0,
							0);
			g.drawImage(BG[bgNo], BG_TempX + (bgNo * GC.ScreenW), 0,
					0);

		}

	}

	public void repeatBG() {
		BG_X -= bgMove;
		BG_TempX -= bgMove;

		// Once the second copy passes the left edge it becomes the first, and because BG_X is then
		// negative the next check puts the other copy four screens behind it.
		if (BG_TempX < 0) {
			BG_X = BG_TempX;
		}

		if (BG_X < 0) {
			BG_TempX = BG_X + 4 * GC.getWidth();
		}
	}

}

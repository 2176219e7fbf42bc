/*
 * Loads, places and moves one hurdle sprite chosen by number. Only numbers 0 and 1 load an image,
 * both at the same size. Both start just past the right edge, so the caller scrolls them in with
 * move.
 */
package belveRix.resource;

import belveRix.GameCanvas;
import belveRix.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Hurdles {

	GameCanvas GC;
		
	Image hurdleImage;
	
	Sprite hurdleSprite;
	
	public Hurdles(GameCanvas GC){
		this.GC = GC;
	}
	
	public void loadImage(int hurdleNo) {
		try {
			if (hurdleNo == 0) {
				hurdleImage = LoadingCanvas.scaleImage(Image
						.createImage("/res/item/hurdles/hurdle_" + hurdleNo
								+ ".png"), (int) (GC.ScreenW * 0.140625), (int) (GC.ScreenH * 0.100000));	
			}else if (hurdleNo == 1) {
				hurdleImage = LoadingCanvas.scaleImage(Image
						.createImage("/res/item/hurdles/hurdle_" + hurdleNo
								+ ".png"), (int) (GC.ScreenW * 0.140625), (int) (GC.ScreenH * 0.100000));	
			}
				
		} catch (Exception e) {
			System.out.println("Exception in loading Player " + e);
		}
	}

	public void createSprite() {				
		hurdleSprite = new Sprite(hurdleImage);
	}

	public Sprite getSprite() {
		return hurdleSprite;
	}

	/**
	 * The y position is three quarters of the way down less a tenth of the height, so at 320
	 * pixels high it is 240 - 32 = 208.
	 */
	public void setPosition(int hurdleNo) {
		if (hurdleNo == 0) {
			hurdleSprite.setPosition(GC.ScreenW, 3 * GC.ScreenH / 4 
					- GC.ScreenH/10);
		}
		
		else if (hurdleNo == 1) {
			hurdleSprite.setPosition(GC.ScreenW, 3 * GC.ScreenH / 4 
					- GC.ScreenH/10);
		}

	}

	public void draw(Graphics g) {		
		hurdleSprite.paint(g);
	}
	
	public void move(int x, int y){
		hurdleSprite.move(x,y);
	}

}

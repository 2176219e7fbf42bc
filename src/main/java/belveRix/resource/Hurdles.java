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
			// Only 0 and 1 load. Any other number keeps the previous image, which is null on first
			// use, and createSprite then throws.
			if (hurdleNo == 0) {
//				Tempoarary Height and Width
				int TempPlayerX = (int) (GC.ScreenW * 0.140625);
				int TempPlayerY = (int) (GC.ScreenH * 0.100000);
				hurdleImage = LoadingCanvas.scaleImage(Image
						.createImage("/res/item/hurdles/hurdle_" + hurdleNo
								+ ".png"), TempPlayerX, TempPlayerY);	
			}else if (hurdleNo == 1) {
//				Tempoarary Height and Width
				int TempPlayerX = (int) (GC.ScreenW * 0.140625);
				int TempPlayerY = (int) (GC.ScreenH * 0.100000);
				hurdleImage = LoadingCanvas.scaleImage(Image
						.createImage("/res/item/hurdles/hurdle_" + hurdleNo
								+ ".png"), TempPlayerX, TempPlayerY);	
			}
				
		} catch (Exception e) {
			System.out.println("Exception in loading Player " + e);
		}
	}

	public void createSprite() {				
		// Single frame covering the whole image.
		hurdleSprite = new Sprite(hurdleImage);
	}

	public Sprite getSprite() {
		return hurdleSprite;
	}

	public void setPosition(int hurdleNo) {
		if (hurdleNo == 0) {
			// "- +" is a minus then a unary plus, so y = 3H/4 - H/10, e.g. H 320 gives 240 - 32 =
			// 208. x = ScreenW starts it off the right edge.
			hurdleSprite.setPosition(GC.ScreenW, 3 * GC.ScreenH / 4 
					- + GC.ScreenH/10);
		}
		
		else if (hurdleNo == 1) {
			hurdleSprite.setPosition(GC.ScreenW, 3 * GC.ScreenH / 4 
					- + GC.ScreenH/10);
		}

	}

	public void draw(Graphics g) {		
		hurdleSprite.paint(g);
	}
	
	public void move(int x, int y){
		hurdleSprite.move(x,y);
	}

}

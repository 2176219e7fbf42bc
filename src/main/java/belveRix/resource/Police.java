/*
 * Loads the four-frame police jeep sprite, places it at the canvas's left bound, and advances its
 * animation each time it is painted.
 */
package belveRix.resource;

import belveRix.GameCanvas;
import belveRix.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Police {

	GameCanvas GC;
	
	public Image jeepImage;
	public static Sprite jeepSprite;
	
	public int horseFrameNo;
	public int horseSetFrameNo;
	
	public int horseTimer;
		
	public Police(GameCanvas canvas) {
		this.GC = canvas;
	}
	
	public void loadImage() {
		try {
			//Jeep
			jeepImage = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/police/police.png"), 
					4*(int) (GC.ScreenW * 0.28125), (int) (GC.ScreenH * 0.19166666666666668));

		} catch (Exception e) {
			System.out.println("Exce horce");
		}
	}

	public void createSprite() {
		// jeep
		jeepSprite = new Sprite(jeepImage, jeepImage.getWidth()/4 , jeepImage.getHeight());
	}

	public Sprite getSprite() {
		return jeepSprite;
	}

	public void draw(Graphics g) {
		jeepSprite.paint(g);
		
		// The jeep animates only during play; while the game is over, waiting to start or paused,
		// it is painted on a fixed frame.
		if (!GC.gameoverB && !GC.gameReadyB && !GC.gamePauseB){			
			jeepSprite.nextFrame();
		}

	}

	public void setPosition() {
		//Jeep
		jeepSprite.setPosition(GC.mBoundLeftX  , 3 * GC.ScreenH / 4 
				- jeepSprite.getHeight() / 2 - GC.ScreenH / 10);
	}
	
	/**
	 * Moves the jeep half its width to the right and raises it by its full height, where
	 * setPosition raises it by only half.
	 */
	public void setNewPosition() {
		//Jeep
		jeepSprite.setPosition(GC.mBoundLeftX  + jeepSprite.getWidth()/2, 3 * GC.ScreenH / 4 
				- jeepSprite.getHeight() - GC.ScreenH / 10);
		
	}
	
		
}

/*
 * Loads and animates the dacoit sprite and its bullet, with the dacoit drawn from one ten-frame
 * sheet. Call loadImage first, then createSprite, then setPosition and a frame setter before draw,
 * because the sprites are built from the loaded images. The sprites are static, so every instance
 * shares them, and dakuTimer paces both the run and the jump cycles.
 */
package belveRix.resource;

import belveRix.GameCanvas;
import belveRix.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Daku {

	GameCanvas GC;

	private Image dakuImage;
		
	private Image bulletImage;
	
	private int dakuFrameNo;
	private int dakuSetFrameNo;
	private int dakuTimer;

	public static Sprite bulletSprite;
	public static Sprite dakuSprite;

	public Daku(GameCanvas canvas) {
		this.GC = canvas;
	}

	public void loadImage() {
		// The sheet is ten frames wide, so its width is ten frame widths, and createSprite divides
		// it back by ten.
		try {
			// Daku
			dakuImage = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/player/daku.png"), 10 * (int) (GC.ScreenW * 0.18125),
					(int) (GC.ScreenH * 0.46666666666666660));
			
	//bullet image	
			bulletImage = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/decorator/bulletL.png"), 
					(int)(GC.ScreenW * 0.0475), (int)(GC.ScreenH * 0.015));

		} catch (Exception e) {
			System.out.println("Exce horce");
		}
	}

	public void createSprite() {
		// daku
		dakuSprite = new Sprite(dakuImage, dakuImage.getWidth() / 10, dakuImage
				.getHeight());
		
		//Bullet
		bulletSprite = new Sprite(bulletImage, bulletImage.getWidth(), bulletImage.getHeight());

	}

	public Sprite getSprite() {
		return dakuSprite;
	}

	public void draw(Graphics g) {
		dakuSprite.paint(g);
		bulletSprite.paint(g);

	}

	public void setPosition() {
		// Daku
		dakuSprite.setPosition((GC.ScreenW / 2) - dakuSprite.getWidth(), (GC.ScreenH
				/ 3 + dakuSprite.getHeight() / 10)- GC.ScreenH/10);

	}
	
	public void bulletPosition(){
		bulletSprite.setPosition( dakuSprite.getX() + dakuSprite.getWidth()/2,
				dakuSprite.getY() + 3*dakuSprite.getHeight()/4 -  GC.ScreenH/48);
	}

	public void dakuInitialFrame() {
		dakuFrameNo = 0;
		dakuSetFrameNo = dakuFrameNo;
		dakuSprite.setFrame(dakuSetFrameNo);
	}

	/**
	 * Frames 0 to 2 step forward on every third tick, and reaching frame 3 snaps back to the saved
	 * frame, which is 0 after dakuInitialFrame.
	 */
	public void dakuRun() {

		if ( dakuSprite.getFrame() >= 3 ) {
			dakuSprite.setFrame(dakuSetFrameNo);
		} else {
			if (dakuTimer % 3 == 0) {
				dakuSprite.nextFrame();
			}
			dakuTimer++;
		}
	}

	public void dakuJump() {
		dakuFrameNo = 4;
		dakuSetFrameNo = dakuFrameNo;
		dakuSprite.setFrame(dakuSetFrameNo);

				
	}
	
	/**
	 * Jump frames 4 to 7 step forward on every fifth tick, and once frame 8 is set the next call
	 * returns to run frame 0.
	 */
	public void dakuJumpAnimation(){
		
		if ( dakuSprite.getFrame() >= 4 && dakuSprite.getFrame() < 8 ) {
			
			if (dakuTimer % 5 == 0){
				dakuFrameNo++;
				dakuSetFrameNo = dakuFrameNo;
			} 				
			dakuSprite.setFrame(dakuSetFrameNo);
			dakuTimer++;
						
		} else if ( dakuSprite.getFrame() >= 8 ) {
				dakuInitialFrame();	
		} 
	}
	
	public void moveDown(){
		dakuSprite.move(0,1);
	}
	
	/**
	 * A jump rises ten pixels per call but falls only one pixel per moveDown call.
	 */
	public void moveUp(){
		dakuSprite.move(0,-10);
	}

	public void setCollisionFrame() {
		
		dakuFrameNo = 9;
		dakuSetFrameNo = dakuFrameNo;
		dakuSprite.setFrame(dakuSetFrameNo);
		
	}

}

/*
 * Animates the enemy riders, the police sprite and a bullet. All three sheets use one frame size:
 * horse1 and police have four frames, horse2 has five, and createSprite divides each sheet's width
 * back to one frame. The sprites are static and shared, and horse1Run and horse2Run share
 * horseTimer, so calling both in one tick changes how often each one moves.
 */
package belveRix.resource;

import belveRix.GameCanvas;
import belveRix.LoadingCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Horse {

	GameCanvas GC;

	private Image horse1Image, horse2Image, policeImage;

	public static Sprite horse1Sprite, horse2Sprite, policeSprite;

	private int horseTimer;
	
	// Bullet
	private Image bulletImage;
	public static Sprite bulletSprite;	
	
	
	private int policeTimer;

	private int horse2FrameNo;
	private int horse2SetFrameNo;

	public Horse(GameCanvas canvas) {
		this.GC = canvas;
	}

	public void loadImage() {
		try {
			int frameW = (int) (GC.ScreenW * 0.18125);
			int frameH = (int) (GC.ScreenH * 0.20833333333333337);

			// Horse1
			horse1Image = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/player/horse1.png"), 4
					* frameW, frameH);

			// Police
			policeImage = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/player/police.png"), 4
					* frameW, frameH);

			horse2Image = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/player/horse2.png"), 5
					* frameW, frameH);

//	bullet image	
			bulletImage = LoadingCanvas.scaleImage(Image
					.createImage("/res/item/decorator/bulletR.png"), 
					(int)(GC.ScreenW * 0.0475), (int)(GC.ScreenH * 0.015));
			
		} catch (Exception e) {
			System.out.println("Exce horce");
		}
	}

	public void createSprite() {
		horse1Sprite = new Sprite(horse1Image, horse1Image.getWidth() / 4,
				horse1Image.getHeight());

		horse2Sprite = new Sprite(horse2Image, horse2Image.getWidth() / 5,
				horse2Image.getHeight());

		policeSprite = new Sprite(policeImage, policeImage.getWidth() / 4,
				policeImage.getHeight());
		
		bulletSprite = new Sprite(bulletImage, bulletImage.getWidth(),
				bulletImage.getHeight());

	}

	public Sprite getSprite() {
		return horse1Sprite;
	}

	public void draw(Graphics g) {
		horse1Sprite.paint(g);

		horse2Sprite.paint(g);

		policeSprite.paint(g);

		bulletSprite.paint(g);
	
	}

	public void setPosition() {
		horse1Sprite.setPosition(GC.ScreenW, 3 * GC.ScreenH / 4
				- horse1Sprite.getHeight() / 2 - GC.ScreenH / 10);

	}

	/**
	 * The frame steps forward on every call, while the sprite moves left by ScreenW/80 on every
	 * other call, which is 3 pixels at 240 wide.
	 */
	public void horse1Run() {
		horse1Sprite.nextFrame();
		if (horseTimer % 2 == 0) {
			horse1Sprite.move(-GC.ScreenW / 80, 0);
		}

		horseTimer++;
	}

	public void horse2InitialFrame() {
		horse2FrameNo = horse2SetFrameNo = 0;
		horse2Sprite.setFrame(horse2SetFrameNo);
	}

	/**
	 * Cycles through frames 0 to 2, snaps back to the saved frame at 3, and moves at twice
	 * horse1's step.
	 */
	public void horse2Run() {

		if (horse2Sprite.getFrame() >= 3) {
			horse2Sprite.setFrame(horse2SetFrameNo);

		} else {

			horse2Sprite.nextFrame();
			if (horseTimer % 2 == 0) {
				horse2Sprite.move(-GC.ScreenW / 40, 0);
			}
			horseTimer++;
		}
	}

	/**
	 * The police sprite steps forward one frame on every third call.
	 */
	public void death() {

		if (policeTimer % 3 == 0) {
			policeSprite.nextFrame();
		}

		policeTimer++;
	}

	/**
	 * Once the police animation reaches frame 3, horse2 slides left and holds frame 4 after it
	 * passes the screen centre.
	 */
	public void bikeFrame() {

		if (policeSprite.getFrame() >= 3) {
			horse2Sprite.move(-GC.ScreenW / 80, 0);
			if (horse2Sprite.getX() < GC.ScreenW / 2) {
				horse2FrameNo = 4;
				horse2SetFrameNo = horse2FrameNo;
				horse2Sprite.setFrame(horse2SetFrameNo);
			}
		}

	}
	
	public void bulletPosition(){
		bulletSprite.setPosition(horse1Sprite.getX(), horse1Sprite.getY() +  horse1Sprite.getHeight()/2);	
	}
	
	/**
	 * Moves the bullet a fixed 150 pixels per call, whatever the screen width.
	 */
	public void enimyShoot(){
		bulletSprite.move(-150, 0);
	}

}

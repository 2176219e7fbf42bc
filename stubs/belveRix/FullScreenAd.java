/*
 * Stand-in for the ad network's full-screen ad, which cannot be had here: it shows the bundled
 * placeholder ad over the whole screen, and any key closes it, back to the menu.
 */
package belveRix;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FullScreenAd extends Canvas {

    PoliceVsDacoit AppMidlet;
    private Image adImage;

    public FullScreenAd(PoliceVsDacoit appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        try {
            adImage = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        } catch (IOException ex) {
            System.out.println("Exception loadImage--FullScreenAd " + ex);
        }
    }

    protected void paint(Graphics g) {
        g.drawImage(adImage, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    protected void keyPressed(int keyCode) {
        AppMidlet.StartMenuScreen();
    }
}

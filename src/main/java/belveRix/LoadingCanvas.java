/*
 * Shows a "Loading..." screen while a separate thread loads the backdrop image and builds the menu
 * and game canvases, then gives the display to the menu. The MIDlet makes this canvas current and
 * starts run on a new thread. paint only draws fixed text, so it shares no state with that thread.
 * scaleImage is a static helper that the menu and the full-screen ad also use to fit images to the
 * screen.
 */
package belveRix;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas implements Runnable {

    public static Image back;
    PoliceVsDacoit AppMidlet;

    LoadingCanvas(PoliceVsDacoit appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
    }

    /**
     * Nearest-neighbour resampling to exactly width x height; the alpha channel is kept.
     */
    public static Image scaleImage(Image src, int width, int height) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        int[] rgb = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Each target pixel reads the truncated proportional source position, so indexes stay
            // inside the source. For example, scaling a 100-wide image to 640 wide, x = 639 reads
            // source column 639*100/640 = 99.
            int srcRow = (y * srcH / height) * srcW;
            for (int x = 0; x < width; x++) {
                rgb[y * width + x] = srcRGB[srcRow + x * srcW / width];
            }
        }
        return Image.createRGBImage(rgb, width, height, true);
    }

    protected void paint(Graphics g) {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
    }

    // Loads in this order: GameCanvas.setInitials reads MenuCanvas.addImg, so the menu is built first.
    public void run() {
        try {
            // If the image can't be read, back stays null and the menu and game are still built.
            back = Image.createImage("/res/back.png");
        } catch (IOException ex) {
            System.out.println("Exception loadImage--LoadingCanvas " + ex);
        }
        AppMidlet.menuCanvas = new MenuCanvas(AppMidlet);
        AppMidlet.gameCanvas = new GameCanvas(AppMidlet);
        // This runs on the loader thread, and switching the display comes last, so the menu
        // appears only once both canvases exist.
        AppMidlet.StartMenuScreen();
    }
}

/*
 * Stand-in for MicroEmulator's Sprite (2.0.4, the newest served). Its pixel-level collision finds
 * a frame with the row count where the column count is meant, so every frame after 0 of a
 * horizontal strip throws IllegalArgumentException. This class lands ahead of MicroEmulator's jar
 * on every classpath and holds only what the game calls.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {

    private Image img;
    private int cols;
    private int frameCount;
    private int frame;

    public Sprite(Image image) {
        this(image, image.getWidth(), image.getHeight());
    }

    public Sprite(Image image, int frameWidth, int frameHeight) {
        super(0, 0, frameWidth, frameHeight, true);
        img = image;
        cols = image.getWidth() / frameWidth;
        frameCount = cols * (image.getHeight() / frameHeight);
    }

    public void setFrame(int sequenceIndex) {
        frame = sequenceIndex;
    }

    public final int getFrame() {
        return frame;
    }

    // Wraps to frame 0 after the last frame.
    public void nextFrame() {
        frame = (frame + 1) % frameCount;
    }

    public final void paint(Graphics g) {
        if (isVisible()) {
            g.drawRegion(img, frameX(), frameY(), getWidth(), getHeight(), 0, getX(), getY(), Graphics.TOP | Graphics.LEFT);
        }
    }

    private int frameX() {
        return (frame % cols) * getWidth();
    }

    private int frameY() {
        return (frame / cols) * getHeight();
    }

    /**
     * Hidden sprites never collide. At pixel level two sprites collide where a pixel of each is
     * not fully transparent.
     */
    public final boolean collidesWith(Sprite s, boolean pixelLevel) {
        if (!isVisible() || !s.isVisible()) {
            return false;
        }
        int left = Math.max(getX(), s.getX());
        int top = Math.max(getY(), s.getY());
        int width = Math.min(getX() + getWidth(), s.getX() + s.getWidth()) - left;
        int height = Math.min(getY() + getHeight(), s.getY() + s.getHeight()) - top;
        if (width <= 0 || height <= 0) {
            return false;
        }
        if (!pixelLevel) {
            return true;
        }
        int[] mine = frameRGB(left, top, width, height);
        int[] other = s.frameRGB(left, top, width, height);
        for (int i = 0; i < mine.length; i++) {
            if ((mine[i] >>> 24) != 0 && (other[i] >>> 24) != 0) {
                return true;
            }
        }
        return false;
    }

    // The ARGB pixels of the current frame that lie under the given screen area.
    private int[] frameRGB(int left, int top, int width, int height) {
        int[] rgb = new int[width * height];
        img.getRGB(rgb, 0, width, frameX() + left - getX(), frameY() + top - getY(), width, height);
        return rgb;
    }
}

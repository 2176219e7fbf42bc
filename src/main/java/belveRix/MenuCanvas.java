/*
 * Draws the start menu, with Play and Help boxes between two ad strips, and turns keys and taps
 * into a choice. keyPressed and pointerReleased both change selectedMenu or the helpB flag and
 * then repaint. HandleOkKey either starts the game through the MIDlet or switches paint to the
 * help image, and the next key or tap clears that image. The constructor scales the ad image into
 * the static addImg fields that other classes read, so a MenuCanvas must be built before those
 * fields are used.
 */
package belveRix;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuCanvas extends Canvas {

    public static Image addImg, addImg1;
    // Placeholder ad links on this machine.
    public static String addURL = "http://localhost/ads/top";
    public static String addURL1 = "http://localhost/ads/bottom";
    public int ScreenH = Constants.CANVAS_HEIGHT;
    public int ScreenW = Constants.CANVAS_WIDTH;
    private int AdsHeightDisplacement;
    private String[] menuItems = {"Play", "Help"};
    private int selectedMenu = 0;
    private int itemW = 200, itemH = 44;
    private boolean helpB;
    PoliceVsDacoit AppMidlet;

    MenuCanvas(PoliceVsDacoit appMidlet) {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        // The same strip height as GameCanvas: 35 on screens up to 320 tall, else 50.
        AdsHeightDisplacement = ScreenH <= 320 ? 35 : 50;
        try {
            addImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), ScreenW, AdsHeightDisplacement);
            // Both strips share one Image; addImg1 is the bottom strip.
            addImg1 = addImg;
        } catch (IOException ex) {
            System.out.println("Exception loadImage--MenuCanvas " + ex);
        }
    }

    /**
     * With ScreenH 360 and itemH 44, item 0 starts at 180-44-5 = 131 and item 1 at 131+54 = 185.
     * The two boxes sit just above and below the middle, with a 10 px gap between them.
     */
    private int itemY(int item) {
        return ScreenH / 2 - itemH - 5 + item * (itemH + 10);
    }

    protected void paint(Graphics g) {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, ScreenW, ScreenH);
        if (helpB) {
            g.drawImage(GameCanvas.help, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        } else {
            for (int item = 0; item < menuItems.length; item++) {
                if (item == selectedMenu) {
                    g.setColor(246, 234, 46);
                } else {
                    g.setColor(255, 255, 255);
                }
                g.drawRect(ScreenW / 2 - itemW / 2, itemY(item), itemW, itemH);
                g.drawString(menuItems[item], ScreenW / 2, itemY(item) + itemH / 3, Graphics.HCENTER | Graphics.TOP);
            }
        }
        g.drawImage(addImg, ScreenW / 2, 0, Graphics.TOP | Graphics.HCENTER);
        // Placing the top edge at ScreenH minus the strip height puts the bottom strip flush with
        // the screen's bottom edge.
        g.drawImage(addImg1, ScreenW / 2, ScreenH - AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
    }

    void HandleOkKey() {
        if (selectedMenu == 0) {
            AppMidlet.StartGame();
        } else {
            helpB = true;
        }
    }

    protected void keyPressed(int keyCode) {
        // While help is shown, any key only closes it and is not also taken as a menu action.
        if (helpB) {
            helpB = false;
        } else if (keyCode == -1) {
            // Adding length-1 before the modulo steps back by one and wraps: from 0 it gives
            // (0+2-1)%2 = 1.
            selectedMenu = (selectedMenu + menuItems.length - 1) % menuItems.length;
        } else if (keyCode == -2) {
            selectedMenu = (selectedMenu + 1) % menuItems.length;
        } else if (keyCode == -5) {
            HandleOkKey();
        }
        repaint();
    }

    // Taps act on release, so that the release does not reach the screen that the press opened.
    protected void pointerReleased(int x, int y) {
        if (helpB) {
            helpB = false;
        } else {
            for (int item = 0; item < menuItems.length; item++) {
                // A tap counts only when it is strictly inside a box; box edges and the gap
                // between boxes do nothing.
                if (x > ScreenW / 2 - itemW / 2 && x < ScreenW / 2 + itemW / 2 && y > itemY(item) && y < itemY(item) + itemH) {
                    selectedMenu = item;
                    HandleOkKey();
                }
            }
        }
        repaint();
    }
}

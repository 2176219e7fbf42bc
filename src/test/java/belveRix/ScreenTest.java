/*
 * Checks pausing, ad links and orientation in a running game through the emulator. scrolls
 * compares the background offset across 200 ms, so paused and resumed can tell a still game from a
 * moving one. paused also requires the pause image's colour at the centre. Ad links are checked
 * through the platformRequest calls that Emulator records. resize changes the emulated display's
 * size and tells the current screen.
 */
package belveRix;

import static belveRix.Emulator.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;

/** Jobs 9, 11 and 13: pause and resume, the ads, and the orientation. */
public class ScreenTest {

    /**
     * These are the expected colours: the pause image at the centre, and the selection bar on the
     * top ad.
     */
    static final int PAUSE = 0xdcbe28, YELLOW = 0xf6ea2e;

    static boolean scrolls(GameCanvas game) {
        int before = intField(game.gameBackground, "BG_X");
        sleep(200);
        return intField(game.gameBackground, "BG_X") != before;
    }

    static void paused(GameCanvas game) {
        waitUntil("the pause image", () -> game.gamePauseB && pixel(320, 180) == PAUSE);
        assertFalse(scrolls(game));
    }

    static void resumed(GameCanvas game) {
        // Polls until the game is not paused and the background moves again.
        waitUntil("play again", () -> !game.gamePauseB && scrolls(game));
    }

    @Test
    public void keysTapsAndHidingPauseAndResume() {
        GameCanvas game = newGame();
        press(-5);
        resumed(game);
        // The steps cover each way to pause and resume: key -6, a tap at the bottom left, key -2
        // then a tap mid-screen, -6 twice, and another screen shown over the game.
        press(-6);
        paused(game);
        press(-5);
        resumed(game);
        tap(10, 340);
        paused(game);
        tap(10, 340);
        resumed(game);
        press(-2);
        paused(game);
        tap(320, 200);
        resumed(game);
        press(-6);
        paused(game);
        press(-6);
        resumed(game);
        // A Form shown over the game hides the canvas, which pauses it; showing the canvas again
        // resumes play with no key.
        display().setCurrent(new Form("call"));
        waitUntil("the pause", () -> game.gamePauseB);
        display().setCurrent(game);
        resumed(game);
    }

    @Test
    public void theAdStripsHandTheirLinksToThePlatform() {
        GameCanvas game = newGame();
        // -1 selects the top ad, seen as the yellow bar at y 50. -5 then hands over its link and
        // leaves the game paused.
        press(-1);
        waitUntil("the yellow bar on the top ad", () -> pixel(320, 50) == YELLOW);
        press(-5);
        waitUntil("the top ad's link", () -> requests.contains(MenuCanvas.addURL));
        assertTrue(game.gamePauseB);
        // A tap on the bottom strip hands over its link without any key selection first.
        tap(320, 340);
        waitUntil("the bottom ad's link", () -> requests.contains(MenuCanvas.addURL1));
    }

    static void resize(int width, int height) {
        DeviceDisplayImpl device = (DeviceDisplayImpl) DeviceFactory.getDevice().getDeviceDisplay();
        device.setDisplayRectangle(new Rectangle(0, 0, width, height));
        display().sizeChanged();
    }

    @Test
    public void anotherScreenSizeStopsPlayUntilItIsBack() {
        GameCanvas game = newGame();
        press(-5);
        resumed(game);
        resize(360, 640);
        // After a 360 x 640 resize the game clears gameBeginB and stops, and -5 does not restart
        // it while the size is wrong.
        waitUntil("the orientation message", () -> !GameCanvas.gameBeginB && !scrolls(game));
        press(-5);
        assertFalse(scrolls(game));
        // Once the size is back at 640 x 360, -5 starts play again.
        resize(640, 360);
        press(-5);
        resumed(game);
    }
}

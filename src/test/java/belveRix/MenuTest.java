/*
 * Checks the menu through the emulator by the colour at known pixels. It covers both ad strips
 * after start and the Ready screen after Play. It checks that a second game reuses the same canvas
 * and timer with lives reset. It also checks that Help opens by keys and closes on either a key or
 * a tap.
 */
package belveRix;

import static belveRix.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** Jobs 1 to 3: the start, Play and Help. */
public class MenuTest {

    /**
     * These are the expected colours at sampled points: the ad strip, the Ready image, the back
     * button and the help image.
     */
    static final int AD = 0x2878a0, READY = 0x328c46, BACK = 0xaa2828, HELP = 0x5a96c8;

    @Test
    public void startShowsTheMenuWithBothAdStrips() {
        start("memory");
        assertTrue(current() instanceof MenuCanvas);
        assertEquals(640, MenuCanvas.addImg.getWidth());
        // 50 is the strip height MenuCanvas picks for a screen taller than 320, here 360.
        assertEquals(50, MenuCanvas.addImg1.getHeight());
        waitUntil("both ad strips drawn", () -> pixel(320, 10) == AD && pixel(320, 350) == AD);
    }

    @Test
    public void playShowsReadyThenRunsAndASecondGameStartsFresh() {
        GameCanvas game = newGame();
        Object timer = get(game, "animationTimer");
        waitUntil("ready image, ad strips and back button", () -> pixel(320, 180) == READY
                && pixel(320, 10) == AD && pixel(320, 330) == AD && pixel(630, 350) == BACK);
        press(-5);
        waitUntil("the first rider", () -> (Boolean) get(game, "horse1ActiveB"));
        assertTrue(GameCanvas.gameBeginB);

        // newGame returns to the menu and taps Play again, and StartGame resets the same canvas
        // rather than making a new one.
        assertSame(game, newGame());
        assertSame(timer, get(game, "animationTimer"));
        assertFalse((Boolean) get(game, "horse1ActiveB"));
        assertEquals(5, intField(game, "Life"));
        waitUntil("the ready image again", () -> pixel(320, 180) == READY);
    }

    @Test
    public void helpShowsUntilAKeyOrATap() {
        start();
        toMenu();
        // -2 moves the selection down to Help, and -5 then opens it.
        press(-2);
        press(-5);
        waitUntil("the help image", () -> pixel(320, 180) == HELP);
        press(-5);
        waitUntil("the menu", () -> pixel(320, 180) != HELP);
        assertTrue(current() instanceof MenuCanvas);
        press(-5);
        waitUntil("the help image", () -> pixel(320, 180) == HELP);
        // A tap anywhere closes help, because pointerReleased checks helpB before looking at any
        // box.
        tap(320, 180);
        waitUntil("the menu", () -> pixel(320, 180) != HELP);
    }
}

/*
 * Plays real games through Emulator until they end, then checks the end state. It covers the lives
 * and score fields, the best score, the score screen's colour at a pixel, and the back key. It
 * also checks the path from the score screen through the full-screen ad to the menu, and that a
 * fresh memory store shows the rate prompt at the first game over but not the next.
 */
package belveRix;

import static belveRix.Emulator.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

/** Jobs 7, 12 and 14: game over, the score screen, back, the full-screen ad and rate me. */
public class GameOverTest {

    /**
     * These are the pixel colours expected at sampled points on the score screen and on the ad.
     */
    static final int SCORE = 0x5a2878, AD = 0x2878a0;

    @Test
    public void theFifthHitEndsTheGameWithTheScoreScreen() {
        GameCanvas game = newGame();
        press(-5);
        // shootRiders kills each rider in range, so the game ends through hurdle hits and keeps
        // each kill's points.
        playUntil("game over", () -> game.gameoverB, Emulator::shootRiders);
        assertEquals(0, intField(game, "Life"));
        untilScoreScreen();
        int points = intField(game, "Point");
        assertTrue(points >= 50);
        // MAXscore is a double, and delta 0 requires it to equal this game's score exactly.
        assertEquals((double) points, (Double) get(game, "MAXscore"), 0);
        waitUntil("the score screen drawn", () -> pixel(20, 180) == SCORE);
    }

    @Test
    public void backReturnsToTheMenuAndFromTheScoreScreenShowsTheFullScreenAd() {
        GameCanvas game = newGame();
        press(-5);
        // Back (-7) in a running game returns to the menu; Emulator.toMenu uses the same key.
        press(-7);
        waitUntil("the menu", () -> current() instanceof MenuCanvas);

        newGame();
        press(-5);
        untilScoreScreen();
        // A tap at the bottom-right corner of the score screen opens the full-screen ad.
        tap(630, 350);
        waitUntil("the full-screen ad", () -> current() instanceof FullScreenAd && pixel(320, 180) == AD);
        press(-5);
        waitUntil("the menu", () -> current() instanceof MenuCanvas);
    }

    @Test
    public void rateMeAsksOnceAndRateHandsOnTheLink() {
        // A fresh memory store has no RateMeSinghum key, so this first game over asks to rate.
        start("memory");
        GameCanvas game = newGame();
        press(-5);
        waitUntil("the rate-me alert", () -> current() instanceof Alert);
        command("rateCommand");
        waitUntil("the rate link", () -> requests.contains(PoliceVsDacoit.rateURL));
        waitUntil("the score screen", () -> current() == game && game.gameExitB);

        // The key is now stored, so this game over goes straight to the score screen with no
        // alert.
        newGame();
        press(-5);
        waitUntil("game over", () -> game.gameoverB);
        waitUntil("the score screen", () -> game.gameExitB);
        assertSame(game, current());
    }
}

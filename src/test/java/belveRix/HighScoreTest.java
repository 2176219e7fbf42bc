package belveRix;

import static belveRix.Emulator.*;
import static org.junit.Assert.*;

import java.nio.file.Files;

import org.junit.Test;

/** Job 8: the best score is kept in the record store, across a restart of the emulator. */
public class HighScoreTest {

    @Test
    public void theBestScoreSurvivesARestartAndALowerScore() throws Exception {
        // The emulator keeps its file record stores under user.home.
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        start("file");
        GameCanvas game = newGame();
        press(-5);
        playUntil("a kill", () -> intField(game, "Point") == 50, Emulator::shootRiders);
        untilScoreScreen();
        assertEquals(50, intField(game, "Point"));

        start("file");
        GameCanvas second = newGame();
        assertEquals("50.0", rms_counter.Get("HighScoreSinghum"));
        press(-5);
        untilScoreScreen();
        assertEquals(0, intField(second, "Point"));
        assertEquals(50.0, (Double) get(second, "MAXscore"), 0);
        assertEquals("50.0", rms_counter.Get("HighScoreSinghum"));
    }
}

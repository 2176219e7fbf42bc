/*
 * Plays games in the emulator to check the run itself. It covers the background offset shrinking,
 * jumps by key 6 and by a tap on the up button, and hurdles cleared or hit. It also covers
 * shooting a rider with key 4, a rider's shot ending the game, and the sound toggle. The gun
 * Player inside the game's Sound object is reached by reflection. One test listens for it to reach
 * end of media; another swaps it for a proxy that counts start calls without playing anything.
 */
package belveRix;

import static belveRix.Emulator.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import org.junit.Test;

import belveRix.resource.Daku;
import belveRix.resource.Horse;
import belveRix.resource.Hurdles;
import belveRix.resource.Police;
import belveRix.resource.Sound;

/** Jobs 4, 5, 6 and 10: running, jumping, hurdles, riders and the sound. */
public class RunTest {

    /**
     * Returns the first visible hurdle in the array, or null when none is on screen.
     */
    static Sprite comingHurdle(GameCanvas game) {
        for (Hurdles hurdle : game.hurdle) {
            if (hurdle.getSprite().isVisible()) {
                return hurdle.getSprite();
            }
        }
        return null;
    }

    /** Records each time the gun sound has played to its end. */
    static List<String> gunShots(GameCanvas game) {
        List<String> events = new ArrayList<String>();
        Player gun = (Player) get(get(game, "gameSound"), "gameGunSound");
        // Only END_OF_MEDIA events are kept, so a non-empty list means a shot played through to
        // its end.
        gun.addPlayerListener((player, event, data) -> {
            if (event.equals(PlayerListener.END_OF_MEDIA)) {
                events.add(event);
            }
        });
        return events;
    }

    @Test
    public void backgroundsScrollAndAJumpClearsAHurdle() {
        GameCanvas game = newGame();
        press(-5);
        int start = intField(game.gameBackground, "BG_X");
        waitUntil("the backgrounds scrolling", () -> intField(game.gameBackground, "BG_X") < start);

        // Riders are shot while waiting, so that none ends the game before a hurdle comes near.
        playUntil("a hurdle near the daku", () -> comingHurdle(game) != null && comingHurdle(game).getX() < 360,
                Emulator::shootRiders);
        // The key is held down rather than pressed, so the scroll step can be seen at 640/25 = 25
        // px while it is down and back at 640/30 = 21 px after release.
        display().keyPressed(Canvas.KEY_NUM6);
        waitUntil("the jump frames", () -> Daku.dakuSprite.getFrame() >= 4);
        waitUntil("the faster scroll", () -> game.gameBackground.bgMove == 640 / 25);
        display().keyReleased(Canvas.KEY_NUM6);
        waitUntil("the normal scroll", () -> game.gameBackground.bgMove == 640 / 30);
        waitUntil("the hurdle passed", () -> intField(game, "Point") == 60);
        // No life was lost, so the hurdle was cleared, not hit.
        assertEquals(5, intField(game, "Life"));

        // The tap lands on the on-screen up button, which the touch layout draws, and it jumps
        // like key 6.
        tap(600, 150);
        waitUntil("a jump by the up button", () -> Daku.dakuSprite.getFrame() == 4);
    }

    @Test
    public void aHurdleHitCostsALifeAndBringsThePoliceNearer() {
        GameCanvas game = newGame();
        press(-5);
        playUntil("a hurdle hit", () -> intField(game, "Life") == 4, Emulator::shootRiders);
        // Right after a hit the daku sprite is expected on frame 9, and the police jeep at x 25.
        assertEquals(9, Daku.dakuSprite.getFrame());
        waitUntil("the police 25 px nearer", () -> Police.jeepSprite.getX() == 25);
        playUntil("the hurdle gone", () -> !(Boolean) get(game, "hurdleActive"), Emulator::shootRiders);
        // A hurdle that is hit adds no points, so the score holds only multiples of 50 from shot
        // riders.
        assertEquals(0, intField(game, "Point") % 50);
    }

    @Test
    public void shootingARiderScoresFiftyWithTheGunSound() {
        GameCanvas game = newGame();
        List<String> shots = gunShots(game);
        press(-5);
        waitUntil("a rider in range", Emulator::riderInRange);
        press(Canvas.KEY_NUM4);
        waitUntil("the kill", () -> intField(game, "Point") == 50);
        // The shot rider's police sprite stays visible after the kill and goes on to its own
        // animation frames.
        assertTrue(Horse.policeSprite.isVisible());
        waitUntil("the gun sound", () -> !shots.isEmpty());
        waitUntil("the police animation", () -> Horse.policeSprite.getFrame() == 3);
    }

    @Test
    public void aRiderThatComesCloseEndsTheGame() throws Exception {
        GameCanvas game = newGame();
        AtomicInteger shots = new AtomicInteger();
        Field gun = Sound.class.getDeclaredField("gameGunSound");
        gun.setAccessible(true);
        // The proxy counts each start call and plays nothing, so the test can count the shots.
        gun.set(get(game, "gameSound"), Proxy.newProxyInstance(Player.class.getClassLoader(),
                new Class<?>[] {Player.class}, (proxy, method, args) -> {
                    if (method.getName().equals("start")) {
                        shots.incrementAndGet();
                    }
                    return null;
                }));
        press(-5);
        // Key 4 is never pressed, so no rider is shot; one comes close and its shot ends the game.
        waitUntil("game over", () -> game.gameoverB || game.gameExitB);
        assertEquals(0, intField(game, "Life"));
        assertEquals(0, intField(game, "Point"));
        assertEquals("the rider's one shot sounds once", 1, shots.get());
    }

    @Test
    public void theSoundButtonSwitchesTheGunSoundOffAndOn() {
        GameCanvas game = newGame();
        List<String> shots = gunShots(game);
        press(-5);
        Sprite sound = (Sprite) get(game, "soundSprite");
        // The star key toggles the sound, and frame 1 of the sound sprite shows it off.
        press(Canvas.KEY_STAR);
        waitUntil("the sound off", () -> sound.getFrame() == 1);
        waitUntil("a rider in range", Emulator::riderInRange);
        press(Canvas.KEY_NUM4);
        waitUntil("the kill", () -> intField(game, "Point") == 50);
        // This gives a shot time to reach its end, if one had played, before the test checks that
        // none did.
        sleep(300);
        assertTrue(shots.isEmpty());
        // A tap at the top-left corner, on the sound button, switches the sound back on.
        tap(10, 10);
        waitUntil("the sound on", () -> sound.getFrame() == 0);
    }
}

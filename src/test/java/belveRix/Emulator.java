package belveRix;

import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Runs the real MIDlet in MicroEmulator's headless mode and plays it as a player does: keys and
 * taps go to the current screen, the game's own timer runs the frames.
 */
final class Emulator {

    /** The links the MIDlet handed to platformRequest, in order. */
    static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    static PoliceVsDacoit midlet;

    /** Starts the emulator (again, for a restart) with the given record store kind; waits for the menu. */
    static PoliceVsDacoit start(String rms) {
        if (midlet != null) {
            toMenu(); // the old MIDlet's timer repaints only a game that is shown
        }
        Displayable before = MIDletBridge.getCurrentMIDlet() == null ? null : current();
        new Thread(() -> Headless.main(new String[] {"--resizableDevice", "640", "360", "--rms", rms,
                "--appclassloader", "system", "belveRix.PoliceVsDacoit"})).start();
        waitUntil("the menu", () -> MIDletBridge.getCurrentMIDlet() != null
                && MIDletBridge.getMIDletAccess().getDisplayAccess() != null
                && current() instanceof MenuCanvas && current() != before);
        midlet = (PoliceVsDacoit) MIDletBridge.getCurrentMIDlet();
        MicroEmulator emulator = MIDletBridge.getMicroEmulator();
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(Emulator.class.getClassLoader(),
                new Class<?>[] {MicroEmulator.class}, (proxy, method, args) -> {
                    if (method.getName().equals("platformRequest")) {
                        requests.add((String) args[0]);
                        return false;
                    }
                    try {
                        return method.invoke(emulator, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
        return midlet;
    }

    static PoliceVsDacoit start() {
        if (midlet == null) {
            start("memory");
        }
        return midlet;
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable current() {
        return display().getCurrent();
    }

    static GameCanvas game() {
        return midlet.gameCanvas;
    }

    // A key or a tap is held for a moment, as a player's is.
    static void press(int key) {
        display().keyPressed(key);
        sleep(50);
        display().keyReleased(key);
    }

    static void tap(int x, int y) {
        display().pointerPressed(x, y);
        sleep(50);
        display().pointerReleased(x, y);
    }

    /** What a soft key does on a screen with commands, as the emulator's window does it. */
    static void command(String field) {
        display().commandAction((Command) get(midlet, field), current());
    }

    /** The colour the player sees at x, y. */
    static int pixel(int x, int y) {
        J2SEMutableImage screen = (J2SEMutableImage) DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage();
        return ((BufferedImage) screen.getImage()).getRGB(x, y) & 0xffffff;
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        playUntil(what, condition, () -> { });
    }

    /** Waits at most 40 s for the condition, doing the player's move at each look. */
    static void playUntil(String what, BooleanSupplier condition, Runnable move) {
        long end = System.currentTimeMillis() + 40000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + " on " + current());
            }
            move.run();
            sleep(20);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** From the menu, Play: the game's Ready screen. */
    static GameCanvas newGame() {
        start();
        toMenu();
        tap(320, 153);
        waitUntil("the Ready screen", () -> current() == game() && game().gameReadyB);
        return game();
    }

    /** Plays on until the score screen, closing the rate-me alert with Later if it asks. */
    static void untilScoreScreen() {
        playUntil("the score screen", () -> game().gameExitB, () -> {
            if (current() instanceof Alert) {
                command("laterCommand");
            }
        });
    }

    /** Back to the menu from any screen of the game, the way a player goes. */
    static void toMenu() {
        playUntil("the menu", () -> current() instanceof MenuCanvas && !(Boolean) get(current(), "helpB"), () -> {
            if (current() instanceof Alert) {
                command("laterCommand");
            } else {
                press(current() instanceof GameCanvas ? -7 : -5);
            }
            sleep(100);
        });
    }

    /** A rider well inside the screen, where the daku's bullet reaches it. */
    static boolean riderInRange() {
        return (Boolean) get(game(), "horse1ActiveB") && game().horse.getSprite().getX() < 560;
    }

    /** Shoots each rider that comes in range, so that hurdles keep coming. */
    static void shootRiders() {
        if (riderInRange() && !game().dakuShootB && !game().gameoverB) {
            press(Canvas.KEY_NUM4);
        }
    }

    static int intField(Object target, String name) {
        return (Integer) get(target, name);
    }

    static Object get(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

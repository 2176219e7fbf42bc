package belveRix;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class PoliceVsDacoit extends MIDlet implements CommandListener {

    public static String isSoundOn = "true";
    // Placeholder rate link on this machine.
    public static String rateURL = "http://localhost/rate";
    private Display display;
    MenuCanvas menuCanvas;
    GameCanvas gameCanvas;
    private Command rateCommand = new Command("Rate", Command.OK, 1);
    private Command laterCommand = new Command("Later", Command.CANCEL, 2);

    public void startApp() {
        // Only the first start loads; a resume after pauseApp keeps the current screen.
        if (display == null) {
            display = Display.getDisplay(this);
            LoadingCanvas loadingCanvas = new LoadingCanvas(this);
            display.setCurrent(loadingCanvas);
            new Thread(loadingCanvas).start();
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void StartMenuScreen() {
        display.setCurrent(menuCanvas);
    }

    // A second game starts fresh on the same canvas and timer.
    void StartGame() {
        gameCanvas.resetObjects();
        display.setCurrent(gameCanvas);
    }

    public void StartFullScreen(int adType) {
        display.setCurrent(new FullScreenAd(this));
    }

    /**
     * Asks once, at the first game over, to rate the game; the key keeps it from asking again.
     */
    public void checkRateMe() {
        if (rms_counter.Get("RateMeSinghum").length() == 0) {
            rms_counter.Set("RateMeSinghum", "asked");
            Alert alert = new Alert("Rate me", "Enjoying the game? Please rate it.", null, AlertType.INFO);
            alert.setTimeout(Alert.FOREVER);
            alert.addCommand(rateCommand);
            alert.addCommand(laterCommand);
            alert.setCommandListener(this);
            display.setCurrent(alert);
        }
    }

    public void commandAction(Command c, Displayable d) {
        if (c == rateCommand) {
            try {
                platformRequest(rateURL);
            } catch (ConnectionNotFoundException e) {
            }
        }
        display.setCurrent(gameCanvas);
    }
}

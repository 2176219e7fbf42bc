package belveRix;

public class Constants {

    // The screen the game is laid out for; any other size counts as a changed orientation.
    public static final int CANVAS_WIDTH = 640;
    public static final int CANVAS_HEIGHT = 360;

    // 640 x 360 is the touch layout: the on-screen up and down buttons are drawn.
    public static final boolean touchType = true;
}

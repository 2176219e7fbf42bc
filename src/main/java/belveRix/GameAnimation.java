package belveRix;

import java.util.TimerTask;

public class GameAnimation extends TimerTask {

    private GameCanvas canvas;

    public GameAnimation(GameCanvas canvas) {
        this.canvas = canvas;
    }

    // Each tick only repaints; the game logic advances inside GameCanvas.paint.
    public void run() {
        canvas.repaint();
    }
}

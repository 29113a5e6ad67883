/*
 * Each timer tick advances the game canvas with move, then asks it to repaint.
 */
package code.game;

import java.util.TimerTask;

class GameLoop extends TimerTask {

    GameCanvas canvas;

    GameLoop(GameCanvas canvas) {
        this.canvas = canvas;
    }

    public void run() {
                canvas.move();
		canvas.repaint();
    }
}

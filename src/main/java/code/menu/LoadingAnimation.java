/*
 * Timer task that asks the loading canvas to repaint on each tick through myPaint.
 */
package code.menu;

import java.util.TimerTask;

class LoadingAnimation extends TimerTask {

    LoadingCanvas canvas;

    public LoadingAnimation(LoadingCanvas canvas) {
        this.canvas = canvas;
    }

    public void run() {
        canvas.myPaint();
    }
}

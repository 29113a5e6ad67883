package code.game;

import java.util.TimerTask;

class Timer1 extends TimerTask {

    GameCanvas can;

    Timer1(GameCanvas can) {
        this.can = can;
    }

    /**
     * Game state advances on the timer thread; repaint only queues the paint.
     */
    public void run() {
                can.move();
		can.repaint();
    }
}

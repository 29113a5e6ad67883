// Stand-in for the ad SDK's banner and full-screen ads, which no registry serves: one shared
// instance that keeps its listener and shows no ads.
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {

    public static final int skipAddCode = 0;

    private static Advertisements instance;
    private AdvertisementsListner listner;

    public static Advertisements getInstanse(MIDlet midlet, int width, int height,
            AdvertisementsListner listner, Canvas canvas, String isRFWP) {
        if (instance == null) {
            instance = new Advertisements();
        }
        instance.listner = listner;
        return instance;
    }

    public void setAdvertisementsListner(AdvertisementsListner listner) {
        this.listner = listner;
    }

    public void setAddSelectedColor(int color) {
    }

    public void drawAdds(Graphics g, int x, int y) {
    }

    public void setShowFullScreenAdd(boolean show) {
    }

    /**
     * There is no ad to draw: the listener is asked to repaint and false is returned.
     */
    public boolean drawFullScreenAdd(Graphics g) {
        listner.doRepaint();
        return false;
    }

    public void selectAdds(boolean top, boolean bottom) {
    }

    public void keyPressed(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
    }
}

/*
 * Splash screen driven by a one-second timer. Each tick repaints, and each paint raises a counter
 * that decides what is shown. The first two paints draw a banner on black, and later paints draw
 * the scaled splash image. Once the counter passes limit and flag is set, a prompt appears at the
 * bottom. A key press or tap then switches the midlet to its main canvas and cancels the timer.
 */
package code.menu;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {

    private Font font;
    private Image spalsh, smBanner,applicationName,tt;
    private Timer t;
    private int WW, HH, count;
    public boolean flag = false;  // press any key
    private int nameX, nameY, nameAnchor;

    private int limit = 5;
    private TrafficRaceMidlet mmd;

    /**
     * Image load errors are only printed. paint checks each image for null, so an image that
     * failed to load is simply skipped.
     */
    public LoadingCanvas(TrafficRaceMidlet midlet, boolean flag) {
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        setFullScreenMode(true);
        this.count = 0;
        this.flag = flag;
        mmd = midlet;
        HH = this.getHeight();
        WW = this.getWidth();
        nameX = WW / 2;
        nameY = HH / 2;
        nameAnchor = Graphics.HCENTER | Graphics.TOP;
        try {
            System.out.println("inside loading canvas");


            smBanner = Image.createImage("/res/splash/main.png");
            spalsh = Image.createImage("/res/splash/splash.png");
            tt = Image.createImage("/res/splash/tt.png");
            System.out.println("scale image");
            spalsh = CommanFunctions.scale(spalsh, this.getWidth(), this.getHeight());

        } catch (Exception ex) {
            System.out.println("ldcanvas="+ex.getMessage());
        }

        // The timer starts last with no delay, so the first paint can arrive at once and needs the
        // fields above already set.
        startTimer();
    }

    public void setNameXYCord() {
    }

    public void setNameXYCord(int x, int y) {
        nameX = x;
        nameY = y;
    }

    public void setNameAnchor(int anchor) {
        nameAnchor = anchor;
    }

    private void startTimer() {
        if (t == null) {
            t = new Timer();
            // The period is 1000 ms. With limit 5, the prompt first shows on the sixth paint,
            // about five seconds in when only the timer drives painting.
            t.schedule(new LoadingAnimation(this), 0, 1000);
        }
    }

    private void endTimer() {
        System.out.println("call logo");
        if (t != null) {
            t.cancel();
            t = null;
        }
    }

    public void paint(Graphics g) {
        g.setFont(font);
        count++;
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, WW, HH);
        // The splash appears from the third paint onward. If it is missing, the white fill above
        // is all that shows.
        if (spalsh != null && count > 2) {
            g.drawImage(spalsh, getWidth() / 2, 0, Graphics.HCENTER | Graphics.TOP);
        }

        // During the first two paints the banner is centred on a full black fill. Without the
        // banner, the white background stays.
        if (count <= 2) {
            if (smBanner != null) {
                g.setColor(Color.BLACK);
                g.fillRect(0, 0, getWidth(), getHeight());
                g.drawImage(smBanner, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);

            }
        }
        if (flag && count > limit) {
            // On screens wider than 128 pixels with the tt image, tt sits in a strip font height +
            // 20 tall at the bottom. Otherwise a shorter strip holds the text. For example, with a
            // 12-pixel font the first strip is 32 pixels tall and starts at HH - 32.
            if (WW > 128 && tt != null) {
                g.setColor(Color.BLACK);
                g.fillRect(0, HH - (font.getHeight() + 20), WW, font.getHeight() + 20);
                g.setColor(Color.WHITE);
                g.drawImage(tt, WW / 2, HH - (font.getHeight() + 20), Graphics.HCENTER | Graphics.TOP);
            } else {
                g.setColor(Color.BLACK);
                g.fillRect(0, HH - (font.getHeight() + 5), WW, font.getHeight() + 5);
                g.setColor(Color.WHITE);
                g.drawString("Press Any Key", WW / 2, HH - (font.getHeight() + 8), Graphics.HCENTER | Graphics.TOP);
            }
        }
    }


    protected void pointerPressed(int x, int y) {
        // A tap acts only once the prompt can show. After switching screens it also drops the
        // three images, which keyPressed does not do.
        if (count > limit && flag) {

            TrafficRaceMidlet.midlet.callMainCanvas();

            endTimer();
            this.spalsh = null;
            this.smBanner = null;
            this.tt=null;
        }
    }

    protected void keyPressed(int keyCode) {
        if (count > limit && flag) {
            TrafficRaceMidlet.midlet.callMainCanvas();
            endTimer();
        }
    }

    public void myPaint() {
        repaint();  // for image loading timer
    }
}

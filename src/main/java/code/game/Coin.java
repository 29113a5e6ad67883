/*
 * Draws a falling, animated coin: the constructor loads and scales a horizontal sprite sheet and
 * centers the coin on the given x, then each dopaint call moves it 2 pixels down and advances the
 * animation before painting. Accessors let other code read and reposition it, and keypressed only
 * records a left or right press in onhold.
 */
package code.game;

import code.menu.CommanFunctions;
import code.menu.Constants;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Coin {
  public   int xcord, speed, ycord;
  public  int imageno;
    private int imgw;
    private int imgh;
  public  Sprite spriteimage;
    private Image image;
    public int spriteIndex; // Current frame index
    public int animationCounter; // Counter for animation speed

    String[] imagePaths = {
        "/res/game/points.png"
    };
    boolean onholdleft;
    boolean onholdright;
    int rodX, rodY;
    int onhold;

    boolean upKey,downKey;
    int W, H;
    public GameCanvas gamecanvas;
    int quarterHeight = CommanFunctions.getPercentage(GameCanvas.geth, 25),angle;
    int canvasWidth = GameCanvas.getw;
    int ishold;

    public Coin(int xcord, int ycord) {
          W = CommanFunctions.getPercentage(GameCanvas.getw, 8);
        H = CommanFunctions.getPercentage(GameCanvas.geth, 5);
          loadimages();
        this.ycord = ycord;
        // Runs after loadimages so imgw is known, which makes the given x the coin's horizontal
        // center.
        this.xcord = xcord - (imgw / 2);
    }
    private int distance;
    public void dopaint(Graphics g) {
      spriteimage.setFrame(spriteIndex);
       distance = 5;
    
         ycord = ycord + 2; // Move down each frame
       
         spriteimage.setPosition(xcord, ycord);
        animationCounter++;
        // Frames advance on every second call, cycling 0, 1, 2 and back to 0.
        if (animationCounter == 2) { // Adjust the speed of animation
            animationCounter = 0;
            if (spriteIndex < 2) {
                spriteIndex++;
            } else {
                spriteIndex = 0;
            }
        }

        spriteimage.paint(g);
    }

    public void loadimages() {
        try {
            image = Image.createImage(imagePaths[imageno]);
           // The sheet is requested as eight frames of 10% of the screen width each; at a
           // 240-pixel screen width that is 192 pixels, which gives 24-pixel frames if scaled to
           // that size.
           image = CommanFunctions.scale(image, (GameCanvas.getw*10/100) * 8, H);
           imgw = image.getWidth() / 8;
                imgh = image.getHeight();
        
            spriteimage = new Sprite(image, imgw, imgh);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }


    public void keypressed(int keycode) {
        // Up and down keys, and any key other than left or right, leave onhold unchanged.
        if (keycode != Constants.UP_KEY && keycode != Constants.DOWN_KEY) {
            if (keycode == Constants.LEFT_KEY) { // Left key
                onhold = 3;
            } else if (keycode == Constants.RIGHT_KEY) { // Right key
                onhold = 4;
            }
        }
    }

    public void keyreleased() {
    }

    public int getSpriteIndex() {
        return spriteIndex;
    }

    public void setX(int x) {
        xcord = x;
    }
    public void setY(int y) {
        ycord = y;
    }

    public int getX() {
        return xcord;
    }
    public int getY() {
        return ycord;
    }

    public int getImageW() {
        return imgw;
    }

    public int getImageH() {
        return imgh;
    }

    public Sprite getSprite() {
        return spriteimage;
    }

    public void setSpriteIndex(int spriteIndex) {
        this.spriteIndex = spriteIndex;
    }
}

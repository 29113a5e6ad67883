/*
 * A falling sprite with two animation frames. Its image is split into two equal frames when it
 * loads. Each dopaint call moves it down two pixels and switches frames on every second call
 * before drawing. Its x position is centred on the value given to the constructor by subtracting
 * half a frame width. Key presses only record a hold code.
 */
package code.game;

import code.menu.CommanFunctions;
import code.menu.Constants;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Nitrous {

	public int xcord;
	public int speed;

	public int ycord;
	public int imageno;
	private int imgw;
	private int imgh;
	public Sprite spriteimage;
	private Image image;
	public int spriteIndex; // index of sprite frame
	public int animationCounter; // counts paints before switching to the next frame
	String[] imagePaths = { "/res/game/nitrous.png" };
	boolean onholdleft;
	boolean onholdright;
	int rodX;
	int rodY;
	int onhold;
	boolean upKey, downKey;
	int W, H;

	public GameCanvas gamecanvas;

	int _25Per = CommanFunctions.getPercentage(GameCanvas.geth, 25);
	private int distance;

	int angle;
	int canvasWidth = GameCanvas.getw;
	int ishold;

	/**
	 * loadimages must run before xcord is set, because the centring uses imgw. If the image fails
	 * to load, imgw stays 0 and spriteimage stays null.
	 */
	public Nitrous(int xcord, int ycord) {
		W = CommanFunctions.getPercentage(GameCanvas.getw, 8);
		H = CommanFunctions.getPercentage(GameCanvas.geth, 5);
		loadimages();
		this.ycord = ycord;
		this.xcord = xcord - (imgw / 2);

	}

	public void dopaint(Graphics g) {

		spriteimage.setFrame(spriteIndex);
		distance = 5;
		ycord = ycord + 2;
		spriteimage.setPosition(xcord, ycord);
		animationCounter++;
		// The counter resets every second call and the frame index toggles between 0 and 1. Across
		// successive calls the painted frames are 0, 0, 1, 1, 0, 0 and so on.
		if (animationCounter == 2) {
			animationCounter = 0;
			if (spriteIndex < 1) {
				spriteIndex = spriteIndex + 1;
			} else {
				spriteIndex = 0;
			}
		}
		spriteimage.paint(g);
	}

	public void loadimages() {
		try {
			image = Image.createImage(imagePaths[imageno]);
			// The sheet holds two frames side by side, so one frame is half the image width. For
			// example, a 40-pixel-wide image gives 20-pixel frames.
			imgw = image.getWidth() / 2;
			imgh = image.getHeight();
			spriteimage = new Sprite(image, imgw, imgh);

		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public void keypressed(int keyCode) {
		// Left and right store hold codes 3 and 4. Up and down are accepted and ignored, and other
		// keys leave onhold unchanged.
		switch (keyCode) {
		case Constants.UP_KEY:
		case Constants.DOWN_KEY:
			break;

		case Constants.LEFT_KEY:
			onhold = 3;
			break;

		case Constants.RIGHT_KEY:
			onhold = 4;
			break;

		}

	}

	public void keyreleased() {

	}

	public int getSpriteIndex() {
		return spriteIndex;
	}

	public void setX(int x) {
		this.xcord = x;
	}

	public void setY(int y) {
		this.ycord = y;
	}

	public int getX() {
		return this.xcord;
	}

	public int getY() {
		return this.ycord;
	}

	public int getImageW() {
		return this.imgw;
	}

	public int getImageH() {
		return this.imgh;
	}

	public Sprite getSprite() {
		return this.spriteimage;
	}

	/**
	 * @param spriteIndex
	 *            the spriteIndex to set
	 */
	public void setSpriteIndex(int spriteIndex) {
		this.spriteIndex = spriteIndex;
	}

}

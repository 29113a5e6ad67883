/*
 * Shows a full-screen menu of five image buttons with ad banners, plus about, help and
 * full-screen-ad screens. The `screen` field picks what `paint` draws and how `keyPressed` reacts.
 * Taps are hit-tested against the same geometry `drawMenuScreen` uses, set `selectedIndex`, and
 * then go through the OK key path. Choosing help or about first switches to the full-screen ad and
 * stores the destination in `skipAction`. When the ad is skipped or cannot be drawn,
 * `advertisementsCallBack` moves to that destination.
 */
package code.menu;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainCanvas extends Canvas implements CommandListener,
		AdvertisementsListner {

	/**
	 * Five button images: index 0 is drawn centred, and 1–4 are drawn in a row below it.
	 */
	Image[] btn;
	Image menuBg;
	Image select;
	Image selectSmall;
	Image backbutton;
	Image Help;
	Image soundOff;
	Image aboutimg;
	/**
	 * Holds one of the screen constants below or `fullScreenAd` (5); starts on the menu.
	 */
	int screen = 0;
	int menuScreen = 0;
	int Moreapps_Screen = 1;
	int aboutscreen = 2;
	int Help_Screen = 3;
	int WW, HH;
	/**
	 * Ranges 0–4; LEFT and RIGHT clamp it at both ends.
	 */
	private int selectedIndex;
	public boolean isSound;
	private Command backCommand;
	private Advertisements advertisements;
	int fullScreenAd = 5;
	/**
	 * Destination after the full-screen ad: 2 for help, 1 for about, -1 once used.
	 */
	private int skipAction;
	/**
	 * Tracks the ad selection: 0 after `selectAdds(true,false)`, 2 after `selectAdds(false,true)`,
	 * 1 with neither; starts at 1.
	 */
	int seLadd = 1;
	private int highscore;

	MainCanvas(TrafficRaceMidlet raceMidlet) {
		setFullScreenMode(true);
		WW = getWidth();
		HH = getHeight();
		btn = new Image[5];
		// Must run after `WW` and `HH` are set, because the images are scaled to them.
		loadImg();
		if (TrafficRaceMidlet.isNokiaAsha501()) {
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}
		// Passes this canvas twice, along with the screen size.
		advertisements = Advertisements.getInstanse(TrafficRaceMidlet.midlet,
				WW, HH, this, this, TrafficRaceMidlet.isRFWP);
		advertisements.setAddSelectedColor(0xff0B93D3);
	}

	protected void paint(Graphics g) {
		// Re-registers this canvas as the ad listener on every paint.
		advertisements.setAdvertisementsListner(this);
		if (screen == menuScreen) {
			g.drawImage(menuBg, 0, 0, 0);
			advertisements.drawAdds(g, 0, 0);
			// Banner screens keep the full-screen flag off; only the `fullScreenAd` branch turns
			// it on.
			advertisements.setShowFullScreenAdd(false);
			drawMenuScreen(g);
		} else if (screen == Moreapps_Screen) {
			g.drawImage(menuBg, 0, 0, 0);
		}else if(screen==aboutscreen){
			g.drawImage(menuBg, 0, 0, 0);
			// Placed at 2% of the width and 30% of the height, so a 240x320 screen draws it at (4,
			// 96).
			g.drawImage(aboutimg,(getWidth()*2)/100,(getHeight()*30)/100,0);
			advertisements.drawAdds(g, 0, 0);
			advertisements.setShowFullScreenAdd(false);
			if (!TrafficRaceMidlet.isNokiaAsha501()) {
				// Anchored at the bottom-right corner; `pointerPressed` tests the same rectangle.
				g.drawImage(backbutton, WW, HH, Graphics.BOTTOM
						| Graphics.RIGHT);
			}
		}else if(screen==Help_Screen){
			g.drawImage(Help, 0, 0, 0);
			advertisements.drawAdds(g, 0, 0);
			advertisements.setShowFullScreenAdd(false);
			if (!TrafficRaceMidlet.isNokiaAsha501()) {
				g.drawImage(backbutton, WW, HH, Graphics.BOTTOM
						| Graphics.RIGHT);
			}
		}else if (screen == fullScreenAd) {
			advertisements.setShowFullScreenAdd(true);
			boolean drawn = advertisements.drawFullScreenAdd(g);
			// Treats an undrawn ad as skipped, so the pending about or help screen is selected.
			if (!drawn) {
				advertisementsCallBack(Advertisements.skipAddCode);
			}
		}
	}

	private void loadImg() {

		// All loads share one try, so a failure leaves the later images null.
		try {
			menuBg = Image.createImage("/res/menu/menuBg.jpg");
			menuBg = CommanFunctions.scale(menuBg, WW, HH);
			for (int i = 0; i < 5; i++) {
				btn[i] = Image.createImage("/res/menu/btn" + i + ".png");
			}
			// The sound-off image comes from `btn5`.
			soundOff = Image.createImage("/res/menu/btn5.png");
			select = Image.createImage("/res/menu/select.png");
			selectSmall = Image.createImage("/res/menu/selectSmall.png");
			backbutton = Image.createImage("/res/game/back.png");
			Help=Image.createImage("/res/menu/help.jpg");
			Help=CommanFunctions.scale(Help, WW, HH);
			aboutimg=Image.createImage("/res/menu/aboutimg.png");
			aboutimg=CommanFunctions.scale(aboutimg, WW, HH*50/100);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The selection overlay is drawn at the same origin as the selected button.
	 */
	private void drawMenuScreen(Graphics g) {
		for (int i = 0; i < 5; i++) {
			if (i == 0) {
				g.drawImage(btn[i], WW / 2 - btn[i].getWidth() / 2, HH / 2
						- btn[i].getHeight() / 2, 0);
				if (i == selectedIndex) {
					g.drawImage(select, WW / 2 - btn[i].getWidth() / 2, HH / 2
							- btn[i].getHeight() / 2, 0);
				}
			} else {
				if (WW < 130) {
					// The x position is gap*i + width*(i-1); with a 30px button and a 10px gap,
					// button 2 starts at 20+30 = 50.
					g.drawImage(btn[i], (10 * i) + btn[i].getWidth() * (i - 1),
							HH / 2 + btn[i].getHeight() * 2, 0);
					if (i == selectedIndex) {
						g.drawImage(selectSmall,
								(10 * i) + btn[i].getWidth() * (i - 1), HH / 2
										+ btn[i].getHeight() * 2, 0);
					}
				} else {
					// Wider screens use a 16px gap: with a 40px button, button 3 starts at 48+80 =
					// 128, at height HH/2 + 2×button height.
					g.drawImage(btn[i], (16 * i) + btn[i].getWidth() * (i - 1),
							HH / 2 + btn[i].getHeight() * 2, 0);
					if (i == selectedIndex) {
						g.drawImage(selectSmall,
								(16 * i) + btn[i].getWidth() * (i - 1), HH / 2
										+ btn[i].getHeight() * 2, 0);
					}
				}
			}

		}
	}

	/**
	 * Bounds are strict, so a tap exactly on a button edge misses.
	 */
	protected void pointerPressed(int x, int y) {
		if (screen == menuScreen) {
			for (int i = 0; i < 5; i++) {
				if (i == 0) {
					if (x > (WW / 2 - btn[i].getWidth() / 2)
							&& x < (WW / 2 + btn[i].getWidth() / 2)
							&& y > (HH / 2 - btn[i].getHeight() / 2)
							&& y < (HH / 2 + btn[i].getHeight() / 2)) {
						selectedIndex = i;
						// A tap on a button selects it, then activates it through the same OK_KEY
						// path used by the keys.
						keyPressed(Constants.OK_KEY);
					}
				} else {
					// A row button's box spans from HH/2 + 2h to HH/2 + 3h vertically, where h is
					// the button height.
					if (y > (HH / 2 + btn[i].getHeight() * 2)
							&& y < (HH / 2 + btn[i].getHeight() * 2 + btn[i]
									.getHeight())
							&& x > ((WW < 130 ? 10 : 16) * i + btn[i].getWidth() * (i - 1))
							&& x < ((WW < 130 ? 10 : 16) * i + btn[i].getWidth() * (i - 1) + btn[i]
									.getWidth())) {
						selectedIndex = i;
						keyPressed(Constants.OK_KEY);
					}
				}
			}
		}
		// Off the menu, a tap in the bottom-right back-image area acts as RIGHT_SOFT_KEY; other
		// taps go to the ads.
		if (screen != menuScreen && !TrafficRaceMidlet.isNokiaAsha501()
				&& x > WW - backbutton.getWidth() && y > HH - backbutton.getHeight()) {
			keyPressed(Constants.RIGHT_SOFT_KEY);
		} else {
			advertisements.pointerPressed(x, y);
			repaint();
		}

	}

	protected void keyPressed(int keyCode) {
		// Every key reaches the ads first, on every screen.
		advertisements.keyPressed(keyCode);
		if (screen == menuScreen) {
			if (keyCode == Constants.LEFT_KEY) {

				if (selectedIndex > 0) {
					selectedIndex -= 1;
				}
			} else if (keyCode == Constants.RIGHT_KEY) {
				if (selectedIndex < 4) {
					selectedIndex += 1;
				}
			} else if (keyCode == Constants.OK_KEY) {
				if (selectedIndex == 0) {
					System.out.println("Playscreen");
					TrafficRaceMidlet.midlet.callGameCanvas();
				} 
				else if (selectedIndex == 1) {
					TrafficRaceMidlet.midlet.iOpenUrl("http://apps.example/moreApp/smfa.html");
				}else if (selectedIndex == 2) {
					// Help and about both go through the full-screen ad; `skipAction` records
					// which screen follows.
					screen=fullScreenAd;
					skipAction=2;
				} else if (selectedIndex == 3) {
					screen=fullScreenAd;
					skipAction=1;
				}else if (selectedIndex == 4) {
					// `midpStop` may show a closing ad before exiting.
					TrafficRaceMidlet.midlet.midpStop();
				}
			}
		} else {
			// RIGHT_SOFT_KEY returns to the menu from any other screen; touch and the BACK command
			// also send it.
			if (keyCode == Constants.RIGHT_SOFT_KEY && screen != menuScreen) {
				screen = menuScreen;
			}
		}
		// up/down keys move the selection between the menu and the ad banners
		if (keyCode == Constants.UP_KEY) {
			// UP/DOWN run on every screen: from 1, UP gives 0 and DOWN gives 2; a second UP at 0
			// changes nothing.
			if (seLadd == 1) {
				seLadd = 0;
				advertisements.selectAdds(true, false);
			} else if (seLadd == 2) {
				advertisements.selectAdds(false, false);
				seLadd = 1;
			}
		}
		if (keyCode == Constants.DOWN_KEY) {
			if (seLadd == 0) {
				seLadd = 1;
				advertisements.selectAdds(false, false);
			} else if (seLadd == 1) {
				advertisements.selectAdds(false, true);
				seLadd = 2;
			}

		}
		repaint();
	}

	/**
	 * Off the menu, BACK returns to the menu; on the menu, it exits.
	 */
	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			if (screen != menuScreen) {
				keyPressed(Constants.RIGHT_SOFT_KEY);
			} else {
				TrafficRaceMidlet.midlet.midpStop();
			}
		}
	}


	/**
	 * `addCode` is ignored. Resetting to -1 makes later callbacks leave `screen` unchanged until
	 * help or about is chosen again.
	 */
	public void advertisementsCallBack(int addCode) {
		if (skipAction == 1) {
			screen = aboutscreen;
		}else if (skipAction == 2) {
			screen = Help_Screen;
		}
		skipAction = -1;
	}


	/**
	 * Public hook that lets the ad code request a repaint.
	 */
	public void doRepaint() {
		repaint();
	}
}

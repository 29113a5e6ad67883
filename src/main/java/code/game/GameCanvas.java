/*
 * Runs a car race on a MIDP canvas that dodges four enemy cars and collects coins and nitrous,
 * switching between story, game, pause and game-over screens through the int field screen. The
 * constructor loads and scales images and sounds, builds sprites and schedules a GameLoop timer
 * task every 50 or 100 ms. In the game screen, paint both draws and advances state: it moves
 * enemies, steers the player, draws road, score, lives and items, then tests collisions. Touch
 * events are turned into key codes and passed to keyPressed, which changes screens, sets onhold
 * for steering and moves the ad selection. refresh resets lives, score, positions and items after
 * game over.
 */
package code.game;

import code.menu.Color;
import code.menu.CommanFunctions;
import code.menu.Constants;
import code.menu.TrafficRaceMidlet;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class GameCanvas extends Canvas implements CommandListener, AdvertisementsListner {

    public GameCanvas(TrafficRaceMidlet midlet) {
        // Full-screen mode is set before any size is read, so WW/HH and getw/geth hold the
        // full-screen size. Field initialisers such as playery and enemy1y run before this line
        // and read the size from before the switch.
        this.setFullScreenMode(true);
        this.midlet = midlet;
        WW = this.getWidth();
        HH = this.getHeight();
        getw = this.getWidth();
        geth = this.getHeight();
        // A new canvas opens on the story screen (the help image) rather than the game.
        screen = storyscreen;
        // The ad object gets the full-screen size and this canvas in both listener roles; paint
        // draws it at the top-left corner on every screen except the story screen.
        advertisements = Advertisements.getInstanse(TrafficRaceMidlet.midlet, WW, HH, this, this, TrafficRaceMidlet.isRFWP);
        advertisements.setAddSelectedColor(0xff0b93d3);
        enemy1x = 20;
        // Enemy lanes are random within fractions of the width; on a 240 px wide screen enemy2x
        // falls between 24 and 132, enemy3x between 144 and 192, and enemy4x between 96 and 216.
        enemy2x = CommanFunctions.randam(getWidth() * 10 / 100, getWidth() * 55 / 100);
        enemy3x = CommanFunctions.randam(getWidth() * 60 / 100, getWidth() * 80 / 100);
        enemy4x = CommanFunctions.randam(getWidth() * 40 / 100, getWidth() * 90 / 100);
        // A null slot means free; generateCoin fills only indices 0 to 6 and generatenitrous only
        // 0 to 8.
        coin = new Coin[10];
        nit = new Nitrous[10];
        // A failed load is only printed, and every image after it in this block stays null.
        try {
            backbutton = Image.createImage("/res/game/back.png");
            background = Image.createImage("/res/game/background/road.png");
            background = CommanFunctions.scale(background, getw, geth);
            skipimage = Image.createImage("/res/menu/help.jpg");
            skipimage = CommanFunctions.scale(skipimage, getw, geth);
            menuBg = Image.createImage("/res/menu/menuBg.jpg");
            menuBg = CommanFunctions.scale(menuBg, WW, HH);
            gameoverimage = Image.createImage("/res/game/game-over.png");
            actor = Image.createImage("/res/game/player.png");
            enemy1 = Image.createImage("/res/game/1.png");
            enemy2 = Image.createImage("/res/game/2.png");
            enemy3 = Image.createImage("/res/game/3.png");
            enemy4 = Image.createImage("/res/game/4.png");
            sound = new SoundHandler(TrafficRaceMidlet.midlet);
            sound.loadSound("/res/game/sound.amr", 2);
            pause = Image.createImage("/res/game/pause.png");
            resume = Image.createImage("/res/game/resum.png");
            frame = Image.createImage("/res/game/selection.png");
            lifeimage1 = Image.createImage("/res/game/life/life.png");
            lifeimage2 = Image.createImage("/res/game/life/5.png");
            lifeimage3 = Image.createImage("/res/game/life/4.png");
            lifeimage4 = Image.createImage("/res/game/life/3.png");
            lifeimage5 = Image.createImage("/res/game/life/2.png");
            lifeimage6 = Image.createImage("/res/game/life/1.png");
            pauseimage = Image.createImage("/res/game/game-pause.png");

            next_button = Image.createImage("/res/game/next.png");
            tryagainbutton = Image.createImage("/res/game/tryAgain.png");

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // soundHandler carries the background music that keyPressed starts with playSound(-1) and
        // stops on pause, menu or game over, while sound plays the pickup effect.
        soundHandler = new SoundHandler(midlet);
        soundHandler.loadSound("/res/bg.mid", 1);
        // On screens 160 px tall or less, images are shrunk to fractions of the screen; for
        // 128x160 each car becomes 38x36 px.
        if (geth <= 160) {
            gameoverimage = CommanFunctions.scale(gameoverimage, getw * 80 / 100, geth * 30 / 100);
            pauseimage = CommanFunctions.scale(pauseimage, getw * 80 / 100, geth * 30 / 100);
            actor = CommanFunctions.scale(actor, getw * 30 / 100, geth * 23 / 100);
            enemy1 = CommanFunctions.scale(enemy1, getw * 30 / 100, geth * 23 / 100);
            enemy2 = CommanFunctions.scale(enemy2, getw * 30 / 100, geth * 23 / 100);
            enemy3 = CommanFunctions.scale(enemy3, getw * 30 / 100, geth * 23 / 100);
            enemy4 = CommanFunctions.scale(enemy4, getw * 30 / 100, geth * 23 / 100);
            pause = CommanFunctions.scale(pause, getw * 20 / 100, geth * 20 / 100);
            resume = CommanFunctions.scale(resume, getw * 20 / 100, geth * 20 / 100);
            frame = CommanFunctions.scale(frame, getw * 50 / 100, geth * 20 / 100);
        }
        // The task starts at once (delay 0) and repeats every 50 ms on screens taller than 220 px,
        // otherwise every 100 ms.
        Timer carmove = new Timer();
        GameLoop gameLoop = new GameLoop(this);
        // Each sprite uses its whole image as a single frame, so the default reference pixel is
        // the top-left corner and setRefPixelPosition places that corner.
        playersprite = new Sprite(actor, actor.getWidth(), actor.getHeight());
        enemysprite2 = new Sprite(enemy2, enemy2.getWidth(), enemy2.getHeight());
        enemysprite1 = new Sprite(enemy1, enemy1.getWidth(), enemy1.getHeight());
        enemysprite3 = new Sprite(enemy3, enemy3.getWidth(), enemy3.getHeight());
        enemysprite4 = new Sprite(enemy4, enemy4.getWidth(), enemy4.getHeight());
        // Only the Asha 501 gets a BACK command; other devices get the back button that paint
        // draws bottom-right.
        if (TrafficRaceMidlet.isNokiaAsha501()) {
            backCommand = new Command("BACK", Command.BACK, 1);
            addCommand(backCommand);
            setCommandListener(this);
        }
        if (this.getHeight() > 220) {
            carmove.schedule(gameLoop, 0, 50);
        } else {
            carmove.schedule(gameLoop, 0, 100);
        }
    }

    /**
     * Scrolls the road down 7 px per call, or 16 px once score reaches 100. When roady reaches the
     * screen height it steps back by one background height, which is also the screen height, so
     * paint's two copies stay joined.
     */
    public void BgMovement() {
        if (roady >= this.getHeight()) {
            roady -= background.getHeight();
        } else {
            roady += 7;
        }
        if (score >= 100) {
            // With both steps, a 320 px screen moves 16 px per call; from roady 315 the first step
            // gives 322, and this check then wraps it back to 2.
            if (roady >= this.getHeight()) {
                roady -= background.getHeight();
            } else {
                roady += 9;
            }
        }
    }
    /**
     * inner game functional logic and varaibles
     */
    Image background, actor, right, left, enemy1, enemy2, enemy3, enemy4, gameoverimage, pause, backbutton,
            pauseimage, resume, next_button, tryagainbutton, lifeimage1, lifeimage2, lifeimage3, lifeimage4, lifeimage5, lifeimage6, frame;
    /**
     * These are static, so they hold the full-screen size of the most recently built canvas and
     * are shared by every instance.
     */
    public static int getw;
    public static int geth;
    /**
     * These read the size before full-screen mode; refresh() recomputes playery and playerx
     * afterwards.
     */
    int roady = 0, playery = this.getHeight() * 65 / 100, playerx = this.getWidth() * 50 / 100,
            // cordinates of right key
            rightbuttonx = this.getWidth() - 50, rightbuttony = this.getHeight() / 2,
            //coordinates of left key
            leftbuttonx = 0, leftbuttony = this.getHeight() / 2;
    Coin[] coin;
    Nitrous[] nit;
    int generatecoin, generatenitrous;
    /**
     * screen starts at 0, which matches no branch in paint, until the constructor sets it to
     * storyscreen.
     */
    int screen = 0, storyscreen = 1, gamescreen = 10, gameover_Screen = 2, pausescreen = 3;
    /**
     * Enemies start above the top at -100%, -120%, -140% and -170% of the height, so they enter
     * one after another; on a 320 px screen that is -320, -384, -448 and -544.
     */
    int enemy1x = 100, enemy1y = -this.getHeight(),
            //coordinates of enemy2
            enemy2x,
            //coordinates of enemy3
            enemy3x,
            //coordinates of enemy4
            enemy4x, enemy2y = -this.getHeight() * 120 / 100,
            enemy3y = -this.getHeight() * 140 / 100, enemy4y = -this.getHeight() * 170 / 100;
    /**
     * count counts painted game frames and picks the difficulty band in move; playerlifecount
     * starts at 6, and Life has one image for each value from 6 down to 1.
     */
    int count, playerlifecount = 6;
    Sprite playersprite, enemysprite1, enemysprite2, enemysprite3, enemysprite4;
    private TextWriter textWriter;
    int score;
    private Command backCommand;

    /**
     * collison detction
     */
    boolean col, gameovervar = false;
    private Advertisements advertisements;
    /**
     * onhold is 0 for no steering, 1 for left and 2 for right; it is set by keyPressed and cleared
     * by any key or pointer release.
     */
    public static int onhold;
    SoundHandler sound, soundHandler;
    public static GameCanvas maingamecanvas;
    /**
     * Set when the pause screen is painted; keyPressed checks it on resume to restart the music
     * only once.
     */
    public static boolean isTimeroff;
    TrafficRaceMidlet midlet;

    Image skipimage, menuBg;
    int WW, HH;
    /**
     * After a hit, lifeDisplay stays true for about 17 frames, during which the player blinks and
     * is not tested against enemies; showHide toggles the blink and displayCounter counts those
     * frames.
     */
    boolean lifeDisplay;
    boolean showHide;
    int displayCounter;
    /**
     * Ad selection index: 0, 1 or 2, starting at 1; UP moves it toward 0 and DOWN toward 2.
     */
    int seLadd = 1;

    /**
     * The difficulty band widens the range of rand as count grows; with geth 320 and count 600 it
     * is drawn between 30 and 192. At exactly 500, 800 or 1000 no band matches and rand keeps its
     * last value.
     */
    protected void move() {
        BgMovement();
        if (count < 500) {
            rand = CommanFunctions.randam(20, geth * 40 / 100);
        }
        if (count > 500 && count < 800) {
            rand = CommanFunctions.randam(30, geth * 60 / 100);
        }
        if (count > 800 && count < 1000) {
            rand = CommanFunctions.randam(40, geth * 70 / 100);
        }
        if (count > 1000) {
            rand = CommanFunctions.randam(70, geth);
        }
        // Enemies that pass the bottom restart above the top without changing x, so each car keeps
        // its lane. The restart heights differ from the initial ones for enemy2 (-50%) and enemy4
        // (-20%).
        if (enemy1y >= this.getHeight()) {
            enemy1y = -this.getHeight();
        }
        if (enemy2y >= this.getHeight()) {
            enemy2y = -this.getHeight() * 50 / 100;
        }
        if (enemy3y >= this.getHeight()) {
            enemy3y = -this.getHeight() * 140 / 100;
        }
        if (enemy4y >= this.getHeight()) {
            enemy4y = -this.getHeight() * 20 / 100;
        }
        // A coin is attempted every 40th call and a nitrous every 500th call.
        generatecoin++;
        generatenitrous++;
        if (generatecoin == 40) {
            generatecoin = 0;
            generateCoin();
        }
        if (generatenitrous == 500) {
            generatenitrous = 0;
            generatenitrous();
        }
    }
    int coinx, coiny, copy;

    /**
     * rand picks one of four lanes; rand 100 gives coinx at 50% of the width. At exactly 20, 80 or
     * 120 no branch matches and coinx keeps its previous lane. The loop takes the first free slot,
     * or spawns nothing if slots 0 to 6 are full.
     */
    public void generateCoin() {
        coiny = 20;
        if (rand < 20) {
            coinx = getw * 20 / 100;
        }
        if (rand > 20 && rand < 80) {
            coinx = getw * 35 / 100;
        }
        if (rand > 80 && rand < 120) {
            coinx = getw * 50 / 100;
        }
        if (rand > 120) {
            coinx = getw * 70 / 100;
        }
        for (int i = 0; i < 7; i++) {
            if (coin[i] == null) {
                if (coin[9] == null) {
                    coin[i] = new Coin(coinx, 0);
                }
                break;
            }
        }

    }
    int nitx;

    /**
     * Nitrous x is a raw pixel value between 40 and 160 and is not scaled to the screen width.
     */
    public void generatenitrous() {
        for (int i = 0; i < 9; i++) {
            if (nit[i] == null) {
                if (nit[9] == null) {
                    nit[i] = new Nitrous(CommanFunctions.randam(40, 160), 0);
                }
                break;
            }
        }
    }
    /**
     * Animation frames
     */
    int frameno = 0, animationcount;

    int pointerx, releasex, x, y;
    int rand;
    int count1;

    protected void paint(Graphics g) {
        advertisements.setAdvertisementsListner(this);
        // Story screen: the help image over the menu background, with a next button bottom-right;
        // any tap or the right soft key starts the game.
        if (screen == storyscreen) {
            g.drawImage(menuBg, this.getWidth() / 2, 0, Graphics.HCENTER | Graphics.TOP);
            g.drawImage(skipimage, this.getWidth() / 2, 0, Graphics.HCENTER | Graphics.TOP);
            g.drawImage(next_button, this.getWidth(), this.getHeight(), Graphics.RIGHT | Graphics.BOTTOM);
        } else if (screen == gamescreen) {
            gameovervar = false;
            // Enemies fall 9 px per painted frame on screens taller than 160 px and 5 px
            // otherwise, so game speed follows the repaint rate.
            if (geth > 160) {
                enemy1y += 9;
                enemy2y += 9;
                enemy3y += 9;
                enemy4y += 9;
            } else {
                enemy1y += 5;
                enemy2y += 5;
                enemy3y += 5;
                enemy4y += 5;
            }
            // The road is drawn twice, one background height apart, so no gap shows while roady
            // wraps.
            g.drawImage(background, 0, roady, 0);
            g.drawImage(background, 0, roady - background.getHeight(), 0);
            g.drawImage(frame, 0, geth * 2 / 100, 0);
            g.setColor(Color.WHITE);
            if (geth > 160) {
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
                g.drawString("Score:" + score, getw * 7 / 100, geth * 2 / 100, 0);
            } else {
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("Score:" + score, getw * 7 / 100, geth * 2 / 100, 0);
            }
            count++;
            count1++;
            if (count1 == 10) {
                count1 = 0;
            }
            // Steering runs before anything is drawn, and the collision checks run after the
            // enemies and items are placed, so the tests use this frame's positions. The player is
            // drawn last, on top.
            onholdPress();
            Life(g);
            enemysprite1.setRefPixelPosition(enemy1x, enemy1y);
            enemysprite1.paint(g);
            enemysprite2.setRefPixelPosition(enemy2x, enemy2y);
            enemysprite2.paint(g);
            enemysprite3.setRefPixelPosition(enemy3x, enemy3y);
            enemysprite3.paint(g);
            enemysprite4.setRefPixelPosition(enemy4x, enemy4y);
            enemysprite4.paint(g);
            drawCoin(g);
            drawnitrous(g);
            collision(g);
            nitrouscollision(g);
            PlayerBlurCollison(g);

            // display advertisements at 0,0 position
            advertisements.drawAdds(g, 0, 0);
            // The ad is drawn after the game scene so it stays on top.
            advertisements.setShowFullScreenAdd(false);
            if (!TrafficRaceMidlet.isNokiaAsha501()) {
                g.drawImage(backbutton, WW, HH, Graphics.BOTTOM | Graphics.RIGHT);
            }
            // pointerPressed hit-tests this same bottom-left rectangle to open the pause screen.
            g.drawImage(pause, 0, this.getHeight(), Graphics.LEFT | Graphics.BOTTOM);
        } else if (screen == gameover_Screen) {
            gameovervar = true;

            g.drawImage(background, 0, 0, 0);
            g.drawImage(gameoverimage, getw / 2, geth / 2, Graphics.HCENTER | Graphics.VCENTER);
            advertisements.drawAdds(g, 0, 0);
            advertisements.setShowFullScreenAdd(false);
            if (!TrafficRaceMidlet.isNokiaAsha501()) {
                g.drawImage(backbutton, WW, HH, Graphics.BOTTOM | Graphics.RIGHT);
            }
            g.setColor(Color.WHITE);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            g.drawString("Score:" + score, getw / 2, geth / 4, Graphics.HCENTER | Graphics.TOP);
            g.drawImage(tryagainbutton, 0, this.getHeight(), Graphics.LEFT | Graphics.BOTTOM);

        } else if (screen == pausescreen) {
            

            // Marks the music as stopped, so resuming from pause restarts it exactly once.
            if (!isTimeroff) {
                isTimeroff = true;
            }
            g.drawImage(pauseimage, this.getWidth() / 2, this.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
            advertisements.drawAdds(g, 0, 0);
            advertisements.setShowFullScreenAdd(false);
            g.drawImage(resume, 0, this.getHeight(), Graphics.LEFT | Graphics.BOTTOM);
            if (!TrafficRaceMidlet.isNokiaAsha501()) {
                g.drawImage(backbutton, WW, HH, Graphics.BOTTOM | Graphics.RIGHT);
            }
        }
    }

    /**
     * While lifeDisplay is set, the player is drawn on every other frame to blink and is not
     * hit-tested. A single contact therefore costs one life, not one per overlapping frame.
     */
    public void PlayerBlurCollison(Graphics g) {

        if (!lifeDisplay) {
            playersprite.setRefPixelPosition(playerx, playery);
            playersprite.paint(g);
        } else if (showHide) {
            playersprite.setRefPixelPosition(playerx, playery);
            playersprite.paint(g);
            showHide = false;
        } else {
            showHide = true;
        }
        if (!lifeDisplay) {
            playercollision(g);
        }
        if (lifeDisplay) {
            if (displayCounter > 15) {
                displayCounter = 0;
                lifeDisplay = false;
            } else {
                displayCounter++;
            }
        }


    }

    public void Life(Graphics g) {
        /**
         * play life of player is being displayed according to his current
         * playerlifecount(life of player)
         */
        if (playerlifecount == 6) {
            // The life strip sits below the score frame, at 5% of the height plus the frame
            // height; at 0 lives nothing is drawn.
            g.drawImage(lifeimage1, 0, geth * 5 / 100 + frame.getHeight(), 0);
        }
        if (playerlifecount == 5) {
            g.drawImage(lifeimage2, 0, geth * 5 / 100 + frame.getHeight(), 0);
        }
        if (playerlifecount == 4) {
            g.drawImage(lifeimage3, 0, geth * 5 / 100 + frame.getHeight(), 0);
        }
        if (playerlifecount == 3) {
            g.drawImage(lifeimage4, 0, geth * 5 / 100 + frame.getHeight(), 0);
        }
        if (playerlifecount == 2) {
            g.drawImage(lifeimage5, 0, geth * 5 / 100 + frame.getHeight(), 0);
        }
        if (playerlifecount == 1) {
            g.drawImage(lifeimage6, 0, geth * 5 / 100 + frame.getHeight(), 0);
        }
    }

    /**
     * Uses a pixel-level overlap test; each coin touched adds 1 to score, plays the effect and
     * frees its slot.
     */
    public void collision(Graphics g) {
        for (int i = 0; i < 8; i++) {
            if (coin[i] != null && playersprite != null) {
                if (coin[i].getSprite().collidesWith(playersprite, true)) {
                    score++;
                    sound.playSound(1);
                    coin[i] = null;
                }
            }
        }

    }

    /**
     * A nitrous pickup only plays the effect and frees its slot; it does not change score or
     * speed.
     */
    public void nitrouscollision(Graphics g) {
        for (int i = 0; i < 8; i++) {
            if (nit[i] != null && playersprite != null) {
                if (nit[i].getSprite().collidesWith(playersprite, true)) {
                    sound.playSound(1);
                    nit[i] = null;
                }
            }
        }
    }

    /**
     * Returns to the story screen with lives, score, items, player and enemy positions reset and
     * new random enemy lanes. Music is not started here; it starts again when the story screen is
     * left.
     */
    private void refresh() {
        screen = this.storyscreen;
        roady = 0;
        playery = this.getHeight() * 65 / 100;
        playerx = this.getWidth() * 50 / 100;
        for (int i = 0; i < 9; i++) {
            nit[i] = null;
        }
        for (int i = 0; i < 7; i++) {
            coin[i] = null;
        }
        enemy1y = -this.getHeight();
        enemy2y = -this.getHeight() * 120 / 100;
        enemy3y = -this.getHeight() * 140 / 100;
        enemy4y = -this.getHeight() * 170 / 100;
        playerlifecount = 6;
        enemy1x = 20;
        enemy2x = CommanFunctions.randam(getw * 10 / 100, getWidth() * 55 / 100);
        enemy3x = CommanFunctions.randam(getw * 60 / 100, getWidth() * 80 / 100);
        enemy4x = CommanFunctions.randam(getw * 40 / 100, getWidth() * 90 / 100);
        frameno = 0;
        score = 0;
        gameovervar = false;

    }

    /**
     * Each car hit resets that car to its start height, costs one life, checks for game over and
     * starts the blink period, so two cars hit in the same frame cost two lives.
     */
    private void playercollision(Graphics g) {
        if (playersprite.collidesWith(enemysprite1, true)) {
            col = true;
            enemy1y = -this.getHeight();
            playerlifecount--;
            gameOver(g);
            lifeDisplay = true;
        }
        if (playersprite.collidesWith(enemysprite2, true)) {
            col = true;
            enemy2y = -this.getHeight() * 120 / 100;
            playerlifecount--;
            gameOver(g);
            lifeDisplay = true;
        }
        if (playersprite.collidesWith(enemysprite3, true)) {
            col = true;
            enemy3y = -this.getHeight() * 140 / 100;
            playerlifecount--;
            gameOver(g);
            lifeDisplay = true;
        }
        if (playersprite.collidesWith(enemysprite4, true)) {
            col = true;
            enemy4y = -this.getHeight() * 170 / 100;
            playerlifecount--;
            gameOver(g);
            lifeDisplay = true;
        }
    }

    /*
     * Switches to the game over screen and stops the sounds once the player
     * has lost all lives.
     */
    protected void gameOver(Graphics g) {
        // Uses <= 0, so losing two lives in one frame from 1 life still ends the game.
        if (playerlifecount <= 0) {
            screen = gameover_Screen;
            sound.stopSound();
            soundHandler.stopSound();
        }
    }

    /**
     * Each coin paints itself; once its y passes the screen height, its slot is freed for
     * generateCoin.
     */
    public void drawCoin(Graphics g) {

        for (int i = 0; i < 8; i++) {
            if (coin[i] != null) {
                coin[i].dopaint(g);
                if (coin[i].getY() > geth) {
                    coin[i] = null;
                }
            }
        }

    }

    public void drawnitrous(Graphics g) {


        for (int i = 0; i < 9; i++) {
            if (nit[i] != null) {
                nit[i].dopaint(g);
                if (nit[i].getY() > geth) {
                    nit[i] = null;
                }
            }
        }
    }

    /**
     * Taps become key codes so touch and keys share one path. Steering zones are fixed pixel boxes
     * that ignore the screen size: a tap at (60, 300) sends LEFT_KEY and sets onhold to 1.
     */
    protected void pointerPressed(int x, int y) {
        if (screen == storyscreen) {
            keyPressed(Constants.RIGHT_SOFT_KEY);
        } else if (screen == gamescreen) {
            if (x > 0 && x < 120 && y > 200 && y < 400) {
                keyPressed(Constants.LEFT_KEY);
                System.out.println("upppppppppppp");
            } else if (x > 125 && x < 240 && y > 200 && y < 400) {
                keyPressed(Constants.RIGHT_KEY);
                System.out.println("downnnnnn");
            }
            if (!TrafficRaceMidlet.isNokiaAsha501()) {
                if (x > WW - backbutton.getWidth() && y > HH - backbutton.getHeight()) {
                    keyPressed(Constants.RIGHT_SOFT_KEY);
                }
            }
            // A tap inside the pause button's bottom-left rectangle pauses the game and stops the
            // music.
            if (x >= 0 && x <= pause.getWidth() && y >= this.getHeight() - pause.getHeight() && y <= this.getHeight()) {
                screen = pausescreen;
                soundHandler.stopSound();
            }
        } else if (screen == pausescreen) {
            // The return skips the ad's pointer handling and this repaint, because keyPressed has
            // already repainted.
            if (x >= 0 && x <= resume.getWidth() && y >= this.getHeight() - resume.getHeight() && y <= this.getHeight()) {
                keyPressed(Constants.LEFT_SOFT_KEY);
                return;
            }
        } else if (screen == gameover_Screen) {
            if (!TrafficRaceMidlet.isNokiaAsha501()) {
                if (x > WW - backbutton.getWidth() && y > HH - backbutton.getHeight()) {
                    keyPressed(Constants.RIGHT_SOFT_KEY);
                }
            }
            if (x >= 0 && x <= tryagainbutton.getWidth() && y >= this.getHeight() - tryagainbutton.getHeight() && y <= this.getHeight()) {
                keyPressed(Constants.LEFT_SOFT_KEY);
            }
        }
        advertisements.pointerPressed(x, y);
        repaint();
    }

    protected void keyPressed(int keyCode) {
        // The ad receives every key first, before any screen logic.
        advertisements.keyPressed(keyCode);
        // RIGHT_SOFT_KEY acts as next or back: from the story screen it starts looping music and
        // the game; from the game or game-over screen it returns to the main canvas, and after
        // game over it also resets with refresh.
        if (keyCode == Constants.RIGHT_SOFT_KEY) {
            if (screen == storyscreen) {
                soundHandler.playSound(-1);
                screen = gamescreen;
            } else if (screen == gamescreen) {
                TrafficRaceMidlet.midlet.callMainCanvas();
                soundHandler.stopSound();
            } else if (screen == gameover_Screen) {
                TrafficRaceMidlet.midlet.callMainCanvas();
                soundHandler.stopSound();
                refresh();
            }
        } else if (screen == gamescreen) {

            if (keyCode == Constants.LEFT_KEY) {
                onhold = 1;
            } else if (keyCode == Constants.RIGHT_KEY) {
                onhold = 2;
            }
        }
        // LEFT_SOFT_KEY toggles between game and pause; from game over it retries through refresh,
        // which shows the story screen first.
        if (keyCode == Constants.LEFT_SOFT_KEY) {
            if (screen == gamescreen) {
                screen = pausescreen;
                soundHandler.stopSound();
            } else if (screen == pausescreen) {
                if (isTimeroff) {
                    isTimeroff = false;
                    soundHandler.playSound(-1);
                }
                screen = gamescreen;
            } else if (screen == gameover_Screen) {
                refresh();
            }
        }

        // UP moves the ad selection from index 1 to 0 or from 2 to 1; at 0 it does nothing.
        if (keyCode == Constants.UP_KEY) {
            if (seLadd == 1) {
                seLadd = 0;
                advertisements.selectAdds(true, false);
                
            } else if (seLadd == 2) {
                advertisements.selectAdds(false, false);
                seLadd = 1;
            }
        }
        // DOWN moves the ad selection from index 0 to 1 or from 1 to 2; at 2 it does nothing.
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

    protected void pointerReleased(int x, int y) {
        // Lifting the pointer stops steering; keyreleased has an empty body.
        onhold = 0;
        if (playersprite != null) {
            keyreleased();
        }

    }

    /**
     * onhold applied to right and left buttons
     */
    public void onholdPress() {
        // The player moves 8 px per painted game frame while a direction is held. The bounds are
        // checked before the step, so from x 4 a left step reaches -4, and on a 240 px screen a
        // right step from 176 reaches 184, past the 180 limit.
        if (onhold == 1 && playerx >= 0) {
            playerx -= 8;
        }
        if (onhold == 2 && playerx < getw * 75 / 100) {
            playerx += 8;
        }
    }

    public void keyreleased() {
    }

    protected void keyReleased(int keyCode) {
        onhold = 0;
    }

    public void advertisementsCallBack(int i) {
    }

    /**
     * Ad listener hook: it repaints so ad changes show at once.
     */
    public void doRepaint() {
        repaint();
    }

    /**
     * backCommand exists only on the Asha 501, which has no drawn back button; it acts like the
     * RIGHT_SOFT_KEY.
     */
    public void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            keyPressed(Constants.RIGHT_SOFT_KEY);
        }
    }
}

/*
 * Each test starts the MIDlet through Phone, mostly with the test on/off server answering Yes, and
 * reaches GameCanvas with key codes or taps. It then checks the canvas's public fields, or sets
 * them to stage a crash, a pickup or a car position. Checks on moving state poll with waitFor,
 * because the game loop changes those fields on its timer thread. Screen changes are read right
 * after key or tap, since both already wait for the queued display events. The font test launches
 * without a server and draws into an off-screen image.
 */
package code.game;

import static code.Phone.*;
import static org.junit.Assert.*;

import code.menu.TrafficRaceMidlet;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.Test;

/**
 * The story screen, the race, pause, game over and back, run as MicroEmulator runs the MIDlet,
 * and the bitmap-font text.
 */
public class RaceTest {

    private TrafficRaceMidlet midlet;
    private GameCanvas race;

    /** Opens the story screen from the menu and starts the race with the right soft key. */
    private void startRace() throws Exception {
        // With Yes the splash goes straight to the menu, and -5 there opens this canvas on its
        // story screen.
        midlet = launch("Yes");
        race = midlet.GameCanvas;
        key(-5);
        assertSame(race, current());
        assertEquals(race.storyscreen, race.screen);
        key(-7);
        assertEquals(race.gamescreen, race.screen);
    }

    private boolean musicPlays() {
        // The Player that the test Manager builds keeps only the state set by start and stop, so
        // this tells whether the game asked for music.
        return race.soundHandler.player.getState() == Player.STARTED;
    }

    /** Sends the other cars far away and puts car 1 just above the player, to hit it next frame. */
    private void crash() {
        race.enemy2y = race.enemy3y = race.enemy4y = -1000;
        race.enemy1x = race.playerx;
        race.enemy1y = race.playery - 9;
    }

    /** Waits out the blink after a hit, which a new race also keeps, then crashes on the last life. */
    private void loseAllLives() throws Exception {
        assertTrue(waitFor(3, () -> !race.lifeDisplay));
        // With one life left, the next hit must end the race; the blink wait comes first because a
        // hit during it costs nothing.
        race.playerlifecount = 1;
        crash();
        assertTrue(waitFor(2, () -> race.screen == race.gameover_Screen));
    }

    @Test
    public void playShowsTheStoryAndNextStartsTheRaceWithItsMusic() throws Exception {
        startRace();
        assertTrue(musicPlays());
        // Car 1 must move down and count must pass 3 within two seconds, which shows that the
        // timer is running the game.
        int y = race.enemy1y;
        assertTrue(waitFor(2, () -> race.enemy1y > y && race.count > 3));
    }

    @Test
    public void heldKeysSteerTheCarWithinTheRoad() throws Exception {
        startRace();
        int start = race.playerx;
        // -3 is held rather than pressed once, so the car keeps moving left until release; after
        // release it must stay put for 300 ms.
        hold(-3);
        assertTrue(waitFor(2, () -> race.playerx < start));
        release(-3);
        int stopped = race.playerx;
        Thread.sleep(300);
        assertEquals(stopped, race.playerx);
        hold(-4);
        // 75 per cent of getw is where the car stops on the right; held 300 ms past it, the car
        // may overshoot by under 8 pixels. For example, with getw 176 the limit is 132 and playerx
        // must stay below 140.
        assertTrue(waitFor(5, () -> race.playerx >= GameCanvas.getw * 75 / 100));
        Thread.sleep(300);
        release(-4);
        assertTrue(race.playerx < GameCanvas.getw * 75 / 100 + 8);
    }

    @Test
    public void aCoinScoresANitrousIsTakenAHitCostsALifeWithAGraceAndNoLivesEndTheRace() throws Exception {
        startRace();
        crash();
        // crash() cleared cars 2 to 4 and this clears car 1, leaving only the coin 15 pixels right
        // of the player on its row.
        race.enemy1y = -1000;
        race.coin[0] = new Coin(race.playerx + 15, race.playery);
        assertTrue(waitFor(2, () -> race.score == 1));
        race.nit[0] = new Nitrous(race.playerx + 15, race.playery);
        // A nitrous is picked up, which empties its slot but leaves the score at 1.
        assertTrue(waitFor(2, () -> race.nit[0] == null));
        assertEquals(1, race.score);

        crash();
        // A race starts with 6 lives, as the try-again test checks, so one hit gives 5 and starts
        // the blink.
        assertTrue(waitFor(2, () -> race.playerlifecount == 5));
        assertTrue(race.lifeDisplay);
        crash();
        // A second hit during the blink must not take a life.
        Thread.sleep(500);
        assertEquals(5, race.playerlifecount);

        loseAllLives();
        assertFalse(musicPlays());
    }

    @Test
    public void leftSoftKeyAndThePauseButtonPauseAndResume() throws Exception {
        startRace();
        key(-6);
        assertEquals(race.pausescreen, race.screen);
        assertFalse(musicPlays());
        assertTrue(waitFor(2, () -> GameCanvas.isTimeroff));
        key(-6);
        assertEquals(race.gamescreen, race.screen);
        assertTrue(musicPlays());

        // The bottom-left corner is the pause button and toggles the same way -6 does.
        tap(5, race.getHeight() - 5);
        assertEquals(race.pausescreen, race.screen);
        assertTrue(waitFor(2, () -> GameCanvas.isTimeroff));
        tap(5, race.getHeight() - 5);
        assertEquals(race.gamescreen, race.screen);
        assertTrue(musicPlays());
    }

    @Test
    public void tryAgainRestartsFromTheStoryAndBackReturnsToTheMenu() throws Exception {
        startRace();
        loseAllLives();
        // On game over -6 is try again: it returns to the story with 6 lives and score 0, and a
        // tap on the story starts the race.
        key(-6);
        assertEquals(race.storyscreen, race.screen);
        assertEquals(6, race.playerlifecount);
        assertEquals(0, race.score);

        tap(10, 10);
        assertEquals(race.gamescreen, race.screen);
        loseAllLives();
        // -7 on game over returns to the menu and leaves the race set on its story screen for the
        // next start.
        key(-7);
        assertSame(midlet.MainCanvas, current());
        assertEquals(race.storyscreen, race.screen);
    }

    @Test
    public void rightSoftKeyAndTheBackButtonLeaveTheRaceForTheMenu() throws Exception {
        startRace();
        key(-7);
        assertSame(midlet.MainCanvas, current());
        assertFalse(musicPlays());
        // From the menu, -5 brings back the same race still on its game screen, not the story; the
        // bottom-right corner then acts as back.
        key(-5);
        assertSame(race, current());
        assertEquals(race.gamescreen, race.screen);
        tap(race.getWidth() - 5, race.getHeight() - 5);
        assertSame(midlet.MainCanvas, current());
    }

    @Test
    public void carsComeBackFromStaggeredHeightsAboveTheScreen() throws Exception {
        startRace();
        key(-6);
        int h = race.getHeight();
        // The race is paused before every car is put at the bottom edge h. Each car must still
        // come back at its own height above the screen: with h 200, at -200, -100, -280 and -40.
        race.enemy1y = race.enemy2y = race.enemy3y = race.enemy4y = h;
        assertTrue(waitFor(2, () -> race.enemy1y < 0 && race.enemy2y < 0 && race.enemy3y < 0 && race.enemy4y < 0));
        assertEquals(-h, race.enemy1y);
        assertEquals(-h * 50 / 100, race.enemy2y);
        assertEquals(-h * 140 / 100, race.enemy3y);
        assertEquals(-h * 20 / 100, race.enemy4y);
    }

    @Test
    public void fromScore100TheRoadRunsFaster() throws Exception {
        startRace();
        key(-6);
        // Set after pausing. 350 ms later roady must be positive and a multiple of 16, so 32
        // passes while 0 or 24 fail.
        race.score = 100;
        race.roady = 0;
        Thread.sleep(350);
        int y = race.roady;
        assertTrue("roady " + y, y > 0 && y % 16 == 0);
    }

    @Test
    public void tryAgainPutsTheCarsBackInTheirLanes() throws Exception {
        startRace();
        int w = race.getWidth();
        // Car x positions are random on each restart, so five rounds of game over and try again
        // test the lane ranges; with width 176, car 2 must lie from 17 to 96.
        for (int i = 0; i < 5; i++) {
            loseAllLives();
            key(-6);
            assertTrue(race.enemy2x >= w * 10 / 100 && race.enemy2x <= w * 55 / 100);
            assertTrue(race.enemy3x >= w * 60 / 100 && race.enemy3x <= w * 80 / 100);
            assertTrue(race.enemy4x >= w * 40 / 100 && race.enemy4x <= w * 90 / 100);
            // -7 on the story screen starts the race again for the next round.
            key(-7);
        }
    }

    @Test
    public void fontFourTextStepsByItsOwnCellWidth() throws Exception {
        launch(null);
        TextWriter text = new TextWriter();
        // Font index 3 draws "ab" from x 0. Afterwards sprite4 must sit one cell right, a
        // fifteenth of the font image's width, e.g. 10 for an image 150 wide.
        text.paint(Image.createImage(176, 20).getGraphics(), 3, "ab", 0, 0, TextWriter.LEFT, TextWriter.TOP);
        assertEquals(TextWriter.Text_Image4.getWidth() / 15, text.sprite4.getX());
    }
}

/*
 * The tests launch the MIDlet through Phone with the test on/off server answering Yes or No, or
 * with no server at all. They check which canvas is current, which screen MainCanvas shows, and
 * what Configuration and TrafficRaceMidlet kept. With Yes the menu opens at once. Otherwise the
 * splash holds a prompt, which pressThroughPrompt gets past. In these tests -3 and -4 move along
 * the menu, -1 and -2 move up and down, -5 runs the selection and -7 goes back.
 */
package code.menu;

import static code.Phone.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Launch, menu, help, about, more apps and exit, run as MicroEmulator runs the MIDlet.
 */
public class MenuTest {

    /** Presses keys on the splash until its prompt takes one, then returns the seconds it took. */
    private static double pressThroughPrompt(TrafficRaceMidlet midlet) throws Exception {
        long start = System.currentTimeMillis();
        // A key is sent on every poll until the menu is current, so the elapsed time shows how
        // long the prompt ignored keys.
        assertTrue(waitFor(9, () -> {
            try {
                key(-5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return current() == midlet.MainCanvas;
        }));
        return (System.currentTimeMillis() - start) / 1000.0;
    }

    @Test
    public void yesFromTheServerIsRememberedAndOpensTheMenuThenAPromptOnTheNextLaunch() throws Exception {
        TrafficRaceMidlet midlet = launch("Yes");
        assertSame(midlet.MainCanvas, current());
        // The server's answer is stored under CheckADD.
        assertEquals("Yes", Configuration.Get("CheckADD"));

        TrafficRaceMidlet next = relaunch();
        // relaunch keeps the record store, so the stored Yes is found: the splash with its prompt
        // shows instead of the menu, and isRFWP then holds Yes.
        assertTrue(current() instanceof LoadingCanvas);
        assertTrue(pressThroughPrompt(next) > 3);
        assertEquals("Yes", TrafficRaceMidlet.isRFWP);
    }

    @Test
    public void withoutTheServerTheSplashWaitsForAKeyThenOpensTheMenu() throws Exception {
        TrafficRaceMidlet midlet = launch(null);
        assertTrue(current() instanceof LoadingCanvas);
        assertTrue(pressThroughPrompt(midlet) > 3);
        // With no reply nothing is stored, and a key that was never set reads as empty.
        assertEquals("", Configuration.Get("CheckADD"));
    }

    @Test
    public void leftAndRightMoveTheSelectionClampedAndOkRunsIt() throws Exception {
        TrafficRaceMidlet midlet = launch("Yes");
        MainCanvas menu = midlet.MainCanvas;
        // Six moves right pass the last item and stop on it, so one move left lands on about; the
        // five moves left below stop at the first item.
        for (int i = 0; i < 6; i++) {
            key(-4);
        }
        key(-3);
        key(-5);
        assertEquals(menu.aboutscreen, menu.screen);
        key(-7);
        for (int i = 0; i < 5; i++) {
            key(-3);
        }
        // Up at 0 keeps seLadd at 0 and two downs give 2, after which -5 opens the race.
        key(-1);
        assertEquals(0, menu.seLadd);
        key(-2);
        key(-2);
        assertEquals(2, menu.seLadd);
        key(-5);
        assertSame(midlet.GameCanvas, current());
    }

    @Test
    public void tappingAButtonRunsIt() throws Exception {
        TrafficRaceMidlet midlet = launch("Yes");
        // The tap lands at (108, 170), which must open about.
        tap(16 * 3 + 24 * 2 + 12, 110 + 48 + 12);
        assertEquals(midlet.MainCanvas.aboutscreen, midlet.MainCanvas.screen);
        // A tap at (170, 215) followed by one at (88, 110) must end on the race canvas.
        tap(170, 215);
        tap(88, 110);
        assertSame(midlet.GameCanvas, current());
    }

    @Test
    public void onANarrowScreenATapHitsTheButtonDrawnThere() throws Exception {
        TrafficRaceMidlet midlet = launch("Yes");
        midlet.MainCanvas.WW = 120;
        // With WW 120 the tap at (90, 170) must still hit about, 18 pixels left of the point used
        // on the full-width screen.
        tap(10 * 3 + 24 * 2 + 12, 110 + 48 + 12);
        assertEquals(midlet.MainCanvas.aboutscreen, midlet.MainCanvas.screen);
    }

    @Test
    public void helpAndAboutShowAtOnceAndBackReturnsToTheMenu() throws Exception {
        TrafficRaceMidlet midlet = launch("Yes");
        MainCanvas menu = midlet.MainCanvas;
        key(-4);
        key(-4);
        key(-5);
        assertEquals(menu.Help_Screen, menu.screen);
        key(-7);
        assertEquals(menu.menuScreen, menu.screen);
        key(-4);
        key(-5);
        assertEquals(menu.aboutscreen, menu.screen);
        key(-7);
        assertEquals(menu.menuScreen, menu.screen);
    }

    @Test
    public void moreAppsAsksThePhoneToOpenItsAddress() throws Exception {
        final List<String> messages = new ArrayList<String>();
        // Each message the emulator shows is collected; after the second item is chosen, the
        // more-apps address must appear in one of them within two seconds.
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                messages.add(text);
            }
        });
        launch("Yes");
        key(-4);
        key(-5);
        assertTrue(waitFor(2, () -> messages.toString().contains("http://apps.example/moreApp/smfa.html")));
    }

    @Test
    public void exitEndsTheMidletWithAdsOn() throws Exception {
        TrafficRaceMidlet midlet = launch("Yes");
        // Four moves right select exit, the fifth item.
        for (int i = 0; i < 4; i++) {
            key(-4);
        }
        key(-5);
        assertTrue(ended(midlet));
    }

    @Test
    public void exitEndsTheMidletWithAdsOff() throws Exception {
        TrafficRaceMidlet midlet = launch("No");
        // With No the splash prompt comes first and must be passed before the menu takes keys.
        pressThroughPrompt(midlet);
        for (int i = 0; i < 4; i++) {
            key(-4);
        }
        key(-5);
        assertTrue(ended(midlet));
    }
}

package code;

import code.menu.TrafficRaceMidlet;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

import com.sun.net.httpserver.HttpServer;

import onoff.OnOffServer;

/**
 * Test helper: runs the MIDlet in MicroEmulator's Headless host with the project's manifest
 * settings, and presses its keys and taps its screen the way a player does.
 */
public class Phone {

    private static HttpServer server;

    /**
     * Starts the MIDlet on a new emulator with an empty record store in memory; STATS points at an
     * on/off stand-in answering answer, or at a closed port when answer is null.
     */
    public static TrafficRaceMidlet launch(String answer) throws Exception {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        int port;
        if (answer != null) {
            server = OnOffServer.start(0, answer);
            port = server.getAddress().getPort();
        } else {
            ServerSocket closed = new ServerSocket(0);
            port = closed.getLocalPort();
            closed.close();
        }
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/manifest/MANIFEST.MF")), "UTF-8");
        File jad = File.createTempFile("traffic-race", ".jad");
        jad.deleteOnExit();
        Files.write(jad.toPath(), manifest.replaceAll("STATS: .*", "STATS: http://localhost:" + port + "/stats").getBytes("UTF-8"));
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--propertiesjad", jad.getPath(),
                "code.menu.TrafficRaceMidlet"});
        flush();
        return TrafficRaceMidlet.midlet;
    }

    /** Starts the MIDlet again on the same emulator, which keeps its record store. */
    public static TrafficRaceMidlet relaunch() throws InterruptedException {
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        flush();
        return TrafficRaceMidlet.midlet;
    }

    public static Displayable current() {
        return TrafficRaceMidlet.display.getCurrent();
    }

    /** True once the MIDlet has ended and the emulator took it back. */
    public static boolean ended(TrafficRaceMidlet midlet) {
        return MIDletBridge.getMIDletContext(midlet) == null;
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(TrafficRaceMidlet.midlet).getDisplayAccess();
    }

    public static void key(int keyCode) throws InterruptedException {
        hold(keyCode);
        if (!ended(TrafficRaceMidlet.midlet)) {
            release(keyCode);
        }
    }

    public static void hold(int keyCode) throws InterruptedException {
        display().keyPressed(keyCode);
        flush();
    }

    public static void release(int keyCode) throws InterruptedException {
        display().keyReleased(keyCode);
        flush();
    }

    public static void tap(int x, int y) throws InterruptedException {
        display().pointerPressed(x, y);
        flush();
        display().pointerReleased(x, y);
        flush();
    }

    /**
     * Waits until the events already queued on the display, and the ones they queue in turn, have
     * been handled.
     */
    public static void flush() throws InterruptedException {
        for (int round = 0; round < 3; round++) {
            final CountDownLatch done = new CountDownLatch(1);
            TrafficRaceMidlet.display.callSerially(new Runnable() {
                public void run() {
                    done.countDown();
                }
            });
            for (int i = 0; i < 250 && !done.await(20, TimeUnit.MILLISECONDS) && !ended(TrafficRaceMidlet.midlet); i++) {
            }
        }
    }

    /** Waits up to seconds for the condition; returns whether it came true. */
    public static boolean waitFor(double seconds, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
        return true;
    }
}

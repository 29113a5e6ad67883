/*
 * Each test runs on a new emulator with an empty in-memory record store and no on/off server, so
 * Configuration starts with no keys. The other tests check the CommanFunctions helpers the screens
 * use.
 */
package code.menu;

import static code.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

/**
 * The settings store and the helpers the screens rest on.
 */
public class RulesTest {

    @Before
    public void startThePhone() throws Exception {
        launch(null);
    }

    @Test
    public void configurationRewritesAKeyInPlaceAndReadsAnUnknownKeyAsEmpty() throws Exception {
        // Set returns the value it replaced, which is empty for a new key.
        assertEquals("", Configuration.Set("CheckADD", "No"));
        Configuration.Set("Other", "1");
        Configuration.Set("CheckADD", "Yes");
        assertEquals("Yes", Configuration.Get("CheckADD"));
        assertEquals("1", Configuration.Get("Other"));
        assertEquals("", Configuration.Get("Missing"));
        RecordStore store = RecordStore.openRecordStore("loveSMS_11", false);
        // Rewriting CheckADD reuses its record, so two keys leave two records.
        assertEquals(2, store.getNumRecords());
        store.closeRecordStore();
    }

    @Test
    public void scaleResamplesEveryPixelAndKeepsTransparency() {
        int[] square = {0xffff0000, 0x00000000, 0xff00ff00, 0xff0000ff};
        Image source = Image.createRGBImage(square, 2, 2, true);
        Image big = CommanFunctions.scale(source, 4, 6);
        assertEquals(4, big.getWidth());
        assertEquals(6, big.getHeight());
        int[] pixels = new int[24];
        big.getRGB(pixels, 0, 4, 0, 0, 4, 6);
        // From 2x2 to 4x6, target (x, y) reads source (x*2/4, y*2/6). So (1,2) reads red at (0,0),
        // (2,2) reads the transparent (1,0), (0,3) reads green at (0,1), and index 23, which is
        // (3,5), reads blue at (1,1).
        assertEquals(0xffff0000, pixels[4 * 2 + 1]);
        assertEquals(0, pixels[4 * 2 + 2] >>> 24);
        assertEquals(0xff00ff00, pixels[4 * 3]);
        assertEquals(0xff0000ff, pixels[23]);
        int[] one = new int[1];
        // A 1x1 target takes source pixel (0,0).
        CommanFunctions.scale(source, 1, 1).getRGB(one, 0, 1, 0, 0, 1, 1);
        assertEquals(0xffff0000, one[0]);
    }

    @Test
    public void randamGivesBothEndsAndNothingOutside() {
        // randam(5, 5) draws nextInt(1), which is always 0.
        assertEquals(5, CommanFunctions.randam(5, 5));
        boolean[] seen = new boolean[3];
        for (int i = 0; i < 300; i++) {
            // In 300 draws, the chance of never seeing a given value is (2/3)^300.
            seen[CommanFunctions.randam(0, 2)] = true;
        }
        assertTrue(seen[0] && seen[1] && seen[2]);
    }
}

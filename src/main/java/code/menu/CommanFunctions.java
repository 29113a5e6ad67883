package code.menu;

import java.util.Random;

import javax.microedition.lcdui.Image;

/**
 * Helpers shared by the screens: percentages, random numbers and image resizing.
 */
public class CommanFunctions {

    private static Random random = new Random();

    private CommanFunctions() {
    }

    /**
     * Gives percent per cent of value, rounded down.
     */
    public static int getPercentage(int value, int percent) {
        return value * percent / 100;
    }

    /**
     * Gives a random int from min up to max, both included.
     */
    public static int randam(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /**
     * Gives a new width x height image resampled from the source's pixels (nearest pixel), keeping
     * their transparency.
     */
    public static Image scale(Image source, int width, int height) {
        int sourceW = source.getWidth();
        int sourceH = source.getHeight();
        int[] sourcePixels = new int[sourceW * sourceH];
        source.getRGB(sourcePixels, 0, sourceW, 0, 0, sourceW, sourceH);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int row = (y * sourceH / height) * sourceW;
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = sourcePixels[row + x * sourceW / width];
            }
        }
        return Image.createRGBImage(pixels, width, height, true);
    }
}

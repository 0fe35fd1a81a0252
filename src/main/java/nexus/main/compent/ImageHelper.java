/*
 * Joins two rendered images into one ARGB image, either side by side or stacked.
 */
package nexus.main.compent;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ImageHelper {

    /**
     * One image holding both: b right of a when horizontal, else b under a.
     */
    public static BufferedImage mergeImage(BufferedImage a, BufferedImage b, boolean horizontal) {
        // For example, stacking a 600x400 image over a 500x300 one gives 600 wide and 700 high;
        // the narrower image leaves a transparent strip on its right.
        int width = horizontal ? a.getWidth() + b.getWidth() : Math.max(a.getWidth(), b.getWidth());
        int height = horizontal ? Math.max(a.getHeight(), b.getHeight()) : a.getHeight() + b.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.drawImage(a, 0, 0, null);
        // b's origin sits just past a along the chosen axis.
        g.drawImage(b, horizontal ? a.getWidth() : 0, horizontal ? 0 : a.getHeight(), null);
        g.dispose();
        return image;
    }
}

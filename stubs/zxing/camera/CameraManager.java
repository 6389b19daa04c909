// Stand-in for the scanner module's camera: no device here, so a "frame" is read from the image file named by the
// system property kq.camera (PNG/JPEG) and handed over as the camera does: a luminance (Y) plane, one byte a pixel.
package zxing.camera;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public final class CameraManager {

    public static final String PROPERTY = "kq.camera";

    public byte[] data;
    public int width;
    public int height;

    /** The next preview frame, or null when there is no camera (no image set or unreadable). */
    public static CameraManager requestPreviewFrame() {
        String path = System.getProperty(PROPERTY);
        if (path == null || path.isEmpty()) {
            return null;
        }
        try {
            BufferedImage image = ImageIO.read(new File(path));
            if (image == null) {
                return null;
            }
            CameraManager frame = new CameraManager();
            frame.width = image.getWidth();
            frame.height = image.getHeight();
            frame.data = new byte[frame.width * frame.height];
            for (int y = 0; y < frame.height; y++) {
                for (int x = 0; x < frame.width; x++) {
                    int rgb = image.getRGB(x, y);
                    int lum = (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                    frame.data[y * frame.width + x] = (byte) lum;
                }
            }
            return frame;
        } catch (Exception e) {
            return null;
        }
    }
}

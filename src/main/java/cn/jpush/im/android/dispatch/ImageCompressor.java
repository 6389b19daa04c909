/*
 * Downsamples image files to a size given in density-independent pixels and writes bitmaps as PNG
 * files under the app's files directory, with separate subdirectories for originals and
 * thumbnails. saveScaledBitmap reads only the image bounds, gets a sample size from
 * calculateInSampleSize, decodes the reduced bitmap and passes it to the shared writer through
 * saveThumbmail. saveBitmap passes a caller's bitmap to the same writer. Screen density and
 * directory paths are fixed when the class loads, so the SDK application context must be ready by
 * then.
 */
package cn.jpush.im.android.dispatch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import cn.jpush.im.android.SdkContext;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageCompressor {
    private static final String TAG = decode("");

    private static final String SAMPLE_SIZE_LOG = decode("");

    /**
     * 原图子目录
     */
    private static final String originImg_dir = decode("");

    /**
     * 缩略图子目录
     */
    private static final String thumbnail_dir = decode("");

    /**
     * 应用 files 目录下保存图片的目录
     */
    private static final String cache_dir = SdkContext.AppContext.getFilesDir() + decode("");

    public static DisplayMetrics displayMetrics;// 屏幕大小

    /**
     * Serializes the decode-and-save path of saveScaledBitmap; the write methods also synchronize
     * on the class, so that path takes this lock first and the class monitor second.
     */
    private static final Object lock;

    static {
        // Read once at class load; its density converts dp to pixels in calculateInSampleSize.
        ImageCompressor.displayMetrics = SdkContext.AppContext.getApplicationContext().getResources().getDisplayMetrics();
        lock = new Object();
    }

    /**
     * 以循环密钥异或还原字符串
     */
    private static String decode(String encoded) {
        // Each character is XORed with a key picked by its index modulo 5, so the key sequence
        // repeats every five characters; the result is interned.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 70;
                    break;
                case 1:
                    key = 68;
                    break;
                case 2:
                    key = 18;
                    break;
                case 3:
                    key = 76;
                    break;
                default:
                    key = 44;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * @param desiredSize in dp
     */
    public static int calculateInSampleSize(BitmapFactory.Options paramOptions, int desiredSize) {
        // Converts dp to pixels, e.g. 100 dp at density 2 gives 200.
        desiredSize = (int) (desiredSize * ImageCompressor.displayMetrics.density);
        Logger.debug(TAG, SAMPLE_SIZE_LOG + desiredSize);

        int requestedArea = (int) Math.pow(desiredSize, 2.0D);
        //原图面积,单位是像素
        double original_pix_area = (double) paramOptions.outWidth * paramOptions.outHeight;

        int recancularsideSize = 0;
        // Area-based factor: for a 1600x1200 image and 200 px, sqrt(1920000 / 40000) is about
        // 6.93, which rounds up to 7.
        int areaSampleSize = requestedArea == -1 ? 1 : (int) Math.ceil(Math.sqrt(original_pix_area / requestedArea));

        if (desiredSize == -1) {
            recancularsideSize = 128;
        } else {
            // Side-based factor is the smaller floored per-side ratio, here min(8, 6) = 6.
            recancularsideSize = (int) Math.min(Math.floor((double) paramOptions.outWidth / desiredSize), Math.floor((double) paramOptions.outHeight / desiredSize));
        }

        // The side factor replaces the area factor only when it is at least as large; with 6
        // against 7, the value 7 is kept.
        if (recancularsideSize >= areaSampleSize) {
            if ((requestedArea == -1) && (desiredSize == -1)) {
                areaSampleSize = 1;
            } else if (desiredSize != -1) {
                areaSampleSize = recancularsideSize;
            }
        }

        int silencedsampleSize;
        // Factors up to 8 round up to a power of two, so 7 becomes 8; larger factors round up to a
        // multiple of 8, so 18 becomes 24.
        if (areaSampleSize <= 8) {
            silencedsampleSize = 1;
            while (silencedsampleSize < areaSampleSize) {
                silencedsampleSize <<= 1;
            }
        } else {
            silencedsampleSize = (areaSampleSize + 7) / 8 * 8;
        }

        return silencedsampleSize;
    }

    /**
     * 保存图片
     *
     * @param bitmp Bitmap 对象
     * @return 路径
     */
    public static synchronized String saveBitmap(Bitmap bitmp, String fileName) {
        return saveBitmapToFile(bitmp, originImg_dir, fileName);
    }

    private static synchronized String saveBitmapToFile(Bitmap bitmp, String fileType, String fileName) {
        if(bitmp == null) {
            return null;
        }
        String savePath = null;
        File imageFile = null;
        FileOutputStream fos = null;
        try {
            // The directory and file paths are joined by plain string concatenation, and any
            // missing directories are created first.
            File dir = new File(cache_dir + "" + fileType);
            if (!dir.exists()) dir.mkdirs();
            imageFile = new File(dir.getAbsoluteFile() + "" + fileName);
            // createNewFile leaves an existing file in place, and the stream below truncates it,
            // so an image with the same name is overwritten.
            imageFile.createNewFile();
            fos = new FileOutputStream(imageFile);
            bitmp.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();
            savePath = imageFile.getAbsolutePath();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return savePath;
    }

    public static String saveScaledBitmap(String path, BitmapFactory.Options options, int maxsize, String fileName) {
        synchronized (lock) {
            // The first pass decodes only the bounds into outWidth and outHeight for
            // calculateInSampleSize; the caller's options object is changed by this method.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = calculateInSampleSize(options, maxsize);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            String thumbnailPath=null;
            if(bitmap!=null){
                thumbnailPath = saveThumbmail(bitmap, fileName);
                // The bitmap is recycled after writing, so only the path leaves this method; the
                // result is null if decoding or saving fails.
                bitmap.recycle();
            }
            return thumbnailPath;
        }
    }

    private static synchronized String saveThumbmail(Bitmap bitmp, String fileName) {
        return saveBitmapToFile(bitmp, thumbnail_dir, fileName);
    }
}

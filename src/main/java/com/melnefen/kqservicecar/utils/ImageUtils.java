/*
 * Shrinks photos for upload and converts drawables to bitmaps. saveCompressedImage has
 * decodeSampledBitmap decode the file downsampled; that method passes the result to
 * compressBitmap, which cuts its JPEG size to about 1024 KB. saveCompressedImage then re-encodes
 * at quality 40 and writes the file under ImgTmp on external storage with a timestamp name,
 * returning that path.
 */
package com.melnefen.kqservicecar.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * 质量压缩 压缩到1024k
     *
     * @param image
     */
    private static Bitmap compressBitmap(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // 最大1024kb
        int maxSize = 1024;
        // Size is counted in whole kilobytes by integer division, so 1,049,599 bytes counts as
        // 1024 KB and stops the loop. The first pass re-encodes at 100 again, then quality drops
        // by 10 each pass. After quality 0 has been tried, options becomes -10 and the loop ends
        // even if the data is still too large.
        while (baos.toByteArray().length / 1024 > maxSize) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
            if (options < 0) {
                break;
            }
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap newImage = BitmapFactory.decodeStream(isBm, null, null);
        return newImage;
    }

    /**
     * 尺寸压缩
     *
     * @param path
     */
    private static Bitmap decodeSampledBitmap(String path) {
        float standardWidth = 720;
        float standardHeight = 1280;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        int inSampleSize = 1;
        // The longer side picks the limit: landscape or square images compare width with 720,
        // portrait images compare height with 1280, and the quotient is truncated. For example,
        // 4000x3000 gives 4000/720 = 5 and 3000x4000 gives 4000/1280 = 3. The decoder rounds these
        // down to a power of two, so 5 acts as 4 and 3 acts as 2.
        if (w >= h && w > standardWidth) {
            inSampleSize = (int) (options.outWidth / standardWidth);
        } else if (w < h && h > standardHeight) {
            inSampleSize = (int) (options.outHeight / standardHeight);
        } else {
            inSampleSize = 1;
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;
        return compressBitmap(BitmapFactory.decodeFile(path, options));
    }

    /**
     * 保存bitmap为临时文件
     * @param file
     * @throws IOException
     */
    public static String saveCompressedImage(String file) throws IOException {
        // 压缩分辨率 压缩大小 每一张图片都做质量压缩到40
        Bitmap bitmap = decodeSampledBitmap(file);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The bytes are always JPEG, even when the saved name keeps another extension from the
        // source path.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, outputStream);

        final String fileName = generateFileName(file);

        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ImgTmp";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File saveFile = new File(dir, fileName);
        saveFile.createNewFile();
        FileOutputStream fout = new FileOutputStream(saveFile);
        fout.write(outputStream.toByteArray());
        fout.flush();
        fout.close();
        outputStream.close();
        return path + "/" + fileName;
    }

    private static String generateFileName(String path) {
        return System.currentTimeMillis() + getFileExt(path);
    }

    private static String getFileExt(String fileName) {
        if (fileName == null || fileName.length() <= 0){
            return fileName;
        }else{
            // Returns the text from the last dot only when that dot comes after the last slash and
            // is not the final character. "/a/b.png" gives ".png", while "/a.d/file" and "b." give
            // "".
            int point = fileName.lastIndexOf('.');
            if(point > fileName.lastIndexOf('/') && point < (fileName.length() - 1)){
                return fileName.substring(point, fileName.length());
            }else
                return "";
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable){
        //取 drawable 的长宽
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        //取 drawable 的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        //建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        //建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        //设置他的画布范围
        drawable.setBounds(0,0,w,h);
        drawable.draw(canvas);

        return bitmap;
    }

}

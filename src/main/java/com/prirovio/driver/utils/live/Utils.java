/*
 * Processes photos after capture or selection. getimage decodes a file, halving the sample size
 * until the longer side is at most 1280 px; changeImageRATION turns a bitmap upright from its EXIF
 * orientation; saveBitmap writes a bitmap as a JPEG at quality 90. A failure to write the file or
 * read the EXIF data is logged and otherwise ignored.
 */
package com.prirovio.driver.utils.live;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照、选图后的图片处理
 */
public class Utils {

    private static final int MAX_SIDE = 1280;

    /**
     * 保存为 JPEG 文件
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.w("Utils", "cannot save " + path, e);
        }
    }

    /**
     * 按比例缩小读取，长边不超过 1280 像素
     */
    public static Bitmap getimage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions and allocates no pixels, so the sample size
        // can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubling keeps the sample a power of two: for 4000×3000, sample 2 gives 2000, still too
        // large, so 4 is used, giving about 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 按照片的 EXIF 方向转正
     */
    public static Bitmap changeImageRATION(Bitmap bitmap, String path) {
        int degree = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (IOException e) {
            Log.w("Utils", "cannot read " + path, e);
        }
        // With no rotation or unreadable EXIF data, the same bitmap object comes back; otherwise a
        // new, filtered, rotated copy is returned and the original is not recycled here.
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}

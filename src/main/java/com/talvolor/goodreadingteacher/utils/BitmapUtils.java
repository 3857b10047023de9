/*
 * Reads a JPEG's rotation from EXIF, decodes image files downsampled to a pixel budget, and writes
 * bitmaps to files. loadSampledBitmap decodes twice: first bounds only, then with the inSampleSize
 * that calculateSampleSize derives from computeSampleSize. saveBitmap prepares its target through
 * createFileIfNeeded, which in turn uses ensureDirectory, and releases its stream through
 * closeAll.
 */
package com.talvolor.goodreadingteacher.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap 工具类
 */
public class BitmapUtils {
    /**
     * 获取资源的旋转角度
     */
    public static int getExifRotation(String srcPath){
        ExifInterface exif;
        try {
            exif = new ExifInterface(srcPath);
            // Only the three rotate tags map to an angle; normal, missing, mirrored or any other
            // tag value gives 0, and an unreadable file also ends with 0 below.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            int angle = 0 ;
            switch (orientation){
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180: // 倒置
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
            return angle;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 采样大小
     * @param requestHeight 最大像素数
     */
    public static Bitmap loadSampledBitmap(String srcPath, int requestHeight) {
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass fills outWidth and outHeight without allocating pixels;
        // inJustDecodeBounds must be reset before the second decode, or that decode also returns
        // no bitmap.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, opts);
        // Passing -1 as the width turns off the side-length bound, so only the pixel budget
        // requestHeight decides the sample size.
        opts.inSampleSize = calculateSampleSize(opts,-1,requestHeight);
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(srcPath, opts);
    }

    // 计算sampleSize
    public static int calculateSampleSize(BitmapFactory.Options options, int requestWidth,int requestHeight){
        // The parameters are reused under other roles: requestWidth becomes a minimum side length
        // and requestHeight a maximum pixel count, with -1 meaning no limit for either.
        final int minSideLength = requestWidth;
        final int maxNumOfPixels = requestHeight;
        int initialSize = computeSampleSize(options, minSideLength, maxNumOfPixels);
        int roundedSize;
        // Sizes up to 8 round up to a power of two and larger ones round up to a multiple of 8: 3
        // becomes 4, 5 becomes 8, and 12 becomes (12+7)/8*8 = 16.
        if(initialSize <= 8){
            roundedSize = 1;
            while (roundedSize < initialSize){
                roundedSize <<= 1; // 乘以2
            }
        }else{
            roundedSize = (initialSize+7)/8*8;
        }

        return roundedSize;
    }

    private static int computeSampleSize(BitmapFactory.Options options, int minSideLength,int maxNumOfPixels) {
        int initialSize;
        int h = options.outHeight;
        int w = options.outWidth;

        // This is computed before the -1 check; when maxNumOfPixels is -1 the value is negative
        // but unused.
        double temp = (double)w * h / maxNumOfPixels;

        if(maxNumOfPixels == -1){
            initialSize = 1;
        }else{
            // For a 4000x3000 image with a budget of 1,000,000, temp is 12 and sqrt gives 3.46,
            // rounded up to 4; the decoded 1000x750 image has 750,000 pixels, inside the budget.
            initialSize = (int) Math.ceil(Math.sqrt(temp));
        }

        int lowerBound;
        if(minSideLength == -1){
            lowerBound = 128;
        }else{
            lowerBound = (int)Math.min(Math.floor((double)w/minSideLength),Math.floor((double)h/minSideLength));
        }

        // With only a pixel budget, lowerBound is 128 and neither branch returns, so initialSize
        // is used; with both limits -1 the result is 1; with a side bound, the larger of
        // lowerBound and initialSize wins.
        if(lowerBound >= initialSize){
            if(maxNumOfPixels == -1 && minSideLength == -1){
                return 1;
            }else if(minSideLength != -1){
                return lowerBound;
            }
        }

        return initialSize;
    }

    /**
     * 保存bitmap到本地
     */
    public static boolean saveBitmap(Bitmap bitmap, File toFile, Bitmap.CompressFormat format,boolean recycle) {
        boolean saveSuccess = false;
        if (!isBitmapValid(bitmap) && createFileIfNeeded(toFile)) {
            System.out.println(bitmap.getWidth()+", "+bitmap.getHeight());

            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(toFile));
                // Quality 100 is passed for every format; compress reports whether the bitmap was
                // written to the stream.
                saveSuccess = bitmap.compress(format, 100, bos);
                // Recycling happens only after compress and only when asked, so with recycle true
                // the caller must not draw or reuse the bitmap afterwards.
                if (recycle) {
                    if (!bitmap.isRecycled())
                        bitmap.recycle(); // 回收bitmap空间
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // If the FileOutputStream constructor throws, bos stays null and closeAll skips
                // it, so the finally block still completes.
                closeAll(bos);
            }
        }
        return saveSuccess;
    }

    // 为 null 或宽高为 0 时返回 true
    private static boolean isBitmapValid(Bitmap b) {
        return b == null || b.getWidth() == 0 || b.getHeight() == 0;
    }

    /**
     * Returns true for an existing regular file and false for null or an existing directory;
     * otherwise it creates the missing parent directories and then the file. A path with no parent
     * makes getParentFile return null, which fails ensureDirectory, so no file is created.
     */
    public static boolean createFileIfNeeded(File fileToCreate) {
        if (fileToCreate == null) return false;
        boolean createSuccess = false;
        if (fileToCreate.exists()) {
            if (fileToCreate.isFile()) {
                createSuccess = true; // file has already exist
            }
        } else {
            if (ensureDirectory(fileToCreate.getParentFile())) {
                try {
                    createSuccess = fileToCreate.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return createSuccess;
    }

    /**
     * Returns true if dir is already a directory or if mkdirs creates it together with any missing
     * parents; returns false for null or for an existing file that is not a directory.
     */
    public static boolean ensureDirectory(File dir) {
        boolean isSuccess = false;
        if (dir != null) {
            if (dir.exists()) {
                isSuccess = dir.isDirectory();
            } else {
                isSuccess = dir.mkdirs();
            }
        }
        return isSuccess;
    }

    /**
     * Closes each non-null argument in turn; an IOException is printed and the loop goes on, so
     * one failing close does not keep the rest open.
     */
    public static void closeAll(Closeable... cs) {
        if (cs != null) {
            for (Closeable c : cs) {
                if (c != null) {
                    try {
                        c.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}

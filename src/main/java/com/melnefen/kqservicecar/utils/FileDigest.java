/*
 * Measures a file, or a whole directory tree by recursion, in bytes and formats the total as a B,
 * KB, MB or GB string with two decimals. getFileSize picks the path. Any exception during the walk
 * is logged and leaves the total at 0, so the result is "0B", the same as for a missing path.
 */
package com.melnefen.kqservicecar.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;

/**
 * 文件大小
 */

public class FileDigest {
    public static String getFileSize(String filePath) {
        File file = new File(filePath);
        long fileS = 0;
        try {
            // A path that does not exist is not a directory, so it goes to getFileLength, which
            // logs and returns 0.
            if (file.isDirectory()) {
                fileS = getDirectorySize(file);
            } else {
                fileS = getFileLength(file);
            }
        } catch (Exception e) {

            e.printStackTrace();
            Log.e("获取文件大小", "获取失败!");
        }

        return formatSize(fileS);
    }

    // 取得文件大小
    // 单个文件的大小返回值是字节
    private static long getFileLength(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            // Opening a stream that is never read means an unreadable file throws here, which
            // aborts the whole total instead of counting that file as 0.
            fis = new FileInputStream(f);
            try {
                size = f.length();
            } finally {
                fis.close();
            }
        } else {
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 递归方法计算文件的大小（字节）
     *
     * @return 文件的大小，单位为字节Byte
     */
    private static long getDirectorySize(File dir) throws Exception {
        long size = 0;
        // listFiles returns null when the directory cannot be listed; files.length then throws
        // NullPointerException, which getFileSize catches, giving "0B".
        File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                size = size + getDirectorySize(files[i]);
            } else {
                size = size + getFileLength(files[i]);
            }
        }
        return size;
    }

    /**
     * 转换文件大小
     */
    private static String formatSize(long fileS) {
        // Each tier divides by its power of 1024. For example, 1536 bytes gives 1.5, formatted as
        // "1.50KB". DecimalFormat rounds half-even, so 1048575 bytes shows as "1024.00KB" rather
        // than moving to MB.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Zero is special-cased because the "#.00" pattern would format 0 as ".00".
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }
}

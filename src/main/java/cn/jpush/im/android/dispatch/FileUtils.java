/*
 * Builds storage paths under the app's internal files directory and reads or writes whole files as
 * byte arrays. The static block fills the strings table first and then derives filesDir, cacheRoot
 * and privateRoot from it, so every path method depends on that order. The four per-conversation
 * methods share one pattern: they return "" for an empty targetId or a null type, join segments
 * through joinPath, and log the result. writeFile and readFile report failure by returning null
 * instead of throwing.
 */
package cn.jpush.im.android.dispatch;

import android.os.Environment;
import android.text.TextUtils;

import cn.jpush.im.android.SdkContext;
import cn.jpush.im.android.api.enums.ConversationType;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {

    private static final String[] strings;
    public static final String filesDir;
    private static final String cacheRoot;
    private static final String privateRoot;
    public static String externalRoot;

    static {
        strings = new String[]{
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                decode("")
        };
        // This runs when the class is first used, so SdkContext.AppContext must already hold a
        // context by then. The strings array is filled above first because the path roots index
        // into it.
        filesDir = SdkContext.AppContext.getFilesDir().getAbsolutePath();
        cacheRoot = filesDir + File.separator + strings[1] + File.separator + decode("");
        privateRoot = filesDir + File.separator + strings[1] + File.separator + decode("");
        externalRoot = Environment.getExternalStorageDirectory() + "";
    }

    //按字符位置循环异或还原字符串
    private static String decode(String s) {
        // XOR with the same key cycle undoes itself, so decoding twice returns the input. For
        // example, the character at index 7 uses key 100, because 7 % 5 = 2.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int l;
            switch (i % 5){
                case 0 : l = 24; break;
                case 1 : l = 65; break;
                case 2 : l = 100; break;
                case 3 : l = 124; break;
                default: l = 57; break;
            }
            chars[i] = (char)(chars[i] ^ l);
        }
        return new String(chars).intern();
    }

    /**
     * The result is filesDir/strings[8]/appKey/<type><targetId>/strings[6]. The type's string form
     * is joined to targetId with no separator. Callers must check for "" before using the result
     * as a path.
     */
    public static String getFilePath(ConversationType conversationType, String targetId, String appKey){
        if(TextUtils.isEmpty(targetId) || conversationType == null){
            return "";
        }
        String path = joinPath(appKey, conversationType + targetId, strings[6]);
        Log2.debug(strings[3], strings[2] + path);
        return path;
    }

    public static String getThumbPath(ConversationType conversationType, String targetId, String appKey){
        if(TextUtils.isEmpty(targetId) || conversationType == null){
            return "";
        }
        String path = joinPath(appKey, conversationType + targetId, strings[1], strings[5]);
        Log2.debug(strings[3], strings[2] + path);
        return path;
    }

    public static String getMediaPath(ConversationType conversationType, String targetId, String appKey){
        if(TextUtils.isEmpty(targetId) || conversationType == null){
            return "";
        }
        String path = joinPath(appKey, conversationType + targetId, strings[1], strings[0]);
        Log2.debug(strings[3], strings[2] + path);
        return path;
    }

    public static String getCachePath(ConversationType conversationType, String targetId, String appKey){
        if(TextUtils.isEmpty(targetId) || conversationType == null){
            return "";
        }
        String path = joinPath(appKey, conversationType + targetId, strings[4]);
        Log2.debug(strings[3], strings[2] + path);
        return path;
    }

    /**
     * Empty or null segments are skipped with a warning. A null appKey therefore gives a path one
     * level shallower, not a doubled separator.
     */
    private static String joinPath(String... paths){
        String tmp = filesDir + File.separator + strings[8];
        for(String path : paths){
            if(!TextUtils.isEmpty(path)){
                tmp = tmp + File.separator + path;
            }else{
                Log2.warnDetailed(strings[3], strings[7]);
            }
        }
        return tmp;
    }

    /**
     * fileName is treated as a directory and created if missing. The bytes are written to the
     * child named id, replacing any existing content. The method returns null if any step throws,
     * including for null bytes, or if a failed mkdirs makes the stream fail to open.
     */
    public static File writeFile(byte[] bytes, String fileName, String id){
        File saveFile = null;
        BufferedOutputStream bos = null;
        FileOutputStream out = null;
        try {
            File dirFile = new File(fileName);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            saveFile = new File(fileName, id);
            out = new FileOutputStream(saveFile);
            bos = new BufferedOutputStream(out);
            bos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            saveFile = null;
        }finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    // If the buffered stream fails to close, its buffered bytes may never have
                    // reached disk, so the write is reported as failed.
                    saveFile = null;
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return saveFile;
    }

    /**
     * Loads the whole file into memory in 1024-byte chunks. Returns null for a missing file or a
     * read error.
     */
    public static byte[] readFile(String path){
        try {
            File file = new File(path);
            FileInputStream is = new FileInputStream(file);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            byte[] buff = new byte[1024];
            int n = 0;
            while ((n = is.read(buff)) != -1) {
                os.write(buff, 0, n);
            }
            is.close();
            os.close();
            return os.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getCacheRoot() {
        return cacheRoot;
    }

    public static String getPrivateRoot() {
        return privateRoot;
    }

    /**
     * Stored names pass through FileNameEncoder.encode, so lookups must pass the same raw name
     * that was used when the file was saved.
     */
    public static String getPrivateFilePath(String fileName) {
        return privateRoot + File.separator + FileNameEncoder.encode(fileName);
    }

    public static String getCacheFilePath(String fileName) {
        return cacheRoot + File.separator + FileNameEncoder.encode(fileName);
    }
}

/*
 * Helpers to check that external storage is mounted and to create a folder on it.
 */
package imageselect.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class SDCardUtils {


    public static boolean createFolder(String folderPath) throws IOException {
        // Returns false when storage is not mounted or mkdirs fails. An existing path returns true
        // without further checks.
        boolean status = false;
        if (isSDCardMounted()) {
            File file = new File(folderPath);
            if (!file.exists()) {
                status = file.mkdirs();
            } else {
                status = true;
            }
        }
        return status;
    }

    /**
     * 检查sdcard是否可用
     */
    public static boolean isSDCardMounted() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }
}

/*
 * Builds fixed folder paths for image selection and its image cache once, when the class loads,
 * from the external storage root directory.
 */
package imageselect.core;

import android.os.Environment;

public class SDCardStoragePath {

    /**
     * 默认跟目录
     */
    private static final String DEFAULT_ROOT = Environment
            .getExternalStorageDirectory().getAbsolutePath();

    public static final String DEFAULT_FOLDER_PATH = DEFAULT_ROOT + "/imageSelect";

    /**
     * 图片缓存跟文件夹
     */
    public static final String DEFAULT_IMAGE_CACHE_PATH = DEFAULT_FOLDER_PATH
            + "/ImgCache";
}

/*
 * Serializable record of one image folder: its name, path, thumbnail path, image count and list
 * positions. The fields are public and set directly.
 */
package imageselect.bean;

import java.io.Serializable;

/**
 * 文件夹实体类
 * 文件名 ------ fileName
 * 文件路径------path
 * 图片张数----- pisNum
 */
public class ImageFolderBean implements Serializable {

    private static final long serialVersionUID = 6645873496414509455L;

    public int _id;

    public String fileName;

    public String path;

    public String thumbnailsPath;

    public int pisNum=0;

    /**
     * 当前文件夹被选中的position
     */
    public int selectPosition ;

    public int position;
}

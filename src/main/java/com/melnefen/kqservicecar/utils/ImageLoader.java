package com.melnefen.kqservicecar.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载入口
 */
public class ImageLoader {

    /**
     * 显示图片
     */
    public static void loadImage(Context context, String url, int errorId, ImageView imageView) {
        com.bumptech.glide.c_2.b(context).a(url)
                .a(new com.bumptech.glide.f.g().a(errorId))
                .a(imageView);
    }

    public static void loadImageDefault(Context context, String url, ImageView imageView) {
        com.bumptech.glide.c_2.b(context).a(url)
                .a(imageView);
    }

}

/*
 * Thin wrappers that load an image URL into an ImageView through Glide, with the request tied to
 * the given context's lifecycle. loadImage shows the errorId drawable when loading fails;
 * loadImageDefault sets no error image.
 */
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
        com.bumptech.glide.Glide.with(context).load(url)
                .apply(new com.bumptech.glide.request.RequestOptions().error(errorId))
                .into(imageView);
    }

    public static void loadImageDefault(Context context, String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url)
                .into(imageView);
    }

}

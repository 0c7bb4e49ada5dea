/*
 * Both helpers bind the Glide request to the view's lifecycle. They show the same placeholder
 * while loading and when loading fails.
 */
package com.example.yinleme.zhuanzhuandashi.utils;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image (a URL, a path or a drawable id) into a view through Glide.
 */
public class ImageLoadUtils {
    /**
     * radiusDp is converted to pixels first; for example, 8 on a 3x screen gives 24 px corners.
     */
    public static void loadRoundedCornersImage(Object path, ImageView imageView, int placeholder, int radiusDp) {
        Glide.with(imageView).load(path)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtils.dp2px(radiusDp)))
                        .placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Crops the image to a circle that fits the view.
     */
    public static void loadCircleCropImage(Object path, ImageView imageView, int placeholder) {
        Glide.with(imageView).load(path)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}

/*
 * Wraps a Glide request that loads a URL into an ImageView, with a placeholder and a
 * rounded-corner transform.
 */
package com.quadeza.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.quadeza.shoppingguide.util.picload.glide.CornerOptions;

public class ImageLoader {

    /**
     * Loads a picture into the view, centre-cropped with rounded corners.
     */
    public static void loadCornerImage(Context context, String url, int placeholderRes, int radiusPx,
                                       CornerOptions.CornerType cornerType, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(placeholderRes)
                .transform(new CenterCrop(context), new CornerOptions(context, radiusPx, cornerType))
                .into(imageView);
    }
}

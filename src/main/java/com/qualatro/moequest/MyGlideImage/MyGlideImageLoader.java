/*
 * Gives the gallery picker library a loader that draws each image it lists into the given view
 * through Glide.
 */
package com.qualatro.moequest.MyGlideImage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yancy.gallerypick.inter.ImageLoader;

/**
 * Draws the image picker's thumbnails with Glide.
 */
public class MyGlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        // Center-crop fills the whole view and cuts off the image's overflow, so no empty bands
        // are left.
        Glide.with(context).load(path).centerCrop().into(imageView);
    }
}

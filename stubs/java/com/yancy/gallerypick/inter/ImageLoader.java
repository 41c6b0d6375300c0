package com.yancy.gallerypick.inter;

import android.content.Context;
import android.widget.ImageView;

/**
 * Replacement for the image picker library, which is not served here: draws one thumbnail.
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}

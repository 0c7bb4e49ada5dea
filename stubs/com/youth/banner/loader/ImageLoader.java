// Stand-in for the youth Banner library's ImageLoader (not served in this API): makes the page view and puts an image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** Shows path (a resource id, URL, file, ... whatever the app put in the list) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view a page is shown in; by default a plain ImageView. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}

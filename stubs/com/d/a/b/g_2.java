// Stand-in for the image loader that the app calls by its shrunk name; it hands on to
// Universal Image Loader.
package com.d.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class g_2 {
    private static final g_2 INSTANCE = new g_2();

    /** The loader. */
    public static g_2 a() {
        return INSTANCE;
    }

    /** Initialises the loader; later calls keep the first configuration. */
    public void a(h configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    /** Shows the image at uri in the view. */
    public void a(String uri, ImageView imageView, d_2 options) {
        ImageLoader.getInstance().displayImage(uri, imageView, options.options);
    }
}

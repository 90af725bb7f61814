// Stand-in for the image loader's display options builder; it hands on to Universal Image Loader.
package com.d.a.b;

import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class f_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    /** Image shown while loading. */
    public f_2 a(Drawable drawable) {
        builder.showImageOnLoading(drawable);
        return this;
    }

    /** Image shown for an empty uri. */
    public f_2 b(Drawable drawable) {
        builder.showImageForEmptyUri(drawable);
        return this;
    }

    /** Image shown when loading fails. */
    public f_2 c(Drawable drawable) {
        builder.showImageOnFail(drawable);
        return this;
    }

    /** Cache in memory. */
    public f_2 a(boolean cache) {
        builder.cacheInMemory(cache);
        return this;
    }

    /** Cache on disk. */
    public f_2 b(boolean cache) {
        builder.cacheOnDisk(cache);
        return this;
    }

    /** Builds the options. */
    public d_2 a() {
        return new d_2(builder.build());
    }
}

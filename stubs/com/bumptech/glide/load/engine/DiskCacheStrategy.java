// Stand-in for the image loader's disk-cache strategy (DiskCacheStrategy) and its constant ALL.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();

    private DiskCacheStrategy() { }
}

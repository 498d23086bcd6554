// Stand-in for the image loader's request options (RequestOptions): placeholder and error images, cache strategy.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    public int placeholder, error;
    public DiskCacheStrategy strategy;

    /** Placeholder resource, shown while loading. */
    public RequestOptions placeholder(int resource) { placeholder = resource; return this; }

    /** Error resource, shown when loading fails. */
    public RequestOptions error(int resource) { error = resource; return this; }

    /** Disk-cache strategy, kept: this loader keeps nothing on disk. */
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) { this.strategy = strategy; return this; }
}

// Stand-in for the image loader's request options (com.c.a.g.e_2): placeholder and error images, cache strategy.
package com.c.a.g;

import com.c.a.c.b.i;

public class e_2 {
    public int placeholder, error;
    public i strategy;

    /** Placeholder resource, shown while loading. */
    public e_2 a(int resource) { placeholder = resource; return this; }

    /** Error resource, shown when loading fails. */
    public e_2 b(int resource) { error = resource; return this; }

    /** Disk-cache strategy, kept: this loader keeps nothing on disk. */
    public e_2 b(i strategy) { this.strategy = strategy; return this; }
}

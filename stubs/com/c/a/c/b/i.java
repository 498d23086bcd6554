// Stand-in for the image loader's disk-cache strategy (com.c.a.c.b.i) and its constant a.
package com.c.a.c.b;

public final class i {
    public static final i a = new i();

    private i() { }
}

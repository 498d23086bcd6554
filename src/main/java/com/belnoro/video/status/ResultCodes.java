/*
 * Holds one shared, mutable status default, set to 99 at class load.
 */
package com.belnoro.video.status;

public class ResultCodes {

    public static int defaultStatusValue;

    static {
        defaultStatusValue = 99;
    }
}

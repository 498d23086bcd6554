// Stand-in for the StartApp SDK's Ad: what its listeners name as their source.
package com.startapp.android.publish.adsCommon;

public abstract class Ad {
}

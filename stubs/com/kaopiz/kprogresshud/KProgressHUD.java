// Stand-in for kaopiz's KProgressHUD: hands on to a framework ProgressDialog; corner radius and
// animation speed, which a ProgressDialog lacks, are kept.
package com.kaopiz.kprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

public class KProgressHUD {
    private final ProgressDialog dialog;
    private float cornerRadius;
    private int animationSpeed = 1;
    private boolean autoDismiss = true;

    private KProgressHUD(Context context) { dialog = new ProgressDialog(context); }

    public static KProgressHUD create(Context context) { return new KProgressHUD(context); }

    /** Show. */
    public KProgressHUD a() { dialog.show(); return this; }

    /** Label. */
    public KProgressHUD a(String label) { dialog.setMessage(label); return this; }

    /** Animation speed. */
    public KProgressHUD a(int scale) { animationSpeed = scale; return this; }

    /** Cancellable by back. */
    public KProgressHUD a(boolean cancellable) { dialog.setCancelable(cancellable); return this; }

    /** Dimming of the window behind, 0 to 1. */
    public KProgressHUD a(float dim) { dialog.getWindow().setDimAmount(dim); return this; }

    /** Maximum progress. */
    public KProgressHUD b(int max) { dialog.setMax(max); return this; }

    /** Corner radius. */
    public KProgressHUD b(float radius) { cornerRadius = radius; return this; }

    /** Dismiss once progress reaches the maximum. */
    public KProgressHUD b(boolean dismiss) { autoDismiss = dismiss; return this; }

    /** Progress. */
    public KProgressHUD c(int progress) {
        dialog.setProgress(progress);
        if (autoDismiss && progress >= dialog.getMax()) c();
        return this;
    }

    /** Dismiss. */
    public void c() { dialog.dismiss(); }
}

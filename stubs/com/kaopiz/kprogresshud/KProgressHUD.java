// Stand-in for kaopiz's KProgressHUD: hands on to a framework ProgressDialog; corner radius and
// animation speed, which a ProgressDialog lacks, are not shown.
package com.kaopiz.kprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

public class KProgressHUD {
    private final ProgressDialog dialog;

    private KProgressHUD(Context context) { dialog = new ProgressDialog(context); }

    public static KProgressHUD create(Context context) { return new KProgressHUD(context); }

    /** Show. */
    public KProgressHUD a() { dialog.show(); return this; }

    /** Label. */
    public KProgressHUD a(String label) { dialog.setMessage(label); return this; }

    /** Animation speed. */
    public KProgressHUD a(int scale) { return this; }

    /** Cancellable by back. */
    public KProgressHUD a(boolean cancellable) { dialog.setCancelable(cancellable); return this; }

    /** Dimming of the window behind, 0 to 1. */
    public KProgressHUD a(float dim) { dialog.getWindow().setDimAmount(dim); return this; }

    /** Maximum progress. */
    public KProgressHUD b(int max) { dialog.setMax(max); return this; }

    /** Corner radius. */
    public KProgressHUD b(float radius) { return this; }

    /** Dismiss once progress reaches the maximum: the app turns it off. */
    public KProgressHUD b(boolean dismiss) { return this; }

    /** Progress. */
    public KProgressHUD c(int progress) {
        dialog.setProgress(progress);
        return this;
    }

    /** Dismiss. */
    public void c() { dialog.dismiss(); }
}

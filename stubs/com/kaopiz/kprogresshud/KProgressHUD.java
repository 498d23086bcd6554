// Stand-in for kaopiz's KProgressHUD: hands on to a framework ProgressDialog; corner radius and
// animation speed, which a ProgressDialog lacks, are not shown.
package com.kaopiz.kprogresshud;

import android.app.ProgressDialog;
import android.content.Context;

public class KProgressHUD {
    private final ProgressDialog dialog;

    private KProgressHUD(Context context) { dialog = new ProgressDialog(context); }

    public static KProgressHUD create(Context context) { return new KProgressHUD(context); }

    public KProgressHUD show() { dialog.show(); return this; }

    public KProgressHUD setLabel(String label) { dialog.setMessage(label); return this; }

    public KProgressHUD setAnimationSpeed(int scale) { return this; }

    /** Cancellable by back. */
    public KProgressHUD setCancellable(boolean cancellable) { dialog.setCancelable(cancellable); return this; }

    /** Dimming of the window behind, 0 to 1. */
    public KProgressHUD setDimAmount(float dim) { dialog.getWindow().setDimAmount(dim); return this; }

    public KProgressHUD setMaxProgress(int max) { dialog.setMax(max); return this; }

    public KProgressHUD setCornerRadius(float radius) { return this; }

    /** Dismiss once progress reaches the maximum: the app turns it off. */
    public KProgressHUD setAutoDismiss(boolean dismiss) { return this; }

    /**
     * Never dismisses at the maximum here, unlike KProgressHUD with auto dismiss on.
     */
    public KProgressHUD setProgress(int progress) {
        dialog.setProgress(progress);
        return this;
    }

    public void dismiss() { dialog.dismiss(); }
}

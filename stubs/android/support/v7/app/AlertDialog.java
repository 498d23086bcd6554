// Stand-in for the support library's AlertDialog: its Builder hands on to the framework's AlertDialog.Builder.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;

public class AlertDialog {
    /**
     * show() returns the framework dialog, not the library's own AlertDialog.
     */
    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) { builder = new android.app.AlertDialog.Builder(context); }

        public Builder setTitle(CharSequence title) { builder.setTitle(title); return this; }

        public Builder setMessage(CharSequence message) { builder.setMessage(message); return this; }

        public Builder setPositiveButton(CharSequence text, OnClickListener l) { builder.setPositiveButton(text, l); return this; }

        public Builder setNegativeButton(CharSequence text, OnClickListener l) { builder.setNegativeButton(text, l); return this; }

        /** Creates and shows the dialog. */
        public android.app.AlertDialog show() { return builder.show(); }
    }
}

// Stand-in for the support library's AlertDialog: its Builder hands on to the framework's AlertDialog.Builder.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;

public class AlertDialog {
    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) { builder = new android.app.AlertDialog.Builder(context); }

        /** Title. */
        public Builder a(CharSequence title) { builder.setTitle(title); return this; }

        /** Message. */
        public Builder b(CharSequence message) { builder.setMessage(message); return this; }

        /** Positive button. */
        public Builder a(CharSequence text, OnClickListener l) { builder.setPositiveButton(text, l); return this; }

        /** Negative button. */
        public Builder b(CharSequence text, OnClickListener l) { builder.setNegativeButton(text, l); return this; }

        /** Creates and shows the dialog. */
        public android.app.AlertDialog c() { return builder.show(); }
    }
}

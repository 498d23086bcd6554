// Stand-in for sdsmdg's TastyToast: a framework Toast of the message (the type's icon is not drawn).
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {
    public static final int LENGTH_SHORT = 0, LENGTH_LONG = 1;
    /** The type of a success message. */
    public static final int SUCCESS = 1;

    public static Toast makeText(Context context, String message, int length, int type) {
        return Toast.makeText(context, message, length == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}

// Stand-in for sdsmdg's TastyToast: a framework Toast of the message (the type's icon is not drawn).
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {
    public static Toast makeText(Context context, String message, int length, int type) {
        return Toast.makeText(context, message, length == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}

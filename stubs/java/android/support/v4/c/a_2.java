package android.support.v4.c;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Name bridge: the shrunk build's short name for the served ContextCompat (support 28.0.0).
 */
public class a_2 {

    /** checkSelfPermission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}

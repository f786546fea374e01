package android.support.b.a;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * Name bridge: the shrunk build's short name for the served ActivityCompat (support 28.0.0).
 */
public class a {

    /** shouldShowRequestPermissionRationale. */
    public static boolean a(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** requestPermissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}

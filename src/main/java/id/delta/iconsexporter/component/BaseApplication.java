/*
 * On creation, stores the uppercase hex MD5 of the device's secure Android ID and this running
 * application in static fields.
 */
package id.delta.iconsexporter.component;

import android.app.Application;
import android.provider.Settings;

import id.delta.iconsexporter.util.Utils;

public class BaseApplication extends Application {
    private static BaseApplication instance;
    private static String androidId;

    @Override
    public void onCreate() {
        super.onCreate();
        androidId = Utils.md5(Settings.Secure.getString(getContentResolver(), "android_id")).toUpperCase();
        instance = this;
    }
}

/*
 * Puts a fixed device id in place before BaseApplication starts.
 */
package id.delta.iconsexporter;

import android.provider.Settings;

import id.delta.iconsexporter.component.BaseApplication;

/**
 * The device's part under Robolectric, which has no android_id: gives the device one before the
 * manifest's BaseApplication starts. robolectric.properties names this class.
 */
public class DeviceApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // StartupActivityTest expects BaseApplication's androidId to be the upper-case MD5 of this
        // exact string.
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        super.onCreate();
    }
}

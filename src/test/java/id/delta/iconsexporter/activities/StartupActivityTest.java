/*
 * Checks the splash screen, which shows the app name, opens MainActivity after about a second and
 * finishes when paused. Also checks the hashed device id that BaseApplication keeps.
 */
package id.delta.iconsexporter.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import id.delta.iconsexporter.R;
import id.delta.iconsexporter.component.BaseApplication;
import id.delta.iconsexporter.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    @Test
    public void splashOpensMainAfterOneSecondAndFinishesOnPause() throws Exception {
        long start = System.nanoTime();
        ActivityController<StartupActivity> controller = Robolectric.buildActivity(StartupActivity.class).setup();
        StartupActivity splash = controller.get();
        // The splash's only content is one TextView, the first child of android.R.id.content.
        TextView shown = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), shown.getText().toString());

        Intent next = null;
        // Polls real time every 20 ms for up to 5 s, without idling the looper, until the start
        // intent appears.
        while (next == null && System.nanoTime() - start < 5_000_000_000L) {
            Thread.sleep(20);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The intent must not appear before one second has passed since the build began.
        assertTrue(System.nanoTime() - start >= 1_000_000_000L);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Pausing alone, with no other call, makes the splash finish.
        controller.pause();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void applicationKeepsTheUpperCaseMd5OfTheDeviceId() throws Exception {
        // androidId is a private static field, read here by reflection. Utils.md5 gives lower-case
        // hex, and the field holds the hash in upper case.
        Field androidId = BaseApplication.class.getDeclaredField("androidId");
        androidId.setAccessible(true);
        // DeviceApplication gives the device the id 0123456789abcdef.
        assertEquals("4032AF8D61035123906E58E067140CC5", androidId.get(null));
        // Bytes under 0x10 keep their leading zero.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Utils.md5(""));
    }
}

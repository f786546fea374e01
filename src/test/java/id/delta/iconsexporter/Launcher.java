/*
 * Each pass builds the screen named by the last started intent and then polls for the next one.
 * The loop ends when a screen starts nothing within the wait, and that last screen is the one
 * reported.
 */
package id.delta.iconsexporter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start, run as the device's launcher would: opens the launcher activity that the
 * manifest names, opens each screen that it starts in turn (pausing the one below), and prints
 * the screen left showing, with its tab titles; a PNG of that screen goes to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent next = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<? extends Activity> screen = null;
        while (next != null) {
            if (screen != null) {
                // The previous screen is paused and stopped, as the system does when another opens
                // over it; a screen that finishes on pause, like the splash, relies on this.
                screen.pause().stop();
            }
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            next = null;
            // Waits up to 3000 ms in 50 ms steps, about 60 polls. It both sleeps in real time and
            // idles the main looper, so delayed work on either clock gets its chance to fire.
            for (int waited = 0; waited < 3000 && next == null; waited += 50) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen.get()).getNextStartedActivity();
            }
        }
        Activity showing = screen.get();
        System.out.println("Showing: " + showing.getClass().getSimpleName());
        TabLayout tabs = showing.findViewById(R.id.tabs);
        // A screen without R.id.tabs gives null here, and no tab lines are printed.
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + tabs.getTabAt(i).getText());
        }
        View root = showing.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out width and height after setup().
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target/ must already exist there.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen.png");
    }
}

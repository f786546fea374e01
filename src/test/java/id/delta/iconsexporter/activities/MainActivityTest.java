/*
 * Drives MainActivity under Robolectric with native graphics. open() builds and resumes the
 * activity, then drains the main looper. page() flips the pager without animation and finds the
 * tab's fragment by the tag android:switcher:<pager id>:<position>. Clearing the AppRate singleton
 * before each test keeps the launch-counted rating prompt independent of earlier tests.
 */
package id.delta.iconsexporter.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.e_2;
import hotchemi.android.rate.AppRate;
import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.ionicons_typeface_library.Ionicons;

import id.delta.iconsexporter.R;
import id.delta.iconsexporter.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Tab titles in pager order: index i holds the string of tab i.
     */
    private static final int[] TABS = {R.string.cmd, R.string.dev, R.string.entypo, R.string.fa, R.string.fi,
            R.string.gm, R.string.ionic, R.string.mdi, R.string.octi, R.string.type};

    /** Each test is a new start of the app's process, where the rating library starts afresh. */
    @Before
    public void newProcess() throws Exception {
        Field singleton = AppRate.class.getDeclaredField("singleton");
        // The private static field outlives a single test, so it is cleared by reflection.
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    private static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static GridView page(MainActivity activity, int tab) {
        // false switches tabs without smooth scrolling; idling then lets the fragment create its
        // view.
        activity.mPager.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        return (GridView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab).getView();
    }

    @Test
    public void showsTenFontTabsEachListingItsFontsIcons() {
        MainActivity activity = open();
        activity.getSupportActionBar().setTitle("bar");
        // A title set through the support action bar shows on mToolbar, so the toolbar serves as
        // that action bar.
        assertEquals("bar", activity.mToolbar.getTitle());

        assertEquals(10, activity.mTabs.getTabCount());
        for (int tab = 0; tab < 10; tab++) {
            String font = activity.getString(TABS[tab]);
            assertEquals(font, activity.mTabs.getTabAt(tab).getText());
            GridView grid = page(activity, tab);
            // The first cell's drawable must come from the tab's font, and the grid must hold
            // every icon that font has.
            IconicsDrawable first = (IconicsDrawable) ((ImageView) grid.getChildAt(0)).getDrawable();
            assertEquals(font, first.getIcon().getTypeface().getFontName());
            assertEquals(first.getIcon().getTypeface().getIcons().size(), grid.getCount());
        }

        MainActivity.IconPagerAdapter adapter = (MainActivity.IconPagerAdapter) activity.mPager.getAdapter();
        // Position 10 lies past the ten tabs, so the adapter gives a single-space title and no
        // fragment.
        assertEquals(" ", adapter.getPageTitle(10));
        assertNull(adapter.getItem(10));
    }

    @Test
    public void tappingAnIconOpensTheExportScreenForIt() {
        MainActivity activity = open();
        for (String key : new String[]{"faw_android", "ion_ios_information_outline"}) {
            // Tab 3 is the fa font and tab 6 is ionic, as TABS lists them.
            GridView grid = page(activity, key.startsWith("faw") ? 3 : 6);
            int position = 0;
            while (!key.equals(grid.getItemAtPosition(position))) {
                position++;
            }
            // A null view is enough, since the listener reads only the position.
            grid.performItemClick(null, position, position);

            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ExportActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(key, intent.getStringExtra("ikon"));
            ExportActivity export = Robolectric.buildActivity(ExportActivity.class, intent).setup().get();
            // The key's first three letters, faw or ion, name the font to look it up in, and the
            // export screen must show that same character.
            assertEquals(Iconics.findFont(export, key.substring(0, 3)).getIcon(key).getCharacter(),
                    export.mIcon.getIcon().getIcon().getCharacter());
            assertEquals(key, export.mNama.getText().toString());
        }
    }

    @Test
    public void aboutItemShowsTheWhiteGlyphAndTheAboutDialog() {
        MainActivity activity = open();
        MenuItem about = activity.mToolbar.getMenu().findItem(R.id.about);
        IconicsDrawable icon = (IconicsDrawable) about.getIcon();
        assertEquals(Ionicons.Icon.ion_ios_information_outline, icon.getIcon());
        assertEquals(Color.WHITE, icon.getColor());
        // The menu glyph is sized at 24dp, compared in whole pixels.
        assertEquals((int) Utils.dpToPx(24, activity), icon.getIntrinsicWidth());

        // Running the item's action opens the dialog with the about layout.
        activity.mToolbar.getMenu().performIdentifierAction(R.id.about, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.layout_root));
    }

    @Test
    public void rateDialogShowsOnTheThirdLaunchAndReportsItsButton() {
        open();
        open();
        // There is no prompt after two launches; the third launch shows it.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity logs the pressed button's id under its class name as the tag;
        // BUTTON_NEUTRAL is -3.
        assertEquals(Integer.toString(AlertDialog.BUTTON_NEUTRAL),
                ShadowLog.getLogsForTag(MainActivity.class.getName()).get(0).msg);
    }

    @Test
    public void bannerIsAddedAndFollowsTheActivity() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        e_2 banner = (e_2) activity.mAds.getChildAt(0);
        // After setup the banner has already moved past loaded to resumed.
        assertEquals(View.VISIBLE, activity.mAds.getVisibility());
        assertEquals(Utils.base64Decode(Utils.encodedAdId3), banner.getAdUnitId());
        assertEquals("resumed", banner.getState());
        // Pausing and destroying the activity reach the banner in turn.
        controller.pause();
        assertEquals("paused", banner.getState());
        controller.stop().destroy();
        assertEquals("destroyed", banner.getState());
    }
}

/*
 * Drives ExportActivity under Robolectric with native graphics. open() starts it for the
 * faw_android icon and drains the main looper. Each test then works the screen's fields and checks
 * the views, the saved preferences, the files under emulated external storage, the toasts and the
 * snackbar. Preferences persist between open() calls within a test, so savedColour must run before
 * the open() it is meant to affect.
 */
package id.delta.iconsexporter.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.google.android.gms.ads.e_2;

import id.delta.iconsexporter.R;
import id.delta.iconsexporter.component.ColorCircleDrawable;
import id.delta.iconsexporter.component.FolderPickerDialog;
import id.delta.iconsexporter.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportActivityTest {
    /**
     * The emulated external storage root; home is the export folder the activity creates there and
     * shows by default.
     */
    private final File storage = Environment.getExternalStorageDirectory();
    private final File home = new File(storage, "IconsExporter");

    private static ExportActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExportActivity.class).putExtra("ikon", "faw_android");
        ExportActivity activity = Robolectric.buildActivity(ExportActivity.class, intent).setup().get();
        // Runs work posted during creation before the test inspects the screen.
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void savedColour(int colour) {
        // warna is the key the activity reads its starting icon colour from and writes the chosen
        // colour to, as the tests below show.
        new Utils(RuntimeEnvironment.getApplication()).putInt("warna", colour);
    }

    @Test
    public void opensWithTheIconInTheSavedColourAndTheDefaults() {
        ExportActivity activity = open();
        // With no saved colour the icon starts white; the size defaults to 512 and the location to
        // home.
        assertEquals(0xFFFFFFFF, activity.mIcon.getIcon().getColor());
        assertEquals("faw_android", activity.mNama.getText().toString());
        assertEquals("512", activity.mSize.getText().toString());
        assertEquals(home.getPath(), activity.mLokasi.getText().toString());
        assertTrue(home.isDirectory());
        assertEquals(0xFFFFFFFF, ((ColorCircleDrawable) activity.mColor.getBackground()).getColor());
        // Here the banner's unit id is the decoded encodedAdId2, whereas MainActivity uses
        // encodedAdId3.
        assertEquals(Utils.base64Decode(Utils.encodedAdId2), ((e_2) activity.mAds.getChildAt(0)).getAdUnitId());

        // The saved colour persists within the test, so the next open() starts the icon in this
        // colour.
        savedColour(0xFF00C853);
        assertEquals(0xFF00C853, open().mIcon.getIcon().getColor());
    }

    private static void pickInChooser(ExportActivity activity) {
        activity.mColor.performClick();
        idle();
        // The chooser is the activity's only fragment, so index 0 finds it.
        ColorChooserDialog chooser = (ColorChooserDialog) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(R.string.title_change_color, chooser.getTitle());
        ((MaterialDialog) chooser.getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The positive click accepts the preselected colour, which is the saved one; the two tests
        // below bear this out, so saving a colour beforehand decides what gets picked.
        idle();
    }

    @Test
    public void pickingThePrimaryColourTurnsCanvasAndBarsToTheAccent() {
        ExportActivity activity = open();
        // mPrimary is read from a first opening and saved, and the screen is reopened so that the
        // chooser preselects exactly the primary colour.
        int primary = activity.mPrimary;
        savedColour(primary);
        activity = open();
        pickInChooser(activity);

        assertEquals(primary, ((ColorCircleDrawable) activity.mColor.getBackground()).getColor());
        assertEquals(primary, activity.mIcon.getIcon().getColor());
        // When the chosen colour equals the primary colour, the canvas and mView backgrounds both
        // switch to the accent.
        assertEquals(activity.mAccent, ((ColorDrawable) activity.mCanvas.getBackground()).getColor());
        assertEquals(activity.mAccent, ((ColorDrawable) activity.mView.getBackground()).getColor());
        // colorAccent #FF4081 at 80% brightness.
        assertEquals(0xFFCC3367, activity.getWindow().getStatusBarColor());
        // Each channel of #FF4081 is scaled by 0.8 and rounded: 0xFF becomes 0xCC, 0x40 becomes
        // 0x33 and 0x81 becomes 0x67.
        assertEquals(0xFFCC3367, activity.getWindow().getNavigationBarColor());
        assertEquals(primary, new Utils(activity).getInt("warna", -1));
    }

    @Test
    public void pickingAnotherColourKeepsCanvasAndBarsOnThePrimary() {
        ExportActivity activity = open();
        pickInChooser(activity);
        // Any other colour leaves the canvas on the primary; with nothing saved, the white
        // preselected colour is the one picked.
        assertEquals(activity.mPrimary, ((ColorDrawable) activity.mCanvas.getBackground()).getColor());
        // colorPrimary #3F51B5 at 80% brightness.
        assertEquals(0xFF324191, activity.getWindow().getStatusBarColor());
        assertEquals(0xFFFFFFFF, new Utils(activity).getInt("warna", 0));
    }

    /**
     * Searches depth-first from any view for the first TextView whose text equals the given string
     * exactly, and gives null when none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Gives the picker's folder names in the order its list adapter holds them.
     */
    private static List<String> folders(AlertDialog picker) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = picker.getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add((String) adapter.getItem(i));
        }
        return names;
    }

    /**
     * Taps the New folder button, types the name into the EditText that sits first in the prompt's
     * custom frame, and confirms.
     */
    private static void newFolder(AlertDialog picker, String name) {
        find(picker.getWindow().getDecorView(), "New folder").performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) ask.findViewById(android.R.id.custom)).getChildAt(0)).setText(name);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void folderPickerBrowsesMakesFoldersAndGivesThePath() throws Exception {
        ExportActivity activity = open();
        // Makes four folders in home: one hidden, and three that differ only in case or letter.
        for (String name : new String[]{"b", ".hidden", "A", "a"}) {
            new File(home, name).mkdir();
        }
        // The picker's title shows canonical paths, so the expected paths are canonical too.
        String root = storage.getCanonicalPath();
        String start = home.getCanonicalPath();

        activity.mFolder.performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        View title = picker.getWindow().getDecorView();
        // The list is in plain String order, by character code: '.' (46) comes before 'A' (65),
        // 'A' before 'a' (97), and 'a' before 'b' (98). This first opening also lists the hidden
        // folder.
        assertEquals(Arrays.asList(".hidden", "A", "a", "b"), folders(picker));

        // Item 2 is the empty folder a, so the list empties and the title moves to its path.
        shadowOf(picker).clickOnItem(2);
        assertTrue(folders(picker).isEmpty());
        assertNotNull(find(title, start + "/a"));
        ((View) find(title, "...").getParent()).performClick();
        // The row holding ... leads back up one level, to home.
        assertNotNull(find(title, start));

        // The back key also goes up one level, here from home to the storage root.
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(find(title, root));
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((View) find(title, "...").getParent()).performClick();
        // At the storage root, neither back nor ... climbs any further or closes the dialog.
        assertTrue(picker.isShowing());
        assertNotNull(find(title, root));

        // A folder that already exists cannot be made, so a toast reports the failure.
        newFolder(picker, "IconsExporter");
        assertEquals("Failed to create 'IconsExporter' folder", ShadowToast.getTextOfLatestToast());
        // A new folder is made inside the current one, and the picker moves into it.
        newFolder(picker, "made");
        assertTrue(new File(storage, "made").isDirectory());
        assertNotNull(find(title, root + "/made"));

        // OK hands the current path back into mLokasi.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(root + "/made", activity.mLokasi.getText().toString());

        // The next opening starts at the chosen folder and, as every other one, leaves hidden folders out.
        new File(storage, "made/.cache").mkdir();
        new File(storage, "made/icons").mkdir();
        activity.mFolder.performClick();
        idle();
        assertEquals(Arrays.asList("icons"), folders(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void folderPickerOutsideStorageStopsAtTheTopFolder() throws Exception {
        ExportActivity activity = open();
        // Uses a temporary folder outside external storage and shows the picker there directly,
        // with no listener.
        String path = Files.createTempDirectory("outside").toFile().getCanonicalPath();
        new FolderPickerDialog(activity, null).show(path);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        View title = picker.getWindow().getDecorView();
        View up = (View) find(title, "...").getParent();
        // Climbs one level per tap on ... and checks the title at each path, until File.getParent
        // gives null above /.
        for (; path != null; path = new File(path).getParent()) {
            assertNotNull(find(title, path));
            up.performClick();
        }
        // One more tap and a back key at / both leave the title on /.
        up.performClick();
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(find(title, "/"));
    }

    /**
     * Decodes a written PNG and checks that it is square at the given size.
     */
    private static Bitmap png(int size, File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(size, png.getWidth());
        assertEquals(size, png.getHeight());
        return png;
    }

    @Test
    public void saveWritesTheIconAndEachTickedDensity() throws Exception {
        ExportActivity activity = open();
        File out = new File(storage, "out");
        out.mkdirs();
        // The existing ic.png holds text, so it must be replaced, or png() below could not decode
        // it.
        try (FileOutputStream old = new FileOutputStream(new File(out, "ic.png"))) {
            old.write("older export".getBytes());
        }
        activity.mNama.setText("ic");
        // The main PNG takes this size, while the density copies have fixed sizes: 32 px for mdpi
        // and 128 px for xxxhdpi.
        activity.mSize.setText("100");
        activity.mLokasi.setText(out.getPath());
        activity.mdpi.setChecked(true);
        activity.xxxhdpi.setChecked(true);
        activity.mSave.performClick();
        idle();

        Bitmap icon = png(100, new File(out, "ic.png"));
        png(32, new File(out, "res/drawable-mdpi/ic.png"));
        png(128, new File(out, "res/drawable-xxxhdpi/ic.png"));
        // Unticked densities get no folder at all.
        assertFalse(new File(out, "res/drawable-hdpi").exists());
        int drawn = 0;
        // Counts non-transparent pixels along the middle row, so a blank bitmap of the right size
        // would fail.
        for (int x = 0; x < 100; x++) {
            drawn += Color.alpha(icon.getPixel(x, 50)) > 0 ? 1 : 0;
        }
        assertTrue(drawn > 0);
        TextView snackbar = activity.findViewById(R.id.snackbar_text);
        // The message joins sdcard and the path with no separator between them.
        assertEquals("Icon Exported to sdcard" + out.getPath(), snackbar.getText().toString());
    }

    @Test
    public void saveReportsAFailedWriteAndRefusesABadSize() throws Exception {
        ExportActivity activity = open();
        // A plain file given as the folder makes the write fail.
        File notAFolder = new File(storage, "file");
        assertTrue(notAFolder.createNewFile());
        activity.mNama.setText("ic");
        activity.mLokasi.setText(notAFolder.getPath());
        activity.mSave.performClick();
        idle();
        TextView snackbar = activity.findViewById(R.id.snackbar_text);
        assertEquals("Failed to export icon to " + notAFolder.getPath(), snackbar.getText().toString());

        activity.mLokasi.setText(home.getPath());
        // An empty size and a size of zero are both refused with an error on the size field.
        for (String size : new String[]{"", "0"}) {
            activity.mSize.setText(size);
            activity.mSave.performClick();
            idle();
            assertNotNull(activity.mSize.getError());
        }
        // Neither refused size wrote a file into home.
        assertFalse(new File(home, "ic.png").exists());
    }

    @Test
    public void asksForStorageAndToastsTheAnswer() {
        ExportActivity activity = open();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The activity asks for WRITE_EXTERNAL_STORAGE alone, with request code 23.
        assertEquals(23, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        activity.onRequestPermissionsResult(23, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission granted now you can read the storage", ShadowToast.getTextOfLatestToast());
        // An empty result array is taken as a denial.
        activity.onRequestPermissionsResult(23, request.requestedPermissions, new int[0]);
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());

        // Reading alone is not enough to write the PNGs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertNotNull(shadowOf(open()).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once write is granted, opening the screen asks for nothing.
        assertNull(shadowOf(open()).getLastRequestedPermission());
    }
}

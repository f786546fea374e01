/*
 * Lets the user recolour an icon font glyph named in the starting intent, then writes the
 * on-screen preview to PNG files. It writes one file at a typed size and, for each checked density
 * box, one more at a fixed size in a res/drawable-* subfolder. onCreate must run first: it binds
 * the views, reads the stored colour and creates the default export folder, and the click handlers
 * read what it fills in. The chosen colour is kept both in the color field and in preferences
 * under "warna", and onColorSelection updates both together with the preview. Export reads the
 * preview's drawing cache, so the files hold exactly what the preview shows, scaled.
 */
package id.delta.iconsexporter.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.i;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;

import id.delta.iconsexporter.R;
import id.delta.iconsexporter.component.ColorCircleDrawable;
import id.delta.iconsexporter.component.FolderPickerDialog;
import id.delta.iconsexporter.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Export screen: previews the chosen icon, lets the user pick its colour, size, name and folder,
 * and writes it out as PNG files. Colour picks come back through onColorSelection(dialog,
 * selectedColor).
 */
public class ExportActivity extends AppCompatActivity implements ColorChooserDialog.ColorCallback {

    @BindView(R.id.mIcon)
    IconicsImageView mIcon;
    @BindView(R.id.mColor)
    View mColor;
    @BindView(R.id.mNama)
    EditText mNama;
    @BindView(R.id.mSize)
    EditText mSize;
    @BindView(R.id.mLokasi)
    EditText mLokasi;
    @BindView(R.id.mFolder)
    ImageView mFolder;
    @BindView(R.id.mCanvas)
    LinearLayout mCanvas;
    @BindView(R.id.mView)
    View mView;
    @BindView(R.id.mSave)
    FloatingActionButton mSave;
    @BindView(R.id.checkbox_ldpi)
    CheckBox ldpi;
    @BindView(R.id.checkbox_mdpi)
    CheckBox mdpi;
    @BindView(R.id.checkbox_hdpi)
    CheckBox hdpi;
    @BindView(R.id.checkbox_xhdpi)
    CheckBox xhdpi;
    @BindView(R.id.checkbox_xxhdpi)
    CheckBox xxhdpi;
    @BindView(R.id.checkbox_xxxhdpi)
    CheckBox xxxhdpi;
    @BindView(R.id.mCoordinat)
    CoordinatorLayout mCoordinat;
    @BindView(R.id.mAds)
    LinearLayout mAds;
    @BindColor(R.color.colorAccent)
    int mAccent;
    @BindColor(R.color.colorPrimary)
    int mPrimary;

    /**
     * Passed to the folder picker as its show-hidden setting and flipped after every opening, so
     * the first picker shows hidden folders, the second hides them, the third shows them again,
     * and so on.
     */
    boolean folderPickerFlag = true;
    /**
     * Request code sent with the storage request; onRequestPermissionsResult reacts only to
     * results carrying this same value.
     */
    private int permissionRequestCode = 23;

    /**
     * Folder the picker opens at. It starts as the IconsExporter folder and then follows each
     * folder picked; the export itself reads the location field, which the user can also type
     * into.
     */
    String folderPath;
    String location;
    String fileName;
    String iconName;
    int size;
    /**
     * Current icon colour as an ARGB int; it is preselected in the chooser and kept in step with
     * the stored preference.
     */
    int color;
    /**
     * Both are overwritten on every saveIcon call: the preview's cached rendering and its square
     * copy at the requested size.
     */
    Bitmap iconBitmap, scaledBitmap;
    Utils prefs;
    e_2 adView;

    @OnClick(R.id.mFolder)
    public void mFolder() {
        // The picker reports the chosen folder through this callback, and both the start folder
        // for the next opening and the location field take it.
        FolderPickerDialog folderDialog= new FolderPickerDialog(this, new FolderPickerDialog.OnFolderSelectedListener() {
            @Override
            public void onFolderSelected(String path) {
                folderPath = path;
                mLokasi.setText(path);
            }
        });
        folderDialog.setShowHidden(folderPickerFlag);
        // Opens at the last chosen folder, or at the default folder set in onCreate if none has
        // been picked yet.
        folderDialog.show(folderPath);
        folderPickerFlag = !folderPickerFlag;
    }

    @OnClick(R.id.mSave)
    public void mSave(){
        // The size field must hold a decimal integer of at least 1. Anything else marks the field
        // and nothing is written.
        try {
            size = Integer.parseInt(mSize.getText().toString());
        } catch (NumberFormatException e) {
            size = 0;
        }
        if (size < 1) {
            mSize.setError("Enter a size of at least 1");
            return;
        }
        iconName = mNama.getText().toString();
        location = mLokasi.getText().toString();
        // The main export always runs at the typed size directly in the chosen folder; the boxes
        // below only add copies. Example: size 512, location /sdcard/IconsExporter, name foo and
        // only hdpi checked write a 512x512 foo.png there and a 48x48 foo.png in
        // /sdcard/IconsExporter/res/drawable-hdpi.
        saveIcon(size, location, iconName);

        // Each density uses a fixed pixel size, from 24 for ldpi up to 128 for xxxhdpi, whatever
        // size was typed.
        if (ldpi.isChecked()){
            saveIcon(24, location+"/res/drawable-ldpi", iconName);
        }
        if (mdpi.isChecked()){
            saveIcon(32, location+"/res/drawable-mdpi", iconName);
        }
        if (hdpi.isChecked()){
            saveIcon(48,location+"/res/drawable-hdpi", iconName);
        }
        if (xhdpi.isChecked()){
            saveIcon(64, location+"/res/drawable-xhdpi", iconName);
        }
        if (xxhdpi.isChecked()){
            saveIcon(96, location+"/res/drawable-xxhdpi", iconName);
        }
        if (xxxhdpi.isChecked()){
            saveIcon(128, location+"/res/drawable-xxxhdpi", iconName);
        }

    }

    /*
    Method to save icons to files
    */
    private void saveIcon(int size, String path, String name) {
        // The cache is turned on and rebuilt so the bitmap reflects the preview's current colour,
        // and the zero background colour keeps the area around the glyph transparent in the PNG.
        mIcon.setDrawingCacheEnabled(true);
        mIcon.setDrawingCacheBackgroundColor(0x00000000);
        mIcon.buildDrawingCache();
        mIcon.invalidate();
        iconBitmap = mIcon.getDrawingCache();
        // Scaled to a size x size square with filtering off, so pixels are picked rather than
        // blended; a preview that is not square would be stretched.
        scaledBitmap = Bitmap.createScaledBitmap(iconBitmap, size, size, false);
        File mFile;
        boolean saved = false;

        try{
            File mDir = new File(path);
            // The mkdirs result is not checked; a folder that cannot be made shows up as a failed
            // write below.
            mDir.mkdirs();
            // The leading slash does no harm, because File(dir, child) joins the two into
            // dir/name.png.
            fileName = "/" + name +".png";
            mFile = new File(mDir, fileName);
            // A file with the same name is removed first, so a repeated export replaces it.
            if (mFile.exists()) {
                mFile.delete();
            }

            // Write errors are printed. Any error, or a failed compress, makes the snackbar below
            // report the failure.
            try{
                FileOutputStream out = new FileOutputStream(mFile);
                try {
                    // Quality 100 is passed, but PNG is lossless and ignores the quality setting.
                    if (!scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        throw new IOException("PNG compression failed");
                    }
                    out.flush();
                } finally {
                    // close runs in finally, so the stream is released even when compress or flush
                    // throws.
                    out.close();
                }
                // Reached only when compress succeeded and the stream was flushed and closed
                // without error.
                saved = true;
            } catch(Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){

        }

        // On success the message shows the base location, not the density subfolder, so every
        // successful call reports the same path.
        Snackbar.make(mCoordinat, saved ? "Icon Exported to sdcard"+location : "Failed to export icon to "+path, Snackbar.LENGTH_LONG).show();


    }
    /*
    Method to darken a color by lowering its brightness to 80%
    */
    private int darkenColor(int color) {
        // Only the value component changes. Example: white 0xFFFFFFFF has value 1.0, which becomes
        // 0.8 and gives 0xFFCCCCCC, since 0.8 x 255 = 204; the result is always fully opaque
        // because HSVToColor sets alpha to 255.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export);
        // Must come before any view field is used; without it every field bound by annotation
        // stays null.
        ButterKnife.bind(this);
        prefs = new Utils(this);

        i.a(this, Utils.encodedAdId1);

        // With nothing stored, the default -1 is 0xFFFFFFFF, opaque white.
        color = prefs.getInt("warna", -1);
        // Only starts the request; the code below runs at once, without waiting for the user's
        // answer.
        ensureStoragePermission();

        // Creates the default export folder in external storage; the same path becomes the
        // picker's start folder and the initial location.
        new File(Environment.getExternalStorageDirectory().toString()+ "/IconsExporter").mkdirs();
        folderPath = Environment.getExternalStorageDirectory().toString() + "/IconsExporter";
        Intent intent = getIntent();
        // The "ikon" extra names the glyph to render and also fills the name field, so by default
        // the PNG is named after the icon.
        IconicsDrawable icon = new IconicsDrawable(this, intent.getStringExtra("ikon"));
        mIcon.setImageDrawable(icon);
        mIcon.setColor(color);
        mNama.setText(intent.getStringExtra("ikon"));
        // Default export size, in pixels.
        mSize.setText("512");
        mLokasi.setText(folderPath);
        // The swatch shows the current colour and opens the chooser when tapped.
        mColor.setBackgroundDrawable(new ColorCircleDrawable(color));
        mColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title string id set here is the id that onColorSelection switches on
                // to recognise this chooser. The current colour is preselected.
                new ColorChooserDialog.Builder(ExportActivity.this, R.string.title_change_color)
                        .titleSub(R.string.title_change_color)
                        .preselect(color)
                        .show();
            }
        });

        // Ads
        adView = new e_2(this);

        adView.setAdSize(d_2.g);
        adView.setAdUnitId(Utils.base64Decode(Utils.encodedAdId2));
        c_2 adRequest = new c_2.a()
                .b("B3EEABB8EE11C2BE770B684D95219ECB")
                .a();
        adView.a(adRequest);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mAds.addView(adView, params);
        mAds.setVisibility(View.VISIBLE);
    }

    @Override
    public void onColorSelection(ColorChooserDialog dialog, int selectedColor) {
        // Dispatches on the title resource id the chooser was built with; a chooser with any other
        // title falls through and changes nothing.
        switch (dialog.getTitle()) {
            case R.string.title_change_color:
                mColor.setBackgroundDrawable(
                        new ColorCircleDrawable(selectedColor));
                mIcon.setColor(selectedColor);
                // When the icon takes the primary colour, the background behind the preview
                // switches to the accent so the glyph is not drawn on its own colour; every other
                // colour gets the primary background.
                if (selectedColor == mPrimary){
                    mCanvas.setBackgroundColor(mAccent);
                    mView.setBackgroundColor(mAccent);
                    // The window bar colour setters exist only from Lollipop on, so older versions
                    // keep their bars; the bars get an 80% darker shade of the new background.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        getWindow().setStatusBarColor(darkenColor(mAccent));
                        getWindow().setNavigationBarColor(darkenColor(mAccent));
                    }
                }else{
                    mCanvas.setBackgroundColor(mPrimary);
                    mView.setBackgroundColor(mPrimary);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        getWindow().setStatusBarColor(darkenColor(mPrimary));
                        getWindow().setNavigationBarColor(darkenColor(mPrimary));
                    }
                }
                // Saved so the next opening of this screen, and of the chooser, starts with this colour.
                prefs.putInt("warna", selectedColor);
                color = selectedColor;
                break;
        }
    }

    @Override
    public void onColorChooserDismissed(ColorChooserDialog dialog) {
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.c();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.a();
        }
    }

    /**
     * Called only from onCreate; it asks only when the permission is missing and otherwise does
     * nothing.
     */
    private void ensureStoragePermission() {
        if (!hasStoragePermission()) {
            requestStoragePermission();
        }
    }

    /**
     * Write access, which the export needs, is checked and requested.
     */
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        }

        // The answer arrives later in onRequestPermissionsResult, tagged with
        // permissionRequestCode.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        if (requestCode == permissionRequestCode) {
            // An empty result array, which an interrupted request can give, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

}

/*
 * Wires an ExportActivity to its layout. The constructor looks up each annotated view by id,
 * checks its type and stores it in the activity's fields, attaches debounced click handlers that
 * call mFolder and mSave, and resolves the two theme colours. The binding keeps the target and the
 * two clickable views so that unbind can reach them. unbind is meant to run once, after the
 * constructor, since it clears target at the end.
 */
package id.delta.iconsexporter.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsImageView;

import id.delta.iconsexporter.R;

public class ExportActivity_ViewBinding<T extends ExportActivity> implements Unbinder {

    /**
     * Held until unbind, which needs it to null out the activity's fields.
     */
    protected T target;
    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View folderView;
    private View saveView;

    public ExportActivity_ViewBinding(final T target, View view) {
        this.target = target;

        // The required lookups throw when the id is not in the layout or the view has another
        // class, and the quoted text names the field in that error.
        target.mIcon = Utils.findRequiredViewAsType(view, R.id.mIcon, "field 'mIcon'", IconicsImageView.class);
        target.mColor = Utils.findRequiredView(view, R.id.mColor, "field 'mColor'");
        target.mNama = Utils.findRequiredViewAsType(view, R.id.mNama, "field 'mNama'", EditText.class);
        target.mSize = Utils.findRequiredViewAsType(view, R.id.mSize, "field 'mSize'", EditText.class);
        target.mLokasi = Utils.findRequiredViewAsType(view, R.id.mLokasi, "field 'mLokasi'", EditText.class);
        // mFolder is both a field and a click target, so the view is found once, then cast for the
        // field and kept uncast for the listener.
        View folder = Utils.findRequiredView(view, R.id.mFolder, "field 'mFolder' and method 'mFolder'");
        target.mFolder = Utils.castView(folder, R.id.mFolder, "field 'mFolder'", ImageView.class);
        folderView = folder;
        // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap does not open two pickers.
        folderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mFolder();
            }
        });

        target.mCanvas = Utils.findRequiredViewAsType(view, R.id.mCanvas, "field 'mCanvas'", LinearLayout.class);
        target.mView = Utils.findRequiredView(view, R.id.mView, "field 'mView'");
        View save = Utils.findRequiredView(view, R.id.mSave, "field 'mSave' and method 'mSave'");
        target.mSave = Utils.castView(save, R.id.mSave, "field 'mSave'", FloatingActionButton.class);
        saveView = save;
        // The same debouncing keeps one tap from starting the export twice.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mSave();
            }
        });

        target.mCoordinat = Utils.findRequiredViewAsType(view, R.id.mCoordinat, "field 'mCoordinat'", CoordinatorLayout.class);

        target.mAds = Utils.findRequiredViewAsType(view, R.id.mAds, "field 'mAds'", LinearLayout.class);

        target.ldpi = Utils.findRequiredViewAsType(view, R.id.checkbox_ldpi, "field 'ldpi'", CheckBox.class);
        target.mdpi = Utils.findRequiredViewAsType(view, R.id.checkbox_mdpi, "field 'mdpi'", CheckBox.class);
        target.hdpi = Utils.findRequiredViewAsType(view, R.id.checkbox_hdpi, "field 'hdpi'", CheckBox.class);
        target.xhdpi = Utils.findRequiredViewAsType(view, R.id.checkbox_xhdpi, "field 'xhdpi'", CheckBox.class);
        target.xxhdpi = Utils.findRequiredViewAsType(view, R.id.checkbox_xxhdpi, "field 'xxhdpi'", CheckBox.class);
        target.xxxhdpi = Utils.findRequiredViewAsType(view, R.id.checkbox_xxxhdpi, "field 'xxxhdpi'", CheckBox.class);

        // Resolved against the theme of the view's context, so themed colour resources give the
        // values the activity sees.
        Context context = view.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        target.mAccent = Utils.getColor(res, theme, R.color.colorAccent);
        target.mPrimary = Utils.getColor(res, theme, R.color.colorPrimary);
    }

    /** Clears the bound views and the two click handlers. The colours stay. */
    @Override
    public void unbind() {
        // Local copy, because this.target is cleared at the end.
        T target = this.target;

        target.mIcon = null;
        target.mColor = null;
        target.mNama = null;
        target.mSize = null;
        target.mLokasi = null;
        target.mFolder = null;
        target.mCanvas = null;
        target.mView = null;
        target.mSave = null;
        target.mCoordinat = null;
        target.mAds = null;
        target.ldpi = null;
        target.mdpi = null;
        target.hdpi = null;
        target.xhdpi = null;
        target.xxhdpi = null;
        target.xxxhdpi = null;

        // Listeners are detached before the references are dropped, so the views no longer hold
        // this binding's anonymous handlers and, through them, the activity.
        folderView.setOnClickListener(null);
        folderView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        this.target = null;
    }
}

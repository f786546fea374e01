package com.afollestad.materialdialogs.color;

import android.support.v7.app.AppCompatActivity;

/**
 * Name bridge: the shrunk build's short name for the served ColorChooserDialog (material-dialogs
 * commons 0.9.4.5). It carries the served dialog; b.a carries its Builder and b.b_2 is its
 * ColorCallback, whose picks reach a(b, int).
 */
public class b {
    private final ColorChooserDialog dialog;

    b(ColorChooserDialog dialog) {
        this.dialog = dialog;
    }

    /** getTitle: the title id the builder was given. */
    public int Z() {
        return dialog.getTitle();
    }

    /** Builder. */
    public static class a {
        private final ColorChooserDialog.Builder builder;

        public <T extends AppCompatActivity & b_2> a(T activity, int title) {
            builder = new ColorChooserDialog.Builder(activity, title);
        }

        /** titleSub. */
        public a a(int titleSub) {
            builder.titleSub(titleSub);
            return this;
        }

        /** preselect. */
        public a b(int color) {
            builder.preselect(color);
            return this;
        }

        /** show. */
        public b b() {
            return new b(builder.show());
        }
    }

    /** ColorCallback. */
    public interface b_2 extends ColorChooserDialog.ColorCallback {

        void a(b dialog, int selectedColor);

        @Override
        default void onColorSelection(ColorChooserDialog dialog, int selectedColor) {
            a(new b(dialog), selectedColor);
        }

        @Override
        default void onColorChooserDismissed(ColorChooserDialog dialog) {
        }
    }
}

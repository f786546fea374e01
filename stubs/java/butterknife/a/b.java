package butterknife.a;

import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

/**
 * Stand-in for ButterKnife's view and resource look-ups used by the generated _ViewBinding classes.
 */
public final class b {

    private b() {
    }

    /** findRequiredView: fails, naming the field, when the id is missing. */
    public static View a(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + source.getResources().getResourceEntryName(id)
                    + "' with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    /** findRequiredViewAsType. */
    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return b(a(source, id, who), id, who, cls);
    }

    /** castView: fails, naming the field, when the view is of another type. */
    public static <T> T b(View view, int id, String who, Class<T> cls) {
        if (!cls.isInstance(view)) {
            throw new IllegalStateException("View '" + view.getResources().getResourceEntryName(id) + "' with ID "
                    + id + " for " + who + " was of the wrong type.");
        }
        return cls.cast(view);
    }

    /** getColor, resolved with the theme. */
    public static int a(Resources res, Resources.Theme theme, int id) {
        return ResourcesCompat.getColor(res, id, theme);
    }
}

package com.mikepenz.iconics;

import android.content.Context;

import com.mikepenz.iconics.typeface.IIcon;

/**
 * Name bridge: the shrunk build's short name for the served IconicsDrawable (iconics-core 2.8.2),
 * with a(int) = color, h(int) = sizeDp and a(boolean) = respectFontBounds.
 */
public class b_2 extends IconicsDrawable {

    public b_2(Context context, String icon) {
        super(context, icon);
    }

    public b_2(Context context, IIcon icon) {
        super(context, icon);
    }

    public b_2 a(int color) {
        color(color);
        return this;
    }

    public b_2 h(int sizeDp) {
        sizeDp(sizeDp);
        return this;
    }

    public b_2 a(boolean respectBounds) {
        respectFontBounds(respectBounds);
        return this;
    }
}
